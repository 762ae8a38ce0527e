/*
 * Contract for the audit-details screen: the view supplies a store id and a type, the presenter
 * posts them, and the result or error comes back to the view through a success or a failure
 * callback.
 */
package com.prividor.carcheck.mvp.mine.identity.audit;

import com.prividor.carcheck.entity.AuditDetailsInfo;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseView;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AuditDetailsCovenant {
    interface MvpView extends BaseView {
        int getType();

        String getStoreId();

        void onGetListSuccess(BaseModel<AuditDetailsInfo> model);

        void onGetListFailure(BaseModel<Object> model);
    }

    interface Presenter {
        void getList();
    }


    interface MvpStores {
        @POST("/wt/app/user/getAuditInfo")
        Observable<BaseModel<AuditDetailsInfo>> getList(@Body RequestBody body);
    }
}
