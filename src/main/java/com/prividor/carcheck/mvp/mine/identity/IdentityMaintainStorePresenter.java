/*
 * Presenter for a store identity form: it queries the server by code or name, uploads images, and
 * submits the filled-in store details as one JSON request. Every network call is taken from
 * appStores and handed to addSubscription with an ApiCallback bound to mvpView. Its outcome is
 * reported back through a matching success or failure method on the view. The view both supplies
 * the form values through its getters and receives the results, so it is attached in the
 * constructor before any other method can use it. Upload and submit show a loading indicator that
 * their callback paths hide again.
 */
package com.prividor.carcheck.mvp.mine.identity;

import android.os.Build;

import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.prividor.carcheck.R;
import com.prividor.carcheck.bean.CommonSubmitIdentityBean;
import com.prividor.carcheck.bean.SubmitStoreBean;
import com.prividor.carcheck.entity.IdentityQueryInfo;
import com.prividor.carcheck.entity.UploadImageEntity;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePresenter;

import java.io.File;
import java.util.List;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class IdentityMaintainStorePresenter extends BasePresenter<IdentityMaintainStoreCovenant.MvpView, IdentityMaintainStoreCovenant.MvpStores> implements IdentityMaintainStoreCovenant.Presenter {

    public IdentityMaintainStorePresenter(IdentityMaintainStoreCovenant.MvpView mvpView) {
        // Attaches the view at construction, since every method below reads from or reports to
        // mvpView.
        attachView(mvpView);
    }

    @Override
    public void getCodeName(String code) {
        // Looks up server-side info for the entered code; this and the two lookups below all pass
        // the fixed value 1 as the second argument.
        Observable<BaseModel<IdentityQueryInfo>> codeObservable = appStores.getCodeName(code,1);
        addSubscription(codeObservable, new ApiCallback<BaseModel<IdentityQueryInfo>>(mvpView) {
            @Override
            public void onFailure(int resultCode, String message) {
                mvpView.onGetCodeNameFailure(new BaseModel<>(resultCode,message));
            }

            @Override
            public void onSuccess(BaseModel<IdentityQueryInfo> model) {
                // A response with no data is treated as a failure: it is rerouted to onFailure
                // with the server's own result code and info, so the view gets
                // onGetCodeNameFailure rather than a success carrying null.
                if(model.getData() != null){
                    mvpView.onGetCodeNameSuccess(model);
                }else{
                    onFailure(model.getResultCode(),model.getResultInfo());
                }
            }
        });
    }

    @Override
    public void getNameCode(String name) {
        Observable<BaseModel<IdentityQueryInfo>> nameCode = appStores.getNameCode(name,1);
        addSubscription(nameCode, new ApiCallback<BaseModel<IdentityQueryInfo>>(mvpView) {
            @Override
            public void onFailure(int resultCode, String message) {
                mvpView.onGetNameCodeFailure(new BaseModel<>(resultCode,message));
            }

            @Override
            public void onSuccess(BaseModel<IdentityQueryInfo> model) {
                // Same null-data rule as the code lookup: missing data becomes a name-code failure
                // carrying the server's code and message.
                if(model.getData() != null){
                    mvpView.onGetNameCodeSuccess(model);
                }else{
                    onFailure(model.getResultCode(),model.getResultInfo());
                }
            }
        });
    }

    @Override
    public void getNameList(String code) {
        Observable<BaseModel<List<String>>> nameList = appStores.getNameList(code, 1);
        addSubscription(nameList, new ApiCallback<BaseModel<List<String>>>(mvpView) {
            @Override
            public void onFailure(int resultCode, String message) {
                mvpView.onGetNameListFailure(new BaseModel<>(resultCode,message));
            }

            @Override
            public void onSuccess(BaseModel<List<String>> model) {
                // An empty list still counts as success here; only a null list is turned into a
                // failure.
                if(model.getData() != null){
                    mvpView.onGetNameListSuccess(model);
                }else{
                    onFailure(model.getResultCode(),model.getResultInfo());
                }
            }
        });
    }

    /**
     * Annotated as requiring API level 26 (Android O), so lint expects callers to guard for or
     * target that level.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void submit() {
        // Fields are checked in form order, and the first blank one (empty or whitespace only, per
        // isTrimEmpty) stops the submission with a toast, so at most one message appears per
        // attempt; e.g. a blank name with a filled code shows only the name prompt.
        if(StringUtils.isTrimEmpty(mvpView.getCoding())){
            mvpView.showToast(mvpView.getStringSource(R.string.http_input_gsfwsbm));
            return;
        }
        if(StringUtils.isTrimEmpty(mvpView.getName())){
            mvpView.showToast(mvpView.getStringSource(R.string.http_input_mc));
            return;
        }
        // Province, city and district share the same region prompt, so a missing district gives
        // the same toast as a missing province.
        if(StringUtils.isTrimEmpty(mvpView.getProvinceId())){
            mvpView.showToast(mvpView.getStringSource(R.string.http_input_qy));
            return;
        }
        if(StringUtils.isTrimEmpty(mvpView.getCityId())){
            mvpView.showToast(mvpView.getStringSource(R.string.http_input_qy));
            return;
        }
        if(StringUtils.isTrimEmpty(mvpView.getDistrictId())){
            mvpView.showToast(mvpView.getStringSource(R.string.http_input_qy));
            return;
        }
        if(StringUtils.isTrimEmpty(mvpView.getAddress())){
            mvpView.showToast(mvpView.getStringSource(R.string.http_input_xxdz));
            return;
        }
        if(StringUtils.isTrimEmpty(mvpView.getPhone())){
            mvpView.showToast(mvpView.getStringSource(R.string.http_input_lxdh));
            return;
        }
        // Street, trade time, cover, tax number, license images and coordinates are copied without
        // any check, so they may be blank or empty in the request.
        CommonSubmitIdentityBean bean = new CommonSubmitIdentityBean();
        SubmitStoreBean submitStoreBean = new SubmitStoreBean();
        submitStoreBean.setProvinceId(mvpView.getProvinceId());
        submitStoreBean.setCityId(mvpView.getCityId());
        // The view's district value is sent under the county field.
        submitStoreBean.setCountyId(mvpView.getDistrictId());
        submitStoreBean.setStreetId(mvpView.getStreetId());
        submitStoreBean.setAddress(mvpView.getAddress());
        submitStoreBean.setProviderCode(mvpView.getCoding());
        submitStoreBean.setName(mvpView.getName());
        submitStoreBean.setTradeTime(mvpView.getTime());
        submitStoreBean.setPhone(mvpView.getPhone());
        submitStoreBean.setCover(mvpView.getCoverUrl());
        //取出营业执照列表
        String stringPath = CharSequenceJoiner.join(",",mvpView.getLicenseImages());
        // The license image list is passed with a comma separator to CharSequenceJoiner.join, and
        // the result is sent as a single licenseUrl string.
        submitStoreBean.setLicenseUrl(stringPath);
        submitStoreBean.setTaxNumber(mvpView.getTaxNumber());
        submitStoreBean.setLongitude(mvpView.getLongitude());
        submitStoreBean.setLatitude(mvpView.getLatitude());
        //这里是提交门店的用户类型
        bean.setStoreDTO(submitStoreBean);
        bean.setUserType(4);

        // The bean is serialized twice with GsonUtils, once for the log and once for the request
        // body.
        LogUtils.w(GsonUtils.toJson(bean));
        // The data goes out as a JSON body with a UTF-8 charset rather than as form fields.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(bean));
        // Loading is shown only after validation passes, so an early return never leaves the
        // indicator visible.
        mvpView.showLoading(mvpView.getStringSource(R.string.http_being_tj));
        Observable<BaseModel<Object>> submit = appStores.submit(body);
        addSubscription(submit, new ApiCallback<BaseModel<Object>>(mvpView) {
            @Override
            public void onFailure(int resultCode, String message) {
                mvpView.hide();
                mvpView.onSubmitFailure(new BaseModel<>(resultCode,message));
            }

            @Override
            public void onSuccess(BaseModel<Object> model) {
                // Success requires result code 0; any other code goes through onFailure, which
                // hides the loader and calls onSubmitFailure with that code and info.
                if(model.getResultCode() == 0){
                    mvpView.hide();
                    mvpView.onSubmitSuccess(model);
                }else{
                    onFailure(model.getResultCode(),model.getResultInfo());
                }
            }
        });

    }

    @Override
    public void upload(String path) {
        // The loader appears before the file is read, and both callback paths hide it.
        mvpView.showLoading(mvpView.getStringSource(R.string.http_being_sc));
        //得到File类型参数
        File file = FileUtils.getFileByPath(path);
        //创建RequestBody，file是参数名，file.getName()为文件名
        RequestBody requestFile = RequestBody.create(MediaType.parse("application/otcet-stream"), file);
        // The part's form field is named "file", which is the key the upload endpoint receives it
        // under.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        Observable<BaseModel<UploadImageEntity>> upload = appStores.upload(body);
        addSubscription(upload, new ApiCallback<BaseModel<UploadImageEntity>>(mvpView) {
            @Override
            public void onFailure(int resultCode, String message) {
                mvpView.hide();
                mvpView.showToast(message);
            }

            @Override
            public void onSuccess(BaseModel<UploadImageEntity> model) {
                // A missing data payload is reported through onFailure with code -800 and a fixed
                // message, so it ends as a toast rather than a separate failure callback.
                if(model.getData() != null){
                    mvpView.hide();
                    mvpView.onUploadSuccess(model.getData());
                }else{
                    onFailure(-800,"上传失败");
                }
            }
        });

    }

    /**
     * 上传图片
     */
    @Override
    public void uploadImage(List<MultipartBody.Part> paths){
        // Unlike upload, this takes ready-made multipart parts, so building them from file paths
        // is the caller's job.
        mvpView.showLoading(mvpView.getStringSource(R.string.http_being_sc));
        Observable<BaseModel<UploadImageEntity>> uploadImages = appStores.uploadImage(paths);
        addSubscription(uploadImages, new ApiCallback<BaseModel<UploadImageEntity>>(mvpView) {
            @Override
            public void onFailure(int resultCode, String message) {
                mvpView.hide();
                mvpView.onUploadImageFailure(new BaseModel<>(resultCode,message));
            }

            @Override
            public void onSuccess(BaseModel<UploadImageEntity> model) {
                // Success here is judged by result code 0, not by data being present, so
                // onUploadImageSuccess can receive a model whose data is null.
                if(model.getResultCode() == 0){
                    mvpView.hide();
                    mvpView.onUploadImageSuccess(model);
                }else{
                    onFailure(model.getResultCode(),model.getResultInfo());
                }
            }
        });
    }



}
