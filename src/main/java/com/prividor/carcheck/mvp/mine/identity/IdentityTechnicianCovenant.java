/*
 * Declares the contract for technician verification: the presenter actions, the view callbacks
 * they report to, and the Retrofit service behind them. Repair stations can be searched fuzzily by
 * code or by name, or listed by name, before the form is submitted. Each query has a paired
 * success and failure callback on the view.
 */
package com.prividor.carcheck.mvp.mine.identity;

import com.prividor.carcheck.entity.IdentityQueryInfo;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseView;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 功能描述：技师认证
 */
public interface IdentityTechnicianCovenant {
    /**
     * Actions the screen triggers; results come back through the matching MvpView callbacks rather
     * than as return values.
     */
    interface Presenter {
        /**
         * 维修工根据维修站编号模糊查询维修站信息
         */
        void getCodeName(String code);

        /**
         * 维修工根据维修站名称模糊查询维修站信息
         */
        void getNameCode(String name);

        /**
         * 维修工根据维修站名称获取维修站名称列表
         *
         * @param name 维修站名称
         */
        void getNameList(String name);

        /**
         * 技师认证提交
         */
        void submit();
    }

    /**
     * Supplies the form fields that submit reads, and receives the success or failure callback for
     * each request.
     */
    interface MvpView extends BaseView {

        /**
         * 姓名
         */
        String getName();

        /**
         * 门店名称
         */
        String getShopName();
        /**
         * 门店编码
         */
        String getShopCoding();
        /**
         * 根据维修站编号模糊查询维修站信息成功
         */
        void onGetCodeNameSuccess(BaseModel<IdentityQueryInfo> model);

        /**
         * 根据维修站编号模糊查询维修站信息失败
         */
        void onGetCodeNameFailure(BaseModel<Object> model);

        /**
         * 根据维修站名称模糊查询维修站信息成功
         */
        void onGetNameCodeSuccess(BaseModel<IdentityQueryInfo> model);

        /**
         * 根据维修站名称模糊查询维修站信息失败
         */
        void onGetNameCodeFailure(BaseModel<Object> model);

        /**
         * 根据维修站名称获取维修站列表成功
         */
        void onGetNameListSuccess(BaseModel<List<String>> model);

        /**
         * 根据维修站名称获取维修站列表失败
         */
        void onGetNameListFailure(BaseModel<Object> model);

        /**
         * 技师认证提交成功
         */
        void onSubmitSuccess(BaseModel<Object> model);

        /**
         * 技师认证提交失败
         */
        void onSubmitFailure(BaseModel<Object> model);
    }

    /**
     * Retrofit endpoints; the three lookups are form-encoded POSTs with an extra type field, which
     * the presenter sets to 2, while submit takes a prebuilt JSON RequestBody instead of form
     * fields.
     */
    interface MvpStores {
        /**
         * 维修工根据维修站编号模糊查询维修站信息
         */
        @FormUrlEncoded
        @POST("/wt/app/user/getCodeName")
        Observable<BaseModel<IdentityQueryInfo>> getCodeName(@Field("code") String code, @Field("type") int type);

        /**
         * 维修工根据维修站名称模糊查询维修站信息
         */
        @FormUrlEncoded
        @POST("/wt/app/user/getNameCode")
        Observable<BaseModel<IdentityQueryInfo>> getNameCode(@Field("name") String name, @Field("type") int type);


        /**
         * 维修工根据维修站名称获取维修站名称列表
         *
         * @param name 维修站名称
         */
        @FormUrlEncoded
        @POST("/wt/app/user/getNames")
        Observable<BaseModel<List<String>>> getNameList(@Field("name") String name, @Field("type") int type);

        /**
         * 技师认证提交
         */
        @POST("/wt/app/user/createUserType")
        Observable<BaseModel<Object>> submit(@Body RequestBody technicianBean);
    }
}
