/*
 * Drives the buy and sell screens end to end and waits on the server's answers, checking orders by
 * their type and state codes, the titles and toasts shown and the money-input filter. Each test
 * logs in and saves an address before buying, because the order screen is awaited until its
 * address shows. buyNow opens the goods details with a locally built item and returns the order
 * screen; choosePay works the pay popup; tap waits out the double-click guard before each click;
 * started waits for the next screen a step starts. The login scope from MmkvLoginScopeUtil and the
 * SerializableSpUtils flags are shared state, which switchTo clears between accounts inside one
 * test.
 */
package com.prividor.carcheck.ui.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belratro.common.adapter.RecyclerCommonAdapter;
import com.belratro.common.utils.MmkvLoginScopeUtil;
import com.prividor.carcheck.App;
import com.prividor.carcheck.JobTest;
import com.prividor.carcheck.R;
import com.prividor.carcheck.entity.GoodsInfo;
import com.prividor.carcheck.entity.OrderInfo;
import com.prividor.carcheck.entity.TrolleyGoodsInfo;
import com.prividor.carcheck.ui.activity.order.address.AddressAddActivity;
import com.prividor.carcheck.ui.activity.order.cart.CartActivity;
import com.prividor.carcheck.ui.activity.order.state.CourierNumberActivity;
import com.prividor.carcheck.ui.activity.order.state.OrderLogisticsActivity;
import com.prividor.carcheck.ui.activity.program.PurchaseRecordActivity;
import com.prividor.carcheck.utils.BundleBuilder;
import com.prividor.carcheck.utils.SerializableSpUtils;

import me.zhouzhuo.zzimagebox.ZzImageBox;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.List;

/**
 * Buy and sell: goods into the cart and an order paid from the balance; a shop's order paid offline, confirmed,
 * shipped and received; Alipay and WeChat leave an order unpaid; the balance and money-input rules.
 */
public class OrderTest extends JobTest {

    @Test
    public void buyThroughTheCartAndPayFromTheBalance() {
        logIn("13800000003");
        addAddress("陈收货");
        Intent intent = new Intent(App.getInstance(), AddPurchaseActivity.class).putExtra("type", 2);
        AddPurchaseActivity shop = launch(intent, AddPurchaseActivity.class);
        RecyclerView goods = shop.findViewById(R.id.recycler);
        // At least three goods must load; the first row is the one whose name is checked on the
        // details screen.
        await(() -> data(goods).size() >= 3);
        itemView(goods, 0).performClick();
        GoodsDetailsActivity details = next(shop, GoodsDetailsActivity.class);
        assertEquals("编程胎压传感器", text(details, R.id.tvGoodsName));
        click(details, R.id.rtvAddCart);
        await(() -> details.findViewById(R.id.rtvCartCount).getVisibility() == View.VISIBLE);
        details.onBackPressed();

        click(shop, R.id.floatCartCount);
        CartActivity cart = next(shop, CartActivity.class);
        RecyclerView items = cart.findViewById(R.id.recycler);
        await(() -> !data(items).isEmpty());
        assertEquals("编程胎压传感器", ((TrolleyGoodsInfo) data(items).get(0)).getName());
        // Selecting all before going to pay puts every cart line, including the one just added,
        // into the order.
        tap(cart, R.id.tv_all_pay_check);
        tap(cart, R.id.rtv_goto_pay);
        OrderCreateActivity order = next(cart, OrderCreateActivity.class);
        // The address contact shows only once the address saved by addAddress has loaded, so
        // paying before that could leave the order with no address.
        await(() -> order.findViewById(R.id.tvAddressContact).getVisibility() == View.VISIBLE);
        choosePay(order, R.id.ll_yue_panel);
        tap(order, R.id.rtvGotoPay);

        PurchaseOrderActivity orders = started(order, PurchaseOrderActivity.class);
        RecyclerView list = orders.findViewById(R.id.recycler);
        await(() -> !data(list).isEmpty());
        List<OrderInfo> shown = data(list);
        // Searches from the end for the newest order with pay type 4: with five orders where only
        // the third has it, paid ends at 2; with none, paid goes below 0 and get throws.
        int paid = shown.size() - 1;
        while (shown.get(paid).getPayType() != 4) {
            paid--;
        }
        assertEquals(2, shown.get(paid).getState());
        itemView(list, paid).performClick();
        OrderDetailsActivity paidOrder = next(orders, OrderDetailsActivity.class);
        // The title changes only after the details have loaded, so it is awaited rather than read
        // at once.
        await(() -> orders.getString(R.string.order_dfh).equals(text(paidOrder, R.id.tvTopTitle)));
    }

    @Test
    public void shopOrderPaidOfflineIsShippedAndReceived() {
        logIn("13800000002");
        addAddress("张收货");
        // as the purchase screen's add button sets them for a shop
        SerializableSpUtils.setOfflinePay(true);
        SerializableSpUtils.setFactoryPur(4);
        OrderCreateActivity order = buyNow(1);
        choosePay(order, R.id.ll_xx_panel);
        tap(order, R.id.rtvGotoPay);
        OrderPayActivity pay = started(order, OrderPayActivity.class);
        // The order id from the pay screen's intent is used for the rest of the test, also under
        // the other account.
        String orderId = pay.getIntent().getStringExtra("orderId");
        // The remittance account comes from the server, so its ending is awaited before the proof
        // is added.
        await(() -> text(pay, R.id.tvRemittanceAccount).endsWith("6222 0000 0000 0001"));
        // before its proof is sent the order's details show in full, with no proof images
        OrderDetailsActivity unpaid = launch(details(orderId), OrderDetailsActivity.class);
        // A price beginning with ¥ shows that the details loaded even though no proof images exist
        // yet.
        await(() -> text(unpaid, R.id.tvAllPrice).startsWith("¥"));
        ((ZzImageBox) pay.findViewById(R.id.zibRemittanceLicense)).addImage("/profile/upload/voucher.png");
        tap(pay, R.id.rtvConfirmPay);
        started(pay, PurchaseOrderActivity.class);

        // The seller's side runs under the second account; switchTo drops the buyer's login scope
        // first.
        switchTo("13800000003");
        ShipmentOrderActivity shipments = launch(ShipmentOrderActivity.class);
        RecyclerView list = shipments.findViewById(R.id.recycler);
        await(() -> indexOf(data(list), orderId) >= 0);
        // The index is looked up again because the list may have reloaded since the wait.
        itemView(list, indexOf(data(list), orderId)).findViewById(R.id.tv_item_confirm_receipt).performClick();
        // The latest shadow dialog is the confirmation just opened; its confirm button sends the
        // receipt.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvUiConfirm).performClick();
        // The order leaving this list shows the server took the receipt.
        await(() -> indexOf(data(list), orderId) < 0);

        OrderDetailsActivity toShip = launch(details(orderId), OrderDetailsActivity.class);
        // The ship button is shown only once the order's state has loaded, so tapping before then
        // would miss it.
        await(() -> toShip.findViewById(R.id.rtvShipment).getVisibility() == View.VISIBLE);
        tap(toShip, R.id.rtvShipment);
        CourierNumberActivity courier = next(toShip, CourierNumberActivity.class);
        ((TextView) courier.findViewById(R.id.etCompany)).setText("顺丰速运");
        ((TextView) courier.findViewById(R.id.etNumber)).setText("SF1234567890");
        click(courier, R.id.rtvSubmit);
        // Submitting the courier number returns to the shipment list once the server answers.
        started(courier, ShipmentOrderActivity.class);

        switchTo("13800000002");
        OrderDetailsActivity shipped = launch(details(orderId), OrderDetailsActivity.class);
        // Back on the buyer's account, the title order_dsh is what the shipped order should show.
        await(() -> shipped.getString(R.string.order_dsh).equals(text(shipped, R.id.tvTopTitle)));
        tap(shipped, R.id.rtvLogistics);
        OrderLogisticsActivity logistics = next(shipped, OrderLogisticsActivity.class);
        await(() -> text(logistics, R.id.tvSerial).endsWith("SF1234567890"));
        // Exactly one logistics entry is expected for the courier number just sent.
        assertEquals(1, data(logistics.findViewById(R.id.recycler)).size());
        // The confirm-receipt tap goes to the same details screen the logistics screen was opened
        // from.
        tap(shipped, R.id.rtvSureReceive);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvUiConfirm).performClick();
        OrderDetailsActivity received = started(shipped, OrderDetailsActivity.class);
        await(() -> received.getString(R.string.order_ywc).equals(text(received, R.id.tvTopTitle)));
    }

    @Test
    public void alipayAndWechatLeaveTheOrderUnpaid() {
        logIn("13800000003");
        addAddress("陈收货");
        OrderCreateActivity order = buyNow(1);
        choosePay(order, R.id.ll_wxpay_panel);
        tap(order, R.id.rtvGotoPay);
        // WeChat is refused with a toast, and the order screen stays open so another way to pay
        // can be chosen.
        assertEquals(order.getString(R.string.order_pay_wx_not_hint), ShadowToast.getTextOfLatestToast());
        assertFalse(order.isFinishing());

        // Alipay's app is on the phone; its payment is not made
        ResolveInfo alipay = new ResolveInfo();
        alipay.activityInfo = new ActivityInfo();
        alipay.activityInfo.packageName = "com.eg.android.AlipayGphone";
        alipay.activityInfo.name = "AlipayActivity";
        shadowOf(order.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp")), alipay);
        choosePay(order, R.id.ll_alipay_panel);
        tap(order, R.id.rtvGotoPay);
        PurchaseOrderActivity orders = started(order, PurchaseOrderActivity.class);
        // Alipay's payment is never made here, so the app lands on the order list with the payment
        // error toast.
        assertEquals(order.getString(R.string.order_pay_error), ShadowToast.getTextOfLatestToast());
        RecyclerView list = orders.findViewById(R.id.recycler);
        await(() -> !data(list).isEmpty());
        // The newest order is last; pay type 2 and state 1 are the codes expected for the Alipay
        // order left unpaid.
        OrderInfo last = (OrderInfo) data(list).get(data(list).size() - 1);
        assertEquals(2, last.getPayType());
        assertEquals(1, last.getState());
    }

    @Test
    public void balancePaymentNeedsABalanceThatCoversTheOrder() {
        logIn("13800000005");
        addAddress("周收货");
        OrderCreateActivity tooDear = buyNow(2);
        // Two goods at ¥99 make ¥198, over the balance of 100, so the balance panel must be
        // disabled and its title must show the 100.
        tap(tooDear, R.id.sbPayType);
        View balance = tooDear.findViewById(R.id.ll_yue_panel);
        assertFalse(balance.isEnabled());
        // The expected title is built from the same string resource with 100f, so only the number
        // is under test, not the wording.
        assertEquals(String.format(tooDear.getString(R.string.order_pay_ye3), 100f), text(tooDear, R.id.tv_yue_title));

        // One good at ¥99 is covered by 100, so the balance payment goes through and the order
        // list opens.
        OrderCreateActivity covered = buyNow(1);
        choosePay(covered, R.id.ll_yue_panel);
        tap(covered, R.id.rtvGotoPay);
        started(covered, PurchaseOrderActivity.class);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());

        // the balance shown at login still reads 100; the server has 1 left and refuses
        OrderCreateActivity uncovered = buyNow(1);
        choosePay(uncovered, R.id.ll_yue_panel);
        tap(uncovered, R.id.rtvGotoPay);
        started(uncovered, PurchaseOrderActivity.class);
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void moneyInputKeepsTwoDecimals() {
        EditText money = launch(PurchaseRecordActivity.class).findViewById(R.id.retMinMoney);
        // The field's filter keeps at most two decimals ("12.345" gives "12.34"), puts 0 before a
        // leading dot, allows no digit after a leading 0, and drops letters and a second dot.
        assertEquals("12.34", type(money, "12.345"));
        assertEquals("0.5", type(money, ".5"));
        assertEquals("0", type(money, "05"));
        assertEquals("1.2", type(money, "1a.2."));
    }

    /** Types {@code keys} one by one into the cleared field, as the keyboard would; returns what the field holds. */
    private static String type(EditText field, String keys) {
        // Clearing first keeps calls independent; inserting one character at a time at the end
        // makes the field's filters see each key on its own, as typing does, which a single
        // setText of the whole string would not.
        field.setText("");
        for (char key : keys.toCharArray()) {
            Editable text = field.getText();
            text.insert(text.length(), String.valueOf(key));
        }
        return field.getText().toString();
    }

    /** Buys 编程胎压传感器 (¥99) from its details screen: it goes into the cart and on to the order. */
    private OrderCreateActivity buyNow(int num) {
        // The goods are built locally with pid g1 and a price of 99, so every total below is a
        // multiple of 99.
        GoodsInfo goods = new GoodsInfo();
        goods.setPid("g1");
        goods.setName("编程胎压传感器");
        goods.setPrice(new BigDecimal("99"));
        Intent intent = new Intent(App.getInstance(), GoodsDetailsActivity.class)
                .putExtras(new BundleBuilder().putSerializable("goodsInfo", goods).create());
        GoodsDetailsActivity details = launch(intent, GoodsDetailsActivity.class);
        click(details, R.id.rtvBuyPay);
        OrderCreateActivity order = started(details, OrderCreateActivity.class);
        // Each of num - 1 plus clicks on the first row is awaited until the total reaches 99 × (i
        // + 1): buyNow(2) clicks once and waits for 198; compareTo ignores scale, so 198 and
        // 198.00 both match.
        for (int i = 1; i < num; i++) {
            itemView(order.findViewById(R.id.nslvGoodsList), 0).findViewById(R.id.iv_add_cart).performClick();
            BigDecimal total = new BigDecimal(99 * (i + 1));
            await(() -> total.compareTo(order.getTotalMoney()) == 0);
        }
        await(() -> order.findViewById(R.id.tvAddressContact).getVisibility() == View.VISIBLE);
        return order;
    }

    private void addAddress(String name) {
        // The region is set as plain text on its view, not picked from a chooser.
        AddressAddActivity add = launch(AddressAddActivity.class);
        ((TextView) add.findViewById(R.id.etName)).setText(name);
        ((TextView) add.findViewById(R.id.etPhone)).setText("13900000001");
        ((TextView) add.findViewById(R.id.rtvRegion)).setText("上海市 上海市 徐汇区");
        ((TextView) add.findViewById(R.id.etAddress)).setText("漕溪路1号");
        click(add, R.id.rtvSaveAddress);
        // The screen finishes only after the save succeeds, so the address exists once the wait
        // ends.
        await(add::isFinishing);
    }

    /** Chooses a way to pay in the pay popup. */
    private void choosePay(Activity order, int panel) {
        // Opens the pay popup, picks the panel and confirms; each tap waits out the click guard,
        // so the three steps never come too close together.
        tap(order, R.id.sbPayType);
        tap(order, panel);
        tap(order, R.id.rtv_sure);
    }

    /** Logs in on the login screen; the main screen it starts is left unopened. */
    private void logIn(String account) {
        // Taking the started main screen from the queue leaves the login screen's next-started
        // queue empty.
        shadowOf(signIn(account, "123456")).getNextStartedActivity();
    }

    private void switchTo(String account) {
        MmkvLoginScopeUtil.clearScope();
        logIn(account);
    }

    private static Intent details(String orderId) {
        return new Intent(App.getInstance(), OrderDetailsActivity.class).putExtra("orderId", orderId);
    }

    /** Clicks after the app's guard against double clicks has let the last click go by. */
    private void tap(Activity screen, int id) {
        idle(600);
        click(screen, id);
    }

    /** The screen that {@code from} starts once the server has answered. */
    private <T extends Activity> T started(Activity from, Class<T> screen) {
        // peekNextStartedActivity leaves the intent queued for next to take and open.
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from, screen);
    }

    private static int indexOf(List<OrderInfo> orders, String pid) {
        for (int i = 0; i < orders.size(); i++) {
            // Comparing from pid means an order with a null pid is simply not matched.
            if (pid.equals(orders.get(i).getPid())) {
                return i;
            }
        }
        return -1;
    }

    private static <T> List<T> data(RecyclerView recycler) {
        // The adapter must be a RecyclerCommonAdapter, or this throws ClassCastException; T is
        // fixed by the caller's assignment, so a wrong element type shows up only when an item is
        // used.
        return ((RecyclerCommonAdapter<T>) recycler.getAdapter()).getData();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
