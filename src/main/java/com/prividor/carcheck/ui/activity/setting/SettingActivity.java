/*
 * Drives the settings screen: it shows the stored user's avatar, name, email, phone, app version,
 * cache size and update badge, and sends taps on each row to input dialogs, other screens,
 * permission requests or presenter calls. An edited name or phone is written into the locally
 * stored UserInfo before the presenter submits it. The MvpView callbacks then refresh the rows and
 * post UserInfoChangeEvent, which this activity also receives. userName and phone hold the pending
 * values, exposed through getName and getPhone. A new avatar goes through the permission check,
 * the chooser menu, camera or album crop, upload, and a redraw in onUpdateAvatarSuccess.
 */
package com.prividor.carcheck.ui.activity.setting;

import app.text.ValueHelper;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.StringUtils;
import com.prividor.carcheck.R;
import com.prividor.carcheck.action.HandlerAction;
import com.prividor.carcheck.action.HandlerActionHelper;
import com.prividor.carcheck.databinding.ActivitySettingBinding;
import com.prividor.carcheck.dialog.InputDialog;
import com.prividor.carcheck.dialog.MenuDialog;
import com.prividor.carcheck.dialog.MessageDialog;
import com.prividor.carcheck.entity.UpdateVersionEntity;
import com.prividor.carcheck.event.UserInfoChangeEvent;
import com.prividor.carcheck.hjqbase.BaseDialog;
import com.prividor.carcheck.hjqbase.other.AppConfig;
import com.prividor.carcheck.hjqbase.permissions.PermissionInterceptor;
import com.prividor.carcheck.manager.ActivityManager;
import com.prividor.carcheck.manager.CacheDataManager;
import com.prividor.carcheck.manager.ThreadPoolManager;
import com.prividor.carcheck.mvp.setting.SettingCovenant;
import com.prividor.carcheck.mvp.setting.SettingPresenter;
import com.prividor.carcheck.tpms.ui.SplashFrontActivity;
import com.prividor.carcheck.ui.activity.WebViewActivity;
import com.prividor.carcheck.utils.AliossUtil;
import com.prividor.carcheck.utils.CompareVersion;
import com.prividor.carcheck.utils.LocalMediaUtils;
import com.prividor.carcheck.utils.PictureSelectUtil;
import com.prividor.carcheck.utils.SerializableSpUtils;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseMvpActivity;
import com.belratro.common.entity.UserInfo;
import com.belratro.common.utils.GlideUtil;
import com.belratro.common.utils.MmkvLoginScopeUtil;
import com.belratro.common.utils.NoDoubleClickUtils;
import com.belratro.common.utils.SerializableSpTools;
import com.belratro.common.utils.SystemConfigUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 个人中心-设置页面
 */
public class SettingActivity extends BaseMvpActivity<ActivitySettingBinding, SettingPresenter>
        implements SettingCovenant.MvpView, View.OnClickListener, HandlerAction {

    /**
     * 用户信息
     */
    private UserInfo userInfo;
    /**
     * 待提交的新名称
     */
    private String userName;
    /**
     * 待提交的新手机号码
     */
    private String phone;

    @Override
    protected SettingPresenter createPresenter() {
        return  new SettingPresenter(this);
    }

    @Override
    protected boolean beforeSetView(Bundle bundle) {
        // initView and every later handler dereference userInfo without a null check, so it must
        // be loaded here before the view is built.
        userInfo = SerializableSpTools.getUserInfo();
        return true;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void initView(Bundle bundle) {
        GlideUtil.loadImageViewCircleCrop(mContext, userInfo.getPhotoUpload(), viewBinding.ivHead, R.drawable.shape_circle, R.drawable.shape_circle);
        viewBinding.sbName.setRightText(userInfo.getUsername());

        // Every clickable row shares this activity as its listener, and onClick dispatches on the
        // view id.
        viewBinding.sbHead.setOnClickListener(this);
        viewBinding.sbName.setOnClickListener(this);
        viewBinding.sbEmail.setOnClickListener(this);
        viewBinding.sbPhone.setOnClickListener(this);
        viewBinding.sbChangePwd.setOnClickListener(this);
        viewBinding.sbCheckVersion.setOnClickListener(this);
        viewBinding.sbUserPolicy.setOnClickListener(this);
        viewBinding.sbPrivacyPolicy.setOnClickListener(this);
        viewBinding.sbClearCache.setOnClickListener(this);
        viewBinding.sbCloseUser.setOnClickListener(this);
        viewBinding.rtvLoginOut.setOnClickListener(this);
        viewBinding.tvAppBeiAn.setOnClickListener(this);

        viewBinding.sbEmail.setRightText(userInfo.getEmail());
        viewBinding.sbPhone.setRightText(userInfo.getMobile());

        // For a version name such as 2.3.1 the row shows "V 2.3.1".
        viewBinding.sbCheckVersion.setRightText(ValueHelper.newBuilderFrom("V ").append(AppUtils.getAppVersionName()).toString());

        viewBinding.sbClearCache.setRightText(CacheDataManager.getTotalCacheSize(this));

        // The badge is restored from the persisted flag that onGetVersionSuccess and its dialog
        // buttons write.
        viewBinding.rtvNewVersion.setVisibility(SystemConfigUtil.isOfUpdates() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void setTitleBar() {
        titleBar.setTitleMainText(R.string.setting_title);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View views) {
        // A tap that comes too soon after the previous one is dropped before dispatch, so quick
        // repeated taps do not open duplicate dialogs or screens.
        if (NoDoubleClickUtils.isDoubleClick()) {
            // 快速点击不响应事件
            return;
        }
        switch (views.getId()) {
            case R.id.sbEmail:
                // The second argument selects the mode of the shared screen: 2 for the email row,
                // 1 for the phone row.
                ChangeTelEmailActivity.start(mContext, 2);
                break;
            case R.id.sbPhone:
                ChangeTelEmailActivity.start(mContext, 1);
                break;
            case R.id.sbName:
                changeUserName();
                break;
            case R.id.sbChangePwd:
                // 修改密码
                startActivity(ChangePasswordActivity.class);
                break;
            case R.id.rtvLoginOut:
                // 退出登录
                showLoginOutDialogTips();
                break;
            case R.id.sbHead:
                // 修改头像
                applyPhotoPermission();
                break;
            case R.id.sbClearCache:
                // Clearing the cache also wipes the stored vehicle list and resets the offline
                // version to 0, then runs the deletion on a pool thread; the row's size text
                // changes only when updateCacheSize runs.
                SerializableSpUtils.clearCarAllList();
                SystemConfigUtil.setCarOfflineVer(0);
                ThreadPoolManager.getInstance().execute(new CacheClearTask(this));
                break;

            case R.id.sbCheckVersion:
                // The result comes back in onGetVersionSuccess or onGetVersionFailure.
                mvpPresenter.getVersion();
                break;
            case R.id.sbUserPolicy:
                // 用户协议
                WebViewActivity.start(mContext, "https://www.vendor.example/profile/yhxy.html", 1);
                break;
            case R.id.sbCloseUser:
                // 注销账号
                startActivity(CloseUserActivity.class);
                break;
            case R.id.sbPrivacyPolicy:
                // 隐私政策
                WebViewActivity.start(mContext, "https://www.vendor.example/profile/ysxy.html", 2);
                break;
            default:
                break;
        }
    }

    private void applyPhotoPermission() {
        // Camera and READ_MEDIA_IMAGES are requested together, and PhotoPermissionCallback opens
        // the chooser only when all of them are granted.
        XXPermissions.with(mContext)
                // 申请单个权限
                .permission(Permission.CAMERA)
                // 申请安卓13新增的权限
                .permission(Permission.READ_MEDIA_IMAGES)
                // 设置权限请求拦截器(局部设置)
                .interceptor(new PermissionInterceptor(getStringSource(R.string.common_permission_use_camera)))
                .request(new PhotoPermissionCallback(this));
    }

    private void applyStoragePermission() {
        // After a full grant of install-packages and the storage group, StoragePermissionCallback
        // and its page callback run the version check.
        XXPermissions.with(mContext)
                // 申请安装包权限
                .permission(Permission.REQUEST_INSTALL_PACKAGES)
                // 申请多个权限
                .permission(Permission.Group.STORAGE)
                // 设置权限请求拦截器(局部设置)
                .interceptor(new PermissionInterceptor(getStringSource(R.string.common_permission_use_scan)))
                .request(new StoragePermissionCallback(this));
    }

    /**
     * 修改用户姓名
     */
    private void changeUserName() {
        new InputDialog.Builder(mContext)
                .setTitle(R.string.setting_change_name)
                .setHint(R.string.setting_change_name_hint)
                .setConfirm(R.string.common_confirm)
                .setCancel(R.string.common_cancel)
                .setListener(new SettingInputListener(this))
                .show();
    }


    /**
     * 修改用户名称
     */
    public void onUserNameInput(BaseDialog dialog, String content) {
        // Blank or whitespace-only input such as "  " is ignored, so nothing is stored or sent.
        if (StringUtils.isTrimEmpty(content)) {
            return;
        }
        // The local copy is changed and persisted before the server answers;
        // onUpdateUserInfoFailure only shows a toast and leaves the stored name as it is.
        this.userName = content;
        userInfo.setUsername(this.userName);
        SerializableSpTools.putUserInfo(userInfo);
        mvpPresenter.updateUserInfo();
    }

    /**
     * 修改用户手机号码
     */
    private void changeUserPhone() {
        new InputDialog.Builder(mContext)
                .setTitle(R.string.setting_change_phone)
                .setHint(R.string.setting_change_phone_hint)
                .setConfirm(R.string.common_confirm)
                .setCancel(R.string.common_cancel)
                .setListener(new SettingInputConfirmListener(this))
                .show();
    }


    /**
     * 修改用户手机号码
     */
    public void onPhoneInput(BaseDialog dialog, String content) {
        // Same blank-input rule as for the name: an empty or all-space number is dropped.
        if (StringUtils.isTrimEmpty(content)) {
            return;
        }
        // The stored mobile is replaced before the request, and onUpdateUserInfoSuccess reads it
        // back from userInfo to fill the row.
        this.phone = content;
        userInfo.setMobile(this.phone);
        SerializableSpTools.putUserInfo(userInfo);
        mvpPresenter.updateUserInfo();
    }

    /**
     * 更新缓存数量
     */
    public void updateCacheSize() {
        // Recomputes the total from disk each time, so it reflects whatever the clear task has
        // already deleted.
        viewBinding.sbClearCache.setRightText(CacheDataManager.getTotalCacheSize(mContext));
    }


    /**
     * 打开摄像头
     */
    private void selectCamera() {
        PictureSelectUtil.openCameraImageCrop(mContext, 1, 1, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                // Only the first item is used; a null or empty result leaves the avatar unchanged.
                // Its local path goes to updateAvatar, whose answer arrives in
                // onUpdateAvatarSuccess or onUpdateAvatarFailure.
                if (result != null && result.size() > 0) {
                    String url = LocalMediaUtils.getLocalPath(result.get(0));
                    mvpPresenter.updateAvatar(url);
                }
            }

            // Cancelling the camera leaves the avatar and all state as they were.
            @Override
            public void onCancel() {
            }
        });
    }


    /**
     * 选择图片
     */
    private void selectPhoto() {
        PictureSelectUtil.chooseImageSingleCrop(mContext, 1, 1, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                // Same handling as the camera result: the first picked image's local path is
                // uploaded, and an empty pick does nothing.
                if (result != null && result.size() > 0) {
                    String url = LocalMediaUtils.getLocalPath(result.get(0));
                    mvpPresenter.updateAvatar(url);
                }
            }

            @Override
            public void onCancel() {
            }
        });

    }

    /**
     * 弹出一个弹窗，选择从摄像头还是相册选择图片
     */
    final void showChooseType() {
        // The entry order matters: onChooseTypeSelected treats position 0 as the camera and any
        // other position as the album.
        new MenuDialog.Builder(this)
                .setList(getStringSource(R.string.setting_dialog_camera), getStringSource(R.string.setting_dialog_photo))
                .setListener(new SettingMenuListener(this))
                .show();
    }

    public void onChooseTypeSelected(BaseDialog dialog, int position, Object object) {
        // For example, position 1 (the album entry) goes to selectPhoto.
        if (position == 0) {
            selectCamera();
        } else {
            selectPhoto();
        }
    }


    /**
     * 退出登录提示框
     */
    private void showLoginOutDialogTips() {
        // Nothing is sent until the user confirms; cancelling just closes the dialog.
        new MessageDialog.Builder(mContext)
                .setTitle(getString(R.string.common_hint1))
                .setMessage(getString(R.string.setting_dialog_logout))
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                .setListener(new SettingConfirmListener(this))
                .show();
    }

    /**
     * 退出登录提示框确定事件处理
     */
    public void onLogOutConfirm(BaseDialog dialog) {
        // The outcome arrives in onLogOutSuccess or onLogOutFailure.
        mvpPresenter.logOut();
    }




    @Override
    public void onGetVersionFailure(BaseModel<Object> models) {
        showToast(models.getResultInfo());
    }


    @Override
    public void onGetVersionSuccess(BaseModel<UpdateVersionEntity> models) {
        // With null data no dialog or toast appears, and the badge keeps its current state.
        if (models.getData() == null) {
            return;
        }
        // Only a result of exactly 1 is treated as a newer server version; any other result,
        // including 0 or -1, takes the "no new version" branch.
        int code = CompareVersion.compareVersion(models.getData().getV(), CompareVersion.getVersionName(mContext));
        if(code == 1) {
            // 新版本,弹窗提示跳转到应用市场
            new MessageDialog.Builder(mContext)
                    .setTitle(getString(R.string.common_hint1))
                    .setMessage(getString(R.string.set_hint4))
                    .setConfirm(getString(R.string.common_confirm))
                    .setCancel(getString(R.string.common_cancel))
                    .setCancelable(false)
                    .setListener(new MessageDialog.OnListener() {
                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ValueHelper.newBuilderFrom("market://details?id=").append(AppConfig.getPackageName()).toString()));
                            // A null resolve means no installed app handles the market URI, and
                            // calling startActivity anyway would throw ActivityNotFoundException.
                            // Instead the badge is persisted and shown so the pending update stays
                            // visible.
                            if(intent.resolveActivity(getPackageManager()) == null) {
                                // 没有应用市场
                                showToast(R.string.set_hint3);
                                // 有新版本但是跳转不到应用市场刷新小红点
                                SystemConfigUtil.setIsOfUpdates(true);
                                viewBinding.rtvNewVersion.setVisibility(View.VISIBLE);
                                return;
                            }
                            startActivity(intent);
                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {
                            // 有新版本刷新小红点
                            SystemConfigUtil.setIsOfUpdates(true);
                            viewBinding.rtvNewVersion.setVisibility(View.VISIBLE);
                        }
                    })
                    .show();
        } else {
            showToast(R.string.set_hint1);
            // 没有新版本
            SystemConfigUtil.setIsOfUpdates(false);
            viewBinding.rtvNewVersion.setVisibility(View.GONE);
        }
    }


    @Override
    public void onLogOutFailure(BaseModel<Object> models) {
        showToast(models.getResultInfo());
    }


    @Override
    public void onLogOutSuccess(BaseModel<Object> models) {
        //清空车辆信息数据
        SerializableSpUtils.clearCarAllList();
        SystemConfigUtil.setCarOfflineVer(0);

        showToast(models.getResultInfo());
        // Login state is cleared locally before navigating, so the splash screen starts logged
        // out.
        MmkvLoginScopeUtil.setToken("");
        MmkvLoginScopeUtil.setIsLogin(false);
        startActivity(SplashFrontActivity.class);
        ActivityManager.getInstance().finishAllActivities(SplashFrontActivity.class);
    }

    @Override
    public void onUpdateAvatarFailure(BaseModel<Object> models) {
        showToast(models.getResultInfo());
    }

    @Override
    public void onUpdateAvatarSuccess(BaseModel<String> models) {
        // 直接获取aliOss端点地址
        String url = AliossUtil.getEndPointFileUrl(models.getData());
        userInfo.setPhotoUpload(url);
        GlideUtil.loadImageViewCircleCrop(mContext, userInfo.getPhotoUpload(), viewBinding.ivHead, R.drawable.shape_circle, R.drawable.shape_circle);
        // The data is persisted before the event is posted, because subscribers such as
        // onUserPhotoChangeEvent reload UserInfo from storage and would otherwise read the old
        // value.
        SerializableSpTools.putUserInfo(userInfo);
        EventBus.getDefault().post(new UserInfoChangeEvent());
    }


    @Override
    public void onUpdateUserInfoFailure(BaseModel<Object> models) {
        showToast(models.getResultInfo());
    }

    @Override
    public void onUpdateUserInfoSuccess(BaseModel<Object> models) {
        // userInfo already holds the values set in onUserNameInput or onPhoneInput, so the rows
        // show what was submitted.
        viewBinding.sbName.setRightText(userInfo.getUsername());
        viewBinding.sbPhone.setRightText(userInfo.getMobile());
        showToast(models.getResultInfo());
        //通知其它页面更新用户信息
        EventBus.getDefault().post(new UserInfoChangeEvent());
    }

    @Subscribe
    public void onUserPhotoChangeEvent(UserInfoChangeEvent userInfoChangeEvent) {
        // Reloads from storage and refreshes only the email and phone rows; the name row and
        // avatar are set in their own success callbacks.
        userInfo = SerializableSpTools.getUserInfo();
        viewBinding.sbEmail.setRightText(userInfo.getEmail());
        viewBinding.sbPhone.setRightText(userInfo.getMobile());
    }

    @Override
    public String getName() {
        // A null pending value is returned as "". userName stays null until a non-blank name is
        // entered.
        return this.userName == null ? "" : userName;
    }

    @Override
    public String getPhone() {
        return this.phone == null ? "" : this.phone;
    }

    /**
     * 获取 Handler 对象
     */
    @Override
    public Handler getHandler() {
        // Every Handler operation below delegates to HandlerActionHelper with this activity passed
        // in.
        return HandlerActionHelper.getHandler(this);
    }

    @Override
    public boolean post(Runnable runnable) {
        return HandlerActionHelper.post(this, runnable);
    }

    @Override
    public boolean postAtTime(Runnable runnable, long uptimeMillis) {
        return HandlerActionHelper.postAtTime(this, runnable, uptimeMillis);
    }

    @Override
    public boolean postDelayed(Runnable runnable, long delayMillis) {
        return HandlerActionHelper.postDelayed(this, runnable, delayMillis);
    }

    @Override
    public void removeCallbacks() {
        HandlerActionHelper.removeCallbacks(this);
    }

    @Override
    public void removeCallbacks(Runnable runnable) {
        HandlerActionHelper.removeCallbacks(this, runnable);
    }
}
