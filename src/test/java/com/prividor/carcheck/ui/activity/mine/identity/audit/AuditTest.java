/*
 * Checks the audit screens. A store approves a technician's binding from the pending list, then
 * finds it in the approved list, which is read from the server again. A service provider opens a
 * store's licence PDF from the detail screen in a WebView viewer loaded from the assets. list
 * finds a tab's RecyclerView by the "state" argument of its AuditListFragment. position finds a
 * row by name through items and returns -1 when there is none.
 */
package com.prividor.carcheck.ui.activity.mine.identity.audit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belratro.common.adapter.RecyclerCommonAdapter;
import com.prividor.carcheck.JobTest;
import com.prividor.carcheck.R;
import com.prividor.carcheck.entity.AuditListInfo;
import com.prividor.carcheck.ui.activity.mine.WebPdfActivity;
import com.prividor.carcheck.ui.fragment.audit.AuditListFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.List;

public class AuditTest extends JobTest {

    /** The seed's technician 赵师傅 waits for store MD0001 (13800000002) to approve the binding. */
    @Test
    public void storeApprovesTechnician() {
        signIn("13800000002", "123456");
        AuditActivity audit = launch(AuditActivity.class);
        // In these tests, state 1 is the pending list and state 2 the approved one.
        RecyclerView pending = list(audit, 1);
        await(() -> position(pending, "赵师傅") >= 0);
        // The index is read once, and the approval is later checked at that same index.
        int at = position(pending, "赵师傅");
        // The idle lets the RecyclerView lay out, so the holder at that index exists.
        idle(100);
        pending.findViewHolderForAdapterPosition(at).itemView.findViewById(R.id.tvItemAudit).performClick();
        idle(100);

        click(audit, R.id.tvAudit);
        // Approving with empty content is refused with the hint toast.
        assertEquals(audit.getString(R.string.audit_item_hint), ShadowToast.getTextOfLatestToast());
        ((TextView) audit.findViewById(R.id.etContent)).setText("资料齐全");
        idle(600);
        click(audit, R.id.tvAudit);
        // The approved row's state becomes 2 inside the pending list's data.
        await(() -> items(pending).get(at).getState() == 2);

        // the approved tab reads the list anew from the server
        ((ViewPager) audit.findViewById(R.id.vpAuditPager)).setCurrentItem(1);
        RecyclerView approved = list(audit, 2);
        await(() -> position(approved, "赵师傅") >= 0);
    }

    /** Service provider FW0001 (13800000003) opens store MD0002's licence, a PDF, in pdf.js's viewer from the assets. */
    @Test
    public void pdfDocumentOpensInViewer() throws IOException {
        signIn("13800000003", "123456");
        AuditActivity audit = launch(AuditActivity.class);
        ((ViewPager) audit.findViewById(R.id.vpAuditPager)).setCurrentItem(1);
        RecyclerView approved = list(audit, 2);
        await(() -> position(approved, "路安汽车维修") >= 0);
        // itemView, from JobTest, returns the row at that index, and its details view opens the
        // store's detail screen.
        itemView(approved, position(approved, "路安汽车维修")).findViewById(R.id.tvItemDetails).performClick();
        AuditDetailsActivity details = next(audit, AuditDetailsActivity.class);
        ViewGroup licence = details.findViewById(R.id.zibStoreLicense);
        // The licence view fills in asynchronously; the test waits until its first child is a
        // ViewGroup before clicking that child's first child.
        await(() -> licence.getChildAt(0) instanceof ViewGroup);
        ((ViewGroup) licence.getChildAt(0)).getChildAt(0).performClick();

        WebPdfActivity pdf = next(details, WebPdfActivity.class);
        // The asset viewer page receives the PDF's URL on the test server as its file query
        // parameter.
        assertEquals("file:///android_asset/pdfjs/web/viewer.html?file=" + server + "/profile/shop/md0002-license.pdf",
                shadowOf((WebView) pdf.findViewById(R.id.wvBrowserView)).getLastLoadedUrl());
        // AssetManager.open throws IOException if viewer.html is not in the assets, so opening and
        // closing it checks that the page exists.
        pdf.getAssets().open("pdfjs/web/viewer.html").close();
    }

    private static RecyclerView list(AuditActivity audit, int state) {
        for (Fragment fragment : audit.getSupportFragmentManager().getFragments()) {
            // getArguments is dereferenced without a check, so every AuditListFragment reached in
            // this loop must have arguments.
            if (fragment instanceof AuditListFragment && fragment.getArguments().getInt("state") == state) {
                return fragment.getView().findViewById(R.id.recycler);
            }
        }
        throw new AssertionError("no audit list " + state);
    }

    @SuppressWarnings("unchecked")
    private static List<AuditListInfo> items(RecyclerView list) {
        return ((RecyclerCommonAdapter<AuditListInfo>) list.getAdapter()).getData();
    }

    private static int position(RecyclerView list, String name) {
        List<AuditListInfo> items = items(list);
        for (int i = 0; i < items.size(); i++) {
            if (name.equals(items.get(i).getName())) {
                return i;
            }
        }
        return -1;
    }
}
