/*
 * Shows a centered popup for one learning step reported by the VCI, built from the bytes passed
 * in. The text from offset 3 becomes the message and the byte at index 2 gives the step. Confirm
 * builds a hex reply for that step and hands it to the listener, while cancel only notifies it.
 * Both buttons dismiss first, and the listener is dropped in onDestroy, so callbacks stop once the
 * popup is destroyed.
 */
package com.prividor.carcheck.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.prividor.carcheck.R;
import com.prividor.carcheck.databinding.PopupLearnProcessBinding;
import com.prividor.carcheck.utils.CmdUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.belratro.common.listener.NoDoubleClickListener;

import java.nio.charset.StandardCharsets;

/**
 * 学习过程弹窗：VCI 上报的学习操作（21 21 + 步骤 + 提示文字），用户操作完成后确认，回复 VCI
 */
public class LearnProcessPopop extends CenterPopupView {

    private final byte[] bytes;
    private PopupListener listener;

    public LearnProcessPopop(@NonNull Context context, byte[] bytes, PopupListener listener) {
        super(context);
        this.bytes = bytes;
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_learn_process;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        PopupLearnProcessBinding binding = DataBindingUtil.bind(getPopupImplView());
        // 第3个字节为步骤，之后为提示文字
        String content = bytes.length > 3 ? new String(bytes, 3, bytes.length - 3, StandardCharsets.UTF_8).trim() : "";
        binding.tvContent.setText(content.isEmpty() ? getContext().getString(R.string.learn_process_default) : content);
        binding.tvCancel.setText(R.string.common_cancel);
        binding.tvConfirm.setText(R.string.common_confirm);
        binding.tvCancel.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                dismiss();
                if (null == listener) return;
                listener.onCancel();
            }
        });
        binding.tvConfirm.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                dismiss();
                if (null == listener) return;
                // 回复：21 21 + 步骤 + 01（已完成）
                String step = bytes.length > 2 ? CmdUtils.getByte1ToHexString(bytes[2]) : "00";
                listener.onConfirm("2121" + step + "01");
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the listener makes any click after destruction stop at the null check.
        listener = null;
    }

    public interface PopupListener {

        /**
         * @param stringData 回复 VCI 的指令（16进制字符串）
         */
        void onConfirm(String stringData);

        void onCancel();
    }
}
