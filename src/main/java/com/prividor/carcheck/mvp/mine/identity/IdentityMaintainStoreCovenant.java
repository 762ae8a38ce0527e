/*
 * Defines the contract for a maintain-store identity screen in three nested interfaces: the view
 * supplies form inputs and receives results, the stores interface declares the Retrofit endpoints,
 * and the presenter lists the actions that join them. Each presenter action matches one endpoint.
 * The view has a success and a failure callback for every action except the single-part upload,
 * which has only a success callback.
 */
package com.prividor.carcheck.mvp.mine.identity;

import com.prividor.carcheck.entity.IdentityQueryInfo;
import com.prividor.carcheck.entity.UploadImageEntity;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseView;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface IdentityMaintainStoreCovenant {

    interface MvpView extends BaseView{

        void onSubmitSuccess(BaseModel<Object> objectBaseModel);
        void onSubmitFailure(BaseModel<Object> objectBaseModel);

        void onGetNameListSuccess(BaseModel<List<String>> listBaseModel);
        void onGetNameListFailure(BaseModel<Object> objectBaseModel);

        void onGetNameCodeSuccess(BaseModel<IdentityQueryInfo> identityQueryInfoBaseModel);
        void onGetNameCodeFailure(BaseModel<Object> objectBaseModel);

        void onGetCodeNameSuccess(BaseModel<IdentityQueryInfo> identityQueryInfoBaseModel);
        void onGetCodeNameFailure(BaseModel<Object> objectBaseModel);

        void onUploadSuccess(UploadImageEntity uploadImageEntity);
        void onUploadImageSuccess(BaseModel<UploadImageEntity> uploadImageEntityBaseModel);
        void onUploadImageFailure(BaseModel<Object> objectBaseModel);

        /**
         * Region levels are separate string ids from province down to street, and the location is
         * two doubles rather than one string.
         */
        String getName();
        String getCoding();
        String getTime();
        String getAddress();
        String getTaxNumber();
        String getPhone();
        String getProvinceId();
        String getCityId();
        String getDistrictId();
        String getStreetId();
        List<String> getLicenseImages();
        String getIdCardFrontUrl();
        String getIdCardReverseUrl();
        double getLatitude();
        double getLongitude();
        String getCoverUrl();
    }

    interface MvpStores{
        /**
         * The three lookup calls post form-encoded fields and each sends an int type next to its
         * name or code; the presenter methods take no type, so their implementation has to supply
         * it.
         */
        @FormUrlEncoded
        @POST("/wt/app/user/getNames")
        Observable<BaseModel<List<String>>> getNameList(@Field("name") String name, @Field("type") int type);

        @FormUrlEncoded
        @POST("/wt/app/user/getNameCode")
        Observable<BaseModel<IdentityQueryInfo>> getNameCode(@Field("name") String name, @Field("type") int type);

        @FormUrlEncoded
        @POST("/wt/app/user/getCodeName")
        Observable<BaseModel<IdentityQueryInfo>> getCodeName(@Field("code") String code, @Field("type") int type);

        /**
         * The body is posted as given, so the caller sets its content type and JSON.
         */
        @POST("/wt/app/user/createUserType")
        Observable<BaseModel<Object>> submit(@Body RequestBody requestBody);

        /**
         * Both upload calls post to the same path, one with a single part and one with a list of
         * parts.
         */
        @Multipart
        @POST("/common/upload")
        Observable<BaseModel<UploadImageEntity>> upload(@Part MultipartBody.Part part);

        @Multipart
        @POST("/common/upload")
        Observable<BaseModel<UploadImageEntity>> uploadImage(@Part List<MultipartBody.Part> fileList);


    }

    interface Presenter{
        void submit();
        void getNameList(String name);
        void getNameCode(String name);
        void getCodeName(String code);
        void upload(String fileUrl);
        void uploadImage(List<MultipartBody.Part> fileList);
    }

}
