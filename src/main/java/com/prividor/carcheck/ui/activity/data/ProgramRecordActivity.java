/*
 * Shows a paged, pull-to-refresh list of programming records for one car within a date range, and
 * lets the user open programming for a record's car. The car id and range arrive as intent extras,
 * can be changed with two date dialogs, and are exposed through the MvpView getters. Every list
 * request goes through the presenter's getList with a page number, and the answer comes back
 * through onGetListSuccess or onGetListFailure. Those callbacks tell a first load, a refresh and a
 * load-more apart by the refresh layout's state and the loading layout's status. Tapping a record
 * fetches its car info, and a successful answer opens ProgrammingActivity.
 */
package com.prividor.carcheck.ui.activity.data;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.prividor.carcheck.R;
import com.prividor.carcheck.databinding.ActivityProgramRecordBinding;
import com.prividor.carcheck.dialog.DateDialog;
import com.prividor.carcheck.dialog.DateDialogListenerHelper;
import com.prividor.carcheck.entity.CarAllYearEntity;
import com.prividor.carcheck.entity.ProgramRecordInfo;
import com.prividor.carcheck.hjqbase.BaseDialog;
import com.prividor.carcheck.mvp.data.ProgramRecordCovenant;
import com.prividor.carcheck.mvp.data.ProgramRecordPresenter;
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Calendar;

import timber.log.Timber;

/**
 * 编码记录Activity
 */
public class ProgramRecordActivity extends BaseMvpActivity<ActivityProgramRecordBinding, ProgramRecordPresenter> implements ProgramRecordCovenant.MvpView {

    private LoadingLayout loadingLayout;
    private SmartRefreshLayout refreshLayout;
    private RecyclerCommonAdapter<ProgramRecordInfo>listAdapter;

    /**
     * Last page returned by the presenter; it is null until the first success, and while null,
     * load-more stops at once.
     */
    private BasePage<ProgramRecordInfo>page;

    /**
     * Range bounds in epoch milliseconds; 0 means unset, and the end dialog refuses a choice while
     * startTime is 0.
     */
    private long startTime;
    private long endTime;
    private String carId;

    @Override
    protected void setTitleBar() {
        titleBar.setTitleMainText(R.string.data_pro_record_title);
    }

    @Override
    protected boolean beforeSetView(Bundle savedInstanceState) {
        // Without extras, carId stays null and both times stay 0.
        Bundle bundle=getIntent().getExtras();
        if (bundle!=null){
            carId=bundle.getString("carId");
            startTime=bundle.getLong("startTime");
            endTime=bundle.getLong("endTime");
        }
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        loadingLayout=viewBinding.includeLoadRefresh.loadingLayout;
        refreshLayout=viewBinding.includeLoadRefresh.refresh.refreshLayout;

        // The first request runs while this layout is loading, and that status is how
        // onGetListFailure recognises a first-load failure.
        loadingLayout.showLoadingStatus();
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int status) {
                // Retrying from the error or empty view asks for page 1 again.
                mvpPresenter.getList(1);
            }
        });
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        // Content is disabled during refresh and load-more, so rows cannot be tapped while the
        // list is about to be replaced or extended.
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setEnableFooterFollowWhenNoMoreData(false);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setEnableScrollContentWhenRefreshed(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // More pages exist only while the reported total exceeds the rows shown: a total
                // of 25 with 20 rows loaded requests pageIndex + 1, while 25 of 25, or no page
                // yet, ends load-more.
                if (page != null && page.getTotalRecordCount() > listAdapter.getData().size()) {
                    mvpPresenter.getList(page.getPageIndex() + 1);
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mvpPresenter.getList(1);
            }
        });
        viewBinding.includeLoadRefresh.refresh.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        viewBinding.includeLoadRefresh.refresh.recycler.addItemDecoration(new SpacesItemDecoration() {
            @Override
            public int getSpaceTop(int position, int itemCount) {
                // 15 dp above the first row only, and 10 dp below every row.
                return position == 0 ? SizeUtils.dp2px(15) : 0;
            }

            @Override
            public int getSpaceBottom(int position, int itemCount) {
                return SizeUtils.dp2px(10);
            }
        });
        listAdapter = new RecyclerCommonAdapter<ProgramRecordInfo>(mContext,R.layout.item_program_record,new ArrayList<>()) {
            @SuppressLint("DefaultLocale")
            @Override
            protected void convert(RecyclerViewHolder holder, ProgramRecordInfo item, int position) {
                holder.setText(R.id.tv_item_car, String.format("%s",item.getCarName()+" "+item.getCarDate()));
                // Money is shown with two decimals after the yen sign, so 12.5 displays as ¥12.50.
                holder.setText(R.id.tv_item_price,String.format("%s¥%.2f",getStringSource(R.string.data_item_price),item.getMoney()));
                holder.setText(R.id.tv_item_time,String.format("%s%s",getStringSource(R.string.data_item_time),item.getCodingTime()));
                holder.setOnClickListener(R.id.rtvGoProgram, new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        // The car id is read from the adapter data at the bound position; the
                        // presenter answers through onGetCarInfoSuccess or onGerCarInfoFailure.
                        mvpPresenter.getCarInfo(listAdapter.getData().get(position).getCarId());
                    }
                });
            }
        };
        viewBinding.includeLoadRefresh.refresh.recycler.setAdapter(listAdapter);
        // The initial load must follow setAdapter, because the success callback writes into
        // listAdapter.
        mvpPresenter.getList(1);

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

    @Override
    protected ProgramRecordPresenter createPresenter() {
        return new ProgramRecordPresenter(this);
    }

    @Override
    public void onGetListSuccess(BaseModel<BasePage<ProgramRecordInfo>> basePageBaseModel) {
        // Kept so load-more can compute the next page index and compare the total against the
        // loaded rows.
        page=basePageBaseModel.getData();
        // Leaves the loading, empty or error view the first time data arrives.
        if (loadingLayout.getStatus()!=LoadingLayout.SUCCESS){
            loadingLayout.setStatus(LoadingLayout.SUCCESS);
        }
        // Pull-to-refresh replaces all rows with page 1.
        if (refreshLayout.getState()== RefreshState.Refreshing){
            refreshLayout.finishRefresh();
            listAdapter.getData().clear();
            listAdapter.getData().addAll(page.getItems());
            listAdapter.notifyDataSetChanged();
            return;
        }

        // Load-more appends rows, then stops paging once the total is reached: 20 shown plus 5 new
        // against a total of 25 gives 25 and ends paging.
        if (refreshLayout.getState()==RefreshState.Loading){
            listAdapter.getData().addAll(page.getItems());
            listAdapter.notifyDataSetChanged();
            if (page.getTotalRecordCount()<=listAdapter.getData().size()){
                refreshLayout.finishLoadMoreWithNoMoreData();
            }else{
                refreshLayout.finishLoadMore(true);
            }
            return;
        }
        // Neither refreshing nor loading more, as on the first load, a reload or a date change, so
        // the result is treated as a fresh first page.
        refreshLayout.finishRefresh();
        listAdapter.getData().clear();
        listAdapter.getData().addAll(page.getItems());
        listAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetListFailure(BaseModel<Object> failure) {
        // A loading status means no list is on screen yet, so the whole layout shows the server
        // message. Result code -800 gives the empty view; any other code gives the error view.
        if (loadingLayout.isLoading()){
            if (-800 ==failure.getResultCode()){
                loadingLayout.showEmptyStatus();
                loadingLayout.setEmptyText(failure.getResultInfo());
            }else{
                loadingLayout.showErrorStatus();
                loadingLayout.setErrorText(failure.getResultInfo());
            }
        }else{
            // Code -800 during a refresh clears any existing rows and shows the empty view. During
            // load-more it only ends paging.
            if (-800 ==failure.getResultCode()){
                if (refreshLayout.getState()== RefreshState.Refreshing) {
                    refreshLayout.finishRefresh(true);
                    if (listAdapter.getData().size()>0){
                        listAdapter.getData().clear();
                        listAdapter.notifyDataSetChanged();
                        loadingLayout.showEmptyStatus();
                        loadingLayout.setEmptyText(failure.getResultInfo());
                    }
                    return;
                }
                if (refreshLayout.getState()==RefreshState.Loading)
                    refreshLayout.finishLoadMoreWithNoMoreData();
            }else{
                // Any other failure ends the running gesture as failed. With no rows, the error
                // view replaces the list; otherwise a toast keeps the existing rows visible.
                if (refreshLayout.getState()== RefreshState.Refreshing)
                    refreshLayout.finishRefresh(false);
                if (refreshLayout.getState()==RefreshState.Loading)
                    refreshLayout.finishLoadMore(false);
                if (listAdapter.getData().size()<=0){
                    loadingLayout.setStatus(LoadingLayout.ERROR);
                    loadingLayout.setErrorText(failure.getResultInfo());
                }else{
                    showToast(failure.getResultInfo());
                }
            }
        }
    }

    @Override
    public String getCatId() {
        // Never null: a missing carId extra is returned as an empty string.
        return carId==null?"":carId;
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
    public void onGetCarInfoSuccess(BaseModel<CarAllYearEntity> entity) {
        // The car data goes to ProgrammingActivity as a Serializable extra under carData.
        startActivity(ProgrammingActivity.class,new BundleBuilder().putSerializable("carData", entity.getData()).create());
    }

    @Override
    public void onGerCarInfoFailure(BaseModel<Object> failure) {
        // Result code -800 shows a fixed message; other codes show the server text.
        if (failure.getResultCode()==-800){
            showToast(R.string.pur_record_car_no);
        }else{
            showToast(failure.getResultInfo());
        }
    }

    /**
     * 结束时间选择
     */
    private void showEndTimeDialog(){
        new DateDialog.Builder(this)
                .setTitle(getString(R.string.data_jsrq))
                // 确定按钮
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                .setListener(new DateDialog.OnListener() {
                    @Override
                    public void onSelected(BaseDialog dialog, int year, int month, int day) {
                        // The end date depends on the start date, so the choice is rejected while
                        // no start date is set.
                        if (startTime==0){
                            showToast(R.string.data_xzksrq);
                            return;
                        }
                        // getInstance keeps the current time of day, so the timestamp is the
                        // picked day at the current clock time. The dialog's month is 1-based,
                        // hence month - 1: 3 becomes Calendar.MONTH 2.
                        Calendar calendar=Calendar.getInstance();
                        calendar.set(Calendar.YEAR,year);
                        calendar.set(Calendar.MONTH,month-1);
                        calendar.set(Calendar.DAY_OF_MONTH,day);
                        Timber.e("结束时间戳：%s",calendar.getTimeInMillis());
                        // An end before the start is rejected with a toast. Both timestamps carry
                        // the time of day at which they were picked, so choosing the same day for
                        // both normally passes.
                        if (startTime<=calendar.getTimeInMillis()){
                            endTime=calendar.getTimeInMillis();
                            viewBinding.rtvEndTime.setText(year+"-"+month+"-"+day);
                            // Putting the layout back into loading makes this request behave like
                            // a first load in both the success and the failure callback.
                            loadingLayout.setStatus(LoadingLayout.LOADING);
                            mvpPresenter.getList(1);
                        }else{
                            showToast(R.string.data_rq_hint);
                        }
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        DateDialogListenerHelper.attachListener(this,dialog);
                    }
                })
                .show();
    }
    /**
     * 开始时间选择
     */
    private void showStartTimeDialog(){
        new DateDialog.Builder(this)
                .setTitle(getString(R.string.data_ksrq))
                // 确定按钮
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                .setListener(new DateDialog.OnListener() {
                    @Override
                    public void onSelected(BaseDialog dialog, int year, int month, int day) {
                        // Picking a start only updates state; the list is reloaded once a valid
                        // end date is chosen.
                        viewBinding.rtvStatTime.setText(year+"-"+month+"-"+day);
                        Calendar calendar=Calendar.getInstance();
                        calendar.set(Calendar.YEAR,year);
                        calendar.set(Calendar.MONTH,month-1);
                        calendar.set(Calendar.DAY_OF_MONTH,day);
                        startTime=calendar.getTimeInMillis();
                        // A new start invalidates any previous end, which is cleared so it must be
                        // picked again and checked against the new start.
                        if (endTime!=0){
                            endTime=0;
                            viewBinding.rtvEndTime.setText(R.string.data_end_tiem);
                        }
                        Timber.e("开始时间戳：%s",calendar.getTimeInMillis());
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        DateDialogListenerHelper.attachListener(this,dialog);
                    }
                })
                .show();
    }
}
