/*
 * Contract for fetching the exam notice: a POST with no body returns an ExamNoticeInfo, which
 * reaches the view through a success callback, while failures arrive as a plain BaseModel<Object>.
 */
package com.prividor.carcheck.mvp.college;

import com.prividor.carcheck.entity.ExamNoticeInfo;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseView;

import io.reactivex.Observable;

import retrofit2.http.POST;

public interface ExamNoticeCovenant {
    interface MvpView extends BaseView {
        void onGetInfoSuccess(BaseModel<ExamNoticeInfo> model);

        void onGetInfoFailure(BaseModel<Object> model);
    }

    interface MvpStores {
        @POST("/wt/app/exam/getNotice")
        Observable<BaseModel<ExamNoticeInfo>> getInfo();

    }

    interface Presenter {
        void getInfo();

    }
}
