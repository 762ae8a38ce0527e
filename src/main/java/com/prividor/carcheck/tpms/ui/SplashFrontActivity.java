/*
 * Entry screen where the user picks one of two businesses and, on first install, aligns the app
 * language and server with the system locale. Panel one stores business type 1 and goes to login.
 * Panel two stores type 2 and opens the first saved car, or the add-car screen when none exists.
 * The permission helpers request Bluetooth on Android 12 and later or location otherwise, and a
 * full grant leads to the same car navigation.
 */
package com.prividor.carcheck.tpms.ui;

import app.text.ValueHelper;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.LogUtils;
import com.prividor.carcheck.R;
import com.prividor.carcheck.databinding.ActivitySplashFrontBinding;
import com.prividor.carcheck.dialog.MessageDialog;
import com.prividor.carcheck.hjqbase.BaseDialog;
import com.prividor.carcheck.hjqbase.permissions.PermissionInterceptor;
import com.prividor.carcheck.tpms.realm.CarEntity;
import com.prividor.carcheck.tpms.ui.car.CarInfoActivity;
import com.prividor.carcheck.ui.activity.login.LoginActivity;
import com.hjq.language.MultiLanguages;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.OnPermissionPageCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.belratro.common.base.BaseActivity;
import com.belratro.common.listener.NoDoubleClickListener;
import com.belratro.common.utils.SerializableSpTools;
import com.belratro.common.utils.SystemConfigUtil;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.List;
import java.util.Locale;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.HttpUrl;

import timber.log.Timber;

public class SplashFrontActivity extends BaseActivity<ActivitySplashFrontBinding> {

	@Override
	protected void initView(Bundle savedInstanceState) {
		// Finishing after starting login removes this screen from the back stack.
		viewBinding.rclPanel1.setOnClickListener(new NoDoubleClickListener() {
			@Override
			public void onNoDoubleClick(View v) {
				SystemConfigUtil.setBusinessType(1);
				startActivity(LoginActivity.class);
				finish();
			}
		});
		viewBinding.rclPanel2.setOnClickListener(new NoDoubleClickListener() {
			@Override
			public void onNoDoubleClick(View v) {
				gotoActivity();
			}

		});

		// The first-install flag is cleared below on both language branches, so this block runs
		// once.
		if (SerializableSpTools.isFirstInstalled()){
			// 更新服务器地址
			SystemConfigUtil.setLanguage(MultiLanguages.getSystemLanguage().getLanguage());
			boolean isChangeLanguage;
			// Any system language code containing zh selects Chinese. Every other language selects
			// English and also resets the service region, client code and base URL to their
			// first-run values.
			if (MultiLanguages.getSystemLanguage().getLanguage().contains("zh")){
				isChangeLanguage = MultiLanguages.setAppLanguage(this, Locale.CHINA);
			}else {
				isChangeLanguage = MultiLanguages.setAppLanguage(this, Locale.ENGLISH);
				SystemConfigUtil.setServiceName("US");
				SystemConfigUtil.setClientCode(SystemConfigUtil.getFirstClientCode());
				SystemConfigUtil.setDynamicBaseUrl(SystemConfigUtil.getFirstBaseUrl());
				HttpUrl tOrigin = RetrofitUrlManager.getInstance().getGlobalDomain();
				// The global domain is replaced only when it is unset or differs, e.g. a null
				// domain or a different host triggers setGlobalDomain.
				if (tOrigin == null || !tOrigin.toString().equals(SystemConfigUtil.getFirstBaseUrl())) {
					RetrofitUrlManager.getInstance().setGlobalDomain(SystemConfigUtil.getFirstBaseUrl());
				}
			}
			SerializableSpTools.setFirstInstalled(false);
			// When the language actually changed, a fresh SplashFrontActivity is started and this
			// one is backed out, restarting the screen in the new locale.
			if (isChangeLanguage){
				Timber.v("第一次安装并切换语言重启");
				startActivitys(new Intent(mContext, SplashFrontActivity.class));
				mContext.onBackPressed();
			}
			Timber.v("是APP第一次安装");
		}
		LogUtils.w("MultiLanguages", ValueHelper.newBuilderFrom("是否跟随系统：").append(MultiLanguages.isSystemLanguage()).toString());
		Timber.e("当前域名：%s", SystemConfigUtil.getDynamicBaseUrl());
	}

	@Override
	protected void setTitleBar() {

	}

	private void checkPermission() {
		// Android 12 (S) and later ask for the Bluetooth permission group, and older versions ask
		// for fine and coarse location instead.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
			applyBlueToothPermission();
		}else {
			applyLocationPermission();
		}
	}

	private void applyLocationPermission(){
		XXPermissions.with(mContext)
				.permission(Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION)
				.interceptor(new PermissionInterceptor(getStringSource(R.string.common_permission_use_ble)))
				.request(new OnPermissionCallback() {

					@Override
					public void onGranted(List<String> permissions, boolean all) {
						// Navigation happens only when all requested permissions were granted; a
						// partial grant shows a toast.
						if (all) {
							gotoActivity();
						} else {
							showToast(getStringSource(R.string.permissions_all));
						}
					}

					@Override
					public void onDenied(List<String> permissions, boolean never) {
						// Only a permanent denial opens the settings dialog.
						if (never) {
							new MessageDialog.Builder(mContext)
									// 标题可以不用填写
									.setTitle(R.string.common_permission_alert)
									// 内容必须要填写
									.setMessage(getStringSource(R.string.permissions_location))
									// 确定按钮文本
									.setConfirm(R.string.common_permission_goto)
									// 设置 null 表示不显示取消按钮
									.setCancel(null)
									.setCancelable(false)
									.setListener(new MessageDialog.OnListener() {
										@Override
										public void onConfirm(BaseDialog dialog) {
											// 跳转到应用设置界面
											XXPermissions.startPermissionActivity(mContext, permissions, new OnPermissionPageCallback() {
												@Override
												@RequiresApi(api = Build.VERSION_CODES.Q)
												public void onGranted() {
													gotoActivity();
												}

												@Override
												public void onDenied() {
													showToast(getStringSource(R.string.permissions_location_ble_turn));
												}
											});
										}
									})
									.show();
						}
					}
				});
	}

	private void applyBlueToothPermission(){
		XXPermissions.with(mContext).permission(Permission.Group.BLUETOOTH).interceptor(new PermissionInterceptor(getStringSource(R.string.common_permission_use_ble)))
				.request(new OnPermissionCallback() {
					@Override
					public void onGranted(List<String> permissions, boolean all) {
						if (all) {
							gotoActivity();
						} else {
							showToast(getStringSource(R.string.permissions_all));
						}
					}

					@Override
					public void onDenied(List<String> permissions, boolean doNotAskAgain) {
						// Unlike the location path, any Bluetooth denial, permanent or not, only
						// shows a toast.
						showToast(R.string.common_permission_fail_2);
					}
				});
	}

	final void gotoActivity() {
		SystemConfigUtil.setBusinessType(2);
		Realm realm = Realm.getDefaultInstance();
		// With saved cars, the one with the lowest sort value is opened with its type and id, e.g.
		// sort values 3 and 1 open the car with sort 1.
		if (realm.where(CarEntity.class).count() > 0) {
			RealmResults<CarEntity> downloadFiles = realm.where(CarEntity.class).sort("sort", Sort.ASCENDING).findAll();
			startActivity(new Intent(mContext, CarInfoActivity.class).putExtra("carType", downloadFiles.first().getType()).putExtra("carId", downloadFiles.first().getId()));
			finish();
		}else {
			// With no cars, the add-car screen opens with start set to the string true.
			startActivity(new Intent(mContext, CarAddActivity.class).putExtra("start", "true"));
			finish();
		}
		// Each getDefaultInstance call must be balanced by close, after the Realm data has been
		// read.
		realm.close();
	}

	/**
	 * 是否在 Activity 中退出应用
	 */
	@Override
	public boolean isActivityExitAppTips() {
		return true;
	}
}
