/*
 * Presents the user agreement and privacy policy notice in a centred popup and reports whether the
 * user agreed. onCreate builds one styled text in which the two policy names are tappable links,
 * opening WebViewActivity with type 1 for the user agreement and type 2 for privacy. Both buttons
 * share this class's onClick, which ignores rapid repeat taps and calls onSure or onCancel only
 * after the popup has finished dismissing.
 */
package com.prividor.carcheck.dialog;

import android.annotation.SuppressLint;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SpanUtils;
import com.prividor.carcheck.R;
import com.prividor.carcheck.hjqbase.action.ResourcesAction;
import com.prividor.carcheck.ui.activity.WebViewActivity;
import com.lxj.xpopup.core.CenterPopupView;
import com.belratro.common.base.BaseActivity;
import com.belratro.common.utils.NoDoubleClickUtils;

/**
 * 协议说明提示框
 */
public class ProtocolDescriptionPopup extends CenterPopupView implements View.OnClickListener, ResourcesAction {

    private PopupActionListener listener;
    /**
     * Kept as the activity that WebViewActivity.start receives when a link is tapped.
     */
    private BaseActivity mContext;

    public interface PopupActionListener {
        void onCancel();
        void onSure();
    }

    public ProtocolDescriptionPopup(@NonNull BaseActivity mContext, PopupActionListener listener) {
        super(mContext);
        this.listener = listener;
        this.mContext = mContext;
    }

    @Override
    public void onClick(View v) {
        // A single guard for both buttons: a tap that NoDoubleClickUtils judges a double click is
        // dropped.
        if (NoDoubleClickUtils.isDoubleClick()) return;
        switch (v.getId()) {
            // The listener runs in dismissWith's callback, so the caller acts only after the popup
            // is gone.
            case R.id.rtvAgreeYes: dismissWith(new Runnable() {
                @Override
                public void run() {
                    listener.onSure();
                }
            });
            break;
            case R.id.tvAgreeNo: dismissWith(new Runnable() {
                @Override
                public void run() {
                    listener.onCancel();
                }
            });
            break;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_protocol_description;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvProtocolReadTip = findViewById(R.id.tvProtocolReadTip);
        // Greeting line: the tag text, then the app name, then an exclamation mark.
        tvProtocolReadTip.setText(getString(R.string.string_policy_tag) + getString(R.string.app_name) + "!");
        TextView tvProtocolDescription1 = findViewById(R.id.tvProtocolDescription1);
        findViewById(R.id.rtvAgreeYes).setOnClickListener(this);
        findViewById(R.id.tvAgreeNo).setOnClickListener(this);
        // Each append starts a new segment, and the setters after it style only that segment. Body
        // text is 16sp bold in dark grey and the two policy names are 17sp bold in the app colour;
        // the true in setFontSize makes the size sp.
        SpannableStringBuilder stringBuilder = new SpanUtils()
                .append(getString(R.string.string_policy_tip1) + getString(R.string.app_name) + getString(R.string.string_policy_tip2))
                    .setFontSize(16, true)
                    .setForegroundColor(ContextCompat.getColor(getContext(), R.color.color333333))
                    .setBold()
                .append(getString(R.string.string_user_policy))
                    .setFontSize(17, true)
                    .setBold()
                    .setForegroundColor(ContextCompat.getColor(getContext(), R.color.colorAppNormal))
                    .setClickSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            // Type 1 is passed for the user agreement page; the privacy link below
                            // passes 2.
                            WebViewActivity.start(mContext, "https://www.vendor-cloud.example/profile/yhxy.html", 1);
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds){
                            ds.setColor(ContextCompat.getColor(getContext(), R.color.colorAppNormal)); // 设置链接字体颜色
                            ds.setUnderlineText(false); // 去除链接的下划线
                        }
                    })
                .append("、")
                    .setFontSize(16, true)
                    .setBold()
                    .setForegroundColor(ContextCompat.getColor(getContext(), R.color.color333333))
                .append(getString(R.string.string_privacy_protocol))
                .setFontSize(17, true)
                    .setBold()
                    .setForegroundColor(ContextCompat.getColor(getContext(), R.color.colorAppNormal))
                    .setClickSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            WebViewActivity.start(mContext, "https://www.vendor-cloud.example/profile/ysxy.html", 2);
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds){
                            ds.setColor(ContextCompat.getColor(getContext(), R.color.colorAppNormal)); // 设置链接字体颜色
                            ds.setUnderlineText(false); // 去除链接的下划线
                        }
                    })
                .append(getString(R.string.string_privacy_protocol_hint))
                    .setFontSize(16, true)
                    .setBold()
                    .setForegroundColor(ContextCompat.getColor(getContext(), R.color.color333333))
                .create();
        tvProtocolDescription1.setText(stringBuilder);
        // Without LinkMovementMethod the TextView does not deliver taps to the ClickableSpans, so
        // neither link would open.
        tvProtocolDescription1.setMovementMethod(LinkMovementMethod.getInstance());
    }

}
