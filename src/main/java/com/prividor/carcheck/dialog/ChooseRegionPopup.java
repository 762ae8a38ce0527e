/*
 * Shows a bottom sheet where the user picks one province, then any number of areas within that
 * province's cities and any number of streets within each area, and hands back names and
 * comma-joined ids through PopupListener.onSure. The province list is supplied through
 * setProvinceList, and city and area lists come from each bean's getCityList. Street lists are
 * fetched per area code through CommonStore.getStreetList and arrive asynchronously in
 * showStreeList. Selections live in cityMap (city name to chosen areas), areaMap (area name to
 * chosen streets) and checkCityId, while showAreaName and showStreeName drive the check marks of
 * the list on screen. tabIndex and updateIndicator move the underline between the four tabs, and
 * the isRemoveArea flag tells a street response whether it may switch tabs.
 */
package com.prividor.carcheck.dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.prividor.carcheck.CommonStore;
import com.prividor.carcheck.R;
import com.prividor.carcheck.databinding.PopupChooseRegionBinding;
import com.prividor.carcheck.entity.region.AreaBean;
import com.prividor.carcheck.entity.region.CityBean;
import com.prividor.carcheck.entity.region.ProvinceBean;
import com.prividor.carcheck.entity.region.StreeListInfo;
import com.lxj.xpopup.core.BottomPopupView;
import com.belratro.common.adapter.RecyclerCommonAdapter;
import com.belratro.common.adapter.RecyclerViewHolder;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.AppClient;
import com.belratro.common.base.BaseActivity;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePresenter;
import com.belratro.common.customer.SpacesItemDecoration;
import com.belratro.common.utils.NoDoubleClickUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import timber.log.Timber;

/**
 * getImplLayoutId supplies the layout that onCreate binds, and getMaxHeight caps how tall the
 * sheet may grow.
 */
public class ChooseRegionPopup extends BottomPopupView implements View.OnClickListener {
    private PopupChooseRegionBinding viewBinding;
    private PopupListener popupListener;
    private BaseActivity baseActivity;
    private RecyclerCommonAdapter<ProvinceBean> provinceAdapter;
    private RecyclerCommonAdapter<CityBean> cityAdapter;
    private RecyclerCommonAdapter<AreaBean> areaAdapter;
    private RecyclerCommonAdapter<StreeListInfo> streeAdapter;
    /**
     * Position in provinceAdapter of the single chosen province; -1 means none. showCityList and
     * the confirm branch index with it.
     */
    private int provinceCurrentIndex = -1;
    /**
     * Position in cityAdapter of the city whose areas are listed; area clicks file the area under
     * this city's name in cityMap.
     */
    private int cityCurrentIndex = -1;
    /**
     * Position in areaAdapter of the area whose streets are listed; street clicks key areaMap by
     * this area's name.
     */
    private int areaCurrentIndex = -1;
    private int streeCurrentIndex = -1;
    /**
     * 0 to 3 for province, city, area and street tabs; read later by the runnable posted in
     * updateIndicator.
     */
    private int tabIndex = 0;

    private CommonStore commonStore;
    private BasePresenter presenter;
    //仅用于回调
    private List<String> checkCityId = new ArrayList<>();

    // 仅供展示的地区和街道，
    private List<ResultData> showAreaName = new ArrayList<>();
    /**
     * Holds the streets checked in the street list currently shown, compared by ResultData
     * equality (name and code).
     */
    private List<ResultData> showStreeName = new ArrayList<>();

    // 实际有了逻辑用于回调的街道和区域对象
    private Map<String, List<ResultData>> cityMap = new LinkedHashMap<>();
    /**
     * LinkedHashMap keeps insertion order, so the first key is the earliest city still chosen.
     * showCityName and changeAreaAndStreeData rely on that, and the confirm string follows the
     * same order. A city key is removed once its area list would become empty, so get(0) on a
     * value finds an area.
     */
    private Map<String, List<ResultData>> areaMap = new LinkedHashMap<>();

    /**
     * The presenter ties the street request to its subscriptions and supplies the view used for
     * failure toasts.
     */
    public ChooseRegionPopup(BaseActivity baseActivity, BasePresenter presenter) {
        super(baseActivity);
        this.baseActivity = baseActivity;
        this.presenter = presenter;
        commonStore = AppClient.getAppRetrofit().create(CommonStore.class);
    }

    /**
     * 变更了城市
     */
    private void changeAreaAndStreeData() {
        //变更下区域列表，取第一个城市，默认选中第一个区域。
        //当城市都没有选择的时候，隐藏区域和街道
        if (cityMap.size() > 0) {
            // Runs after a chosen city is removed. The earliest remaining city in cityMap becomes
            // current, and it is found by name in the loaded city list. A province change clears
            // cityMap, so its keys come from the list now loaded.
            Iterator<String> iterator = cityMap.keySet().iterator();
            if (iterator.hasNext()) {
                String firstKey = iterator.next();
                Timber.e("当前所选城市第一个城市 %s", firstKey);
                //取出最上面的
                for (int i = 0; i < cityAdapter.getData().size(); i++) {
                    if (cityAdapter.getData().get(i).getName().equals(firstKey)) {
                        cityCurrentIndex = i;

                        // The area list is reloaded with that city's areas, and showAreaName is
                        // reloaded with its chosen areas, so the check marks match the city now
                        // shown.
                        areaAdapter.getData().clear();
                        areaAdapter.getData().addAll(cityAdapter.getData().get(cityCurrentIndex).getCityList());
                        showAreaName.clear();
                        showAreaName.addAll(cityMap.get(firstKey));
                        areaAdapter.notifyDataSetChanged();

                        //取出第一个区域
                        ResultData areaInfo = cityMap.get(cityAdapter.getData().get(cityCurrentIndex).getName()).get(0);
                        // Finds the position of the city's first chosen area, so that later street
                        // clicks file under the area whose streets are fetched next.
                        for (int j = 0; j < areaAdapter.getData().size(); j++) {
                            if (areaInfo.code.equals(areaAdapter.getData().get(j).getId())) {
                                areaCurrentIndex = j;
                                break;
                            }
                        }
                        //获取街道，此时不应该切换选择
                        Timber.i("当前所选城市第一个区域 %s  %s", areaInfo.name, areaInfo.code);
                        // Set before the fetch so showStreeList only refreshes the street data and
                        // leaves the visible tab alone.
                        isRemoveArea = true;
                        getStreeList(areaInfo.code);
                        break;
                    }
                }
            }
        } else {
            // No city is left, so the area and street tabs and lists are hidden. areaMap is
            // emptied too, because streets only count under a chosen area.
            viewBinding.tvArea.setVisibility(View.GONE);
            viewBinding.tvStree.setVisibility(View.GONE);
            viewBinding.rvAreaList.setVisibility(View.GONE);
            viewBinding.rvStreeList.setVisibility(View.GONE);
            viewBinding.tvArea.setSelected(false);
            viewBinding.tvStree.setSelected(false);
            cityMap.clear();
            areaMap.clear();
        }
    }

    /**
     * Set just before a street fetch that must only refresh data. showStreeList resets it to false
     * when the response arrives, so the next fetch switches tabs again.
     */
    private boolean isRemoveArea = false;//当前是否是取消了区域，而不是新增了区域

    /**
     * Called after an area was unchecked. showAreaName already lacks it, and areaCurrentIndex
     * points at it. With no area left, the current city leaves cityMap and checkCityId and the
     * street tab is hidden. Otherwise the city's list is rebuilt and the first remaining area's
     * streets are fetched silently.
     */
    private void changeStreeData() {
        //变更街道
        if (showAreaName.size() <= 0) {
            //都取消了，则将相应的key删除
            Timber.i("市的vaule没了，删除key");
            // The key comes from cityCurrentIndex, so the city shown in the area list must be the
            // one the unchecked area belongs to.
            cityMap.remove(cityAdapter.getData().get(cityCurrentIndex).getName());
            //区域也会减少
            checkCityId.remove(cityAdapter.getData().get(cityCurrentIndex).getId());
            viewBinding.tvStree.setVisibility(View.GONE);
            viewBinding.rvStreeList.setVisibility(View.GONE);
            viewBinding.tvStree.setSelected(false);
        } else {
            //取消了区域点击而已
            Timber.i("市的vaule删除");
            //取出跟这个key的列表
            List<ResultData> areaInfos = new ArrayList<>(showAreaName);
            // A copy is stored because showAreaName is cleared when another city is opened.
            // Storing the same list would wipe this city's saved areas.
            cityMap.put(cityAdapter.getData().get(cityCurrentIndex).getName(), areaInfos);
            //获取街道
            //默认取出第一个区域，去查询街道
            ResultData areaInfo = cityMap.get(cityAdapter.getData().get(cityCurrentIndex).getName()).get(0);
            //获取街道，此时不应该切换选择，去掉自动选中第一个
            Timber.i("选择的第一个区域 %s  %s", areaInfo.name, areaInfo.code);
            isRemoveArea = true;
            getStreeList(areaInfo.code);
        }

        //没有选择区域，则不能有街道
        if (areaMap.containsKey(areaAdapter.getData().get(areaCurrentIndex).getName())) {
            //去掉相应的街道key
            areaMap.remove(areaAdapter.getData().get(areaCurrentIndex).getName());
        }
        // By now the unchecked area's areaMap entry has been removed together with its streets.
        // areaCurrentIndex then moves to the first area still chosen, which is the area whose
        // streets were just requested. Example: with areas chosen in the order b, c and b
        // unchecked, the index moves to c.
        if (showAreaName.size() > 0) {
            for (int i = 0; i < areaAdapter.getData().size(); i++) {
                if (showAreaName.get(0).code.equals(areaAdapter.getData().get(i).getId())) {
                    areaCurrentIndex = i;
                    break;
                }
            }
        }
    }

    /**
     * 获取街道
     */
    private void getStreeList(String code) {
        // The failure message is shown as a toast, and the success data replaces the street list
        // in showStreeList. Because the reply is asynchronous, the list shown reflects whichever
        // response arrives last.
        presenter.addSubscription(commonStore.getStreetList(code), new ApiCallback<BaseModel<List<StreeListInfo>>>(presenter.getMvpView()) {
            @Override
            public void onFailure(int code, String msg) {
                presenter.getMvpView().showToast(msg);
            }

            @Override
            public void onSuccess(BaseModel<List<StreeListInfo>> model) {

                showStreeList(model.getData());
            }
        });
    }

    /**
     * 显示区域列表
     */
    private void showAreaList() {
        //显示区域
        viewBinding.rvProvinceList.setVisibility(View.GONE);
        // Switches to the area tab by hiding the province and city lists, selecting only the area
        // label, setting tabIndex to 2 and moving the underline.
        viewBinding.rvCityList.setVisibility(View.GONE);
        viewBinding.rvAreaList.setVisibility(View.VISIBLE);
        viewBinding.tvProvince.setSelected(false);
        viewBinding.tvCity.setSelected(false);
        viewBinding.tvArea.setSelected(true);
        viewBinding.tvStree.setSelected(false);
        tabIndex = 2;
        updateIndicator();
        viewBinding.tvArea.setVisibility(View.VISIBLE);

        // Refills the areas from the city at cityCurrentIndex, so a city must have been clicked
        // before this tab can show anything.
        areaAdapter.getData().clear();
        areaAdapter.getData().addAll(cityAdapter.getData().get(cityCurrentIndex).getCityList());
        areaAdapter.notifyDataSetChanged();
    }

    /**
     * 显示城市列表
     *
     * @param isProvinceVisible 是否重置已选的城市、区域和街道
     */
    private void showCityList(boolean isProvinceVisible) {
        //显示城市
        if (isProvinceVisible) {
            //隐藏区域和街道
            viewBinding.tvArea.setVisibility(View.GONE);
            // A new province makes every downstream choice stale. The area and street tabs, their
            // adapters and indices, the city title, checkCityId, both check-mark lists and both
            // maps are all reset.
            viewBinding.tvStree.setVisibility(View.GONE);

            //重置区域和街道，并隐藏
            areaCurrentIndex = -1;
            areaAdapter.getData().clear();
            areaAdapter.notifyDataSetChanged();
            streeCurrentIndex = -1;
            streeAdapter.getData().clear();
            streeAdapter.notifyDataSetChanged();

            cityCurrentIndex = -1;
            viewBinding.tvCity.setText(baseActivity.getStringSource(R.string.choose_identity_hint1));


            checkCityId.clear();
            showAreaName.clear();
            showStreeName.clear();

            cityMap.clear();
            areaMap.clear();
        }
        // The rest runs for both province clicks and city-tab taps. A tab tap passes false and
        // keeps every selection.
        viewBinding.rvProvinceList.setVisibility(View.GONE);
        viewBinding.rvCityList.setVisibility(View.VISIBLE);
        viewBinding.rvAreaList.setVisibility(View.GONE);
        viewBinding.tvProvince.setSelected(false);
        viewBinding.tvCity.setSelected(true);
        viewBinding.tvArea.setSelected(false);
        viewBinding.tvStree.setSelected(false);
        tabIndex = 1;
        updateIndicator();
        viewBinding.tvCity.setVisibility(View.VISIBLE);

        // Reloads the cities of the province at provinceCurrentIndex. Their check marks come from
        // cityMap keys, so they survive the reload.
        cityAdapter.getData().clear();
        cityAdapter.getData().addAll(provinceAdapter.getData().get(provinceCurrentIndex).getCityList());
        cityAdapter.notifyDataSetChanged();
    }

    /**
     * 多选展开显示城市所
     */
    private void showCityName() {
        // The city tab title is the earliest chosen city, with "..." appended when more than one
        // is chosen, or the hint string when none is chosen. Example: keys [X, Y] give "X...".
        String rightContent = "";
        if (cityMap.size() > 0) {
            Iterator<String> iterator = cityMap.keySet().iterator();
            if (iterator.hasNext()) {
                rightContent = iterator.next();
            }

            if (cityMap.size() == 1) {
                viewBinding.tvCity.setText(rightContent);
            } else {
                viewBinding.tvCity.setText(rightContent + "...");
            }
        } else {
            viewBinding.tvCity.setText(baseActivity.getStringSource(R.string.choose_identity_hint1));
        }
    }

    /**
     * 显示省份列表
     */
    private void showProvinceList() {
        // Shows the province tab. The list is copied from options1Items, so setProvinceList must
        // have been called before the popup is created, because onCreate calls this method.
        viewBinding.rvProvinceList.setVisibility(View.VISIBLE);
        viewBinding.rvCityList.setVisibility(View.GONE);
        viewBinding.rvAreaList.setVisibility(View.GONE);
        viewBinding.tvProvince.setSelected(true);
        viewBinding.tvCity.setSelected(false);
        viewBinding.tvArea.setSelected(false);
        viewBinding.tvStree.setSelected(false);
        tabIndex = 0;
        updateIndicator();

        provinceAdapter.getData().clear();
        provinceAdapter.getData().addAll(options1Items);
        provinceAdapter.notifyDataSetChanged();
    }

    /**
     * 实际跟区域选择差不多，界面切换
     *
     * @param list 街道列表
     */
    private void showStreeList(List<StreeListInfo> list) {
        // A fetch triggered by checking a new area leaves isRemoveArea false, and the sheet jumps
        // to the street tab. A fetch after an area or city removal only consumes the flag.
        if (!isRemoveArea) {
            //显示街道前，需要将界面切换为街道
            viewBinding.rvProvinceList.setVisibility(View.GONE);
            viewBinding.rvCityList.setVisibility(View.GONE);
            viewBinding.rvAreaList.setVisibility(View.GONE);
            viewBinding.rvStreeList.setVisibility(View.VISIBLE);
            viewBinding.tvProvince.setSelected(false);
            viewBinding.tvCity.setSelected(false);
            viewBinding.tvArea.setSelected(false);
            viewBinding.tvStree.setSelected(true);
            tabIndex = 3;
            updateIndicator();
            viewBinding.tvStree.setVisibility(View.VISIBLE);
        } else {
            isRemoveArea = false;
        }

        // The street data is replaced in both cases. The check marks still come from
        // showStreeName.
        streeAdapter.getData().clear();
        streeAdapter.getData().addAll(list);
        streeAdapter.notifyDataSetChanged();
    }

    /**
     * 显示选择的指示器
     *
     * @param textView 选中的标签
     * @return 指示器的移动和宽度动画
     */
    private AnimatorSet tabSelectedIndicatorAnimation(TextView textView) {
        // Builds an animation that slides selectedLine from its current X to the tab's X while its
        // width grows or shrinks to the tab's measured width. Both run together on one
        // fast-out-slow-in curve. Example: a line at x 0 and width 80 heading for a tab at x 200
        // and width 120 moves and widens over the same frames.
        final View selectedIndicator = viewBinding.selectedLine;

        float startX = selectedIndicator.getX();
        ObjectAnimator animator = ObjectAnimator.ofFloat(selectedIndicator, "X", startX, textView.getX());
        final ViewGroup.LayoutParams params = viewBinding.selectedLine.getLayoutParams();
        ValueAnimator anim = ValueAnimator.ofInt(params.width, textView.getMeasuredWidth());
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame writes the width into the same LayoutParams and reapplies them, so
                // the line is laid out again at the new width.
                params.width = (int) animation.getAnimatedValue();
                viewBinding.selectedLine.setLayoutParams(params);
            }
        });
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new FastOutSlowInInterpolator());
        animatorSet.playTogether(animator, anim);
        return animatorSet;
    }

    /**
     * 更新选择图标的位置
     */
    private void updateIndicator() {
        // Posting to the root delays the animation until pending layout is done, so getX and
        // getMeasuredWidth reflect tabs that were just made visible. tabIndex is read when the
        // runnable runs, so the latest value set before then wins.
        viewBinding.getRoot().post(new Runnable() {
            @Override
            public void run() {
                switch (tabIndex) {
                    case 0:
                        tabSelectedIndicatorAnimation(viewBinding.tvProvince).start();
                        break;
                    case 1:
                        tabSelectedIndicatorAnimation(viewBinding.tvCity).start();
                        break;
                    case 2:
                        tabSelectedIndicatorAnimation(viewBinding.tvArea).start();
                        break;
                    case 3:
                        tabSelectedIndicatorAnimation(viewBinding.tvStree).start();
                        break;
                }

            }
        });
    }

    @Override
    protected int getMaxHeight() {
        // Caps the sheet at two thirds of the app screen height; a screen of 1800 px gives 1200
        // px.
        return ScreenUtils.getAppScreenHeight() * 2 / 3;
    }

    @Override
    public void onClick(View view) {
        // Repeated taps within the utility's double-click window are ignored for every button
        // here.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tvComfirm:
                // Confirming needs at least one city holding a chosen area. A chosen province
                // alone is refused with the hint toast.
                if (ObjectUtils.isEmpty(cityMap)) {
                    baseActivity.showToast(R.string.choose_identity_hint1);
                    return;
                }
                //省份名称和ID
                String provinceContent = provinceAdapter.getData().get(provinceCurrentIndex).getName();
                String provinceId = provinceAdapter.getData().get(provinceCurrentIndex).getId();


                //组合新城市和区域
                //市：
                StringBuilder cityBuilder = new StringBuilder();
                // Builds the city part as "city, colon, areas joined by commas", with a semicolon
                // between cities. Example: cityMap {X:[a,b], Y:[c]} gives "X：a,b;Y：c;", and the
                // last ";" is trimmed.
                for (Map.Entry<String, List<ResultData>> entry : cityMap.entrySet()) {
                    cityBuilder.append(entry.getKey()).append("：");
                    List<ResultData> areas = entry.getValue();
                    // 循环添加区域
                    for (int i = 0; i < areas.size(); i++) {
                        cityBuilder.append(areas.get(i).name);
                        if (i < areas.size() - 1) {
                            cityBuilder.append(",");
                        }
                    }
                    cityBuilder.append(";");
                }
                if (cityBuilder.length() > 0) {
                    cityBuilder.setLength(cityBuilder.length() - 1); // 移除最后一个";"
                }
                //区域：
                StringBuilder areaBuilder = new StringBuilder();
                // Builds the street part the same way from areaMap, keyed by area name. It stays
                // empty when no street was chosen.
                for (Map.Entry<String, List<ResultData>> entry : areaMap.entrySet()) {
                    areaBuilder.append(entry.getKey()).append("：");
                    List<ResultData> streets = entry.getValue();
                    // 循环添加街道
                    for (int i = 0; i < streets.size(); i++) {
                        areaBuilder.append(streets.get(i).name);
                        if (i < streets.size() - 1) {
                            areaBuilder.append(",");
                        }
                    }
                    areaBuilder.append(";");
                }
                if (areaBuilder.length() > 0) {
                    areaBuilder.setLength(areaBuilder.length() - 1); // 移除最后一个";"
                }
                // Province name, city part and street part are joined with no separator. Example:
                // "P" + "X：a" + "a：s1" gives "PX：aa：s1".
                String showContent = provinceContent + cityBuilder.toString() + areaBuilder.toString();


                //市参数
                StringBuilder cityArgsBuilder = new StringBuilder();
                // City ids are joined with commas in the order each city first received an area.
                for (int i = 0; i < checkCityId.size(); i++) {
                    cityArgsBuilder.append(checkCityId.get(i));
                    if (i < checkCityId.size() - 1) {
                        cityArgsBuilder.append(",");
                    }
                }
                String cityId = cityArgsBuilder.toString(); // 转换为字符串
                //区域参数
                StringBuilder areaBuilder1 = new StringBuilder();
                // Collects every chosen area code across all cities in cityMap order. Example:
                // {X:[101,102], Y:[201]} gives "101,102,201" once the trailing comma is removed.
                for (List<ResultData> areas : cityMap.values()) {
                    for (ResultData area : areas) {
                        areaBuilder1.append(area.code).append(",");
                    }
                }
                if (areaBuilder1.length() > 0) {
                    areaBuilder1.setLength(areaBuilder1.length() - 1); // 移除最后一个","
                }
                String selectAreaIds = areaBuilder1.toString();

                //街道参数
                StringBuilder streetIdsBuilder = new StringBuilder();
                // Same for street codes across areaMap. The result is an empty string when no
                // street was chosen.
                for (List<ResultData> streets : areaMap.values()) {
                    for (ResultData street : streets) {
                        streetIdsBuilder.append(street.code).append(",");
                    }
                }
                if (streetIdsBuilder.length() > 0) {
                    streetIdsBuilder.setLength(streetIdsBuilder.length() - 1); // 移除最后一个","
                }
                String selectStreetIds = streetIdsBuilder.toString();

                Timber.e("市 %s", cityBuilder.toString());
                Timber.e("区 %s", areaBuilder.toString());
                Timber.e("市ID %s", cityId);
                Timber.e("区域ID %s", selectAreaIds);
                Timber.e("街道ID %s", selectStreetIds);

                // The listener runs after the dismiss completes and is called without a check, so
                // setPopupListener must have been called before confirming.
                dismissWith(() -> {
                    popupListener.onSure(showContent, provinceId, cityId, selectAreaIds, selectStreetIds);
                });
                break;
            // The tab taps set tabIndex and post an indicator move. The show method called next
            // repeats both, and both runnables read the same final index.
            case R.id.tvProvince:
                tabIndex = 0;
                updateIndicator();
                showProvinceList();
                break;
            case R.id.tvCity:
                tabIndex = 1;
                updateIndicator();
                // Passing false reopens the city list without clearing any choice.
                showCityList(false);
                break;
            case R.id.tvArea:
                tabIndex = 2;
                updateIndicator();
                showAreaList();
                break;
            case R.id.tvStree:
                tabIndex = 3;
                updateIndicator();
                // The street list is brought forward only if some street data has already been
                // loaded; otherwise only the underline moves.
                if (streeAdapter.getData().size() > 0) {
                    viewBinding.rvProvinceList.setVisibility(View.GONE);
                    viewBinding.rvCityList.setVisibility(View.GONE);
                    viewBinding.rvAreaList.setVisibility(View.GONE);
                    viewBinding.rvStreeList.setVisibility(View.VISIBLE);
                    viewBinding.tvProvince.setSelected(false);
                    viewBinding.tvCity.setSelected(false);
                    viewBinding.tvArea.setSelected(false);
                    viewBinding.tvStree.setSelected(true);
                    viewBinding.tvStree.setVisibility(View.VISIBLE);
                }
                break;

            // Closing calls dismiss and reports nothing to the listener.
            case R.id.ivClose:
                dismiss();
                break;
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();


        // Binds the view inflated from getImplLayoutId. Every adapter and listener below depends
        // on this binding.
        viewBinding = DataBindingUtil.bind(getPopupImplView());

        //省市区adapter
        {
            // Each of the four lists uses a vertical LinearLayoutManager, the shared item layout
            // and a 1 dp bottom gap per item.
            viewBinding.rvProvinceList.setLayoutManager(new LinearLayoutManager(getContext()));
            SpacesItemDecoration itemDecoration = new SpacesItemDecoration() {
                @Override
                public int getSpaceBottom(int position, int itemCount) {
                    return SizeUtils.dp2px(1);
                }
            };
            viewBinding.rvProvinceList.addItemDecoration(itemDecoration);
            // Only the row at provinceCurrentIndex shows the check mark, so the province choice is
            // single-select.
            viewBinding.rvProvinceList.setAdapter(provinceAdapter = new RecyclerCommonAdapter<ProvinceBean>(getContext(), R.layout.item_choose_region, new ArrayList<>()) {
                @Override
                protected void convert(RecyclerViewHolder holder, ProvinceBean provinceBean, int position) {
                    holder.setText(R.id.tvItemName, provinceBean.getName());
                    holder.setVisible(R.id.ivItemGou, provinceCurrentIndex == position);
                }
            });
            // Picking a province resets every city, area and street choice through
            // showCityList(true) and opens its cities.
            provinceAdapter.setOnItemClickListener((view, helper, position) -> {
                //title中显示
                provinceCurrentIndex = position;
                provinceAdapter.notifyDataSetChanged();
                viewBinding.tvProvince.setText(provinceAdapter.getData().get(provinceCurrentIndex).getName());
                //自动显示城市,城市是清空式的
                showCityList(true);
            });
        }
        {
            viewBinding.rvCityList.setLayoutManager(new LinearLayoutManager(getContext()));
            SpacesItemDecoration itemDecoration = new SpacesItemDecoration() {
                @Override
                public int getSpaceBottom(int position, int itemCount) {
                    return SizeUtils.dp2px(1);
                }
            };
            viewBinding.rvCityList.addItemDecoration(itemDecoration);
            viewBinding.rvCityList.setAdapter(cityAdapter = new RecyclerCommonAdapter<CityBean>(getContext(), R.layout.item_choose_region, new ArrayList<>()) {
                @Override
                protected void convert(RecyclerViewHolder holder, CityBean cityBean, int position) {
                    holder.setText(R.id.tvItemName, cityBean.getName());
                    // A city is marked only while cityMap holds its name, which happens once one
                    // of its areas is checked. Opening a city alone does not mark it.
                    holder.setVisible(R.id.ivItemGou, cityMap.containsKey(cityBean.getName()));
                }
            });
            // Clicking a marked city deselects it. Clicking an unmarked city opens its areas with
            // nothing checked.
            cityAdapter.setOnItemClickListener((view, helper, position) -> {
                //title中显示
                //这里市的name在map中存在，说明点击的是已经选择了的
                if (cityMap.containsKey(cityAdapter.getData().get(position).getName())) {
                    // Snapshot of the city's chosen areas, taken before the key is removed, so
                    // their street entries can be dropped from areaMap by area name.
                    HashSet<ResultData> resultDataHashSet = new HashSet<>(cityMap.get(cityAdapter.getData().get(position).getName()));
                    //直接移除，map下面该市已经被选中的区域对应的街道也都要移除
                    cityMap.remove(cityAdapter.getData().get(position).getName());
                    //市这里也可以移除
                    checkCityId.remove(cityAdapter.getData().get(position).getId());
                    for (ResultData value : resultDataHashSet) {
                        if (areaMap.containsKey(value.name)) {
                            areaMap.remove(value.name);
                        }
                    }
                    //这个是前台的选择图标,
                    cityCurrentIndex = position;
                    cityAdapter.notifyDataSetChanged();
                    //要变更地区
                    changeAreaAndStreeData();
                }else {
                    // The name set here is replaced right after by showCityName, which titles the
                    // tab from cityMap. Example: with cityMap empty, the hint string is shown.
                    viewBinding.tvCity.setText(cityAdapter.getData().get(position).getName());
                    //这个是前台的选择图标,
                    cityCurrentIndex = position;
                    cityAdapter.notifyDataSetChanged();
                    //自动显示下一个区域
                    showAreaList();
                    // Cleared after the list reload, so the newly opened city starts with no area
                    // checked. The city joins cityMap only when its first area is clicked.
                    showAreaName.clear();
                }
                showCityName();
            });
        }
        //选择区域直接是多选
        {
            viewBinding.rvAreaList.setLayoutManager(new LinearLayoutManager(getContext()));
            SpacesItemDecoration itemDecoration = new SpacesItemDecoration() {
                @Override
                public int getSpaceBottom(int position, int itemCount) {
                    return SizeUtils.dp2px(1);
                }
            };
            viewBinding.rvAreaList.addItemDecoration(itemDecoration);
            viewBinding.rvAreaList.setAdapter(areaAdapter = new RecyclerCommonAdapter<AreaBean>(getContext(), R.layout.item_choose_region, new ArrayList<>()) {
                @Override
                protected void convert(RecyclerViewHolder holder, AreaBean areaBean, int position) {
                    holder.setText(R.id.tvItemName, areaBean.getName());
                    if (areaMap.size() > 0){
                        // Both branches mark an area when showAreaName holds an equal ResultData,
                        // meaning the same name and id.
                        holder.setVisible(R.id.ivItemGou, showAreaName.contains(new ResultData(areaBean.getName(), areaBean.getId())));
                    }else {
                        holder.setVisible(R.id.ivItemGou, showAreaName.contains(new ResultData(areaBean.getName(), areaBean.getId())));//清空就是不存在了
                    }
                }
            });
            // Toggles an area for the current city. Unchecking goes through changeStreeData.
            // Checking records the area and requests its streets, which switches to the street
            // tab.
            areaAdapter.setOnItemClickListener((view, helper, position) -> {
                //点击选择
                AreaBean areaBean = areaAdapter.getData().get(position);
                if (showAreaName.contains(new ResultData(areaBean.getName(), areaBean.getId()))) {
                    //已经选中，取消
                    showAreaName.remove(new ResultData(areaBean.getName(), areaBean.getId()));
                    // Pointing the index at the unchecked area lets changeStreeData drop that
                    // area's streets from areaMap.
                    areaCurrentIndex = position;
                    areaAdapter.notifyDataSetChanged();
                    //变更街道
                    changeStreeData();
                } else {
                    //还没有被选中，添加
                    showAreaName.add(new ResultData(areaBean.getName(), areaBean.getId()));
                    //新建列表并放入当前区域
                    List<ResultData> areaInfos = new ArrayList<>();
                    // The area is tracked in two separate lists: showAreaName for check marks and
                    // the city's cityMap list for the result.
                    areaInfos.add(new ResultData(areaBean.getName(), areaBean.getId()));
                    //检查map中是否有市的key，没有就添加
                    if (!cityMap.containsKey(cityAdapter.getData().get(cityCurrentIndex).getName())) {
                        Timber.i("市的key不存在，创建一个新的列表并添加第一个数据");
                        // The first area of a city creates its cityMap entry and appends the city
                        // id to checkCityId. Later areas only extend the list.
                        cityMap.put(cityAdapter.getData().get(cityCurrentIndex).getName(), areaInfos);
                        checkCityId.add(cityAdapter.getData().get(cityCurrentIndex).getId());
                    } else {
                        Timber.i("市的key已存在，直接添加，因为上面已经确保了键的存在");
                        //key 已存在，在对应的列表中添加该区域
                        List<ResultData> existingAreas = cityMap.get(cityAdapter.getData().get(cityCurrentIndex).getName());
                        existingAreas.add(new ResultData(areaBean.getName(), areaBean.getId()));
                    }

                    //区域更新，
                    areaCurrentIndex = position;
                    // isRemoveArea is false on this path, so the street response switches to the
                    // street tab. showStreeName is cleared so the new area's streets start
                    // unchecked.
                    areaAdapter.notifyDataSetChanged();
                    //请求街道
                    getStreeList(areaAdapter.getData().get(position).getId());
                    //清空之前选择的街道名字
                    showStreeName.clear();
                }
                //显示所有的区域名字
                showCityName();
                // The area tab title is the first checked area, with "..." when several are
                // checked, or the hint string when none is.
                if (showAreaName != null && showAreaName.size() > 0) {
                    viewBinding.tvArea.setText(showAreaName.size() == 1 ? showAreaName.get(0).name : showAreaName.get(0).name + "...");
                } else {
                    viewBinding.tvArea.setText(baseActivity.getStringSource(R.string.choose_identity_hint1));
                }

            });
        }

        {
            // Street rows are marked from showStreeName and toggled under the area at
            // areaCurrentIndex.
            viewBinding.rvStreeList.setLayoutManager(new LinearLayoutManager(getContext()));
            SpacesItemDecoration itemDecoration = new SpacesItemDecoration() {
                @Override
                public int getSpaceBottom(int position, int itemCount) {
                    return SizeUtils.dp2px(1);
                }
            };
            viewBinding.rvStreeList.addItemDecoration(itemDecoration);
            viewBinding.rvStreeList.setAdapter(streeAdapter = new RecyclerCommonAdapter<StreeListInfo>(getContext(), R.layout.item_choose_region, new ArrayList<>()) {
                @Override
                protected void convert(RecyclerViewHolder holder, StreeListInfo streeInfo, int position) {
                    holder.setText(R.id.tvItemName, streeInfo.getName());
                    holder.setVisible(R.id.ivItemGou, showStreeName.contains(new ResultData(streeInfo.getName(), streeInfo.getCode())));
                }
            });
            // Unchecking the last street removes the area's areaMap entry. Unchecking any other
            // street stores a copy of the remaining ones, so later edits to showStreeName do not
            // leak in.
            streeAdapter.setOnItemClickListener((view, helper, position) -> {
                StreeListInfo streeInfo = streeAdapter.getData().get(position);
                if (showStreeName.contains(new ResultData(streeInfo.getName(), streeInfo.getCode()))) {
                    //已经选中，取消
                    showStreeName.remove(new ResultData(streeInfo.getName(), streeInfo.getCode()));

                    if (showStreeName.size() <= 0) {
                        //都取消了，则将相应的key删除
                        areaMap.remove(areaAdapter.getData().get(areaCurrentIndex).getName());
                    }else {
                        //保留剩下仍选中的街道
                        List<ResultData> streeInfos = new ArrayList<>(showStreeName);
                        areaMap.put(areaAdapter.getData().get(areaCurrentIndex).getName(), streeInfos);
                    }
                } else {
                    //还没有被选中，添加
                    showStreeName.add(new ResultData(streeInfo.getName(), streeInfo.getCode()));
                    //新建列表并放入当前街道
                    List<ResultData> streeInfos = new ArrayList<>();
                    // The first street of an area creates its areaMap entry. Later streets append
                    // to the existing list.
                    streeInfos.add(new ResultData(streeInfo.getName(), streeInfo.getCode()));
                    //检查map中是否有区域的key，没有就添加
                    if (!areaMap.containsKey(areaAdapter.getData().get(areaCurrentIndex).getName())) {
                        Timber.i("市的key不存在，创建一个新的列表并添加第一个数据");
                        areaMap.put(areaAdapter.getData().get(areaCurrentIndex).getName(), streeInfos);
                    } else {
                        Timber.i("市的key已存在，直接添加，因为上面已经确保了键的存在");
                        //key 已存在，在对应的列表中添加该街道
                        List<ResultData> existingAreas = areaMap.get(areaAdapter.getData().get(areaCurrentIndex).getName());
                        existingAreas.add(new ResultData(streeInfo.getName(), streeInfo.getCode()));
                    }

                }

                // The tab title takes the clicked street's name, whether the click checked or
                // unchecked it.
                streeCurrentIndex = position;
                streeAdapter.notifyDataSetChanged();
                viewBinding.tvStree.setText(streeAdapter.getData().get(streeCurrentIndex).getName());
            });
        }

        // All tab labels, confirm and close route through onClick.
        viewBinding.ivClose.setOnClickListener(this);
        viewBinding.tvComfirm.setOnClickListener(this);
        viewBinding.tvProvince.setOnClickListener(this);
        viewBinding.tvCity.setOnClickListener(this);
        viewBinding.tvArea.setOnClickListener(this);
        viewBinding.tvStree.setOnClickListener(this);

        // The sheet opens on the province tab with the list from setProvinceList.
        showProvinceList();
    }

    @Override
    public void onDestroy() {
        // Clears and drops the selection collections and the activity and listener references once
        // the popup is destroyed. Any later call that touches them would fail on null.
        super.onDestroy();
        checkCityId.clear();
        checkCityId = null;

        showAreaName.clear();
        showAreaName = null;
        showStreeName.clear();
        showStreeName = null;

        cityMap.clear();
        cityMap = null;
        areaMap.clear();
        areaMap = null;

        baseActivity = null;
        popupListener = null;
    }

    /**
     * Read only by showProvinceList; its elements' getCityList supply the city lists.
     */
    private List<ProvinceBean> options1Items;//省份列表
    private ArrayList<ArrayList<String>> options2Items;//城市列表
    private ArrayList<ArrayList<ArrayList<String>>> options3Items;//区域列表

    public ChooseRegionPopup setAreaList(ArrayList<ArrayList<ArrayList<String>>> options3Items) {
        this.options3Items = options3Items;
        return this;
    }

    public ChooseRegionPopup setCityList(ArrayList<ArrayList<String>> options2Items) {
        this.options2Items = options2Items;
        return this;
    }

    /**
     * The setters return this so they can be chained before the popup is shown.
     */
    public ChooseRegionPopup setPopupListener(PopupListener popupListener) {
        this.popupListener = popupListener;
        return this;
    }

    /**
     * Must be set before the popup is created, because onCreate copies this list into the province
     * adapter.
     */
    public ChooseRegionPopup setProvinceList(List<ProvinceBean> options1Items) {
        this.options1Items = options1Items;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_choose_region;
    }

    /**
     * The callback receives the display string, the province id, and comma-joined city ids, area
     * codes and street codes. The street codes are an empty string when no street was picked.
     */
    public interface PopupListener {
        /**
         * @param showContent 整个字符串
         * @param provinceId  ID
         * @param citys       市
         * @param areas       区域
         * @param streets     街道
         */
        void onSure(String showContent, String provinceId, String citys, String areas, String streets);
    }

    /**
     * A name and code pair. Equality and hashing use both, so a new instance built on each click
     * can find and remove an earlier entry in the lists and sets above.
     */
    private static class ResultData {
        String name;
        String code;

        public ResultData(String name, String code) {
            this.name = name;
            this.code = code;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            ResultData that = (ResultData) o;
            return Objects.equals(name, that.name) &&
                    Objects.equals(code, that.code);
        }

        @Override
        public int hashCode() {
            return Objects.hash(name, code);
        }
    }
}
