/*
 * Contract for the audit record screen: the view supplies a search key, the presenter requests one
 * page of records by page number, and the view receives either the page or a failure model.
 */
package com.prividor.carcheck.mvp.mine.identity.audit;

import com.prividor.carcheck.entity.AuditRecordInfo;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePage;
import com.belratro.common.base.BaseView;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AuditRecordCovenant {
    interface MvpView extends BaseView {
        String getKey();


        void onGetListSuccess(BaseModel<BasePage<AuditRecordInfo>> model);

        void onGetListFailure(BaseModel<Object> model);
    }

    interface Presenter {

        void getList(int page);
    }


    interface MvpStores {
        @POST("/wt/app/user/auditList")
        Observable<BaseModel<BasePage<AuditRecordInfo>>> getList(@Body RequestBody body);
    }
}
