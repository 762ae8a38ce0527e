/*
 * Shows shipment orders in five status tabs, each backed by a ShipmentOrderListFragment, and
 * drives their filtering through EventBus. A keyword search, a start–end date range and a reset
 * each post an OrderSearchEvent. OrderNumEvent counts coming back are turned into badges on the
 * tabs. The start and end times are shared by the two date dialogs and the reset button, with 0
 * meaning unset, so an end date can only be chosen after a start date.
 */
package com.prividor.carcheck.ui.activity.order;

import app.text.ValueHelper;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.KeyboardUtils;
import com.prividor.carcheck.R;
import com.prividor.carcheck.databinding.ActivityShipmentOrderBinding;
import com.prividor.carcheck.dialog.DateDialog;
import com.prividor.carcheck.dialog.DateDialogListenerHelper;
import com.prividor.carcheck.event.OrderNumEvent;
import com.prividor.carcheck.event.OrderSearchEvent;
import com.prividor.carcheck.hjqbase.BaseDialog;
import com.prividor.carcheck.ui.fragment.order.ShipmentOrderListFragment;
import com.belratro.common.adapter.FragmentViewPagerAdapter;
import com.belratro.common.base.BaseActivity;
import com.belratro.common.listener.NoDoubleClickListener;

import java.util.ArrayList;
import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import timber.log.Timber;

public class ShipmentOrderActivity extends BaseActivity<ActivityShipmentOrderBinding> {

    /**
     * The titles are resolved in the field initializer, during construction. Each index lines up
     * with the status code in states and with the badge index used in onOrderNumEvent.
     */
    private String[] titles = new String[]{getStringByResId(R.string.order_qb), getStringByResId(R.string.order_dfk),
            getStringByResId(R.string.order_dch),getStringByResId(R.string.order_dsh),getStringByResId(R.string.order_ywc)};
    /**
     * The status code for the tab at the same index. This array must be at least as long as
     * titles, because initView indexes it by the title count.
     */
    private int[] states=new int[]{0,1,2,3,4};
    private ArrayList<Fragment> fragmentList=new ArrayList<>();
    /**
     * Millisecond timestamps of the chosen range. The value 0 means no date was picked;
     * showEndTimeDialog checks for it and the reset restores it.
     */
    private long startTime;
    private long endTime;

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // One fragment per title, each created with the status at the same index, so the five tabs
        // get statuses 0 to 4.
        for (int i = 0; i <titles.length ; i++) {
            fragmentList.add(ShipmentOrderListFragment.getInstance(states[i]));
        }
        // A limit equal to the tab count keeps every page's fragment in memory instead of tearing
        // down pages far from the visible one.
        viewBinding.vpOrderPager.setOffscreenPageLimit(titles.length);
        viewBinding.vpOrderPager.setAdapter(new FragmentViewPagerAdapter(mContext.getSupportFragmentManager(), fragmentList, titles));
        viewBinding.stlOrderTab.setViewPager(viewBinding.vpOrderPager);

        viewBinding.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's search action triggers a search, and a blank box posts an empty
            // keyword. Type 1 is used for keyword events here, and 2 for date-range events.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (!ValueHelper.isTextBlank(viewBinding.etSearch)) {
                    EventBus.getDefault().post(new OrderSearchEvent(viewBinding.etSearch.getText().toString(),1));
                } else {
                    EventBus.getDefault().post(new OrderSearchEvent("",1));
                }
                KeyboardUtils.hideSoftInput(mContext);
                // Returning true consumes the search action; any other action returns false and
                // gets the editor's default handling.
                return true;
            }
            return false;
        });
        viewBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon is visible whenever the box holds any text and hidden once it is
                // empty.
                if (s.length() > 0) {
                    viewBinding.ivClear.setVisibility(View.VISIBLE);
                } else {
                    viewBinding.ivClear.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        viewBinding.ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Emptying the box also fires onTextChanged, which hides this icon. Because the
                // text is already empty, either branch below posts an empty keyword.
                viewBinding.etSearch.setText("");
                if (!ValueHelper.isTextBlank(viewBinding.etSearch)) {
                    EventBus.getDefault().post(new OrderSearchEvent(viewBinding.etSearch.getText().toString(),1));
                } else {
                    EventBus.getDefault().post(new OrderSearchEvent("",1));
                }
                KeyboardUtils.hideSoftInput(mContext);
            }
        });

        viewBinding.rtvStatTime.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                showStartTimeDialog();
            }
        });

        viewBinding.rtvEndTime.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                showEndTimeDialog();
            }
        });
    }

    @Override
    protected void setTitleBar() {
        titleBar.setTitleMainText(R.string.order_shipment_title)
                .setRightText(R.string.data_cz).setOnRightTextClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // Reset returns every filter to its unset state: an empty keyword, both times back
                // to 0 and both labels to their placeholders. It then posts one event built from
                // 0.
                viewBinding.etSearch.setText("");
                startTime=0;
                endTime=0;
                viewBinding.rtvStatTime.setText(R.string.data_start_time);
                viewBinding.rtvEndTime.setText(R.string.data_end_tiem);

                EventBus.getDefault().post(new OrderSearchEvent(0));
            }
        });
    }

    private void showStartTimeDialog() {
        new DateDialog.Builder(this)
                .setTitle(getString(R.string.data_ksrq))
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                .setListener(new DateDialog.OnListener() {
                    @Override
                    public void onSelected(BaseDialog dialog, int year, int month, int day) {
                        // The label shows the picked numbers unpadded, so month 3 and day 5 appear
                        // as "-3-5" after the year.
                        viewBinding.rtvStatTime.setText(year+"-"+month+"-"+day);
                        Calendar start = Calendar.getInstance();
                        start.set(Calendar.YEAR, year);
                        // The dialog's month is treated as 1-based and Calendar.MONTH is 0-based,
                        // so picking month 3 stores 2. Because Calendar.getInstance starts from
                        // the current moment, the current hour, minute and second stay in the
                        // timestamp.
                        start.set(Calendar.MONTH, month - 1);
                        start.set(Calendar.DAY_OF_MONTH, day);
                        startTime=start.getTimeInMillis();
                        // a new start date invalidates the chosen end date
                        if(endTime != 0) {
                            endTime=0;
                            viewBinding.rtvEndTime.setText(R.string.data_end_tiem);
                        }
                        Timber.e("\u5f00\u59cb\u65f6\u95f4\u6233\uff1a%s", start.getTimeInMillis());
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        // Cancelling hands this listener and the dialog to the shared helper, and
                        // the time fields stay unchanged.
                        DateDialogListenerHelper.attachListener(this, dialog);
                    }
                })
                .show();
    }

    private void showEndTimeDialog() {
        new DateDialog.Builder(this)
                .setTitle(getString(R.string.data_jsrq))
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                .setListener(new DateDialog.OnListener() {
                    @Override
                    public void onSelected(BaseDialog dialog, int year, int month, int day) {
                        // Without a start date there is nothing to compare against, so the pick is
                        // rejected with a hint and endTime stays 0.
                        if(startTime == 0){
                            showToast(R.string.data_xzksrq);
                            return;
                        }
                        Calendar end = Calendar.getInstance();
                        end.set(Calendar.YEAR, year);
                        end.set(Calendar.MONTH, month - 1);
                        end.set(Calendar.DAY_OF_MONTH, day);
                        Timber.e("\u7ed3\u675f\u65f6\u95f4\u6233\uff1a%s", end.getTimeInMillis());

                        // An end date equal to or later than the start is accepted, and only then
                        // is a date-range event posted with both timestamps. An earlier end shows
                        // a hint and keeps any previous end date.
                        if(startTime <= end.getTimeInMillis()){
                            endTime=end.getTimeInMillis();
                            viewBinding.rtvEndTime.setText(year+"-"+month+"-"+day);
                            EventBus.getDefault().post(new OrderSearchEvent(startTime,endTime,2));
                        }else {
                            showToast(R.string.data_rq_hint);
                        }
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        DateDialogListenerHelper.attachListener(this, dialog);
                    }
                })
                .show();
    }

    @Subscribe
    public void onOrderNumEvent(OrderNumEvent event){
        // Each count key feeds one tab index: AllCount 0, NoPayCount 1, NoDeliverCount 2,
        // NoReceverCount 3 and AfterSaleCount 4. A non-zero count shows a badge with that number,
        // and zero hides the badge. A missing key yields null, and Integer.parseInt then throws
        // NumberFormatException.
        if(Integer.parseInt(event.getMapNum().get("AllCount"))!=0){
            viewBinding.stlOrderTab.showMsg(0,Integer.parseInt(event.getMapNum().get("AllCount")));
        }else {
            viewBinding.stlOrderTab.hideMsg(0);
        }

        if(Integer.parseInt(event.getMapNum().get("NoPayCount"))!=0){
            viewBinding.stlOrderTab.showMsg(1,Integer.parseInt(event.getMapNum().get("NoPayCount")));
        }else {
            viewBinding.stlOrderTab.hideMsg(1);
        }

        if(Integer.parseInt(event.getMapNum().get("NoDeliverCount"))!=0){
            viewBinding.stlOrderTab.showMsg(2,Integer.parseInt(event.getMapNum().get("NoDeliverCount")));
        }else {
            viewBinding.stlOrderTab.hideMsg(2);
        }

        if(Integer.parseInt(event.getMapNum().get("NoReceverCount"))!=0){
            viewBinding.stlOrderTab.showMsg(3,Integer.parseInt(event.getMapNum().get("NoReceverCount")));
        }else {
            viewBinding.stlOrderTab.hideMsg(3);
        }

        if(Integer.parseInt(event.getMapNum().get("AfterSaleCount"))!=0){
            viewBinding.stlOrderTab.showMsg(4,Integer.parseInt(event.getMapNum().get("AfterSaleCount")));
        }else {
            viewBinding.stlOrderTab.hideMsg(4);
        }
    }
}
