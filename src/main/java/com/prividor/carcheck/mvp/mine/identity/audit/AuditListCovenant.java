/*
 * Contract for the audit list screen. The view supplies a search key and a state filter, and the
 * presenter requests a count summary and a paged list. Each request answers through its own
 * success and failure callbacks on the view.
 */
package com.prividor.carcheck.mvp.mine.identity.audit;

import com.prividor.carcheck.entity.AuditListInfo;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePage;
import com.belratro.common.base.BaseView;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AuditListCovenant {
    interface MvpView extends BaseView {
        String getKey();

        int getState();

        void onGetListNumSuccess(BaseModel<Map<String, String>> model);

        void onGetListNumFailure(BaseModel<Object> model);

        void onGetListSuccess(BaseModel<BasePage<AuditListInfo>> model);

        void onGetListFailure(BaseModel<Object> model);
    }

    interface Presenter {
        void getListNum();

        void getList(int page);
    }


    interface MvpStores {
        @POST("/wt/app/user/checkListNum")
        Observable<BaseModel<Object>> getListNum(@Body RequestBody body);

        /**
         * Takes the page, limit, key and state built by the presenter and returns one page of
         * audit items.
         */
        @POST("/wt/app/user/checkList")
        Observable<BaseModel<BasePage<AuditListInfo>>> getList(@Body RequestBody body);
    }
}
