/*
 * Amount input filter: the digit listener (no sign, decimal point allowed) filters first, then the
 * result is checked against the field's current text. A lone leading point becomes "0.", only a
 * point may follow a lone "0", and no more fraction digits than the configured count are kept.
 */
package com.prividor.carcheck.customer;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.DigitsKeyListener;

/**
 * 金额（小数）输入过滤：只能输入数字和一个小数点，小数位数默认 2 位
 */
public class MoneyValueFilter extends DigitsKeyListener {

    private int digits = 2;

    public MoneyValueFilter() {
        super(false, true);
    }

    /**
     * 设置小数位数
     */
    public MoneyValueFilter setDigits(int digits) {
        this.digits = digits;
        return this;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        CharSequence out = super.filter(source, start, end, dest, dstart, dend);
        // 父类过滤后的内容替换原输入
        if (out != null) {
            source = out;
            start = 0;
            end = out.length();
        }
        int len = end - start;
        if (len == 0) {
            return source;
        }
        // 以小数点开头时，前面补 0
        if (source.toString().equals(".") && dstart == 0) {
            return "0.";
        }
        // 首位为 0 时，后面只能是小数点
        if (!source.toString().equals(".") && dest.toString().equals("0")) {
            return "";
        }
        int dlen = dest.length();
        // 已有小数点：小数位数不能超过 digits
        for (int i = 0; i < dstart; i++) {
            if (dest.charAt(i) == '.') {
                // With 2 places, typing "4" at the end of "12.3" counts 4-3+1=2 and is kept;
                // typing "5" at the end of "12.34" counts 3 and is dropped.
                return (dlen - (i + 1) + len > digits) ? "" : new SpannableStringBuilder(source, start, end);
            }
        }
        // 输入内容中的小数点之后的位数
        for (int i = start; i < end; ++i) {
            if (source.charAt(i) == '.') {
                // Inserting "." at index 3 of "12345" leaves 2 digits after it and passes; at
                // index 2 it leaves 3 and returns empty.
                if ((dlen - dend) + (end - (i + 1)) > digits) {
                    return "";
                }
                break;
            }
        }
        return new SpannableStringBuilder(source, start, end);
    }
}
