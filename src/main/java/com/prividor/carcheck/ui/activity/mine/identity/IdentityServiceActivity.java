/*
 * Drives the service-provider identity application form. It collects a supplier name, a region, an
 * address with coordinates, both sides of an ID card, and three sets of license, contract and
 * annex files. On submit, the presenter reads all of these through the MvpView getters. Region
 * data comes from the presenter's parseJson via onParseJsonSuccess and feeds the region popup,
 * whose picks are stored in four text views. ID card images go through a multipart uploadImage
 * call, and box files go through upload; chooseUploadPosition, chooseFilePosition and isFile are
 * set before each pick and read when the result or response returns, so a pick started before an
 * earlier upload answers changes where that answer lands. Coordinates come from the address picker
 * screen or from the location callback, whichever writes last.
 */
package com.prividor.carcheck.ui.activity.mine.identity;

import app.text.ValueHelper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.prividor.carcheck.R;
import com.prividor.carcheck.databinding.ActivityIdentityServiceBinding;
import com.prividor.carcheck.dialog.ChooseRegionPopup;
import com.prividor.carcheck.dialog.MenuDialog;
import com.prividor.carcheck.entity.UploadImageEntity;
import com.prividor.carcheck.entity.region.AreaBean;
import com.prividor.carcheck.entity.region.ProvinceBean;
import com.prividor.carcheck.hjqbase.BaseDialog;
import com.prividor.carcheck.hjqbase.permissions.PermissionInterceptor;
import com.prividor.carcheck.mvp.mine.identity.IdentityServiceCovenant;
import com.prividor.carcheck.mvp.mine.identity.IdentityServicePresenter;
import com.prividor.carcheck.ui.activity.ImagePreviewActivity;
import com.prividor.carcheck.ui.activity.mine.WebPdfActivity;
import com.prividor.carcheck.utils.FileUriUtils;
import com.prividor.carcheck.utils.FileUtil;
import com.prividor.carcheck.utils.LocalMediaUtils;
import com.prividor.carcheck.utils.LocationUtils;
import com.prividor.carcheck.utils.PictureSelectUtil;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.lxj.xpopup.XPopup;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseMvpActivity;
import com.belratro.common.utils.GlideUtil;
import com.belratro.common.utils.NoDoubleClickUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.zhouzhuo.zzimagebox.ZzImageBox;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import timber.log.Timber;

/**
 * @description: 服务商身份
 */
public class IdentityServiceActivity extends BaseMvpActivity<ActivityIdentityServiceBinding, IdentityServicePresenter> implements IdentityServiceCovenant.MvpView, View.OnClickListener {
    /**
     * Reset to zero each time applyLocationPermission requests location access.
     */
    int applyCount = 0;
    /**
     * Hold the province, city, district and street values passed by the region popup listener; the
     * getProvinceId to getStreetId getters return this text as the submitted values, so clearing
     * these views clears what is submitted.
     */
    private TextView tvProvince, tvCity, tvDistrict, tvStreetId;
    /**
     * Region tree filled by onParseJsonSuccess; it starts empty, so the region picker refuses to
     * open until parsing has succeeded. In the shown code only the province list is handed to the
     * popup.
     */
    private List<ProvinceBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<AreaBean>>> options3Items = new ArrayList<>();

    /**
     * Local path of the last picked ID card image, later overwritten by the server URL from the
     * upload response.
     */
    private String showImagePath;
    /**
     * 1 means the ID card front and 2 the reverse; set on click before the permission request and
     * read in onUploadImageSuccess to choose the target view and field.
     */
    private int chooseUploadPosition;

    /**
     * Server file names of the uploaded ID card sides, null until an upload succeeds; the getters
     * turn null into an empty string.
     */
    private String idCardFrontUrl, idCardReverseUrl;

    /**
     * True only while a photo for a file box is being picked, so selectPhoto routes it to upload
     * instead of the ID card multipart upload; cleared after use and on cancel.
     */
    private boolean isFile;
    /**
     * 1 selects the license box, 2 the contract box and any other value the annex box; set by each
     * box's add click and read in onUploadSuccess.
     */
    private int chooseFilePosition;

    /**
     * Written by the address picker result and by the location callback alike, so the last writer
     * wins; both stay 0 until either runs.
     */
    private double longitude, latitude;

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Drops a click that follows too closely on the previous one, so a double tap cannot
        // submit twice or open two pickers.
        if (NoDoubleClickUtils.isDoubleClick()) return;
        switch (v.getId()) {
            case R.id.rtvType:
                // The province list is empty until region data is parsed, so the popup opens only
                // once provinces exist; otherwise a hint toast is shown.
                if (options1Items.size() > 0) {
                    showRegionPopup();
                } else {
                    showToast(R.string.choose_region_hint);
                }
                break;
            case R.id.rtvCityContent:// 清空选择的城市
                // With all four values cleared, every region getter returns an empty string at
                // submit.
                tvProvince.setText("");
                tvCity.setText("");
                tvDistrict.setText("");
                tvStreetId.setText("");
                viewBinding.rtvCityContent.setText("");
                viewBinding.rtvCityContent.setVisibility(View.GONE);
                break;
            case R.id.rtvSubmit:
                // The presenter pulls every field through the getters below; the activity learns
                // the outcome only through onSubmitSuccess or onSubmitFailure.
                mvpPresenter.submit();
                break;
            case R.id.ivIdCardFront:
            case R.id.rllIdCardFront:
                // Recorded before asking for permission because it is read only when the upload
                // response arrives.
                chooseUploadPosition = 1;
                applyFilePermission();
                break;
            case R.id.ivIdCardReverse:
            case R.id.rllIdCardReverse:
                chooseUploadPosition = 2;
                applyFilePermission();
                break;
            case R.id.etAddress:
                // The picker returns the address text plus coordinates under "long" and "lat"; a
                // missing extra yields 0, and a non-OK result keeps the previous address and
                // coordinates.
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
    }

    /**
     * @description 请求打开文件权限
     */
    private void applyFilePermission() {
        // Asks for camera and media-image access; ServicePhotoPermissionCallback receives the
        // outcome together with this activity, and the interceptor shows the camera usage text.
        XXPermissions.with(mContext)
                // 相机权限
                .permission("android.permission.CAMERA")
                .permission("android.permission.READ_MEDIA_IMAGES")
                .interceptor(new PermissionInterceptor(getStringSource(R.string.common_permission_use_camera)))
                .request(new ServicePhotoPermissionCallback(this));
    }

    private void applyFile2Permission() {
        // Storage-only variant used by the three file boxes; the outcome goes to
        // ServiceStoragePermissionCallback.
        XXPermissions.with(mContext)
                .permission("android.permission.READ_MEDIA_IMAGES")
                .interceptor(new PermissionInterceptor(getStringSource(R.string.common_permission_use_storage)))
                .request(new ServiceStoragePermissionCallback(this));
    }

    /**
     * @description 跳转到照片选择器
     */
    final void selectPhoto() {
        // Single-image pick; only the first result is used, and a null or empty result does
        // nothing.
        PictureSelectUtil.chooseImageSingle(mContext, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                if (result != null && result.size() > 0) {
                    if (isFile) {//上传文件
                        // File-box path: upload takes the local path, and its result comes back
                        // through onUploadSuccess.
                        String filePath = LocalMediaUtils.getLocalPath(result.get(0));
                        mvpPresenter.upload(filePath);
                        // Reset so the next pick defaults to the ID card flow.
                        isFile = false;
                    } else {//上传图片
                        showImagePath = LocalMediaUtils.getLocalPath(result.get(0));

                        // Builds a one-part form body named "file" that carries the image under
                        // its own file name; only the parts list is passed on, and the response
                        // arrives in onUploadImageSuccess.
                        MultipartBody.Builder mBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                        File file = new File(showImagePath);
                        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                        mBuilder.addFormDataPart("file", file.getName(), body);

                        List<MultipartBody.Part> parts = mBuilder.build().parts();

                        mvpPresenter.uploadImage(parts);
                    }
                }
            }

            @Override
            public void onCancel() {
                // Cancelling must clear the flag too, or the next ID card pick would be routed to
                // the file-box upload.
                isFile = false;
            }
        });
    }

    /**
     * @description 文件上传
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    final void showChooseType() {
        // Entry 0 is the photo choice and entry 1 the PDF choice, the same order
        // onUploadTypeChosen tests with which == 0.
        new MenuDialog.Builder(this)
                .setList(new String[]{getStringSource(R.string.dialog_photo), getStringSource(R.string.dialog_pdf)})
                .setListener(new ServiceMenuDialogListener(this))
                .show();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvProvince = viewBinding.tvProvince;
        tvCity = viewBinding.tvCity;
        tvDistrict = viewBinding.tvDistrict;
        tvStreetId = viewBinding.tvStreetId;

        viewBinding.rtvType.setOnClickListener(this);
        viewBinding.rtvCityContent.setOnClickListener(this);// 清空选择的城市

        viewBinding.ivIdCardFront.setOnClickListener(this);
        viewBinding.rllIdCardFront.setOnClickListener(this);
        viewBinding.ivIdCardReverse.setOnClickListener(this);
        viewBinding.rllIdCardReverse.setOnClickListener(this);

        viewBinding.rtvSubmit.setOnClickListener(this);

        viewBinding.etAddress.setOnClickListener(this);

        // Each of the three boxes shows entries matching the pdf suffixes as a file-type icon and
        // loads anything else with Glide, using the placeholder while loading and on error.
        viewBinding.zibLicense.setImageLoader(new ZzImageBox.ImageLoader() {
            @Override
            public void onLoadImage(Context context, ImageView iv, @Nullable String url, int position, int requestWidth) {
                if (FileUtil.checkSuffix(url, new String[]{"ic_media_pdf", "pdf"})) {
                    iv.setImageResource(FileUtil.getFileTypeImageId(mContext, url));
                } else {
                    GlideUtil.loadImageView(context, url, iv, R.mipmap.ic_placeholder, R.mipmap.ic_placeholder);
                }
            }
        });
        viewBinding.zibLicense.setOnImageClickListener(new ZzImageBox.AbsOnImageClickListener() {
            @Override
            public void onAddClick() {
                // Remembered so that onUploadSuccess appends the uploaded file to the license box.
                chooseFilePosition = 1;
                applyFile2Permission();
            }

            @Override
            public void onDeleteClick(ImageView iv, final int position, String url, @Nullable Bundle bundle) {
                super.onDeleteClick(iv, position, url, bundle);
                // The view's Glide request is cleared before the entry is removed, so a pending
                // load cannot draw into the view afterwards.
                Glide.with(mContext).clear(iv);
                viewBinding.zibLicense.removeImage(position);
                // The license box holds one file: onUploadSuccess turns adding off and deleting
                // turns it back on, while the contract and annex boxes never disable adding.
                viewBinding.zibLicense.setAddable(true);
            }

            @Override
            public void onImageClick(int position, String url, ImageView iv, @Nullable Bundle bundle) {
                // PDFs open in WebPdfActivity, and anything else opens in the image preview.
                if (FileUtil.checkSuffix(url, new String[]{"ic_media_pdf", "pdf"})) {
                    WebPdfActivity.start(mContext, url);
                } else {
                    ImagePreviewActivity.start(mContext, url);
                }
            }
        });

        viewBinding.zibContract.setImageLoader(new ZzImageBox.ImageLoader() {
            @Override
            public void onLoadImage(Context context, ImageView iv, @Nullable String url, int position, int requestWidth) {
                if (FileUtil.checkSuffix(url, new String[]{"ic_media_pdf", "pdf"})) {
                    iv.setImageResource(FileUtil.getFileTypeImageId(mContext, url));
                } else {
                    GlideUtil.loadImageView(context, url, iv, R.mipmap.ic_placeholder, R.mipmap.ic_placeholder);
                }
            }
        });
        viewBinding.zibContract.setOnImageClickListener(new ZzImageBox.AbsOnImageClickListener() {
            @Override
            public void onAddClick() {
                chooseFilePosition = 2;
                applyFile2Permission();
            }

            @Override
            public void onDeleteClick(ImageView iv, final int position, String url, @Nullable Bundle bundle) {
                super.onDeleteClick(iv, position, url, bundle);
                Glide.with(mContext).clear(iv);
                viewBinding.zibContract.removeImage(position);
            }

            @Override
            public void onImageClick(int position, String url, ImageView iv, @Nullable Bundle bundle) {
                if (FileUtil.checkSuffix(url, new String[]{"ic_media_pdf", "pdf"})) {
                    WebPdfActivity.start(mContext, url);
                } else {
                    ImagePreviewActivity.start(mContext, url);
                }
            }
        });

        viewBinding.zibAnnex.setImageLoader(new ZzImageBox.ImageLoader() {
            @Override
            public void onLoadImage(Context context, ImageView iv, @Nullable String url, int position, int requestWidth) {
                if (FileUtil.checkSuffix(url, new String[]{"ic_media_pdf", "pdf"})) {
                    iv.setImageResource(FileUtil.getFileTypeImageId(mContext, url));
                } else {
                    GlideUtil.loadImageView(context, url, iv, R.mipmap.ic_placeholder, R.mipmap.ic_placeholder);
                }
            }
        });
        viewBinding.zibAnnex.setOnImageClickListener(new ZzImageBox.AbsOnImageClickListener() {
            @Override
            public void onAddClick() {
                chooseFilePosition = 3;
                applyFile2Permission();
            }

            @Override
            public void onDeleteClick(ImageView iv, final int position, String url, @Nullable Bundle bundle) {
                super.onDeleteClick(iv, position, url, bundle);
                Glide.with(mContext).clear(iv);
                viewBinding.zibAnnex.removeImage(position);
            }

            @Override
            public void onImageClick(int position, String url, ImageView iv, @Nullable Bundle bundle) {
                if (FileUtil.checkSuffix(url, new String[]{"ic_media_pdf", "pdf"})) {
                    WebPdfActivity.start(mContext, url);
                } else {
                    ImagePreviewActivity.start(mContext, url);
                }
            }
        });

        // Starts loading region data; the region picker stays unusable until onParseJsonSuccess
        // fills the lists.
        mvpPresenter.parseJson();
    }

    @Override
    protected void setTitleBar() {
        titleBar.setTitleMainText(getString(R.string.choose_identity_title3));
    }

    @Override
    protected IdentityServicePresenter createPresenter() {
        return new IdentityServicePresenter(this);
    }

    @Override
    public void onSubmitSuccess(BaseModel<Object> entityDTO) {
        // Opens the success screen, then backs out of this form so the user does not return to it.
        startActivity(IdentitySubmitSuccessActivity.class);
        mContext.onBackPressed();
    }

    @Override
    public void onParseJsonSuccess(BaseModel<Map<String, Object>> entityDTO) {
        Map<String, Object> map = entityDTO.getData();
        // Unchecked casts: the presenter must put lists of exactly these types under
        // "provinceList", "cityList" and "areaList".
        options1Items = (List<ProvinceBean>) map.get("provinceList");
        options2Items = (ArrayList<ArrayList<String>>) map.get("cityList");
        options3Items = (ArrayList<ArrayList<ArrayList<AreaBean>>>) map.get("areaList");
    }

    @Override
    public void onParseJsonFailure(BaseModel<Object> entityDTO) {
    }

    @Override
    public void onUploadImageSuccess(BaseModel<UploadImageEntity> entityDTO) {
        if (entityDTO.getData() != null) {
            // The returned URL replaces the local path for display, while the value kept for
            // submission is the file name.
            showImagePath = entityDTO.getData().getUrl();
            // Position 1 targets the front view, and any other value targets the reverse.
            GlideUtil.loadImageViewLoding(mContext, showImagePath, chooseUploadPosition == 1 ? viewBinding.ivIdCardFront : viewBinding.ivIdCardReverse, R.mipmap.ic_placeholder, R.mipmap.ic_placeholder);

            if (chooseUploadPosition == 1) {
                idCardFrontUrl = entityDTO.getData().getFileName();
                // Shows the uploaded image and hides the empty upload layout for that side.
                viewBinding.ivIdCardFront.setVisibility(View.VISIBLE);
                viewBinding.rllIdCardFront.setVisibility(View.GONE);
            } else {
                idCardReverseUrl = entityDTO.getData().getFileName();
                viewBinding.ivIdCardReverse.setVisibility(View.VISIBLE);
                viewBinding.rllIdCardReverse.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onUploadImageFailure(BaseModel<Object> entityDTO) {
        showToast(entityDTO.getResultInfo());
    }

    @Override
    public void onSubmitFailure(BaseModel<Object> entityDTO) {
        showToast(entityDTO.getResultInfo());
    }

    @Override
    public String getSupplierName() {
        // Trimmed, so whitespace-only input is submitted as an empty string.
        return viewBinding.etSupplier.getText().toString().trim();
    }

    @Override
    public String getProvinceId() {
        // Returns whatever the region popup listener set, or an empty string before any pick and
        // after clearing.
        return tvProvince.getText().toString();
    }

    @Override
    public String getCityId() {
        return tvCity.getText().toString();
    }

    @Override
    public String getDistrictId() {
        return tvDistrict.getText().toString();
    }

    @Override
    public String getStreetId() {
        return tvStreetId.getText().toString();
    }

    @Override
    public double getLongitude() {
        // 0 until an address is picked or a location result arrives.
        return longitude;
    }

    @Override
    public double getLatitude() {
        return latitude;
    }

    @Override
    public String getAddress() {
        return viewBinding.etAddress.getText().toString().trim();
    }

    @Override
    public String getName() {
        return ValueHelper.getTrimmedText(viewBinding.etName);
    }

    @Override
    public String getIdCardFrontUrl() {
        // Empty string rather than null when this side was never uploaded.
        return idCardFrontUrl == null ? "" : idCardFrontUrl;
    }

    @Override
    public String getIdCardReverseUrl() {
        return idCardReverseUrl == null ? "" : idCardReverseUrl;
    }

    @Override
    public List<String> getLicenseImages() {
        // Returns the server file names added by onUploadSuccess that have not been deleted.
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
    public void onUploadSuccess(UploadImageEntity data) {
        // Example: after the contract box's add click, chooseFilePosition is 2, so the returned
        // file name is appended to zibContract.
        if (chooseFilePosition == 1) {
            viewBinding.zibLicense.addImage(data.getFileName());
            // Locks the license box at one file until that file is deleted.
            viewBinding.zibLicense.setAddable(false);
        } else if (chooseFilePosition == 2) {
            viewBinding.zibContract.addImage(data.getFileName());
        } else {
            viewBinding.zibAnnex.addImage(data.getFileName());
        }
    }

    /**
     * Index 0 sends a picked photo through the file upload by setting isFile first; any other
     * index opens the system picker for PDFs.
     */
    public void onUploadTypeChosen(BaseDialog dialog, int which, Object data) {
        if (which == 0) {
            isFile = true;
            selectPhoto();
        } else {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("application/pdf");
            // CATEGORY_OPENABLE limits the picker to documents that can be opened as streams.
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(new Intent(intent), (resultCode, data1) -> {
                if (resultCode == RESULT_OK && data1 != null) {
                    Uri uri = data1.getData();
                    Timber.e(uri.toString());
                    // The content Uri is converted to a file path because upload takes a path.
                    String path = FileUriUtils.uriToFileApiQ(mContext, uri);
                    Timber.v(path);
                    mvpPresenter.upload(path);
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        // Detaches this activity's callback from the shared LocationUtils instance so location
        // results no longer reach it after destruction.
        LocationUtils.getInstance(IdentityServiceActivity.this).setAddressCallback(null);
        super.onDestroy();
    }

    /*
     * 选择省市区弹窗
     * */
    private void showRegionPopup() {
        // Destroyed on dismiss, so each click builds a fresh popup from the current province list.
        new XPopup.Builder(mContext).isDestroyOnDismiss(true)
                .asCustom(new ChooseRegionPopup(this, mvpPresenter).setProvinceList(options1Items).setPopupListener((cityText, provinceName, cityName, districtName, street) -> {
                    tvProvince.setText(provinceName);
                    tvCity.setText(cityName);
                    tvDistrict.setText(districtName);
                    tvStreetId.setText(street);

                    // The combined text is shown in rtvCityContent, and clicking it clears all
                    // four values again.
                    viewBinding.rtvCityContent.setText(cityText);
                    viewBinding.rtvCityContent.setVisibility(View.VISIBLE);

                    LogUtils.d("城市选择结果：" + cityText + " 省ID (" + tvProvince.getText().toString() + ") 市ID (" + tvCity.getText().toString() + ") 区ID (" + tvDistrict.getText().toString() + ") 街道ID (" + tvStreetId.getText().toString() + ")");
                }))
                .show();
    }

    /**
     * @description 定位回调接口
     */
    LocationUtils.AddressCallback addressCallback = new LocationUtils.AddressCallback() {
        @SuppressLint("SetTextI18n")
        @Override
        public void onGetAddress(Address address) {
            LogUtils.eTag("定位地址", address.toString());
            //当前所在的 纬度、经度
            longitude = address.getLongitude();
            latitude = address.getLatitude();
        }

        @Override
        public void onGetLocation(double latitude, double longitude) {
            LogUtils.eTag("定位经纬度", latitude, longitude);
            // The parameters shadow the fields, so the fields need the qualified this.
            IdentityServiceActivity.this.longitude = longitude;
            IdentityServiceActivity.this.latitude = latitude;
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 从位置服务设置页返回
        if (requestCode == 3000) {
            // Location restarts only if the GPS or network provider is now enabled; otherwise
            // nothing happens.
            if (isLocServiceEnable()) {
                startLocation();
            }
        }
    }

    @SuppressLint("WrongConstant")
    final void applyLocationPermission() {
        applyCount = 0;
        XXPermissions.with(mContext)
                .permission("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")
                .interceptor(new PermissionInterceptor(getStringSource(R.string.common_permission_use_loc)))
                .request(new ServiceLocationPermissionCallback(this));
    }

    private void startLocation() {
        // Registers addressCallback only when the location permissions are granted; otherwise it
        // asks for them first.
        if (XXPermissions.isGranted(mContext, "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")) {
            LocationUtils.getInstance(mContext).setAddressCallback(addressCallback);
        } else {
            applyLocationPermission();
        }
    }

    private boolean isLocServiceEnable() {
        LocationManager locationManager = (LocationManager) mContext.getSystemService(LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER); //gps定位
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER); //网络定位
        // Either provider is enough: the result is true when GPS or network location is enabled.
        return gps || network;
    }
}
