/*
 * TextWatcher base whose before- and on-change callbacks do nothing, leaving afterTextChanged
 * abstract as the one method a subclass must write.
 */
package com.prividor.carcheck.customer;

import android.text.TextWatcher;

/**
 * 只需处理 afterTextChanged 的 TextWatcher
 */
public abstract class SingleTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
