/*
 * Collects a store identity application (service code, owning name, region, address and
 * coordinates, contacts, tax number, opening hours, ID card and cover photos, and license files)
 * and hands submission to the presenter. The service-code and name fields look each other up
 * through the presenter, and firstCode/firstName keep the text that each lookup writes back from
 * starting another lookup. Uploads go two ways: ID and cover photos use uploadImage, with
 * chooseUploadPosition picking the target view, while license photos or PDFs use upload and land
 * in the license image box. The form is exposed through the MvpView getters, and region ids are
 * kept as text in hidden TextViews.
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
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.prividor.carcheck.R;
import com.prividor.carcheck.databinding.ActivityIdentityMaintainStoreBinding;
import com.prividor.carcheck.dialog.ChooseSuperRegionPopup;
import com.prividor.carcheck.dialog.MenuDialog;
import com.prividor.carcheck.dialog.TimeDialog;
import com.prividor.carcheck.entity.IdentityQueryInfo;
import com.prividor.carcheck.entity.UploadImageEntity;
import com.prividor.carcheck.hjqbase.BaseDialog;
import com.prividor.carcheck.hjqbase.permissions.PermissionInterceptor;
import com.prividor.carcheck.mvp.mine.identity.IdentityMaintainStoreCovenant;
import com.prividor.carcheck.mvp.mine.identity.IdentityMaintainStorePresenter;
import com.prividor.carcheck.ui.activity.ImagePreviewActivity;
import com.prividor.carcheck.ui.activity.mine.WebPdfActivity;
import com.prividor.carcheck.utils.FileUriUtils;
import com.prividor.carcheck.utils.FileUtil;
import com.prividor.carcheck.utils.LocalMediaUtils;
import com.prividor.carcheck.utils.LocationUtils;
import com.prividor.carcheck.utils.PictureSelectUtil;
import com.hjq.permissions.XXPermissions;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.lxj.xpopup.XPopup;
import com.belratro.common.adapter.RecyclerCommonAdapter;
import com.belratro.common.adapter.RecyclerViewHolder;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseMvpActivity;
import com.belratro.common.customer.SpacesItemDecoration;
import com.belratro.common.utils.GlideUtil;
import com.belratro.common.utils.NoDoubleClickUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import me.zhouzhuo.zzimagebox.ZzImageBox;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import timber.log.Timber;

/**
 * 维修店铺身份认证
 */
public class IdentityMaintainStoreActivity extends BaseMvpActivity<ActivityIdentityMaintainStoreBinding,
        IdentityMaintainStorePresenter> implements IdentityMaintainStoreCovenant.MvpView, View.OnClickListener {

    /**
     * Backs the dropdown of name suggestions under the name field; its data list is cleared and
     * refilled on each name-list result.
     */
    private RecyclerCommonAdapter<String> listAdapter;
    /**
     * The three ID and cover fields hold server file names once uploads succeed and stay null
     * until then. showImagePath first holds the local picked path and is then overwritten with the
     * returned URL.
     */
    private String idCardFrontUrl, idCardReverseUrl, coverUrl, licenseUrl, showImagePath;
    private double latitude, longitude;
    /**
     * Target of the next uploadImage result: 2 front of ID card, 3 back of ID card, 4 cover, as
     * set in onClick.
     */
    private int chooseUploadPosition;
    /**
     * True while a license photo is being picked, so that the picker result goes to upload
     * (license box) instead of uploadImage (ID or cover slot).
     */
    private boolean isFile;

    /**
     * These views carry the selected region ids as text; the region getters read them back, so
     * whatever was last written here is what gets reported.
     */
    private TextView tvProvince, tvCity, tvDistrict, tvStreetId;
    CityPickerView mPicker = new CityPickerView();
    /**
     * Set by either lookup success. When its county list is non-empty, the location field opens
     * the region popup built from it instead of the generic city picker.
     */
    private IdentityQueryInfo resultData;/** 查询后的地区数据 */

    @Override
    protected void setTitleBar() {
        titleBar.setTitleMainText(getString(R.string.choose_identity_title3));
    }

    @Override
    protected IdentityMaintainStorePresenter createPresenter() {
        return new IdentityMaintainStorePresenter(this);
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        // The TextView fields are cached so that the picker and popup listeners and the getters
        // can share them; the picker also needs init before showCityPicker is called.
        tvProvince = viewBinding.tvProvince;
        tvCity = viewBinding.tvCity;
        tvDistrict = viewBinding.tvDistrict;
        tvStreetId = viewBinding.tvStreetId;
        mPicker.init(this);

        viewBinding.rtvLocation.setOnClickListener(this);
        viewBinding.ivIdCardFront.setOnClickListener(this);
        viewBinding.rllIdCardFront.setOnClickListener(this);
        viewBinding.ivIdCardReverse.setOnClickListener(this);
        viewBinding.rllIdCardReverse.setOnClickListener(this);
        viewBinding.ivCover.setOnClickListener(this);
        viewBinding.rllUploadCover.setOnClickListener(this);
        viewBinding.rtvSubmit.setOnClickListener(this);
        viewBinding.rtvStatTime.setOnClickListener(this);
        viewBinding.rtvEndTime.setOnClickListener(this);
        viewBinding.etAddress.setOnClickListener(this);

        viewBinding.etServiceCoding.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Looks up the name only for a non-empty code that differs from firstCode. When a
                // name lookup writes the returned code here, the text equals firstCode and no
                // reverse lookup is fired, which breaks the code→name→code loop.
                if (!StringUtils.isEmpty(viewBinding.etServiceCoding.getText().toString().trim())
                        && !StringUtils.equals(ValueHelper.getTrimmedText(viewBinding.etServiceCoding), firstCode)) {
                    mvpPresenter.getCodeName(viewBinding.etServiceCoding.getText().toString().trim());
                }
            }
        });

        viewBinding.etGuishuName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text hides the suggestion list and triggers no request. This also covers
                // onGetCodeNameFailure, which clears this field.
                if (StringUtils.isEmpty(viewBinding.etGuishuName.getText().toString().trim())) {
                    if (viewBinding.recycler.getVisibility() == View.VISIBLE) {
                        viewBinding.recycler.setVisibility(View.GONE);
                    }
                } else if (StringUtils.equals(ValueHelper.getTrimmedText(viewBinding.etGuishuName), firstName) == false) {
                    // Each new name asks both for its code and for a suggestion list. Text equal
                    // to firstName was written by a code lookup or a list pick and is skipped.
                    mvpPresenter.getNameCode(viewBinding.etGuishuName.getText().toString().trim());
                    mvpPresenter.getNameList(viewBinding.etGuishuName.getText().toString().trim());
                }
            }
        });

        viewBinding.zibLicense.setImageLoader(new ZzImageBox.ImageLoader() {
            @Override
            public void onLoadImage(Context context, ImageView imageView, @Nullable String url, int width, int height) {
                // Entries ending in pdf get a file-type icon, because Glide cannot render a PDF;
                // every other entry is loaded as an image with a placeholder.
                if (FileUtil.checkSuffix(url, new String[]{"ic_media_pdf", "pdf"})) {
                    imageView.setImageResource(FileUtil.getFileTypeImageId(mContext, url));
                } else {
                    GlideUtil.loadImageView(context, url, imageView, R.mipmap.ic_placeholder, R.mipmap.ic_placeholder);
                }
            }
        });

        viewBinding.zibLicense.setOnImageClickListener(new ZzImageBox.AbsOnImageClickListener() {

            @Override
            public void onAddClick() {
                applyFile2Permission();
            }

            @Override
            public void onDeleteClick(ImageView imageView, int position, String url, @Nullable Bundle bundle) {
                // Removing an entry turns adding back on, since onUploadSuccess turns it off after
                // each added file.
                super.onDeleteClick(imageView, position, url, bundle);
                Glide.with(mContext).clear(imageView);
                viewBinding.zibLicense.removeImage(position);
                viewBinding.zibLicense.setAddable(true);
            }

            @Override
            public void onImageClick(int position, String url, ImageView view, @Nullable Bundle bundle) {
                if (FileUtil.checkSuffix(url, new String[]{"ic_media_pdf", "pdf"})) {
                    WebPdfActivity.start(mContext, url);
                } else {
                    ImagePreviewActivity.start(mContext, url);
                }
            }
        });


        // Suggestion list under the name field: 2dp above the first row and 2dp below every row,
        // so the rows sit 2dp apart.
        RecyclerView recycler = viewBinding.recycler;
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.addItemDecoration(new SpacesItemDecoration() {
            @Override
            public int getSpaceTop(int position, int count) {
                return position == 0 ? SizeUtils.dp2px(2) : 0;
            }

            @Override
            public int getSpaceBottom(int position, int count) {
                return SizeUtils.dp2px(2);
            }
        });

        recycler.setAdapter(listAdapter = new RecyclerCommonAdapter<String>(mContext,
                R.layout.item_identity_name_list, new ArrayList<>()) {
            @Override
            protected void convert(RecyclerViewHolder holder, String itemData, int position) {
                holder.setText(R.id.tvItemName, itemData);
            }
        });

        listAdapter.setOnItemClickListener((view, holder, position) -> {
            viewBinding.recycler.setVisibility(View.GONE);
            // firstName is set before setText, so the name watcher sees a matching value and skips
            // the lookups. The code lookup is then requested here directly, and only once.
            firstName = listAdapter.getData().get(position);
            viewBinding.etGuishuName.setText(listAdapter.getData().get(position));
            mvpPresenter.getNameCode(viewBinding.etGuishuName.getText().toString().trim());
        });


    }


    /**
     * 申请文件读写权限
     */
    private void applyFilePermission() {
        // Asks for camera and image-read permissions before an ID or cover photo is picked; the
        // outcome goes to a callback that holds this activity.
        XXPermissions.with(mContext)
                .permission("android.permission.CAMERA")
                .permission("android.permission.READ_MEDIA_IMAGES")
                .interceptor(new PermissionInterceptor(getStringSource(R.string.common_permission_use_camera)))
                .request(new MaintainStorePhotoPermissionCallback(this));
    }


    /**
     * 申请文件读写权限
     */
    private void applyFile2Permission() {
        // Asks for image-read permission only, for the license box add button; the outcome goes to
        // a callback that holds this activity.
        XXPermissions.with(mContext)
                .permission("android.permission.READ_MEDIA_IMAGES")
                .interceptor(new PermissionInterceptor(getStringSource(R.string.common_permission_use_storage)))
                .request(new MaintainStoreChooseTypePermissionCallback(this));
    }


    @RequiresApi(api = Build.VERSION_CODES.Q)
    final void showChooseType() {
        // Item 0 is photo and item 1 is PDF; the listener hands the chosen index to
        // onFileTypeSelected.
        new MenuDialog.Builder(this)
                .setList(new String[]{getStringSource(R.string.dialog_photo), getStringSource(R.string.dialog_pdf)})
                .setListener(new MaintainStoreMenuDialogListener(this))
                .show();
    }

    /**
     * With isCrop the picker crops to a 16:9 frame. Both branches then route the first picked item
     * by isFile.
     */
    final void selectPhoto(boolean isCrop) {
        if (isCrop) {
            PictureSelectUtil.chooseImageSingleCrop(mContext, 16, 9, new OnResultCallbackListener<LocalMedia>() {
                @Override
                public void onResult(ArrayList<LocalMedia> result) {
                    // An empty or null result means nothing was picked, so no upload starts and
                    // the state is left as it was.
                    if (result == null || result.size() <= 0) return;
                    if (isFile) {
                        String bigPath = LocalMediaUtils.getLocalPath(result.get(0));
                        mvpPresenter.upload(bigPath);
                        // Cleared after the hand-off, so a later ID or cover pick goes to
                        // uploadImage again.
                        isFile = false;
                    } else {
                        showImagePath = LocalMediaUtils.getLocalPath(result.get(0));
                        // Wraps the picked file as a single multipart form part named "file",
                        // carrying the file's own name, for the ID or cover upload.
                        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                        File file = new File(showImagePath);
                        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                        builder.addFormDataPart("file", file.getName(), body);
                        List<MultipartBody.Part> parts = builder.build().parts();
                        mvpPresenter.uploadImage(parts);
                    }
                }

                @Override
                public void onCancel() {

                }
            });
        } else {
            PictureSelectUtil.chooseImageSingle(mContext, new OnResultCallbackListener<LocalMedia>() {
                @Override
                public void onResult(ArrayList<LocalMedia> result) {
                    if (result == null || result.size() <= 0) return;
                    if (isFile) {
                        String bigPath = LocalMediaUtils.getLocalPath(result.get(0));
                        mvpPresenter.upload(bigPath);
                        isFile = false;
                    } else {
                        showImagePath = LocalMediaUtils.getLocalPath(result.get(0));
                        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                        File file = new File(showImagePath);
                        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                        builder.addFormDataPart("file", file.getName(), body);
                        List<MultipartBody.Part> parts = builder.build().parts();
                        mvpPresenter.uploadImage(parts);
                    }
                }

                @Override
                public void onCancel() {
                    // A cancelled non-crop pick clears isFile, so the next pick is not taken as a
                    // license file.
                    isFile = false;
                }
            });
        }
    }


    /**
     * 选择市
     */
    private void showCityPickerView() {
        // Generic province/city/district picker, used when no looked-up region data is available.
        CityConfig cityConfig = new CityConfig.Builder()
                .title(getStringSource(R.string.choose_identity_hint1))
                .confirTextColor("#5C8934")
                .visibleItemsCount(7)
                .build();

        mPicker.setConfig(cityConfig);
        mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                LogUtils.d("城市选择结果：" + province.getName() + "(" + province.getId() + ")"
                        + city.getName() + "(" + city.getId() + ")"
                        + district.getName() + "(" + district.getId() + ")");

                // Stores only ids here and shows the names in the location field. tvStreetId is
                // not written, so it keeps any earlier value.
                tvProvince.setText(province.getId());
                tvCity.setText(city.getId());
                tvDistrict.setText(district.getId());
                viewBinding.rtvLocation.setText(String.format("%s %s %s", province.getName(), city.getName(), district.getName()));

            }

            @Override
            public void onCancel() {

            }
        });
        mPicker.showCityPicker();
    }


    /**
     * 查询后选择地级、县级、社级
     */
    private void showRegionPopup() {
        // Offers only the regions from the last lookup result. The listener fills all four hidden
        // ids, street included, and shows the full address text.
        new XPopup.Builder(mContext)
                .isDestroyOnDismiss(true)
                .asCustom(new ChooseSuperRegionPopup(this)
                        .setDataList(resultData)
                        .setPopupListener((fullAddress, provinceId, cityId, districtId, streetId) -> {
                            tvProvince.setText(provinceId);
                            tvCity.setText(cityId);
                            tvDistrict.setText(districtId);
                            tvStreetId.setText(streetId);
                            viewBinding.rtvLocation.setText(fullAddress);
                        }))
                .show();
    }


    /**
     * 选择时间
     * type ==1 表示开始时间 type=2 表示结束时间
     */
    private void showSelectTimeDialg(int type) {
        new TimeDialog.Builder(mContext)
                .setTitle(getString(R.string.choose_identity_xz))
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                .setIgnoreSecond()
                .setListener(new TimeDialog.OnListener() {
                    @Override
                    public void onSelected(BaseDialog dialog, int hour, int minute, int second) {
                        // Uses today's date with the chosen hour and minute; only HH:mm is shown,
                        // so the leftover seconds don't matter. For example, hour 8 and minute 5
                        // show as "08:05".
                        Calendar calendar = Calendar.getInstance();
                        calendar.set(Calendar.HOUR_OF_DAY, hour);
                        calendar.set(Calendar.MINUTE, minute);
                        Timber.e("时间戳：%s", calendar.getTimeInMillis());
                        // Type 1 writes the start field and any other value writes the end field;
                        // getTime joins the two.
                        if (type == 1) {
                            viewBinding.rtvStatTime.setText(TimeUtils.millis2String(calendar.getTimeInMillis(), "HH:mm"));
                        } else {
                            viewBinding.rtvEndTime.setText(TimeUtils.millis2String(calendar.getTimeInMillis(), "HH:mm"));
                        }

                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {

                    }
                })
                .show();
    }

    /**
     * The last name and code that a lookup or a list pick wrote into the fields. Each lookup
     * result sets one of them and blanks the other, so only the field just written is protected
     * from its own watcher.
     */
    private String firstName = "";
    private String firstCode = "";

    @Override
    public void onGetCodeNameFailure(BaseModel<Object> result) {
        // A failed code lookup clears the name field and the location text. The empty name then
        // hides the suggestion list through the name watcher.
        firstName = "";
        firstCode = "";
        viewBinding.etGuishuName.setText("");
        viewBinding.rtvLocation.setText("");
    }

    @Override
    public void onGetCodeNameSuccess(BaseModel<IdentityQueryInfo> result) {
        // firstName is set before setText, so the name watcher ignores this write and no name→code
        // lookup follows.
        firstName = result.getData().getName();
        firstCode = "";
        viewBinding.etGuishuName.setText(result.getData().getName());
        resultData = result.getData();
    }

    @Override
    public void onGetNameCodeFailure(BaseModel<Object> result) {
        // A failed name lookup clears the code field. The code watcher skips empty text, so
        // clearing it sends no request.
        firstCode = "";
        firstName = "";
        viewBinding.etServiceCoding.setText("");
        viewBinding.rtvLocation.setText("");
    }

    @Override
    public void onGetNameCodeSuccess(BaseModel<IdentityQueryInfo> result) {
        // firstCode is set before the code is written, so the code watcher skips its own lookup.
        firstCode = result.getData().getCode();
        firstName = "";
        viewBinding.etServiceCoding.setText(result.getData().getCode());
        resultData = result.getData();
    }


    @Override
    public void onGetNameListSuccess(BaseModel<List<String>> result) {
        Timber.e(result.getData().toString());

        // Shows the list and replaces its contents with the server's names, then refreshes the
        // list in full.
        viewBinding.recycler.setVisibility(View.VISIBLE);
        listAdapter.getData().clear();
        listAdapter.getData().addAll(result.getData());
        listAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetNameListFailure(BaseModel<Object> result) {
        viewBinding.recycler.setVisibility(View.GONE);
    }

    @Override
    public void onUploadImageSuccess(BaseModel<UploadImageEntity> result) {
        if (result.getData() != null) {
            // The server URL goes into the target view. What is kept for submission is the
            // returned file name, chosen by chooseUploadPosition (2 front, 3 back, otherwise
            // cover), and its upload area is then swapped for the image.
            showImagePath = result.getData().getUrl();
            GlideUtil.loadImageViewLoding(mContext, showImagePath, chooseUploadPosition == 2 ? viewBinding.ivIdCardFront :
                    chooseUploadPosition == 3 ? viewBinding.ivIdCardReverse : chooseUploadPosition == 4 ? viewBinding.ivCover :
                            viewBinding.ivIdCardReverse, R.mipmap.ic_placeholder, R.mipmap.ic_placeholder);
            if (chooseUploadPosition == 2) {
                idCardFrontUrl = result.getData().getFileName();
                viewBinding.ivIdCardFront.setVisibility(View.VISIBLE);
                viewBinding.rllIdCardFront.setVisibility(View.GONE);
            } else if (chooseUploadPosition == 3) {
                idCardReverseUrl = result.getData().getFileName();
                viewBinding.ivIdCardReverse.setVisibility(View.VISIBLE);
                viewBinding.rllIdCardReverse.setVisibility(View.GONE);
            } else {
                coverUrl = result.getData().getFileName();
                viewBinding.ivCover.setVisibility(View.VISIBLE);
                viewBinding.rllUploadCover.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onUploadImageFailure(BaseModel<Object> result) {
        showToast(result.getResultInfo());

    }

    @Override
    public void onSubmitSuccess(BaseModel<Object> result) {
        // After a successful submit, opens the success screen and closes this form through back
        // navigation.
        startActivity(IdentitySubmitSuccessActivity.class);
        mContext.onBackPressed();
    }

    @Override
    public void onSubmitFailure(BaseModel<Object> result) {
        showToast(result.getResultInfo());
    }

    @Override
    public void onUploadSuccess(UploadImageEntity entity) {
        // Adds the returned file name to the license box and turns adding off, so the box holds
        // one file until it is deleted.
        viewBinding.zibLicense.addImage(entity.getFileName());
        viewBinding.zibLicense.setAddable(false);
    }

    @Override
    public String getCoding() {
        return ValueHelper.getTrimmedText(viewBinding.etServiceCoding);
    }

    @Override
    public String getName() {
        return ValueHelper.getTrimmedText(viewBinding.etName);
    }

    @Override
    public String getPhone() {
        return ValueHelper.getTrimmedText(viewBinding.etPhone);
    }


    @Override
    public String getProvinceId() {
        // The region getters return whatever id text the picker or popup last wrote, or empty text
        // if neither has run.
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
    public String getAddress() {
        return viewBinding.etAddress.getText().toString().trim();
    }

    @Override
    public String getTaxNumber() {
        return ValueHelper.getTrimmedText(viewBinding.etTaxNumber);
    }

    @Override
    public String getTime() {
        // Returns "" unless both times are set; otherwise it joins them as start-end, for example
        // "08:30-18:00".
        if (ValueHelper.isViewTextBlank(viewBinding.rtvStatTime)) return "";
        if (ValueHelper.isViewTextBlank(viewBinding.rtvEndTime)) return "";
        return viewBinding.rtvStatTime.getText().toString() + "-" + viewBinding.rtvEndTime.getText().toString();
    }

    @Override
    public List<String> getLicenseImages() {
        return viewBinding.zibLicense.getAllImages();
    }

    @Override
    public double getLatitude() {
        // Coordinates stay 0 until an address is chosen or a location callback arrives.
        return latitude;
    }

    @Override
    public double getLongitude() {
        return longitude;
    }

    @Override
    public String getIdCardFrontUrl() {
        // A slot that was never uploaded gives "" instead of null.
        return idCardFrontUrl == null ? "" : idCardFrontUrl;
    }

    @Override
    public String getIdCardReverseUrl() {
        return idCardReverseUrl == null ? "" : idCardReverseUrl;
    }

    @Override
    public String getCoverUrl() {
        return coverUrl == null ? "" : coverUrl;
    }

    int applyCount = 0;

    /**
     * 申请定位权限
     */
    @SuppressLint("WrongConstant")
    final void applyLocationPermission() {
        // Resets applyCount before each location permission request; the result goes to a callback
        // that holds this activity.
        applyCount = 0;
        XXPermissions.with(mContext)
                .permission("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")
                .interceptor(new PermissionInterceptor(getStringSource(R.string.common_permission_use_loc)))
                .request(new MaintainStoreLocationPermissionCallback(this));
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View view) {
        // Repeated taps within the utility's interval are dropped, so a double tap can't open two
        // dialogs or submit twice.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.rtvLocation:
                // resultData comes from the most recent code or name lookup. A non-empty county
                // list limits the choice to those regions; otherwise the full picker is shown.
                if (resultData != null && resultData.getCounty().size() > 0) {
                    showRegionPopup();
                } else {
                    showCityPickerView();
                }
                break;
            case R.id.etAddress:
                // The chosen address text replaces the field, and its coordinates replace any
                // earlier ones. A missing coordinate extra reads as 0.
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
            case R.id.ivIdCardFront:
            case R.id.rllIdCardFront:
                // Both the preview image and its empty upload area pick the same slot, so tapping
                // an uploaded photo replaces it.
                chooseUploadPosition = 2;
                applyFilePermission();

                break;
            case R.id.ivIdCardReverse:
            case R.id.rllIdCardReverse:
                chooseUploadPosition = 3;
                applyFilePermission();

                break;
            case R.id.ivCover:
            case R.id.rllUploadCover:
                chooseUploadPosition = 4;
                applyFilePermission();
                break;
            case R.id.rtvStatTime:
                showSelectTimeDialg(1);
                break;
            case R.id.rtvEndTime:
                showSelectTimeDialg(2);
                break;
            case R.id.rtvSubmit:
                // Submission is left to the presenter, which can read the form through the getters
                // below.
                mvpPresenter.submit();
                break;
            default:
                break;
        }
    }

    private boolean isLocServiceEnable() {
        LocationManager locationManager = (LocationManager) mContext
                .getSystemService(Context.LOCATION_SERVICE);
        // Location counts as available when either the GPS provider or the network provider is
        // enabled.
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager
                .isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        return gps || network;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Location starts only for request code 3000 and only when a provider is enabled;
        // resultCode is not checked.
        if (requestCode == 3000 && isLocServiceEnable()) {
            startLocation();
        }
    }

    private void startLocation() {
        // If the location permissions are not held, the code asks for them again instead of
        // registering the callback.
        if (XXPermissions.isGranted(mContext, "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION")) {
            LocationUtils.getInstance(mContext).setAddressCallback(addressCallback);
        } else {
            applyLocationPermission();
        }
    }

    LocationUtils.AddressCallback addressCallback = new LocationUtils.AddressCallback() {

        @SuppressLint("SetTextI18n")
        @Override
        public void onGetAddress(Address address) {
            // Coordinates from a resolved address overwrite those from the address picker.
            LogUtils.eTag("定位地址", address.toString());
            longitude = address.getLongitude();
            latitude = address.getLatitude();
        }

        @Override
        public void onGetLocation(double latitude, double longitude) {
            LogUtils.eTag("定位经纬度", latitude, longitude);
            // The outer fields are qualified because the parameters shadow them.
            IdentityMaintainStoreActivity.this.longitude = longitude;
            IdentityMaintainStoreActivity.this.latitude = latitude;

        }

    };


    @Override
    protected void onDestroy() {
        // Clears the callback set in startLocation, so the location helper no longer calls into
        // this activity once it is destroyed.
        LocationUtils.getInstance(this).setAddressCallback(null);
        super.onDestroy();
    }

    public void onFileTypeSelected(BaseDialog dialog, int position, Object object) {
        // Index 0 (photo) sets isFile before picking, so the image goes to upload. Any other index
        // opens a PDF chooser.
        if (position == 0) {
            isFile = true;
            selectPhoto(false);
        } else {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("application/pdf");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(new Intent(intent), (resultCode, data) -> {
                if (resultCode == RESULT_OK) {
                    if (data == null) return;
                    Uri uri = data.getData();
                    Timber.e(uri.toString());
                    // The content URI is turned into a file path before upload, and the result
                    // then arrives in onUploadSuccess.
                    String path = FileUriUtils.uriToFileApiQ(mContext, uri);
                    Timber.v(path);
                    mvpPresenter.upload(path);
                }
            });
        }


    }
}
