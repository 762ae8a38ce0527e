/*
 * Lets the user pick a city and reports the choice as a SelectCityEvent on the default EventBus
 * before closing the screen. On start it either shows the saved chosen city or tries device
 * location: it checks that a provider is on, asks for permissions through XXPermissions and
 * LocationPermissionCallback, then registers addressCallback with LocationUtils, whose answer
 * fills the current-location label or, after a reload tap, is posted at once. The presenter loads
 * the city list; onGetListSuccess adds pinyin letters and sorts it, keeping the full list in
 * cityInfoList2 while cityInfoList and the adapter hold the rows shown. Search filters the full
 * list, and the side letter bar scrolls to the first row of the touched letter.
 */
package com.prividor.carcheck.ui.activity.shop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.github.promeg.pinyinhelper.Pinyin;
import com.prividor.carcheck.R;
import com.prividor.carcheck.databinding.ActivityChooseLocationBinding;
import com.prividor.carcheck.dialog.MessageDialog;
import com.prividor.carcheck.entity.ShopCityInfo;
import com.prividor.carcheck.event.SelectCityEvent;
import com.prividor.carcheck.hjqbase.permissions.PermissionInterceptor;
import com.prividor.carcheck.mvp.shop.ChooseLocationCovenant;
import com.prividor.carcheck.mvp.shop.ChooseLocationPresenter;
import com.prividor.carcheck.utils.LocationUtils;
import com.prividor.carcheck.utils.StringUtil;
import com.prividor.carcheck.utils.spell.LettersShopCitySorting;
import com.prividor.carcheck.utils.spell.LinearTopSmoothScroller;
import com.prividor.carcheck.widget.spell.CitySortBarView;
import com.hjq.permissions.XXPermissions;
import com.belratro.common.adapter.RecyclerCommonAdapter;
import com.belratro.common.adapter.RecyclerViewHolder;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseMvpActivity;
import com.belratro.common.listener.NoDoubleClickListener;
import com.belratro.common.utils.NoDoubleClickUtils;
import com.belratro.common.utils.SystemConfigUtil;

import app.text.ValueHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class ChooseLocationActivity extends BaseMvpActivity<ActivityChooseLocationBinding, ChooseLocationPresenter>
    implements ChooseLocationCovenant.MvpView, View.OnClickListener {

  /**
   * Set only by the reload tap; once true, every later address result posts the located city and
   * closes the screen instead of just updating the labels, and it stays true for the rest of the
   * activity's life.
   */
  private boolean isClick = false;
  private RecyclerCommonAdapter<ShopCityInfo> listAdapter;
  /**
   * Rows currently shown, either the full list or a search result; letter headers in convert are
   * computed from it.
   */
  private List<ShopCityInfo> cityInfoList;
  /**
   * Full sorted list kept as the source for every search, so filtering never loses cities; null
   * until the presenter answers.
   */
  private List<ShopCityInfo> cityInfoList2;
  /**
   * City posted when the current-location label is tapped; set from the saved choice or from a
   * location result, and null if neither has happened.
   */
  private String city;
  /**
   * Package-private so LocationPermissionCallback and LocationPermissionPageCallback can register
   * this same callback once permission is granted.
   */
  LocationUtils.AddressCallback addressCallback = new LocationUtils.AddressCallback() {
    @SuppressLint("SetTextI18n")
    @Override
    public void onGetAddress(Address address) {
      // The label joins admin area and locality with no separator, so admin area "X" with locality
      // "Y" shows "XY", while only the locality is stored in city.
      String country = address.getAdminArea();
      String city = address.getLocality();
      LogUtils.eTag("定位地址", address.toString());
      ChooseLocationActivity.this.city = city;
      // A reload tap means the user wants the located city used directly; otherwise the result
      // only refreshes the labels.
      if (isClick){
        EventBus.getDefault().post(new SelectCityEvent(ChooseLocationActivity.this.city, true));
        mContext.onBackPressed();
      }else{
        viewBinding.tvCurrentType.setText(getStringSource(R.string.location_current));
        viewBinding.tvCurrentLocation.setText(country + city);
      }
    }

    @Override
    public void onGetLocation(double latitude, double longitude) {
      LogUtils.eTag("定位经纬度", latitude, longitude);
    }
  };

  @Override
  protected void setTitleBar() {
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // On return for request code 3000, location is retried only if a provider is now enabled;
    // otherwise a toast asks the user to turn location on.
    if (requestCode == 3000) {
      // 定位服务是否开启
      if (isLocServiceEnable()) {
        startLocation();
      } else {
        showToast(getStringSource(R.string.permissions_location_turn));
      }
    }
  }

  @SuppressLint("WrongConstant")
  private void applyLocationPermission() {
    // Asks for both fine and coarse location; the interceptor shows why location is needed, and
    // LocationPermissionCallback starts location on grant or handles denial.
    XXPermissions.with(mContext)
        .permission("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")
        .interceptor(new PermissionInterceptor(getStringSource(R.string.common_permission_use_loc)))
        .request(new LocationPermissionCallback(this));
  }

  @Override
  protected void initView(Bundle savedInstanceState) {
    viewBinding.llBack.setOnClickListener(this);
    viewBinding.tvCurrentLocation.setOnClickListener(this);
    viewBinding.tvReloadLocation.setOnClickListener(this);
    viewBinding.rtvBeiJing.setOnClickListener(this);
    viewBinding.rtvShangHai.setOnClickListener(this);
    viewBinding.rtvShenZhen.setOnClickListener(this);
    viewBinding.rtvGuangZhou.setOnClickListener(this);
    viewBinding.rtvHangZhou.setOnClickListener(this);
    viewBinding.rtvChengDu.setOnClickListener(this);
    viewBinding.rtvNanJing.setOnClickListener(this);
    viewBinding.rtvZhuHai.setOnClickListener(this);
    viewBinding.recycler.setLayoutManager(new LinearLayoutManager(mContext));
    // The adapter starts empty and is filled later by onGetListSuccess and serchCar, which replace
    // its data in place.
    listAdapter = new RecyclerCommonAdapter<ShopCityInfo>(mContext, R.layout.item_shop_city, new ArrayList<>() ) {
      @Override
      protected void convert(RecyclerViewHolder holder, ShopCityInfo data, int position) {
        // The letter header shows only on the first row of each letter group: with rows lettered
        // A, A, B, row 0 finds itself first and shows "A", row 1 finds 0 and hides it, row 2 shows
        // "B".
        int nam = getNmaeForCityPosition(position);
        int i = getPositionForCityNmae(nam);
        if (i == position ) {
          holder.setVisible(R.id.tvItemLetters, true);
          holder.setText(R.id.tvItemLetters, data.getLetter());
        } else {
          holder.setVisible(R.id.tvItemLetters, false);
        }
        holder.setText(R.id.rtvItemName, data.getName());
      }
    };
    viewBinding.recycler.setAdapter(listAdapter);
    // Posts the name of the tapped row and closes the screen.
    listAdapter.setOnItemClickListener((v, holder, position) -> {
      EventBus.getDefault().post(new SelectCityEvent(listAdapter.getData().get(position).getName()));
      mContext.onBackPressed();
    });
    viewBinding.etSearch.setOnEditorActionListener((v, actionId, event) -> {
      if (actionId == EditorInfo.IME_ACTION_SEARCH) {
        // The search key filters by the typed text, or restores the full list when it is blank,
        // then hides the keyboard; returning true consumes the action.
        if (!ValueHelper.isTextBlank(viewBinding.etSearch)) {
          serchCar(viewBinding.etSearch.getText().toString());
        } else {
          serchCar("");
        }
        KeyboardUtils.hideSoftInput(mContext);
        return true;
      }
      return false;
    });
    viewBinding.etSearch.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence heading, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence charMax, int start, int before, int count) {
        // The clear icon is visible only while the field has text.
        if (charMax.length() > 0) {
          viewBinding.ivClear.setVisibility(View.VISIBLE);
        } else {
          viewBinding.ivClear.setVisibility(View.GONE);
        }
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    });
    // Clearing empties the field and also restores the full list, since setText alone does not run
    // a search.
    viewBinding.ivClear.setOnClickListener(new NoDoubleClickListener() {
      @Override
      public void onNoDoubleClick(View v) {
        viewBinding.etSearch.setText("");
        serchCar("");
        KeyboardUtils.hideSoftInput(mContext);
      }
    });
    viewBinding.sideView.setTextView(viewBinding.tvDialog);
    viewBinding.sideView.setOnTouchingLetterChangedListener(new CitySortBarView.OnTouchingLetterChangedListener() {
      @SuppressLint("WrongConstant")
      @Override
      public void onTouchingLetterChanged(String s) {
        RecyclerView.SmoothScroller smoothScroller = new LinearTopSmoothScroller(mContext, true);
        // The touched letter's first character code is looked up in the shown rows; -1 means no
        // row has that letter, for example after a search, so nothing scrolls.
        int position = getPositionForCityNmae((int) s.charAt(0));
        if (position == -1) {
          return;
        }
        smoothScroller.setTargetPosition(position);
        Objects.requireNonNull(viewBinding.recycler.getLayoutManager()).startSmoothScroll(smoothScroller);
      }
    });
    // With no saved city, location is tried, or a non-cancelable dialog offers the location
    // settings when every provider is off; with a saved city it is shown and becomes city.
    if (StringUtils.isTrimEmpty(SystemConfigUtil.getChooseCity())) {
      viewBinding.tvCurrentType.setText(getStringSource(R.string.location_current));
      // 定位服务是否开启
      if (isLocServiceEnable()) {
        startLocation();
      } else {
        new MessageDialog.Builder(mContext)
            .setTitle(R.string.common_permission_alert)
            .setMessage(getStringSource(R.string.permissions_location2))
            .setConfirm(R.string.common_permission_goto)
            .setCancel(R.string.common_cancel)
            .setCancelable(false)
            .setListener(new ChooseLocationSettingsListener(this))
            .show();
      }
    }else{
      viewBinding.tvCurrentType.setText(getStringSource(R.string.location_current2));
      viewBinding.tvCurrentLocation.setText(SystemConfigUtil.getChooseCity());
      city = SystemConfigUtil.getChooseCity();
    }
    // The city list is requested on both paths.
    mvpPresenter.getList();
  }

  private void startLocation() {
    // Without the location permissions it asks for them; with them it registers addressCallback
    // straight away.
    if (!XXPermissions.isGranted(mContext, "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")) {
      applyLocationPermission();
    } else {
      LocationUtils.getInstance(mContext).setAddressCallback(addressCallback);
    }
  }

  /**
   * 获取指定位置城市的首字母
   */
  private int getNmaeForCityPosition(int position) {
    // Returns the row's letter as a character code, for example "B" gives 66, in the form
    // getPositionForCityNmae compares against.
    return cityInfoList.get(position).getLetter().charAt(0);
  }

  private boolean isLocServiceEnable() {
    LocationManager locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
    // Location counts as enabled when either the GPS or the network provider is on.
    boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    if (gps || network) {
      return true;
    }
    return false;
  }

  @Override
  @SuppressLint("NonConstantResourceId")
  public void onClick(View v) {
    // Taps that NoDoubleClickUtils counts as a double click are dropped, so a fast second tap
    // cannot post a second event.
    if (NoDoubleClickUtils.isDoubleClick()) {
      return;
    }
    switch (v.getId()) {
      case R.id.llBack:
        mContext.onBackPressed();
        break;
      case R.id.rtvZhuHai:
        EventBus.getDefault().post(new SelectCityEvent("珠海市"));
        mContext.onBackPressed();
        break;
      case R.id.rtvNanJing:
        EventBus.getDefault().post(new SelectCityEvent("南京市"));
        mContext.onBackPressed();
        break;
      case R.id.rtvChengDu:
        EventBus.getDefault().post(new SelectCityEvent("成都市"));
        mContext.onBackPressed();
        break;
      case R.id.rtvHangZhou:
        EventBus.getDefault().post(new SelectCityEvent("杭州市"));
        mContext.onBackPressed();
        break;
      case R.id.rtvGuangZhou:
        EventBus.getDefault().post(new SelectCityEvent("广州市"));
        mContext.onBackPressed();
        break;
      case R.id.rtvShenZhen:
        EventBus.getDefault().post(new SelectCityEvent("深圳市"));
        mContext.onBackPressed();
        break;
      case R.id.tvReloadLocation:
        // Marks the request as user-initiated so the next address result is posted and the screen
        // closes.
        isClick = true;
        startLocation();
        break;
      case R.id.rtvShangHai:
        EventBus.getDefault().post(new SelectCityEvent("上海市"));
        mContext.onBackPressed();
        break;
      case R.id.tvCurrentLocation:
        // Posts city as it stands, which can be null when there is no saved choice and no location
        // result yet.
        EventBus.getDefault().post(new SelectCityEvent(city));
        mContext.onBackPressed();
        break;
      case R.id.rtvBeiJing:
        EventBus.getDefault().post(new SelectCityEvent("北京市"));
        mContext.onBackPressed();
        break;
    }
  }

  @Override
  protected void onDestroy() {
    // Removes addressCallback from the LocationUtils instance before teardown.
    LocationUtils.getInstance(this).setAddressCallback(null);
    super.onDestroy();
  }

  /**
   * 汉字转成拼音
   */
  private List<ShopCityInfo> parsingInfo(List<ShopCityInfo> json) {
    // Builds fresh entries copying name and code, storing pinyin joined by spaces and an uppercase
    // first letter; for example pinyin "bei jing" gives "B", and a first character outside A to Z
    // gives "#", grouping such names together.
    List<ShopCityInfo> cityInfoList = new ArrayList<>();
    for (int i = 0; i < json.size(); i++) {
      String pinyin = Pinyin.toPinyin(json.get(i).getName(), " ");
      String letters = pinyin.substring(0, 1).toUpperCase();
      ShopCityInfo ShopCityInfo = new ShopCityInfo();
      ShopCityInfo.setName(json.get(i).getName());
      ShopCityInfo.setCode(json.get(i).getCode());
      ShopCityInfo.setPinYin(pinyin);
      if (letters.matches("[A-Z]")) {
        ShopCityInfo.setLetter(letters);
      } else {
        ShopCityInfo.setLetter("#");
      }
      cityInfoList.add(ShopCityInfo);
    }
    return cityInfoList;
  }

  /**
   * 搜索城市
   */
  private void serchCar(String content) {
    List<ShopCityInfo> tempCarSeriesList = new ArrayList<>();
    // Searching before the list has loaded does nothing.
    if (cityInfoList2 == null) {
      return;
    }
    if (StringUtils.isTrimEmpty(content)) {
      Timber.v("搜索内容为空 直接显示全部城市");
      // With a blank query the shown list becomes the same object as the full list, and the
      // adapter is refilled from it.
      cityInfoList = cityInfoList2;
      listAdapter.getData().clear();
      listAdapter.getData().addAll(cityInfoList);
    } else {
      cityInfoList = cityInfoList2;
      for (int i = 0; i < cityInfoList.size(); i++) {
        // Keeps cities whose name contains the query, ignoring case; the matching copies are run
        // through parsingInfo again and sorted so their letters and order match the full list.
        if (StringUtil.containsIgnoreCase(cityInfoList.get(i).getName(), content)) {
          ShopCityInfo cityInfo = new ShopCityInfo();
          cityInfo.setCode(cityInfoList.get(i).getCode());
          cityInfo.setName(cityInfoList.get(i).getName());
          cityInfo.setLetter(cityInfoList.get(i).getLetter());
          cityInfo.setPinYin(cityInfoList.get(i).getPinYin());
          tempCarSeriesList.add(cityInfo);
          Timber.v("搜索的城市  %s", cityInfo.getName());
        }
      }
      cityInfoList = parsingInfo(tempCarSeriesList);
      Collections.sort(cityInfoList, new LettersShopCitySorting());
      listAdapter.getData().clear();
      listAdapter.getData().addAll(cityInfoList);
    }
    // One full refresh covers both branches.
    listAdapter.notifyDataSetChanged();
  }

  @Override
  protected ChooseLocationPresenter createPresenter() {
    return new ChooseLocationPresenter(this);
  }

  @Override
  public void onGetListFailure(BaseModel<Object> vo) {
    // Shows the result message from the failed response.
    showToast(vo.getResultInfo());
  }

  @Override
  public void onGetListSuccess(BaseModel<List<ShopCityInfo>> vo) {
    // Parsing twice gives two separate lists, so later reassigning or sorting cityInfoList leaves
    // the full list in cityInfoList2 intact.
    cityInfoList = parsingInfo(vo.getData());
    cityInfoList2 = parsingInfo(vo.getData());
    Collections.sort(cityInfoList, new LettersShopCitySorting());
    Collections.sort(cityInfoList2, new LettersShopCitySorting());
    listAdapter.getData().clear();
    listAdapter.getData().addAll(cityInfoList);
    listAdapter.notifyDataSetChanged();
  }

  public int getPositionForCityNmae(int seclection) {
    // Linear scan of the adapter rows for the first whose letter's uppercase first character
    // equals the code; with rows A, B, C, C and code 67 it returns 2, and with no match it returns
    // -1.
    for (int i = 0; i < listAdapter.getData().size(); i++) {
      String sortStr = listAdapter.getData().get(i).getLetter().toUpperCase();
      char firstChar = sortStr.charAt(0);
      if (firstChar == seclection) {
        return i;
      }
    }
    return -1;
  }
}
