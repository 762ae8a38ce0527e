/*
 * Shows a report screen of summary figures and a sales list, filtered by a date range, by an
 * identity picked from a role-dependent list, and by a second provider filter. The stored user's
 * usertypeSel fixes which identity options exist. The chosen position (currentIdentityIndex) then
 * decides, through getUserType and getType, what is queried and which of four summary panels is
 * shown and filled. Click handlers and picker callbacks update the view fields and ask
 * ReportFormPresenter to reload; the presenter reads the query back through the getter methods and
 * answers through the success and failure callbacks. The date text fields double as query
 * parameters, so their format follows dateType.
 */
package com.prividor.carcheck.ui.activity.mine;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.prividor.carcheck.R;
import com.prividor.carcheck.databinding.ActivityReportFormBinding;
import com.prividor.carcheck.dialog.ProRecordListAttachPopup;
import com.prividor.carcheck.dialog.ReportIdentityPopup;
import com.prividor.carcheck.entity.report.DataOverviewInfo;
import com.prividor.carcheck.entity.report.IdentityInfo;
import com.prividor.carcheck.entity.report.SalesListInfo;
import com.prividor.carcheck.mvp.mine.ReportFormCovenant;
import com.prividor.carcheck.mvp.mine.ReportFormPresenter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.belratro.common.adapter.RecyclerCommonAdapter;
import com.belratro.common.adapter.RecyclerViewHolder;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseMvpActivity;
import com.belratro.common.base.BasePage;
import com.belratro.common.entity.UserInfo;
import com.belratro.common.utils.NoDoubleClickUtils;
import com.belratro.common.utils.SerializableSpTools;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Acts both as the MVP view the presenter pulls parameters from and as the single click listener
 * for every filter control. All screen state lives in the fields below and in the text of the
 * bound views.
 */
public class ReportFormActivity extends BaseMvpActivity<ActivityReportFormBinding, ReportFormPresenter> implements ReportFormCovenant.MvpView, View.OnClickListener {
    /**
     * Holds the last value computed by getUserType. It starts as the stored usertypeSel but is
     * overwritten on every getUserType call, so read it through that method.
     */
    private int userType;
    /**
     * Keep the most recently built picker of each kind; each show method builds a new one, so
     * these references are replaced rather than reused.
     */
    private TimePickerView pvDayPicker, pvMonthPicker, pvYearPicker;
    private UserInfo userInfo;
    private int dateType = 1;  //1代表日，2代表月，3代表年
    /**
     * Position in the list returned by getIdentityValue. Position 0 there is always the user's own
     * role, which is why index 0 gives the same panel layout as initView.
     */
    private int currentIdentityIndex = 0;
    /**
     * Position in identityInfoList, where 0 is the synthetic all entry added in
     * onGetIdentityuccess, so resetting it to 0 means no provider filter.
     */
    private int currentIdentityIndex2 = 0;   //顶部筛选
    private RecyclerCommonAdapter<SalesListInfo> listAdapter;
    /**
     * Last sales page received; only its items are used, and they replace the adapter contents.
     */
    private BasePage<SalesListInfo> page;
    /**
     * Provider options for the second filter, rebuilt on each identity response. It stays empty
     * until the first such response, and getProviderId relies on that to fall back to an empty id.
     */
    private List<IdentityInfo> identityInfoList = new ArrayList<>();

    @Override
    protected boolean beforeSetView(Bundle savedInstanceState) {
        // Must run before initView and setTitleBar, which both read userInfo for the title, panels
        // and filters. The stored user is read once here and not re-read while this screen lives.
        userInfo = SerializableSpTools.getUserInfo();
        userType = userInfo.getUsertypeSel();
        return true;
    }

    @Override
    protected ReportFormPresenter createPresenter() {
        return new ReportFormPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Every filter control routes to onClick, which dispatches on the view id.
        viewBinding.rtvTag1.setOnClickListener(this);
        viewBinding.rtvTag2.setOnClickListener(this);
        viewBinding.rtvTag3.setOnClickListener(this);
        viewBinding.rtvStatTime.setOnClickListener(this);
        viewBinding.rtvEndTime.setOnClickListener(this);
        viewBinding.rtvIdentityFilter.setOnClickListener(this);
        viewBinding.rtvFilter2.setOnClickListener(this);
        // The identity filter starts on the user's own role name, which matches position 0 of
        // getIdentityValue and the initial currentIdentityIndex of 0.
        viewBinding.rtvIdentityFilter.setText(getUserTypeName(userInfo.getUsertypeSel()));
        viewBinding.recycler1.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts empty and is filled by onGetSalesListSuccess; each row shows submit
        // time, name, order count and two money amounts.
        viewBinding.recycler1.setAdapter(listAdapter = new RecyclerCommonAdapter<SalesListInfo>(mContext, R.layout.item_report_form1, new ArrayList<>()) {
            @SuppressLint("DefaultLocale")
            @Override
            protected void convert(RecyclerViewHolder holder, SalesListInfo info, int position) {
                // The row root is cast to RadiusLinearLayout, so item_report_form1 must use that
                // as its root view or binding throws ClassCastException.
                RadiusLinearLayout rll = (RadiusLinearLayout) holder.getConvertView();
                // Only the last row gets 4 dp rounded bottom corners, giving the list a rounded
                // bottom edge; init() then applies the delegate settings to the row.
                if (position == getItemCount() - 1) {
                    rll.getDelegate().setBottomLeftRadius(SizeUtils.dp2px(4));
                    rll.getDelegate().setBottomRightRadius(SizeUtils.dp2px(4));
                }
                rll.getDelegate().init();
                holder.setText(R.id.rtv_item_value1, info.getSubmitTime());
                holder.setText(R.id.rtv_item_value2, info.getName());
                holder.setText(R.id.rtv_item_value3, "" + info.getOrderNum());
                // Amounts are formatted to two decimals using the default locale, e.g. an order
                // money of 12.5 shows as 12.50.
                holder.setText(R.id.rtv_item_value4, String.format("%.2f", info.getOrderMoney().doubleValue()));
                holder.setText(R.id.rtv_item_value5, String.format("%.2f", info.getProgrammeMoney().doubleValue()));
            }
        });
        // Initial range for day mode (dateType 1): start is the first day of the current month and
        // end is today, both yyyy-MM-dd, the same values the day tag sets in onClick.
        Calendar calendar2 = Calendar.getInstance();
        calendar2.set(calendar2.get(Calendar.YEAR), calendar2.get(Calendar.MONTH), 1);
        String dateStr2 = TimeUtils.date2String(calendar2.getTime(), "yyyy-MM-dd");
        viewBinding.rtvStatTime.setText(dateStr2);
        Calendar calendar1 = Calendar.getInstance();
        String dateStr1 = TimeUtils.date2String(calendar1.getTime(), "yyyy-MM-dd");
        viewBinding.rtvEndTime.setText(dateStr1);

        // For usertypeSel 1 the provider filter is hidden and the identity list is not requested
        // here, so getProviderId sends an empty id. Other roles see the filter. Only the panel
        // whose number equals usertypeSel is shown; for a value outside 1 to 4 none is.
        viewBinding.rtvFilter2.setVisibility(userInfo.getUsertypeSel() == 1 ? View.GONE : View.VISIBLE);  //顶部筛选
        viewBinding.llPanel1.setVisibility(userInfo.getUsertypeSel() == 1 ? View.VISIBLE : View.GONE);
        viewBinding.llPanel2.setVisibility(userInfo.getUsertypeSel() == 2 ? View.VISIBLE : View.GONE);
        viewBinding.llPanel3.setVisibility(userInfo.getUsertypeSel() == 3 ? View.VISIBLE : View.GONE);
        viewBinding.llPanel4.setVisibility(userInfo.getUsertypeSel() == 4 ? View.VISIBLE : View.GONE);
        // The presenter pulls dates, user type, type and provider id back through the getters
        // below, so the date fields must be filled before these calls.
        mvpPresenter.getOverviewList();
        mvpPresenter.getSalesList();
        if (userInfo.getUsertypeSel() != 1) {
            mvpPresenter.getIdentityList();
        }
    }

    /**
     * Maps a role number to its display string; any value not listed, such as 0 or 7, yields an
     * empty string.
     */
    public String getUserTypeName(int index) {
        String type = "";
        if (index == 1) {
            type = getStringSource(R.string.user_type1);
        } else if (index == 2) {
            type = getStringSource(R.string.user_type2);
        } else if (index == 3) {
            type = getStringSource(R.string.user_type3);
        } else if (index == 4) {
            type = getStringSource(R.string.user_type4);
        } else if (index == 5) {
            type = getStringSource(R.string.user_type5);
        } else if (index == 6) {
            type = getStringSource(R.string.user_type6);
        } else if (index == 8) {
            type = getStringSource(R.string.user_type);
        }
        return type;
    }

    @Override
    protected void setTitleBar() {
        // The title follows the stored role, not the identity picked later in the filter.
        titleBar.setTitleMainText(getUserTypeName(userInfo.getUsertypeSel()));
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Clicks that the double-click check flags are dropped entirely, including filter and
        // picker taps.
        if (!NoDoubleClickUtils.isDoubleClick()) {
            switch (v.getId()) {
                case R.id.rtvTag1:
                    // Switching granularity resets both fields to defaults in the new format and
                    // reloads only the overview; the sales list keeps its previous results.
                    dateType = 1;
                    //点击选中 显示日选择起始日期
                    viewBinding.rtvTag1.setSelected(true);
                    viewBinding.rtvTag2.setSelected(false);
                    viewBinding.rtvTag3.setSelected(false);
                    //默认本月1号
                    Calendar calendar2 = Calendar.getInstance();
                    calendar2.set(calendar2.get(Calendar.YEAR), calendar2.get(Calendar.MONTH), 1);
                    String dateStr2 = TimeUtils.date2String(calendar2.getTime(), "yyyy-MM-dd");
                    viewBinding.rtvStatTime.setText(dateStr2);
                    //默认当前日期
                    Calendar calendar1 = Calendar.getInstance();
                    String dateStr1 = TimeUtils.date2String(calendar1.getTime(), "yyyy-MM-dd");
                    viewBinding.rtvEndTime.setText(dateStr1);
                    mvpPresenter.getOverviewList();
                    break;
                case R.id.rtvTag2:
                    dateType = 2;
                    //点击选中 显示月选择起始日期
                    viewBinding.rtvTag1.setSelected(false);
                    viewBinding.rtvTag2.setSelected(true);
                    viewBinding.rtvTag3.setSelected(false);
                    //默认本年1月
                    Calendar calendar4 = Calendar.getInstance();
                    // Calendar months are zero-based, so 0 selects January; with day 1 the start
                    // becomes the first month of this year, shown as yyyy-MM.
                    calendar4.set(calendar4.get(Calendar.YEAR), 0, 1);
                    String dateStr4 = TimeUtils.date2String(calendar4.getTime(), "yyyy-MM");
                    viewBinding.rtvStatTime.setText(dateStr4);
                    //默认本月
                    Calendar calendar3 = Calendar.getInstance();
                    String dateStr3 = TimeUtils.date2String(calendar3.getTime(), "yyyy-MM");
                    viewBinding.rtvEndTime.setText(dateStr3);
                    mvpPresenter.getOverviewList();
                    break;
                case R.id.rtvTag3:
                    dateType = 3;
                    //默认显示今年和去年
                    viewBinding.rtvTag1.setSelected(false);
                    viewBinding.rtvTag2.setSelected(false);
                    viewBinding.rtvTag3.setSelected(true);
                    //去年1月
                    Calendar calendar6 = Calendar.getInstance();
                    // Year mode spans two years: start is last year and end is this year, both
                    // yyyy.
                    calendar6.set(calendar6.get(Calendar.YEAR) - 1, 0, 1);
                    String dateStr6 = TimeUtils.date2String(calendar6.getTime(), "yyyy");
                    viewBinding.rtvStatTime.setText(dateStr6);
                    //今年
                    Calendar calendar5 = Calendar.getInstance();
                    String dateStr5 = TimeUtils.date2String(calendar5.getTime(), "yyyy");
                    viewBinding.rtvEndTime.setText(dateStr5);
                    mvpPresenter.getOverviewList();
                    break;
                case R.id.rtvIdentityFilter:
                    showInentityFilterPopup();
                    break;
                case R.id.rtvFilter2:
                    showFilter2Popup();
                    break;
                case R.id.rtvStatTime:
                    // The picker opened depends on dateType: argument 1 writes the start field, 2
                    // the end field. Any dateType other than 1 or 2 falls through to the year
                    // picker.
                    if (dateType == 1) {
                        showDayPopupWindow(1);
                    } else if (dateType == 2) {
                        showMonthPopupWindow(1);
                    } else {
                        showYearPopupWindow(1);
                    }
                    break;
                case R.id.rtvEndTime:
                    if (dateType == 1) {
                        showDayPopupWindow(2);
                    } else if (dateType == 2) {
                        showMonthPopupWindow(2);
                    } else {
                        showYearPopupWindow(2);
                    }
                    break;
            }
        }
    }

    /**
     * Builds the identity options for the stored role. Each list starts with the role itself and
     * ends with user_type4, and these positions are what getUserType and getType translate. For
     * usertypeSel 1, position 2 means user_type3; for usertypeSel 2, position 1 means user_type4.
     * Any other role leaves the list null.
     */
    private ArrayList<String> getIdentityValue() {
        ArrayList<String> optionList = null;
        if (userInfo.getUsertypeSel() == 1) {
            optionList = new ArrayList<>(Arrays.asList(
                    getStringSource(R.string.user_type1),
                    getStringSource(R.string.user_type2),
                    getStringSource(R.string.user_type3),
                    getStringSource(R.string.user_type4)
            ));
        } else if (userInfo.getUsertypeSel() == 2) {
            optionList = new ArrayList<>(Arrays.asList(
                    getStringSource(R.string.user_type2),
                    getStringSource(R.string.user_type4)
            ));
        } else if (userInfo.getUsertypeSel() == 3) {
            optionList = new ArrayList<>(Arrays.asList(
                    getStringSource(R.string.user_type3),
                    getStringSource(R.string.user_type4)
            ));
        } else if (userInfo.getUsertypeSel() == 4) {
            optionList = new ArrayList<>(Collections.singletonList(getStringSource(R.string.user_type4)));
        }
        return optionList;
    }

    private void showInentityFilterPopup() {
        // isDestroyOnDismiss makes each tap build a fresh popup, seeded with the current
        // currentIdentityIndex and a freshly built option list.
        new XPopup.Builder(mContext).isDestroyOnDismiss(true)
                .atView(viewBinding.rtvIdentityFilter)
                .hasShadowBg(false)//设置没有背景
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onShow(BasePopupView popupView) {
                        // The anchor shows as selected only while its popup is open.
                        viewBinding.rtvIdentityFilter.setSelected(true);
                    }

                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        viewBinding.rtvIdentityFilter.setSelected(false);
                    }
                })
                .asCustom(new ProRecordListAttachPopup(mContext, currentIdentityIndex)
                        .setDataList(getIdentityValue())
                        .setPopupListener((position, cellValue) -> {
                            // Picking the option already shown is ignored and nothing reloads; the
                            // comparison is by text, not by position.
                            if (!cellValue.equals(viewBinding.rtvIdentityFilter.getText().toString())) {
                                viewBinding.rtvIdentityFilter.setText(cellValue);
                                currentIdentityIndex = position;
                                // Panel visibility mirrors getUserType: for usertypeSel 1,
                                // position n shows panel n+1, and for roles 2 and 3 the two
                                // positions map to their own panel and panel 4. Only role 1
                                // toggles the provider filter, hiding it at position 0.
                                if (userInfo.getUsertypeSel() == 1) {
                                    viewBinding.rtvFilter2.setVisibility(currentIdentityIndex == 0 ? View.GONE : View.VISIBLE);
                                    viewBinding.llPanel1.setVisibility(currentIdentityIndex == 0 ? View.VISIBLE : View.GONE);
                                    viewBinding.llPanel2.setVisibility(currentIdentityIndex == 1 ? View.VISIBLE : View.GONE);
                                    viewBinding.llPanel3.setVisibility(currentIdentityIndex == 2 ? View.VISIBLE : View.GONE);
                                    viewBinding.llPanel4.setVisibility(currentIdentityIndex == 3 ? View.VISIBLE : View.GONE);
                                } else if (userInfo.getUsertypeSel() == 2) {
                                    viewBinding.llPanel2.setVisibility(currentIdentityIndex == 0 ? View.VISIBLE : View.GONE);
                                    viewBinding.llPanel4.setVisibility(currentIdentityIndex == 1 ? View.VISIBLE : View.GONE);
                                } else if (userInfo.getUsertypeSel() == 3) {
                                    viewBinding.llPanel3.setVisibility(currentIdentityIndex == 0 ? View.VISIBLE : View.GONE);
                                    viewBinding.llPanel4.setVisibility(currentIdentityIndex == 1 ? View.VISIBLE : View.GONE);
                                } else {
                                    viewBinding.llPanel4.setVisibility(currentIdentityIndex == 0 ? View.VISIBLE : View.GONE);
                                }
                                // The provider filter is reset before reloading. Index 0 is the
                                // all entry in any list built by onGetIdentityuccess, and an empty
                                // list also yields an empty id, so the requests below send an
                                // empty provider id even before the new list arrives.
                                currentIdentityIndex2 = 0;
                                //刷新数据
                                mvpPresenter.getOverviewList();
                                // Overview and sales reload for the new identity; the provider
                                // list is then requested again and replaced in
                                // onGetIdentityuccess.
                                mvpPresenter.getSalesList();
                                //刷新列表
                                mvpPresenter.getIdentityList();
                            }
                        }))
                .show();
    }

    /**
     * Lists identityInfoList with currentIdentityIndex2 preselected; picking a different name
     * stores its index, which getProviderId turns into a pid for the reload.
     */
    private void showFilter2Popup() {
        new XPopup.Builder(mContext).isDestroyOnDismiss(true)
                .atView(viewBinding.rtvFilter2)
                .hasShadowBg(false)//设置没有背景
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onShow(BasePopupView popupView) {
                        viewBinding.rtvFilter2.setSelected(true);
                    }

                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        viewBinding.rtvFilter2.setSelected(false);
                    }
                })
                .asCustom(new ReportIdentityPopup(mContext, currentIdentityIndex2)
                        .setDataList(identityInfoList)
                        .setPopupListener((position, cellValue) -> {
                            // The match is by displayed name, so picking the entry already shown
                            // does nothing.
                            if (!cellValue.equals(viewBinding.rtvFilter2.getText().toString())) {
                                viewBinding.rtvFilter2.setText(cellValue);
                                currentIdentityIndex2 = position;
                                //刷新数据
                                mvpPresenter.getOverviewList();
                                mvpPresenter.getSalesList();
                            }
                        }))
                .show();
    }

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    @Override
    public void onGetOverviewListSuccess(BaseModel<DataOverviewInfo> overviewInfo) {
        DataOverviewInfo data = overviewInfo.getData();
        // The panel filled follows the effective type from getUserType: effective 1 fills tv1, 2
        // fills tv2, 3 fills tv3, 4 fills tv4. Panels 2 and 3 also show purchase count and money;
        // panels 1 and 4 show only order count, order money and programme money. E.g. usertypeSel
        // 3 at position 1 is effective type 4, so the tv4 fields are written.
        if (userInfo.getUsertypeSel() == 1) {
            if (currentIdentityIndex == 0) {
                viewBinding.tv1Text1.setText("" + data.getOrderNum());
                viewBinding.tv1Text2.setText(String.format("%.2f", data.getOrderMoney().doubleValue()));
                viewBinding.tv1Text3.setText(String.format("%.2f", data.getProgrammeMoney()));
            } else if (currentIdentityIndex == 1) {
                viewBinding.tv2Text1.setText("" + data.getOrderNum());
                viewBinding.tv2Text2.setText(String.format("%.2f", data.getOrderMoney().doubleValue()));
                viewBinding.tv2Text3.setText("" + data.getPurchaseNum());
                viewBinding.tv2Text4.setText(String.format("%.2f", data.getPurchaseMoney().doubleValue()));
                viewBinding.tv2Text5.setText(String.format("%.2f", data.getProgrammeMoney().doubleValue()));
            } else if (currentIdentityIndex == 2) {
                viewBinding.tv3Text1.setText("" + data.getOrderNum());
                viewBinding.tv3Text2.setText(String.format("%.2f", data.getOrderMoney().doubleValue()));
                viewBinding.tv3Text3.setText("" + data.getPurchaseNum());
                viewBinding.tv3Text4.setText(String.format("%.2f", data.getPurchaseMoney().doubleValue()));
                viewBinding.tv3Text5.setText(String.format("%.2f", data.getProgrammeMoney().doubleValue()));
            } else {
                viewBinding.tv4Text1.setText("" + data.getOrderNum());
                viewBinding.tv4Text2.setText(String.format("%.2f", data.getOrderMoney().doubleValue()));
                viewBinding.tv4Text3.setText(String.format("%.2f", data.getProgrammeMoney()));
            }
        } else if (userInfo.getUsertypeSel() == 2) {
            if (currentIdentityIndex == 0) {
                viewBinding.tv2Text1.setText("" + data.getOrderNum());
                viewBinding.tv2Text2.setText(String.format("%.2f", data.getOrderMoney().doubleValue()));
                viewBinding.tv2Text3.setText("" + data.getPurchaseNum());
                viewBinding.tv2Text4.setText(String.format("%.2f", data.getPurchaseMoney().doubleValue()));
                viewBinding.tv2Text5.setText(String.format("%.2f", data.getProgrammeMoney().doubleValue()));
            } else {
                viewBinding.tv4Text1.setText("" + data.getOrderNum());
                viewBinding.tv4Text2.setText(String.format("%.2f", data.getOrderMoney().doubleValue()));
                viewBinding.tv4Text3.setText(String.format("%.2f", data.getProgrammeMoney()));
            }
        } else if (userInfo.getUsertypeSel() == 3) {
            if (currentIdentityIndex == 0) {
                viewBinding.tv3Text1.setText("" + data.getOrderNum());
                viewBinding.tv3Text2.setText(String.format("%.2f", data.getOrderMoney().doubleValue()));
                viewBinding.tv3Text3.setText("" + data.getPurchaseNum());
                viewBinding.tv3Text4.setText(String.format("%.2f", data.getPurchaseMoney().doubleValue()));
                viewBinding.tv3Text5.setText(String.format("%.2f", data.getProgrammeMoney().doubleValue()));
            } else {
                viewBinding.tv4Text1.setText("" + data.getOrderNum());
                viewBinding.tv4Text2.setText(String.format("%.2f", data.getOrderMoney().doubleValue()));
                viewBinding.tv4Text3.setText(String.format("%.2f", data.getProgrammeMoney()));
            }
        } else {
            viewBinding.tv4Text1.setText("" + data.getOrderNum());
            viewBinding.tv4Text2.setText(String.format("%.2f", data.getOrderMoney().doubleValue()));
            viewBinding.tv4Text3.setText(String.format("%.2f", data.getProgrammeMoney()));
        }
    }

    @Override
    public void onGetOverviewListFailure(BaseModel<Object> baseModel) {
        // Failures only show the server's result text; the panel keeps its previous figures.
        showToast(baseModel.getResultInfo());
    }

    @Override
    public void onGetIdentityuccess(BaseModel<List<IdentityInfo>> baseModel) {
        // Rebuilds the provider options with a synthetic first entry, with an empty pid and the
        // name 全部, followed by the server list in order. The filter text is reset to that entry,
        // to match a currentIdentityIndex2 of 0.
        identityInfoList.clear();
        IdentityInfo info = new IdentityInfo();
        info.setPid("");
        info.setName("全部");
        identityInfoList.add(info);
        identityInfoList.addAll(baseModel.getData());
        viewBinding.rtvFilter2.setText("全部");
    }

    @Override
    public void onGetIdentityFailure(BaseModel<Object> baseModel) {
        // An identity failure leaves identityInfoList as it was and only shows the message.
        showToast(baseModel.getResultInfo());
    }

    @Override
    public void onGetSalesListSuccess(BaseModel<BasePage<SalesListInfo>> model) {
        // Replaces the list contents with this page's items rather than appending, then redraws
        // every row.
        page = model.getData();
        listAdapter.getData().clear();
        listAdapter.getData().addAll(page.getItems());
        listAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetSalesListFailure(BaseModel<Object> baseModel) {
        // A sales failure keeps the rows from the last success.
        showToast(baseModel.getResultInfo());
    }

    @Override
    public int getDateType() {
        // Tells the presenter the granularity; it is changed only by the three tags, together with
        // the matching date text format.
        return dateType;
    }

    @Override
    public String getStartTime() {
        // The displayed text is the query value, so its format follows dateType: yyyy-MM-dd,
        // yyyy-MM or yyyy.
        return viewBinding.rtvStatTime.getText().toString();
    }

    @Override
    public String getEndTime() {
        // Follows the same format rule as the start field, since both are written together by the
        // tags and by the same picker.
        return viewBinding.rtvEndTime.getText().toString();
    }

    @Override
    public int getUserType() {
        // Translates the stored role and the identity position into the effective user type, also
        // cached in userType. E.g. usertypeSel 1 at position 2 gives 3, and usertypeSel 2 at
        // position 1 gives 4. Any role other than 1, 2 or 3 gives 4.
        if (userInfo.getUsertypeSel() == 1) {
            if (currentIdentityIndex == 0) {
                userType = 1;
            } else if (currentIdentityIndex == 1) {
                userType = 2;
            } else if (currentIdentityIndex == 2) {
                userType = 3;
            } else {
                userType = 4;
            }
        } else if (userInfo.getUsertypeSel() == 2) {
            if (currentIdentityIndex == 0) {
                userType = 2;
            } else {
                userType = 4;
            }
        } else if (userInfo.getUsertypeSel() == 3) {
            if (currentIdentityIndex == 0) {
                userType = 3;
            } else {
                userType = 4;
            }
        } else {
            userType = 4;
        }
        return userType;
    }

    @Override
    public int getType() {  //按当前所选身份返回查询类型：1、2，其余为3
        // The result tracks the effective type from getUserType: 1 when that is 2, 2 when it is 3,
        // else 3. E.g. usertypeSel 1 at position 1 is effective type 2, so this returns 1.
        if (userInfo.getUsertypeSel() == 1) {
            if (currentIdentityIndex == 1) {
                return 1;
            } else if (currentIdentityIndex == 2) {
                return 2;
            }
        } else if (userInfo.getUsertypeSel() == 2) {
            if (currentIdentityIndex == 0) {
                return 1;
            }
        } else if (userInfo.getUsertypeSel() == 3) {
            if (currentIdentityIndex == 0) {
                return 2;
            }
        }
        return 3;
    }

    @Override
    public String getParentId() {
        // Returns null on every call; this screen sends no parent filter.
        return null;
    }

    @Override
    public String getProviderId() {
        // Returns an empty id when no provider list has loaded yet, as for usertypeSel 1 before
        // any identity change. Otherwise it returns the pid at currentIdentityIndex2, which is
        // empty for the leading all entry.
        return identityInfoList.size() == 0 ? "" : identityInfoList.get(currentIdentityIndex2).getPid();
    }

    private void showDayPopupWindow(int type) {

        //控制时间范围
        Calendar calendar = Calendar.getInstance();
        // The earliest selectable day is the first day of the fixed start year; month 0 is
        // January.
        calendar.set(2000, 0, 1);

        //结束时间
        Calendar calendar1 = Calendar.getInstance();

        // Only the year, month and day wheels are shown. The latest selectable moment and the
        // initial wheel position are both now, not the date already in the field.
        pvDayPicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String time = TimeUtils.date2String(date, "yyyy-MM-dd");
                // An empty result is ignored. A date equal to the current text of the target field
                // returns before any request, so confirming the same date again does not reload.
                if (!StringUtils.isTrimEmpty(time)) {
                    if (time.equals(type == 1 ? viewBinding.rtvStatTime.getText().toString() : viewBinding.rtvEndTime.getText().toString())) {
                        return;
                    }
                    // A type of 1 writes the start field and any other value the end field. Only
                    // the overview reloads; the sales list is left as it is.
                    if (type == 1) {
                        viewBinding.rtvStatTime.setText(time);
                    } else {
                        viewBinding.rtvEndTime.setText(time);
                    }
                    mvpPresenter.getOverviewList();
                }
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText(getString(R.string.common_cancel))//取消按钮文字
                .setSubmitText(getString(R.string.common_confirm))//确认按钮文字
                .setContentTextSize(18)//滚轮文字大小
                .setDividerColor(ContextCompat.getColor(mContext, R.color.color999999))//设置分割线的颜色
                .setItemVisibleCount(12)//设置选择器上下的条目数。
                .setTitleColor(ContextCompat.getColor(mContext, R.color.color666666))
                .setTitleSize(20)//标题文字大小
                .setTitleText(getString(R.string.order_qxz))//标题文字
                .setTitleColor(ContextCompat.getColor(mContext, R.color.colorBlack))
                .setTitleBgColor(ContextCompat.getColor(mContext, R.color.colorWhite))//标题背景颜色
                .setSubmitColor(ContextCompat.getColor(mContext, R.color.colorAppNormal))//确定按钮文字颜色
                .setCancelColor(ContextCompat.getColor(mContext, R.color.colorBlack))//取消按钮文字颜色
                .setBgColor(ContextCompat.getColor(mContext, R.color.colorWhite))//滚轮背景颜色
                .setRangDate(calendar, calendar1)//起始终止年月日设定
                .setDate(calendar1)//通过Calendar设置选中时间
                .setLabel(getString(R.string.common_year), getString(R.string.common_month), getString(R.string.common_day), "", "", "")//年月日时分秒的单位
                .isCyclic(false)//是否循环滚动
                .setOutSideCancelable(true)//点击外部dismiss
                .isCenterLabel(false)
                .isDialog(false)//是否显示为对话框样式
                .build();
        pvDayPicker.show();
    }


    /**
     * Month variant of the day picker: same range and same callback flow, but with only the year
     * and month wheels and yyyy-MM text, matching dateType 2.
     */
    private void showMonthPopupWindow(int type) {

        //控制时间范围
        Calendar calendar = Calendar.getInstance();
        calendar.set(2000, 0, 1);

        Calendar calendar1 = Calendar.getInstance();

        pvMonthPicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The yyyy-MM format keeps the field in the shape the month tag sets, e.g. a
                // January pick shows month 01.
                String time = TimeUtils.date2String(date, "yyyy-MM");
                if (!StringUtils.isTrimEmpty(time)) {
                    if (time.equals(type == 1 ? viewBinding.rtvStatTime.getText().toString() : viewBinding.rtvEndTime.getText().toString())) {
                        return;
                    }
                    if (type == 1) {
                        viewBinding.rtvStatTime.setText(time);
                    } else {
                        viewBinding.rtvEndTime.setText(time);
                    }
                    // As with days, only the overview reloads after a month change.
                    mvpPresenter.getOverviewList();
                }
            }
        }).setType(new boolean[]{true, true, false, false, false, false})
                .setCancelText(getString(R.string.common_cancel))//取消按钮文字
                .setSubmitText(getString(R.string.common_confirm))//确认按钮文字
                .setContentTextSize(18)//滚轮文字大小
                .setDividerColor(ContextCompat.getColor(mContext, R.color.color999999))//设置分割线的颜色
                .setItemVisibleCount(12)//设置选择器上下的条目数。
                .setTitleColor(ContextCompat.getColor(mContext, R.color.color666666))
                .setTitleSize(20)//标题文字大小
                .setTitleText(getString(R.string.order_qxz))//标题文字
                .setTitleColor(ContextCompat.getColor(mContext, R.color.colorBlack))
                .setTitleBgColor(ContextCompat.getColor(mContext, R.color.colorWhite))//标题背景颜色
                .setSubmitColor(ContextCompat.getColor(mContext, R.color.colorAppNormal))//确定按钮文字颜色
                .setCancelColor(ContextCompat.getColor(mContext, R.color.colorBlack))//取消按钮文字颜色
                .setBgColor(ContextCompat.getColor(mContext, R.color.colorWhite))//滚轮背景颜色
                .setRangDate(calendar, calendar1)//起始终止年月日设定
                .setDate(calendar1)//通过Calendar设置选中时间
                .setLabel(getString(R.string.common_year), getString(R.string.common_month), getString(R.string.common_day), "", "", "")//年月日时分秒的单位
                .isCyclic(false)//是否循环滚动
                .setOutSideCancelable(true)//点击外部dismiss
                .isCenterLabel(false)
                .isDialog(false)//是否显示为对话框样式
                .build();
        pvMonthPicker.show();
    }


    /**
     * Year variant: only the year wheel and yyyy text, matching dateType 3 and the defaults set by
     * the year tag.
     */
    private void showYearPopupWindow(int type) {

        //控制时间范围
        Calendar calendar = Calendar.getInstance();
        calendar.set(2000, 0, 1);

        Calendar calendar1 = Calendar.getInstance();

        pvYearPicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String time = TimeUtils.date2String(date, "yyyy");
                if (!StringUtils.isTrimEmpty(time)) {
                    // The same early return as the other pickers applies when the year already
                    // shown is picked again.
                    if (time.equals(type == 1 ? viewBinding.rtvStatTime.getText().toString() : viewBinding.rtvEndTime.getText().toString())) {
                        return;
                    }
                    if (type == 1) {
                        viewBinding.rtvStatTime.setText(time);
                    } else {
                        viewBinding.rtvEndTime.setText(time);
                    }
                    // Only the overview reloads after a year change; the sales list keeps its
                    // rows.
                    mvpPresenter.getOverviewList();
                }
            }
        }).setType(new boolean[]{true, false, false, false, false, false})
                .setCancelText(getString(R.string.common_cancel))//取消按钮文字
                .setSubmitText(getString(R.string.common_confirm))//确认按钮文字
                .setContentTextSize(18)//滚轮文字大小
                .setDividerColor(ContextCompat.getColor(mContext, R.color.color999999))//设置分割线的颜色
                .setItemVisibleCount(12)//设置选择器上下的条目数。
                .setTitleColor(ContextCompat.getColor(mContext, R.color.color666666))
                .setTitleSize(20)//标题文字大小
                .setTitleText(getString(R.string.order_qxz))//标题文字
                .setTitleColor(ContextCompat.getColor(mContext, R.color.colorBlack))
                .setTitleBgColor(ContextCompat.getColor(mContext, R.color.colorWhite))//标题背景颜色
                .setSubmitColor(ContextCompat.getColor(mContext, R.color.colorAppNormal))//确定按钮文字颜色
                .setCancelColor(ContextCompat.getColor(mContext, R.color.colorBlack))//取消按钮文字颜色
                .setBgColor(ContextCompat.getColor(mContext, R.color.colorWhite))//滚轮背景颜色
                .setRangDate(calendar, calendar1)//起始终止年月日设定
                .setDate(calendar1)//通过Calendar设置选中时间
                .setLabel(getString(R.string.common_year), getString(R.string.common_month), getString(R.string.common_day), "", "", "")//年月日时分秒的单位
                .isCyclic(false)//是否循环滚动
                .setOutSideCancelable(true)//点击外部dismiss
                .isCenterLabel(false)
                .isDialog(false)//是否显示为对话框样式
                .build();
        pvYearPicker.show();
    }
}
