/*
 * Shows a bottom sheet where the user drills down through four region levels (province, city, area
 * and street), each in its own list, under a tab strip whose underline slides to the active tab.
 * setDataList must supply the data before the popup is created, because onCreate fills the
 * province list from it at once. Picking an item records its position, writes its name onto that
 * level's tab and opens the next list, which is filled from the picked parent entry. The four
 * position fields are the state that the lists, tabs and confirm button share. Confirm collects
 * the four codes and names and hands them to the listener once the sheet has closed.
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

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.prividor.carcheck.R;
import com.prividor.carcheck.databinding.PopupChooseSuperRegionBinding;
import com.prividor.carcheck.entity.IdentityQueryInfo;
import com.prividor.carcheck.entity.countyData;
import com.prividor.carcheck.entity.provinceDate;
import com.lxj.xpopup.core.BottomPopupView;
import com.belratro.common.adapter.RecyclerCommonAdapter;
import com.belratro.common.adapter.RecyclerViewHolder;
import com.belratro.common.base.BaseActivity;
import com.belratro.common.customer.SpacesItemDecoration;
import com.belratro.common.utils.NoDoubleClickUtils;

import java.util.ArrayList;

import timber.log.Timber;

public class ChooseSuperRegionPopup extends BottomPopupView implements View.OnClickListener {

	/**
	 * Activity used to show the hint toast; cleared in onDestroy.
	 */
	private BaseActivity baseActivity;

	public ChooseSuperRegionPopup(BaseActivity baseActivity) {
		super(baseActivity);
		this.baseActivity = baseActivity;
	}

	/**
	 * Position chosen in each level's list, or -1 for none. The adapters show the checkmark only
	 * on the row whose position matches, and each lower level reads its children from the position
	 * above it.
	 */
	private int    provinceCurrentIndex = -1;
	private int    cityCurrentIndex     = -1;
	private int    areaCurrentIndex     = -1;
	private int    streeCurrentIndex    = -1;
	private PopupChooseSuperRegionBinding viewBinding;
	/**
	 * Region tree set by setDataList; read whenever the province and city lists are filled.
	 */
	private IdentityQueryInfo             resultInfo;

	private RecyclerCommonAdapter<provinceDate> provinceAdapter;
	private RecyclerCommonAdapter<countyData> cityAdapter;
	private RecyclerCommonAdapter<provinceDate> areaAdapter;
	private RecyclerCommonAdapter<provinceDate> streeAdapter;
	/**
	 * Active tab: 0 province, 1 city, 2 area, 3 street. updateIndicator reads it when its posted
	 * task runs, so the last value set before then wins.
	 */
	private int                                 tabIndex = 0;

	/**
	 * Switches to the area list and refills it from the county entries of the city at
	 * cityCurrentIndex, so cityCurrentIndex must be a valid position before this runs.
	 */
	private void showAreaList () {
		viewBinding.rvProvinceList.setVisibility(View.GONE);
		viewBinding.rvCityList.setVisibility(View.GONE);
		viewBinding.rvAreaList.setVisibility(View.VISIBLE);
		viewBinding.rvStreeList.setVisibility(View.GONE);
		viewBinding.tvProvince.setSelected(false);
		viewBinding.tvCity.setSelected(false);
		viewBinding.tvArea.setSelected(true);
		viewBinding.tvStree.setSelected(false);
		tabIndex = 2;
		updateIndicator();
		viewBinding.tvArea.setVisibility(View.VISIBLE);

		// Clears and refills the adapter's own list, then notifies, so the rows change in place
		// without a new list being handed to the adapter.
		areaAdapter.getData().clear();
		areaAdapter.getData().addAll(cityAdapter.getData().get(cityCurrentIndex).getCounty());
		areaAdapter.notifyDataSetChanged();
	}

	private void showCityList () {
		viewBinding.rvProvinceList.setVisibility(View.GONE);
		viewBinding.rvCityList.setVisibility(View.VISIBLE);
		viewBinding.rvAreaList.setVisibility(View.GONE);
		viewBinding.rvStreeList.setVisibility(View.GONE);
		viewBinding.tvProvince.setSelected(false);
		viewBinding.tvCity.setSelected(true);
		viewBinding.tvArea.setSelected(false);
		viewBinding.tvStree.setSelected(false);
		tabIndex = 1;
		updateIndicator();
		viewBinding.tvCity.setVisibility(View.VISIBLE);

		// The city list is filled from resultInfo.getCity() as a whole; provinceCurrentIndex does
		// not narrow it.
		cityAdapter.getData().clear();
		cityAdapter.getData().addAll(resultInfo.getCity());
		cityAdapter.notifyDataSetChanged();
	}

	private void showProvinceList () {
		viewBinding.rvProvinceList.setVisibility(View.VISIBLE);
		viewBinding.rvCityList.setVisibility(View.GONE);
		viewBinding.rvAreaList.setVisibility(View.GONE);
		viewBinding.rvStreeList.setVisibility(View.GONE);
		viewBinding.tvProvince.setSelected(true);
		viewBinding.tvCity.setSelected(false);
		viewBinding.tvArea.setSelected(false);
		viewBinding.tvStree.setSelected(false);
		tabIndex = 0;
		updateIndicator();

		// Reloads every province. provinceCurrentIndex is kept, so the earlier choice keeps its
		// checkmark.
		provinceAdapter.getData().clear();
		provinceAdapter.getData().addAll(resultInfo.getProvince());
		provinceAdapter.notifyDataSetChanged();
	}

	/**
	 * Switches to the street list and refills it from the streets of the area at areaCurrentIndex.
	 * streeCheckReset is true after a new area is picked, so an old street position cannot mark a
	 * row in the new list; a tab click passes false to keep the current mark.
	 */
	private void showStreeList (boolean streeCheckReset) {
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

		streeAdapter.getData().clear();
		if (streeCheckReset) {
			streeCurrentIndex = -1;
		}

		streeAdapter.getData().addAll(areaAdapter.getData().get(areaCurrentIndex).getStreets());
		streeAdapter.notifyDataSetChanged();
	}

	/**
	 * Builds, without starting, an animation that slides the underline from its current x to the
	 * tab's x and resizes it from its current layout width to the tab's measured width, both on
	 * one fast-out-slow-in curve. For example, a line at x 0 that is 100 px wide, moving to a tab
	 * at x 240 that is 80 px wide, moves and narrows at the same time.
	 */
	private AnimatorSet tabSelectedIndicatorAnimation (TextView tab) {
		View selectedLine = viewBinding.selectedLine;
		ObjectAnimator properXAnimator = ObjectAnimator.ofFloat(selectedLine, "X", selectedLine.getX(), tab.getX());

		ViewGroup.LayoutParams params = viewBinding.selectedLine.getLayoutParams();
		ValueAnimator properWidthAnimator = ValueAnimator.ofInt(params.width, tab.getMeasuredWidth());
		properWidthAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener () {
			@Override
			public void onAnimationUpdate (ValueAnimator animation) {
				// Each frame writes the new width into the line's params and reapplies them, so
				// the line is laid out again at that width.
				params.width = (Integer) animation.getAnimatedValue();
				viewBinding.selectedLine.setLayoutParams(params);
			}
		});

		AnimatorSet animationSet = new AnimatorSet();
		animationSet.setInterpolator(new FastOutSlowInInterpolator());
		animationSet.playTogether(properXAnimator, properWidthAnimator);
		return animationSet;
	}

	/**
	 * Posts the animation to the root view so it runs after the current pass, when a tab that was
	 * just shown or renamed reports its new position and measured width.
	 */
	private void updateIndicator () {
		viewBinding.getRoot().post(new Runnable () {
			@Override public void run () {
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

	/**
	 * Caps the sheet at two thirds of the app screen height, multiplying before dividing: 2401 px
	 * gives 4802 / 3 = 1600 px.
	 */
	@Override protected int getMaxHeight () {
		return ScreenUtils.getAppScreenHeight() * 2 / 3;
	}

	@Override protected int getImplLayoutId () {
		return R.layout.popup_choose_super_region;
	}

	@Override
	public void onClick (View v) {
		// Drops clicks that NoDoubleClickUtils reports as coming too soon after the previous one.
		if (NoDoubleClickUtils.isDoubleClick()) {
			return;
		}
		switch (v.getId()) {
			case R.id.ivClose:
				dismiss();
				break;
			case R.id.tvProvince:
				tabIndex = 0;
				updateIndicator();
				showProvinceList();
				break;
			case R.id.tvCity:
				tabIndex = 1;
				updateIndicator();
				showCityList();
				break;
			case R.id.tvArea:
				tabIndex = 2;
				updateIndicator();
				showAreaList();
				break;
			case R.id.tvStree:
				tabIndex = 3;
				updateIndicator();
				// Passing false keeps the chosen street marked when the user returns to this tab.
				showStreeList(false);
				break;
			case R.id.tvComfirm:
				// Only the area and street positions are tested here. If either is still -1, a
				// hint toast is shown and the popup stays open.
				if (areaCurrentIndex == -1 || streeCurrentIndex == -1) {
					baseActivity.showToast(R.string.choose_identity_hint1);
					return;
				}
				String provinceCode = provinceAdapter.getData().get(provinceCurrentIndex).getCode();
				String cityCode = cityAdapter.getData().get(cityCurrentIndex).getCode();
				String areaCode = areaAdapter.getData().get(areaCurrentIndex).getCode();
				String streeCode = streeAdapter.getData().get(streeCurrentIndex).getCode();

				String provinceName = provinceAdapter.getData().get(provinceCurrentIndex).getName();
				String cityName = cityAdapter.getData().get(cityCurrentIndex).getName();
				String areaName = areaAdapter.getData().get(areaCurrentIndex).getName();
				String streeName = streeAdapter.getData().get(streeCurrentIndex).getName();
				// Joins the four names with single spaces, so names A, B, C and D give "A B C D".
				String regionName = provinceName + " " + cityName + " " + areaName + " " + streeName;
				Timber.d("城市选择结果：" + regionName + " 省ID (" + provinceCode + ") 市ID (" + cityCode + ") 区ID (" + areaCode + ") 街道ID (" + streeCode + ")");
				// dismissWith runs the callback only after the sheet has finished closing, so the
				// listener sees the popup already gone.
				dismissWith(new Runnable () {
					@Override
					public void run () {
						popupListener.onSure(regionName, provinceCode, cityCode, areaCode, streeCode);
					}
				});
				break;
		}
	}

	@Override protected void onCreate () {
		super.onCreate();
		// Binds the layout that the popup base class inflated; all later view access goes through
		// viewBinding.
		viewBinding = DataBindingUtil.bind(getPopupImplView());

		viewBinding.rvProvinceList.setLayoutManager(new LinearLayoutManager(getContext()));
		// Adds 1 dp below each row as a divider gap; the other three lists use the same
		// decoration.
		viewBinding.rvProvinceList.addItemDecoration(new SpacesItemDecoration () {
			@Override public int getSpaceBottom (int position, int childCount) {
				return SizeUtils.dp2px(1);
			}
		});
		viewBinding.rvProvinceList.setAdapter(provinceAdapter = new RecyclerCommonAdapter<provinceDate>(getContext(), R.layout.item_choose_region, new ArrayList<provinceDate>()) {
			@Override
			protected void convert (RecyclerViewHolder holder, provinceDate provinceDate, int position) {
				holder.setText(R.id.tvItemName, provinceDate.getName());
				// The checkmark shows only on the row matching the chosen position.
				// notifyDataSetChanged after a click rebinds every row, so the previous mark
				// clears.
				holder.setVisible(R.id.ivItemGou, provinceCurrentIndex == position);
			}
		});
		provinceAdapter.setOnItemClickListener((view, holder, position) -> {
			// Picking a province leaves the city, area and street positions as they are and moves
			// straight to the city list.
			provinceCurrentIndex = position;
			provinceAdapter.notifyDataSetChanged();

			viewBinding.tvProvince.setText(provinceAdapter.getData().get(position).getName());
			showCityList();
		});

		viewBinding.rvCityList.setLayoutManager(new LinearLayoutManager(getContext()));
		viewBinding.rvCityList.addItemDecoration(new SpacesItemDecoration () {
			@Override public int getSpaceBottom (int position, int childCount) {
				return SizeUtils.dp2px(1);
			}
		});
		viewBinding.rvCityList.setAdapter(cityAdapter = new RecyclerCommonAdapter<countyData>(getContext(), R.layout.item_choose_region, new ArrayList<countyData>()) {
			@Override
			protected void convert (RecyclerViewHolder holder, countyData provinceDate, int position) {
				holder.setText(R.id.tvItemName, provinceDate.getName());
				holder.setVisible(R.id.ivItemGou, cityCurrentIndex == position);
			}
		});
		cityAdapter.setOnItemClickListener((view, holder, position) -> {
			cityCurrentIndex = position;
			// A new city resets the lower levels: area and street go back to -1, and the street
			// tab is hidden with INVISIBLE, which keeps its space in the tab row.
			areaCurrentIndex = -1;
			streeCurrentIndex = -1;
			viewBinding.tvStree.setVisibility(View.INVISIBLE);
			cityAdapter.notifyDataSetChanged();

			viewBinding.tvCity.setText(cityAdapter.getData().get(position).getName());
			showAreaList();
		});

		viewBinding.rvAreaList.setLayoutManager(new LinearLayoutManager(getContext()));
		viewBinding.rvAreaList.addItemDecoration(new SpacesItemDecoration () {
			@Override public int getSpaceBottom (int position, int childCount) {
				return SizeUtils.dp2px(1);
			}
		});
		viewBinding.rvAreaList.setAdapter(areaAdapter = new RecyclerCommonAdapter<provinceDate>(getContext(), R.layout.item_choose_region, new ArrayList<provinceDate>()) {
			@Override
			protected void convert (RecyclerViewHolder holder, provinceDate provinceDate, int position) {
				holder.setText(R.id.tvItemName, provinceDate.getName());
				holder.setVisible(R.id.ivItemGou, areaCurrentIndex == position);
			}
		});
		areaAdapter.setOnItemClickListener((view, holder, position) -> {
			// Picking an area opens the street list with streeCheckReset true, which drops any
			// earlier street choice.
			areaCurrentIndex = position;
			areaAdapter.notifyDataSetChanged();

			viewBinding.tvArea.setText(areaAdapter.getData().get(position).getName());
			showStreeList(true);
		});

		viewBinding.rvStreeList.setLayoutManager(new LinearLayoutManager(getContext()));
		viewBinding.rvStreeList.addItemDecoration(new SpacesItemDecoration () {
			@Override public int getSpaceBottom (int position, int childCount) {
				return SizeUtils.dp2px(1);
			}
		});
		viewBinding.rvStreeList.setAdapter(streeAdapter = new RecyclerCommonAdapter<provinceDate>(getContext(), R.layout.item_choose_region, new ArrayList<provinceDate>()) {
			@Override
			protected void convert (RecyclerViewHolder holder, provinceDate provinceDate, int position) {
				holder.setText(R.id.tvItemName, provinceDate.getName());
				holder.setVisible(R.id.ivItemGou, streeCurrentIndex == position);
			}
		});
		streeAdapter.setOnItemClickListener((view, holder, position) -> {
			// Street is the last level, so picking one only marks it and names its tab; the
			// confirm button does the rest.
			streeCurrentIndex = position;
			streeAdapter.notifyDataSetChanged();

			viewBinding.tvStree.setText(streeAdapter.getData().get(position).getName());
		});

		viewBinding.ivClose.setOnClickListener(this);
		viewBinding.tvComfirm.setOnClickListener(this);
		viewBinding.tvProvince.setOnClickListener(this);
		viewBinding.tvCity.setOnClickListener(this);
		viewBinding.tvArea.setOnClickListener(this);
		viewBinding.tvStree.setOnClickListener(this);
		// Starts on the province list. This reads resultInfo, so setDataList must already have
		// been called.
		showProvinceList();
	}

	/**
	 * Receives the joined region name and the four codes after a successful confirm.
	 */
	public interface PopupListener {
		void onSure (String regionName, String provinceCode, String cityCode, String areaCode, String streeCode);
	}

	@Override public void onDestroy () {
		super.onDestroy();
		// Drops the activity and listener references when the popup is destroyed.
		baseActivity = null;
		popupListener = null;
	}

	private PopupListener popupListener;

	/**
	 * Stores the region tree and returns this, so it can be chained with setPopupListener before
	 * the popup is shown.
	 */
	public ChooseSuperRegionPopup setDataList (IdentityQueryInfo resultInfo) {
		this.resultInfo = resultInfo;
		return this;
	}

	public ChooseSuperRegionPopup setPopupListener (PopupListener popupListener) {
		this.popupListener = popupListener;
		return this;
	}

}
