/*
 * Declares the contract for loading one case's details. The view supplies a pid and receives the
 * result, the store posts that pid as a form field, and the presenter starts the request.
 */
package com.prividor.carcheck.mvp.mine;

import com.prividor.carcheck.entity.CaseDetalisInfo;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseView;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CaseInfoCovenant {
    interface MvpView extends BaseView {
        void onGetListSuccess(BaseModel<CaseDetalisInfo> baseModel);
        void onGetListFailure(BaseModel<Object> baseModel);
        /**
         * Read by the presenter at request time, so the value the view holds when getList runs is
         * what gets sent.
         */
        String getPid();
    }

    interface MvpStores {
        @FormUrlEncoded
        @POST("/wt/app/mycar/caseInfo")
        Observable<BaseModel<CaseDetalisInfo>> getList(@Field("pid") String pid);
    }

    interface Presenter {
        void getList();
    }
}
