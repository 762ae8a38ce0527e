/*
 * Declares the service-area contract: a Retrofit endpoint that returns the region list, the view
 * callbacks for its outcome, and the presenter action that starts it.
 */
package com.prividor.carcheck.mvp.setting;

import com.prividor.carcheck.entity.RegionInfo;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseView;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.POST;

/**
 * //抽象层
 */
public interface AreaOfServiceCovenant{

    /**
     * Retrofit turns getList into a POST with no body, and the Observable carries the parsed
     * wrapper around the region list.
     */
    interface MvpStores {
        //获取服务区域

        @POST("/wt/app/user/regionList")
        Observable<BaseModel<List<RegionInfo>>> getList();

    }

    /**
     * View层
     */
    interface MvpView extends BaseView{

        //获取服务区域 成功
        void onGetListSuccess(BaseModel<List<RegionInfo>> t);

        //获取服务区域 失败
        void onGetListFailure(BaseModel<Object> t);

    }

    /**
     * Presenter层
     */
    interface Presenter {

        //获取服务区域
        void getList();

    }


}
