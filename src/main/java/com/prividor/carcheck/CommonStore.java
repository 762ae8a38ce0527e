package com.prividor.carcheck;

import com.prividor.carcheck.entity.region.StreeListInfo;
import com.belratro.common.base.BaseModel;

import java.util.List;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 弹窗等公共组件使用的接口
 */
public interface CommonStore {

    //审核（通过/驳回）
    @POST("/wt/app/user/audit")
    Observable<BaseModel> audit(@Body RequestBody body);

    //获取区域下的街道
    @FormUrlEncoded
    @POST("/wt/app/user/streetList")
    Observable<BaseModel<List<StreeListInfo>>> getStreetList(@Field("code") String code);
}
