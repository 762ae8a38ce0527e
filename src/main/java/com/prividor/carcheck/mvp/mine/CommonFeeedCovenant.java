/*
 * Contract for the paged feed-record list. The view supplies a key and an integer state filter and
 * receives a page of records, and the store posts a JSON body to the common list endpoint.
 */
package com.prividor.carcheck.mvp.mine;

import com.prividor.carcheck.entity.FeedRecordInfo;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePage;
import com.belratro.common.base.BaseView;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CommonFeeedCovenant {
    interface MvpView extends BaseView {
        void onGetListSuccess(BaseModel<BasePage<FeedRecordInfo>> baseModel);
        void onGetListFailure(BaseModel<Object> baseModel);
        String getKey();
        /**
         * Returns an int, so the view always supplies some value; there is no null to mean no
         * filter.
         */
        int getState();
    }

    interface MvpStores {
        @POST("/wt/app/mycar/commonList")
        Observable<BaseModel<BasePage<FeedRecordInfo>>> getList(@Body RequestBody requestBody);
    }

    interface Presenter {
        void getList(int page);
    }
}
