/*
 * Collects head-office identity data: two ID card images, license, contract and annex files that
 * may be images or PDFs, a name, and an address with coordinates picked on a separate screen. Each
 * tap first requests permissions through XXPermissions, and the granted callbacks call back into
 * selectPhoto or showChooseType. Every picked file is uploaded at once through the presenter,
 * whose success callbacks put the server's file name into a field or an image box. Three fields
 * carry state from the tap to the later upload result: chooseUploadPosition picks the ID card
 * side, chooseFilePosition picks the image box, and isFile routes a picked image to the file
 * upload instead of the ID card upload.
 */
package com.prividor.carcheck.ui.activity.mine.identity;

import app.text.ValueHelper;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.Glide;
import com.prividor.carcheck.R;
import com.prividor.carcheck.databinding.ActivityIdentityHeadOfficeBinding;
import com.prividor.carcheck.dialog.MenuDialog;
import com.prividor.carcheck.entity.UploadImageEntity;
import com.prividor.carcheck.hjqbase.BaseDialog;
import com.prividor.carcheck.hjqbase.permissions.PermissionInterceptor;
import com.prividor.carcheck.mvp.mine.identity.IdentityHeadOfficeCovenant;
import com.prividor.carcheck.mvp.mine.identity.IdentityHeadOfficePresenter;
import com.prividor.carcheck.ui.activity.ImagePreviewActivity;
import com.prividor.carcheck.ui.activity.mine.WebPdfActivity;
import com.prividor.carcheck.utils.FileUriUtils;
import com.prividor.carcheck.utils.FileUtil;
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

import me.zhouzhuo.zzimagebox.ZzImageBox;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import timber.log.Timber;

public class IdentityHeadOfficeActivity extends BaseMvpActivity<ActivityIdentityHeadOfficeBinding, IdentityHeadOfficePresenter> implements IdentityHeadOfficeCovenant.MvpView, View.OnClickListener {

    /**
     * 1 means the front side and 2 the reverse. It is set on tap before the permission request and
     * read in onUploadImageSuccess, where any value other than 1 is treated as the reverse.
     */
    private int chooseUploadPosition;
    /**
     * True only while an image picked from the photo-or-PDF menu is pending, so selectPhoto sends
     * it to upload instead of the ID card upload; cleared after that upload call or when the
     * picker is cancelled.
     */
    private boolean isFile;

    /**
     * Holds the local path of the picked ID card image, then the server URL once that upload
     * succeeds.
     */
    private String showImagePath;
    /**
     * Holds the file name returned by the image upload, not the displayed URL; null until that
     * side is uploaded, and the same holds for the reverse side below.
     */
    private String idCardFrontUrl;
    private String idCardReverseUrl;
    /**
     * Both stay 0 until an address is chosen, and missing extras from the address screen also
     * yield 0.
     */
    private double longitude;
    private double latitude;
    /**
     * 1 selects the license box and 2 the contract box; any other value, including the initial 0,
     * sends the upload result to the annex box.
     */
    private int chooseFilePosition;

    /**
     * 申请相机及媒体读取权限
     */
    private void applyFilePermission() {
        // Requests camera and media-image access together; PhotoPermissionCallback starts the
        // single-image picker only when all requested permissions are granted.
        XXPermissions.with(mContext)
                .permission(Manifest.permission.CAMERA)
                .permission(Manifest.permission.READ_MEDIA_IMAGES)
                .interceptor(new PermissionInterceptor(getStringSource(R.string.common_permission_use_camera)))
                .request(new PhotoPermissionCallback(this));
    }

    /**
     * Requests media-image access only, for the license, contract and annex boxes;
     * ChooseTypePermissionCallback then opens the photo-or-PDF menu.
     */
    private void applyFile2Permission() {
        XXPermissions.with(mContext)
                .permission(Manifest.permission.READ_MEDIA_IMAGES)
                .interceptor(new PermissionInterceptor(getStringSource(R.string.common_permission_use_storage)))
                .request(new ChooseTypePermissionCallback(this));
    }

    final void selectPhoto() {
        PictureSelectUtil.chooseImageSingle(mContext, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                // Only the first picked item is used; a null or empty result does nothing.
                if (result != null && result.size() > 0) {
                    // Menu-driven picks go to the plain upload, whose result arrives in
                    // onUploadSuccess and lands in the box chosen by chooseFilePosition.
                    if (isFile) {
                        String path = LocalMediaUtils.getLocalPath(result.get(0));
                        mvpPresenter.upload(path);
                        isFile = false;
                    } else {
                        // ID card picks are sent as a multipart form with a single part named
                        // file, carrying the file's own name; the result arrives in
                        // onUploadImageSuccess.
                        showImagePath = LocalMediaUtils.getLocalPath(result.get(0));
                        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                        File file = new File(showImagePath);
                        RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                        builder.addFormDataPart("file", file.getName(), imageBody); //文件
                        List<MultipartBody.Part> parts = builder.build().parts();
                        mvpPresenter.uploadImage(parts);
                    }
                }
            }

            @Override
            public void onCancel() {
                // Clears the menu flag so a later ID card pick is not mistaken for a file upload.
                isFile = false;

            }
        });
    }

    /**
     * Index 0 is the photo entry and index 1 the PDF entry, matching the branches in
     * onChooseTypeSelected.
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    final void showChooseType() {
        new MenuDialog.Builder(this).setList(getStringSource(R.string.dialog_photo), getStringSource(R.string.dialog_pdf))
                .setListener(new HeadOfficeMenuDialogListener(this)).show();
    }

    /**
     * Position 0 sets isFile before selectPhoto so the picked image goes to the file upload; any
     * other position opens the system document picker limited to openable PDF documents.
     */
    public void onChooseTypeSelected(BaseDialog dialog, int position, Object object) {
        if (position == 0) {
            isFile = true;
            selectPhoto();
        } else {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("application/pdf");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            Intent data = new Intent(intent);
            // Only a null result intent is skipped; otherwise the returned content Uri is
            // converted to a file path and uploaded.
            startActivityForResult(data, (resultCode, searchData) -> {
                if (searchData != null) {
                    Uri uri = searchData.getData();
                    String filePath = FileUriUtils.uriToFileApiQ(mContext, uri);
                    Timber.v(filePath);
                    mvpPresenter.upload(filePath);
                }
            });
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        viewBinding.ivIdCardFront.setOnClickListener(this);
        viewBinding.rllIdCardFront.setOnClickListener(this);
        viewBinding.ivIdCardReverse.setOnClickListener(this);
        viewBinding.rllIdCardReverse.setOnClickListener(this);
        viewBinding.rtvSubmit.setOnClickListener(this);
        viewBinding.etAddress.setOnClickListener(this);
        // All three boxes use the same loader. A path whose suffix matches either listed entry
        // shows a file-type icon, and anything else is loaded through GlideUtil with the
        // placeholder passed for both of its image arguments.
        viewBinding.zibLicense.setImageLoader(new ZzImageBox.ImageLoader() {
            @Override
            public void onLoadImage(Context context, ImageView imageView, @Nullable String imagePath, int width, int height) {
                if (FileUtil.checkSuffix(imagePath, new String[]{"ic_media_pdf", "pdf"})) {
                    imageView.setImageResource(FileUtil.getFileTypeImageId(mContext, imagePath));
                } else {
                    GlideUtil.loadImageView(context, imagePath,
                            imageView, R.mipmap.ic_placeholder, R.mipmap.ic_placeholder);
                }
            }
        });
        // A tap opens PDFs in WebPdfActivity and everything else in ImagePreviewActivity, using
        // the same suffix test as the loader.
        viewBinding.zibLicense.setOnImageClickListener(new ZzImageBox.AbsOnImageClickListener() {
            @Override
            public void onImageClick(int i, String localPath, ImageView customImgVw, @Nullable Bundle customBundle) {
                if (FileUtil.checkSuffix(localPath, new String[]{"ic_media_pdf", "pdf"})) {
                    WebPdfActivity.start(mContext, localPath);
                } else {
                    ImagePreviewActivity.start(mContext, localPath);
                }
            }

            @Override
            public void onAddClick() {
                // Recorded before the permission request so the later onUploadSuccess adds the
                // file to the license box.
                chooseFilePosition = 1;
                applyFile2Permission();
            }

            @Override
            public void onDeleteClick(ImageView customImgVw, int i, String localPath, @Nullable Bundle customBundle) {
                super.onDeleteClick(customImgVw, i, localPath, customBundle);
                // Cancels any Glide load still targeting the view before the item is removed.
                Glide.with(mContext).clear(customImgVw);
                viewBinding.zibLicense.removeImage(i);
                // Adding is switched off after a license upload in onUploadSuccess, so deleting
                // re-enables it and the box holds at most one license.
                viewBinding.zibLicense.setAddable(true);
            }
        });
        viewBinding.zibContract.setImageLoader(new ZzImageBox.ImageLoader() {
            @Override
            public void onLoadImage(Context context, ImageView imageView, @Nullable String imagePath, int width, int height) {
                if (FileUtil.checkSuffix(imagePath, new String[]{"ic_media_pdf", "pdf"})) {
                    imageView.setImageResource(FileUtil.getFileTypeImageId(mContext, imagePath));
                } else {
                    GlideUtil.loadImageView(context, imagePath,
                            imageView, R.mipmap.ic_placeholder, R.mipmap.ic_placeholder);
                }
            }
        });
        viewBinding.zibContract.setOnImageClickListener(new ZzImageBox.AbsOnImageClickListener() {
            @Override
            public void onImageClick(int i, String localPath, ImageView customImgVw, @Nullable Bundle customBundle) {
                if (FileUtil.checkSuffix(localPath, new String[]{"ic_media_pdf", "pdf"})) {
                    WebPdfActivity.start(mContext, localPath);
                } else {
                    ImagePreviewActivity.start(mContext, localPath);
                }
            }

            @Override
            public void onAddClick() {
                // 2 routes the upload result to the contract box, which stays addable after each
                // upload.
                chooseFilePosition = 2;
                applyFile2Permission();
            }

            @Override
            public void onDeleteClick(ImageView customImgVw, int i, String localPath, @Nullable Bundle customBundle) {
                super.onDeleteClick(customImgVw, i, localPath, customBundle);
                Glide.with(mContext).clear(customImgVw);
                viewBinding.zibContract.removeImage(i);
            }
        });
        viewBinding.zibAnnex.setImageLoader(new ZzImageBox.ImageLoader() {
            @Override
            public void onLoadImage(Context context, ImageView imageView, @Nullable String imagePath, int width, int height) {
                if (FileUtil.checkSuffix(imagePath, new String[]{"ic_media_pdf", "pdf"})) {
                    imageView.setImageResource(FileUtil.getFileTypeImageId(mContext, imagePath));
                } else {
                    GlideUtil.loadImageView(context, imagePath,
                            imageView, R.mipmap.ic_placeholder, R.mipmap.ic_placeholder);
                }
            }
        });
        viewBinding.zibAnnex.setOnImageClickListener(new ZzImageBox.AbsOnImageClickListener() {
            @Override
            public void onImageClick(int i, String localPath, ImageView customImgVw, @Nullable Bundle customBundle) {
                if (FileUtil.checkSuffix(localPath, new String[]{"ic_media_pdf", "pdf"})) {
                    WebPdfActivity.start(mContext, localPath);
                } else {
                    ImagePreviewActivity.start(mContext, localPath);
                }
            }

            @Override
            public void onAddClick() {
                // 3 routes the result to the annex box, which is reached through the final else
                // branch of onUploadSuccess.
                chooseFilePosition = 3;
                applyFile2Permission();
            }

            @Override
            public void onDeleteClick(ImageView customImgVw, int i, String localPath, @Nullable Bundle customBundle) {
                super.onDeleteClick(customImgVw, i, localPath, customBundle);
                Glide.with(mContext).clear(customImgVw);
                viewBinding.zibAnnex.removeImage(i);
            }
        });
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Returns early on a quick repeated tap so a second permission request or screen is not
        // started.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            // The empty case block falls through, so the placeholder layout and the image view of
            // each side behave the same.
            case R.id.rllIdCardFront: {
            }
            case R.id.ivIdCardFront: {
                chooseUploadPosition = 1;
                applyFilePermission();
                break;
            }
            case R.id.rllIdCardReverse: {
            }
            case R.id.ivIdCardReverse: {
                chooseUploadPosition = 2;
                applyFilePermission();
                break;
            }
            case R.id.etAddress: {
                // ChooseAddressActivity returns the address text and coordinates under address,
                // long and lat; a non-OK result leaves the field and coordinates unchanged.
                startActivityForResult(ChooseAddressActivity.class, (resultCode, data) -> {
                    if (resultCode == RESULT_OK) {
                        viewBinding.etAddress.setText(data.getStringExtra("address"));
                        longitude = data.getDoubleExtra("long", 0);
                        latitude = data.getDoubleExtra("lat", 0);
                        Timber.e("选择地址 %s", data.getStringExtra("address"));
                        Timber.e("选择经度 %s", longitude);
                        Timber.e("选择纬度 %s", latitude);
                    }
                });
                break;
            }
            case R.id.rtvSubmit: {
                // Submission is delegated entirely to the presenter; this activity reports the
                // outcome in onSubmitSuccess and onSubmitFailure.
                mvpPresenter.submit();
                break;
            }
        }
    }

    @Override
    public void onSubmitSuccess(BaseModel<Object> baseModel) {
        // Opens the success screen and then backs out of this one, so the filled form is closed
        // behind it.
        startActivity(IdentitySubmitSuccessActivity.class);
        mContext.onBackPressed();
    }

    @Override
    public void onSubmitFailure(BaseModel<Object> baseModel) {
        showToast(baseModel.getResultInfo());
    }

    @Override
    public void onUploadSuccess(UploadImageEntity uploadImageEntity) {
        // The box stores the server's file name, not the local path, and the box getters below
        // return these names.
        if (chooseFilePosition == 1) {
            viewBinding.zibLicense.addImage(uploadImageEntity.getFileName());
            // Limits the license box to one file until it is deleted.
            viewBinding.zibLicense.setAddable(false);
        } else if (chooseFilePosition == 2) {
            viewBinding.zibContract.addImage(uploadImageEntity.getFileName());
        } else {
            viewBinding.zibAnnex.addImage(uploadImageEntity.getFileName());
        }
    }

    @Override
    public void onUploadImageSuccess(BaseModel<UploadImageEntity> baseModel) {
        // A null data payload is ignored, leaving the placeholder layout visible.
        if (baseModel.getData() != null) {
            showImagePath = baseModel.getData().getUrl();
            // The URL is only displayed; the file name stored below is what the getters return.
            GlideUtil.loadImageViewLoding(mContext, showImagePath,
                    chooseUploadPosition == 1 ? viewBinding.ivIdCardFront : viewBinding.ivIdCardReverse,
                    R.mipmap.ic_placeholder, R.mipmap.ic_placeholder);
            if (chooseUploadPosition == 1) {
                idCardFrontUrl = baseModel.getData().getFileName();
                // Shows the loaded image view and hides the placeholder layout for that side. Both
                // views reach the same case in onClick, so the side can still be replaced.
                viewBinding.ivIdCardFront.setVisibility(View.VISIBLE);
                viewBinding.rllIdCardFront.setVisibility(View.GONE);
            } else {
                idCardReverseUrl = baseModel.getData().getFileName();
                viewBinding.ivIdCardReverse.setVisibility(View.VISIBLE);
                viewBinding.rllIdCardReverse.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onUploadImageFailure(BaseModel<Object> baseModel) {
        showToast(baseModel.getResultInfo());
    }

    @Override
    protected void setTitleBar() {
        titleBar.setTitleMainText(getString(R.string.choose_identity_title3));
    }

    @Override
    protected IdentityHeadOfficePresenter createPresenter() {
        return new IdentityHeadOfficePresenter(this);
    }

    /**
     * Each of the three box getters returns the server file names added in onUploadSuccess.
     */
    @Override
    public List<String> getLicenseImages() {
        return viewBinding.zibLicense.getAllImages();
    }

    @Override
    public List<String> getContractImages() {
        return viewBinding.zibContract.getAllImages();
    }

    @Override
    public List<String> getAnnexImages() {
        return viewBinding.zibAnnex.getAllImages();
    }

    @Override
    public String getIdCardFrontUrl() {
        // Null becomes an empty string, so callers get a non-null value when that side was never
        // uploaded.
        return idCardFrontUrl == null ? "" : idCardFrontUrl;
    }

    @Override
    public String getIdCardReverseUrl() {
        return idCardReverseUrl == null ? "" : idCardReverseUrl;
    }

    @Override
    public String getName() {
        return ValueHelper.getTrimmedText(viewBinding.etName);
    }

    @Override
    public String getAddress() {
        // Trimmed address text as set from the address screen.
        return viewBinding.etAddress.getText().toString().trim();
    }

    @Override
    public double getLongitude() {
        return longitude;
    }

    @Override
    public double getLatitude() {
        return latitude;
    }
}
