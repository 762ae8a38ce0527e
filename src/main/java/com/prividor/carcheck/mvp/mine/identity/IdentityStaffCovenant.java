/*
 * Defines what the staff identity screen must supply: a name, a code and the two ID card image
 * URLs. It also defines the callbacks for submit and upload results, the two presenter operations,
 * and the Retrofit endpoints that send the JSON submission and the multipart image upload.
 */
package com.prividor.carcheck.mvp.mine.identity;

import com.prividor.carcheck.entity.UploadImageEntity;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseView;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface IdentityStaffCovenant {

    interface MvpView extends BaseView {

        String getName();

        String getCoding();

        String getIdCardFrontUrl();

        String getIdCardReverseUrl();

        void onSubmitSuccess(BaseModel<Object> baseModel);

        /**
         * Failures come back as a BaseModel that carries only a code and a message.
         */
        void onSubmitFailure(BaseModel<Object> baseModel);

        void onUploadImageSuccess(BaseModel<UploadImageEntity> baseModel);

        void onUploadImageFailure(BaseModel<Object> baseModel);
    }

    interface Presenter {

        void submit();

        void uploadImage(List<MultipartBody.Part> parts);

    }

    interface MvpStores {

        /**
         * The body is a ready-made JSON RequestBody, so the caller must serialize it first.
         */
        @POST("/wt/app/user/createUserType")
        Observable<BaseModel<Object>> submit(@Body RequestBody body);

        /**
         * Each element of the list becomes its own multipart part in the upload request.
         */
        @Multipart
        @POST("/common/upload")
        Observable<BaseModel<UploadImageEntity>> uploadImage(@Part List<MultipartBody.Part> parts);
    }
}
