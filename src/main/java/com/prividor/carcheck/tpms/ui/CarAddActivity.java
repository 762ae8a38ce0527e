/*
 * Adds a car by letting the user pick one of eight preset avatars or a custom option. Each pick
 * creates a car record through LogInfoUtils.addCarList with a type number, opens CarInfoActivity
 * with that type and the returned id, then closes this screen. When the default Realm holds no
 * CarEntity rows, the presenter fetches server data. If that data carries non-blank app content, a
 * popup offers to import it into Realm, store the highest tire id, and jump to the car list. The
 * "start" extra decides whether the title bar's back action also opens the car list.
 */
package com.prividor.carcheck.tpms.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.prividor.carcheck.LogInfoUtils;
import com.prividor.carcheck.R;
import com.prividor.carcheck.databinding.ActivityCarAddBinding;
import com.prividor.carcheck.tpms.bean.UploadInfo;
import com.prividor.carcheck.tpms.dialog.CommonHintPopup;
import com.prividor.carcheck.tpms.mvp.CarAddCovenant;
import com.prividor.carcheck.tpms.mvp.CarAddPresenter;
import com.prividor.carcheck.tpms.realm.CarEntity;
import com.prividor.carcheck.tpms.realm.CarTireEntity;
import com.prividor.carcheck.tpms.ui.car.CarInfoActivity;
import com.prividor.carcheck.tpms.utils.RealmUtils;
import com.lxj.xpopup.XPopup;
import com.belratro.common.adapter.AbsCommonAdapter;
import com.belratro.common.adapter.AbsViewHolder;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseMvpActivity;
import com.belratro.common.listener.NoDoubleClickListener;
import com.belratro.common.utils.SystemConfigUtil;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 添加车辆
 */
public class CarAddActivity extends BaseMvpActivity<ActivityCarAddBinding, CarAddPresenter> implements CarAddCovenant.MvpView {

    private AbsCommonAdapter<ActionMenu> listAdapter;
    /**
     * Holds "true" or another string. A missing or empty "start" extra becomes "false", and any
     * other non-empty value is kept as given. Only the exact string "true" changes back-navigation
     * in setTitleBar.
     */
    private String isStart;

    @Override
    protected boolean beforeSetView(Bundle savedInstanceState) {
        // getStringExtra is called twice, once for the emptiness test and once for the value. For
        // example, an extra of "true" yields "true", and no extra yields "false".
        isStart = ObjectUtils.isNotEmpty(getIntent().getStringExtra("start")) ? getIntent().getStringExtra("start") : "false";
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The screen stays on while this activity is showing. The flag belongs to this window, so
        // it clears when the activity closes.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ImmersionBar.with(this).transparentNavigationBar().init();
        // List order matters because the item click turns the grid position into the car type.
        // Reordering these avatars changes which type each picture creates.
        viewBinding.gvList.setAdapter(listAdapter = new AbsCommonAdapter<ActionMenu>(mContext, R.layout.item_grid_car_add, new ArrayList<>(Arrays.asList(
                new ActionMenu(R.mipmap.ic_tpms_car_add_avatar1),
                new ActionMenu(R.mipmap.ic_tpms_car_add_avatar2),
                new ActionMenu(R.mipmap.ic_tpms_car_add_avatar3),
                new ActionMenu(R.mipmap.ic_tpms_car_add_avatar4),
                new ActionMenu(R.mipmap.ic_tpms_car_add_avatar5),
                new ActionMenu(R.mipmap.ic_tpms_car_add_avatar6),
                new ActionMenu(R.mipmap.ic_tpms_car_add_avatar7),
                new ActionMenu(R.mipmap.ic_tpms_car_add_avatar8)
        ))) {
            @Override
            protected void convert(AbsViewHolder holder, ActionMenu menu, int position) {
                holder.setImageResource(R.id.ivAvatar, menu.icon);
            }
        });
        viewBinding.gvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions are 0-based, so the eight avatars map to types 1 to 8. For example,
                // tapping the third avatar (position 2) gives carType 3. The custom button uses 9,
                // just past that range.
                int carType = position + 1;
                // The car record is created before navigation, and its returned id goes to
                // CarInfoActivity. Backing out of that screen therefore still leaves the record.
                long carId = LogInfoUtils.addCarList(carType);
                CarAddActivity.this.startActivity(new Intent(mContext, CarInfoActivity.class).putExtra("carType", carType).putExtra("carId", carId));
                // The next activity is started first and this one is finished afterwards, so the
                // back stack goes to the previous screen rather than to this picker.
                CarAddActivity.this.mContext.onBackPressed();
            }
        });
        viewBinding.rtvCustom.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                long carId = LogInfoUtils.addCarList(9);
                CarAddActivity.this.startActivity(new Intent(mContext, CarInfoActivity.class).putExtra("carType", 9).putExtra("carId", carId));
                CarAddActivity.this.mContext.onBackPressed();
            }
        });
        // A Realm instance is opened only for this count and closed right after. When at least one
        // car exists, no request is made and the import popup never appears.
        Realm realm = Realm.getDefaultInstance();
        if (realm.where(CarEntity.class).count() <= 0) {
            mvpPresenter.getData();//获取车辆数据
        }
        realm.close();
    }

    @Override
    public void onGetDataSuccess(BaseModel<UploadInfo> successResult) {
        // Null data or blank app content means no popup, so a first-time user with nothing on the
        // server simply stays on the picker.
        if (successResult.getData() != null && !StringUtils.isTrimEmpty(successResult.getData().getAppContent())) {
            // The back key dismisses the popup but outside taps do not. Each dismissal destroys
            // the popup, so a fresh one is built for each successful fetch.
            new XPopup.Builder(mContext)
                    .dismissOnBackPressed(Boolean.TRUE)
                    .dismissOnTouchOutside(Boolean.FALSE)
                    .isDestroyOnDismiss(true)
                    .asCustom(new CommonHintPopup(mContext, getString(R.string.car_upload), new CommonHintPopup.PopupListener() {
                        @Override
                        public void onConfirm() {
                            // A false result means the import failed. The user gets a toast and
                            // stays on this screen, and no tire id is stored.
                            boolean res = RealmUtils.updateRealmData2(successResult.getData().getAppContent());
                            if (res) {
                                Realm realm = Realm.getDefaultInstance();
                                // After a successful import, the highest CarTireEntity id is read
                                // from a short-lived Realm instance and saved through
                                // SystemConfigUtil before opening the car list.
                                long id = realm.where(CarTireEntity.class).max("id").longValue();
                                realm.close();
                                SystemConfigUtil.setTpmsTireDataBaseId(id);
                                startActivity(CarListActivity.class);
                                CarAddActivity.this.onBackPressed();
                            } else {
                                showToast(R.string.car_offline_error);
                            }
                        }

                        @Override
                        public void onCancel() {

                        }
                    }))
                    .show();
        }
    }

    @Override
    protected void setTitleBar() {
        titleBar.setOnLeftTextClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // When opened with start="true", back leads to the car list and then finishes this
                // screen. Otherwise it only finishes this screen, like the system back key.
                if (isStart.equals("true")) {
                    startActivity(CarListActivity.class);
                    CarAddActivity.this.onBackPressed();
                } else {
                    CarAddActivity.this.onBackPressed();
                }
            }
        });
    }

    @Override
    protected CarAddPresenter createPresenter() {
        return new CarAddPresenter(this);
    }

    /**
     * Holds just the avatar's drawable resource id. Its position in the adapter list, not any
     * field here, determines the car type.
     */
    private static class ActionMenu {
        public ActionMenu(int icon) {
            this.icon = icon;
        }

        int icon;
    }
}
