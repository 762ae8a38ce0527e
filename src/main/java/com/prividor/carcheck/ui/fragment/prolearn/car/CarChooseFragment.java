/*
 * Drives a three-step brand, model and year picker: a left menu of three steps switches which of
 * three right-hand lists is visible, and the last step opens ProgrammingActivity with the chosen
 * year entry. When the network is connected at start, each step asks CarChoosePresenter and the
 * MvpView callbacks refill the adapters. Without a connection, or after resetCarSelection, the
 * same lists are built from the stored full catalogue, where each brand carries a map from model
 * name to year entries. The index fields are shared selection state: currentIndex marks the active
 * step, the last… indices name the chosen brand and model for titles and presenter getters, and
 * each list refill resets the indices below it. A version check can download the catalogue for
 * offline use, and a letter side bar scrolls the visible list to the first row of a letter.
 */
package com.prividor.carcheck.ui.fragment.prolearn.car;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aries.ui.view.radius.RadiusTextView;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.StringUtils;
import com.github.promeg.pinyinhelper.Pinyin;
import com.prividor.carcheck.R;
import com.prividor.carcheck.action.HandlerAction;
import com.prividor.carcheck.action.HandlerActionHelper;
import com.prividor.carcheck.databinding.FragmentCarChooeseBinding;
import com.prividor.carcheck.dialog.CommonMessagePopup;
import com.prividor.carcheck.dialog.MessageDialog;
import com.prividor.carcheck.entity.CarAllEntity;
import com.prividor.carcheck.entity.CarAllTypeEntity;
import com.prividor.carcheck.entity.CarAllYearEntity;
import com.prividor.carcheck.entity.CarBrandInfo;
import com.prividor.carcheck.entity.CarTypeInfo;
import com.prividor.carcheck.entity.car.CommonCarBrandInfo;
import com.prividor.carcheck.entity.car.CommonCarTypeInfo;
import com.prividor.carcheck.event.ChangeMainTabEvent;
import com.prividor.carcheck.hjqbase.BaseDialog;
import com.prividor.carcheck.mvp.program.car.CarChooseCovenant;
import com.prividor.carcheck.mvp.program.car.CarChoosePresenter;
import com.prividor.carcheck.ui.activity.program.ProgrammingActivity;
import com.prividor.carcheck.utils.BundleBuilder;
import com.prividor.carcheck.utils.SerializableSpUtils;
import com.prividor.carcheck.utils.StringUtil;
import com.prividor.carcheck.utils.spell.LettersCarBrandSorting;
import com.prividor.carcheck.utils.spell.LettersCarTypeSorting;
import com.prividor.carcheck.utils.spell.LinearTopSmoothScroller;
import com.prividor.carcheck.widget.spell.SideSortBarView;
import com.lxj.xpopup.XPopup;
import com.belratro.common.adapter.RecyclerCommonAdapter;
import com.belratro.common.adapter.RecyclerViewHolder;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseMvpFragment;
import com.belratro.common.entity.AuthInfo;
import com.belratro.common.entity.UserInfo;
import com.belratro.common.listener.NoDoubleClickListener;
import com.belratro.common.listener.SingleTouchItemTouchListener;
import com.belratro.common.utils.NoDoubleClickUtils;
import com.belratro.common.utils.RUtils;
import com.belratro.common.utils.SerializableSpTools;
import com.belratro.common.utils.SystemConfigUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class CarChooseFragment extends BaseMvpFragment<FragmentCarChooeseBinding, CarChoosePresenter> implements CarChooseCovenant.MvpView, HandlerAction {

    /**
     * Menu with three fixed keys, brand, type and year; a row is highlighted when its position
     * equals currentIndex, so every change to currentIndex is followed by notifyDataSetChanged on
     * this adapter.
     */
    private RecyclerCommonAdapter<String> leftAdapter;

    /**
     * Holds the same sorted rows as carBrandInfoList, so a clicked position, lastBrandCurrentIndex
     * and that list all refer to the same brand.
     */
    private RecyclerCommonAdapter<CommonCarBrandInfo> carBrandAdapter;

    /**
     * Holds the same sorted rows as carTypeInfoList, so a clicked position, lastTypeCurrentIndex
     * and that list all refer to the same model.
     */
    private RecyclerCommonAdapter<CommonCarTypeInfo> carTypeAdapter;

    /**
     * Filled either from a presenter result or from carAllYearEntityMap for the chosen model;
     * yearCurrentIndex points into its data.
     */
    private RecyclerCommonAdapter<CarAllYearEntity> carYearAdapter;

    /**
     * Active menu step: -1 before any list is shown, 0 brand, 1 model, 2 year; changeLeftMenu
     * compares it with the tapped step to tell forward moves from backward ones.
     */
    private int currentIndex = -1;

    /**
     * Clicked brand row, used for highlighting only while lastBrandCurrentIndex is -1; a click
     * sets both, and every brand reload resets both to -1.
     */
    private int brandCurrentIndex = -1;

    /**
     * Clicked model row, used for highlighting only while lastTypeCurrentIndex is -1; a click sets
     * both, and every model reload resets both to -1.
     */
    private int typeCurrentIndex = -1;

    /**
     * Selected year row; a second tap on the same row runs the checks and the launch again without
     * redrawing or retitling.
     */
    private int yearCurrentIndex = -1;

    //设置选中的品牌，用于与品牌左侧的选定文字进行对比，只有两者一致的情况下才会有高亮显示
    private int lastBrandCurrentIndex = -1;

    //设置选中的车型，用于与车型左侧的选定文字进行对比，只有两者一致的情况下才会有高亮显示
    private int lastTypeCurrentIndex = -1;

    /**
     * Sorted brand rows last shown; getCarBrandId indexes it with lastBrandCurrentIndex.
     */
    private List<CommonCarBrandInfo> carBrandInfoList;

    /**
     * Sorted model rows last shown; getCarTypeName and getCarTypeSeriesId index it with
     * lastTypeCurrentIndex.
     */
    private List<CommonCarTypeInfo> carTypeInfoList;

    /**
     * Full catalogue loaded through SerializableSpUtils; only the offline paths read it, and they
     * match brands against it by name.
     */
    private List<CarAllEntity> carAllList;

    //存储车型名称对应的年份数据
    private Map<String, List<CarAllYearEntity>> carAllYearEntityMap;

    /**
     * Set by the update button and cleared after a manual check finds no newer version; it decides
     * whether an up-to-date result shows a dialog.
     */
    private boolean isManualQuery; //是否是人为刷新的

    //是否是选择品牌，目的是菜单跳转时使用，如果是品牌与车型已经选择过，点击年份则进入下一步

    private boolean isCarBrand;

    //网络是否处于连接状态
    private boolean lastNextWorkState;

    /**
     * Server version from the last successful onGetCarVerSuccess; onGetCarAllSuccess stores it as
     * the local offline version, so the version check has to succeed before the download,
     * otherwise the initial 0 is stored.
     */
    private int offlineVer;

    //当选择年份后再选择其他品牌/车型再次查询年份时记录最后得到的车信息
    private CarAllYearEntity carYearInfo;

    //当品牌列表跟车型列表选择index发生改变时，切换跳转年份，品牌与车型都需要选择
    private void changeLeftMenu(int index) {
        //显示无选择的项为可选择
        if (currentIndex < index) {
            //点击第一项，品牌
            if (index == 0) {
                // A forward move to the brand step can only start from currentIndex -1, the state
                // before any list has been shown; it shows the letter bar and the brand list.
                viewBinding.sideView.setVisibility(View.VISIBLE);
                viewBinding.rvBrandList.setVisibility(View.VISIBLE);
                viewBinding.rvCarTypeList.setVisibility(View.GONE);
                viewBinding.rvCarYearList.setVisibility(View.GONE);

                Timber.v("顺序点击 显示品牌");
                currentIndex = index;
                leftAdapter.notifyDataSetChanged();
            }
            //点击第二项，车型
            else if (index == 1) {
                //没有选择品牌时需要先进行品牌选择
                if (isCarBrand) {
                    viewBinding.sideView.setVisibility(View.VISIBLE);
                    viewBinding.rvBrandList.setVisibility(View.GONE);
                    viewBinding.rvCarTypeList.setVisibility(View.VISIBLE);
                    viewBinding.rvCarYearList.setVisibility(View.GONE);

                    Timber.v("顺序点击 显示车型");
                    currentIndex = index;
                    leftAdapter.notifyDataSetChanged();

                } else {
                    // Example: currentIndex 0 and no brand clicked yet (isCarBrand false), so
                    // tapping the model step only shows this toast and currentIndex stays 0.
                    showToast(R.string.car_pp);
                }
            }
            //点击第三项，年份
            else {
                //只选择品牌没有选择车型时点击下一步，需要进行车型选择
                if (isCarBrand) {
                    // The year step needs both a clicked brand and a clicked model; with a brand
                    // but lastTypeCurrentIndex -1, the car_cx toast is shown instead.
                    if (lastTypeCurrentIndex == -1) {
                        showToast(R.string.car_cx);
                    } else {
                        // The year list has no letter headers, so the side bar is hidden together
                        // with the other two lists.
                        viewBinding.sideView.setVisibility(View.GONE);
                        viewBinding.rvBrandList.setVisibility(View.GONE);
                        viewBinding.rvCarTypeList.setVisibility(View.GONE);
                        viewBinding.rvCarYearList.setVisibility(View.VISIBLE);
                        currentIndex = index;
                        leftAdapter.notifyDataSetChanged();

                        Timber.v("顺序点击 显示年份");
                    }

                } else {
                    showToast(R.string.car_pp);
                }
            }
        }
        //让回退的项为可选择状态
        else {
            //点击第一项，品牌
            if (index == 0) {
                // Backward moves need no checks because earlier steps were already passed; the
                // click listener drops taps on the current step, so index here is below
                // currentIndex and can only be 0 or 1.
                viewBinding.sideView.setVisibility(View.VISIBLE);
                viewBinding.rvBrandList.setVisibility(View.VISIBLE);
                viewBinding.rvCarTypeList.setVisibility(View.GONE);
                viewBinding.rvCarYearList.setVisibility(View.GONE);

                Timber.v("倒序点击 显示品牌");
            }
            //点击第二项，车型
            else if (index == 1) {
                viewBinding.sideView.setVisibility(View.VISIBLE);
                viewBinding.rvBrandList.setVisibility(View.GONE);
                viewBinding.rvCarTypeList.setVisibility(View.VISIBLE);
                viewBinding.rvCarYearList.setVisibility(View.GONE);

                Timber.v("倒序点击 显示车型");
            }
            // currentIndex is updated for either backward target so that the menu highlight
            // follows the visible list.
            currentIndex = index;
            leftAdapter.notifyDataSetChanged();

            Timber.v("倒序点击 currentIndex===" + currentIndex);
        }
    }

    /**
     * 将获取到车系名称、字母等复制到新的对象中
     *
     * @param carBrandInfoList 车系对象
     * @return 新的车系对象
     */
    public static List<CommonCarBrandInfo> copyCarAllBrandList(List<CarAllEntity> carBrandInfoList) {
        // Builds a new CommonCarBrandInfo for each entry, copying name, pinyin, letter and pid; an
        // empty input gives an empty list.
        List<CommonCarBrandInfo> carSeriesInfoAllList = new ArrayList<>();
        for (CarAllEntity carAllBrandInfo : carBrandInfoList) {
            CommonCarBrandInfo newBrandCarInfo = new CommonCarBrandInfo();
            newBrandCarInfo.setName(carAllBrandInfo.getName());
            newBrandCarInfo.setPinYin(carAllBrandInfo.getPinYin());
            newBrandCarInfo.setLetter(carAllBrandInfo.getLetter());
            newBrandCarInfo.setPid(carAllBrandInfo.getPid());
            carSeriesInfoAllList.add(newBrandCarInfo);
        }
        return carSeriesInfoAllList;
    }

    /**
     * 将获取到车型名称、字母等复制到新的对象中
     *
     * @param carTypeInfoList 车型对象
     * @return 新的车型对象
     */
    public static List<CommonCarTypeInfo> copyCarAllTypeList(List<CarAllTypeEntity> carTypeInfoList) {
        // Copies name, pinyin and letter but no series id; the offline model entries built in
        // showCarTypeList carry only a name, and parsingCarType then recomputes pinyin and letter.
        List<CommonCarTypeInfo> carSeriesInfoAllList = new ArrayList<>();
        for (CarAllTypeEntity carBrandInfo : carTypeInfoList) {
            CommonCarTypeInfo newBrandCarInfo = new CommonCarTypeInfo();
            newBrandCarInfo.setName(carBrandInfo.getName());
            newBrandCarInfo.setPinYin(carBrandInfo.getPinYin());
            newBrandCarInfo.setLetter(carBrandInfo.getLetter());
            carSeriesInfoAllList.add(newBrandCarInfo);
        }
        return carSeriesInfoAllList;
    }

    /**
     * 将获取到车系名称、字母等复制到新的对象中
     *
     * @param carBrandInfoList 车系对象
     * @return 新的车系对象
     */
    public static List<CommonCarBrandInfo> copyCarBrandList(List<CarBrandInfo> carBrandInfoList) {
        // Online counterpart of copyCarAllBrandList, reading the CarBrandInfo rows of a presenter
        // result and copying the same four fields.
        List<CommonCarBrandInfo> carSeriesInfoAllList = new ArrayList<>();
        for (CarBrandInfo carBrandInfo : carBrandInfoList) {
            CommonCarBrandInfo newBrandCarInfo = new CommonCarBrandInfo();
            newBrandCarInfo.setName(carBrandInfo.getName());
            newBrandCarInfo.setPinYin(carBrandInfo.getPinYin());
            newBrandCarInfo.setLetter(carBrandInfo.getLetter());
            newBrandCarInfo.setPid(carBrandInfo.getPid());
            carSeriesInfoAllList.add(newBrandCarInfo);
        }
        return carSeriesInfoAllList;
    }

    /**
     * 将获取到车型名称、字母等复制到新的对象中
     *
     * @param carTypeInfoList 车型对象
     * @return 新的车型对象
     */
    public static List<CommonCarTypeInfo> copyCarTypeList(List<CarTypeInfo> carTypeInfoList) {
        // Unlike copyCarAllTypeList this keeps the series id, which getCarTypeSeriesId later
        // returns for the selected row.
        List<CommonCarTypeInfo> carSeriesInfoAllList = new ArrayList<>();
        for (CarTypeInfo carBrandInfo : carTypeInfoList) {
            CommonCarTypeInfo newBrandCarInfo = new CommonCarTypeInfo();
            newBrandCarInfo.setName(carBrandInfo.getName());
            newBrandCarInfo.setPinYin(carBrandInfo.getPinYin());
            newBrandCarInfo.setLetter(carBrandInfo.getLetter());
            newBrandCarInfo.setSeriesId(carBrandInfo.getSeriesId());
            carSeriesInfoAllList.add(newBrandCarInfo);
        }
        return carSeriesInfoAllList;
    }

    /**
     * 获取指定位置品牌的首字母
     */
    private int getNmaeForCarBrandPosition(int position) {
        // Returns the first character of the stored letter as an int, for example 'A' gives 65, so
        // it can be compared with the section value of getPositionForCarBrandNmae; the letter must
        // be non-empty.
        String name = carBrandInfoList.get(position).getLetter();
        char firstChar = name.charAt(0);
        return firstChar;
    }

    /**
     * 获取指定位置车型的首字母
     */
    private int getNmaeForCarTypePosition(int position) {
        // Same as getNmaeForCarBrandPosition but for the model rows, which are read from
        // carTypeInfoList.
        String name = carTypeInfoList.get(position).getLetter();
        char firstChar = name.charAt(0);
        return firstChar;
    }

    /**
     * 警告提示
     */
    private void gotoExam() {
        // Non-cancelable dialog opened from the year click when the user type and exam state block
        // programming; its buttons go to a CarChooseConfirmListener built with this fragment.
        new MessageDialog.Builder(mContext)
                .setTitle(getString(R.string.common_hint2))
                .setMessage(getStringSource(R.string.car_exam_success_hint))
                .setConfirm(getString(R.string.car_popup_goto_exam))
                .setCancel(getString(R.string.common_cancel))
                .setCancelable(false)
                .setListener(new CarChooseConfirmListener(this))
                .show();
    }

    /**
     * 警告提示
     */
    private void gotoMyCar() {
        // Shown when a user of type 6 picks a year whose pid differs from the car id stored in
        // UserInfo; the buttons go to a CarChooseGoToMyCarListener built with this fragment.
        new MessageDialog.Builder(mContext)
                .setTitle(getString(R.string.common_hint2))
                .setMessage(getStringSource(R.string.car_owner_hint))
                .setConfirm(getString(R.string.car_popup_goto_bind))
                .setCancel(getString(R.string.common_cancel))
                .setCancelable(false)
                .setListener(new CarChooseGoToMyCarListener(this))
                .show();
    }

    /**
     * 网络错误提示
     */
    private void networkError() {
        // Raised by the three online failure callbacks for result codes 801, 803 and 807; it
        // cannot be dismissed by tapping outside, and its buttons go to CarChooseSecondListener.
        new MessageDialog.Builder(mContext)
                .setTitle(getString(R.string.common_hint2))
                .setMessage(getString(R.string.car_offline_message4))
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                .setCancelable(false)
                .setListener(new CarChooseSecondListener(this))
                .show();
    }

    /**
     * 生成拼音及首字母,#代表所有不是字母的对象
     */
    private List<CommonCarBrandInfo> parsingCarBrand(List<CommonCarBrandInfo> carBrandInfoList) {

        // Rebuilds each brand from its name and pid only: pinyin is derived from the name with
        // words separated by spaces, and the letter is the upper-cased first character of that
        // pinyin; incoming pinyin and letter values are ignored.
        List<CommonCarBrandInfo> resultList = new ArrayList<>();
        for (int i = 0; i < carBrandInfoList.size(); i++) {
            String strPinYin = Pinyin.toPinyin(carBrandInfoList.get(i).getName(), " ");
            Timber.v(strPinYin);
            String strLetter = strPinYin.substring(0, 1).toUpperCase();
            CommonCarBrandInfo carBrandInfo = new CommonCarBrandInfo();
            carBrandInfo.setName(carBrandInfoList.get(i).getName());
            carBrandInfo.setPid(carBrandInfoList.get(i).getPid());
            carBrandInfo.setPinYin(strPinYin);
            // Only a single A-Z character is kept as a letter; a name whose pinyin begins with a
            // digit, for example, is grouped under '#'.
            if (strLetter.matches("[A-Z]")) {
                carBrandInfo.setLetter(strLetter);
            } else {
                carBrandInfo.setLetter("#");
            }
            resultList.add(carBrandInfo);
        }
        return resultList;
    }


    /**
     * 生成拼音及首字母,#代表所有不是字母的对象
     */
    private List<CommonCarTypeInfo> parsingCarType(List<CommonCarTypeInfo> carTypeInfoList) {

        List<CommonCarTypeInfo> resultList = new ArrayList<>();
        for (int i = 0; i < carTypeInfoList.size(); i++) {
            // Same rule as parsingCarBrand, but the series id is kept instead of a pid.
            String strPinYin = Pinyin.toPinyin(carTypeInfoList.get(i).getName(), " ");
            Timber.v(strPinYin);
            //提取出拼音全拼的首字母,并转成大写,用于显示中间的A-Z的栏目
            String strLetter = strPinYin.substring(0, 1).toUpperCase();
            CommonCarTypeInfo carTypeInfo = new CommonCarTypeInfo();
            carTypeInfo.setName(carTypeInfoList.get(i).getName());
            carTypeInfo.setPinYin(strPinYin);
            carTypeInfo.setSeriesId(carTypeInfoList.get(i).getSeriesId());
            if (strLetter.matches("[A-Z]")) {
                carTypeInfo.setLetter(strLetter);
            } else {
                carTypeInfo.setLetter("#");
            }
            resultList.add(carTypeInfo);
        }
        return resultList;
    }

    /**
     * 在当前显示的品牌或车型列表中搜索
     */
    @SuppressLint("WrongConstant")
    private void serchCar(String keyWord) {
        // The visible list decides what is searched; while the year list is visible, neither
        // branch runs and the keyword is ignored.
        if (viewBinding.rvBrandList.getVisibility() == View.VISIBLE) {
            // Online, the presenter runs the query with the keyword and the result arrives in
            // onGetCarBrandSuccess; offline, the stored catalogue is filtered on the spot.
            if (lastNextWorkState) {
                mvpPresenter.getCarBrand(keyWord);
            } else {
                showCatBrandList(true, keyWord);
            }
        } else if (viewBinding.rvCarTypeList.getVisibility() == View.VISIBLE) {

            if (lastNextWorkState) {
                // Offline model search filters the keys of carAllYearEntityMap, which is only set
                // after a brand has been clicked offline; pos is not read on this path.
                mvpPresenter.getCarType(keyWord);
            } else {
                showCarTypeList(true, 0, keyWord);
            }
        }

    }

    /**
     * Offline source of the model list: with isSearch false it loads the clicked brand's models,
     * and with isSearch true it filters the models of the brand loaded last. The loading indicator
     * opened here is hidden at the end of the same call.
     */
    private void showCarTypeList(boolean isSearch, int pos, String keyWord) {
        showLoading(getStringSource(R.string.http_being_jz));
        if (!isSearch) {
            LogUtils.e("点击的列表下标" + pos);
            // Brand rows are matched back to carAllList by name because sorting changed their
            // order; if no name matches, brandPos stays 0 and the first brand's models are used.
            int brandPos = 0;
            for (int i = 0; i < carAllList.size(); i++) {
                if (carAllList.get(i).getName().equals(carBrandAdapter.getData().get(pos).getName())) {
                    brandPos = i;
                    break;
                }
            }

            //获取点击的品牌对应的具体车系信息
            carAllYearEntityMap = carAllList.get(brandPos).getCarList();
            // The map is kept in carAllYearEntityMap so that later searches and showCarYearList
            // read the same brand; its keys are model names, wrapped here in bare entities that
            // parsing then gives pinyin and letters.
            List<CarAllTypeEntity> typeSourEntityList = new ArrayList<>(); //集合内容为车型名称
            //遍历Map的对象
            for (String key : carAllYearEntityMap.keySet()) {
                CarAllTypeEntity carAllTypeEntity = new CarAllTypeEntity();
                carAllTypeEntity.setName(key);
                typeSourEntityList.add(carAllTypeEntity);
            }
            carTypeInfoList = parsingCarType(copyCarAllTypeList(typeSourEntityList));
        } else {
            //记录开始时间
            long tempTime = System.currentTimeMillis();
            List<CarAllTypeEntity> typeEntityList = new ArrayList<>(); //集合内容为车型名称
            // A blank or whitespace-only keyword lists every model of the current brand; otherwise
            // only keys accepted by StringUtil.containsIgnoreCase are kept.
            if (StringUtils.isTrimEmpty(keyWord)) {
                //遍历Map的对象
                for (String key : carAllYearEntityMap.keySet()) {
                    CarAllTypeEntity carAllTypeEntity = new CarAllTypeEntity();
                    carAllTypeEntity.setName(key);
                    typeEntityList.add(carAllTypeEntity);
                }
                Timber.v("搜索内容为空 直接显示全部车型");
            } else {
                for (String key : carAllYearEntityMap.keySet()) {
                    if (StringUtil.containsIgnoreCase(key, keyWord)) {
                        CarAllTypeEntity carAllTypeEntity = new CarAllTypeEntity();
                        carAllTypeEntity.setName(key);
                        typeEntityList.add(carAllTypeEntity);
                        Timber.v("搜索的车型  %s", carAllTypeEntity.getName());
                    }
                }
            }
            Timber.e("搜索车型耗时：%s", System.currentTimeMillis() - tempTime);
            carTypeInfoList = parsingCarType(copyCarAllTypeList(typeEntityList));

        }
        // A new model list invalidates any model selection, so both indices go back to -1 before
        // the rows are sorted and shown.
        typeCurrentIndex = -1;
        lastTypeCurrentIndex = -1;
        Collections.sort(carTypeInfoList, new LettersCarTypeSorting());

        carTypeAdapter.getData().clear();
        carTypeAdapter.getData().addAll(carTypeInfoList);
        carTypeAdapter.notifyDataSetChanged();
        // currentIndex is forced to 1 so that the menu highlight matches the model list shown
        // below.
        currentIndex = 1;
        leftAdapter.notifyDataSetChanged();
        viewBinding.sideView.setVisibility(View.VISIBLE);
        viewBinding.rvBrandList.setVisibility(View.GONE);
        viewBinding.rvCarTypeList.setVisibility(View.VISIBLE);
        viewBinding.rvCarYearList.setVisibility(View.GONE);
        hide();
    }

    /**
     * 显示车型年份列表
     */
    private void showCarYearList(String carTypeStr) {

        //获取点击的车型对应的年份信息
        List<CarAllYearEntity> carInfoList = carAllYearEntityMap.get(carTypeStr);
        // Year entries come straight from the map for the given model name, which must be a key of
        // carAllYearEntityMap; the year selection is cleared before the rows are replaced.
        yearCurrentIndex = -1;
        carYearAdapter.getData().clear();
        carYearAdapter.getData().addAll(carInfoList);
        carYearAdapter.notifyDataSetChanged();
        // Switches to step 2 and hides the letter side bar along with the other two lists.
        currentIndex = 2;
        leftAdapter.notifyDataSetChanged();
        viewBinding.sideView.setVisibility(View.GONE);
        viewBinding.rvBrandList.setVisibility(View.GONE);
        viewBinding.rvCarTypeList.setVisibility(View.GONE);
        viewBinding.rvCarYearList.setVisibility(View.VISIBLE);
    }


    /**
     * 品牌列表显示
     */
    private void showCatBrandList(boolean isSearch, String keyWord) {
        // Only the search path shows the loading indicator; the hide call at the end runs on both
        // paths.
        if (isSearch) {
            showLoading(getStringSource(R.string.http_being_jz));
            //记录开始时间
            long tempTime = System.currentTimeMillis();
            List<CarAllEntity> carInfoTempList = new ArrayList<>();
            if (StringUtils.isTrimEmpty(keyWord)) {
                // A blank keyword reuses carAllList itself; the copy and parse steps build new
                // objects, so carAllList is not changed.
                carInfoTempList = carAllList;
                Timber.v("搜索内容为空 直接显示全部品牌");
            } else {
                //循环遍历原对象完成模糊匹配搜索
                for (int i = 0; i < carAllList.size(); i++) {
                    //模糊查询
                    if (StringUtil.containsIgnoreCase(carAllList.get(i).getName(), keyWord)) {
                        // Matches are shallow copies that carry pid, name and the same model map;
                        // only name and pid feed the brand rows.
                        CarAllEntity carAllEntity = new CarAllEntity();
                        carAllEntity.setPid(carAllList.get(i).getPid());
                        carAllEntity.setName(carAllList.get(i).getName());
                        carAllEntity.setCarList(carAllList.get(i).getCarList());
                        carInfoTempList.add(carAllEntity);

                        Timber.v("搜索的品牌  %s", carAllEntity.getName());
                    }
                }
            }
            Timber.e("搜索品牌耗时：%s", System.currentTimeMillis() - tempTime);
            carBrandInfoList = parsingCarBrand(copyCarAllBrandList(carInfoTempList));
        } else {
            carBrandInfoList = parsingCarBrand(copyCarAllBrandList(carAllList));
        }
        // Reloading brands drops the brand, model and year row selections, and isCarBrand is set
        // to false below, so the model and year steps refuse forward taps until a brand is clicked
        // again.
        brandCurrentIndex = -1;
        lastBrandCurrentIndex = -1;
        typeCurrentIndex = -1;
        yearCurrentIndex = -1;
        Collections.sort(carBrandInfoList, new LettersCarBrandSorting());

        carBrandAdapter.getData().clear();
        carBrandAdapter.getData().addAll(carBrandInfoList);
        carBrandAdapter.notifyDataSetChanged();
        currentIndex = 0;
        leftAdapter.notifyDataSetChanged();
        viewBinding.sideView.setVisibility(View.VISIBLE);
        viewBinding.rvBrandList.setVisibility(View.VISIBLE);
        viewBinding.rvCarTypeList.setVisibility(View.GONE);
        viewBinding.rvCarYearList.setVisibility(View.GONE);

        isCarBrand = false;
        hide();
    }

    /**
     * 间接设置提示
     */
    private void showIndirectTypeDialog(String msg) {
        // The popup can only be closed from its own content, because back presses and outside taps
        // are disabled; isDestroyOnDismiss releases it once it closes.
        new XPopup.Builder(mContext)
                .dismissOnBackPressed(Boolean.FALSE)
                .dismissOnTouchOutside(Boolean.FALSE)
                .isDestroyOnDismiss(true)
                .asCustom(new CommonMessagePopup(
                        mContext,
                        getString(R.string.car_choose_indirect_title),
                        msg)).show();
    }

    /**
     * 取消返回主页
     *
     * @param dialog dialog
     */

    public void returnToMainTab(BaseDialog dialog) {
        // Leaves this screen through the host activity's back handling, then posts
        // ChangeMainTabEvent(1) on the default EventBus for whichever subscriber switches the main
        // tab.
        mContext.onBackPressed();
        EventBus.getDefault().post(new ChangeMainTabEvent(1));
    }

    /**
     * 切换为离线数据显示品牌列表
     *
     * @param dialog dialog
     */

    public void resetCarSelection(BaseDialog dialog) {
        // Switches to offline mode for the rest of this fragment's life, since lastNextWorkState
        // false routes searches and clicks to local data. The selection and title are reset first;
        // then the brand list is rebuilt from storage, or a notice is shown when no offline data
        // exists.
        lastNextWorkState = false;
        lastBrandCurrentIndex = -1;
        lastTypeCurrentIndex = -1;
        viewBinding.rtvSelectCar.setText(getStringSource(R.string.car_choose_title));
        if (!SystemConfigUtil.isExistOfflineData()) {
            new MessageDialog.Builder(mContext)
                    .setTitle(getString(R.string.common_hint2))
                    .setMessage(getString(R.string.car_offline_message3))
                    .setConfirm(getString(R.string.common_confirm))
                    .setCancel(null)
                    .show();
        } else {
            carAllList = SerializableSpUtils.getCarAllList();
            showCatBrandList(false, "");
        }
    }

    /**
     * 请求全部车系信息对象
     */

    public void requestCarAll(BaseDialog dialog) {
        // Starts the full catalogue download; the result is saved in onGetCarAllSuccess.
        mvpPresenter.getCarAll();
    }

    @Override
    public String getCarBrandId() {
        // Gives the presenter the selected brand's pid; this is valid only after a brand click,
        // because get throws for index -1. The brand click sets the index before it requests
        // models, so the order holds there.
        return carBrandInfoList.get(lastBrandCurrentIndex).getPid();
    }

    @Override
    public String getCarTypeName() {
        // Same rule for the model: the model click sets lastTypeCurrentIndex before the year list
        // is requested.
        return carTypeInfoList.get(lastTypeCurrentIndex).getName();
    }

    @Override
    public String getCarTypeSeriesId() {
        // Returns the series id that copyCarTypeList and parsingCarType kept for the selected
        // model row.
        return carTypeInfoList.get(lastTypeCurrentIndex).getSeriesId();
    }

    /**
     * 返回汽车品牌首字母的第一次出现的位置
     */
    public int getPositionForCarBrandNmae(int section) {

        // Linear scan for the first row whose upper-cased letter starts with section; for example,
        // letters '#', 'A', 'A', 'B' with section 'A' (65) give 1, and -1 means no row has that
        // letter.
        for (int i = 0; i < carBrandAdapter.getData().size(); i++) {
            String sortStr = carBrandAdapter.getData().get(i).getLetter();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        return -1;
    }

    /**
     * 返回汽车车型首字母的第一次出现的位置
     */
    public int getPositionForCarTypeNmae(int section) {

        // Same scan over the model adapter's rows.
        for (int i = 0; i < carTypeAdapter.getData().size(); i++) {
            String sortStr = carTypeAdapter.getData().get(i).getLetter();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        return -1;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initView(Bundle savedInstanceState) {

        //获取网络状态进行车系车型的在线或离线的判读
        lastNextWorkState = NetworkUtils.isConnected();
        // The connection state is sampled only here, so later connection changes are not seen;
        // only resetCarSelection later switches the mode to offline.
        if (lastNextWorkState) {
            Timber.e("INIT：网络已连接");
        } else {
            Timber.e("INIT：网络未连接");
        }

        viewBinding.rvLeftRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        // Each menu label comes from the string resource named car_choose_ plus the key, for
        // example car_choose_brand for position 0.
        viewBinding.rvLeftRecycler.setAdapter(leftAdapter = new RecyclerCommonAdapter<String>(mContext, R.layout.item_car_chooese_menu, new ArrayList<>(Arrays.asList("brand", "type", "year"))) {
            @Override
            protected void convert(RecyclerViewHolder holder, String object, int position) {
                RadiusTextView tvItemName = holder.getView(R.id.tvItemName);
                tvItemName.setText(RUtils.getStringSourceValueBySourceName(mContext, String.format("car_choose_%s", object)));
                // Highlight colours depend only on currentIndex, which is why every step change
                // calls notifyDataSetChanged on this adapter.
                tvItemName.getDelegate().setTextColor(ContextCompat.getColor(mContext, position == currentIndex ? R.color.colorAppNormal : R.color.colorBlack));
                tvItemName.getDelegate().setBackgroundColor(ContextCompat.getColor(mContext, position == currentIndex ? R.color.colorE4EBDD : R.color.colorTransparent));
                tvItemName.getDelegate().init();
            }
        });

        //  点击左侧菜单进行联动功能
        leftAdapter.setOnItemClickListener((itemView, holder, position) -> {
            if (!NoDoubleClickUtils.isDoubleClick()) {
                //点击的跟下标相同的不处理，进行判读是因为防止连点
                if (currentIndex != position) {
                    changeLeftMenu(position);
                }
            }
        });


        viewBinding.rvBrandList.setLayoutManager(new LinearLayoutManager(mContext));
        viewBinding.rvBrandList.setAdapter(carBrandAdapter = new RecyclerCommonAdapter<CommonCarBrandInfo>(mContext, R.layout.item_choose_car_sort, new ArrayList<>()) {
            @Override
            protected void convert(RecyclerViewHolder holder, CommonCarBrandInfo object, int position) {

                //层叠的标签
                int flodPosition = getNmaeForCarBrandPosition(position);
                // A letter header shows only on the first row that has its letter; for example,
                // rows with letters A, A, B show headers at positions 0 and 2.
                int selectionForSection = getPositionForCarBrandNmae(flodPosition);
                if (selectionForSection == position) {
                    //每个字母的第一个位置显示对应的层叠字母内容
                    holder.setVisible(R.id.tvItemLetters, true);
                    holder.setText(R.id.tvItemLetters, object.getLetter());
                } else {
                    //将其他位置的字母进行隐藏
                    holder.setVisible(R.id.tvItemLetters, false);
                }

                //选中变色
                RadiusTextView tvItemName = holder.getView(R.id.rtvItemName);
                // lastBrandCurrentIndex is used when it is set; a click gives both indices the
                // same value and a reload sets both to -1, so either branch gives the same colour
                // in those states.
                if (lastBrandCurrentIndex != -1) {
                    tvItemName.getDelegate().setTextColor(ContextCompat.getColor(mContext, position != lastBrandCurrentIndex ? R.color.color666666 : R.color.colorAppNormal));
                } else {
                    tvItemName.getDelegate().setTextColor(ContextCompat.getColor(mContext, position != brandCurrentIndex ? R.color.color666666 : R.color.colorAppNormal));
                }

                tvItemName.getDelegate().init();
                tvItemName.setText(object.getName());
            }
        });

        carBrandAdapter.setOnItemClickListener((itemView, holder, position) -> {
            // A brand click marks the row, clears the model selection, sets the title and then
            // requests models; isCarBrand becomes true only after the request or the local build.
            brandCurrentIndex = position;
            carBrandAdapter.notifyDataSetChanged();

            //设置选中的位置用于变色
            lastBrandCurrentIndex = position;
            lastTypeCurrentIndex = -1;

            //设置标题
            viewBinding.rtvSelectCar.setText(carBrandAdapter.getData().get(lastBrandCurrentIndex).getName());

            // Online, the presenter fetches models with an empty keyword; offline, showCarTypeList
            // builds them from the clicked brand's map.
            if (lastNextWorkState) {
                mvpPresenter.getCarType("");
            } else {
                showCarTypeList(false, lastBrandCurrentIndex, "");
            }

            isCarBrand = true;
            // Clearing carYearInfo stops the next-step arrow from reopening a car of the previous
            // brand.
            carYearInfo = null;
        });

        viewBinding.rvCarTypeList.setLayoutManager(new LinearLayoutManager(mContext));
        viewBinding.rvCarTypeList.setAdapter(carTypeAdapter = new RecyclerCommonAdapter<CommonCarTypeInfo>(mContext, R.layout.item_choose_car_sort, new ArrayList<>()) {
            @Override
            protected void convert(RecyclerViewHolder holder, CommonCarTypeInfo object, int position) {
                //层叠的标签
                int flodPosition = getNmaeForCarTypePosition(position);
                int selectionForSection = getPositionForCarTypeNmae(flodPosition);
                if (selectionForSection == position) {
                    //每个字母的第一个位置显示对应的层叠字母内容
                    holder.setVisible(R.id.tvItemLetters, true);
                    holder.setText(R.id.tvItemLetters, object.getLetter());
                } else {
                    //将其他位置的字母进行隐藏
                    holder.setVisible(R.id.tvItemLetters, false);
                }

                //选中变色
                RadiusTextView tvItemName = holder.getView(R.id.rtvItemName);
                // Same highlight rule as the brand rows, using the model indices.
                if (lastTypeCurrentIndex != -1) {
                    tvItemName.getDelegate().setTextColor(ContextCompat.getColor(mContext, position != lastTypeCurrentIndex ? R.color.color666666 : R.color.colorAppNormal));
                } else {
                    tvItemName.getDelegate().setTextColor(ContextCompat.getColor(mContext, position != typeCurrentIndex ? R.color.color666666 : R.color.colorAppNormal));
                }
                tvItemName.getDelegate().init();
                tvItemName.setText(object.getName());
            }
        });

        // A model click needs a selected brand, because the title below reads the brand row at
        // lastBrandCurrentIndex.
        carTypeAdapter.setOnItemClickListener((itemView, holder, position) -> {
            typeCurrentIndex = position;
            carTypeAdapter.notifyDataSetChanged();

            //设置选中的位置用于变色
            lastTypeCurrentIndex = position;
            //设置标题
            viewBinding.rtvSelectCar.setText(String.format("%s / %s", carBrandAdapter.getData().get(lastBrandCurrentIndex).getName(), carTypeAdapter.getData().get(lastTypeCurrentIndex).getName()));

            // Online, the years come from getCarYear through onGetCarYearSuccess; offline, they
            // are read from carAllYearEntityMap by the model name.
            if (lastNextWorkState) {
                mvpPresenter.getCarYear();
            } else {
                showCarYearList(carTypeAdapter.getData().get(lastTypeCurrentIndex).getName());
            }

            // A new model also voids the remembered year, so the arrow stays inactive until a year
            // is chosen again.
            carYearInfo = null;
        });

        viewBinding.rvCarYearList.setLayoutManager(new LinearLayoutManager(mContext));
        viewBinding.rvCarYearList.setAdapter(carYearAdapter = new RecyclerCommonAdapter<CarAllYearEntity>(mContext, R.layout.item_choose_car, new ArrayList<>()) {
            @Override
            protected void convert(RecyclerViewHolder holder, CarAllYearEntity object, int position) {

                //选中变色
                RadiusTextView tvItemName = holder.getView(R.id.tvItemName);
                // Year rows have no letter headers; only the selected row is coloured, and its
                // text joins factory date, end year and the additional text without separators.
                tvItemName.getDelegate().setTextColor(ContextCompat.getColor(mContext, position != yearCurrentIndex ? R.color.color666666 : R.color.colorAppNormal));
                tvItemName.getDelegate().init();
                //显示时间 生产时间+停产时间+型号说明
                tvItemName.setText(String.format("%s%s%s", object.getFactoryDate(), object.getYearTo(), object.getAdditional()));
            }
        });

        carYearAdapter.setOnItemClickListener((itemView, holder, position) -> {
            // Both branches below apply the same checks in order: a user of type 6 may only pick
            // the year whose pid equals the bound car id; types 2 to 5 with exam state 2 get the
            // exam dialog; a year with sensor 2 shows its method text instead; any other year
            // opens ProgrammingActivity with the entry under the key carData.
            UserInfo userInfo = SerializableSpTools.getUserInfo();
            AuthInfo serializable = SerializableSpTools.getAuthInfo();
            //再次点击已选中的年份
            if (yearCurrentIndex == position) {
                //车主车型进行限制，防止选择车主绑定车型之外的车型
                if (userInfo.getUsertypeSel() == 6 && !StringUtils.equals(userInfo.getCarId(), carYearAdapter.getData().get(yearCurrentIndex).getPid())) {

                    gotoMyCar();
                    Timber.v("车主绑定ID：" + userInfo.getCarId() + "  选择的车辆ID：" + carYearAdapter.getData().get(yearCurrentIndex).getPid());

                } else {
                    //设置获取认证状态，根据用户类型区分用户认证状态
                    if (userInfo.getUsertypeSel() > 1 && userInfo.getUsertypeSel() < 6 && serializable.getExam() == 2) {
                        gotoExam();
                    } else {
                        if (carYearAdapter.getData().get(yearCurrentIndex).getSensor() == 2) {
                            // The method text follows the app language: a language string
                            // containing zh selects getMethods, and any other selects
                            // getMethodsEn.
                            showIndirectTypeDialog(SystemConfigUtil.getLanguage().contains("zh") ? carYearAdapter.getData().get(yearCurrentIndex).getMethods() : carYearAdapter.getData().get(yearCurrentIndex).getMethodsEn());
                        } else {
                            //跳转到单独的编程界面
                            startActivity(ProgrammingActivity.class, new BundleBuilder().putSerializable("carData", carYearAdapter.getData().get(yearCurrentIndex)).create());
                        }
                    }
                }

            } else {
                //设置选中的位置用于变色
                yearCurrentIndex = position;
                // A new row is highlighted and the title extended to brand / model / year before
                // the checks run, so the title changes even when a check blocks the launch.
                carYearAdapter.notifyDataSetChanged();
                //设置标题
                viewBinding.rtvSelectCar.setText(String.format("%s / %s / %s%s%s", carBrandAdapter.getData().get(lastBrandCurrentIndex).getName(), carTypeAdapter.getData().get(lastTypeCurrentIndex).getName(), carYearAdapter.getData().get(yearCurrentIndex).getFactoryDate(), carYearAdapter.getData().get(yearCurrentIndex).getYearTo(), carYearAdapter.getData().get(yearCurrentIndex).getAdditional()));


                //车主车型进行限制，防止选择车主绑定车型之外的车型
                if (userInfo.getUsertypeSel() == 6 && !StringUtils.equals(userInfo.getCarId(), carYearAdapter.getData().get(yearCurrentIndex).getPid())) {
                    gotoMyCar();
                    Timber.v("车主绑定ID：" + userInfo.getCarId() + "  选择的车辆ID：" + carYearAdapter.getData().get(yearCurrentIndex).getPid());

                } else {
                    //设置获取认证状态，根据用户类型区分用户认证状态
                    if (userInfo.getUsertypeSel() > 1 && userInfo.getUsertypeSel() < 6 && serializable.getExam() == 2) {
                        gotoExam();
                    } else {

                        if (carYearAdapter.getData().get(yearCurrentIndex).getSensor() == 2) {
                            showIndirectTypeDialog(SystemConfigUtil.getLanguage().contains("zh") ? carYearAdapter.getData().get(yearCurrentIndex).getMethods() : carYearAdapter.getData().get(yearCurrentIndex).getMethodsEn());
                        } else {
                            //记录下车辆信息，回退到年份列表后再次进入可以使用之前的车信息进入下一步
                            carYearInfo = carYearAdapter.getData().get(yearCurrentIndex);
                            //跳转到单独的编程界面
                            startActivity(ProgrammingActivity.class, new BundleBuilder().putSerializable("carData", carYearAdapter.getData().get(yearCurrentIndex)).create());
                        }
                    }
                }
            }
        });


        viewBinding.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // For the IME search action, non-blank text is searched as typed, while blank or
            // whitespace-only text becomes an empty keyword, which the offline paths treat as
            // showing every row; returning true consumes the action.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                //如果关键字为空则类似于取消查询
                if (!StringUtils.isTrimEmpty(viewBinding.etSearch.getText().toString())) {
                    serchCar(viewBinding.etSearch.getText().toString());
                } else {
                    serchCar("");
                }
                return true;
            }
            return false;
        });

        //实时监听搜索关键字
        viewBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                //输入前的监听
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //输入中的监听
                if (s.length() > 0) {
                    // The clear icon is visible exactly while the field holds text.
                    viewBinding.ivClear.setVisibility(View.VISIBLE);
                } else {
                    viewBinding.ivClear.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                //输入后的监听
            }
        });

        //设置清除按钮实现功能
        viewBinding.ivClear.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Emptying the field and rerunning the search with an empty keyword returns the
                // visible list to its unfiltered state.
                viewBinding.etSearch.setText("");
                serchCar("");
            }
        });

        //设置下一步进入编程界面
        viewBinding.ivNextPro.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                //重新选择了品牌或车型后车辆信息为空，无法进行跳转，新选择年份后得到的车辆信息会记录下来，可以再次进入编程界面
                if (carYearInfo == null) {
                    Log.w("ProgrammingActivity===", "ivNextPro: 已经重新选择了品牌，不进行跳转");
                } else {
                    // carYearInfo is set only when a newly tapped year passes every check, so the
                    // arrow reopens that exact entry.
                    startActivity(ProgrammingActivity.class, new BundleBuilder().putSerializable("carData", carYearInfo).create());
                }
            }
        });

        viewBinding.sideView.setTextView(viewBinding.tvDialog);

        //设置右侧触摸监听
        viewBinding.sideView.setOnTouchingLetterChangedListener(new SideSortBarView.OnTouchingLetterChangedListener() {
            @Override
            @SuppressLint("WrongConstant")
            public void onTouchingLetterChanged(String s) {
                Log.d("aaa", "onLettersListener: " + s + "   s.charAt(0)==" + s.charAt(0));
                //该字母首次出现的位置
                int position;
                // The first character of the touched letter is matched against the visible list; a
                // letter with no rows leaves the list where it is.
                RecyclerView.SmoothScroller smoothScroller = new LinearTopSmoothScroller(mContext, true);
                if (viewBinding.rvBrandList.getVisibility() == View.VISIBLE) {
                    position = getPositionForCarBrandNmae(s.charAt(0));
                    if (position == -1) {
                        return;
                    }
                    smoothScroller.setTargetPosition(position);
                    Objects.requireNonNull(viewBinding.rvBrandList.getLayoutManager()).startSmoothScroll(smoothScroller);
                } else if (viewBinding.rvCarTypeList.getVisibility() == View.VISIBLE) {
                    position = getPositionForCarTypeNmae(s.charAt(0));
                    if (position == -1) {
                        return;
                    }
                    smoothScroller.setTargetPosition(position);
                    Objects.requireNonNull(viewBinding.rvCarTypeList.getLayoutManager()).startSmoothScroll(smoothScroller);
                }
            }
        });

        viewBinding.ivUpdate.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                isManualQuery = true; //标记为手动点击查询
                mvpPresenter.getCarVer();
            }
        });


        //车系车型的在线查询直接通过品牌及车型的关键字进行,非联网状态先进行离线数据是否已存在的判断
        if (lastNextWorkState) {
            // The initial load matches resetCarSelection: online asks for all brands with an empty
            // keyword, and offline shows the stored brands or a notice that no data exists.
            mvpPresenter.getCarBrand("");
        } else {
            if (!SystemConfigUtil.isExistOfflineData()) {
                new MessageDialog.Builder(mContext)
                        .setTitle(getString(R.string.common_hint2))
                        .setMessage(getString(R.string.car_offline_message3))
                        .setConfirm(getString(R.string.common_confirm))
                        .setCancel(null)
                        .show();
            } else {
                carAllList = SerializableSpUtils.getCarAllList();
                showCatBrandList(false, "");
            }
        }

        //设置双重的触摸事件监听，左侧已经进行单次监听了，右侧再进行单次，防止出现连点的情况
        viewBinding.rvBrandList.addOnItemTouchListener(new SingleTouchItemTouchListener());
        viewBinding.rvCarTypeList.addOnItemTouchListener(new SingleTouchItemTouchListener());
    }

    @Override
    protected CarChoosePresenter createPresenter() {
        // The presenter receives this fragment as its MvpView, both for the result callbacks and
        // for the selection getters.
        return new CarChoosePresenter(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onGetCarAllSuccess(BaseModel<List<CarAllEntity>> data) {
        // Saves the downloaded catalogue, stores offlineVer as the local version so that later
        // checks compare against it, and restores the normal update icon; the offline-data flag is
        // only ever set here, never cleared.
        showToast(data.getResultInfo());
        viewBinding.ivUpdate.setImageResource(R.mipmap.ic_car_update);

        SystemConfigUtil.setCarOfflineVer(offlineVer);
        SerializableSpUtils.putCarAllList(data.getData());

        if (!SystemConfigUtil.isExistOfflineData()) {
            SystemConfigUtil.setExistOfflineData(true);
        }
    }

    @Override
    public void onGetCarAllFailure(BaseModel<Object> errors) {
        showToast(errors.getResultInfo());
    }

    @Override
    public void onGetCarBrandSuccess(BaseModel<List<CarBrandInfo>> data) {
        // The online brand load resets every row selection, like showCatBrandList; it also clears
        // isCarBrand and restores the default title.
        brandCurrentIndex = -1;
        lastBrandCurrentIndex = -1;
        typeCurrentIndex = -1;
        yearCurrentIndex = -1;
        // Server rows are copied, then parsed so that letters come from the pinyin of the name
        // rather than from the server values, then sorted.
        carBrandInfoList = copyCarBrandList(data.getData());
        //对类型进行处理
        carBrandInfoList = parsingCarBrand(carBrandInfoList);
        Collections.sort(carBrandInfoList, new LettersCarBrandSorting());

        carBrandAdapter.getData().clear();
        carBrandAdapter.getData().addAll(carBrandInfoList);
        carBrandAdapter.notifyDataSetChanged();

        currentIndex = 0;
        leftAdapter.notifyDataSetChanged();
        viewBinding.sideView.setVisibility(View.VISIBLE);
        viewBinding.rvBrandList.setVisibility(View.VISIBLE);
        viewBinding.rvCarTypeList.setVisibility(View.GONE);
        viewBinding.rvCarYearList.setVisibility(View.GONE);

        isCarBrand = false;
        viewBinding.rtvSelectCar.setText(getStringSource(R.string.car_choose_title));
    }

    @Override
    public void onGetCarBrandFailure(BaseModel<Object> errors) {
        showToast(errors.getResultInfo());
        // Only result codes 801, 803 and 807 add the network dialog; any other failure just shows
        // the toast.
        if (errors.getResultCode() == 801 || errors.getResultCode() == 803 || errors.getResultCode() == 807) {
            networkError();
        }
    }

    @Override
    public void onGetCarTypeSuccess(BaseModel<List<CarTypeInfo>> data) {
        // The online model load clears only the model selection; the brand selection stays, so
        // getCarBrandId keeps returning the chosen brand.
        typeCurrentIndex = -1;
        lastTypeCurrentIndex = -1;
        carTypeInfoList = copyCarTypeList(data.getData());
        //对类型进行处理
        carTypeInfoList = parsingCarType(carTypeInfoList);

        Collections.sort(carTypeInfoList, new LettersCarTypeSorting());

        carTypeAdapter.getData().clear();
        carTypeAdapter.getData().addAll(carTypeInfoList);
        carTypeAdapter.notifyDataSetChanged();

        currentIndex = 1;
        leftAdapter.notifyDataSetChanged();
        viewBinding.sideView.setVisibility(View.VISIBLE);
        viewBinding.rvBrandList.setVisibility(View.GONE);
        viewBinding.rvCarTypeList.setVisibility(View.VISIBLE);
        viewBinding.rvCarYearList.setVisibility(View.GONE);
    }

    @Override
    public void onGetCarTypeFailure(BaseModel<Object> errors) {
        showToast(errors.getResultInfo());
        // Same result code check as onGetCarBrandFailure.
        if (errors.getResultCode() == 801 || errors.getResultCode() == 803 || errors.getResultCode() == 807) {
            networkError();
        }
    }

    @Override
    public void onGetCarYearSuccess(BaseModel<List<CarAllYearEntity>> data) {
        // Year rows replace the adapter data in the order received, without sorting; step 2 is
        // then shown.
        yearCurrentIndex = -1;
        carYearAdapter.getData().clear();
        carYearAdapter.getData().addAll(data.getData());
        carYearAdapter.notifyDataSetChanged();

        currentIndex = 2;
        leftAdapter.notifyDataSetChanged();
        viewBinding.sideView.setVisibility(View.GONE);
        viewBinding.rvBrandList.setVisibility(View.GONE);
        viewBinding.rvCarTypeList.setVisibility(View.GONE);
        viewBinding.rvCarYearList.setVisibility(View.VISIBLE);
    }

    @Override
    public void onGerCarYearFailure(BaseModel<Object> errors) {
        showToast(errors.getResultInfo());
        // Same result code check as onGetCarBrandFailure.
        if (errors.getResultCode() == 801 || errors.getResultCode() == 803 || errors.getResultCode() == 807) {
            networkError();
        }
    }

    @Override
    public void onGetCarVerSuccess(BaseModel<Object> data) {
        // The version arrives as text in resultInfo; non-numeric text makes parseInt throw
        // NumberFormatException.
        offlineVer = Integer.parseInt(data.getResultInfo());
        //有新版本时提示更新
        if (SystemConfigUtil.getCarOfflineVer() < offlineVer) {
            // Example: with stored version 3 and server version 5, the update icon is highlighted
            // and a non-cancelable dialog offers the download through CarChooseHandleListener;
            // with equal versions nothing appears unless the check was manual.
            viewBinding.ivUpdate.setImageResource(R.mipmap.ic_car_update_select);
            new MessageDialog.Builder(mContext)
                    .setTitle(getString(R.string.common_hint2))
                    .setMessage(getString(R.string.car_offline_message))
                    .setConfirm(getString(R.string.splash_offline_yes))
                    .setCancel(getString(R.string.splash_offline_no))
                    .setListener(new CarChooseHandleListener(this))
                    .setCancelable(false)
                    .show();
        }
        //手动查询版本时的提示
        else if (isManualQuery) {
            // A manual check that finds no newer version confirms this and clears isManualQuery;
            // the newer-version branch above leaves the flag set.
            new MessageDialog.Builder(mContext)
                    .setTitle(getString(R.string.common_hint2))
                    .setMessage(getString(R.string.car_offline_message2))
                    .setConfirm(getString(R.string.common_confirm))
                    .setCancel(null)
                    .show();
            isManualQuery = false;
        }
    }

    /**
     * A failed version check shows nothing, even when it was started manually.
     */
    @Override
    public void onGerCarVerFailure(BaseModel<Object> errors) {

    }

    @Override
    public Handler getHandler() {
        // Each HandlerAction method delegates to HandlerActionHelper and passes this fragment as
        // the owner of the posted callbacks.
        return HandlerActionHelper.getHandler(this);
    }

    @Override
    public boolean post(Runnable r) {
        return HandlerActionHelper.post(this, r);
    }

    @Override
    public boolean postAtTime(Runnable r, long uptimeMillis) {
        return HandlerActionHelper.postAtTime(this, r, uptimeMillis);
    }

    @Override
    public boolean postDelayed(Runnable r, long delayMillis) {
        return HandlerActionHelper.postDelayed(this, r, delayMillis);
    }

    @Override
    public void removeCallbacks() {
        HandlerActionHelper.removeCallbacks(this);
    }

    @Override
    public void removeCallbacks(Runnable r) {
        HandlerActionHelper.removeCallbacks(this, r);
    }
}
