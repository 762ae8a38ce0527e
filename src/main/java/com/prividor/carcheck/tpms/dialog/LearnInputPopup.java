/*
 * Centered dialog for typing an 8-character hexadecimal code. The key listener accepts only hex
 * digits, the length filter caps input at 8 characters, and the text watcher enables confirm only
 * at exactly 8. Confirm checks the trimmed, upper-cased text with TpmsCmdUtils.is8ByteHexString.
 * On failure it shows a toast through the BaseActivity and clears the field; otherwise it
 * dismisses and passes that upper-cased code to the listener.
 */
package com.prividor.carcheck.tpms.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.View;

import androidx.annotation.NonNull;

import com.aries.ui.view.radius.RadiusEditText;
import com.aries.ui.view.radius.RadiusTextView;
import com.prividor.carcheck.R;
import com.prividor.carcheck.tpms.utils.TpmsCmdUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.belratro.common.base.BaseActivity;
import com.belratro.common.listener.NoDoubleClickListener;

@SuppressWarnings("unused")
public class LearnInputPopup extends CenterPopupView {
    private PopupListener listener;
    private RadiusEditText retContent;
    private RadiusTextView tvConfirm;
    /**
     * Used to show the input-error toast; only the two-argument constructor sets it.
     */
    private BaseActivity baseActivity;

    public interface PopupListener {
        void onConfirm(String code);
        void onCancel();
    }

    public LearnInputPopup(@NonNull Context context) {
        super(context);
    }

    public LearnInputPopup(BaseActivity baseActivity, PopupListener listener) {
        super(baseActivity);
        this.baseActivity = baseActivity;
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_learn_input;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        retContent = findViewById(R.id.retContent);
        tvConfirm = findViewById(R.id.tvConfirm);
        findViewById(R.id.tvCancel).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                dismiss();
                if (listener == null) return;
                listener.onCancel();
            }
        });
        tvConfirm.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The text is trimmed and upper-cased before the check, e.g. "1a2b3c4d" is checked
                // and sent as "1A2B3C4D".
                if (!TpmsCmdUtils.is8ByteHexString(retContent.getText().toString().trim().toUpperCase())) {
                    baseActivity.showToast(R.string.learn_pop_input_error);
                    // Clearing the field drops its length to 0, so the text watcher disables
                    // confirm again.
                    retContent.setText("");
                    return;
                }
                dismiss();
                if (listener == null) return;
                listener.onConfirm(retContent.getText().toString().trim().toUpperCase());
            }
        });
        // LengthFilter(8) rejects characters past the eighth, and pasted text is cut to 8.
        retContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
        retContent.setKeyListener(digitsKeyListener);
        retContent.addTextChangedListener(onTextListener);
        // Confirm starts disabled and is enabled by the watcher only once the field holds 8
        // characters.
        tvConfirm.setEnabled(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        listener = null;
    }

    private TextWatcher onTextListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Exactly 8 characters enables confirm and any other length disables it, e.g. 7
            // characters keeps it disabled; the length filter makes 8 the maximum.
            if (s.length() == 8) {
                tvConfirm.setEnabled(true);
            } else {
                tvConfirm.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable ed) {

        }
    };

    /**
     * Accepts digits plus a-f in both cases; lower case is allowed because confirm upper-cases the
     * text before checking it.
     */
    private DigitsKeyListener digitsKeyListener = new DigitsKeyListener() {
        @Override
        protected char[] getAcceptedChars() {
            String cha = "0123456789abcdefABCDEF";
            return cha.toCharArray();
        }

        @Override
        public int getInputType() {
            // A plain text input type keeps a text keyboard, which has the letters a-f that a
            // number keyboard would not offer, while getAcceptedChars still filters what is typed.
            return InputType.TYPE_CLASS_TEXT;
        }
    };
}
