/*
 * Declares the settings home contract: bodyless Retrofit POSTs that fetch the vehicle list and run
 * a one-tap vehicle check, along with their view callbacks and the presenter actions.
 */
package com.prividor.carcheck.mvp.setting;

import com.prividor.carcheck.entity.CarAllEntity;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseView;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.POST;

/**
 * //抽象层
 */
public interface SettingHomeCovenant {

    /**
     * getCarAll parses into a list of CarAllEntity, while getCarVer's payload stays an untyped
     * Object. The check's failure callback is spelled onGerCarVerFailure, and implementers must
     * use that name.
     */
    interface MvpStores {

        //获取车辆信息
        @POST("/wt/app/car/carAll")
        Observable<BaseModel<List<CarAllEntity>>> getCarAll();

        //一键车辆检测
        @POST("/wt/app/car/getCarVer")
        Observable<BaseModel<Object>> getCarVer();

    }

    /**
     * View层
     */
    interface MvpView extends BaseView{

        //获取车辆信息 成功
        void onGetCarAllSuccess(BaseModel<List<CarAllEntity>> t);

        //获取车辆信息 失败
        void onGetCarAllFailure(BaseModel<Object> t);

        //一键车辆检测 成功
        void onGetCarVerSuccess(BaseModel<Object> t);

        //一键车辆检测 失败
        void onGerCarVerFailure(BaseModel<Object> t);

    }

    /**
     * Presenter层
     */
    interface Presenter {

        //获取车辆信息
        void getCarAll();

        //一键车辆检测
        void getCarVer();

    }


}
