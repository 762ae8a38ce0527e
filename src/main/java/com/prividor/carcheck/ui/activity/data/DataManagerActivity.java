/*
 * Shows a paged, searchable list of program records grouped by car, with money and count totals,
 * filtered by an optional date range and a search key. Every data change calls
 * DataManagerPresenter, and the results come back through the onGet... callbacks, which update the
 * list, the loading layout and the refresh layout. The filter state (startTime, endTime, serchKey)
 * is held here and exposed through the getters the view interface requires. Tapping a row opens
 * ProgramRecordActivity with the car id and range, while the row's program button first requests
 * car info and then opens ProgrammingActivity.
 */
package com.prividor.carcheck.ui.activity.data;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ValueHelper;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.prividor.carcheck.R;
import com.prividor.carcheck.databinding.ActivityDataManagerBinding;
import com.prividor.carcheck.dialog.DateDialog;
import com.prividor.carcheck.dialog.DateDialogListenerHelper;
import com.prividor.carcheck.entity.CarAllYearEntity;
import com.prividor.carcheck.entity.ProgramRecordInfo;
import com.prividor.carcheck.hjqbase.BaseDialog;
import com.prividor.carcheck.mvp.data.DataManagerCovenant;
import com.prividor.carcheck.mvp.data.DataManagerPresenter;
import com.prividor.carcheck.ui.activity.program.ProgrammingActivity;
import com.prividor.carcheck.utils.BundleBuilder;
import com.belratro.common.adapter.RecyclerCommonAdapter;
import com.belratro.common.adapter.RecyclerViewHolder;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseMvpActivity;
import com.belratro.common.base.BasePage;
import com.belratro.common.customer.SpacesItemDecoration;
import com.belratro.common.listener.NoDoubleClickListener;
import com.belratro.common.widget.LoadingLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Map;

import timber.log.Timber;

public class DataManagerActivity extends BaseMvpActivity<ActivityDataManagerBinding, DataManagerPresenter> implements DataManagerCovenant.MvpView {


    /**
     * Its backing list is the one the list callbacks clear and append to in place, so row
     * positions always index into the same list the adapter shows.
     */
    private RecyclerCommonAdapter<ProgramRecordInfo> listAdapter;
    /**
     * Last page returned by a successful list call. It stays null until the first success, and
     * onLoadMore treats null as "no more data".
     */
    private BasePage<ProgramRecordInfo> page;
    /**
     * A value of 0 means no start date is chosen. The end-date dialog refuses to run while it is
     * 0.
     */
    private long startTime;
    /**
     * A value of 0 means no end date is chosen. It is reset to 0 whenever a new start date is
     * picked.
     */
    private long endTime;
    /**
     * Null until the first search or reset. getKey turns null into an empty string.
     */
    private String serchKey;

    @Override
    protected DataManagerPresenter createPresenter() {
        return new DataManagerPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // Full-screen loading comes first. onGetListSuccess switches to SUCCESS only while this
        // state is still showing.
        viewBinding.loadingLayout.setStatus(LoadingLayout.LOADING);
        viewBinding.refreshLayout.setEnableRefresh(true);//启用刷新
        viewBinding.refreshLayout.setEnableLoadMore(true);//启用加载更多
        viewBinding.refreshLayout.setDisableContentWhenLoading(true);//加载更多的时候禁止交互
        viewBinding.refreshLayout.setDisableContentWhenRefresh(true);//刷新的时候禁止交互
        viewBinding.refreshLayout.setEnableFooterFollowWhenNoMoreData(false);
        // 刷新和加载更多监听
        viewBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (viewBinding.loadingLayout.isLoading()) {
                    refreshLayout.finishRefresh();
                }

                // Fetches the next page only while the server total exceeds the rows held. For
                // example, with total 25 and 20 rows held after page 2, it requests page 3. Once
                // 25 rows are held, the footer shows no more data.
                if (page != null && page.getTotalRecordCount() > listAdapter.getData().size()) {
                    mvpPresenter.getList(page.getPageIndex() + 1);
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (viewBinding.loadingLayout.isLoading()) {
                    refreshLayout.finishRefresh();
                }
                // A refresh restarts at page 1 and also refetches the totals, so the list and the
                // summary reflect the same filters.
                mvpPresenter.getList(1);
                mvpPresenter.getCount();

            }
        });

        viewBinding.recycler.setLayoutManager(new LinearLayoutManager(mContext));

        viewBinding.recycler.addItemDecoration(new SpacesItemDecoration() {
            @Override
            public int getSpaceTop(int position, int childCount) {
                // Adds 15dp above the first row only and 10dp below every row, so rows are spaced
                // 10dp apart with extra padding at the top.
                return position == 0 ? SizeUtils.dp2px(15) : 0;
            }

            @Override
            public int getSpaceBottom(int position, int childCount) {
                return SizeUtils.dp2px(10);
            }
        });

        viewBinding.recycler.setAdapter(listAdapter = new RecyclerCommonAdapter<ProgramRecordInfo>(mContext, R.layout.item_program_group, new ArrayList<>()) {
            @SuppressLint("DefaultLocale")
            @Override
            protected void convert(RecyclerViewHolder holder, ProgramRecordInfo info, int position) {

                holder.setText(R.id.tv_item_car, String.format("%s", info.getCarName() + " " + info.getCarDate()));
                holder.setText(R.id.tv_item_num, String.format("%s%s", getStringSource(R.string.data_item_group_num), info.getCount()));
                // Money is converted to float and printed with two decimals after the label. For
                // example, 12.5 is shown as ¥12.50.
                holder.setText(R.id.tv_item_price, String.format("%s¥%.2f", getStringSource(R.string.data_item_group_price), info.getMoney().floatValue()));


                holder.setOnClickListener(R.id.rtvGoProgram, new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        // Reads the car id using the position captured when the row was bound. The
                        // answer arrives in onGetCarInfoSuccess or onGerCarInfoFailure.
                        mvpPresenter.getCarInfo(listAdapter.getData().get(position).getCarId());
                    }
                });
            }
        });

        listAdapter.setOnItemClickListener(new RecyclerCommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                // Passes the current range as well. A bound of 0 means it was left unset here.
                startActivity(ProgramRecordActivity.class, new BundleBuilder()
                        .putString("carId", listAdapter.getData().get(position).getCarId())
                        .putLong("startTime", startTime)
                        .putLong("endTime", endTime)
                        .create()
                );

            }
        });

        viewBinding.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // When ValueHelper reports the field as blank, the key becomes "" rather than the
                // raw text.
                if (!ValueHelper.isTextBlank(viewBinding.etSearch)) {
                    serchKey = viewBinding.etSearch.getText().toString();
                } else {
                    serchKey = "";
                }
                getData();
                KeyboardUtils.hideSoftInput(mContext);
                // Returning true consumes the search action. Other IME actions return false so
                // their default handling still runs.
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

                // The clear icon is visible only while the field holds text.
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
                // Clearing the text also fires onTextChanged above, which hides the clear icon.
                // The key is then emptied and page 1 is reloaded.
                viewBinding.etSearch.setText("");
                serchKey = "";
                getData();
            }
        });

        // Retrying from the error or empty view reruns the query with the current filters.
        viewBinding.loadingLayout.setOnReloadListener((v, loadStatus) -> {
            getData();
        });

        // The first load runs directly because the loading status was already set at the top of
        // this method.
        mvpPresenter.getList(1);
        mvpPresenter.getCount();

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

    /**
     * Shows the full-screen loader, then requests page 1 and the totals. Because the refresh
     * layout is then neither refreshing nor loading, onGetListSuccess takes its last branch and
     * replaces the list.
     */
    private void getData() {
        viewBinding.loadingLayout.setStatus(LoadingLayout.LOADING);
        mvpPresenter.getList(1);
        mvpPresenter.getCount();
    }

    @Override
    protected void setTitleBar() {
        // The right-hand title action resets every filter: it clears the text and key, sets both
        // dates to 0, restores the date button labels, and reloads.
        titleBar.setTitleMainText(R.string.data_manager_title)
                .setRightText(R.string.data_cz)
                .setOnRightTextClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        viewBinding.etSearch.setText("");
                        serchKey = "";
                        startTime = 0;
                        endTime = 0;
                        viewBinding.rtvStatTime.setText(R.string.data_start_time);
                        viewBinding.rtvEndTime.setText(R.string.data_end_tiem);
                        getData();
                    }
                });
    }

    private void showEndTimeDialog() {
        new DateDialog.Builder(this)
                .setTitle(getString(R.string.data_jsrq))
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                .setListener(new DateDialog.OnListener() {
                    @Override
                    public void onSelected(BaseDialog dialog, int year, int month, int day) {
                        // An end date needs a start date first, otherwise the range cannot be
                        // checked.
                        if (startTime == 0) {
                            showToast(R.string.data_xzksrq);
                            return;
                        }

                        // Calendar.getInstance holds the current time of day, and only year, month
                        // and day are overwritten, so the timestamp keeps the clock time of the
                        // pick. The dialog's month is 1-based, so month 3 becomes Calendar.MONTH
                        // 2.
                        Calendar instance = Calendar.getInstance();
                        instance.set(Calendar.YEAR, year);
                        instance.set(Calendar.MONTH, month - 1);
                        instance.set(Calendar.DAY_OF_MONTH, day);
                        Timber.e("结束时间戳：%s", instance.getTimeInMillis());
                        // An end equal to the start is accepted. Only an end before the start is
                        // rejected with a hint.
                        if (startTime <= instance.getTimeInMillis()) {
                            endTime = instance.getTimeInMillis();
                            // The label shows the 1-based month without zero padding, for example
                            // 3 rather than 03.
                            viewBinding.rtvEndTime.setText(year + "-" + month + "-" + day);
                            getData();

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

    private void showStartTimeDialog() {
        new DateDialog.Builder(this)
                .setTitle(getString(R.string.data_ksrq))
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                .setListener(new DateDialog.OnListener() {
                    @Override
                    public void onSelected(BaseDialog dialog, int year, int month, int day) {
                        // Picking a start date does not fetch anything. The list reloads once an
                        // end date is accepted or another action triggers getData.
                        viewBinding.rtvStatTime.setText(year + "-" + month + "-" + day);
                        Calendar instance = Calendar.getInstance();
                        instance.set(Calendar.YEAR, year);
                        instance.set(Calendar.MONTH, month - 1);
                        instance.set(Calendar.DAY_OF_MONTH, day);
                        startTime = instance.getTimeInMillis();
                        // Any earlier end date is dropped so the range can never end before the
                        // new start. The user must pick the end again.
                        if (endTime != 0) {
                            endTime = 0;
                            viewBinding.rtvEndTime.setText(R.string.data_end_tiem);
                        }
                        Timber.e("开始时间戳：%s", instance.getTimeInMillis());
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        DateDialogListenerHelper.attachListener(this, dialog);
                    }
                })
                .show();
    }

    @Override
    public void onGetListSuccess(BaseModel<BasePage<ProgramRecordInfo>> resultBase) {
        // The page is stored before branching so onLoadMore sees the latest page index and total.
        page = resultBase.getData();

        if (viewBinding.loadingLayout.isLoading()) {
            viewBinding.loadingLayout.setStatus(LoadingLayout.SUCCESS);
        }

        // A refresh replaces the rows and a load-more appends them. Any other state, such as the
        // initial load or getData, also replaces them; finishRefresh is called there as well.
        if (viewBinding.refreshLayout.getState() == RefreshState.Refreshing) {//刷新
            viewBinding.refreshLayout.finishRefresh();
            listAdapter.getData().clear();
            listAdapter.getData().addAll(page.getItems());
            listAdapter.notifyDataSetChanged();
        } else if (viewBinding.refreshLayout.getState() == RefreshState.Loading) {//加载更多
            listAdapter.getData().addAll(page.getItems());
            listAdapter.notifyDataSetChanged();

            // For example, with a total of 25, after appending 5 rows to 20 held, 25 <= 25 marks
            // no more data. With 15 held it finishes normally and allows another load.
            if (page.getTotalRecordCount() <= listAdapter.getData().size()) {
                viewBinding.refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                viewBinding.refreshLayout.finishLoadMore(true);
            }

        } else {
            viewBinding.refreshLayout.finishRefresh();
            listAdapter.getData().clear();
            listAdapter.getData().addAll(page.getItems());
            listAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onGetListFailure(BaseModel<Object> resultBase) {
        // A result code of -800 is handled as an empty result rather than an error.
        if (-800 == resultBase.getResultCode()) {//需要显示空白状态
            if (viewBinding.refreshLayout.isRefreshing()) {
                viewBinding.refreshLayout.finishRefresh(true);
                // During a refresh, stale rows are cleared before the empty view is shown, so old
                // results are not left behind the message.
                if (listAdapter.getData().size() > 0) {
                    listAdapter.getData().clear();
                    listAdapter.notifyDataSetChanged();
                }
                viewBinding.loadingLayout.setStatus(LoadingLayout.EMPTY);
                viewBinding.loadingLayout.setEmptyText(resultBase.getResultInfo());
            } else if (viewBinding.refreshLayout.isLoading()) {
                viewBinding.refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                viewBinding.loadingLayout.setStatus(LoadingLayout.EMPTY);
                viewBinding.loadingLayout.setEmptyText(resultBase.getResultInfo());
            }
        } else {
            // For other codes, any running indicator is finished as failed. The full error view
            // appears only when no rows are shown; otherwise a toast keeps the existing rows
            // visible.
            if (viewBinding.refreshLayout.isRefreshing()) {
                viewBinding.refreshLayout.finishRefresh(false);
            }

            if (viewBinding.refreshLayout.isLoading()) {
                viewBinding.refreshLayout.finishLoadMore(false);
            }

            if (listAdapter.getData().size() <= 0) {
                viewBinding.loadingLayout.setStatus(LoadingLayout.ERROR);
                viewBinding.loadingLayout.setErrorText(resultBase.getResultInfo());
            } else {
                showToast(resultBase.getResultInfo());
            }
        }
    }

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    @Override
    public void onGetCountSuccess(Map<String, BigDecimal> resultBase) {
        // Totals come from the map keys "money" and "count". A missing key is shown as zero.
        BigDecimal money = resultBase.get("money");
        BigDecimal count = resultBase.get("count");
        // A null money value prints "0". Otherwise the value is converted to float and formatted
        // to two decimals.
        viewBinding.tvMoney.setText(money == null ? BigDecimal.ZERO + "" : String.format("%.2f", money.floatValue()));
        // The count is truncated to an int before display, so a count of 7.9 would show as 7.
        viewBinding.tvCount.setText(ValueHelper.newBuilderFrom("").append(count == null ? 0 : count.intValue()).toString());
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onGetCountFailure(int resultCode, String resultInfo) {
        viewBinding.tvMoney.setText("0");
        viewBinding.tvCount.setText("00.00");
    }

    @Override
    public void onGetCarInfoSuccess(BaseModel<CarAllYearEntity> resultBase) {
        // The car entity is passed whole as the serializable extra "carData".
        startActivity(ProgrammingActivity.class, new BundleBuilder().putSerializable("carData", resultBase.getData()).create());
    }

    @Override
    public void onGerCarInfoFailure(BaseModel<Object> resultBase) {
        // Code -800 shows a fixed resource message. Any other failure shows the server's text.
        if (resultBase.getResultCode() == -800) {
            showToast(R.string.pur_record_car_no);
        } else {
            showToast(resultBase.getResultInfo());
        }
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
    public String getKey() {
        // Never returns null, so callers receive "" before any search has run.
        return serchKey == null ? "" : serchKey;
    }
}
