/*
 * Collects a staff member's name, code and two ID-card photos, then submits them through the
 * presenter. Tapping a photo area records which side is being chosen and asks for camera and image
 * permissions through StaffPhotoPermissionCallback, which calls back into selectPhoto. The picked
 * file is wrapped as a multipart part and handed to the presenter for upload. The upload reply
 * comes back through onUploadImageSuccess, which uses the recorded side to pick the image view and
 * field to fill. On submit, the presenter reads the form through the getters; on success this
 * screen opens the confirmation screen and then closes.
 */
package com.prividor.carcheck.ui.activity.mine.identity;

import android.Manifest;
import android.os.Bundle;
import android.view.View;

import com.prividor.carcheck.R;
import com.prividor.carcheck.databinding.ActivityIdentityStaffBinding;
import com.prividor.carcheck.entity.UploadImageEntity;
import com.prividor.carcheck.hjqbase.permissions.PermissionInterceptor;
import com.prividor.carcheck.mvp.mine.identity.IdentityStaffCovenant;
import com.prividor.carcheck.mvp.mine.identity.IdentityStaffPresenter;
import com.prividor.carcheck.utils.LocalMediaUtils;
import com.prividor.carcheck.utils.PictureSelectUtil;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseMvpActivity;
import com.belratro.common.utils.GlideUtil;
import com.belratro.common.utils.NoDoubleClickUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class IdentityStaffActivity extends BaseMvpActivity<ActivityIdentityStaffBinding, IdentityStaffPresenter> implements IdentityStaffCovenant.MvpView, View.OnClickListener {
    /**
     * Side being uploaded: 2 means the front and 3 means the reverse. It is set on tap and read
     * only when the upload reply arrives, so the reply is routed by whatever value it holds at
     * that moment.
     */
    private int chooseUploadPosition;
    /**
     * Holds the local file path after picking, then is overwritten with the server URL used for
     * display.
     */
    private String showImagePath;
    /**
     * Filled from the upload response's file name, not its display URL, and stays null until that
     * side's upload succeeds.
     */
    private String idCardFrontUrl; //身份证正面照片地址
    private String idCardReverseUrl; //身份证反面照片地址
    @Override
    protected IdentityStaffPresenter createPresenter() {
        return new IdentityStaffPresenter(this);
    }

    @Override
    protected void setTitleBar() {
        titleBar.setTitleMainText(getString(R.string.choose_identity_title3));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        viewBinding.rllIdCardFront.setOnClickListener(this);
        viewBinding.rllIdCardReverse.setOnClickListener(this);
        viewBinding.rtvSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Drops taps that NoDoubleClickUtils reports as too close to the previous one, so a quick
        // second tap starts no second permission request or submit.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.rllIdCardFront:
                //身份证正面
                chooseUploadPosition =2;
                // The side must be recorded before the permission request, because the picker and
                // upload that follow never receive it directly.
                applyFilePermission();
                break;
            case R.id.rllIdCardReverse:
                //身份证反面
                chooseUploadPosition =3;
                applyFilePermission();
                break;
            case R.id.rtvSubmit:
                // The presenter pulls the field values through the getters below when it builds
                // the submission.
                mvpPresenter.submit();
                break;
        }
    }

    @Override
    public String getCoding() {
        return viewBinding.etCoding.getText().toString();
    }

    @Override
    public String getIdCardFrontUrl() {
        // Gives an empty string instead of null while no front image has been uploaded; the
        // reverse getter below does the same.
        return idCardFrontUrl==null?"":idCardFrontUrl;
    }

    @Override
    public String getIdCardReverseUrl() {
        return idCardReverseUrl==null?"":idCardReverseUrl;
    }

    @Override
    public String getName() {
        return viewBinding.etName.getText().toString();
    }

    @Override
    public void onUploadImageFailure(BaseModel<Object> model) {
        showToast(model.getResultInfo());
    }

    @Override
    public void onUploadImageSuccess(BaseModel<UploadImageEntity> model) {
        // When the reply carries no data, nothing changes and the tap area stays visible for
        // another try.
        if (model.getData() != null) {
            showImagePath = model.getData().getUrl();
            //加载图片
            GlideUtil.loadImageViewLoding(mContext, showImagePath, chooseUploadPosition == 2 ? viewBinding.ivIdCardFront : chooseUploadPosition == 3 ? viewBinding.ivIdCardReverse : viewBinding.ivIdCardReverse, R.mipmap.ic_placeholder, R.mipmap.ic_placeholder);
            if(chooseUploadPosition==2){
                //身份证正面
                idCardFrontUrl =model.getData().getFileName();
                // Showing the image and hiding the tap area means this side cannot be picked again
                // from the screen.
                viewBinding.ivIdCardFront.setVisibility(View.VISIBLE);
                viewBinding.rllIdCardFront.setVisibility(View.GONE);
            }else{
                //身份证反面
                idCardReverseUrl =model.getData().getFileName();
                viewBinding.ivIdCardReverse.setVisibility(View.VISIBLE);
                viewBinding.rllIdCardReverse.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onSubmitFailure(BaseModel<Object> model) {
        showToast(model.getResultInfo());
    }

    @Override
    public void onSubmitSuccess(BaseModel<Object> model) {
        //跳转成功页面
        startActivity(IdentitySubmitSuccessActivity.class);
        mContext.onBackPressed();
    }

    //申请存储权限
    private void applyFilePermission() {
        // Camera and READ_MEDIA_IMAGES are requested together. The interceptor carries the
        // camera-use explanation, and the callback opens the picker only when every requested
        // permission is granted.
        XXPermissions.with(mContext)
                .permission(Manifest.permission.CAMERA )
                .permission(Manifest.permission.READ_MEDIA_IMAGES)
                .interceptor(new PermissionInterceptor(getStringSource(R.string.common_permission_use_camera)))
                .request(new StaffPhotoPermissionCallback(this));
    }

    //选择文件
    final void selectPhoto() {
        PictureSelectUtil.chooseImageSingle(mContext, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                // A null or empty result is ignored, the same as a cancel.
                if (result != null && result.size() > 0) {
                    showImagePath = LocalMediaUtils.getLocalPath(result.get(0));
                    MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                    File file = new File(showImagePath);
                    // The body is typed multipart/form-data and added under the form field name
                    // "file" with the file's own name.
                    RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    builder.addFormDataPart("file", file.getName(), fileBody);
                    // Only the list of built parts goes to the presenter, not the whole
                    // MultipartBody.
                    List<MultipartBody.Part> parts = builder.build().parts();
                    mvpPresenter.uploadImage(parts);
                }

            }

            @Override
            public void onCancel() {
            }
        });
    }


}
