/*
 * Lists the user's identity applications and their review results as a paged, searchable list with
 * pull-to-refresh and load-more. Every query goes through the presenter's getList(page). Results
 * come back to onGetListSuccess or onGetListFailure, which use the refresh layout's state to
 * decide whether to append a further page or replace the list. The last response page is kept in
 * page, and load-more compares its total record count with the rows already held. The search box
 * sets searchKey, which is exposed through getKey, and each new search or clear restarts from page
 * 1.
 */
package com.prividor.carcheck.ui.activity.mine.identity.audit;

import app.text.ValueHelper;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.KeyboardUtils;
import com.prividor.carcheck.R;
import com.prividor.carcheck.databinding.ActivityAuditRecordBinding;
import com.prividor.carcheck.entity.AuditRecordInfo;
import com.prividor.carcheck.mvp.mine.identity.audit.AuditRecordCovenant;
import com.prividor.carcheck.mvp.mine.identity.audit.AuditRecordPresenter;
import com.prividor.carcheck.ui.activity.mine.identity.ChooseIdentityActivity;
import com.prividor.carcheck.utils.BundleBuilder;
import com.belratro.common.adapter.RecyclerCommonAdapter;
import com.belratro.common.adapter.RecyclerViewHolder;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseMvpActivity;
import com.belratro.common.base.BasePage;
import com.belratro.common.listener.NoDoubleClickListener;
import com.belratro.common.widget.LoadingLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

/**
 * 审核记录：我提交的身份入驻申请及审核结果
 */
public class AuditRecordActivity extends BaseMvpActivity<ActivityAuditRecordBinding, AuditRecordPresenter> implements AuditRecordCovenant.MvpView {

    private LoadingLayout loadingLayout;
    private SmartRefreshLayout refreshLayout;
    private RecyclerCommonAdapter<AuditRecordInfo> listAdapter;
    /**
     * Holds the last page returned by the server. It stays null until the first success, and
     * load-more treats null as no further data.
     */
    private BasePage<AuditRecordInfo> page;
    private String searchKey;

    @Override
    protected void setTitleBar() {
        titleBar.setTitleMainText(R.string.audit_list_title);
    }

    @Override
    public String getKey() {
        // Never returns null, so a search key that has not been set yet is passed on as an empty
        // string.
        return searchKey == null ? "" : searchKey;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        loadingLayout = viewBinding.includeLoadRefresh.loadingLayout;
        refreshLayout = viewBinding.includeLoadRefresh.refresh.refreshLayout;
        loadingLayout.showLoadingStatus();
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setEnableFooterFollowWhenNoMoreData(false);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        // Retrying from the error or empty page shows loading again and reloads from page 1.
        loadingLayout.setOnReloadListener((v, status) -> {
            loadingLayout.setStatus(LoadingLayout.LOADING);
            mvpPresenter.getList(1);
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With no page yet, or when every record is already shown, load-more ends with the
                // no-more-data footer; otherwise the next page is requested. Example: with 25
                // records in total, 20 loaded and pageIndex 2, page 3 is fetched.
                if (page == null || page.getTotalRecordCount() <= listAdapter.getData().size()) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    mvpPresenter.getList(page.getPageIndex() + 1);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mvpPresenter.getList(1);
            }
        });
        viewBinding.includeLoadRefresh.refresh.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        listAdapter = new RecyclerCommonAdapter<AuditRecordInfo>(mContext, R.layout.item_audit_record, new ArrayList<>()) {
            @Override
            protected void convert(RecyclerViewHolder holder, AuditRecordInfo item, int position) {
                holder.setText(R.id.tvItemName, getUserTypeName(item.getType()));
                holder.setText(R.id.tvItemTime, item.getCreateTime());
                String auditState;
                int stateColor;
                // States 1 and 2 each get their own label and colour. Any other value, not just 3,
                // falls into the third label in red.
                if (item.getState() == 1) {
                    auditState = getStringSource(R.string.audit_tag1);
                    stateColor = Color.parseColor("#FF9800");
                } else if (item.getState() == 2) {
                    auditState = getStringSource(R.string.audit_tag2);
                    stateColor = Color.parseColor("#5C8934");
                } else {
                    auditState = getStringSource(R.string.audit_tag3);
                    stateColor = Color.parseColor("#E94141");
                }
                holder.setText(R.id.tvItemStatus, auditState);
                holder.setTextColor(R.id.tvItemStatus, stateColor);
                //驳回原因
                holder.setVisible(R.id.tvItemReason, item.getState() == 3);
                // The reason is bound for every row but shows only for state 3, because the line
                // above hides it for all other states.
                holder.setText(R.id.tvItemReason, item.getReason());
            }
        };
        listAdapter.setOnItemClickListener((view, holder, position) -> {
            // Opens the detail screen with the row's storeId, type and state under those keys.
            AuditRecordInfo item = listAdapter.getData().get(position);
            startActivity(AuditDetailsActivity.class, new BundleBuilder()
                    .putString("storeId", item.getStoreId()).putInt("type", item.getType()).putInt("state", item.getState()).create());
        });
        viewBinding.includeLoadRefresh.refresh.recycler.setAdapter(listAdapter);

        viewBinding.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // A blank box counts as no search key, and the list restarts from page 1 with the
                // full loading state. Returning true consumes the search action, while other
                // actions return false and get the default handling.
                searchKey = ValueHelper.isTextBlank(viewBinding.etSearch) ? "" : viewBinding.etSearch.getText().toString();
                loadingLayout.showLoadingStatus();
                mvpPresenter.getList(1);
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
                viewBinding.ivClear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        viewBinding.ivClear.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Emptying the text also hides the clear button through the text watcher. The
                // search key is then reset and the unfiltered list is reloaded from page 1.
                viewBinding.etSearch.setText("");
                searchKey = "";
                loadingLayout.showLoadingStatus();
                mvpPresenter.getList(1);
                KeyboardUtils.hideSoftInput(mContext);
            }
        });

        //重新选择身份
        viewBinding.llSelect.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                startActivity(ChooseIdentityActivity.class);
            }
        });

        mvpPresenter.getList(1);
    }

    /**
     * Maps type codes 1 to 6 to user_type1 through user_type6, and 8 to user_type. Code 7 and any
     * other code give an empty name.
     */
    public String getUserTypeName(int type) {
        return type == 1 ? getStringSource(R.string.user_type1) :
                type == 2 ? getStringSource(R.string.user_type2) :
                        type == 3 ? getStringSource(R.string.user_type3) :
                                type == 4 ? getStringSource(R.string.user_type4) :
                                        type == 5 ? getStringSource(R.string.user_type5) :
                                                type == 6 ? getStringSource(R.string.user_type6) :
                                                        type == 8 ? getStringSource(R.string.user_type) : "";
    }

    @Override
    public void onGetListSuccess(BaseModel<BasePage<AuditRecordInfo>> model) {
        page = model.getData();
        if (loadingLayout.isLoading()) loadingLayout.setStatus(LoadingLayout.SUCCESS);
        // A load-more in progress appends the new items, then either ends with the no-more-data
        // footer or finishes normally. Any other call replaces the list, including the first load,
        // a search and pull-to-refresh. Example: total 45, 40 rows held and 5 more arrive; 45 <=
        // 45, so no further loads are offered.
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

    @Override
    public void onGetListFailure(BaseModel<Object> model) {
        // Result code -800 is handled as an empty result, not an error. During load-more it only
        // ends paging and keeps the rows; otherwise it clears the list and shows the empty page
        // with the server's message.
        if (-800 == model.getResultCode()) {
            if (refreshLayout.isLoading()) {
                refreshLayout.finishLoadMoreWithNoMoreData();
                return;
            }
            refreshLayout.finishRefresh(true);
            listAdapter.getData().clear();
            listAdapter.notifyDataSetChanged();
            loadingLayout.showEmptyStatus();
            loadingLayout.setEmptyText(model.getResultInfo());
        } else {
            // Other failures stop whichever indicator is running as failed. With no rows the error
            // page is shown, and its retry reloads page 1. With rows already visible only a toast
            // appears, so the list is kept.
            if (refreshLayout.isRefreshing()) refreshLayout.finishRefresh(false);
            if (refreshLayout.isLoading()) refreshLayout.finishLoadMore(false);
            if (listAdapter.getData().size() <= 0) {
                loadingLayout.setStatus(LoadingLayout.ERROR);
                loadingLayout.setErrorText(model.getResultInfo());
            } else {
                showToast(model.getResultInfo());
            }
        }
    }

    @Override
    protected AuditRecordPresenter createPresenter() {
        return new AuditRecordPresenter(this);
    }
}
