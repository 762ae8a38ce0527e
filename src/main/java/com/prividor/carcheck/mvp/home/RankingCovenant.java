/*
 * Declares the store ranking list contract: one paged POST endpoint, a view that supplies the date
 * type and receives the list, and a presenter that takes a page number.
 */
package com.prividor.carcheck.mvp.home;

import com.prividor.carcheck.entity.TechnicianRankingInfo;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePage;
import com.belratro.common.base.BaseView;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 门店业绩排行榜
 */
public interface RankingCovenant {

    interface MvpStores {
        @POST("/wt/app/index/storeRanking")
        Observable<BaseModel<BasePage<TechnicianRankingInfo>>> getList(@Body RequestBody body);
    }

    interface MvpView extends BaseView {
        /**
         * The presenter reads this on every request and sends it as dateType.
         */
        int getType();
        void onGetListSuccess(BaseModel<BasePage<TechnicianRankingInfo>> listBaseModel);
        void onGetListFailure(BaseModel<Object> onFailure);
    }

    interface Presenter {
        void getList(int page);
    }
}
