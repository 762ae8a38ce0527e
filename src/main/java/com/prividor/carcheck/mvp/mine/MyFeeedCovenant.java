/*
 * Declares the feedback-record list contract. The view supplies the key and state filters, the
 * presenter asks for a page by number, and the store posts a JSON body to the feedback record
 * endpoint and returns a paged result.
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

public interface MyFeeedCovenant {

    interface MvpView extends BaseView {
        String getKey();

        int getState();

        void onGetListSuccess(BaseModel<BasePage<FeedRecordInfo>> baseModel);

        void onGetListFailure(BaseModel<Object> baseModel);

    }

    interface Presenter {
        void getList(int pager);
    }

    interface MvpStores {
        @POST("/wt/app/mycar/feedbackRecord")
        Observable<BaseModel<BasePage<FeedRecordInfo>>> getList(@Body RequestBody params);
    }
}
