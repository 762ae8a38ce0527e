/*
 * Requests a software package the same way as the BLE connect presenter, but passes an
 * isUpdateJili flag through to the success callback. It also handles rejected replies differently
 * depending on the type. The request body holds the mold for type 3, or the hardware and boot
 * versions for other types.
 */
package com.prividor.carcheck.mvp.data;

import com.blankj.utilcode.util.GsonUtils;
import com.prividor.carcheck.bean.SoftWareBean;
import com.prividor.carcheck.entity.SoftWareInfo;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePresenter;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class VersionInfoPresenter extends BasePresenter<VersionInforCovenant.MvpView, VersionInforCovenant.MvpStores>
        implements VersionInforCovenant.Presenter {
    public VersionInfoPresenter(VersionInforCovenant.MvpView mvpView) {
        attachView(mvpView);
    }

    @Override
    public void getPackge(int type, String hardwareVer, String bootVer, String mold, boolean isUpdateJili) {
        SoftWareBean softWareBean = new SoftWareBean();
        softWareBean.setType(type);
        if (type == 3) {
            softWareBean.setMold(mold);
        } else {
            softWareBean.setHardwareVer(hardwareVer);
            softWareBean.setBootVer(bootVer);
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , GsonUtils.toJson(softWareBean));
        addSubscription(appStores.getPackge(body), new ApiCallback<BaseModel<SoftWareInfo>>(mvpView) {
            @Override
            public void onFailure(int errorCode, String msg) {
                mvpView.onGetPackgeFailure(new BaseModel(errorCode, msg));
            }

            @Override
            public void onSuccess(BaseModel<SoftWareInfo> entity) {
                // Success needs both result code 0 and non-null data. The flag captured from the
                // call goes back to the view unchanged.
                if (entity.getResultCode() == 0 && entity.getData() != null) {
                    mvpView.onGetPackgeSuccess(entity, isUpdateJili);
                } else {
                    // For type 3, a non-zero code or null data is dropped: neither
                    // onGetPackgeSuccess nor onGetPackgeFailure is called for that reply.
                    if (type != 3) {
                        onFailure(entity.getResultCode(), entity.getResultInfo());
                    }
                }
            }
        });
    }
}
