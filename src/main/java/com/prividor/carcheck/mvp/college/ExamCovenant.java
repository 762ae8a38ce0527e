/*
 * Contract for the exam screen, grouping the view callbacks, the Retrofit endpoints and the
 * presenter actions. Loading questions and submitting answers each have a success callback typed
 * to the server payload. Each also has a failure callback that takes a plain BaseModel<Object>,
 * which carries only a code and a message.
 */
package com.prividor.carcheck.mvp.college;

import com.prividor.carcheck.entity.ExamInfo;
import com.prividor.carcheck.entity.ExamSubmitInfo;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseView;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ExamCovenant {
    interface MvpView extends BaseView {
        void onGetInfoSuccess(BaseModel<List<ExamInfo>> model);

        void onGetInfoFailure(BaseModel<Object> model);

        void onSubmitSuccess(BaseModel<ExamSubmitInfo> model);

        void onSubmitFailure(BaseModel<Object> model);
    }

    interface MvpStores {
        @POST("/wt/app/exam/getExamQuestions")
        Observable<BaseModel<List<ExamInfo>>> getInfo();

        /**
         * The submission endpoint sends whatever RequestBody the caller built, so the caller alone
         * decides its format.
         */
        @POST("/wt/app/exam/submitExam")
        Observable<BaseModel<ExamSubmitInfo>> submit(@Body RequestBody body);
    }

    interface Presenter {
        void getInfo();

        void submit(@Body RequestBody body);
    }
}
