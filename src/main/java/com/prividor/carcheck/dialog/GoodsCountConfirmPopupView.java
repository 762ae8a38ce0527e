/*
 * Centered popup that asks for a goods count and prefills the field with current. While the user
 * edits, it clamps typed values into the range minCount to maxCount. It then reports the result to
 * the confirm or cancel callback. Views are looked up in initPopupContent, which also attaches the
 * text watcher and click handlers; onClick then reads the field and forwards its trimmed text, or
 * minCount when the field is blank.
 */
package com.prividor.carcheck.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;
import com.prividor.carcheck.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;
import com.belratro.common.utils.NoDoubleClickUtils;

import app.text.ValueHelper;

import java.math.BigDecimal;

/**
 * 商品数量确认
 */
public class GoodsCountConfirmPopupView extends CenterPopupView implements View.OnClickListener {
    int current;
    int minCount;
    int maxCount;
    EditText et_input;
    TextView tv_cancel;
    TextView tv_confirm;
    OnInputConfirmListener inputConfirmListener;
    OnCancelListener cancelListener;

    /**
     * Leaves the lower bound at zero; use the six-argument constructor to set a different minimum.
     */
    public GoodsCountConfirmPopupView(@NonNull Context context, int current, int maxCount, OnInputConfirmListener inputConfirmListener, OnCancelListener cancelListener) {
        super(context);
        this.current = current;
        this.minCount = 0;
        this.maxCount = maxCount;
        this.inputConfirmListener = inputConfirmListener;
        this.cancelListener = cancelListener;
    }
    public GoodsCountConfirmPopupView(@NonNull Context context, int current, int minCount, int maxCount, OnInputConfirmListener inputConfirmListener, OnCancelListener cancelListener) {
        super(context);
        this.current = current;
        this.minCount = minCount;
        this.maxCount = maxCount;
        this.inputConfirmListener = inputConfirmListener;
        this.cancelListener = cancelListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_customer_num_input_confirm;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        et_input = findViewById(R.id.et_input);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_confirm = findViewById(R.id.tv_confirm);

        et_input.setVisibility(View.VISIBLE);
        // Prefill with current and move the cursor to the end so that typing appends digits rather
        // than inserting before them.
        et_input.setText(String.valueOf(current));
        et_input.setSelection(et_input.getText().toString().length());
        et_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 输入值限制在 minCount 与 maxCount 之间
                if (!StringUtils.isTrimEmpty(s.toString())) {
                    // Empty or whitespace-only text is left alone so the user can clear the field.
                    // Setting the text again fires this watcher once more, but the clamped value
                    // already lies inside the range, so nothing changes a second time. For
                    // example, with maxCount 10, typing 15 becomes 10; with minCount 1, typing 0
                    // becomes 1.
                    if (new BigDecimal(s.toString()).compareTo(BigDecimal.valueOf(maxCount)) > 0){
                        et_input.setText(String.valueOf(maxCount));
                        et_input.setSelection(et_input.getText().toString().length());
                    } else if (Integer.parseInt(s.toString()) < minCount) {
                        et_input.setText(String.valueOf(minCount));
                        et_input.setSelection(et_input.getText().toString().length());
                    }
                }
            }
            @Override
            public void afterTextChanged(Editable s) {}
        });
        tv_cancel.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Ignores a click when NoDoubleClickUtils reports it as a repeat, so a quick double tap
        // does not fire a callback twice.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        if (v.getId() == R.id.tv_cancel){
            if (cancelListener != null){
                cancelListener.onCancel();
            }
            dismiss();
        }else if (v.getId() == R.id.tv_confirm){
            if (inputConfirmListener != null) {
                // A blank field confirms minCount rather than an empty string; otherwise the
                // trimmed text goes out, already clamped by the watcher.
                if (ValueHelper.isTextBlank(et_input)) inputConfirmListener.onConfirm(String.valueOf(minCount));
                else inputConfirmListener.onConfirm(et_input.getText().toString().trim());
            }
            // Confirm closes the popup only when XPopup's autoDismiss option is on, whereas cancel
            // always dismisses.
            if (popupInfo.autoDismiss) dismiss();
        }
    }
    /**
     * Replaces both callbacks at once; a null callback is skipped, so its button only closes the
     * popup.
     */
    public void setListener(OnInputConfirmListener inputConfirmListener, OnCancelListener cancelListener){
        this.cancelListener = cancelListener;
        this.inputConfirmListener  = inputConfirmListener;
    }
}
