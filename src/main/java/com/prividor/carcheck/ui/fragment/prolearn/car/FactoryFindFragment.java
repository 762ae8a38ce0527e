/*
 * Shows a paged, searchable list of car models from the presenter, alongside a history of
 * previously opened models kept in a local Realm store. The presenter reads the search key through
 * getKey and reports back through onGetListSuccess, onGetListFailure, onGetHistoryListSuccess and
 * the car-info callbacks. The current SmartRefreshLayout state decides whether a page replaces the
 * list or is appended to it. Each edit to the search box queries Realm directly and shows
 * highlighted matches, while an empty box asks the presenter for history. Tapping a car either
 * shows a dialog chosen from the stored user and auth info, or records the car in history and
 * opens ProgrammingActivity.
 */
package com.prividor.carcheck.ui.fragment.prolearn.car;

import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.prividor.carcheck.LogInfoUtils;
import com.prividor.carcheck.R;
import com.prividor.carcheck.databinding.FragmentFactoryFindBinding;
import com.prividor.carcheck.dialog.CommonMessagePopup;
import com.prividor.carcheck.dialog.MessageDialog;
import com.prividor.carcheck.entity.CarAllYearEntity;
import com.prividor.carcheck.entity.realm.HistoryFactoryEntity;
import com.prividor.carcheck.event.ChangeMainTabEvent;
import com.prividor.carcheck.hjqbase.BaseDialog;
import com.prividor.carcheck.mvp.program.car.FactoryFindCovenant;
import com.prividor.carcheck.mvp.program.car.FactoryFindPresenter;
import com.prividor.carcheck.ui.activity.program.ProgrammingActivity;
import com.prividor.carcheck.utils.BundleBuilder;
import com.prividor.carcheck.utils.TextHighLight;
import com.lxj.xpopup.XPopup;
import com.belratro.common.adapter.RecyclerCommonAdapter;
import com.belratro.common.adapter.RecyclerViewHolder;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseMvpLazyLoadFragment;
import com.belratro.common.base.BasePage;
import com.belratro.common.customer.SpacesItemDecoration;
import com.belratro.common.entity.AuthInfo;
import com.belratro.common.entity.UserInfo;
import com.belratro.common.listener.NoDoubleClickListener;
import com.belratro.common.utils.SerializableSpTools;
import com.belratro.common.utils.SystemConfigUtil;
import com.belratro.common.widget.LoadingLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.text.ValueHelper;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class FactoryFindFragment extends BaseMvpLazyLoadFragment<FragmentFactoryFindBinding, FactoryFindPresenter> implements FactoryFindCovenant.MvpView {

    private LoadingLayout loadingLayout;
    private SmartRefreshLayout refreshLayout;
    /**
     * Last page returned by the presenter. onLoadMore uses it to pick the next page index and to
     * tell whether more records remain. It stays null until the first successful load.
     */
    private BasePage<CarAllYearEntity> page;
    private RecyclerCommonAdapter<CarAllYearEntity> listAdapter;
    private RecyclerCommonAdapter<HistoryFactoryEntity> historyAdapter;
    private RecyclerCommonAdapter<HistoryFactoryEntity> historyResultAdapter;
    /**
     * Position of the highlighted row in the main list, with -1 for none. It is stored by
     * position, so after a reload the highlight stays on the same index even when the data there
     * has changed.
     */
    private int currentIndex = -1;
    private int currentRecordIndex = -1;
    /**
     * Key handed to the presenter through getKey. It is updated only by the keyboard search action
     * and the clear button, not on each keystroke, so typing alone does not change the server
     * query.
     */
    private String serchKey;

    @Override
    protected FactoryFindPresenter createPresenter() {
        return new FactoryFindPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        loadingLayout = viewBinding.includeLoadRefresh.loadingLayout;
        refreshLayout = viewBinding.includeLoadRefresh.refresh.refreshLayout;

        // The first request goes out in lazyLoad, so the loading state is shown up front. A reload
        // from the error or empty view always restarts at page 1.
        loadingLayout.setStatus(LoadingLayout.LOADING);
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int status) {
                loadingLayout.setStatus(LoadingLayout.LOADING);
                mvpPresenter.getList(1);
            }
        });

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        // Content is disabled while a refresh or load-more is running, so rows cannot be tapped
        // while their positions are about to change.
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setEnableFooterFollowWhenNoMoreData(false);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setEnableScrollContentWhenRefreshed(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // More pages exist only while the total record count exceeds the rows already
                // held. For example, a total of 25 with 20 loaded requests pageIndex + 1, while 25
                // of 25 ends with no more data. A null page, before any success, also ends
                // load-more.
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
            public int getSpaceBottom(int position, int itemCount) {
                return SizeUtils.dp2px(1);
            }

            @Override
            public int getSpaceTop(int position, int itemCount) {
                // Every row gets 1dp below it, and only the first row gets an extra 2dp on top.
                return position == 0 ? SizeUtils.dp2px(2) : 0;
            }
        });
        viewBinding.includeLoadRefresh.refresh.recycler.setAdapter(
                listAdapter = new RecyclerCommonAdapter<CarAllYearEntity>(mContext, R.layout.item_car_vin_oe_serch, new ArrayList<CarAllYearEntity>()) {
                    @Override
                    protected void convert(RecyclerViewHolder holder, CarAllYearEntity item, int position) {
                        holder.setText(R.id.rtv_item_brand, item.getSeriesName());
                        // Rows are rebound on notifyDataSetChanged, and a row is painted in the
                        // app color only when its position equals currentIndex.
                        holder.setTextColor(R.id.rtv_item_brand, ContextCompat.getColor(mContext, currentIndex == position ? R.color.colorAppNormal : R.color.color333333));
                        holder.setText(R.id.rtv_item_type, item.getName());
                        holder.setTextColor(R.id.rtv_item_type, ContextCompat.getColor(mContext, currentIndex == position ? R.color.colorAppNormal : R.color.color333333));
                        // The three year fields are joined directly, with no separator. The click
                        // handler builds the same string as the history "text" key, so both
                        // formats must stay identical for the duplicate check to match.
                        holder.setText(R.id.rtv_item_year, String.format("%s%s%s", item.getFactoryDate(), item.getYearTo(), item.getAdditional()));
                        holder.setTextColor(R.id.rtv_item_year, ContextCompat.getColor(mContext, currentIndex != position ? R.color.color333333 : R.color.colorAppNormal));
                    }
                });
        // Every row is rebound so that the old highlight is cleared and the new one is drawn.
        listAdapter.setOnItemClickListener((itemView, holder, position) -> {
            currentIndex = position;
            listAdapter.notifyDataSetChanged();

            // Branches are tested in order and only the first match runs. User type 6 with a car
            // id that differs from the item's pid gets the bind dialog. Types 2 to 5 with exam 2
            // get the exam dialog. Items with sensor 2 get the method popup. Every other case
            // records history and opens the programming screen.
            UserInfo userInfo = SerializableSpTools.getUserInfo();
            AuthInfo authInfo = SerializableSpTools.getAuthInfo();
            if (userInfo.getUsertypeSel() == 6 && !StringUtils.equals(userInfo.getCarId(), listAdapter.getData().get(position).getPid())) {
                gotoMyCar();
                Timber.v(ValueHelper.newBuilderFrom("车主绑定ID：").append(userInfo.getCarId()).append("  选择的车辆ID：").append(listAdapter.getData().get(position).getPid()).toString());
            } else if (userInfo.getUsertypeSel() > 1 && userInfo.getUsertypeSel() < 6 && authInfo.getExam() == 2) {
                gotoExam();
            } else if (listAdapter.getData().get(position).getSensor() == 2) {
                // Any language string containing "zh" selects getMethods, and every other language
                // selects getMethodsEn.
                showIndirectTypeDialog(SystemConfigUtil.getLanguage().contains("zh") ? listAdapter.getData().get(position).getMethods() : listAdapter.getData().get(position).getMethodsEn());
            } else {
                // A history record matching seriesName, name and the joined year text is looked up
                // first. addHistortFactoryList is called only when no such record exists, so
                // repeated taps on the same car do not add it again.
                Realm realm = Realm.getDefaultInstance();
                HistoryFactoryEntity entity = realm.where(HistoryFactoryEntity.class).equalTo("seriesName", listAdapter.getData().get(position).getSeriesName()).equalTo("name", listAdapter.getData().get(position).getName()).equalTo("text", String.format("%s%s%s", listAdapter.getData().get(position).getFactoryDate(), listAdapter.getData().get(position).getYearTo(), listAdapter.getData().get(position).getAdditional())).findFirst();
                if (entity == null) {
                    LogInfoUtils.addHistortFactoryList(listAdapter.getData().get(position).getPid(), listAdapter.getData().get(position).getSeriesName(), listAdapter.getData().get(position).getName(), String.format("%s%s%s", listAdapter.getData().get(position).getFactoryDate(), listAdapter.getData().get(position).getYearTo(), listAdapter.getData().get(position).getAdditional()));
                }
                // The Realm instance opened above is closed before the activity starts, so each
                // click opens and releases its own instance.
                realm.close();
                // The list item itself is passed as Serializable under "carData", the same key
                // that onGetCarInfoSuccess uses.
                startActivity(ProgrammingActivity.class, new BundleBuilder().putSerializable("carData", listAdapter.getData().get(position)).create());
            }
        });

        // The history list reuses the main row layout but adds no spacing decoration.
        viewBinding.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        viewBinding.recycler.setAdapter(
                historyAdapter = new RecyclerCommonAdapter<HistoryFactoryEntity>(mContext, R.layout.item_car_vin_oe_serch, new ArrayList<HistoryFactoryEntity>()) {
                    @Override
                    protected void convert(RecyclerViewHolder holder, HistoryFactoryEntity item, int position) {
                        holder.setText(R.id.rtv_item_brand, item.getSeriesName());
                        holder.setTextColor(R.id.rtv_item_brand, ContextCompat.getColor(mContext, currentRecordIndex == position ? R.color.colorAppNormal : R.color.color333333));
                        holder.setText(R.id.rtv_item_type, item.getName());
                        holder.setTextColor(R.id.rtv_item_type, ContextCompat.getColor(mContext, currentRecordIndex == position ? R.color.colorAppNormal : R.color.color333333));
                        holder.setText(R.id.rtv_item_year, item.getText());
                        holder.setTextColor(R.id.rtv_item_year, ContextCompat.getColor(mContext, currentRecordIndex != position ? R.color.color333333 : R.color.colorAppNormal));
                    }
                });
        // A history tap does not open the stored data directly. It asks the presenter for the car
        // by carId, and the outcome arrives in onGetCarInfoSuccess or onGerCarInfoFailure.
        historyAdapter.setOnItemClickListener((itemView, holder, position) -> {
            currentRecordIndex = position;
            historyAdapter.notifyDataSetChanged();
            mvpPresenter.getCarInfo(historyAdapter.getData().get(position).getCarId());
        });


        viewBinding.recyclerResult.setLayoutManager(new LinearLayoutManager(mContext));
        viewBinding.recyclerResult.addItemDecoration(new SpacesItemDecoration() {
            @Override
            public int getSpaceBottom(int position, int itemCount) {
                return SizeUtils.dp2px(5);
            }

            @Override
            public int getSpaceTop(int position, int itemCount) {
                return position == 0 ? SizeUtils.dp2px(16) : 0;
            }
        });
        viewBinding.recyclerResult.setAdapter(
                historyResultAdapter = new RecyclerCommonAdapter<HistoryFactoryEntity>(mContext, R.layout.item_history_result, new ArrayList<HistoryFactoryEntity>()) {
                    @Override
                    protected void convert(RecyclerViewHolder holder, HistoryFactoryEntity item, int position) {
                        // The search text is read at bind time, so the highlighted part follows
                        // whatever is in the box when the rows are rebound.
                        String cControlVal = ValueHelper.getTrimmedText(viewBinding.etSearch);
                        SpannableStringBuilder keyword = TextHighLight.matcherSearchContent(item.getSeriesName(), new String[]{cControlVal});
                        SpannableStringBuilder itemName = TextHighLight.matcherSearchContent(item.getName(), new String[]{cControlVal});
                        SpannableStringBuilder itemFound = TextHighLight.matcherSearchContent(item.getText(), new String[]{cControlVal});
                        holder.setText(R.id.rtv_item_brand, keyword);
                        holder.setText(R.id.rtv_item_type, itemName);
                        holder.setText(R.id.rtv_item_year, itemFound);
                    }
                });
        // Result rows open cars the same way history rows do, through a fresh getCarInfo request,
        // but without any highlight state.
        historyResultAdapter.setOnItemClickListener((itemView, holder, position) -> {
            mvpPresenter.getCarInfo(historyResultAdapter.getData().get(position).getCarId());
        });

        // Both branches reload page 1. Blank text sets the key to "", so the unfiltered list is
        // requested. Returning true consumes only the search action; other IME actions fall
        // through with false.
        viewBinding.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (!ValueHelper.isTextBlank(viewBinding.etSearch)) {
                    serchKey = viewBinding.etSearch.getText().toString();
                    loadingLayout.setStatus(LoadingLayout.LOADING);
                    mvpPresenter.getList(1);
                } else {
                    serchKey = "";
                    loadingLayout.setStatus(LoadingLayout.LOADING);
                    mvpPresenter.getList(1);
                }
                KeyboardUtils.hideSoftInput(mContext);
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
                // The clear icon is shown only while the box holds at least one character.
                if (s.length() > 0) {
                    viewBinding.ivClear.setVisibility(View.VISIBLE);
                } else {
                    viewBinding.ivClear.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This runs after every edit. Non-blank trimmed text is matched against
                // seriesName, name or text with OR, so typing "A" lists any record whose series,
                // name or year text contains "A".
                if (!StringUtils.isEmpty(viewBinding.etSearch.getText().toString().trim())) {
                    Realm realm = Realm.getDefaultInstance();
                    RealmResults<HistoryFactoryEntity> entities = realm.where(HistoryFactoryEntity.class).contains("seriesName", viewBinding.etSearch.getText().toString().trim()).or().contains("name", viewBinding.etSearch.getText().toString().trim()).or().contains("text", viewBinding.etSearch.getText().toString().trim()).findAll();
                    if (entities != null && entities.size() > 0) {
                        // When local matches exist, the history panel is hidden and emptied so
                        // that only the result list is visible.
                        viewBinding.clHistoryPanel.setVisibility(View.GONE);
                        historyAdapter.getData().clear();
                        historyAdapter.notifyDataSetChanged();

                        viewBinding.recyclerResult.setVisibility(View.VISIBLE);
                        historyResultAdapter.getData().clear();
                        // copyFromRealm detaches the records, because the adapter keeps them after
                        // realm.close below. Managed objects from a closed Realm can no longer be
                        // read.
                        historyResultAdapter.getData().addAll(realm.copyFromRealm(entities));
                        historyResultAdapter.notifyDataSetChanged();
                    } else {
                        viewBinding.recyclerResult.setVisibility(View.GONE);
                        historyResultAdapter.getData().clear();
                        historyResultAdapter.notifyDataSetChanged();
                    }
                    realm.close();
                } else {
                    viewBinding.recyclerResult.setVisibility(View.GONE);
                    historyResultAdapter.getData().clear();
                    historyResultAdapter.notifyDataSetChanged();
                    mvpPresenter.getHistory(0);
                }
            }
        });
        viewBinding.ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text also fires afterTextChanged, which reloads the history. The
                // list is then requested again from page 1 with an empty key.
                viewBinding.etSearch.setText("");
                serchKey = "";
                loadingLayout.setStatus(LoadingLayout.LOADING);
                mvpPresenter.getList(1);
            }
        });
        // NoDoubleClickListener filters repeated taps. The count check skips the transaction when
        // the store is already empty. After deletion the history is fetched again so that the
        // panel reflects the change.
        viewBinding.ivDelete.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                Realm realm = Realm.getDefaultInstance();
                if (realm.where(HistoryFactoryEntity.class).count() > 0) {
                    RealmResults<HistoryFactoryEntity> results = realm.where(HistoryFactoryEntity.class).findAll();
                    realm.executeTransaction(new RealmDeleteAllTransaction(results));
                    mvpPresenter.getHistory(0);
                }
                realm.close();
            }
        });

        // isPrepared is set only after every view and listener is wired. The direct lazyLoad call
        // covers a fragment that is already visible when its views are created.
        isPrepared = true;
        lazyLoad();
    }


    @Override
    protected void lazyLoad() {
        // Loading happens once, and only when the fragment is visible and prepared. mHasLoadedOnce
        // is set only in onGetListSuccess, so after a failure the next visibility change tries
        // again.
        if (!isVisible || !isPrepared || mHasLoadedOnce) {
            return;
        }
        loadingLayout.setStatus(LoadingLayout.LOADING);
        mvpPresenter.getList(1);
    }

    @Override
    public String getKey() {
        // Before any search, serchKey is null, so this returns "" and the presenter never receives
        // null.
        return serchKey == null ? "" : serchKey;
    }

    @Override
    public void onGetListSuccess(BaseModel<BasePage<CarAllYearEntity>> responseBasePageCarYearEntity) {
        // A refresh replaces the rows, a load-more appends to them, and any other state, such as
        // the first load, a search or a reload, also replaces them. For example, with 40 rows held
        // and a total of 45, appending 5 gives 45 ≤ 45, so load-more is closed with no more data.
        page = responseBasePageCarYearEntity.getData();
        mHasLoadedOnce = true;
        // The status is switched only when it is still loading, so a successful pull-to-refresh
        // does not touch the loading layout.
        if (loadingLayout.isLoading()) {
            loadingLayout.setStatus(LoadingLayout.SUCCESS);
        }
        if (refreshLayout.getState() == RefreshState.Refreshing) {
            refreshLayout.finishRefresh();
            listAdapter.getData().clear();
            listAdapter.getData().addAll(page.getItems());
            listAdapter.notifyDataSetChanged();
        } else {
            if (refreshLayout.getState() == RefreshState.Loading) {
                listAdapter.getData().addAll(page.getItems());
                listAdapter.notifyDataSetChanged();
                if (page.getTotalRecordCount() <= listAdapter.getData().size()) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.finishLoadMore(true);
                }
            } else {
                refreshLayout.finishRefresh();
                listAdapter.getData().clear();
                listAdapter.getData().addAll(page.getItems());
                listAdapter.notifyDataSetChanged();
            }
        }
        // Every successful load hides both the history panel and the local result list, leaving
        // only the server list on screen.
        viewBinding.clHistoryPanel.setVisibility(View.GONE);
        historyAdapter.getData().clear();
        historyAdapter.notifyDataSetChanged();

        viewBinding.recyclerResult.setVisibility(View.GONE);
        historyResultAdapter.getData().clear();
        historyResultAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGerCarInfoFailure(BaseModel<Object> obj) {
        // Code -800 shows a fixed string resource, and any other code shows the server's own
        // message.
        if (obj.getResultCode() == -800) {
            showToast(R.string.pur_record_car_no);
        } else {
            showToast(obj.getResultInfo());
        }
    }

    @Override
    public void onGetCarInfoSuccess(BaseModel<CarAllYearEntity> carAllYearEntityModel) {
        // The entity returned by the server is passed under the same "carData" key that the list
        // click uses.
        startActivity(ProgrammingActivity.class, new BundleBuilder()
                .putSerializable("carData", carAllYearEntityModel.getData()).create());
    }

    @Override
    public void onGetHistoryListSuccess(int resultCode, int pageIndex, long totalRecords, List<HistoryFactoryEntity> entities) {
        // A total of zero or less hides the panel and ignores entities. Otherwise the rows are
        // replaced in full, never appended.
        if (totalRecords <= 0) {
            viewBinding.clHistoryPanel.setVisibility(View.GONE);
            historyAdapter.getData().clear();
        } else {
            viewBinding.clHistoryPanel.setVisibility(View.VISIBLE);
            historyAdapter.getData().clear();
            historyAdapter.getData().addAll(entities);
        }
        historyAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetListFailure(BaseModel<Object> obj) {
        // Code -800 is handled as an empty result. During a refresh the list is cleared, the
        // history is requested and the empty view shows the server text. During load-more, paging
        // simply ends. In any other state it follows the refresh path without clearing rows.
        if (-800 == obj.getResultCode()) {
            if (refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh(true);
                if (listAdapter.getData().size() > 0) {
                    listAdapter.getData().clear();
                    listAdapter.notifyDataSetChanged();
                }
                mvpPresenter.getHistory(0);
                viewBinding.recyclerResult.setVisibility(View.GONE);
                historyResultAdapter.getData().clear();
                historyResultAdapter.notifyDataSetChanged();
                loadingLayout.setStatus(LoadingLayout.EMPTY);
                loadingLayout.setEmptyText(obj.getResultInfo());
            } else if (refreshLayout.isLoading()) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                mvpPresenter.getHistory(0);
                viewBinding.recyclerResult.setVisibility(View.GONE);
                historyResultAdapter.getData().clear();
                historyResultAdapter.notifyDataSetChanged();
                loadingLayout.setStatus(LoadingLayout.EMPTY);
                loadingLayout.setEmptyText(obj.getResultInfo());
            }
        } else {
            // For other codes both indicators are finished as failed. The error view appears only
            // when no rows are held; otherwise a toast keeps the existing rows visible.
            if (refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh(false);
            }
            if (refreshLayout.isLoading()) {
                refreshLayout.finishLoadMore(false);
            }
            if (listAdapter.getData().size() <= 0) {
                loadingLayout.setStatus(LoadingLayout.ERROR);
                loadingLayout.setErrorText(obj.getResultInfo());
            } else {
                showToast(obj.getResultInfo());
            }
        }
    }

    /**
     * The dialog cannot be dismissed by tapping outside it. Confirming is handled by
     * FactoryFindConfirmListener, which receives this fragment.
     */
    private void gotoExam() {
        new MessageDialog.Builder(mContext)
                .setTitle(getString(R.string.common_hint2))
                .setMessage(getStringSource(R.string.car_exam_success_hint))
                .setConfirm(getString(R.string.car_popup_goto_exam))
                .setCancel(getString(R.string.common_cancel))
                .setCancelable(false)
                .setListener(new FactoryFindConfirmListener(this)).show();
    }

    /**
     * This has the same non-cancelable form as gotoExam, but it uses the bind prompt and
     * FactoryFindGoToMyCarListener.
     */
    private void gotoMyCar() {
        new MessageDialog.Builder(mContext)
                .setTitle(getString(R.string.common_hint2))
                .setMessage(getStringSource(R.string.car_owner_hint))
                .setConfirm(getString(R.string.car_popup_goto_bind))
                .setCancel(getString(R.string.common_cancel))
                .setCancelable(false)
                .setListener(new FactoryFindGoToMyCarListener(this)).show();
    }

    /**
     * The methods text comes from the tapped item, in the language chosen by the click handler.
     */
    private void showIndirectTypeDialog(String methods) {
        ValueHelper.configurePopup(new XPopup.Builder(mContext), false, false, true)
                .asCustom(new CommonMessagePopup(mContext, getString(R.string.car_choose_indirect_title), methods))
                .show();
    }

    /**
     * This is public so that the dialog listeners can call it. It leaves this screen through
     * onBackPressed and then posts ChangeMainTabEvent(1) on the default EventBus.
     */
    public void returnToMainTab(BaseDialog dialog) {
        mContext.onBackPressed();
        EventBus.getDefault().post(new ChangeMainTabEvent(1));
    }
}
