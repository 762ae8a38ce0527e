/*
 * Shows an order's payment screen and collects a payment-proof image before submitting.
 * beforeSetView reads payType, money, orderId and couponId from the launching Intent, plus cached
 * user and auth info. initView then shows one of two panels: payType 5 shows llAliPayPanel with a
 * QR code, and any other value shows llOnlineBankingPanel with account details. It also asks the
 * presenter for the matching sign data. The user adds one image through the visible panel's
 * ZzImageBox (permission request, selectPhoto, presenter upload, onUploadImageSuccess), and
 * confirming calls the presenter, which reads getOrderId, getUserPid and getImages from this view.
 */
package com.prividor.carcheck.ui.activity.order;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.prividor.carcheck.R;
import com.prividor.carcheck.databinding.ActivityOrderPayBinding;
import com.prividor.carcheck.dialog.MessageDialog;
import com.prividor.carcheck.entity.AliPaySignInfo;
import com.prividor.carcheck.entity.PaySignInfo;
import com.prividor.carcheck.hjqbase.permissions.PermissionInterceptor;
import com.prividor.carcheck.mvp.order.OrderPayCovenant;
import com.prividor.carcheck.mvp.order.OrderPayPresenter;
import com.prividor.carcheck.ui.activity.ImagePreviewActivity;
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
import com.belratro.common.entity.AuthInfo;
import com.belratro.common.entity.UserInfo;
import com.belratro.common.utils.GlideUtil;
import com.belratro.common.utils.NoDoubleClickUtils;
import com.belratro.common.utils.SerializableSpTools;

import io.reactivex.annotations.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import me.zhouzhuo.zzimagebox.ZzImageBox;

import timber.log.Timber;

public class OrderPayActivity extends BaseMvpActivity<ActivityOrderPayBinding, OrderPayPresenter> implements OrderPayCovenant.MvpView, View.OnClickListener {
    /*
     * 业务传来的信息
     */
    private int payType;
    /**
     * Shown after the order_cart_hj label in tvAllPrice by plain string concatenation, so a
     * missing extra appears as the text null.
     */
    private String money;
    private String orderId;
    private String couponId;

    private UserInfo userInfo;
    /**
     * Loaded from SerializableSpTools in beforeSetView and read only by getUserPid, which calls
     * getPid on it without a check.
     */
    private AuthInfo authInfo;
    /**
     * Set only by onGetAliPaySignSuccess and null until then; QR preview and saving test it first,
     * and it is package-private so OrderPayStoragePermissionPageCallback can read the pay code.
     */
    AliPaySignInfo aliPaySignInfo;

    /**
     * Extras are optional: with no bundle the fields keep their defaults (payType 0, strings
     * null), which selects the non-5 panel in initView; the method always returns true.
     */
    @Override
    protected boolean beforeSetView(Bundle bundle) {
        Bundle extras = getIntent().getExtras();
        userInfo = SerializableSpTools.getUserInfo();
        authInfo = SerializableSpTools.getAuthInfo();

        if (null != extras) {
            payType = extras.getInt("payType");
            money = extras.getString("money");
            orderId = extras.getString("orderId");
            couponId = extras.getString("couponId");

            Timber.e("支付类型 " + payType);
            Timber.e("订单金额 " + money);
            Timber.e("订单ID " + orderId);
            Timber.e("优惠券ID " + couponId);
        }

        return true;
    }

    @Override
    protected void setTitleBar() {
        titleBar.setTitleMainText(R.string.order_pay_title);
    }

    /**
     * Both branches attach the same loader and click handling to different image boxes; getImages
     * and onUploadImageSuccess choose the box with the same payType == 5 test, so all three checks
     * must stay in step.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        viewBinding.rtvConfirmPay.setOnClickListener(this);
        ((ActivityOrderPayBinding) viewBinding).tvAllPrice.setText(getStringSource(R.string.order_cart_hj) + money);

        if (payType == 5) {
            ((ActivityOrderPayBinding) viewBinding).ivQrCode.setOnClickListener(this);
            ((ActivityOrderPayBinding) viewBinding).tvSaveQrCode.setOnClickListener(this);
            ((ActivityOrderPayBinding) viewBinding).sbPayType.setRightText(R.string.order_zfbzf);
            ((ActivityOrderPayBinding) viewBinding).tvSaveQrCode.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            ((ActivityOrderPayBinding) viewBinding).llOnlineBankingPanel.setVisibility(View.GONE);
            ((ActivityOrderPayBinding) viewBinding).llAliPayPanel.setVisibility(View.VISIBLE);
            // The reply arrives in onGetAliPaySignSuccess, which fills the account text and QR
            // image on this panel.
            mvpPresenter.getAliPaySign();

            ((ActivityOrderPayBinding) viewBinding).zibAliPayLicense.setImageLoader(new ZzImageBox.ImageLoader() {
                @Override
                public void onLoadImage(Context context, ImageView imageView, @Nullable String s, int i, int i1) {
                    GlideUtil.loadImageView(context, s, imageView, R.mipmap.ic_placeholder, R.mipmap.ic_placeholder);
                }
            });

            ((ActivityOrderPayBinding) viewBinding).zibAliPayLicense.setOnImageClickListener(new ZzImageBox.AbsOnImageClickListener() {
                @Override
                public void onAddClick() {
                    // 申请相机权限
                    applyFilePermission();
                }

                @Override
                public void onImageClick(int index, String imgUrl, ImageView imageView, @Nullable Bundle bundle) {
                    ImagePreviewActivity.start(mContext, imgUrl);
                }

                // Clears Glide's pending load on the view before removing the image, then
                // re-enables adding, since onUploadImageSuccess turns adding off after each
                // upload; this keeps the box to one image at a time.
                @Override
                public void onDeleteClick(ImageView imageView, int index, String imgUrl, @Nullable Bundle bundle) {
                    super.onDeleteClick(imageView, index, imgUrl, bundle);
                    Glide.with(mContext).clear(imageView);
                    ((ActivityOrderPayBinding) viewBinding).zibAliPayLicense.removeImage(index);
                    // 设置可继续添加图片
                    ((ActivityOrderPayBinding) viewBinding).zibAliPayLicense.setAddable(true);
                }
            });
        } else {
            ((ActivityOrderPayBinding) viewBinding).sbPayType.setRightText(R.string.order_xxzf);
            ((ActivityOrderPayBinding) viewBinding).llOnlineBankingPanel.setVisibility(View.VISIBLE);
            ((ActivityOrderPayBinding) viewBinding).llAliPayPanel.setVisibility(View.GONE);
            // The reply arrives in onGetPaySignSuccess, which fills the bank name, branch and
            // account lines.
            mvpPresenter.getPaySign();

            ((ActivityOrderPayBinding) viewBinding).zibRemittanceLicense.setImageLoader(new ZzImageBox.ImageLoader() {
                @Override
                public void onLoadImage(Context context, ImageView imageView, @Nullable String s, int i, int i1) {
                    GlideUtil.loadImageView(context, s, imageView, R.mipmap.ic_placeholder, R.mipmap.ic_placeholder);
                }
            });

            ((ActivityOrderPayBinding) viewBinding).zibRemittanceLicense.setOnImageClickListener(new ZzImageBox.AbsOnImageClickListener() {
                @Override
                public void onAddClick() {
                    applyFilePermission();
                }

                @Override
                public void onImageClick(int index, String imgUrl, ImageView imageView, @Nullable Bundle bundle) {
                    ImagePreviewActivity.start(mContext, imgUrl);
                }

                @Override
                public void onDeleteClick(ImageView imageView, int index, String imgUrl, @Nullable Bundle bundle) {
                    super.onDeleteClick(imageView, index, imgUrl, bundle);
                    Glide.with(mContext).clear(imageView);
                    ((ActivityOrderPayBinding) viewBinding).zibRemittanceLicense.removeImage(index);
                    // 设置可继续添加图片
                    ((ActivityOrderPayBinding) viewBinding).zibRemittanceLicense.setAddable(true);
                }
            });
        }
    }

    /**
     * After the default back handling, every activity except MainActivity is finished and
     * PurchaseOrderActivity is opened, so back leads to the order list rather than the previous
     * screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        ActivityUtils.finishOtherActivities(MainActivity.class);
        startActivity(PurchaseOrderActivity.class);
    }

    @Override
    protected OrderPayPresenter createPresenter() {
        return new OrderPayPresenter(this);
    }

    @Override
    public String getOrderId() {
        // Null when the Intent carried no orderId extra.
        return orderId;
    }

    @Override
    public String getCouponId() {
        return null;
    }

    @Override
    public String getUserPid() {
        return authInfo.getPid();
    }

    /**
     * Returns the uploaded image URLs from the box on the visible panel, chosen by the same
     * payType test as initView.
     */
    @Override
    public List<String> getImages() {
        if (payType == 5) {
            return ((ActivityOrderPayBinding) viewBinding).zibAliPayLicense.getAllImages();
        } else {
            return ((ActivityOrderPayBinding) viewBinding).zibRemittanceLicense.getAllImages();
        }
    }

    @Override
    public void onClick(View view) {
        // A rapid second tap is dropped so a payment or save is not started twice.
        if (NoDoubleClickUtils.isDoubleClick()) return;

        switch (view.getId()) {
            case R.id.ivQrCode:
                if (aliPaySignInfo != null) {
                    ImagePreviewActivity.start(mContext, aliPaySignInfo.getPayCode());
                }
                break;
            case R.id.rtvConfirmPay:
                // payType 5 submits through getPay; any other value goes through getOfflineParams.
                if (payType == 5) {
                    mvpPresenter.getPay();
                } else {
                    mvpPresenter.getOfflineParams();
                }
                break;
            // Saving waits for the storage permission result; the actual download happens in the
            // grant callback of applyFilePermission2.
            case R.id.tvSaveQrCode:
                // 申请文件读写权限
                applyFilePermission2();
                break;
        }
    }

    @Override
    public void onGetAliPaySignSuccess(BaseModel<AliPaySignInfo> mao) {
        // Stored for later QR preview and saving; each text line is its label string followed
        // directly by the value.
        aliPaySignInfo = mao.getData();
        viewBinding.tvAliPayAccount.setText(String.format("%s%s", getStringSource(R.string.order_pay_zh), aliPaySignInfo.getZfbAccount()));
        viewBinding.tvAliPayName.setText(String.format("%s%s", getStringSource(R.string.order_pay_zsxm), aliPaySignInfo.getZfbName()));
        GlideUtil.loadImageViewLoding(mContext, aliPaySignInfo.getPayCode(), viewBinding.ivQrCode, R.mipmap.ic_placeholder, R.mipmap.ic_placeholder);
    }

    @Override
    public void onGetAliPaySignFailure(BaseModel<String> mao) {

    }

    @Override
    public void onGetPaySignSuccess(BaseModel<PaySignInfo> mao) {
        // Each line is its label string with the value appended, e.g. order_khmc followed by the
        // opening name.
        viewBinding.tvRemittanceName.setText(String.format("%s%s", getStringSource(R.string.order_khmc), mao.getData().getOpeningName()));
        viewBinding.tvRemittanceHang.setText(String.format("%s%s", getStringSource(R.string.order_khh), mao.getData().getOpeningBank()));
        viewBinding.tvRemittanceAccount.setText(String.format("%s%s", getStringSource(R.string.order_zh), mao.getData().getAccountNumber()));
    }

    @Override
    public void onGetPaySignFailure(BaseModel<String> mao) {

    }

    @Override
    public void onGetOfflinePaySuccess(BaseModel<Object> mao) {
        // Same exit path as onBackPressed: close every screen except MainActivity, then open the
        // order list.
        ActivityUtils.finishOtherActivities(MainActivity.class);
        startActivity(PurchaseOrderActivity.class);
    }

    @Override
    public void onGetOfflinePayFailure(BaseModel<Object> mao) {
        showToast(mao.getResultInfo());
    }

    @Override
    public void onGetPaySuccess(BaseModel<Object> mao) {
        ActivityUtils.finishOtherActivities(MainActivity.class);
        startActivity(PurchaseOrderActivity.class);
    }

    @Override
    public void onGetPayFailure(BaseModel<Object> mao) {
        showToast(mao.getResultInfo());
    }

    @Override
    public void onUploadImageSuccess(BaseModel<String> mao) {
        // getData holds the uploaded image's URL, which is added to the visible panel's box;
        // adding is then disabled so a second proof image needs a delete first.
        LogUtils.e(mao.getData());

        if (payType == 5) {
            ((ActivityOrderPayBinding) viewBinding).zibAliPayLicense.addImage(mao.getData());
            // 如果需要继续添加图片，需要调用 zzImageBox.setAddable(true)
            ((ActivityOrderPayBinding) viewBinding).zibAliPayLicense.setAddable(false);
        } else {
            ((ActivityOrderPayBinding) viewBinding).zibRemittanceLicense.addImage(mao.getData());
            // 如果需要继续添加图片，需要调用 zzImageBox.setAddable(true)
            ((ActivityOrderPayBinding) viewBinding).zibRemittanceLicense.setAddable(false);
        }
    }

    @Override
    public void onUploadImageFailure(BaseModel<Object> mao) {
        showToast(mao.getResultInfo());
    }

    // 申请相机拍摄权限
    private void applyFilePermission() {
        // Camera and READ_MEDIA_IMAGES are requested together through PermissionInterceptor.
        // selectPhoto runs only when all are granted, and a partial grant shows a toast. A
        // permanent denial shows a non-cancelable dialog whose listener receives the denied
        // permissions.
        XXPermissions.with(mContext)
                // 申请多个权限
                .permission(Permission.CAMERA)
                .permission(Permission.READ_MEDIA_IMAGES)
                // 设置权限请求拦截器（局部设置）
                .interceptor(new PermissionInterceptor(getStringSource(R.string.common_permission_use_camera)))
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        if (allGranted) {
                            // 选择照片
                            selectPhoto();
                        } else {
                            showToast(getStringSource(R.string.permissions_all));
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                        if (doNotAskAgain) {
                            // 如果是被永久拒绝就弹窗提示
                            new MessageDialog.Builder(mContext)
                                    .setTitle(R.string.common_permission_alert)
                                    .setMessage(getStringSource(R.string.permissions_photo))
                                    .setConfirm(R.string.common_permission_goto)
                                    .setCancel(null)
                                    .setCancelable(false)
                                    .setListener(new OrderPayPermissionListener(OrderPayActivity.this, permissions))
                                    .show();
                        }
                    }
                });
    }

    // 选择照片
    final void selectPhoto() {
        // Package-private so OrderPayPhotoPermissionPageCallback can call it; only the first
        // picked item is uploaded, and a null or empty result or a cancel does nothing.
        PictureSelectUtil.chooseImageSingle(mContext, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> arrayList) {
                if (arrayList != null && arrayList.size() > 0) {
                    mvpPresenter.uploadImage(LocalMediaUtils.getLocalPath(arrayList.get(0)));
                }
            }

            @Override
            public void onCancel() {
            }
        });
    }

    // 申请文件读取权限
    private void applyFilePermission2() {
        // WRITE_EXTERNAL_STORAGE is added only below Android 10 (Q); from Q the empty array adds
        // nothing and only READ_MEDIA_IMAGES is requested, matching the MediaStore path
        // saveImageToGallery takes on those versions.
        XXPermissions.with(mContext)
                // 申请多个权限
                .permission(Build.VERSION.SDK_INT < Build.VERSION_CODES.Q ? new String[]{Permission.WRITE_EXTERNAL_STORAGE} : new String[0])
                .permission(Permission.READ_MEDIA_IMAGES)
                // 设置权限请求拦截器（局部设置）
                .interceptor(new PermissionInterceptor(getStringSource(R.string.common_permission_use_storage2)))
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        if (allGranted) {
                            // aliPaySignInfo stays null until the sign request succeeds, so saving
                            // before then shows the error toast instead.
                            if (aliPaySignInfo != null) {
                                saveImageToGallery(aliPaySignInfo.getPayCode());
                            } else {
                                showToast(R.string.order_pay_save_error);
                            }
                        } else {
                            showToast(getStringSource(R.string.permissions_all));
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                        if (doNotAskAgain) {
                            // 如果是被永久拒绝就弹窗提示
                            new MessageDialog.Builder(mContext)
                                    .setTitle(R.string.common_permission_alert)
                                    .setMessage(getStringSource(R.string.permissions_storage2))
                                    .setConfirm(R.string.common_permission_goto)
                                    .setCancel(null)
                                    .setCancelable(false)
                                    .setListener(new OrderPayPermissionRetryListener(OrderPayActivity.this, permissions))
                                    .show();
                        }
                    }
                });
    }

    // 保存二维码
    private void saveImage() {
        // 开启工作线程
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // 加载图片资源
                    final Bitmap[] bitmap = new Bitmap[1];
                    Glide.with(mContext).asBitmap()
                            .load(GlideUtil.getUrl(aliPaySignInfo.getPayCode()))
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    bitmap[0] = resource;
                                }
                            });

                    // 插入图片信息
                    Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());

                    // 保证图片插入成功
                    if (TextUtils.isEmpty(uri.toString())) {
                        Looper.prepare();
                        showToast(R.string.order_pay_save_error);
                        Looper.loop();
                        return;
                    }

                    // 将图片写入对应的 Uri
                    OutputStream outputStream = getContentResolver().openOutputStream(uri);

                    if (bitmap[0].compress(Bitmap.CompressFormat.JPEG, 90, outputStream)) {
                        Looper.prepare();
                        showToast(R.string.order_pay_save_success);
                        Looper.loop();
                    } else {
                        Looper.prepare();
                        showToast(R.string.order_pay_save_error);
                        Looper.loop();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Downloads imageUrl on a new thread and copies the bytes into Pictures as image_<current
     * millis>.jpg. From Android 10 (Q) it inserts a MediaStore row with name, MIME type and
     * relative path, then writes through the returned Uri. Below Q it writes a file into the
     * public Pictures directory and has MediaScannerConnection index it. Package-private because
     * the storage permission callback calls it.
     */
    final void saveImageToGallery(String imageUrl) {
        // 开启工作线程
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // 开启 HTTP 连接
                    URL url = new URL(imageUrl);
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    connection.setDoInput(true);
                    connection.connect();
                    // 读数据
                    InputStream inputStream = connection.getInputStream();
                    // 图片名
                    String fileName = "image_" + System.currentTimeMillis() + ".jpg";
                    // Android 10及以上使用MediaStore来保存图片
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        ContentValues values = new ContentValues();
                        values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
                        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);

                        ContentResolver resolver = getContentResolver();
                        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

                        OutputStream outputStream = resolver.openOutputStream(uri);
                        byte[] buffer = new byte[1024];
                        int bytesRead;
                        // read returns -1 at end of stream; writing only bytesRead bytes keeps a
                        // short final chunk from carrying stale buffer data, e.g. a 2500-byte
                        // image is written as 1024, 1024, then 452 bytes.
                        while ((bytesRead = inputStream.read(buffer)) != -1) {
                            outputStream.write(buffer, 0, bytesRead);
                        }

                        outputStream.flush();
                        outputStream.close();
                        Log.d("SaveImage", "Image saved to: " + uri.toString());
                    } else {
                        // Android 9及以下使用传统的文件保存方式
                        File picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                        File imageFile = new File(picturesDir, fileName);

                        OutputStream outputStream = new FileOutputStream(imageFile);
                        byte[] buffer = new byte[1024];
                        int bytesRead;
                        // Same chunked copy as the MediaStore branch, into a FileOutputStream
                        // instead of a content Uri.
                        while ((bytesRead = inputStream.read(buffer)) != -1) {
                            outputStream.write(buffer, 0, bytesRead);
                        }

                        outputStream.flush();
                        outputStream.close();

                        // 通知系统更新媒体库
                        MediaScannerConnection.scanFile(getApplicationContext(), new String[]{imageFile.getAbsolutePath()}, null, null);
                        Log.d("SaveImage", "Image saved to: " + imageFile.getAbsolutePath());
                    }

                    // 关闭输入流
                    inputStream.close();
                    showToast(R.string.order_pay_save_success);
                } catch (IOException e) {
                    e.printStackTrace();
                    showToast(R.string.order_pay_save_error);
                    Timber.e(e);
                }
            }
        }).start();
    }
}
