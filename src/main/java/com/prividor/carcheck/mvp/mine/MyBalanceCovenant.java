/*
 * Contract for the user's balance history. Unlike the case and feed lists, the view supplies no
 * key or filter; it only receives a page of balance records or a failure. The store posts a JSON
 * paging body.
 */
package com.prividor.carcheck.mvp.mine;

import com.prividor.carcheck.entity.BalanceInfo;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePage;
import com.belratro.common.base.BaseView;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface MyBalanceCovenant {
    interface MvpView extends BaseView {
        void onGetListSuccess(BaseModel<BasePage<BalanceInfo>> baseModel);
        void onGetListFailure(BaseModel<Object> baseModel);
    }

    interface MvpStores {
        @POST("/wt/app/user/balanceList")
        Observable<BaseModel<BasePage<BalanceInfo>>> getList(@Body RequestBody requestBody);
    }

    interface Presenter {
        void getList(int page);
    }
}
