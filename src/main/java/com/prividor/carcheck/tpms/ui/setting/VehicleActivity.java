/*
 * Shows and edits one stored vehicle: the car id arrives as an intent extra, its CarEntity is
 * loaded from Realm, and name, license, model and avatar fill the bound views. Each text field
 * writes back when the keyboard's Done action fires and again on back press, and a new name is
 * saved only if no CarEntity already has it, which also posts a vehicle-change event. Tapping the
 * picture requests camera and image permissions, then offers a menu to shoot or pick an image
 * whose local path becomes the avatar. The Realm opened in initView stays open until onDestroy.
 */
package com.prividor.carcheck.tpms.ui.setting;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import app.text.ValueHelper;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.prividor.carcheck.R;
import com.prividor.carcheck.databinding.ActivityVehicleBinding;
import com.prividor.carcheck.dialog.MenuDialog;
import com.prividor.carcheck.dialog.MessageDialog;
import com.prividor.carcheck.hjqbase.BaseDialog;
import com.prividor.carcheck.hjqbase.permissions.PermissionInterceptor;
import com.prividor.carcheck.tpms.realm.CarEntity;
import com.prividor.carcheck.utils.LocalMediaUtils;
import com.prividor.carcheck.utils.PictureSelectUtil;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.OnPermissionPageCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.belratro.common.base.BaseActivity;
import com.belratro.common.listener.NoDoubleClickListener;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VehicleActivity extends BaseActivity<ActivityVehicleBinding> {

    /**
     * Read from the "carId" extra; stays 0 when the intent carries no extras.
     */
    private long carId;
    /**
     * Managed object bound to realm; every edit below mutates it inside a transaction.
     */
    private CarEntity carEntity;
    /**
     * Kept open from initView to onDestroy so carEntity remains usable for the activity's
     * lifetime.
     */
    private Realm realm;
    /**
     * Last saved name, compared with the trimmed field text so unchanged names skip both the
     * duplicate query and the write.
     */
    private String name;
    /**
     * Values snapshotted in initView; a Done action or back press writes only when the trimmed
     * text differs from them.
     */
    private String license;
    private String model;

    @Override
    protected void setTitleBar() {

    }

    /**
     * Always returns true; missing extras simply leave carId at its default.
     */
    @Override
    protected boolean beforeSetView(Bundle bundle) {
        Bundle params = getIntent().getExtras();
        if (params != null) {
            carId = params.getLong("carId");
        }
        return true;
    }

    @Override
    protected void initView(Bundle bundle) {
        // 保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // 设置导航栏透明
        ImmersionBar.with(this).transparentNavigationBar().init();
        // Held in a field rather than a local so the managed carEntity outlives this method.
        realm = Realm.getDefaultInstance();
        // Looks up the car whose "id" equals carId; the getters below dereference the result
        // directly, so a car must exist for this id.
        carEntity = (CarEntity) ValueHelper.findFirstByLong(carId, realm.where(CarEntity.class), "id");
        name = carEntity.getName();
        license = carEntity.getLicense();
        model = carEntity.getModel();
        viewBinding.etName.setText(carEntity.getName());
        viewBinding.etLicense.setText(carEntity.getLicense());
        viewBinding.etModel.setText(carEntity.getModel());
        // With a non-blank avatar path the camera icon is hidden and the stored image loaded; a
        // blank or null path keeps the layout's default visibility.
        if (!StringUtils.isTrimEmpty(carEntity.getAvatar())) {
            viewBinding.ivCamera.setVisibility(View.GONE);
            viewBinding.ivAvatar.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(carEntity.getAvatar()).centerCrop()
                    .placeholder(R.mipmap.ic_placeholder).error(R.mipmap.ic_placeholder)
                    .into(viewBinding.ivAvatar);
        }
        // Done on the name field: a blank field is ignored, an unchanged trimmed name does
        // nothing, a name already held by any CarEntity shows an error toast, and otherwise the
        // name is written and a vehicle-change event posted inside the transaction. For example,
        // typing " Car B " over "Car A" trims to "Car B", finds zero matches, saves it and sets
        // name to "Car B". Returning true consumes Done; other actions fall through to default
        // handling.
        viewBinding.etName.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                KeyboardUtils.hideSoftInput(mContext);
                if (!ValueHelper.isTextBlank(viewBinding.etName)) {
                    if (!name.equals(viewBinding.etName.getText().toString().trim())) {
                        // Each getDefaultInstance here is paired with close on both branches so
                        // Realm's per-thread instance count stays balanced.
                        Realm subRealm = Realm.getDefaultInstance();
                        long count = subRealm.where(CarEntity.class).equalTo("name", viewBinding.etName.getText().toString().trim()).count();
                        if (count > 0) {
                            showToast(R.string.vehicle_name_error);
                            subRealm.close();
                        } else {
                            subRealm.executeTransaction(rm -> {
                                carEntity.setName(viewBinding.etName.getText().toString().trim());
                                ValueHelper.postVehicleChange(EventBus.getDefault());
                            });
                            subRealm.close();
                            // Refreshing the snapshot makes a repeated Done with the same text a
                            // no-op and keeps onBackPressed from checking the name again.
                            name = viewBinding.etName.getText().toString().trim();
                        }
                    }
                }
                return true;
            }
            return false;
        });
        // License follows the same Done flow as the name, without a uniqueness check or change
        // event.
        viewBinding.etLicense.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                KeyboardUtils.hideSoftInput(mContext);
                if (!ValueHelper.isTextBlank(viewBinding.etLicense)) {
                    if (!license.equals(viewBinding.etLicense.getText().toString().trim())) {
                        Realm subRealm = Realm.getDefaultInstance();
                        subRealm.executeTransaction(rm -> carEntity.setLicense(viewBinding.etLicense.getText().toString().trim()));
                        subRealm.close();
                    }
                }
                return true;
            }
            return false;
        });
        // Model is handled like the license: blank or unchanged text is skipped, otherwise written
        // in its own transaction.
        viewBinding.etModel.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                KeyboardUtils.hideSoftInput(mContext);
                if (!ValueHelper.isTextBlank(viewBinding.etModel)) {
                    if (!model.equals(viewBinding.etModel.getText().toString().trim())) {
                        Realm subRealm = Realm.getDefaultInstance();
                        subRealm.executeTransaction(rm -> carEntity.setModel(viewBinding.etModel.getText().toString().trim()));
                        subRealm.close();
                    }
                }
                return true;
            }
            return false;
        });
        // Both the camera icon and an already shown avatar start the same permission request, so a
        // picture can be replaced later.
        viewBinding.ivCamera.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                applyPhotoPermission();
            }
        });
        viewBinding.ivAvatar.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                applyPhotoPermission();
            }
        });
    }

    /**
     * Requests CAMERA and READ_MEDIA_IMAGES together; the interceptor receives the camera-use
     * explanation string and the outcome goes to PhotoPermissionCallback.
     */
    private void applyPhotoPermission() {
        XXPermissions.with(mContext).permission(Permission.CAMERA)
                .permission(Permission.READ_MEDIA_IMAGES)
                .interceptor(new PermissionInterceptor(getStringSource(R.string.common_permission_use_camera)))
                .request(new PhotoPermissionCallback(this));
    }

    /**
     * Keeps a reference to the activity so its callbacks can open the picture menu or show toasts.
     */
    static final class PhotoPermissionCallback implements OnPermissionCallback {
        final VehicleActivity activity;

        PhotoPermissionCallback(VehicleActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onGranted(@NonNull List<String> permissions, boolean all) {
            // The menu appears only when every requested permission was granted; a partial grant
            // just shows a toast.
            if (all) {
                activity.showChooseType();
            } else {
                activity.showToast(R.string.permissions_all);
            }
        }

        @Override
        public void onDenied(@NonNull List<String> permissions, boolean never) {
            // Only a permanent denial opens the non-cancelable dialog offering the settings page;
            // an ordinary denial returns without any feedback.
            if (never) {
                // 如果是被永久拒绝就跳转到应用权限系统设置页面
                MessageDialog.Builder builder = new MessageDialog.Builder(activity.mContext)
                        .setTitle(R.string.common_permission_alert)
                        .setMessage(activity.getStringSource(R.string.permissions_photo))
                        // 确定按钮文本
                        .setConfirm(R.string.common_permission_goto)
                        .setCancel(null)
                        .setCancelable(false);
                // The denied list travels with the listener so the settings page is opened for
                // exactly those permissions.
                builder.setListener(new PhotoPermissionConfirmListener(this, permissions)).show();
            }
        }
    }

    /**
     * Confirm handler of the permanent-denial dialog: opens the settings page for the stored
     * denied permissions and reports back through PhotoPermissionPageCallback.
     */
    public static final class PhotoPermissionConfirmListener implements MessageDialog.OnListener {
        public final List permissions;
        public final PhotoPermissionCallback owner;

        public PhotoPermissionConfirmListener(PhotoPermissionCallback owner, List permissions) {
            this.owner = owner;
            this.permissions = permissions;
        }

        @Override
        public final void onConfirm(BaseDialog baseDialog) {
            PhotoPermissionCallback outer = this.owner;
            List deniedPermissions = this.permissions;
            XXPermissions.startPermissionActivity(outer.activity.mContext, deniedPermissions, new PhotoPermissionPageCallback(outer));
        }
    }

    /**
     * Outcome of returning from the settings page: a grant goes straight to the picture menu, a
     * denial shows the permissions_photo_turn toast.
     */
    static final class PhotoPermissionPageCallback implements OnPermissionPageCallback {
        final PhotoPermissionCallback owner;

        PhotoPermissionPageCallback(PhotoPermissionCallback owner) {
            this.owner = owner;
        }

        @Override
        @RequiresApi(api = Build.VERSION_CODES.Q)
        public void onGranted() {
            owner.activity.showChooseType();
        }

        @Override
        public void onDenied() {
            owner.activity.showToast(owner.activity.getStringSource(R.string.permissions_photo_turn));
        }
    }

    /**
     * Menu positions follow the setList order, 0 for the camera entry and 1 for the photo entry;
     * the choice reaches onMenuSelected through ChooseTypeListener.
     */
    final void showChooseType() {
        new MenuDialog.Builder(this)
                .setList(getStringSource(R.string.setting_dialog_camera),
                        getStringSource(R.string.setting_dialog_photo))
                .setListener(new ChooseTypeListener(this))
                .show();
    }

    /**
     * 选择类型回调监听
     */
    public void onMenuSelected(BaseDialog dialog, int position, Object object) {
        // Any position other than 0 is treated as choosing an existing image.
        if (position == 0) {
            selectCamera();
        } else {
            selectPhoto();
        }
    }

    private void selectCamera() {
        PictureSelectUtil.openCameraImage(mContext, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                // A null or empty result, like a cancel, leaves the avatar and the stored path
                // untouched.
                if (result != null && result.size() > 0) {
                    showAvatar(result);
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    private void selectPhoto() {
        PictureSelectUtil.chooseImageSingle(mContext, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                // Same guard as the camera path, so both sources end in showAvatar with at least
                // one item.
                if (result != null && result.size() > 0) {
                    showAvatar(result);
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Uses only the first item: shows it at once through Glide, then stores its local path as the
     * car's avatar in a short-lived Realm transaction.
     */
    private void showAvatar(ArrayList<LocalMedia> result) {
        viewBinding.ivCamera.setVisibility(View.GONE);
        viewBinding.ivAvatar.setVisibility(View.VISIBLE);
        // This local shadows the name field; it holds the picture path, the same kind of value
        // initView later loads from the avatar column.
        String name = LocalMediaUtils.getLocalPath(result.get(0));
        Glide.with(mContext).load(name).centerCrop()
                .placeholder(R.mipmap.ic_placeholder).error(R.mipmap.ic_placeholder)
                .into(viewBinding.ivAvatar);
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(rm -> carEntity.setAvatar(name));
        realm.close();
    }

    /**
     * Bridges MenuDialog selections to the activity's onMenuSelected with the arguments unchanged.
     */
    public static final class ChooseTypeListener implements MenuDialog.OnListener {
        public final VehicleActivity activity;

        public ChooseTypeListener(VehicleActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onSelected(BaseDialog baseDialog, int position, Object object) {
            this.activity.onMenuSelected(baseDialog, position, object);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the Realm opened in initView; carEntity cannot be read or written after this.
        realm.close();
    }

    /**
     * Saves edits that were typed but never confirmed with Done, under the same rules: blank or
     * unchanged fields are skipped, and a name already held by a CarEntity shows an error toast
     * instead of being saved.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (!ValueHelper.isTextBlank(viewBinding.etName)) {
            if (!name.equals(viewBinding.etName.getText().toString().trim())) {
                Realm subRealm = Realm.getDefaultInstance();
                long count = subRealm.where(CarEntity.class).equalTo("name", viewBinding.etName.getText().toString().trim()).count();
                if (count > 0) {
                    showToast(R.string.vehicle_name_error);
                    subRealm.close();
                } else {
                    subRealm.executeTransaction(rm -> {
                        carEntity.setName(viewBinding.etName.getText().toString().trim());
                        ValueHelper.postVehicleChange(EventBus.getDefault());
                    });
                    subRealm.close();
                }
            }
        }
        // License and model are compared with the snapshots taken in initView, so any text that
        // differs from those values is written again here.
        if (!ValueHelper.isTextBlank(viewBinding.etLicense)) {
            if (!license.equals(viewBinding.etLicense.getText().toString().trim())) {
                Realm subRealm = Realm.getDefaultInstance();
                subRealm.executeTransaction(rm -> carEntity.setLicense(viewBinding.etLicense.getText().toString().trim()));
                subRealm.close();
            }
        }
        if (!ValueHelper.isTextBlank(viewBinding.etModel)) {
            if (!model.equals(viewBinding.etModel.getText().toString().trim())) {
                Realm subRealm = Realm.getDefaultInstance();
                subRealm.executeTransaction(rm -> carEntity.setModel(viewBinding.etModel.getText().toString().trim()));
                subRealm.close();
            }
        }
    }
}
