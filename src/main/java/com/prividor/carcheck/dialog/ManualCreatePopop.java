/*
 * Collects an ID typed by the user and checks it against the ID display unit from SystemConfigUtil
 * before reporting it. Unit 0 means hexadecimal, checked by TpmsCmdUtils.is8ByteHexString; any
 * other unit means decimal. Invalid input shows a toast through the owning fragment and leaves the
 * popup open. Valid input closes the popup and passes the ID and its radix to the listener, which
 * onDestroy clears.
 */
package com.prividor.carcheck.dialog;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;
import com.prividor.carcheck.R;
import com.prividor.carcheck.tpms.utils.TpmsCmdUtils;
import com.prividor.carcheck.ui.fragment.prolearn.pro.ProgrammingFragment;
import com.lxj.xpopup.core.CenterPopupView;
import com.belratro.common.listener.NoDoubleClickListener;
import com.belratro.common.utils.SystemConfigUtil;

/**
 * 手动创建ID 输入弹窗：按设置的 ID 显示方式输入16进制（8位）或10进制 ID
 */
public class ManualCreatePopop extends CenterPopupView {

    private final ProgrammingFragment fragment;
    private PopupListener listener;

    /**
     * The fragment must be attached when the popup is built, because requireContext throws
     * otherwise; the same fragment later shows the error toasts.
     */
    public ManualCreatePopop(@NonNull ProgrammingFragment fragment, PopupListener listener) {
        super(fragment.requireContext());
        this.fragment = fragment;
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_manual_create;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        EditText etContent = findViewById(R.id.etContent);
        findViewById(R.id.tvCancel).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                dismiss();
                // Dismiss runs before the null check, so the popup closes even when no listener
                // was given or it was already cleared.
                if (null == listener) return;
                listener.onCancel();
            }
        });
        findViewById(R.id.tvConfirm).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                String id = etContent.getText().toString().trim();
                // The unit is read at click time, not at creation, so a unit change made while the
                // popup is open applies to the next confirm.
                boolean isHex = SystemConfigUtil.getUnitId() == 0;
                if (isHex && !TpmsCmdUtils.is8ByteHexString(id)) {
                    fragment.showToast(R.string.learn_pop_input_error);
                    return;
                }
                // Decimal input must be 1 to 10 digits and fit an unsigned 32-bit value:
                // 4294967295 passes, 4294967296 fails. The regex limits the length to 10 digits
                // before parseLong runs, so the parse cannot overflow a long.
                if (!isHex && (StringUtils.isTrimEmpty(id) || !id.matches("\\d{1,10}") || Long.parseLong(id) > 0xFFFFFFFFL)) {
                    fragment.showToast(R.string.manual_create_dec_error);
                    return;
                }
                dismiss();
                if (null == listener) return;
                // Hex IDs are upper-cased, so ab12cd34 is reported as AB12CD34; decimal IDs keep
                // their digits as typed, leading zeros included.
                listener.onConfirm(isHex ? id.toUpperCase() : id, isHex);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        listener = null;
    }

    public interface PopupListener {

        /**
         * @param id    输入的 ID
         * @param isHex ID 是否为16进制
         */
        void onConfirm(String id, boolean isHex);

        void onCancel();
    }
}
