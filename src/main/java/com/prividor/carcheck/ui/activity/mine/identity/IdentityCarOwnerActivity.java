/*
 * Lets a car owner enter a name and upload one picked image for identity verification. Tapping the
 * upload area requests camera and media permissions; PhotoPermissionCallback then calls
 * selectPhoto, which sends the image to the presenter as a multipart part. onUploadImageSuccess
 * shows the returned image and keeps its returned file name, which getDrivingUrl exposes for
 * submission. A successful submit opens MainActivity and leaves this screen.
 */
package com.prividor.carcheck.ui.activity.mine.identity;

import app.text.ValueHelper;

import android.os.Bundle;
import android.view.View;

import com.prividor.carcheck.R;
import com.prividor.carcheck.databinding.ActivityIdentityCarOwnerBinding;
import com.prividor.carcheck.dialog.MessageDialog;
import com.prividor.carcheck.entity.UploadImageEntity;
import com.prividor.carcheck.hjqbase.permissions.PermissionInterceptor;
import com.prividor.carcheck.mvp.mine.identity.IdentityCarOwnerCovenant;
import com.prividor.carcheck.mvp.mine.identity.IdentityCarOwnerPresenter;
import com.prividor.carcheck.ui.activity.MainActivity;
import com.prividor.carcheck.utils.LocalMediaUtils;
import com.prividor.carcheck.utils.PictureSelectUtil;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseMvpActivity;
import com.belratro.common.listener.NoDoubleClickListener;
import com.belratro.common.utils.GlideUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * des:车主认证
 */
public class IdentityCarOwnerActivity extends BaseMvpActivity<ActivityIdentityCarOwnerBinding, IdentityCarOwnerPresenter> implements IdentityCarOwnerCovenant.MvpView {

    /**
     * File name from the last successful upload; null until then.
     */
    private String drivingUrlUrl;
    /**
     * Holds the picked image's local path first, then the uploaded image's URL once the upload
     * succeeds.
     */
    private String showImagePath;
    @Override
    protected void setTitleBar() {
        titleBar.setTitleMainText(getString(R.string.choose_identity_title3));
    }

    @Override
    protected IdentityCarOwnerPresenter createPresenter() {
        return new IdentityCarOwnerPresenter(this);
    }

    @Override
    protected void initView(Bundle bundle) {
        viewBinding.rllUploadDriving.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                applyFilePermission();
            }
        });

        viewBinding.rtvSubmit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                mvpPresenter.submit();
            }
        });
    }


    /**
     * Requests camera access and all three media read permissions in one call. The interceptor
     * gets the camera-use explanation text, and the outcome goes to PhotoPermissionCallback.
     */
    private void applyFilePermission() {
        XXPermissions.with(mContext)
                // 申请多个权限
                .permission(Permission.CAMERA)
                .permission(Permission.READ_MEDIA_IMAGES)
                .permission(Permission.READ_MEDIA_VIDEO)
                .permission(Permission.READ_MEDIA_AUDIO)
                .interceptor(new PermissionInterceptor(getStringSource(R.string.common_permission_use_camera)))
                .request(new PhotoPermissionCallback(this));
    }

    /**
     * Static nested class that reaches the screen only through its explicit activity field.
     */
    static class PhotoPermissionCallback implements OnPermissionCallback {
        final IdentityCarOwnerActivity activity;

        PhotoPermissionCallback(IdentityCarOwnerActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onGranted(List<String> permissions, boolean all) {
            // The picker opens when every permission was granted, or at least camera and image
            // access were. For example, granting CAMERA and READ_MEDIA_IMAGES without video or
            // audio still proceeds, while granting only CAMERA shows the toast.
            if (all || (permissions.contains(Permission.CAMERA) && permissions.contains(Permission.READ_MEDIA_IMAGES))) {
                activity.selectPhoto();
            } else {
                activity.showToast(activity.getStringSource(R.string.permissions_all));
            }
        }

        @Override
        public void onDenied(List<String> permissions, boolean never) {
            // Only a permanent denial shows the dialog; an ordinary denial does nothing, so the
            // next tap asks again.
            if (never) {
                // The dialog has no cancel button and cannot be dismissed. Its listener receives
                // this callback and the denied permissions.
                new MessageDialog.Builder(activity.mContext)
                        .setTitle(R.string.common_permission_alert)
                        .setMessage(activity.getStringSource(R.string.permissions_photo))
                        .setConfirm(R.string.common_permission_goto) // 确定按钮文本
                        .setCancel(null)
                        .setCancelable(false)
                        .setListener(new CarOwnerPermissionDialogListener(this, permissions)) // 设置监听器
                        .show();
            }
        }
    }

    /**
     * Package-private so both permission callbacks can start the picker.
     */
    final void selectPhoto() {
        PictureSelectUtil.chooseImageSingle(mContext, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                // Only the first picked item is used; a null or empty result does nothing.
                if (result != null && result.size() > 0) {
                    LocalMedia localMedia = result.get(0);
                    showImagePath = LocalMediaUtils.getLocalPath(localMedia);

                    MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

                    File file = new File(showImagePath);
                    // The file is sent under the form field "file" with its own name as the file
                    // name.
                    RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    builder.addFormDataPart("file", file.getName(), requestBody);

                    // Only the parts go to the presenter, not the built body.
                    List<MultipartBody.Part> partList = builder.build().parts();
                    mvpPresenter.uploadImage(partList);
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    public void onUploadImageSuccess(BaseModel<UploadImageEntity> mBaseModel) {
        // With null data nothing changes, and the upload area stays visible.
        if (mBaseModel.getData() != null){
            // The URL is used for display, while the file name is what gets submitted.
            showImagePath = mBaseModel.getData().getUrl();
            GlideUtil.loadImageViewLoding(mContext,showImagePath,viewBinding.ivDriving, R.mipmap.ic_placeholder, R.mipmap.ic_placeholder);
            drivingUrlUrl = mBaseModel.getData().getFileName();

            // Showing the image and hiding the upload area swaps one for the other.
            viewBinding.ivDriving.setVisibility(View.VISIBLE);
            viewBinding.rllUploadDriving.setVisibility(View.GONE);
        }
    }

    @Override
    public void onUploadImageFailure(BaseModel<Object> mBaseModel) {
        showToast(mBaseModel.getResultInfo());
    }

    @Override
    public String getName() {
        return ValueHelper.getTrimmedText(viewBinding.etName);
    }

    @Override
    public String getDrivingUrl() {
        // Returns an empty string when no upload has succeeded.
        return drivingUrlUrl == null? "" : drivingUrlUrl;
    }

    @Override
    public void onSubmitSuccess(BaseModel<Object> mBaseModel) {
        // Opens the main screen first, then closes this one through a back press.
        startActivity(MainActivity.class);
        mContext.onBackPressed();
    }

    @Override
    public void onSubmitFailure(BaseModel<Object> mBaseModel) {
        showToast(mBaseModel.getResultInfo());
    }
}
