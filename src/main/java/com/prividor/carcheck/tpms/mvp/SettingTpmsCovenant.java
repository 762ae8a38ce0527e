/*
 * Contract for the version check in TPMS settings: the Retrofit service sends a form-encoded POST
 * with a single integer type field, and the view gets either the server's version data together
 * with its own current version, or the failure wrapped as a BaseModel.
 */
package com.prividor.carcheck.tpms.mvp;

import com.prividor.carcheck.entity.UpdateVersionEntity;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseView;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface SettingTpmsCovenant {
    interface MvpView extends BaseView {
        void onGetVersionSuccess(int currentVersion, BaseModel<UpdateVersionEntity> data);
        void onGetVersionFailure(BaseModel<Object> baseModel);
    }

    interface Presenter {
        void getVersion(int currentVersion);
    }

    interface MvpStores {
        @FormUrlEncoded
        @POST("/wt/app/mycar/getVersion")
        Observable<BaseModel<UpdateVersionEntity>> getVersion(@Field("type") int type);
    }
}
