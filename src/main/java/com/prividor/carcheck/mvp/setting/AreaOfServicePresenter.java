/*
 * Loads the service-area list for the attached view. getList shows a loading message and
 * subscribes to the region endpoint, then hands the outcome to onGetListSuccess or
 * onGetListFailure, hiding the loading state on both paths.
 */
package com.prividor.carcheck.mvp.setting;

import com.prividor.carcheck.R;
import com.prividor.carcheck.entity.RegionInfo;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePresenter;

import java.util.List;

/**
 * 发送请求
 */
public class AreaOfServicePresenter extends BasePresenter<AreaOfServiceCovenant.MvpView,AreaOfServiceCovenant.MvpStores> implements AreaOfServiceCovenant.Presenter{

    /**
     * getList relies on the view passed here through attachView.
     */
    public AreaOfServicePresenter(AreaOfServiceCovenant.MvpView mvpView) {
        attachView(mvpView);
    }

    //获取服务区域
    @Override
    public void getList(){
        mvpView.showLoading(mvpView.getStringSource(R.string.http_being_jz));
        addSubscription(appStores.getList(), new ApiCallback<BaseModel<List<RegionInfo>>>(mvpView) {
            @Override
            public void onFailure(int resultCode, String resultInfo) {
                mvpView.hide();
                mvpView.onGetListFailure(new BaseModel<>(resultCode,resultInfo));
            }

            @Override
            public void onSuccess(BaseModel<List<RegionInfo>> t) {
                // Success needs result code "0" and a non-empty list. Code 0 with a null or empty
                // list, or any non-zero code, goes to onFailure with -800 and the http_not_xx text
                // instead of the server's message.
                if(("" + t.getResultCode()).equals("0") && t.getData() != null && t.getData().size()>0){
                    mvpView.hide();
                    mvpView.onGetListSuccess(t);
                }else{
                    onFailure(-800,mvpView.getStringSource(R.string.http_not_xx));
                }
            }
        });
    }

}
