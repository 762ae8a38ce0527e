/*
 * Runs the address list screen's three requests: fetching the list, making one address the
 * default, and deleting one. The delete and set-default calls show a loading state and hide it on
 * every outcome. The list fetch shows no loading state and treats an empty result as a failure. On
 * success, the delete and set-default calls put the affected pid into the response, so the view
 * can update that row without reloading.
 */
package com.prividor.carcheck.mvp.order.address;

import com.blankj.utilcode.util.GsonUtils;
import com.prividor.carcheck.R;
import com.prividor.carcheck.bean.AddressBean;
import com.prividor.carcheck.entity.AddressInfo;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePresenter;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AddressListPresenter extends BasePresenter<AddressListCovenant.MvpView, AddressListCovenant.MvpStores>
        implements AddressListCovenant.Presenter {

    public AddressListPresenter(AddressListCovenant.MvpView mvpView) {
        attachView(mvpView);
    }

    @Override
    public void deleteAddress(String pid) {
        mvpView.showLoading(mvpView.getStringSource(R.string.http_being_jz));

        // Only a resultCode of 0 counts as success; other codes go through onFailure with the
        // server's message.
        addSubscription(appStores.deleteAddress(pid), new ApiCallback<BaseModel<String>>(mvpView) {
            @Override
            public void onFailure(int code, String msg) {
                mvpView.hide();
                mvpView.onDeleteAddressFailure(new BaseModel<>(code, msg));
            }

            @Override
            public void onSuccess(BaseModel<String> model) {
                if (model.getResultCode() == 0) {
                    mvpView.hide();
                    // The server's data is replaced with the deleted pid, so
                    // onDeleteAddressSuccess can find the entry to remove.
                    model.setData(pid);
                    mvpView.onDeleteAddressSuccess(model);
                } else {
                    onFailure(model.getResultCode(), model.getResultInfo());
                }
            }
        });
    }

    @Override
    public void getList() {
        // There is no showLoading here, and neither callback calls hide.
        addSubscription(appStores.getList(), new ApiCallback<BaseModel<List<AddressInfo>>>(mvpView) {
            @Override
            public void onFailure(int code, String msg) {
                mvpView.onGetListFailure(new BaseModel<>(code, msg));
            }

            @Override
            public void onSuccess(BaseModel<List<AddressInfo>> model) {
                // Success needs code 0 and a non-null, non-empty list. For example, code 0 with an
                // empty list falls through to onFailure(-800, ...). A server error code is also
                // reported as -800 with the local "no address" text, not the server's code and
                // message.
                if (model.getResultCode() == 0 && model.getData() != null && model.getData().size() > 0) {
                    mvpView.onGetListSuccess(model);
                } else {
                    onFailure(-800, mvpView.getStringSource(R.string.http_not_dz));
                }
            }
        });
    }

    @Override
    public void setDefaultAddress(String pid) {
        mvpView.showLoading(mvpView.getStringSource(R.string.http_being_jz));

        // Only pid and acquiescence are set on the bean; its other fields are left as the new bean
        // holds them.
        AddressBean addressBean = new AddressBean();
        addressBean.setPid(pid);
        addressBean.setAcquiescence(1);

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(addressBean));
        addSubscription(appStores.setDefaultAddress(body), new ApiCallback<BaseModel<String>>(mvpView) {
            @Override
            public void onFailure(int code, String msg) {
                mvpView.hide();
                mvpView.onSetDefaultAddressFailure(new BaseModel<>(code, msg));
            }

            @Override
            public void onSuccess(BaseModel<String> model) {
                if (model.getResultCode() == 0) {
                    mvpView.hide();
                    // The response data is overwritten with the pid that became the default, so
                    // the view knows which row to mark.
                    model.setData(pid);
                    mvpView.onSetDefaultAddressSuccess(model);
                } else {
                    onFailure(model.getResultCode(), model.getResultInfo());
                }
            }
        });
    }

}
