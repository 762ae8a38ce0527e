/*
 * Shows a paged, pull-to-refresh list of feedback records filtered by a search key and a record
 * state, plus a floating button that opens a customer-service popup. Pages are requested through
 * the presenter's getList, and the results come back through onGetListSuccess or onGetListFailure.
 * Those callbacks update the adapter, the loading layout and the refresh layout, depending on
 * which refresh state is active. The page field keeps the last returned page, so load-more can ask
 * for the next index and detect when every record is present. EventBus events change the key or
 * state, clear the loaded-once flag and rerun lazyLoad, which fetches page 1 only when the
 * fragment is visible and its views are prepared.
 */
package com.prividor.carcheck.ui.fragment.feed;

import android.Manifest;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.aries.ui.view.radius.RadiusTextView;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.prividor.carcheck.R;
import com.prividor.carcheck.databinding.FragmentCommonFeedBinding;
import com.prividor.carcheck.dialog.CustomerServicePopup;
import com.prividor.carcheck.dialog.MessageDialog;
import com.prividor.carcheck.entity.FeedRecordInfo;
import com.prividor.carcheck.event.CommonFeedSearchEvent;
import com.prividor.carcheck.event.FeedRecordTypeEvent;
import com.prividor.carcheck.hjqbase.permissions.PermissionInterceptor;
import com.prividor.carcheck.mvp.mine.CommonFeedPresenter;
import com.prividor.carcheck.mvp.mine.CommonFeeedCovenant;
import com.prividor.carcheck.ui.activity.mine.CaseListActivity;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.XPopup;
import com.belratro.common.adapter.RecyclerCommonAdapter;
import com.belratro.common.adapter.RecyclerViewHolder;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseMvpLazyLoadFragment;
import com.belratro.common.base.BasePage;
import com.belratro.common.customer.SpacesItemDecoration;
import com.belratro.common.listener.NoDoubleClickListener;
import com.belratro.common.utils.SystemConfigUtil;
import com.belratro.common.widget.LoadingLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 常见问题
 */
public class CommonFeedFragment extends BaseMvpLazyLoadFragment<FragmentCommonFeedBinding, CommonFeedPresenter> implements CommonFeeedCovenant.MvpView {
    private LoadingLayout loadingLayout;
    private SmartRefreshLayout refreshLayout;
    private RecyclerCommonAdapter<FeedRecordInfo> listAdapter;
    /**
     * Last page returned by the presenter; onLoadMore reads its index and total count, so it stays
     * null until the first success and is replaced on every success.
     */
    private BasePage<FeedRecordInfo> page;
    /**
     * Set only by CommonFeedSearchEvent; stays null until then, and getKey turns null into an
     * empty string.
     */
    private String serchKey;
    private int state = 1;//反馈记录状态1问题反馈中 2 已回复

    @Override
    protected CommonFeedPresenter createPresenter() {
        return new CommonFeedPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Chooses the floating button image by whether the app language contains zh, otherwise it
        // uses the _en variant.
        if (SystemConfigUtil.getLanguage().contains("zh")) {
            viewBinding.floatLxkf.setImageResource(R.mipmap.ic_feed_lxkf);
        } else {
            viewBinding.floatLxkf.setImageResource(R.mipmap.ic_feed_lxkf_en);
        }
        loadingLayout = viewBinding.includeLoadRefresh.loadingLayout;
        refreshLayout = viewBinding.includeLoadRefresh.refresh.refreshLayout;
        // Retrying from the empty or error view always restarts at page 1, and the result lands in
        // the else branch of onGetListSuccess because no refresh or load-more is running.
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int status) {
                mvpPresenter.getList(1);
            }
        });
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        // Blocking touches on the content during refresh or load-more keeps the user from acting
        // on rows while the adapter list is being replaced or extended.
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setEnableFooterFollowWhenNoMoreData(false);//数据没满不在底部显示结束
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);//数据没满不加载更多
        refreshLayout.setEnableScrollContentWhenRefreshed(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Asks for the next page only while fewer rows are shown than the server total.
                // For example, with a total of 25, 20 rows shown and pageIndex 2, page 3 is
                // requested; with 20 of 20 shown, the footer is closed with no more data. A null
                // page (nothing loaded yet) also ends the load-more.
                if (page != null && page.getTotalRecordCount() > listAdapter.getData().size()) {
                    mvpPresenter.getList(page.getPageIndex() + 1);
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads page 1, and onGetListSuccess replaces the list because
                // the layout state is Refreshing.
                mvpPresenter.getList(1);
            }
        });

        viewBinding.includeLoadRefresh.refresh.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        viewBinding.includeLoadRefresh.refresh.recycler.addItemDecoration(new SpacesItemDecoration() {
            @Override
            public int getSpaceLeft(int position, int totalItem) {
                return SizeUtils.dp2px(10f);
            }

            @Override
            public int getSpaceRight(int position, int totalItem) {
                return SizeUtils.dp2px(10f);
            }

            @Override
            public int getSpaceTop(int position, int totalItem) {
                // Only the first item gets top space, so each gap between items is the 10dp bottom
                // space rather than 20dp.
                return position == 0 ? SizeUtils.dp2px(10f) : 0;
            }

            @Override
            public int getSpaceBottom(int position, int totalItem) {
                return SizeUtils.dp2px(10f);
            }
        });
        viewBinding.includeLoadRefresh.refresh.recycler.setAdapter(listAdapter = new RecyclerCommonAdapter<FeedRecordInfo>(mContext, R.layout.item_common_feed, new ArrayList<>()) {
            @Override
            protected void convert(RecyclerViewHolder holder, FeedRecordInfo info, int position) {
                holder.setText(R.id.tv_item_title, info.getInfo());
                RadiusTextView tv_state = holder.getView(R.id.tv_item_state);
                // State 1 shows the feedrecord_item2 text; any other state shows the
                // feedrecord_item1 text followed by the reply.
                tv_state.setText(info.getState() == 1 ? getStringByResId(R.string.feedrecord_item2) : (getStringByResId(R.string.feedrecord_item1) + info.getReply()));
                tv_state.getDelegate().init();
                holder.setText(R.id.tv_item_time, info.getCreateTime());
            }
        });

        viewBinding.floatLxkf.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                showServicePopup();
            }
        });
        // isPrepared must be set only after every view above is bound, because lazyLoad uses
        // loadingLayout and the presenter right away.
        isPrepared = true;
        lazyLoad();
    }

    private void applycallPhonePermission() {
        // Requests CALL_PHONE through XXPermissions, with an interceptor that carries the usage
        // explanation string.
        XXPermissions.with(mContext).permission(Manifest.permission.CALL_PHONE).interceptor(new PermissionInterceptor(getStringSource(R.string.common_permission_use_call))).request(new OnPermissionCallback() {
            @SuppressLint("MissingPermission")
            @Override
            public void onGranted(List<String> permissions, boolean allGranted) {
                // Dials only when every requested permission was granted; a partial grant does
                // nothing.
                if (allGranted) {
                    PhoneUtils.call("4001234567");
                }
            }

            @Override
            public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                // A plain denial is ignored, so the user can tap again. A permanent denial instead
                // opens a non-cancelable dialog whose listener receives this fragment and the
                // denied permissions.
                if (doNotAskAgain) {
                    new MessageDialog.Builder(mContext)
                            .setTitle(R.string.common_permission_alert)
                            .setMessage(getStringSource(R.string.permissions_phone))
                            .setConfirm(R.string.common_permission_goto)
                            .setCancel(null).setCancelable(false)
                            .setListener(new FeedPermissionListener(CommonFeedFragment.this, permissions)).show();
                }
            }
        });
    }

    private void showServicePopup() {
        // The popup closes neither on back press nor on an outside touch, so it ends only through
        // its own actions, and it is destroyed once dismissed.
        XPopup.Builder builder = new XPopup.Builder(mContext).dismissOnBackPressed(false).dismissOnTouchOutside(false).isDestroyOnDismiss(true).borderRadius(5.0F);
        CustomerServicePopup servicePopup = new CustomerServicePopup(mContext, new CustomerServicePopup.PopupListener() {
            @Override
            public void onConfirm(int type) {
                // Type 1 starts the phone-permission flow, and type 2 opens a WeChat
                // customer-service chat. Any other type opens CaseListActivity.
                if (type == 1) applycallPhonePermission();
                else if (type == 2) {
                    IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
                    // The chat request is sent only when the installed WeChat reports an API level
                    // at or above this threshold; otherwise the tap does nothing.
                    if (api.getWXAppSupportAPI() >= 671090490) {
                        WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
                        req.corpId = "YOUR_CORP_ID"; // 企业ID
                        req.url = "https://work.weixin.qq.com/kfid/YOUR_KFID";      // 客服URL
                        api.sendReq(req);
                    }
                } else startActivity(CaseListActivity.class);
            }
        });
        builder.asCustom(servicePopup).show();
    }


    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void lazyLoad() {
        // Returns early unless the fragment is visible, its views are prepared and no load has
        // succeeded yet. The event handlers clear mHasLoadedOnce so that a load can run again.
        if (!isVisible || !isPrepared || mHasLoadedOnce) {
            return;
        }
        // The loading status shown here is what onGetListFailure checks with isLoading to tell a
        // first-load failure from a refresh or load-more failure.
        loadingLayout.showLoadingStatus();
        mvpPresenter.getList(1);
    }

    @Override
    public void onGetListFailure(BaseModel<Object> model) {
        // While the full-screen loading status is up, a failure replaces it. Result code -800
        // becomes the empty view and any other code becomes the error view, each showing the
        // server message.
        if (loadingLayout.isLoading()) {
            if (-800 == model.getResultCode()) {
                loadingLayout.showEmptyStatus();
                loadingLayout.setEmptyText(model.getResultInfo());
            } else {
                loadingLayout.showErrorStatus();
                loadingLayout.setErrorText(model.getResultInfo());
            }
        } else {
            if (-800 == model.getResultCode()) {
                // For -800 during a refresh, the refresh is finished as successful. The rows are
                // cleared and the empty view shown only if rows existed; an already empty list is
                // left as it is.
                if (refreshLayout.getState() == RefreshState.Refreshing) {
                    refreshLayout.finishRefresh(true);
                    if (listAdapter.getData().size() > 0) {
                        listAdapter.getData().clear();
                        listAdapter.notifyDataSetChanged();
                        loadingLayout.showEmptyStatus();
                        loadingLayout.setEmptyText(model.getResultInfo());
                    }
                } else if (refreshLayout.getState() == RefreshState.Loading) {
                    // For -800 during load-more, the footer is closed as having no more data.
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            } else {
                // For other codes, refresh and load-more are each finished as failed. These are
                // two independent checks, not an if-else.
                if (refreshLayout.getState() == RefreshState.Refreshing) {
                    refreshLayout.finishRefresh(false);
                }
                if (refreshLayout.getState() == RefreshState.Loading) {
                    refreshLayout.finishLoadMore(false);
                }
                // With no rows on screen the error view takes over; with rows present they stay
                // visible and the message is shown as a toast.
                if (listAdapter.getData().size() <= 0) {
                    loadingLayout.setStatus(LoadingLayout.ERROR);
                    loadingLayout.setErrorText(model.getResultInfo());
                } else {
                    showToast(model.getResultInfo());
                }
            }
        }
    }

    @Override
    public void onGetListSuccess(BaseModel<BasePage<FeedRecordInfo>> model) {
        // The page is saved before any branch runs, because onLoadMore later depends on its index
        // and total.
        page = model.getData();
        // Marking the load as done stops lazyLoad from fetching again until an event clears the
        // flag.
        mHasLoadedOnce = true;
        if (loadingLayout.getStatus() != LoadingLayout.SUCCESS) {
            loadingLayout.setStatus(LoadingLayout.SUCCESS);
        }
        // A refresh replaces the list with page 1 items.
        if (refreshLayout.getState() == RefreshState.Refreshing) {
            refreshLayout.finishRefresh();
            listAdapter.getData().clear();
            listAdapter.getData().addAll(page.getItems());
            listAdapter.notifyDataSetChanged();
        } else if (refreshLayout.getState() == RefreshState.Loading) {
            listAdapter.getData().addAll(page.getItems());
            listAdapter.notifyDataSetChanged();
            // Load-more appends the items, then compares the total with the rows now shown. For
            // example, 20 shown plus 5 new against a total of 25 gives 25 <= 25, so the footer
            // ends with no more data; with a total of 30 it finishes normally.
            if (page.getTotalRecordCount() <= listAdapter.getData().size()) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore(true);
            }
        } else {
            // With no refresh or load-more running (first load or reload), the list is replaced as
            // in a refresh.
            refreshLayout.finishRefresh();
            listAdapter.getData().clear();
            listAdapter.getData().addAll(page.getItems());
            listAdapter.notifyDataSetChanged();
        }
    }


    @Subscribe
    public void searchKeyEvent(CommonFeedSearchEvent event) {
        // A new key resets the loaded flag so lazyLoad fetches page 1 again. If the fragment is
        // not visible, the fetch waits until a later lazyLoad call.
        serchKey = event.getKey();
        mHasLoadedOnce = false;
        lazyLoad();
    }

    @Subscribe
    public void feedRecordTypeEvent(FeedRecordTypeEvent event) {
        // Same reload path as the search event, but it changes the record state filter returned by
        // getState.
        state = event.getState();
        mHasLoadedOnce = false;
        lazyLoad();
    }

    @Override
    public String getKey() {
        // Supplies the search key through the view contract, never returning null; before any
        // search event it is an empty string.
        return serchKey == null ? "" : serchKey;
    }

    @Override
    public int getState() {
        return state;
    }
}
