/*
 * Declares the home screen's contract: the Retrofit call that fetches version info, the view
 * callbacks that receive its result, and the presenter actions for the version check and the timed
 * reconnect.
 */
package com.prividor.carcheck.mvp;

import com.prividor.carcheck.entity.UpdateVersionEntity;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseView;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 首页：版本检查、蓝牙重连
 */
public interface MainCovenant {

    interface MvpStores {

        //获取更新版本
        @FormUrlEncoded
        @POST("/wt/app/mycar/getVersion")
        Observable<BaseModel<UpdateVersionEntity>> getVersion(@Field("type") int type);
    }

    /**
     * On failure the view gets the code and message wrapped in a BaseModel with an Object payload.
     */
    interface MvpView extends BaseView {

        //获取更新版本 成功
        void onGetVersionSuccess(BaseModel<UpdateVersionEntity> t);

        //获取更新版本 失败
        void onGetVersionFailure(BaseModel<Object> t);
    }

    interface Presenter {

        //获取更新版本
        void getVersion();

        //开始定时重连蓝牙
        void startInterval();

        //停止定时重连蓝牙
        void stopInterval();
    }
}
