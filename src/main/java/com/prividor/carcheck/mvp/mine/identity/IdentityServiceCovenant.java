/*
 * Contract grouping three interfaces for the identity screen: the view supplies form values and
 * receives upload, submit and JSON-parse results; the Retrofit store declares the HTTP endpoints;
 * and the presenter exposes the actions the view triggers.
 */
package com.prividor.carcheck.mvp.mine.identity;

import com.prividor.carcheck.entity.UploadImageEntity;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface IdentityServiceCovenant {

    /**
     * Getters return the current form input; the list getters hold image references for the
     * contract, license and annex groups.
     */
    interface MvpView extends BaseView {

        String getSupplierName();

        String getName();

        String getProvinceId();

        String getCityId();

        String getDistrictId();

        String getStreetId();

        /**
         * Coordinates are primitive doubles, so the view must return a number even when no
         * location has been chosen.
         */
        double getLongitude();

        double getLatitude();

        List<String> getContractImages();

        List<String> getLicenseImages();

        List<String> getAnnexImages();

        String getIdCardFrontUrl();

        String getIdCardReverseUrl();

        String getAddress();

        void onUploadSuccess(UploadImageEntity entity);

        void onUploadImageSuccess(BaseModel<UploadImageEntity> model);

        void onUploadImageFailure(BaseModel<Object> model);

        void onSubmitSuccess(BaseModel<Object> model);

        void onSubmitFailure(BaseModel<Object> model);

        /**
         * Success delivers a map from string keys to values of any type.
         */
        void onParseJsonSuccess(BaseModel<Map<String,Object>> model);

        void onParseJsonFailure(BaseModel<Object> model);

    }

    interface MvpStores {
        /**
         * Both upload methods post multipart data to the same path; this one sends a single part.
         */
        @POST("/common/upload")
        @Multipart
        Observable<BaseModel<UploadImageEntity>> upload(
                @Part MultipartBody.Part file
        );

        /**
         * Sends the whole list in one request, each element added as its own part.
         */
        @POST("/common/upload")
        @Multipart
        Observable<BaseModel<UploadImageEntity>> uploadImage(
                @Part List<MultipartBody.Part> file
        );

        //提交身份认证
        @POST("/wt/app/user/createUserType")
        Observable<BaseModel<Object>> submit(
                @Body RequestBody requestBody
        );

    }

    /**
     * parseJson has matching onParseJsonSuccess and onParseJsonFailure callbacks on the view, as
     * upload, uploadImage and submit have theirs.
     */
    interface Presenter {
        void upload(String url);

        void uploadImage(List<MultipartBody.Part> paths);

        void submit();

        void parseJson();
    }
}
