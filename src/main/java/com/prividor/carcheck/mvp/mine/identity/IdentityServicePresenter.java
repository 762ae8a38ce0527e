/*
 * Loads the bundled region JSON into province, city and area lists, and validates and submits a
 * service-provider identity form. It also uploads the form's images. Every request first shows a
 * loading message and goes through addSubscription with an ApiCallback. Each callback branch shown
 * calls hide before reporting to the view, so the spinner is cleared on both success and failure.
 * submit checks the view's fields in a fixed order and stops at the first blank one. Only when all
 * pass does it build a JSON body that wraps a provider DTO with user type 2.
 */
package com.prividor.carcheck.mvp.mine.identity;

import android.content.res.AssetManager;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.prividor.carcheck.R;
import com.prividor.carcheck.bean.CommonSubmitIdentityBean;
import com.prividor.carcheck.bean.SubmitServiceBean;
import com.prividor.carcheck.entity.UploadImageEntity;
import com.prividor.carcheck.entity.region.AreaBean;
import com.prividor.carcheck.entity.region.ProvinceBean;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;

public class IdentityServicePresenter extends BasePresenter<IdentityServiceCovenant.MvpView, IdentityServiceCovenant.MvpStores> implements IdentityServiceCovenant.Presenter {

    /**
     * Attaching here sets mvpView before any method runs, and every method below reads from it
     * immediately.
     */
    public IdentityServicePresenter(IdentityServiceCovenant.MvpView mvpView) {
        attachView(mvpView);
    }

    @Override
    public void parseJson() {
        // The loading message is shown before parsing starts, and both callbacks below hide it.
        mvpView.showLoading(mvpView.getStringSource(R.string.http_being_jz));

        // Parsing runs inside an Observable so it is managed by addSubscription like the network
        // calls. Any exception is passed to emitter.onError instead of being thrown to the caller.
        addSubscription(Observable.create((ObservableOnSubscribe<BaseModel<Map<String, Object>>>) emitter -> {
            try {
                StringBuilder stringBuilder = new StringBuilder();
                AssetManager assetManager = mvpView.getMContext().getAssets();
                BufferedReader bf = new BufferedReader(new InputStreamReader(
                        assetManager.open("china_city_data.json")));
                String line;
                // readLine strips line breaks, so the asset becomes one string. JSON treats line
                // breaks between tokens as whitespace, so dropping them still leaves the text
                // parseable.
                while ((line = bf.readLine()) != null) {
                    stringBuilder.append(line);
                }
                JSONArray jsonArray = new JSONArray(stringBuilder.toString());

                Gson gson = new Gson();
                List<ProvinceBean> provinceList = new ArrayList<>();
                List<List<String>> cityList = new ArrayList<>();
                List<List<List<AreaBean>>> areaList = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    // optJSONObject returns null for an element that is not an object, and
                    // toString on it then throws. The catch below reports that as an error.
                    provinceList.add(gson.fromJson(jsonArray.optJSONObject(i).toString(), ProvinceBean.class));
                }
                // This builds parallel lists that share the same indexes. cityList.get(i).get(j)
                // is the name of city j in province i, and areaList.get(i).get(j) holds that
                // city's areas. For example, a province with 2 cities adds a 2-name list and a
                // 2-entry area list at the same index.
                for (int i = 0; i < provinceList.size(); i++) {
                    List<String> strings = new ArrayList<>();
                    List<List<AreaBean>> lis = new ArrayList<>();
                    for (int j = 0; j < provinceList.get(i).getCityList().size(); j++) {
                        strings.add(provinceList.get(i).getCityList().get(j).getName());
                        List<AreaBean> strings1 = new ArrayList<>();
                        // The areas are copied into a new list, so later changes to areaList do
                        // not alter the bean's own list. A null nested city list throws and ends
                        // in onError.
                        strings1.addAll(provinceList.get(i).getCityList().get(j).getCityList());
                        lis.add(strings1);
                    }
                    cityList.add(strings);
                    areaList.add(lis);
                }
                // The receiver finds the three lists only by these keys, so renaming a key breaks
                // the lookup.
                Map<String, Object> stringObjectMap = new HashMap<>();
                stringObjectMap.put("provinceList", provinceList);
                stringObjectMap.put("cityList", cityList);
                stringObjectMap.put("areaList", areaList);
                BaseModel<Map<String, Object>> baseModel = new BaseModel<>(0, "地址解析成功", stringObjectMap);
                emitter.onNext(baseModel);
            } catch (Exception e) {
                e.printStackTrace();
                emitter.onError(e);
            }
        }), new ApiCallback<BaseModel<Map<String, Object>>>(mvpView) {
            @Override
            public void onFailure(int code, String msg) {
                mvpView.hide();
                mvpView.onParseJsonFailure(new BaseModel<>(code, msg));
            }

            @Override
            public void onSuccess(BaseModel<Map<String, Object>> baseModel) {
                mvpView.hide();
                mvpView.onParseJsonSuccess(baseModel);
            }
        });
    }

    /**
     * The annotation is a lint check only and does nothing at runtime. Callers must make sure the
     * device runs API 26 or above.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void submit() {
        // isTrimEmpty treats null, empty and whitespace-only text as missing. The three region ids
        // share one message, so the user is not told which level is blank.
        if (StringUtils.isTrimEmpty(mvpView.getProvinceId())) {
            mvpView.showToast(mvpView.getStringSource(R.string.http_input_qy));
            return;
        }
        if (StringUtils.isTrimEmpty(mvpView.getCityId())) {
            mvpView.showToast(mvpView.getStringSource(R.string.http_input_qy));
            return;
        }
        if (StringUtils.isTrimEmpty(mvpView.getDistrictId())) {
            mvpView.showToast(mvpView.getStringSource(R.string.http_input_qy));
            return;
        }
        if (StringUtils.isTrimEmpty(mvpView.getName())) {
            mvpView.showToast(mvpView.getStringSource(R.string.http_input_mc));
            return;
        }
        if (StringUtils.isTrimEmpty(mvpView.getAddress())) {
            mvpView.showToast(mvpView.getStringSource(R.string.http_input_xxdz));
            return;
        }
        // An image list counts as missing only when its comma-joined string is blank.
        if (StringUtils.isTrimEmpty(
                CharSequenceJoiner.join(",", mvpView.getLicenseImages()))) {
            mvpView.showToast(mvpView.getStringSource(R.string.http_upload_yyzz));
            return;
        }
        if (StringUtils.isTrimEmpty(mvpView.getIdCardFrontUrl())) {
            mvpView.showToast(mvpView.getStringSource(R.string.http_upload_sfz));
            return;
        }
        if (StringUtils.isTrimEmpty(mvpView.getIdCardReverseUrl())) {
            mvpView.showToast(mvpView.getStringSource(R.string.http_upload_sfz));
            return;
        }
        if (StringUtils.isTrimEmpty(CharSequenceJoiner.join(",", mvpView.getContractImages()))) {
            mvpView.showToast(mvpView.getStringSource(R.string.http_upload_ht));
            return;
        }
        if (StringUtils.isTrimEmpty(CharSequenceJoiner.join(",", mvpView.getAnnexImages()))) {
            mvpView.showToast(mvpView.getStringSource(R.string.http_upload_fj));
            return;
        }

        CommonSubmitIdentityBean commonSubmitIdentityBean = new CommonSubmitIdentityBean();
        SubmitServiceBean submitServiceBean = new SubmitServiceBean();
        submitServiceBean.setProvinceId(mvpView.getProvinceId());
        submitServiceBean.setCityId(mvpView.getCityId());
        submitServiceBean.setCountyId(mvpView.getDistrictId());
        // The street id is not validated, so a blank or null value is sent as it is.
        submitServiceBean.setStreetId(mvpView.getStreetId());
        submitServiceBean.setName(mvpView.getName());
        submitServiceBean.setAddress(mvpView.getAddress());
        submitServiceBean.setLicenseUrl(
                CharSequenceJoiner.join(",", mvpView.getLicenseImages()));
        // Both ID card URLs go into one field, joined by a comma with the front side first.
        submitServiceBean.setIdCardUrl(
                mvpView.getIdCardFrontUrl() +
                        "," +
                        mvpView.getIdCardReverseUrl());
        submitServiceBean.setContractUrl(
                CharSequenceJoiner.join(",", mvpView.getContractImages()));
        // Longitude and latitude are sent without any check.
        submitServiceBean.setLongitude(mvpView.getLongitude());
        submitServiceBean.setLatitude(mvpView.getLatitude());
        submitServiceBean.setFileUrl(
                CharSequenceJoiner.join(",", mvpView.getAnnexImages()));
        commonSubmitIdentityBean.setProviderDTO(submitServiceBean);
        // User type 2 goes with the provider DTO. The staff presenter sends 9 with a staff DTO to
        // the same kind of endpoint.
        commonSubmitIdentityBean.setUserType(2);

        LogUtils.w(GsonUtils.toJson(commonSubmitIdentityBean));

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                GsonUtils.toJson(commonSubmitIdentityBean));
        mvpView.showLoading(mvpView.getStringSource(R.string.http_being_tj));
        addSubscription(appStores.submit(requestBody),
                new ApiCallback<BaseModel<Object>>(mvpView) {
                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.hide();
                        mvpView.onSubmitFailure(new BaseModel<>(code, msg));
                    }

                    @Override
                    public void onSuccess(BaseModel<Object> baseModel) {
                        // A delivered response is not enough to count as success. A non-zero
                        // result code is routed to onFailure, so the view gets onSubmitFailure
                        // with the server's code and info.
                        if (baseModel.getResultCode() == 0) {
                            mvpView.hide();
                            mvpView.onSubmitSuccess(baseModel);
                        } else {
                            onFailure(baseModel.getResultCode(), baseModel.getResultInfo());
                        }
                    }
                });
    }

    @Override
    public void upload(String path) {
        mvpView.showLoading(mvpView.getStringSource(R.string.http_being_sc));
        // The path must name a readable file, and the whole file is sent as a single form part
        // named "file".
        File file = FileUtils.getFileByPath(path);
        MultipartBody.Part parts = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse("application/otcet-stream"), file));
        addSubscription(appStores.upload(parts),
                new ApiCallback<BaseModel<UploadImageEntity>>(mvpView) {
                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.hide();
                        // An upload failure only shows a toast and calls no failure method on the
                        // view.
                        mvpView.showToast(msg);
                    }

                    @Override
                    public void onSuccess(BaseModel<UploadImageEntity> baseModel) {
                        // Unlike the other calls, success here depends on non-null data, not on
                        // the result code. A response without data becomes the local code -800.
                        if (baseModel.getData() != null) {
                            mvpView.hide();
                            mvpView.onUploadSuccess(baseModel.getData());
                        } else {
                            onFailure(-800, "上传失败");
                        }
                    }
                });
    }

    @Override
    public void uploadImage(List<MultipartBody.Part> parts) {
        // The caller builds the multipart parts, and they are passed to the stores unchanged.
        mvpView.showLoading(mvpView.getStringSource(R.string.http_being_sc));
        addSubscription(appStores.uploadImage(parts),
                new ApiCallback<BaseModel<UploadImageEntity>>(mvpView) {
                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.hide();
                        mvpView.onUploadImageFailure(new BaseModel<>(code, msg));
                    }

                    @Override
                    public void onSuccess(BaseModel<UploadImageEntity> baseModel) {
                        if (baseModel.getResultCode() == 0) {
                            mvpView.hide();
                            mvpView.onUploadImageSuccess(baseModel);
                        } else {
                            onFailure(baseModel.getResultCode(), baseModel.getResultInfo());
                        }
                    }
                });
    }
}
