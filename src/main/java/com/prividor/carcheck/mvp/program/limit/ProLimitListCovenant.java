/*
 * Declares the contract for a paged list of limit records: the view supplies a filter type and
 * search text, the presenter asks for a page, and the Retrofit store posts a JSON body for it.
 */
package com.prividor.carcheck.mvp.program.limit;

import com.prividor.carcheck.entity.ProLimitInfo;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePage;
import com.belratro.common.base.BaseView;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * MVP协议接口类，用于控制器与视图的交互
 */
public interface ProLimitListCovenant {

    interface MvpView extends BaseView {
        void onGetListSuccess(BaseModel<BasePage<ProLimitInfo>> model);
        void onGetListFailure(BaseModel<Object> model);
        /**
         * Read by the presenter on every request to fill the type and key fields.
         */
        int getLimitType();
        String getSearch();
    }

    interface Presenter {
        void getList(int currentPage);
    }

    interface MvpStores {
        @POST("/wt/app/program/programRecordNum")
        Observable<BaseModel<BasePage<ProLimitInfo>>> getList(@Body RequestBody body);
    }
}
