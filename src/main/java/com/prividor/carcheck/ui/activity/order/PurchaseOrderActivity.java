/*
 * Shows five tabs of order list fragments, one per state 0–4, in a view pager, and talks to them
 * only through EventBus. Keyword search, a start/end date range and a reset action in the title
 * bar each post an OrderSearchEvent. Incoming OrderNumEvent counts become badges on the tabs.
 * startTime and endTime are shared by the two date dialogs and the reset action, with 0 meaning
 * not chosen. User and auth info are loaded before the view is built and later decide how the
 * title bar's add action opens AddPurchaseActivity.
 */
package com.prividor.carcheck.ui.activity.order;

import app.text.ValueHelper;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.prividor.carcheck.R;
import com.prividor.carcheck.databinding.ActivityPurchaseOrderBinding;
import com.prividor.carcheck.dialog.DateDialog;
import com.prividor.carcheck.dialog.SelectDialog;
import com.prividor.carcheck.dialog.DateDialogListenerHelper;
import com.prividor.carcheck.event.OrderNumEvent;
import com.prividor.carcheck.event.OrderSearchEvent;
import com.prividor.carcheck.hjqbase.BaseDialog;
import com.prividor.carcheck.ui.fragment.order.PurchaseOrderListFragment;
import com.prividor.carcheck.utils.SerializableSpUtils;
import com.belratro.common.adapter.FragmentViewPagerAdapter;
import com.belratro.common.base.BaseActivity;
import com.belratro.common.entity.AuthInfo;
import com.belratro.common.entity.UserInfo;
import com.belratro.common.listener.NoDoubleClickListener;
import com.belratro.common.utils.SerializableSpTools;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import timber.log.Timber;

public class PurchaseOrderActivity extends BaseActivity<ActivityPurchaseOrderBinding> {

    /**
     * Tab labels, in the same order as states, so titles[i] labels the fragment built for
     * states[i]. The badge indexes 0–4 in onOrderNumEvent follow this order too, and the array's
     * length sets how many fragments and offscreen pages are created.
     */
    private String[] titles = new String[]{getStringByResId(R.string.order_qb),
            getStringByResId(R.string.order_dfk),
            getStringByResId(R.string.order_dfh),
            getStringByResId(R.string.order_dsh),
            getStringByResId(R.string.order_ywc),};

    /**
     * State handed to each list fragment, indexed by the title index in initView, so it needs at
     * least as many entries as titles.
     */
    private int[] states = {0, 1, 2, 3, 4};
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    /**
     * Epoch millis of the chosen start date, or 0 when none is chosen; endTime follows the same
     * rule and is reset to 0 whenever a new start is picked.
     */
    private long startTime;
    private long endTime;

    /**
     * Cached in beforeSetView and read later by the title bar's add action and the merchant
     * dialog.
     */
    private UserInfo userInfo;
    private AuthInfo authInfo;

    @Override
    protected boolean beforeSetView(Bundle savedInstanceState) {
        // Read once before the layout is set, so later click handlers use these copies rather than
        // reading the store again.
        userInfo = SerializableSpTools.getUserInfo();
        authInfo = SerializableSpTools.getAuthInfo();
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        for (int i = 0; i < titles.length; i++) {
            fragmentList.add(PurchaseOrderListFragment.getInstance(states[i]));
        }

        // With a limit equal to the tab count, all five pages stay in memory, so no list fragment
        // is destroyed when swiping between tabs.
        viewBinding.vpOrderPager.setOffscreenPageLimit(titles.length);
        viewBinding.vpOrderPager.setAdapter(new FragmentViewPagerAdapter(mContext.getSupportFragmentManager(),
                fragmentList, titles));
        viewBinding.stlOrderTab.setViewPager(viewBinding.vpOrderPager);

        // 初始化离线支付为false
        SerializableSpUtils.setOfflinePay(false);

        // On the keyboard's search action, posts a type-1 keyword search; blank input is sent as
        // an empty keyword. It returns true only for the search action, so other actions keep
        // their default handling, and it hides the keyboard afterwards.
        viewBinding.etSearch.setOnEditorActionListener((view1, actionId, event) -> {
            boolean result = false;
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (!ValueHelper.isTextBlank(viewBinding.etSearch)) {
                    EventBus.getDefault().post(new OrderSearchEvent(viewBinding.etSearch.getText().toString(), 1));
                } else {
                    EventBus.getDefault().post(new OrderSearchEvent("", 1));
                }
                result = true;
                KeyboardUtils.hideSoftInput(mContext);
            }
            return result;
        });

        viewBinding.etSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon is visible exactly when the field has text; this also runs on
                // setText(""), so clearing or resetting hides the icon.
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
                // Empties the field, which hides the icon through the watcher, then posts a type-1
                // search so the lists drop the keyword filter.
                viewBinding.etSearch.setText("");
                if (!ValueHelper.isTextBlank(viewBinding.etSearch)) {
                    EventBus.getDefault().post(new OrderSearchEvent(viewBinding.etSearch.getText().toString(), 1));
                } else {
                    EventBus.getDefault().post(new OrderSearchEvent("", 1));
                }
                KeyboardUtils.hideSoftInput(mContext);
            }
        });

        // NoDoubleClickListener keeps a quick double tap from opening two date dialogs.
        viewBinding.rtvStatTime.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                showStartTimeDialog();
            }
        });

        viewBinding.rtvEndTime.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                showEndTimeDialog();
            }
        });
    }

    @Subscribe
    public void onOrderNumEvent(OrderNumEvent orderNumEvent) {
        // Maps each count to a tab: AllCount to 0, NoPayCount to 1, NoDeliverCount to 2,
        // NoReceverCount to 3 and AfterSaleCount to 4. A nonzero count shows it as a badge and
        // zero hides the badge. Each key must hold an integer string, since Integer.parseInt
        // throws NumberFormatException on null or non-numeric text.
        if (Integer.parseInt(orderNumEvent.getMapNum().get("AllCount")) != 0) {
            viewBinding.stlOrderTab.showMsg(0, Integer.parseInt(orderNumEvent.getMapNum().get("AllCount")));
        } else {
            viewBinding.stlOrderTab.hideMsg(0);
        }
        if (Integer.parseInt(orderNumEvent.getMapNum().get("NoPayCount")) != 0) {
            viewBinding.stlOrderTab.showMsg(1, Integer.parseInt(orderNumEvent.getMapNum().get("NoPayCount")));
        } else {
            viewBinding.stlOrderTab.hideMsg(1);
        }
        if (Integer.parseInt(orderNumEvent.getMapNum().get("NoDeliverCount")) != 0) {
            viewBinding.stlOrderTab.showMsg(2, Integer.parseInt(orderNumEvent.getMapNum().get("NoDeliverCount")));
        } else {
            viewBinding.stlOrderTab.hideMsg(2);
        }
        if (Integer.parseInt(orderNumEvent.getMapNum().get("NoReceverCount")) != 0) {
            viewBinding.stlOrderTab.showMsg(3, Integer.parseInt(orderNumEvent.getMapNum().get("NoReceverCount")));
        } else {
            viewBinding.stlOrderTab.hideMsg(3);
        }
        if (Integer.parseInt(orderNumEvent.getMapNum().get("AfterSaleCount")) != 0) {
            viewBinding.stlOrderTab.showMsg(4, Integer.parseInt(orderNumEvent.getMapNum().get("AfterSaleCount")));
        } else {
            viewBinding.stlOrderTab.hideMsg(4);
        }
    }

    /**
     * 显示开始时间选择框
     */
    private void showStartTimeDialog() {
        new DateDialog.Builder(this)
                .setTitle(getString(R.string.data_ksrq))
                // 确定按钮文本
                .setConfirm(getString(R.string.common_confirm))
                // 设置取消按钮文本
                .setCancel(getString(R.string.common_cancel))
                .setListener(new DateDialog.OnListener() {

                    @Override
                    public void onSelected(BaseDialog dialog, int year, int month, int day) {
                        // The label shows the month as the dialog gives it, 1-based, as in the
                        // calendar math below.
                        viewBinding.rtvStatTime.setText(year + "-" + month + "-" + day);
                        // 取得calendar实例
                        Calendar c = Calendar.getInstance();
                        // 设置年月日
                        c.set(Calendar.YEAR, year);
                        // Calendar months are 0-based, so dialog month 3 becomes MONTH 2. Hour,
                        // minute and second keep the current time of day, because the instance
                        // starts at now and only the date fields are set.
                        c.set(Calendar.MONTH, month - 1);
                        c.set(Calendar.DAY_OF_MONTH, day);
                        startTime = c.getTimeInMillis();
                        // A new start date discards any chosen end and resets its label. Picking a
                        // start alone posts nothing; the range search is only posted once an end
                        // is chosen again.
                        if (endTime != 0) {
                            endTime = 0;
                            viewBinding.rtvEndTime.setText(R.string.data_end_tiem);
                        }
                        Timber.e("开始时间戳：%s", c.getTimeInMillis());
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        DateDialogListenerHelper.attachListener(this, dialog);
                    }
                })
                .show();
    }

    /**
     * 显示结束时间选择框
     */
    private void showEndTimeDialog() {
        new DateDialog.Builder(this)
                .setTitle(getString(R.string.data_jsrq))
                // 确定按钮文本
                .setConfirm(getString(R.string.common_confirm))
                // 设置取消按钮文本
                .setCancel(getString(R.string.common_cancel))
                .setListener(new DateDialog.OnListener() {

                    @Override
                    public void onSelected(BaseDialog dialog, int year, int month, int day) {
                        // 取得calendar实例
                        Calendar c = Calendar.getInstance();

                        // An end date is refused until a start exists; the toast is shown and
                        // endTime stays unchanged.
                        if (startTime == 0) {
                            showToast(R.string.data_xzksrq);
                            return;
                        }

                        // 设置年月日
                        c.set(Calendar.YEAR, year);
                        c.set(Calendar.MONTH, month - 1);
                        c.set(Calendar.DAY_OF_MONTH, day);

                        Timber.e("结束时间戳：%s", c.getTimeInMillis());
                        // The end must not be before the start. For the same day, both stamps
                        // carry the time of day at which they were picked, and the end is picked
                        // later, so startTime <= end holds. On success it stores endTime, updates
                        // the label and posts a type-2 range search. Otherwise only the toast is
                        // shown.
                        if (startTime <= c.getTimeInMillis()) {
                            endTime = c.getTimeInMillis();
                            viewBinding.rtvEndTime.setText(year + "-" + month + "-" + day);
                            EventBus.getDefault().post(new OrderSearchEvent(startTime, endTime, 2));
                        } else {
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

    /**
     * 门店商家选择支付方式
     */
    private void showStoreMerchantDialog() {
        // Single-choice dialog with the first option preselected. The chosen entries arrive as a
        // map keyed by option index.
        new SelectDialog.Builder(this)
                .setTitle(getString(R.string.order_select_title))
                .setList(new String[]{getString(R.string.order_select_tag1),
                        getString(R.string.order_select_tag2)})
                // 设置单选模式
                .setSingleSelect()
                // 设置默认选中
                .setSelect(0)
                .setListener(new SelectDialog.OnListener<String>() {

                    @Override
                    public void onSelected(BaseDialog dialog, HashMap<Integer, String> data) {
                        // A value at key 0 means the first option was chosen: offline pay on,
                        // factory purchase type 4, and the user's type and pid are passed on. Any
                        // other choice sets type 2 and opens the screen with type 2 only.
                        if (((HashMap) data).get(0) != null) {
                            // 门店商家离线支付
                            SerializableSpUtils.setOfflinePay(true);
                            SerializableSpUtils.setFactoryPur(4);
                            AddPurchaseActivity.start(mContext, userInfo.getUsertypeSel(), authInfo.getPid());
                        } else {
                            SerializableSpUtils.setFactoryPur(2);
                            AddPurchaseActivity.start(mContext, 2);
                        }
                    }
                })
                .show();
    }

    @Override
    protected void setTitleBar() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // 10dp right margin for the reset text action added below.
        layoutParams.rightMargin = SizeUtils.dp2px(10);
        titleBar.setTitleMainText(R.string.order_purchase_title)
                .addRightAction(titleBar.new TextAction(R.string.data_cz, new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        // Reset clears the keyword (the watcher hides the clear icon, but no
                        // keyword event is posted from here). It zeroes both times so the next end
                        // pick needs a new start, restores both labels, and posts a single
                        // OrderSearchEvent(0).
                        viewBinding.etSearch.setText("");
                        startTime = 0;
                        endTime = 0;
                        viewBinding.rtvStatTime.setText(R.string.data_start_time);
                        viewBinding.rtvEndTime.setText(R.string.data_end_tiem);
                        EventBus.getDefault().post(new OrderSearchEvent(0));
                    }
                }), 0, layoutParams)
                .setRightTextDrawable(R.mipmap.ic_store_add)
                .setOnRightTextClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        // Two separate ifs, but the types do not overlap, so at most one screen
                        // opens. Types 2 and 3 pass only their type; type 4 also turns offline pay
                        // on, sets factory type 4 and passes the pid. Any other type does nothing.
                        if (userInfo.getUsertypeSel() == 2 || userInfo.getUsertypeSel() == 3) {
                            AddPurchaseActivity.start(mContext, userInfo.getUsertypeSel());
                        }

                        if (userInfo.getUsertypeSel() == 4) {
                            // 门店商家离线支付
                            SerializableSpUtils.setOfflinePay(true);
                            SerializableSpUtils.setFactoryPur(4);
                            AddPurchaseActivity.start(mContext, userInfo.getUsertypeSel(), authInfo.getPid());
                        }
                    }
                });
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

}
