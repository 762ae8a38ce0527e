/*
 * Lets the user pick an address on an AMap map and returns it to the calling screen as an activity
 * result. initView wires the map, search box and nearby-place list, calls initMap, then asks for
 * location permission. A granted request starts a single location fix, which centres the camera.
 * Each time the camera settles, or the map is tapped, the centre point gets a purple marker and is
 * reverse-geocoded. The formatted address is then used as a keyword POI search, whose results fill
 * the list. Tapping a list row returns "address", "long" and "lat" extras and closes the screen.
 * The shared fields lastLatLng, isHandDrag and isSearch decide which of these steps run on each
 * callback.
 */
package com.prividor.carcheck.ui.activity.mine.identity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.animation.ScaleAnimation;
import com.amap.api.maps.model.animation.TranslateAnimation;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.prividor.carcheck.R;
import com.prividor.carcheck.adapter.AutoAdapter;
import com.prividor.carcheck.databinding.ActivityChooseAddressBinding;
import com.prividor.carcheck.dialog.MessageDialog;
import com.prividor.carcheck.hjqbase.permissions.PermissionInterceptor;
import com.prividor.carcheck.utils.MapToast;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.belratro.common.adapter.RecyclerCommonAdapter;
import com.belratro.common.adapter.RecyclerViewHolder;
import com.belratro.common.base.BaseActivity;
import com.belratro.common.listener.NoDoubleClickListener;

import java.util.ArrayList;
import java.util.List;

/*
 * 地址选择界面
 */
public class ChooseAddressActivity extends BaseActivity<ActivityChooseAddressBinding> implements AMapLocationListener, Inputtips.InputtipsListener, PoiSearch.OnPoiSearchListener, AMap.OnCameraChangeListener, GeocodeSearch.OnGeocodeSearchListener, AMap.OnMapClickListener {

    /**
     * Created with a default marker at the device position on the first successful fix, then
     * scaled in by startGrowAnimation.
     */
    Marker growMarker = null; // gps data will grow
    /**
     * Counts repeated permission requests after non-permanent denials; once it reaches 3, only a
     * toast is shown.
     */
    int applyCount = 0;  //精准获取权限最多三次
    //声明AMapLocationClient类对象
    AMapLocationClient mLocationClient = null;
    private AMap aMap; //地图相关
    private MyLocationStyle myLocationStyle; //定位相关
    private PoiSearch.Query query; //当前搜索到的信息
    private PoiSearch poiSearch; //注册搜索监听器
    /**
     * The point the chosen marker sits on and the one last sent for reverse geocoding;
     * showChooseMaker reads it, so it must be non-null before that method runs.
     */
    private LatLonPoint lastLatLng; // 最后一次定位点
    private RecyclerCommonAdapter<PoiItem> poiAdapter;  //附近最近数据列表的适配器
    private PoiItem tempPoi;   // 上一次的一个poi
    private GeocodeSearch geocodeSearch; //坐标转地址
    private String cityName = ""; // 当前定位城市
    /**
     * Starts false, so the first settled camera move is always handled. onCameraChangeFinish sets
     * it true every time, and onMapClick and onPoiSearched reset it to false.
     */
    private boolean isHandDrag = false;
    private MarkerOptions markerOptions; //定位信息

    /**
     * Index of the list row that shows the tick; onPoiSearched resets it to 0 whenever new results
     * load.
     */
    private int currentPosition = 0; //当前选的点
    /**
     * Set only by the search button. It makes the next non-empty POI result move the camera with a
     * zoom to 17 and place the marker; showChooseMaker and onPoiSearched both clear it.
     */
    private boolean isSearch; //是否是搜索产生的坐标移动
    private Marker chooseMarker = null; // 选中点
    private AutoAdapter autoSearchResultAdapter; //自动补全列表
    /**
     * While false, every successful reverse-geocode result starts a new POI search; when true,
     * that search is skipped once and the flag is cleared.
     */
    private boolean isPosition = false; // 是否是点击查询的条目 （false表示不是点击条目）
    //声明AMapLocationClientOption对象
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Latest fix coordinates from onLocationChanged, used for the chosen point and the grow
     * marker.
     */
    private double mylat,mylng;

    /**
     * Requests fine and coarse location through XXPermissions. Granting starts the location
     * client, so initMap must already have created mLocationClient. A permanent denial opens a
     * dialog that leads to the app permission screen, and other denials ask again until applyCount
     * reaches 3.
     */
    @SuppressLint("WrongConstant")
    final void applyLocationPermission() {
        XXPermissions.with(mContext)
                .permission(Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION)
                .interceptor(new PermissionInterceptor(getStringSource(R.string.common_permission_use_loc)))
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // With setOnceLocation(true) this produces a single onLocationChanged
                        // callback.
                        mLocationClient.startLocation(); //开启定位
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // A permanent denial cannot be asked again from here, so the user is only
                        // offered the settings route.
                        if (never) {  //被永久拒绝则提示跳转应用权限界面
                            MessageDialog.Builder messageDialog = new MessageDialog.Builder(mContext)
                                    .setTitle(R.string.common_permission_alert)
                                    .setMessage(getStringSource(R.string.permissions_location))
                                    .setConfirm(R.string.common_permission_goto)
                                    .setCancel(null)
                                    .setCancelable(false);
                            messageDialog.setListener(new ChooseAddressPermissionDialogListener(ChooseAddressActivity.this, permissions)).show();
                        } else {
                            // The counter is raised after the new request has been made, so the
                            // check sees the count from before that request.
                            if (applyCount < 3) { //前几次拒绝则再次循环请求
                                applyLocationPermission();
                                applyCount += 1;
                            } else { //三次了则提示权限被禁用
                                showToast(getStringSource(R.string.permissions_location_turn));
                            }
                        }
                    }
                });
    }


    /**
     * 基地图相关配置
     */
    private void initMap() {
        // Sets up the location-dot style and builds the location client, but does not start it;
        // location only starts after permission is granted.
        aMap.getUiSettings().setGestureScaleByMapCenter(true); //手势缩放时以地图中心点为准

        //实例化定位风格类
        myLocationStyle = new MyLocationStyle();
        //定位蓝点自定义样式
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);

        // The style is applied twice, before and after enabling the location button; the second
        // call sets the same object again.
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.gps_point));
        myLocationStyle.strokeColor(Color.argb(180, 3, 145, 255));  //设置圆形的边框颜色
        myLocationStyle.strokeWidth(5); //设置圆形的边框粗细
        myLocationStyle.radiusFillColor(Color.argb(10, 0, 0, 180)); //设置圆形的填充颜色
        aMap.setMyLocationStyle(myLocationStyle);

        //显示定位按钮
        aMap.getUiSettings().setMyLocationButtonEnabled(true);
        aMap.setMyLocationStyle(myLocationStyle);
        // Shows the map's own location dot, which is separate from the growMarker and chooseMarker
        // markers this class adds.
        aMap.setMyLocationEnabled(true); //开启自带定位蓝点显示

        //初始化定位客户端
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位回调监听器
        mLocationClient.setLocationListener(this);
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //只获取一次定位结果
        mLocationOption.setOnceLocation(true);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000);
        //返回地址信息
        mLocationOption.setNeedAddress(true);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
    }


    /**
     * 在条目对应的点上显示标识
     */
    private void showChooseMaker() {
        // Only one chosen marker exists at a time, so the old one is destroyed before a new one is
        // added.
        if (chooseMarker != null) {
            chooseMarker.destroy(); //销毁标记点资源
            chooseMarker = null;
        }
        // Throws if lastLatLng is null. Each caller assigns it just before the call.
        LatLng latLng = new LatLng(lastLatLng.getLatitude(), lastLatLng.getLongitude());
        if (isSearch) {
            //搜索过来的调用移动方法，增大缩放等级
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17));
            isSearch = false;
        } else {
            // 非搜索时只移动中心点
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
        }
        // The screen point is read after the camera move, so it is the marker's pixel position in
        // the new view.
        Point point = aMap.getProjection().toScreenLocation(latLng);
        MarkerOptions markerOptions = new MarkerOptions().anchor(0.5f, 0.5f).icon(BitmapDescriptorFactory.fromResource(R.drawable.purple_pin)).position(latLng); // 锚点设在图片的中心点
        chooseMarker = aMap.addMarker(markerOptions);
        chooseMarker.setPositionByPixels(point.x, point.y);
        // The animation target lies 80 dp above the marker on screen, turned back into a LatLng
        // through the map projection.
        point.y -= SizeUtils.dp2px(80);
        LatLng endLatLng = aMap.getProjection().fromScreenLocation(point);
        //设置从天上飘落下的定位目标点动画
        TranslateAnimation translateAnimation = new TranslateAnimation(endLatLng);
        // The fraction rises from 0 to 0.5 and back to 0, so the marker moves half-way, about 40
        // dp, toward the raised point and settles back. For example, 0 gives 0, 0.25 gives 0.375,
        // 0.5 gives 0.5, 0.75 gives about 0.067 and 1 gives 0.
        translateAnimation.setInterpolator(new Interpolator() {
            @Override
            public float getInterpolation(float input) {
                // First half: 0.5 - 2(0.5 - t)², a curve that slows as it nears the peak of 0.5.
                if (input <= 0.5) {
                    double x = 0.5 - input;
                    return (float) (0.5 - 2 * x * x);
                } else {
                    double x = (((1.5f - input) * (input - 0.5f)));
                    return (float) (0.5 - Math.sqrt(x));
                }
            }
        });
        //整个移动所需要的时间
        translateAnimation.setDuration(100); //动画执行时间
        chooseMarker.setAnimation(translateAnimation);
        chooseMarker.startAnimation();
    }


    /**
     * 开始进行从小到大缩放的动画
     */
    private void startGrowAnimation() {
        // Does nothing until onLocationChanged has assigned growMarker. The marker scales from 0
        // to 1 over one second at a linear rate.
        if (growMarker != null) {
            ScaleAnimation scaleAnimation = new ScaleAnimation(0, 1, 0, 1);
            scaleAnimation.setInterpolator(new LinearInterpolator());
            scaleAnimation.setDuration(1000);
            growMarker.setAnimation(scaleAnimation);
            growMarker.startAnimation();
        }
    }


    /**
     * 开始进行poi搜索
     *
     * @param keyWord 搜索关键词
     */
    protected void doSearchQuery(String keyWord) {
        // 第一个参数表示搜索字符串 第二个是poi搜索类型 第三个是城市限制
        query = new PoiSearch.Query(keyWord, "", "");
        // Only the first page of 10 results is requested. The new query replaces the field, and
        // onPoiSearched compares against it to ignore replies from older queries.
        query.setPageSize(10); // 每一页10条数据
        query.setPageNum(1); //当前查询第几页
        poiSearch = new PoiSearch(ChooseAddressActivity.this, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn(); // 异步搜索
    }

    /**
     * 逆地理编码，根据坐标获取地址信息
     *
     * @param latLonPoint 坐标点
     */
    public void getAddress(final LatLonPoint latLonPoint) {
        // Looks up addresses within 1000 metres of the point, in AMap coordinates; the answer
        // arrives in onRegeocodeSearched.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 1000, GeocodeSearch.AMAP);
        geocodeSearch.getFromLocationAsyn(query); //异步获取
    }


    @Override
    protected void setTitleBar() {
        titleBar.setTitleMainText(R.string.choose_address_title);
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        // The MapView must get onCreate before getMap is used, and the later lifecycle methods
        // forward onResume, onPause, onSaveInstanceState and onDestroy to it.
        viewBinding.mvChooseMap.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = viewBinding.mvChooseMap.getMap();
        }

        // 地图移动的时候产生的回调接口
        aMap.setOnCameraChangeListener(this);
        // 地图点击
        aMap.setOnMapClickListener(this);

        // 初始化搜索输入框的自动补全适配器
        autoSearchResultAdapter = new AutoAdapter(mContext, (keyword) -> {
            //搜索点击的条目
            KeyboardUtils.hideSoftInput(viewBinding.etSearchInput);
            viewBinding.etSearchInput.clearFocus(); //失去焦点
            // A chosen suggestion runs a POI search without setting isSearch, so the list
            // refreshes but the map and marker do not move.
            doSearchQuery(keyword);
        });
        viewBinding.etSearchInput.setAdapter(autoSearchResultAdapter);
        //根据输入的内容变化请求输入提示
        viewBinding.etSearchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String newText = s.toString().trim();
                // Every non-blank change sends an input-tips request, limited to cityName.
                // cityName stays empty until the first location fix.
                if (!StringUtils.isTrimEmpty(newText)) { //空判断
                    //初始化搜索查询条件
                    InputtipsQuery inputtipsQuery = new InputtipsQuery(newText, cityName);
                    //根据条件检索
                    Inputtips inputTips = new Inputtips(mContext, inputtipsQuery);
                    //设置结果监听
                    inputTips.setInputtipsListener(ChooseAddressActivity.this);
                    //开始异步请求
                    inputTips.requestInputtipsAsyn();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // 指定条目相关的RecyclerView(附近最近的点列表)
        viewBinding.crvAddressList.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts empty and is refilled in onPoiSearched. The tick is shown only on the
        // row matching currentPosition.
        viewBinding.crvAddressList.setAdapter(poiAdapter = new RecyclerCommonAdapter<PoiItem>(mContext, R.layout.item_search_poi, new ArrayList<PoiItem>()) {
            @Override
            protected void convert(RecyclerViewHolder holder, PoiItem item, int position) {
                holder.setText(R.id.tv_item_name, item.getTitle());
                holder.setText(R.id.tv_item_desc, item.getSnippet());
                // 显示当前选择的对号标记
                holder.setVisible(R.id.iv_item_current, currentPosition == position);
            }
        });
        poiAdapter.setOnItemClickListener(new RecyclerCommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The screen closes straight away, so the stored position matters only if the
                // activity stays alive.
                currentPosition = position; //设置条目选中位置并用于刷新标志位界面
                //返回选中的地址
                Intent intent = new Intent();
                PoiItem poiItem = poiAdapter.getData().get(position);
                // The address is the snippet followed by the title with no separator; longitude
                // and latitude go out as doubles under "long" and "lat".
                intent.putExtra("address", poiItem.getSnippet()+poiItem.getTitle());
                intent.putExtra("long", poiItem.getLatLonPoint().getLongitude());
                intent.putExtra("lat", poiItem.getLatLonPoint().getLatitude());
                setResult(RESULT_OK, intent);
                onBackPressed();
            }
        });
        //设置回调为地址坐标反编码使用
        geocodeSearch = new GeocodeSearch(mContext);
        geocodeSearch.setOnGeocodeSearchListener(this);

        // A blank box only shows a hint toast. The keyboard is hidden in both cases.
        viewBinding.tvSearch.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                String searchKey = viewBinding.etSearchInput.getText().toString().trim();
                if (StringUtils.isTrimEmpty(searchKey)) {
                    showToast(R.string.choose_address_hint2);
                } else {
                    isSearch = true;
                    doSearchQuery(searchKey);
                }
                KeyboardUtils.hideSoftInput(viewBinding.etSearchInput);
            }
        });

        // initMap has to run before the permission request, because the grant callback uses
        // mLocationClient.
        initMap();
        applyLocationPermission();//定位权限申请
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // Uses the camera's target, the map centre, as the candidate point.
        LatLng latLng = cameraPosition.target; //地图中点
        LatLonPoint currLatLng = new LatLonPoint(latLng.latitude, latLng.longitude);
        // For a drag the work is skipped when the centre equals lastLatLng exactly, so a move that
        // lands on the stored point does not repeat the marker, geocode and search.
        if (isHandDrag) {//是手动拖动地图
            if (lastLatLng.getLatitude() != latLng.latitude || lastLatLng.getLongitude() != latLng.longitude) {
                lastLatLng = currLatLng;
                showChooseMaker();
                getAddress(lastLatLng);
                LogUtils.d("onCameraChangeFinish()调用了===是手动拖动地图");
            }
        } else {
            lastLatLng = currLatLng;
            showChooseMaker(); //显示拖动地图是的点
            getAddress(lastLatLng); // 获取点所在的城市信息
        }
        LogUtils.d("onCameraChangeFinish()调用了");
        // Any later settle is treated as a drag until a map tap or a POI result clears the flag.
        isHandDrag = true; // 下次拖动就是手动拖动地图
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        // Failures show the mapped error text, and a missing result shows the no-result toast. In
        // every case isSearch is cleared at the end.
        if (i == AMapException.CODE_AMAP_SUCCESS) {
            if (poiResult != null && poiResult.getQuery() != null) {
                // Replies whose query is not the latest stored query are dropped, so a slow
                // earlier search cannot overwrite newer results.
                if (poiResult.getQuery().equals(query)) {
                    List<PoiItem> poiItems = poiResult.getPois();
                    if (poiItems != null && poiItems.size() > 0) {
                        // New results replace the list and move the tick back to the first row.
                        // The first POI becomes lastLatLng.
                        currentPosition = 0;
                        poiAdapter.getData().clear();
                        poiAdapter.getData().addAll(poiItems);
                        poiAdapter.notifyDataSetChanged();
                        tempPoi = poiItems.get(0); //切换地图点
                        // Clearing the flag makes the next camera settle run the full marker,
                        // geocode and search path again.
                        isHandDrag = false;
                        lastLatLng = new LatLonPoint(tempPoi.getLatLonPoint().getLatitude(), tempPoi.getLatLonPoint().getLongitude());

                        // Only a button search moves the map to the first result. Searches started
                        // by reverse geocoding or by a suggestion just update the list.
                        if (isSearch) {
                            showChooseMaker();
                        }
                    } else {
                        showToast(R.string.choose_addressno_result);
                        tempPoi = null;
                    }
                }
            } else {
                showToast(R.string.choose_addressno_result);
            }
        } else {
            showToast(MapToast.getErrorText(i));
        }
        // Cleared whether or not results came back, so a failed search does not carry the zoom
        // behaviour into the next one.
        if (isSearch) {
            isSearch = false;
        }
    }

    @Override
    public void onGetInputtips(List<Tip> list, int code) {
        // Suggestions are reduced to their names and replace the whole dropdown list. A failure
        // code, or a null list, shows the mapped error text.
        if (code == AMapException.CODE_AMAP_SUCCESS && list != null) {
            List<String> autoDataList = new ArrayList<>(); //搜索存入的数据
            for (int i = 0; i < list.size(); i++) {
                autoDataList.add(list.get(i).getName());
            }
            autoSearchResultAdapter.getData().clear();
            autoSearchResultAdapter.getData().addAll(autoDataList);
            autoSearchResultAdapter.notifyDataSetChanged();
        } else {
            showToast(MapToast.getErrorText(code));
        }
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int code) {
        if (code == AMapException.CODE_AMAP_SUCCESS && regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null
                && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null) {
            String address = regeocodeResult.getRegeocodeAddress().getFormatAddress();
            // This is the link that turns a settled map point into the nearby-places list: the
            // formatted address is used as the search keyword.
            if (!isPosition) { // 不是点击条目
                doSearchQuery(address);         //搜索当前地图所在点
                LogUtils.d("onRegeocodeSearched()调用了");
            }
            if (isPosition) {
                isPosition = false;
            }
        } else {
            showToast(R.string.choose_addressno_result);
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    //点击地图时
    @Override
    public void onMapClick(LatLng latLng) {
        // Marks the next camera settle as not a drag. The tapped point is marked and geocoded at
        // once.
        isHandDrag = false;
        lastLatLng = new LatLonPoint(latLng.latitude, latLng.longitude);
        showChooseMaker(); //在点击的位置显示标记
        getAddress(lastLatLng); //获取该点的地址
        LogUtils.d("onMapClick()调用了");
    }


    // 定位完成后的回调
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Fixes with a non-zero error code are ignored, so the camera stays where it was.
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                mylat = amapLocation.getLatitude();
                mylng = amapLocation.getLongitude();
                // Centres on the fix at zoom 17 and stores the fix city, which later input-tips
                // requests use.
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude()), 17));
                cityName = amapLocation.getCity();
                // On the first fix after startup lastLatLng is still null, so only the chosen
                // marker is placed. On later fixes a grow marker is also added and the point is
                // reverse-geocoded.
                if (lastLatLng != null) {
                    lastLatLng = new LatLonPoint(mylat, mylng);
                    showChooseMaker(); //显示选择点
                    MarkerOptions markerOptions = null;
                    // Marker options are built only while growMarker is still null.
                    if (growMarker == null) {  //第一次，给定位标志点上缩放动画
                        markerOptions = new MarkerOptions().icon(BitmapDescriptorFactory.defaultMarker(60))
                                .position(new LatLng(mylat, mylng));
                        LogUtils.d("onLocationChanged()=====growMarker == null");
                    }
                    growMarker = aMap.addMarker(markerOptions);
                    startGrowAnimation(); //开启缩放动画
                    getAddress(lastLatLng); //根据目标点获取信息
                    LogUtils.d("onLocationChanged()=====lastLatLng != null");
                } else {
                    // In this branch no reverse geocode is started here.
                    lastLatLng = new LatLonPoint(amapLocation.getLatitude(), amapLocation.getLongitude());
                    showChooseMaker(); //显示选择点
                    LogUtils.d("onLocationChanged()=====lastLatLng == null");
                }
            }
        }
    }


    @Override
    protected void onDestroy() {
        // After the map view is destroyed, the location client is released and the chosen marker
        // is removed; the other fields are only cleared.
        super.onDestroy();
        viewBinding.mvChooseMap.onDestroy();
        if (mLocationClient != null) {
            mLocationClient.onDestroy();//销毁定位客户端。
            mLocationClient = null;
        }
        if (myLocationStyle != null) {
            myLocationStyle = null;
        }
        if (query != null) {
            query = null;
        }
        if (poiSearch != null) {
            poiSearch = null;
        }
        if (lastLatLng != null) {
            lastLatLng = null;
        }
        if (geocodeSearch != null) {
            geocodeSearch = null;
        }
        if (chooseMarker != null) {
            chooseMarker.destroy(); //销毁标记点资源
            chooseMarker = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        viewBinding.mvChooseMap.onResume();
    }


    @Override
    protected void onPause() {
        super.onPause();
        viewBinding.mvChooseMap.onPause();
        // Stopping here ends location updates while the screen is hidden; onResume does not
        // restart them.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();//停止定位
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the MapView store its own state in the same bundle that onCreate later receives.
        viewBinding.mvChooseMap.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }
}
