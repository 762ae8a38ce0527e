/*
 * Lists the service regions the presenter loads and lets the user switch to one after a confirm
 * dialog. Confirming stores the region's code, domain and name in SystemConfigUtil. When the
 * domain differs from the current global Retrofit domain, it also points RetrofitUrlManager at the
 * new domain. What follows depends on the type extra: 1 posts a ChangeServiceNameEvent and goes
 * back, and any other value logs the user out and opens the login screen. The list also marks
 * which region matches the stored base URL.
 */
package com.prividor.carcheck.ui.activity.setting;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prividor.carcheck.R;
import com.prividor.carcheck.databinding.ActivityAreaOfServiceBinding;
import com.prividor.carcheck.dialog.MessageDialog;
import com.prividor.carcheck.dialog.MessageDialogListenerHelper;
import com.prividor.carcheck.entity.RegionInfo;
import com.prividor.carcheck.event.ChangeServiceNameEvent;
import com.prividor.carcheck.hjqbase.BaseDialog;
import com.prividor.carcheck.manager.ActivityManager;
import com.prividor.carcheck.mvp.setting.AreaOfServiceCovenant;
import com.prividor.carcheck.mvp.setting.AreaOfServicePresenter;
import com.prividor.carcheck.ui.activity.login.LoginActivity;
import com.prividor.carcheck.utils.BundleBuilder;
import com.belratro.common.adapter.RecyclerCommonAdapter;
import com.belratro.common.adapter.RecyclerViewHolder;
import com.belratro.common.base.BaseActivity;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseMvpActivity;
import com.belratro.common.utils.MmkvLoginScopeUtil;
import com.belratro.common.utils.SystemConfigUtil;
import com.belratro.common.widget.LoadingLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.HttpUrl;

import org.greenrobot.eventbus.EventBus;

/*
 * 服务区域
 */
public class AreaOfServiceActivity extends BaseMvpActivity<ActivityAreaOfServiceBinding, AreaOfServicePresenter> implements AreaOfServiceCovenant.MvpView {
    /**
     * type 为 1 时切换后返回上一页，否则重新登录
     */
    private int type;
    private String pId;
    private String name;
    private SmartRefreshLayout refreshLayout;
    private LoadingLayout loadingLayout;
    private RecyclerCommonAdapter<RegionInfo> listAdapter;

    @Override
    protected boolean beforeSetView(Bundle savedInstanceState) {
        // Missing extras leave type at 0, which takes the log-out branch when a new region is
        // confirmed.
        if (getIntent().getExtras() != null) {
            type = getIntent().getExtras().getInt("type");
        }
        return true;
    }

    /**
     * Puts type into the extras read by beforeSetView and opens the page with a slide-in from the
     * right.
     */
    public static void start(BaseActivity baseActivity, int type) {
        baseActivity.startActivity(baseActivity, AreaOfServiceActivity.class, new BundleBuilder().putInt("type", type).create(),
                R.anim.slide_in_from_right, R.anim.slide_out_to_left);
    }

    @Override
    protected void setTitleBar() {
        titleBar.setTitleMainText(R.string.region_title);

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        loadingLayout = viewBinding.includeLoadRefresh.loadingLayout;
        refreshLayout = viewBinding.includeLoadRefresh.refresh.refreshLayout;
        // Pull-to-refresh and load-more are off; the list is requested once here and the loading
        // view stays until the presenter answers.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        loadingLayout.setStatus(LoadingLayout.LOADING);
        viewBinding.includeLoadRefresh.refresh.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        // Starts with an empty list kept by the adapter; onGetListSuccess replaces its contents in
        // place.
        viewBinding.includeLoadRefresh.refresh.recycler.setAdapter(listAdapter = new RecyclerCommonAdapter<RegionInfo>(mContext, R.layout.item_region, new ArrayList<>()) {
            @Override
            protected void convert(RecyclerViewHolder holder, RegionInfo regionInfo, int position) {
                holder.setText(R.id.tvItemName, regionInfo.getName());
            }
        });
        listAdapter.setOnItemClickListener(new RecyclerCommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                // A tap only opens the dialog; nothing is stored until the user confirms.
                setBeforeHttpPopup(position);
            }
        });
        mvpPresenter.getList();
    }

    private void setBeforeHttpPopup(int position) {
        new MessageDialog.Builder(mContext)
                // 标题
                .setTitle(getString(R.string.common_hint1))
                // 内容
                .setMessage(getString(R.string.region_hint_popup))
                // 确定按钮文本
                .setConfirm(getString(R.string.common_confirm))
                // 取消按钮文本
                .setCancel(getString(R.string.common_cancel))
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(final BaseDialog dialog) {
                        // The position captured at click time indexes the adapter's current data,
                        // which only onGetListSuccess replaces.
                        RegionInfo regionInfo = listAdapter.getData().get(position);
                        // These three values are saved even when the domain turns out to be the
                        // current one, in which case nothing else happens.
                        SystemConfigUtil.setClientCode(regionInfo.getCode());
                        SystemConfigUtil.setDynamicBaseUrl(regionInfo.getDomain());
                        SystemConfigUtil.setServiceName(regionInfo.getName());
                        HttpUrl httpUrl = RetrofitUrlManager.getInstance().getGlobalDomain();
                        // HttpUrl.toString is compared with the raw domain string; having no
                        // global domain yet counts as different.
                        if (httpUrl == null || !httpUrl.toString().equals(regionInfo.getDomain())) {
                            RetrofitUrlManager.getInstance().setGlobalDomain(regionInfo.getDomain());

                            // With type 1 the previous page is told to refresh the shown service
                            // name and this page closes. Otherwise the token is cleared, the login
                            // flag is set false and the login screen is opened, so the user signs
                            // in against the new server.
                            if (type == 1) {
                                EventBus.getDefault().post(new ChangeServiceNameEvent());
                                mContext.onBackPressed();
                            } else {
                                MmkvLoginScopeUtil.setToken("");
                                MmkvLoginScopeUtil.setIsLogin(false);
                                startActivity(LoginActivity.class);
                                ActivityManager.getInstance().finishAllActivities(LoginActivity.class);
                            }
                        }
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        MessageDialogListenerHelper.attachListener(this, dialog);

                    }
                }).

                show();
    }

    @Override
    protected AreaOfServicePresenter createPresenter() {
        return new AreaOfServicePresenter(this);
    }


    @Override
    public void onGetListFailure(BaseModel<Object> model) {
        // Result code -800 shows the empty state and any other failure shows the error state, each
        // with the server's message.
        if (model.getResultCode() == -800) {
            loadingLayout.showEmptyStatus();
            loadingLayout.setEmptyText(model.getResultInfo());
        } else {
            loadingLayout.showErrorStatus();
            loadingLayout.setErrorText(model.getResultInfo());
        }
    }

    @Override
    public void onGetListSuccess(BaseModel<List<RegionInfo>> model) {
        List<RegionInfo> regionInfoList = model.getData();
        loadingLayout.showSuccessStatus();
        // Clears and refills the adapter's own list rather than swapping it, then redraws the
        // whole list.
        listAdapter.getData().clear();
        listAdapter.getData().addAll(regionInfoList);
        listAdapter.notifyDataSetChanged();
        // Finds the first region whose domain equals the saved base URL and shows its name in the
        // current-service row; if none matches, the row keeps its text. For example, a saved URL
        // equal to the second region's domain shows that region's name.
        for (int i = 0; i < regionInfoList.size(); i++) {
            if (regionInfoList.get(i).getDomain().equals(SystemConfigUtil.getDynamicBaseUrl())) {
                viewBinding.sbCurrentName.setRightText(regionInfoList.get(i).getName());
                break;
            }
        }
    }
}
