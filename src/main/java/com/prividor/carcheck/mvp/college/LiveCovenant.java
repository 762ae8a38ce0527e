/*
 * Contract for the paged live list: the view supplies a search key, the presenter takes a page
 * number, and the endpoint receives a request body. It returns a BasePage of LiveInfo to the
 * view's success or failure callback.
 */
package com.prividor.carcheck.mvp.college;

import com.prividor.carcheck.entity.LiveInfo;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePage;
import com.belratro.common.base.BaseView;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface LiveCovenant {
    interface MvpView extends BaseView {
        String getKey();

        void onGetListSuccess(BaseModel<BasePage<LiveInfo>> model);

        void onGetListFailure(BaseModel<Object> model);
    }

    interface MvpStores {
        @POST("/wt/app/live/list")
        Observable<BaseModel<BasePage<LiveInfo>>> getList(@Body RequestBody requestBody);
    }

    interface Presenter {
        void getList(int page);
    }
}
