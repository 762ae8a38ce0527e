/*
 * Checks the address book end to end. An address is added, edited and deleted, and each change is
 * checked in the list screen; the delete is also checked in a newly launched list. The test keeps
 * the adapter's data list in shown and polls it. After each child screen finishes, the test passes
 * the child's intent back through receiveResult so the list handles it as a real result. indexOf
 * finds an address by name and returns -1 when there is none.
 */
package com.prividor.carcheck.ui.activity.order.address;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belratro.common.adapter.RecyclerCommonAdapter;
import com.belratro.common.widget.LoadingLayout;
import com.prividor.carcheck.JobTest;
import com.prividor.carcheck.R;
import com.prividor.carcheck.entity.AddressInfo;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * Addresses: an address added on AddressAddActivity shows in AddressListActivity, an edit on AddressEditActivity
 * changes it, a delete removes it.
 */
public class AddressTest extends JobTest {

    @Test
    public void addEditAndDeleteAnAddress() {
        signIn("13800000002", "123456");
        AddressListActivity list = launch(AddressListActivity.class);
        RecyclerView recycler = list.findViewById(R.id.recycler);
        // shown is kept from the start, so the awaits below pass only if the list screen updates
        // this same list object.
        List<AddressInfo> shown = ((RecyclerCommonAdapter<AddressInfo>) recycler.getAdapter()).getData();

        click(list, R.id.rtvAddAddress);
        AddressAddActivity add = next(list, AddressAddActivity.class);
        ((TextView) add.findViewById(R.id.etName)).setText("赵收货");
        ((TextView) add.findViewById(R.id.etPhone)).setText("13900000009");
        ((TextView) add.findViewById(R.id.rtvRegion)).setText("上海市 上海市 浦东新区");
        ((TextView) add.findViewById(R.id.etAddress)).setText("张江路1号");
        click(add, R.id.rtvSaveAddress);
        await(add::isFinishing);
        // Robolectric does not pass the child's result to the caller by itself, so receiveResult
        // gives the list RESULT_OK for the request that started the add screen.
        shadowOf(list).receiveResult(add.getIntent(), Activity.RESULT_OK, null);
        await(() -> indexOf(shown, "赵收货") >= 0);
        assertEquals("13900000009", shown.get(indexOf(shown, "赵收货")).getPhone());

        // The row's own edit view opens AddressEditActivity for that address.
        itemView(recycler, indexOf(shown, "赵收货"), R.id.tv_item_edit).performClick();
        AddressEditActivity edit = next(list, AddressEditActivity.class);
        // The edit screen opens with the saved street address already filled in.
        assertEquals("张江路1号", ((TextView) edit.findViewById(R.id.etAddress)).getText().toString());
        ((TextView) edit.findViewById(R.id.etName)).setText("钱收货");
        click(edit, R.id.rtvSaveAddress);
        await(edit::isFinishing);
        shadowOf(list).receiveResult(edit.getIntent(), Activity.RESULT_OK, null);
        // The edit screen changed the list's own item in place; wait for the list to load again.
        LoadingLayout listLoading = list.findViewById(R.id.includeLoadRefresh);
        await(() -> !listLoading.isLoading() && indexOf(shown, "钱收货") >= 0);
        // The old name is gone, so the row was changed rather than added.
        assertEquals(-1, indexOf(shown, "赵收货"));

        itemView(recycler, indexOf(shown, "钱收货"), R.id.tv_item_delete).performClick();
        idle(600);
        // Delete asks for confirmation first; clicking the dialog's confirm view performs the
        // delete.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvUiConfirm).performClick();
        await(() -> indexOf(shown, "钱收货") < 0);
        // A newly launched list loads from the server, so this check shows that the delete reached
        // the server and did not only change the local list.
        AddressListActivity reopened = launch(AddressListActivity.class);
        LoadingLayout loading = reopened.findViewById(R.id.includeLoadRefresh);
        await(() -> !loading.isLoading());
        RecyclerView again = reopened.findViewById(R.id.recycler);
        assertEquals(-1, indexOf(((RecyclerCommonAdapter<AddressInfo>) again.getAdapter()).getData(), "钱收货"));
    }

    private static int indexOf(List<AddressInfo> list, String name) {
        for (int i = 0; i < list.size(); i++) {
            if (name.equals(list.get(i).getName())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns the view with the given id inside the row at position, using JobTest's two-argument
     * itemView.
     */
    private View itemView(RecyclerView recycler, int position, int id) {
        return itemView(recycler, position).findViewById(id);
    }
}
