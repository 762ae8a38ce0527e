/*
 * Requests version info for type 1 and reports the result to the view; currentVersion is never
 * sent to the server but is passed through to onGetVersionSuccess so the view can compare
 * versions.
 */
package com.prividor.carcheck.tpms.mvp;

import com.prividor.carcheck.entity.UpdateVersionEntity;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePresenter;

public class SettingTpmsPresenter extends BasePresenter<SettingTpmsCovenant.MvpView, SettingTpmsCovenant.MvpStores> implements SettingTpmsCovenant.Presenter {

    public SettingTpmsPresenter(SettingTpmsCovenant.MvpView mvpView) {
        attachView(mvpView);
    }

    @Override
    public void getVersion(int currentVersion) {
        addSubscription(appStores.getVersion(1), new ApiCallback<BaseModel<UpdateVersionEntity>>(mvpView) {
            @Override
            public void onFailure(int code, String msg) {
                // Both transport failures and non-zero result codes arrive here, wrapped into a
                // BaseModel that carries the code and message.
                mvpView.onGetVersionFailure(new BaseModel<>(code, msg));
            }

            @Override
            public void onSuccess(BaseModel<UpdateVersionEntity> baseModel) {
                if (baseModel.getResultCode() == 0){
                    mvpView.onGetVersionSuccess(currentVersion, baseModel);
                }else {
                    onFailure(baseModel.getResultCode(), baseModel.getResultInfo());
                }
            }
        });
    }
}
