/*
 * Builds the home screen: a banner carousel, shortcut buttons to other screens, a ranking list and
 * a list of posts, each filled by its own presenter request. loadData issues the banner, second
 * banner, ranking and user-info requests. initView runs it once and pull-to-refresh runs it again,
 * and each list callback, on success or failure, ends the refresh spinner. Separately, initView
 * asks once for the cloud car-model version. Only when that version differs from the stored one is
 * the full car-model list downloaded and saved with it, and offlineVer carries the version between
 * the two callbacks.
 */
package com.prividor.carcheck.ui.fragment.main;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.aries.ui.view.radius.RadiusTextView;
import com.blankj.utilcode.util.SizeUtils;
import com.prividor.carcheck.R;
import com.prividor.carcheck.databinding.FragmentHomeBinding;
import com.prividor.carcheck.entity.BannerInfo;
import com.prividor.carcheck.entity.CarAllEntity;
import com.prividor.carcheck.entity.TechnicianRankingInfo;
import com.prividor.carcheck.entity.UserMgrInfo;
import com.prividor.carcheck.mvp.home.HomeCovenant;
import com.prividor.carcheck.mvp.home.HomePresenter;
import com.prividor.carcheck.ui.activity.data.DataManagerActivity;
import com.prividor.carcheck.ui.activity.data.VciManagerActivity;
import com.prividor.carcheck.ui.activity.homes.RankingActivity;
import com.prividor.carcheck.ui.activity.program.ProgrammingLearnActivity;
import com.prividor.carcheck.ui.activity.setting.SettingHomeActivity;
import com.prividor.carcheck.utils.SerializableSpUtils;
import com.belratro.common.adapter.RecyclerCommonAdapter;
import com.belratro.common.adapter.RecyclerViewHolder;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseMvpFragment;
import com.belratro.common.base.BasePage;
import com.belratro.common.entity.AuthInfo;
import com.belratro.common.entity.UserInfo;
import com.belratro.common.listener.NoDoubleClickListener;
import com.belratro.common.utils.GlideUtil;
import com.belratro.common.utils.SerializableSpTools;
import com.belratro.common.utils.SystemConfigUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * <p>描述：首页（Banner、功能入口、排行榜、动态）</p>
 **/
public class HomeFragment extends BaseMvpFragment<FragmentHomeBinding, HomePresenter> implements HomeCovenant.MvpView {

    private RecyclerCommonAdapter<TechnicianRankingInfo> rankingAdapter;
    private RecyclerCommonAdapter<BannerInfo> dynamicAdapter;
    //云端车型数据版本号
    private int offlineVer;

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        viewBinding.refreshLayout.setEnableRefresh(true);
        viewBinding.refreshLayout.setEnableLoadMore(false);
        viewBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData();
            }
        });

        // Each banner item is drawn by casting the model back to BannerInfo, so the data given to
        // setBannerData must be BannerInfo objects.
        viewBinding.xbanner.loadImage((banner, model, view, position) ->
                GlideUtil.loadImageView(mContext, ((BannerInfo) model).getXBannerUrl(), (ImageView) view, R.mipmap.ic_placeholder, R.mipmap.ic_placeholder));

        //设置
        viewBinding.ivHomeSetting.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                startActivity(SettingHomeActivity.class);
            }
        });
        //编程学习
        viewBinding.rtvProgramming.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                startActivity(ProgrammingLearnActivity.class);
            }
        });
        //设备连接
        viewBinding.rtvBleConnect.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                startActivity(VciManagerActivity.class);
            }
        });
        //数据管理
        viewBinding.rtvDataManager.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                startActivity(DataManagerActivity.class);
            }
        });
        //排行榜 更多
        viewBinding.tvRankingMore.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                startActivity(RankingActivity.class);
            }
        });

        // Nested scrolling is turned off so the list leaves scrolling to its parent instead of
        // scrolling on its own.
        viewBinding.recyclerRanking.setNestedScrollingEnabled(false);
        viewBinding.recyclerRanking.setLayoutManager(new LinearLayoutManager(mContext));
        viewBinding.recyclerRanking.setAdapter(rankingAdapter = new RecyclerCommonAdapter<TechnicianRankingInfo>(mContext, R.layout.item_ranking, new ArrayList<>()) {
            @Override
            protected void convert(RecyclerViewHolder holder, TechnicianRankingInfo data, int position) {
                RadiusLinearLayout rll = (RadiusLinearLayout) holder.getConvertView();
                RadiusTextView rtvValue = holder.getView(R.id.rtv_item_value);
                // Only the last row gets 4dp bottom corners, so the list ends rounded. init() then
                // applies the delegate's settings to the view.
                if (position == getItemCount() - 1) {//设置最后一个item圆角
                    rll.getDelegate().setBottomLeftRadius(SizeUtils.dp2px(4));
                    rll.getDelegate().setBottomRightRadius(SizeUtils.dp2px(4));
                }
                rll.getDelegate().init();
                // Rows 0, 1 and 2 get their own rank icons, and every later row shares a fourth.
                // The first three values use colorFF6C00 and the rest color333333. The shown rank
                // is position + 1, so row 0 reads 1.
                holder.setImageResource(R.id.iv_item_icon, position == 0 ? R.mipmap.ic_home_ranking1 : position == 1 ? R.mipmap.ic_home_ranking2 : position == 2 ? R.mipmap.ic_home_ranking3 : R.mipmap.ic_home_ranking4);
                holder.setText(R.id.tvNumber, String.valueOf(position + 1));
                holder.setText(R.id.rtv_item_name, data.getUserName());
                holder.setText(R.id.rtv_item_value, String.valueOf(data.getCount()));
                rtvValue.getDelegate().setTextColor(ContextCompat.getColor(mContext, position < 3 ? R.color.colorFF6C00 : R.color.color333333));
                rtvValue.getDelegate().init();
            }
        });

        viewBinding.recyclerDynamic.setNestedScrollingEnabled(false);
        viewBinding.recyclerDynamic.setLayoutManager(new LinearLayoutManager(mContext));
        viewBinding.recyclerDynamic.setAdapter(dynamicAdapter = new RecyclerCommonAdapter<BannerInfo>(mContext, R.layout.item_home_dynamic, new ArrayList<>()) {
            @Override
            protected void convert(RecyclerViewHolder holder, BannerInfo data, int position) {
                GlideUtil.loadImageView(mContext, data.getPathUpload(), holder.getView(R.id.ivItemImage), R.mipmap.ic_placeholder, R.mipmap.ic_placeholder);
                holder.setText(R.id.tvItemTitle, data.getTitle());
            }
        });

        // The car-model version is checked only here, not on pull-to-refresh.
        loadData();
        //检查车型数据版本
        mvpPresenter.getCarVer();
    }

    /**
     * Called from initView and from pull-to-refresh. The user-info callbacks do not end the
     * refresh spinner; only the three list requests do.
     */
    private void loadData() {
        mvpPresenter.getBannerInfo();
        mvpPresenter.getBannerInfo2();
        mvpPresenter.getRanking();
        mvpPresenter.getUserInfo();
    }

    private void finishRefresh() {
        // Every list callback calls this, and the isRefreshing guard means only the first one to
        // return while the spinner runs stops it. On the first load, started without a pull, it
        // does nothing.
        if (viewBinding.refreshLayout.isRefreshing()) viewBinding.refreshLayout.finishRefresh();
    }

    @Override
    public void onGetBannerInfoSuccess(BaseModel<List<BannerInfo>> listBaseModel) {
        finishRefresh();
        viewBinding.xbanner.setBannerData(listBaseModel.getData());
    }

    @Override
    public void onGetBannerInfoFailure(BaseModel<Object> onFailure) {
        finishRefresh();
    }

    @Override
    public void onGetBanner2InfoSuccess(BaseModel<BasePage<BannerInfo>> listBaseModel) {
        finishRefresh();
        dynamicAdapter.getData().clear();
        // The second banner request fills the post list, replacing its rows with the returned
        // page's items.
        dynamicAdapter.getData().addAll(listBaseModel.getData().getItems());
        dynamicAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetBanner2InfoFailure(BaseModel<Object> onFailure) {
        finishRefresh();
    }

    @Override
    public void onGetCarAllSuccess(BaseModel<List<CarAllEntity>> listBaseModel) {
        //记录车型数据和版本号
        SystemConfigUtil.setCarOfflineVer(offlineVer);
        // The version saved is the one that triggered this download, held in offlineVer by
        // onGetCarVerSuccess. A failed download leaves the old version stored, so the next check
        // requests the list again.
        SerializableSpUtils.putCarAllList(listBaseModel.getData());
        // Marks offline data as present after the first successful download.
        if (!SystemConfigUtil.isExistOfflineData()) {
            SystemConfigUtil.setExistOfflineData(true);
        }
    }

    @Override
    public void onGetCarAllFailure(BaseModel<Object> onFailure) {
        Timber.e("车型数据获取失败 %s", onFailure.getResultInfo());
    }

    @Override
    public void onGetCarVerSuccess(BaseModel<Object> listBaseModel) {
        //云端车型版本号
        offlineVer = Integer.parseInt(listBaseModel.getResultInfo());
        // The version arrives as the result text, and a non-numeric value makes parseInt throw out
        // of this callback. Example: stored 3 and cloud 5, so getCarAll runs and its success
        // stores 5; on the next start both are 5 and nothing is downloaded.
        if (SystemConfigUtil.getCarOfflineVer() != offlineVer) {
            mvpPresenter.getCarAll();
        }
    }

    @Override
    public void onGerCarVerFailure(BaseModel<Object> onFailure) {
        // A failed version check is only logged, and no car-model download happens until initView
        // runs again.
        Timber.e("车型版本号获取失败 %s", onFailure.getResultInfo());
    }

    @Override
    public void onGetRankingSuccess(BaseModel<BasePage<TechnicianRankingInfo>> listBaseModel) {
        finishRefresh();
        rankingAdapter.getData().clear();
        // Ranking rows are replaced, not appended, on every load.
        rankingAdapter.getData().addAll(listBaseModel.getData().getItems());
        rankingAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetRankingFailure(BaseModel<Object> onFailure) {
        finishRefresh();
    }

    @Override
    public void onUserInfoSuccess(BaseModel<Map<String, Object>> listBaseModel) {
        // The response map is read under the keys UserInfo and AuthInfo and cast to those types
        // before being stored; a missing key gives null.
        SerializableSpTools.putUserInfo((UserInfo) listBaseModel.getData().get("UserInfo"));
        SerializableSpTools.putAuthInfo((AuthInfo) listBaseModel.getData().get("AuthInfo"));
    }

    @Override
    public void onUserInfoFailure(BaseModel<Object> onFailure) {
        Timber.e("用户信息获取失败 %s", onFailure.getResultInfo());
    }

    @Override
    public void onGetUserMgrSuccess(BaseModel<UserMgrInfo> listBaseModel) {

    }

    @Override
    public void onGetUserMgrFailure(BaseModel<Object> onFailure) {
        showToast(onFailure.getResultInfo());
    }
}
