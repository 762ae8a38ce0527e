/*
 * Shows the user's bound car and lets them bind a new one by VIN or unbind the current one. The
 * presenter reports each request back through the MvpView callbacks. A list load either fills one
 * car row or shows the empty panel with its add button, and a successful add or unbind reloads the
 * list. A VIN, typed or read by OCR from a photo, is kept in vinNumber and used to fetch matching
 * models; the model picked in the popup is then bound with that VIN. The OCR path goes permission
 * check, then camera-or-gallery menu, then Luban compression on an io thread, then a multipart
 * upload from the main thread.
 */
package com.prividor.carcheck.ui.activity.mine;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.aries.ui.view.radius.RadiusTextView;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.prividor.carcheck.R;
import com.prividor.carcheck.databinding.ActivityMyCarBinding;
import com.prividor.carcheck.dialog.CarAddVinPopop;
import com.prividor.carcheck.dialog.MenuDialog;
import com.prividor.carcheck.dialog.MessageDialog;
import com.prividor.carcheck.dialog.OcrCarListPopup;
import com.prividor.carcheck.entity.CarAllYearEntity;
import com.prividor.carcheck.entity.MyCarInfo;
import com.prividor.carcheck.event.ChangeIdentityEvent;
import com.prividor.carcheck.hjqbase.BaseDialog;
import com.prividor.carcheck.hjqbase.permissions.PermissionInterceptor;
import com.prividor.carcheck.mvp.mine.MyCarCovenant;
import com.prividor.carcheck.mvp.mine.MyCarPresenter;
import com.prividor.carcheck.utils.LocalMediaUtils;
import com.prividor.carcheck.utils.PictureSelectUtil;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.OnPermissionPageCallback;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.lxj.xpopup.XPopup;
import com.belratro.common.adapter.RecyclerCommonAdapter;
import com.belratro.common.adapter.RecyclerViewHolder;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseMvpActivity;
import com.belratro.common.base.BasePage;
import com.belratro.common.base.SingleCallback;
import com.belratro.common.customer.SpacesItemDecoration;
import com.belratro.common.widget.LoadingLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

import top.zibin.luban.Luban;

/**
 *    des   : 我的车辆
 */
public class MyCarActivity extends BaseMvpActivity<ActivityMyCarBinding, MyCarPresenter> implements MyCarCovenant.MvpView {

    /**
     * Drag-to-refresh and load-more are both switched off in initView, so this layout only wraps
     * the list; reloads go through mvpPresenter.getList().
     */
    private SmartRefreshLayout refreshLayout;
    private LoadingLayout loadingLayout;
    private RecyclerCommonAdapter<MyCarInfo> adapter;

    /**
     * Holds the VIN between the model lookup and the bind call. It is set by typed input or by an
     * OCR result, read when a model is picked, and reset to empty when the model lookup fails.
     */
    private String vinNumber = "";

    @Override
    protected void setTitleBar() {
        titleBar.setTitleMainText(R.string.mine_menu_wdc);
    }

    @Override
    protected MyCarPresenter createPresenter() {
        return new MyCarPresenter(this);
    }


    /**
     * The response carries a single MyCarInfo, not a list, so the adapter is cleared first and
     * then holds at most one row.
     */
    @Override
    public void onGetListSuccess(BaseModel<MyCarInfo> baseModel) {
        loadingLayout.showSuccessStatus();
        adapter.getData().clear();
        adapter.getData().add(baseModel.getData());
        adapter.notifyDataSetChanged();
        viewBinding.llEmpty.setVisibility(View.GONE);
        viewBinding.llAddNumber.setVisibility(View.GONE);
    }

    /**
     * Result code -800 is treated as "no car bound": the loading layout still shows success, but
     * with an empty list and the add-VIN panel. Any other code shows the error state with the
     * server's message.
     */
    @Override
    public void onGetListFailure(BaseModel<Object> baseModel) {
        //没有查到车辆数据时
        if (baseModel.getResultCode() == -800) {
            loadingLayout.showSuccessStatus();
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            viewBinding.llEmpty.setVisibility(View.VISIBLE);
            viewBinding.llAddNumber.setVisibility(View.VISIBLE);
        } else {
            loadingLayout.showErrorStatus();
            loadingLayout.setErrorText(baseModel.getResultInfo());
        }
    }

    /**
     * After a successful bind, the loading state is shown again and the list is refetched, so the
     * new car replaces the empty panel through onGetListSuccess.
     */
    @Override
    public void onAddCarSuccess(BaseModel<Object> baseModel) {
        showToast(baseModel.getResultInfo());
        loadingLayout.setStatus(LoadingLayout.LOADING);
        mvpPresenter.getList();
    }

    @Override
    public void onAddCarFailure(BaseModel<Object> baseModel) {
        showToast(baseModel.getResultInfo());
    }

    /**
     * Same reload as after a bind; if no car is left, the list call should end in the -800 branch
     * of onGetListFailure and bring back the add panel.
     */
    @Override
    public void onUnBindSuccess(BaseModel<Object> baseModel) {
        showToast(baseModel.getResultInfo());
        loadingLayout.setStatus(LoadingLayout.LOADING);
        mvpPresenter.getList();
    }

    @Override
    public void onUnBindFailure(BaseModel<Object> baseModel) {
        showToast(baseModel.getResultInfo());
    }

    /**
     * For OCR, the recognized VIN arrives in resultInfo. It is stored before the model lookup so
     * the later addCar call in onGetOcrListSuccess can send it.
     */
    @Override
    public void onGetOcrCodeSuccess(BaseModel<Object> baseModel) {
        vinNumber = baseModel.getResultInfo();
        mvpPresenter.getOcrList(baseModel.getResultInfo());
    }

    @Override
    public void onGetOcrCodeFailure(BaseModel<Object> baseModel) {
        showToast(baseModel.getResultInfo());
    }

    /**
     * Opens a popup of the models returned for vinNumber. Back and outside taps do not dismiss it,
     * so the user must pick a model or close it from inside the popup.
     */
    @Override
    public void onGetOcrListSuccess(BaseModel<BasePage<CarAllYearEntity>> baseModel) {

        new XPopup.Builder(mContext)
                .isDestroyOnDismiss(true)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(new OcrCarListPopup(mContext)
                        .setDataList(baseModel.getData().getItems())
                        .setPopupListener(value -> {
                            // The chosen model value is sent together with the VIN that produced
                            // this list.
                            mvpPresenter.addCar(value, vinNumber);
                        }))
                .show();

    }

    /**
     * Clearing the VIN means a later bind cannot reuse a VIN whose lookup failed.
     */
    @Override
    public void onGetOcrListFailure(BaseModel<Object> baseModel) {
        vinNumber = "";
        showToast(baseModel.getResultInfo());
    }

    /**
     * Sets up the views and the adapter, then starts the first list load. The loading status is
     * set before getList so the spinner shows until one of the list callbacks runs.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {

        loadingLayout = viewBinding.includeLoadRefresh.loadingLayout;

        refreshLayout = viewBinding.includeLoadRefresh.refresh.refreshLayout;
        refreshLayout.setEnableRefresh(false);//是否启用下拉刷新功能
        refreshLayout.setEnableLoadMore(false);//是否启用上拉加载功能
        loadingLayout.setStatus(LoadingLayout.LOADING); //设置加载状态

        viewBinding.includeLoadRefresh.refresh.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        // Adds 10dp of space above the first row only; every other row gets 0.
        viewBinding.includeLoadRefresh.refresh.recycler.addItemDecoration(new SpacesItemDecoration() {
            @Override
            public int getSpaceTop(int position, int itemCount) {
                return position == 0 ? SizeUtils.dp2px(10) : 0;
            }
        });
        // The adapter is assigned inline; the list callbacks depend on this field being set before
        // getList returns.
        viewBinding.includeLoadRefresh.refresh.recycler.setAdapter(adapter = new RecyclerCommonAdapter<MyCarInfo>(mContext, R.layout.item_my_car, new ArrayList<>()) {

            @Override
            protected void convert(RecyclerViewHolder holder, MyCarInfo data, int position) {

                holder.setText(R.id.tv_item_number, getStringSource(R.string.car_frame_number) + data.getFrame());
                holder.setText(R.id.tv_item_tag1, getStringSource(R.string.car_frame_tag1) + data.getCarName());
                holder.setText(R.id.tv_item_tag2, getStringSource(R.string.car_frame_tag2) + data.getCarDate());

                // The button on each row unbinds that car by its pid; the list reloads in
                // onUnBindSuccess.
                RadiusTextView rtvReset = holder.getView(R.id.rtv_item_change_number);
                rtvReset.setOnClickListener(v->{
                    mvpPresenter.unBind(data.getPid());
                });


            }
        });

        // The add button opens a VIN input popup that opens the keyboard automatically. OCR goes
        // into the permission flow, and Confirm starts the model lookup directly.
        viewBinding.rtvAddNumber.setOnClickListener(v -> {

            new XPopup.Builder(mContext)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .isDestroyOnDismiss(true)
                    .autoOpenSoftInput(true)
                    .asCustom(new CarAddVinPopop(MyCarActivity.this, new CarAddVinPopop.PopupListener() {
                        @Override
                        public void onOcr() {
                            applyPhotoPermission();
                        }

                        @Override
                        public void onConfirm(String vinCode) {
                            // A typed VIN skips OCR, but it still goes through getOcrList so the
                            // user chooses a model before binding.
                            vinNumber = vinCode;
                            mvpPresenter.getOcrList(vinCode);
                        }

                        @Override
                        public void onCancel() {

                        }
                    }))
                    .show();

        });

        // Runs after the adapter is attached, because the success callback writes into it.
        mvpPresenter.getList();
    }

    @Override
    protected void onDestroy() {
        // Posts a ChangeIdentityEvent on the default EventBus every time this screen is destroyed.
        super.onDestroy();
        EventBus.getDefault().post(new ChangeIdentityEvent());
    }

//***************************************OCR功能*******************************************************

    /**
     * 权限申请窗口
     */
    private void applyPhotoPermission() {
        // 读取多媒体文件的权限
        XXPermissions.with(mContext)
                .permission(Manifest.permission.CAMERA)
                .permission(Manifest.permission.READ_MEDIA_IMAGES)
                .interceptor(new PermissionInterceptor(getStringSource(R.string.common_permission_use_vin)))
                .request(new OnPermissionCallback() {

                    // Camera and READ_MEDIA_IMAGES are requested together. If only some are
                    // granted, a toast asks for all of them and the source menu is not shown.
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (!all) {
                            showToast(R.string.permissions_all);
                            return;
                        }
                        showChooseType();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // Only a permanent denial offers a jump to system settings; an ordinary
                        // denial ends the flow silently. The dialog has no cancel text and cannot
                        // be cancelled, so the settings button is the way out.
                        if (never) {
                            new MessageDialog.Builder(mContext)
                                    .setTitle(R.string.common_permission_alert)
                                    // 设置内容
                                    .setMessage(getStringSource(R.string.permissions_photo))
                                    // 设置确定按钮文本
                                    .setConfirm(R.string.common_permission_goto)
                                    // 设置取消按钮文本
                                    .setCancel(null)
                                    .setCancelable(false)
                                    .setListener(new MyCarActivity.PermissionSettingsListener(MyCarActivity.this, permissions))
                                    .show();
                        }
                    }
                });
    }

    /**
     * 选择拍摄来源
     */
    final void showChooseType() {
        // Item 0 is the camera and item 1 is the gallery; the listener sends the tapped position
        // to onChooseTypeSelected.
        new MenuDialog.Builder(mContext)
                .setList(getStringSource(R.string.setting_dialog_camera),
                        getStringSource(R.string.setting_dialog_photo))
                .setListener(new MyCarActivity.MenuSelectListener(this))
                .show();
    }

    /**
     * Any position other than 0 falls through to the gallery.
     */
    public void onChooseTypeSelected(BaseDialog dialog, int position, Object object) {
        switch (position) {
            case 0://相机
                selectCamera();
                break;
            default://相册
                selectPhoto();
        }
    }

    /**
     * 选择相机
     */

    private void selectCamera() {
        // Only the first returned image is used, and an empty or null result does nothing, just
        // like a cancel.
        PictureSelectUtil.openCameraImage(mContext, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                if (result != null && result.size() > 0) {
                    String trimPath = LocalMediaUtils.getLocalPath(result.get(0));
                    onTakePhotoResult(trimPath);
                }
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * 相册选择
     */
    private void selectPhoto() {
        // Single-image gallery pick; same handling as the camera result.
        PictureSelectUtil.chooseImageSingle(mContext, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                if (result != null && result.size() > 0) {
                    String trimPath = LocalMediaUtils.getLocalPath(result.get(0));
                    onTakePhotoResult(trimPath);
                }
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * 照片拍摄完成结果
     */
    private void onTakePhotoResult(String imgPath) {
        Timber.d("照片处理");

        // Compression runs on an io thread and the upload is built on the main thread. The
        // compressor emits one path and no completion, so onNext runs once per photo; an
        // IOException from compression only reaches onError, which logs it.
        Observable
                .just(imgPath)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<String, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(String imgPath) {
                        Timber.d("照片 压缩开始：%s", imgPath);
                        // The compressor gets this activity so it can reach mContext for Luban.
                        return Observable.create(new MyCarActivity.ImageCompressSubscriber(MyCarActivity.this, imgPath));
                    }
                })
                .subscribeOn(Schedulers.io()) // 方法执行在io线程
                .observeOn(AndroidSchedulers.mainThread()) // 回调在主线程去执行
                .subscribe(new SingleCallback<String>() {
                    @Override
                    public void onError(Throwable e) {
                        Timber.d("照片 压缩完成 onError：");
                        Timber.w(e);
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(String imgPath) {
                        //压缩完成之后去识别车架号
                        Timber.d("照片 压缩完成 onNext：%s", imgPath);

                        // Wraps the compressed file as a form-data part named "file". Only the
                        // first part of the built body is passed on.
                        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                        File file = new File(imgPath);  // file 即为上传的文件
                        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                        builder.addFormDataPart("file", file.getName(), fileBody);
                        MultipartBody.Part part = builder.build().part(0);

                        // Sends the part for VIN recognition; the VIN comes back in
                        // onGetOcrCodeSuccess.
                        mvpPresenter.getOcrCode(part, 2);
                    }
                });


    }


    /**
     * Compresses one image with Luban and emits the path of the resulting file.
     */
    private static final class ImageCompressSubscriber implements ObservableOnSubscribe<String> {
        private final MyCarActivity activity;
        private String filePath;

        public ImageCompressSubscriber(MyCarActivity activity, String filePath) {
            this.activity = activity;
            this.filePath = filePath;
        }

        @Override
        public void subscribe(ObservableEmitter<String> emitter) throws IOException {
            // Luban loads one path here, so get(0) is its only output file.
            File file = Luban
                    .with(activity.mContext)
                    .load(filePath)
                    .ignoreBy(100)
                    .get().get(0);
            // 压缩结果是新文件时删除原图
            if (!filePath.equals(file.getAbsolutePath())) {
                // If Luban wrote a new file, the original at filePath is deleted. If the same path
                // comes back, the original is the result and is kept.
                FileUtils.delete(filePath);
            }
            Timber.d("照片压缩后大小：%s", file.length());

            Timber.d("照片 压缩完成1：%s", file.getAbsolutePath());
            emitter.onNext(file.getAbsolutePath());
        }
    }

    /**
     * {@link MenuDialog.OnListener}
     */
    private static final class MenuSelectListener implements MenuDialog.OnListener {

        private final MyCarActivity activity;

        MenuSelectListener(MyCarActivity activity) {
            this.activity = activity;
        }

        /**
         * Forwards the menu choice to the activity.
         */
        @Override
        public final void onSelected(BaseDialog dialog, int position, Object object) {
            activity.onChooseTypeSelected(dialog, position, object);
        }
    }

    /**
     * {@link MessageDialog.OnListener}
     */
    private static final class PermissionSettingsListener implements MessageDialog.OnListener {

        /**
         * Keeps the permissions that were permanently denied, so the settings page opens for
         * exactly those.
         */
        private final MyCarActivity owner;
        private final List permissions;

        PermissionSettingsListener(MyCarActivity owner, List permissions) {
            this.owner = owner;
            this.permissions = permissions;
        }

        @Override
        public final void onConfirm(BaseDialog dialog) {
            // Opens the system permission page; when the user comes back with them granted, the
            // flow resumes at the source menu.
            XXPermissions.startPermissionActivity(owner.mContext, permissions, new OnPermissionPageCallback() {

                @Override
                @RequiresApi(api = Build.VERSION_CODES.Q)
                public void onGranted() {
                    //存储和相机两个权限已经有了
                    owner.showChooseType();
                }

                @Override
                public void onDenied() {
                    owner.showToast(owner.getStringSource(R.string.permissions_photo_turn));
                }
            });

        }
    }

}
