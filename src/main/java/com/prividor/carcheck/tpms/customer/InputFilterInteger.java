/*
 * Input filter that keeps only the digits from typed or pasted text and refuses inserted text that
 * would leave a leading zero.
 */
package com.prividor.carcheck.tpms.customer;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 整数输入过滤：只能输入数字，不能以 0 开头（单独的 0 除外）
 */
public class InputFilterInteger implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder digits = new StringBuilder();
        for (int i = start; i < end; i++) {
            if (Character.isDigit(source.charAt(i))) {
                digits.append(source.charAt(i));
            }
        }
        // Builds the field text as it would look after the edit to test the leading-zero rule;
        // typing "5" before "0" gives "50" and is kept, while typing "0" before "5" gives "05" and
        // is refused.
        String result = dest.subSequence(0, dstart) + digits.toString() + dest.subSequence(dend, dest.length());
        if (result.length() > 1 && result.startsWith("0")) {
            // An empty result inserts nothing from source; the replaced range of dest is still
            // removed.
            return "";
        }
        // null keeps source as typed when every character was a digit; otherwise only the digits
        // go in, so "1a2" becomes "12".
        return digits.length() == end - start ? null : digits;
    }
}
