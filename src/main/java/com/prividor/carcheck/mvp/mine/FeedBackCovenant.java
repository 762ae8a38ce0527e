/*
 * Contract for submitting feedback text. The view supplies the text and is told of success or
 * failure, and the store posts it as a JSON body with an untyped result.
 */
package com.prividor.carcheck.mvp.mine;

import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseView;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface FeedBackCovenant {
    interface MvpView extends BaseView {
        void onGetAddFeedBackSuccess(BaseModel<Object> baseModel);
        void onGetAddFeedBackFailure(BaseModel<Object> baseModel);
        /**
         * Checked by the presenter before sending, so blank text never reaches the store.
         */
        String getInfo();
    }

    interface MvpStores {
        @POST("/wt/app/mycar/addFeedback")
        Observable<BaseModel<Object>> addFeedBack(@Body RequestBody requestBody);
    }

    interface Presenter {
        void addFeedBack();
    }
}
