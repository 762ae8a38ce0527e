/*
 * Contract for the paged case list. The view supplies a search key and receives a page of items,
 * the store posts a JSON body to the case list endpoint, and the presenter takes the page number
 * to request.
 */
package com.prividor.carcheck.mvp.mine;

import com.prividor.carcheck.entity.CaseListInfo;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePage;
import com.belratro.common.base.BaseView;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CaseListCovenant {
    interface MvpView extends BaseView {
        void onGetListSuccess(BaseModel<BasePage<CaseListInfo>> baseModel);
        void onGetListFailure(BaseModel<Object> baseModel);
        /**
         * Read again for every page request, so a changed key affects only later pages.
         */
        String getKey();
    }

    interface MvpStores {
        @POST("/wt/app/mycar/caseList")
        Observable<BaseModel<BasePage<CaseListInfo>>> getList(@Body RequestBody requestBody);
    }

    interface Presenter {
        void getList(int page);
    }
}
