/*
 * Declares the report screen contract: requests for the data overview, the sales list and the
 * identity list. The view exposes date range, date type, provider id, user type and statistic
 * target type as getters that the presenter reads at request time. getIdentityList takes its path
 * as an argument because the presenter picks one of three endpoints by getType().
 */
package com.prividor.carcheck.mvp.mine;

import com.prividor.carcheck.entity.report.DataOverviewInfo;
import com.prividor.carcheck.entity.report.IdentityInfo;
import com.prividor.carcheck.entity.report.SalesListInfo;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePage;
import com.belratro.common.base.BaseView;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface ReportFormCovenant {

    interface MvpView extends BaseView {
        void onGetOverviewListSuccess(BaseModel<DataOverviewInfo> baseModel);

        void onGetOverviewListFailure(BaseModel<Object> baseModel);

        void onGetIdentityuccess(BaseModel<List<IdentityInfo>> baseModel);

        void onGetIdentityFailure(BaseModel<Object> baseModel);

        void onGetSalesListSuccess(BaseModel<BasePage<SalesListInfo>> baseModel);

        void onGetSalesListFailure(BaseModel<Object> baseModel);

        int getDateType();

        String getStartTime();

        String getEndTime();

        String getProviderId();

        int getType();//统计对象类型（1、供应商，2、渠道商，3、门店）

        int getUserType();
        String getParentId();

    }

    interface Presenter {
        void getOverviewList();

        void getIdentityList();

        void getSalesList();
    }

    interface MvpStores {
        @POST("/wt/statement/dataOverview")
        Observable<BaseModel<DataOverviewInfo>> getOverviewList(@Body RequestBody params);

        @POST("/wt/statement/dataList")
        Observable<BaseModel<BasePage<SalesListInfo>>> getSalesList(@Body RequestBody params);

        @POST
        Observable<BaseModel<List<IdentityInfo>>> getIdentityList(@Url String url, @Body RequestBody params);
    }
}
