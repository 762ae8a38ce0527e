// Stand-in for the CityPicker library (com.lljjcoder), which no registry here serves: only the members CarCheck calls.
package com.lljjcoder.style.citypickerview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;

import java.util.Arrays;
import java.util.List;

/**
 * A province, city and district picker along the bottom of the activity: a bar (cancel, title, confirm) over three
 * linked wheels. The real library ships the whole list of China's divisions; this stand-in holds a few of them
 * (with their division codes).
 */
public class CityPickerView {
    private static final List<ProvinceBean> PROVINCES = Arrays.asList(
            new ProvinceBean("110000", "北京市",
                    new CityBean("110100", "北京市",
                            new DistrictBean("110101", "东城区"), new DistrictBean("110102", "西城区"),
                            new DistrictBean("110105", "朝阳区"), new DistrictBean("110108", "海淀区"))),
            new ProvinceBean("310000", "上海市",
                    new CityBean("310100", "上海市",
                            new DistrictBean("310101", "黄浦区"), new DistrictBean("310104", "徐汇区"),
                            new DistrictBean("310115", "浦东新区"))),
            new ProvinceBean("330000", "浙江省",
                    new CityBean("330100", "杭州市",
                            new DistrictBean("330102", "上城区"), new DistrictBean("330106", "西湖区"))),
            new ProvinceBean("440000", "广东省",
                    new CityBean("440100", "广州市",
                            new DistrictBean("440103", "荔湾区"), new DistrictBean("440104", "越秀区"),
                            new DistrictBean("440106", "天河区")),
                    new CityBean("440300", "深圳市",
                            new DistrictBean("440303", "罗湖区"), new DistrictBean("440304", "福田区"),
                            new DistrictBean("440305", "南山区"))));

    private Context context;
    private CityConfig config = new CityConfig.Builder().build();
    private OnCityItemClickListener listener;
    private FrameLayout layer;
    private NumberPicker provinceWheel;
    private NumberPicker cityWheel;
    private NumberPicker districtWheel;

    /**
     * This only stores the context; the real library's init also reads its bundled list of
     * divisions, which this stub keeps in PROVINCES instead.
     */
    public void init(Context context) {
        this.context = context;
    }

    public void setConfig(CityConfig config) {
        this.config = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void showCityPicker() {
        layer = new FrameLayout(context);
        layer.setBackgroundColor(0x7F000000);
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        panel.setClickable(true);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = text(context.getString(android.R.string.cancel));
        cancel.setOnClickListener(v -> {
            dismiss();
            listener.onCancel();
        });
        // Only the title and the confirm text colour are read from the config. The other settings
        // the real picker honours, such as the default province, city and district, the visible
        // item count or cyclic wheels, are ignored here, and fill always starts each wheel at its
        // first entry.
        TextView title = text(config.getTitle());
        title.setGravity(Gravity.CENTER);
        TextView confirm = text(context.getString(android.R.string.ok));
        confirm.setTextColor(Color.parseColor(config.getConfirmTextColor()));
        confirm.setOnClickListener(v -> {
            dismiss();
            ProvinceBean province = PROVINCES.get(provinceWheel.getValue());
            CityBean city = province.getCityList().get(cityWheel.getValue());
            listener.onSelected(province, city, city.getDistrictList().get(districtWheel.getValue()));
        });
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm);
        panel.addView(bar);

        LinearLayout row = new LinearLayout(context);
        provinceWheel = wheel(row);
        cityWheel = wheel(row);
        districtWheel = wheel(row);
        panel.addView(row);
        String[] provinces = new String[PROVINCES.size()];
        for (int i = 0; i < provinces.length; i++) provinces[i] = PROVINCES.get(i).getName();
        fill(provinceWheel, provinces);
        provinceWheel.setOnValueChangedListener((picker, oldVal, newVal) -> showCities());
        cityWheel.setOnValueChangedListener((picker, oldVal, newVal) -> showDistricts());
        showCities();

        layer.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        ViewGroup host = ((Activity) context).findViewById(android.R.id.content);
        host.addView(layer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void dismiss() {
        ((ViewGroup) layer.getParent()).removeView(layer);
    }

    private TextView text(String text) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setPadding(30, 30, 30, 30);
        return textView;
    }

    private NumberPicker wheel(LinearLayout row) {
        NumberPicker wheel = new NumberPicker(context);
        row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    private static void fill(NumberPicker wheel, String[] names) {
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        wheel.setValue(0);
    }

    private void showCities() {
        List<CityBean> cities = PROVINCES.get(provinceWheel.getValue()).getCityList();
        String[] names = new String[cities.size()];
        for (int i = 0; i < names.length; i++) names[i] = cities.get(i).getName();
        fill(cityWheel, names);
        showDistricts();
    }

    private void showDistricts() {
        List<DistrictBean> districts = PROVINCES.get(provinceWheel.getValue()).getCityList().get(cityWheel.getValue()).getDistrictList();
        String[] names = new String[districts.size()];
        for (int i = 0; i < names.length; i++) names[i] = districts.get(i).getName();
        fill(districtWheel, names);
    }
}
