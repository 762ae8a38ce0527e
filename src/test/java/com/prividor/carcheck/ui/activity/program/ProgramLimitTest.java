/*
 * Robolectric tests of per-car programming limits and buying more programming times. They upload
 * programming records straight through the app's Retrofit client, then check the used and
 * remaining tabs of ProgramLimitActivity. The purchase screen's price arithmetic is checked next.
 * Last come the orders left in the purchase records when payment does not complete. Rows are read
 * at position 0 only, after the main looper has idled.
 */
package com.prividor.carcheck.ui.activity.program;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belratro.common.base.AppClient;
import com.google.gson.Gson;
import com.prividor.carcheck.App;
import com.prividor.carcheck.JobTest;
import com.prividor.carcheck.R;
import com.prividor.carcheck.entity.CarAllYearEntity;
import com.prividor.carcheck.mvp.program.pro.ProgrammingFragmentCovenant;

import org.junit.Test;

import java.time.Duration;
import org.robolectric.shadows.ShadowToast;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Job 8: programming limits per car (used, remaining), the purchase records, and buying more times (left unpaid).
 */
public class ProgramLimitTest extends JobTest {

    /**
     * A car year with pid c1 and a program price of 20; Gson parses the single-quoted JSON because
     * its string parsing is lenient.
     */
    private static final String A4L = "{'pid':'c1','seriesName':'奥迪','name':'A4L','factoryDate':'2017','yearTo':'2020','programPrice':20}";

    @Test
    public void limitsThenUnpaidPurchaseInRecords() {
        signIn("13800000002", "123456");
        // Two records for c1 are stored before the screen opens, so its used count starts at 2.
        programmed("c1", 2);
        ProgramLimitActivity limits = launch(ProgramLimitActivity.class);
        // The first fragment is the used tab; the second is read only after the pager moves to
        // page 1.
        RecyclerView used = list(limits.getSupportFragmentManager().getFragments().get(0));
        await(() -> used.getAdapter().getItemCount() == 1);
        assertEquals("奥迪 A4L 2017-2020", itemText(used, R.id.tv_item_name));
        assertEquals(limits.getString(R.string.splic_ysych) + "2", itemText(used, R.id.tv_item_number));
        ((ViewPager) limits.findViewById(R.id.vpProLimitPager)).setCurrentItem(1);
        RecyclerView remaining = list(limits.getSupportFragmentManager().getFragments().get(1));
        await(() -> remaining.getAdapter().getItemCount() == 1);
        // With 2 used, the remaining tab shows 8 for the same car.
        assertEquals(limits.getString(R.string.splic_sych) + "8", itemText(remaining, R.id.tv_item_number));
        // Tapping the remaining row opens PurchaseRecordActivity; no orders exist yet, so its
        // empty text shows.
        holder(remaining).itemView.performClick();
        PurchaseRecordActivity records = next(limits, PurchaseRecordActivity.class);
        TextView empty = records.findViewById(R.id.no_network_text);
        await(() -> empty.isShown());
        assertEquals(records.getString(R.string.http_not_xx), empty.getText().toString());

        PurchaseTimeActivity buy = launch(new Intent(App.getInstance(), PurchaseTimeActivity.class)
                .putExtra("carData", new Gson().fromJson(A4L, CarAllYearEntity.class)), PurchaseTimeActivity.class);
        // The unit price is the car's programPrice shown with two decimals: 20 becomes "¥20.00".
        assertEquals("¥20.00", ((TextView) buy.findViewById(R.id.tvUnitPrice)).getText().toString());
        ((TextView) buy.findViewById(R.id.etNumber)).setText("3");
        // The total follows the count at once: 3 × 20 = 60, shown as "¥60.00".
        assertEquals("¥60.00", ((TextView) buy.findViewById(R.id.tvTotalMoney)).getText().toString());
        click(buy, R.id.rtvNextPay);
        // The payment fails with order_pay_error and the screen stays open.
        click(buy, R.id.rtv_sure);
        await(() -> buy.getString(R.string.order_pay_error).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(buy.isFinishing());

        // Opening the records for carID c1 shows the unpaid order, with the count 3 and the total
        // ¥60.00.
        records = launch(new Intent(App.getInstance(), PurchaseRecordActivity.class).putExtra("carID", "c1"), PurchaseRecordActivity.class);
        RecyclerView orders = records.findViewById(R.id.recycler);
        await(() -> orders.getAdapter().getItemCount() == 1);
        assertEquals(records.getString(R.string.pur_record_item_num) + "3", itemText(orders, R.id.tv_item_num));
        assertEquals(records.getString(R.string.pur_record_item_price) + "¥60.00", itemText(orders, R.id.tv_item_price));
    }

    /** No count, or a count of 0, opens no payment; a WeChat payment, with no WeChat here, leaves the screen unpaid. */
    @Test
    public void purchaseNeedsACountAndStaysUnpaidByWechat() {
        signIn("13800000002", "123456");
        PurchaseTimeActivity buy = launch(new Intent(App.getInstance(), PurchaseTimeActivity.class)
                .putExtra("carData", new Gson().fromJson(A4L, CarAllYearEntity.class)), PurchaseTimeActivity.class);
        TextView count = buy.findViewById(R.id.etNumber);
        count.setText("");
        // An empty count gives a total of ¥0.00, and the next-pay tap opens no payment panel, so
        // rtv_sure is absent.
        assertEquals("¥0.00", ((TextView) buy.findViewById(R.id.tvTotalMoney)).getText().toString());
        click(buy, R.id.rtvNextPay);
        assertNull(buy.findViewById(R.id.rtv_sure));
        // A count of 0 is also refused, with no panel opened.
        count.setText("0");
        idle(600);
        click(buy, R.id.rtvNextPay);
        assertNull(buy.findViewById(R.id.rtv_sure));

        count.setText("2");
        idle(600);
        click(buy, R.id.rtvNextPay);
        click(buy, R.id.ll_wxpay_panel);
        click(buy, R.id.rtv_sure);
        idle(1000);
        // After the payment attempt and a second of idle time the panel is gone and the screen is
        // still open.
        assertNull(buy.findViewById(R.id.rtv_sure));
        assertFalse(buy.isFinishing());
    }

    /** Records of programming that the programming screen uploads for a car. */
    private static void programmed(String carId, int times) {
        // Builds a JSON array of the given number of records, each with a comma before it except
        // the first: times 2 gives [{...},{...}].
        StringBuilder list = new StringBuilder("[");
        for (int i = 0; i < times; i++) {
            list.append(i > 0 ? "," : "").append("{\"carId\":\"").append(carId).append("\",\"programPrice\":20,\"type\":4}");
        }
        // blockingFirst waits for the server's reply, so the records exist before the test opens
        // any screen.
        AppClient.getAppRetrofit().create(ProgrammingFragmentCovenant.MvpStores.class)
                .addProRecord(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), list + "]")).blockingFirst();
    }

    /**
     * Each tab fragment keeps its list under the id recycler in its own view.
     */
    private static RecyclerView list(Fragment fragment) {
        return fragment.getView().findViewById(R.id.recycler);
    }

    private static String itemText(RecyclerView list, int id) {
        return ((TextView) holder(list).itemView.findViewById(id)).getText().toString();
    }

    private static RecyclerView.ViewHolder holder(RecyclerView list) {
        // Advances the main looper by 100 ms rather than only running queued work, so delayed
        // posts due within that time run too; only position 0 is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(0);
        assertNotNull("no item", holder);
        return holder;
    }
}
