/*
 * Declares the contract for head-office identity verification. The view supplies ID card front and
 * reverse URLs, licence, contract and annex image lists, a name, an address and coordinates. The
 * stores offer a JSON identity-creation endpoint plus two forms of upload.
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

public interface IdentityHeadOfficeCovenant {

    interface Presenter {
        void submit();
        /**
         * Takes a file path, unlike uploadImage, which takes ready-made multipart parts.
         */
        void upload(String path);
        void uploadImage(List<MultipartBody.Part> parts);
    }

    interface MvpView extends BaseView {
        String getIdCardFrontUrl();
        String getIdCardReverseUrl();
        List<String> getLicenseImages();
        String getName();
        String getAddress();
        List<String> getContractImages();
        List<String> getAnnexImages();
        double getLatitude();
        double getLongitude();
        /**
         * Unlike the other callbacks, receives the bare UploadImageEntity rather than the
         * BaseModel wrapper.
         */
        void onUploadSuccess(UploadImageEntity model);
        void onSubmitFailure(BaseModel<Object> result);
        void onSubmitSuccess(BaseModel<Object> result);
        void onUploadImageFailure(BaseModel<Object> result);
        void onUploadImageSuccess(BaseModel<UploadImageEntity> model);
    }

    interface MvpStores {
        @POST("/wt/app/user/createUserType")
        Observable<BaseModel<Object>> submit(
                @Body RequestBody requestBody
        );

        /**
         * Posts a single part to the same path that uploadImage uses for a list of parts.
         */
        @Multipart
        @POST("/common/upload")
        Observable<BaseModel<UploadImageEntity>> upload(
                @Part MultipartBody.Part file
        );

        @Multipart
        @POST("/common/upload")
        Observable<BaseModel<UploadImageEntity>> uploadImage(
                @Part List<MultipartBody.Part> file
        );
    }

}
