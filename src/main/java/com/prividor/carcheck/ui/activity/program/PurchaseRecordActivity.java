/*
 * Shows a paged, pull-to-refresh list of purchase records for the car whose ID comes in the
 * launching intent, with filters by count range, date range, amount range or keyword. The activity
 * never builds a query itself: it calls the presenter's getList with a page index and the current
 * filter index, and keeps every filter value in fields that the view-contract getters at the end
 * return. List results come back through onGetListSuccess and onGetListFailure, and the refresh
 * layout's current state decides whether rows are replaced or appended. Tapping a row asks the
 * presenter for that car's data; on success ProgrammingActivity opens with it.
 */
package com.prividor.carcheck.ui.activity.program;

import app.text.ValueHelper;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.prividor.carcheck.R;
import com.prividor.carcheck.customer.MoneyValueFilter;
import com.prividor.carcheck.databinding.ActivityPurchaseRecordBinding;
import com.prividor.carcheck.dialog.DateDialog;
import com.prividor.carcheck.dialog.ProRecordListAttachPopup;
import com.prividor.carcheck.dialog.DateDialogListenerHelper;
import com.prividor.carcheck.entity.CarAllYearEntity;
import com.prividor.carcheck.entity.PurchaseRecordInfo;
import com.prividor.carcheck.hjqbase.BaseDialog;
import com.prividor.carcheck.mvp.program.limit.PurchaseRecordCovenant;
import com.prividor.carcheck.mvp.program.limit.PurchaseRecordPresenter;
import com.prividor.carcheck.utils.BundleBuilder;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.belratro.common.adapter.RecyclerCommonAdapter;
import com.belratro.common.adapter.RecyclerViewHolder;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseMvpActivity;
import com.belratro.common.base.BasePage;
import com.belratro.common.customer.SpacesItemDecoration;
import com.belratro.common.utils.NoDoubleClickUtils;
import com.belratro.common.widget.LoadingLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

import timber.log.Timber;

/**
 * Filter fields start at their defaults (0 or null) and change only through the search actions and
 * date dialogs below.
 */
public class PurchaseRecordActivity
        extends BaseMvpActivity<ActivityPurchaseRecordBinding, PurchaseRecordPresenter>
        implements PurchaseRecordCovenant.MvpView, View.OnClickListener {

    /**
     * Index chosen in the filter popup, from 0 to 3; it picks the visible input panel and goes
     * with every getList call, so the first load uses index 0.
     */
    private int currentFilterIndex = 0;
    /**
     * Start and end are epoch milliseconds, and 0 means no date chosen; choosing a new start
     * resets endTime to 0.
     */
    private long startTime;//开始时间
    private long endTime;//结束时间
    private String carID;//车辆ID
    /**
     * Stays null until a search runs; getSearch turns null into an empty string.
     */
    private String serchKey;//搜索关键字

    private SmartRefreshLayout refreshLayout;
    private LoadingLayout loadingLayout;
    private RecyclerCommonAdapter<PurchaseRecordInfo> adapter;

    /**
     * Last page returned on success; load-more uses its page index to pick the next page and its
     * total count to tell whether more rows exist.
     */
    private BasePage<PurchaseRecordInfo> page;//记录页面信息


    /**
     * Set only when the search button is tapped; an empty or whitespace-only field becomes 0.
     */
    private int minNum;//购买数量最小值
    private int maxNum;//购买数量最大值
    /**
     * Null before the first search-button tap; the getters return BigDecimal.ZERO in that case.
     */
    private BigDecimal minMoney;//购买金额最小值
    private BigDecimal maxMoney;//购买金额最大值

    @Override
    protected boolean beforeSetView(Bundle savedInstanceState) {
        // Without extras carID stays null, and getCarID hands null to the presenter.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            carID = extras.getString("carID");
        }
        return true;
    }

    @Override
    protected PurchaseRecordPresenter createPresenter() {
        return new PurchaseRecordPresenter(this);
    }

    @Override
    protected void setTitleBar() {
        this.titleBar.setTitleMainText(R.string.pur_record_title);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Both views come from the shared load-refresh include; the later callbacks rely on these
        // fields being set here before any getList call.
        loadingLayout = this.viewBinding.includeLoadRefresh.loadingLayout;
        refreshLayout = this.viewBinding.includeLoadRefresh.refresh.refreshLayout;

        // Starting in loading status means a failure on the first request takes the isLoading
        // branch of onGetListFailure and shows a full empty or error page.
        loadingLayout.showLoadingStatus();
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View view, int status) {
                // Retry from the error or empty page restarts at page 1 with the current filter.
                mvpPresenter.getList(1, currentFilterIndex);
            }
        });

        //设置刷新设置
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        // Content is disabled while loading or refreshing, so rows can't be tapped mid-update.
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setEnableFooterFollowWhenNoMoreData(false);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setEnableScrollContentWhenRefreshed(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: total 25, 20 rows shown, page index 2, so page 3 is requested; with 25
                // rows shown it ends with no more data and sends no request. Before the first
                // success page is null, which also ends with no more data.
                if (page != null && page.getTotalRecordCount() > adapter.getData().size()) {
                    mvpPresenter.getList(page.getPageIndex() + 1, currentFilterIndex);
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh always asks for page 1; onGetListSuccess then sees the Refreshing state
                // and replaces the rows.
                mvpPresenter.getList(1, currentFilterIndex);
            }
        });


        this.viewBinding.includeLoadRefresh.refresh.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        this.viewBinding.includeLoadRefresh.refresh.recycler.addItemDecoration(new SpacesItemDecoration() {
            @Override
            public int getSpaceTop(int position, int itemCount) {
                // 10dp above the first item only and 10dp below every item, so neighbouring cards
                // sit 10dp apart.
                return position == 0 ? SizeUtils.dp2px(10) : 0;
            }

            @Override
            public int getSpaceBottom(int position, int itemCount) {
                return SizeUtils.dp2px(10);
            }
        });

        this.viewBinding.includeLoadRefresh.refresh.recycler.addItemDecoration(new SpacesItemDecoration() {
            @Override
            public int getSpaceTop(int position, int itemCount) {
                return position == 0 ? SizeUtils.dp2px(10) : 0;
            }

            @Override
            public int getSpaceBottom(int position, int itemCount) {
                return SizeUtils.dp2px(10);
            }
        });

        this.viewBinding.includeLoadRefresh.refresh.recycler.setAdapter(adapter = new RecyclerCommonAdapter<PurchaseRecordInfo>(mContext, R.layout.item_purchase_record, new ArrayList<>()) {
            @SuppressLint("DefaultLocale")
            @Override
            protected void convert(RecyclerViewHolder holder, PurchaseRecordInfo item, int position) {
                holder.setText(R.id.tv_item_order, String.format("%s%s", getStringSource(R.string.pur_record_item_order), item.getCode()));
                holder.setText(R.id.tv_item_type, String.format("%s%s %s", getStringSource(R.string.pur_record_item_type), item.getCarName(), item.getCarDate()));
                // The amount is narrowed to float and shown with two decimals, for example 12.5
                // becomes ¥12.50; getPayMoney is dereferenced, so it must not be null.
                holder.setText(R.id.tv_item_price, String.format("%s¥%.2f", getStringSource(R.string.pur_record_item_price), item.getPayMoney().floatValue()));
                holder.setText(R.id.tv_item_num, String.format("%s%s", getStringSource(R.string.pur_record_item_num), item.getNum()));
                holder.setText(R.id.tv_item_time, String.format("%s%s", getStringSource(R.string.pur_record_item_time), item.getPayTime()));
            }
        });

        adapter.setOnItemClickListener(new RecyclerCommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The position indexes the adapter's current data; the answer arrives in
                // onGetCarInfoSuccess or onGerCarInfoFailure.
                mvpPresenter.getCarInfo(adapter.getData().get(position).getCarId());
            }
        });

        // Only the keyboard search action is handled (return true); other actions return false so
        // the field keeps its default behaviour.
        this.viewBinding.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            boolean isHandle = false;

            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (!ValueHelper.isTextBlank(viewBinding.etSearch)) {
                    serchKey = viewBinding.etSearch.getText().toString();
                } else {
                    // Blank text clears the keyword, so the next query runs without one.
                    serchKey = "";
                }
                loadingLayout.showLoadingStatus();
                mvpPresenter.getList(1, currentFilterIndex);
                KeyboardUtils.hideSoftInput(mContext);

                isHandle = true;
            } else {
                isHandle = false;
            }

            return isHandle;
        });

        // First load, page 1 with filter index 0; its result is handled while the loading layout
        // is still in loading status.
        mvpPresenter.getList(1, currentFilterIndex);

        this.viewBinding.rtvFilter.setOnClickListener(this);
        this.viewBinding.rtvStatTime.setOnClickListener(this);
        this.viewBinding.rtvEndTime.setOnClickListener(this);
        this.viewBinding.rtvSerch.setOnClickListener(this);

        // Both amount fields get MoneyValueFilter, which limits what can be typed before new
        // BigDecimal parses the text on search.
        viewBinding.retMinMoney.setFilters(new InputFilter[]{new MoneyValueFilter()});
        viewBinding.retMaxMoney.setFilters(new InputFilter[]{new MoneyValueFilter()});
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps on any of the four buttons are dropped before the switch.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }

        switch (v.getId()) {
            case R.id.rtvFilter:
                showRecordFilterPopup();//展示弹窗
                break;

            case R.id.rtvStatTime:
                showStartTimeDialog();//展示开始时间选择弹窗
                break;

            case R.id.rtvEndTime:
                showEndTimeDialog();
                break;

            case R.id.rtvSerch:
                String minNum = this.viewBinding.retMinNum.getText().toString();
                String maxNum = this.viewBinding.retMaxNum.getText().toString();

                // Non-empty text goes to Integer.parseInt, which throws on non-digit text or
                // values outside the int range.
                this.minNum = StringUtils.isTrimEmpty(minNum) ? 0 : Integer.parseInt(minNum);
                this.maxNum = StringUtils.isTrimEmpty(maxNum) ? 0 : Integer.parseInt(maxNum);

                String minMoney = this.viewBinding.retMinMoney.getText().toString();
                String maxMoney = this.viewBinding.retMaxMoney.getText().toString();

                // Non-empty text goes to new BigDecimal, which throws NumberFormatException on
                // text it cannot parse.
                this.minMoney = StringUtils.isTrimEmpty(minMoney) ? BigDecimal.ZERO : new BigDecimal(minMoney);
                this.maxMoney = StringUtils.isTrimEmpty(maxMoney) ? BigDecimal.ZERO : new BigDecimal(maxMoney);

                // Here the keyword is the trimmed field text, while the keyboard action stores the
                // text as typed.
                this.serchKey = ValueHelper.getTrimmedText(this.viewBinding.etSearch);

                KeyboardUtils.hideSoftInput(mContext);
                loadingLayout.showLoadingStatus();
                // Every stored range, date and keyword value stays set whatever panel is visible;
                // the getters return all of them along with the index passed here.
                mvpPresenter.getList(1, currentFilterIndex);
                break;
        }
    }

    @Override
    public void onGetListSuccess(BaseModel<BasePage<PurchaseRecordInfo>> data) {
        // The branch below follows the refresh layout's state: Refreshing replaces the rows,
        // Loading appends them, and any other state (first load, search, retry) replaces them.
        // Example in the Loading branch: total 25, 20 rows shown plus 5 new makes 25, so the
        // footer ends with no more data.
        page = data.getData();

        if (loadingLayout.getStatus() != LoadingLayout.SUCCESS) {
            // Switching to success first makes the list visible again after a loading, empty or
            // error page.
            loadingLayout.setStatus(LoadingLayout.SUCCESS);
        }

        if (refreshLayout.getState() == RefreshState.Refreshing) {
            refreshLayout.finishRefresh();
            adapter.getData().clear();
            adapter.getData().addAll(page.getItems());
            adapter.notifyDataSetChanged();
        } else if (refreshLayout.getState() == RefreshState.Loading) {
            adapter.getData().addAll(page.getItems());
            adapter.notifyDataSetChanged();
            if (page.getTotalRecordCount() <= adapter.getData().size()) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore(true);
            }
        } else {
            // finishRefresh is called here too, while the layout is not refreshing.
            refreshLayout.finishRefresh();
            adapter.getData().clear();
            adapter.getData().addAll(page.getItems());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onGetListFailure(BaseModel<Object> data) {
        // While the loading page is up, the failure replaces the whole screen; a result code of
        // -800 gets the empty state and any other code gets the error state, each with the
        // server's message.
        if (loadingLayout.isLoading()) {
            if (-800 == data.getResultCode()) {
                this.loadingLayout.showEmptyStatus();
                this.loadingLayout.setEmptyText(data.getResultInfo());
            } else {
                this.loadingLayout.showErrorStatus();
                this.loadingLayout.setErrorText(data.getResultInfo());
            }
        } else {
            // For code -800, an empty refresh clears the rows and shows the empty page, and a
            // failed load-more just ends with no more data.
            if (-800 == data.getResultCode()) {

                if (refreshLayout.getState() == RefreshState.Refreshing) {
                    refreshLayout.finishRefresh(true);
                    // When the list is already empty the refresh only finishes, and the loading
                    // layout stays as it was.
                    if (adapter.getData().size() > 0) {
                        adapter.getData().clear();
                        adapter.notifyDataSetChanged();
                        loadingLayout.showEmptyStatus();
                        loadingLayout.setEmptyText(data.getResultInfo());
                    }
                } else if (refreshLayout.getState() == RefreshState.Loading) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            } else {
                // Other failures stop the refresh or load-more animation marked as failed.
                if (refreshLayout.getState() == RefreshState.Refreshing) {
                    refreshLayout.finishRefresh(false);
                }

                if (refreshLayout.getState() == RefreshState.Loading) {
                    refreshLayout.finishLoadMore(false);
                }

                // The error page appears only when no rows are shown; otherwise a toast appears
                // and the loaded rows stay visible.
                if (adapter.getData().size() <= 0) {
                    loadingLayout.setStatus(LoadingLayout.ERROR);
                    loadingLayout.setErrorText(data.getResultInfo());
                } else {
                    showToast(data.getResultInfo());
                }
            }
        }
    }

    @Override
    public void onGerCarInfoFailure(BaseModel<Object> data) {
        // Code -800 shows a fixed string resource; other failures show the server's message.
        if (data.getResultCode() == -800) {
            showToast(R.string.pur_record_car_no);
        } else {
            showToast(data.getResultInfo());
        }
    }

    @Override
    public void onGetCarInfoSuccess(BaseModel<CarAllYearEntity> data) {
        // The car entity is passed as a serializable extra under "carData".
        startActivity(ProgrammingActivity.class, new BundleBuilder().putSerializable("carData", data.getData()).create());
    }

    //只购买记录列表过滤选择弹窗
    private void showRecordFilterPopup() {
        // The popup is destroyed on dismiss, so each tap builds a new one marked with the current
        // index; the filter button's selected state follows the popup's visibility.
        new XPopup.Builder(mContext)
                .isDestroyOnDismiss(true)
                .atView(this.viewBinding.rtvFilter)
                .hasShadowBg(false)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onShow(BasePopupView popupView) {
                        viewBinding.rtvFilter.setSelected(true);
                    }

                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        viewBinding.rtvFilter.setSelected(false);
                    }
                })
                .asCustom(new ProRecordListAttachPopup(mContext, currentFilterIndex).setDataList(new ArrayList<String>(Arrays.asList(
                        getStringSource(R.string.pur_record_popup_cs),
                        getStringSource(R.string.pur_record_popup_rq),
                        getStringSource(R.string.pur_record_popup_je),
                        getStringSource(R.string.pur_record_popup_ddh))))
                        .setPopupListener((index, content) -> {
                            // Picking the label the button already shows changes nothing. A new
                            // pick updates the index and shows exactly one of the four panels, but
                            // nothing reloads until a search runs.
                            if (!content.equals(viewBinding.rtvFilter.getText().toString())){
                                viewBinding.rtvFilter.setText(content);
                                currentFilterIndex = index;
                                viewBinding.llNumberPanel.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
                                viewBinding.llTimePanel.setVisibility(currentFilterIndex == 1 ? View.VISIBLE : View.GONE);
                                viewBinding.llMoneyPanel.setVisibility(currentFilterIndex == 2 ? View.VISIBLE : View.GONE);
                                viewBinding.llOrderPanel.setVisibility(currentFilterIndex == 3 ? View.VISIBLE : View.GONE);
                            }
                        })).show();
    }

    //开始时间
    private void showStartTimeDialog() {
        new DateDialog.Builder(mContext)
                .setTitle(getString(R.string.data_ksrq))
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                .setListener(new DateDialog.OnListener() {

                    @Override
                    public void onSelected(BaseDialog dialog, int year, int month, int day) {
                        // Month arrives 1-based and is shown as is; Calendar months are 0-based,
                        // so month 3 is set as index 2.
                        viewBinding.rtvStatTime.setText(year + "-" + month + "-" + day);

                        // getInstance starts from the current time, and only year, month and day
                        // are replaced, so the time of day comes from the moment of selection.
                        Calendar calendar = Calendar.getInstance();
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, month - 1);
                        calendar.set(Calendar.DATE, day);
                        startTime = calendar.getTimeInMillis();

                        // A new start drops any chosen end and restores the end button's
                        // placeholder, so the end date is always picked after, and checked
                        // against, the current start.
                        if (endTime != 0) {
                            endTime = 0;
                            viewBinding.rtvEndTime.setText(R.string.data_end_tiem);
                        }
                        Timber.e("开始时间戳：%s", calendar.getTimeInMillis());
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        DateDialogListenerHelper.attachListener(this, dialog);
                    }
                })
                .show();
    }

    //结束时间
    private void showEndTimeDialog() {
        new DateDialog.Builder(mContext)
                .setTitle(getString(R.string.data_jsrq))
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                .setListener(new DateDialog.OnListener() {

                    @Override
                    public void onSelected(BaseDialog dialog, int year, int month, int day) {
                        // An end date can't be set before a start exists; the dialog result is
                        // ignored and a toast is shown.
                        if (startTime == 0) {
                            showToast(R.string.data_xzksrq);
                            return;

                        }

                        Calendar calendar = Calendar.getInstance();
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, month - 1);
                        calendar.set(Calendar.DATE, day);

                        Timber.e("结束时间戳：%s", calendar.getTimeInMillis());

                        // Equal or later timestamps are accepted; an earlier date shows a toast
                        // and keeps the previous endTime and label.
                        if (startTime <= calendar.getTimeInMillis()) {
                            endTime = calendar.getTimeInMillis();
                            viewBinding.rtvEndTime.setText(year + "-" + month + "-" + day);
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
     * The getters below answer the view contract with the stored filter state: null text becomes
     * an empty string, null amounts become BigDecimal.ZERO, and unset counts and dates are 0.
     */
    @Override
    public String getCarID() {
        return carID;
    }

    @Override
    public long getStartTime() {
        return startTime;
    }

    @Override
    public long getEndTime() {
        return endTime;
    }

    @Override
    public String getSearch() {
        return (serchKey == null) ? "" : serchKey;
    }

    @Override
    public int getMinNum() {
        return minNum;
    }

    @Override
    public int getMaxNum() {
        return maxNum;
    }

    @Override
    public BigDecimal getMinMoney() {
        return (minMoney == null) ? BigDecimal.ZERO : minMoney;
    }

    @Override
    public BigDecimal getMaxMoney() {
        return (maxMoney == null) ? BigDecimal.ZERO : maxMoney;
    }
}
