/*
 * Shows the stored vehicles in a paged, pull-to-refresh list and lets the user open, add or delete
 * a car, switch the app language or exit. Pages are requested from CarListPresenter through
 * getList(page), and onGetListSuccess fills the shared adapter. It chooses between replacing rows
 * (first load or refresh) and appending them (load more) from the refresh layout's loading state,
 * then closes that gesture. Deleting a car first disconnects its connected tire sensors when its
 * sensor type is 2, then removes the car and its tire rows from Realm in one transaction.
 * rtvLanguage is assigned only in setTitleBar, so that must have run before initView or the
 * language popup use it.
 */
package com.prividor.carcheck.tpms.ui;

import app.text.ValueHelper;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.aries.ui.view.radius.RadiusTextView;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.clj.fastble.data.BleDevice;
import com.gyf.immersionbar.ImmersionBar;
import com.prividor.carcheck.R;
import com.prividor.carcheck.databinding.ActivityCarListBinding;
import com.prividor.carcheck.dialog.ChooseTpmsLanguagePopup;
import com.prividor.carcheck.dialog.MessageDialog;
import com.prividor.carcheck.dialog.MessageDialogListenerHelper;
import com.prividor.carcheck.hjqbase.BaseDialog;
import com.prividor.carcheck.tpms.manager.BluetoothTpmsManager;
import com.prividor.carcheck.tpms.mvp.CarListCovenant;
import com.prividor.carcheck.tpms.mvp.CarListPresenter;
import com.prividor.carcheck.tpms.realm.CarEntity;
import com.prividor.carcheck.tpms.realm.CarTireEntity;
import com.prividor.carcheck.tpms.service.BluetoothScanService;
import com.prividor.carcheck.tpms.ui.car.CarInfoActivity;
import com.hjq.language.MultiLanguages;
import com.lxj.xpopup.XPopup;
import com.belratro.common.adapter.RecyclerCommonAdapter;
import com.belratro.common.adapter.RecyclerViewHolder;
import com.belratro.common.base.BaseMvpActivity;
import com.belratro.common.customer.SpacesItemDecoration;
import com.belratro.common.listener.NoDoubleClickListener;
import com.belratro.common.utils.SystemConfigUtil;
import com.belratro.common.widget.LoadingLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

public class CarListActivity extends BaseMvpActivity<ActivityCarListBinding,
        CarListPresenter> implements CarListCovenant.MvpView {

    /**
     * Language chip inside the custom title view; it shows the current language name and anchors
     * the language popup.
     */
    private RadiusTextView rtvLanguage;
    /**
     * Its backing list is edited in place and then notified, so the list and the notify calls must
     * stay in step.
     */
    private RecyclerCommonAdapter<CarEntity> listAdapter;
    /**
     * Page number of the most recent result; load more asks for currentPage + 1, while refresh and
     * reload ask for page 0.
     */
    private int currentPage;
    /**
     * Page count rounded up from totalNum and pageSize in onGetListSuccess.
     */
    private int totalPage;


    /**
     * The order of the two labels must match the switch below: position 0 selects Locale.CHINA and
     * position 1 selects Locale.ENGLISH.
     */
    private void showChooseLanguagePopup() {
        List<String> languages = new ArrayList<>();
        languages.add(getString(R.string.home_ch));
        languages.add(getString(R.string.home_en));
        XPopup.Builder builder = new XPopup.Builder(mContext);
        Boolean enabled = Boolean.TRUE;
        ChooseTpmsLanguagePopup popupView = new ChooseTpmsLanguagePopup(mContext, languages, (position, text) -> {
            rtvLanguage.setText(text);
            // Any other position leaves this false, so the screen is not relaunched.
            boolean isLanguageRestart = false;
            switch (position) {
                case 0:
                    isLanguageRestart = MultiLanguages.setAppLanguage(mContext, Locale.CHINA);
                    break;
                case 1:
                    isLanguageRestart = MultiLanguages.setAppLanguage(mContext, Locale.ENGLISH);
                    break;
                default:
                    break;
            }
            LogUtils.e("是否需要重启===" + isLanguageRestart);
            // When setAppLanguage reports that a restart is needed, a new CarListActivity is
            // started and this one is backed out, so the list is shown again under the new locale.
            if (isLanguageRestart) {
                startActivitys(new Intent(mContext, CarListActivity.class));
                mContext.onBackPressed();
            }
        });
        // The popup is anchored below the language chip and is one third of the screen width wide,
        // for example 360 px on a 1080 px screen.
        ValueHelper.configurePopup(builder, enabled, enabled, true)
                .atView(rtvLanguage)
                .popupWidth(ScreenUtils.getScreenWidth() / 3)
                .asCustom(popupView)
                .show();
    }

    /**
     * Inflates a custom title layout, wires its language and add-car buttons, and puts it in the
     * centre of the title bar.
     */
    @Override
    protected void setTitleBar() {
        View customerView = View.inflate(mContext, R.layout.layout_car_list_title, null);
        TextView tvMainText = customerView.findViewById(R.id.tvMainText);
        rtvLanguage = customerView.findViewById(R.id.rtvLanguage);
        ImageView ivAddCar = customerView.findViewById(R.id.ivAddCar);
        tvMainText.setText(getString(R.string.car_list_title));
        // NoDoubleClickListener filters out repeated taps, so at most one popup opens per burst of
        // taps.
        rtvLanguage.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // 选择语言
                showChooseLanguagePopup();
            }
        });
        ivAddCar.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                startActivity(CarAddActivity.class);
            }
        });
        // The stock main text is cleared and the left drawable set to 0, so only the custom view
        // appears in the bar.
        titleBar
                .setTitleMainText(null)
                .setLeftTextDrawable(0)
                .addCenterAction(titleBar.new ViewAction(customerView))
                .setStatusBarLightMode(mContext, false);
    }

    /**
     * Called by the presenter with one page of cars; the refresh layout's isLoading() tells a
     * load-more result apart from a first load or refresh.
     */
    @Override
    public void onGetListSuccess(int page, int pageSize, long totalNum, List<CarEntity> list) {
        this.currentPage = page;
        // A totalNum of zero or less counts as "no cars". The empty state is shown only when this
        // was not a load-more, but the adapter is cleared in both cases.
        if (totalNum <= 0) {
            if (viewBinding.refreshLayout.isLoading()) {
                viewBinding.refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                viewBinding.refreshLayout.finishRefreshWithNoMoreData();
                viewBinding.loadingLayout.setStatus(LoadingLayout.EMPTY);
                viewBinding.loadingLayout.setEmptyText(getString(R.string.car_list_no));
            }
            listAdapter.getData().clear();
            listAdapter.notifyDataSetChanged();
        } else {
            Timber.i("查询车辆列表 %s", GsonUtils.toJson(list));
            // 有车辆数据
            totalPage = (int) (totalNum / pageSize);
            if (totalNum % pageSize > 0) {
                totalPage += 1;
            }
            // Leaves the full-screen loading state once the first real data arrives.
            if (viewBinding.loadingLayout.isLoading()) {
                viewBinding.loadingLayout.showSuccessStatus();
            }
            // Not loading more means a first load or refresh, so the old rows are replaced, not
            // appended.
            if (!viewBinding.refreshLayout.isLoading()) {
                listAdapter.getData().clear();
                listAdapter.getData().addAll(list);
                listAdapter.notifyDataSetChanged();

                // The end test uses a fixed 10, not pageSize. For example, a page of 7 rows marks
                // no more data and blocks further load-more until the next refresh.
                if (list.size() < 10) {
                    // 没有更多数据
                    viewBinding.refreshLayout.finishRefreshWithNoMoreData();
                } else {
                    viewBinding.refreshLayout.finishRefresh(true);
                }
            } else {
                // Appends the page and notifies only the new range. With 10 rows already shown and
                // 10 new ones, the insert starts at 20 - 10 = 10 and covers 10 items.
                listAdapter.getData().addAll(list);
                listAdapter.notifyItemRangeInserted(listAdapter.getData().size() - list.size(), list.size());
                if (list.size() < 10) {
                    // 没有更多数据
                    viewBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    viewBinding.refreshLayout.finishLoadMore(true);
                }
            }
        }
    }

    /**
     * Sets up the window, list, adapter, click handlers and refresh callbacks, then starts the
     * first load of page 0.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        // 保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Makes the navigation bar transparent over this screen.
        ImmersionBar.with(this)
                .transparentNavigationBar()
                .init();

        // Spacing is 15 dp left and right and 19 dp below every card, plus 22 dp above the first
        // card only.
        viewBinding.recycler.addItemDecoration(new SpacesItemDecoration() {
            @Override
            public int getSpaceLeft(int position, int itemCount) {
                return SizeUtils.dp2px(15f);
            }

            @Override
            public int getSpaceRight(int position, int itemCount) {
                return SizeUtils.dp2px(15f);
            }

            @Override
            public int getSpaceTop(int position, int itemCount) {
                if (position == 0) {
                    return SizeUtils.dp2px(22f);
                }
                return 0;
            }

            @Override
            public int getSpaceBottom(int position, int itemCount) {
                return SizeUtils.dp2px(19f);
            }
        });
        viewBinding.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts with an empty list, which onGetListSuccess fills.
        viewBinding.recycler.setAdapter(listAdapter = new RecyclerCommonAdapter<CarEntity>(mContext,
                R.layout.item_car_list, new ArrayList<>()) {
            @Override
            protected void convert(RecyclerViewHolder holder, CarEntity item, int position) {
                holder.setText(R.id.tvCarName, item.getName());
                // A non-blank avatar URL is loaded with Glide, center-cropped, with the
                // placeholder shown while loading and on error.
                if (!StringUtils.isTrimEmpty(item.getAvatar())) {
                    ImageView ivCarAvatar = holder.getView(R.id.ivCarAvatar);
                    Glide.with(mContext)
                            .load(item.getAvatar())
                            .centerCrop()
                            .placeholder(R.mipmap.ic_placeholder)
                            .error(R.mipmap.ic_placeholder)
                            .into(ivCarAvatar);
                } else {
                    // Types 1–4 map to avatars 1–4 and types 5–8 map to avatars 6–9. Every other
                    // type, including 0, falls back to avatar 5. For example, type 5 shows avatar
                    // 6.
                    holder.setImageResource(R.id.ivCarAvatar,
                            item.getType() == 1 ? R.mipmap.ic_tpms_car_list_avatar1 :
                            item.getType() == 2 ? R.mipmap.ic_tpms_car_list_avatar2 :
                                    item.getType() == 3 ? R.mipmap.ic_tpms_car_list_avatar3 :
                                            item.getType() == 4 ? R.mipmap.ic_tpms_car_list_avatar4 :
                                                    item.getType() == 5 ? R.mipmap.ic_tpms_car_list_avatar6 :
                                                            item.getType() == 6 ? R.mipmap.ic_tpms_car_list_avatar7 :
                                                                    item.getType() == 7 ? R.mipmap.ic_tpms_car_list_avatar8 :
                                                                            item.getType() == 8 ? R.mipmap.ic_tpms_car_list_avatar9 :
                                                                                    R.mipmap.ic_tpms_car_list_avatar5);
                }
                // Builds "plate  model" with the labels from resources. An empty string shows as
                // "----", and equals is called on both values, so neither may be null.
                holder.setText(R.id.tvCarInfo,
                        new StringBuilder()
                                .append(getStringSource(R.string.car_list_cp))
                                .append(item.getLicense().equals("") ? "----" : item.getLicense())
                                .append("  ")
                                .append(getStringSource(R.string.car_list_xh))
                                .append(!item.getModel().equals("") ? item.getModel() : "----")
                                .toString());
                // Deletion happens only after the user confirms in a MessageDialog.
                holder.setOnClickListener(R.id.ivCarDelete, new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        new MessageDialog.Builder(mContext)
                                .setMessage(getString(R.string.car_list_delete))
                                .setConfirm(getString(R.string.common_confirm))
                                .setCancel(getString(R.string.common_cancel))
                                .setListener(new MessageDialog.OnListener() {

                                    @Override
                                    public void onConfirm(BaseDialog dialog) {
                                        // Opens the default Realm instance, which is closed after
                                        // the delete transaction.
                                        Realm realm = Realm.getDefaultInstance();
                                        RealmQuery<CarEntity> query = realm.where(CarEntity.class);
                                        CarEntity first =
                                                (CarEntity) ValueHelper.findFirstByEntityId(item, query, "id");
                                        // Collects every tire row whose carId equals this car's
                                        // id, for both the sensor disconnect and the delete.
                                        RealmResults<CarTireEntity> carId =
                                                realm.where(CarTireEntity.class).equalTo("carId",
                                                        item.getId()).findAll();
                                        // Only cars with sensor type 2 have their sensors
                                        // disconnected. copyFromRealm gives unmanaged copies that
                                        // are read here before the managed rows are deleted.
                                        if (first.getSensorType() == 2) {
                                            List<CarTireEntity> copyCarTireEntityRealmQuery =
                                                    realm.copyFromRealm(carId);
                                            for (int i = 0;
                                                 i < copyCarTireEntityRealmQuery.size();
                                                 i++) {
                                                String sensorMac =
                                                        copyCarTireEntityRealmQuery.get(i).getSensorMac();
                                                // Blank MACs are skipped. A sensor is disconnected
                                                // only if its MAC exactly equals the MAC of a device
                                                // in the manager's connected list.
                                                if (!StringUtils.isTrimEmpty(sensorMac)) {
                                                    boolean disconnect = false;
                                                    for (BleDevice device :
                                                            BluetoothTpmsManager.getInstance().getAllConnectedDevice()) {
                                                        if (device.getMac().equals(sensorMac)) {
                                                            disconnect = true;
                                                            break;
                                                        }
                                                    }
                                                    if (disconnect) {
                                                        Timber.v(ValueHelper.newBuilderFrom("删除车辆 断开")
                                                                .append(copyCarTireEntityRealmQuery.get(i).getSensorPosition())
                                                                .append("号轮胎蓝牙 MAC地址：")
                                                                .append(sensorMac)
                                                                .toString());
                                                        BluetoothTpmsManager.getInstance().disconnect(sensorMac);
                                                    }
                                                }
                                            }
                                        }
                                        // The car row and all its tire rows are removed in one
                                        // transaction, so either both are deleted or neither is.
                                        realm.executeTransaction(new Realm.Transaction() {
                                            @Override
                                            public void execute(Realm realm) {
                                                if (first != null) {
                                                    first.deleteFromRealm();
                                                }
                                                if (carId != null) {
                                                    carId.deleteAllFromRealm();
                                                }
                                            }
                                        });
                                        realm.close();
                                        // The position was captured when the row was bound.
                                        // notifyItemRangeChanged rebinds the later rows so their
                                        // click handlers capture their new positions. For example,
                                        // deleting row 2 of 5 rebinds rows from 2 onward.
                                        listAdapter.getData().remove(position);
                                        listAdapter.notifyItemRemoved(position);
                                        listAdapter.notifyItemRangeChanged(position,
                                                listAdapter.getData().size());
                                        // When the last car is removed, the presenter's upload()
                                        // is called and the empty state is shown without a new
                                        // fetch.
                                        if (listAdapter.getData().size() <= 0) {
                                            mvpPresenter.upload();
                                            // 没有车辆
                                            viewBinding.loadingLayout.setStatus(LoadingLayout.EMPTY);
                                            viewBinding.loadingLayout.setEmptyText(getString(R.string.car_list_no));
                                        }
                                    }

                                    // Cancel only hands the listener and dialog to
                                    // MessageDialogListenerHelper.attachListener; no data is
                                    // changed.
                                    @Override
                                    public void onCancel(BaseDialog dialog) {
                                        // 拒绝删除
                                        MessageDialogListenerHelper.attachListener(this, dialog);
                                    }
                                })
                                .show();
                    }
                });
            }
        });
        // Opens CarInfoActivity with the tapped car's type and id as the "carType" and "carId"
        // extras, then closes this list.
        listAdapter.setOnItemClickListener((view, holder, position) -> {
            startActivity(new Intent(mContext, CarInfoActivity.class)
                    .putExtra("carType", listAdapter.getData().get(position).getType())
                    .putExtra("carId", listAdapter.getData().get(position).getId()));
            mContext.onBackPressed();
        });

        // Load more requests the page after currentPage; refresh starts again from page 0, and
        // onGetListSuccess then replaces the rows.
        viewBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mvpPresenter.getList(currentPage + 1);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mvpPresenter.getList(0);
            }
        });
        // Reloading from the empty or error state shows the loading view and fetches page 0 again.
        viewBinding.loadingLayout.setOnReloadListener((v, status) -> {
            viewBinding.loadingLayout.showLoadingStatus();
            mvpPresenter.getList(0);
        });
        // Any configured language string containing "zh" shows the Chinese label; everything else
        // shows the English one.
        rtvLanguage.setText(getString(SystemConfigUtil.getLanguage().contains("zh")
                ? R.string.home_ch : R.string.home_en));
        // Exit disconnects every Bluetooth device, stops the scan service, opens the splash screen
        // and closes this list.
        viewBinding.rtvExit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // 退出系统
                BluetoothTpmsManager.getInstance().disconnectAllDevice();
                stopService(new Intent(mContext, BluetoothScanService.class));
                startActivity(SplashFrontActivity.class);
                mContext.onBackPressed();
            }
        });
        // The loading view stays until onGetListSuccess switches it to success or empty.
        viewBinding.loadingLayout.showLoadingStatus();
        mvpPresenter.getList(0);
    }

    /**
     * The presenter is given this activity as its view, so its results come back through
     * onGetListSuccess.
     */
    @Override
    protected CarListPresenter createPresenter() {
        return new CarListPresenter(this);
    }
}
