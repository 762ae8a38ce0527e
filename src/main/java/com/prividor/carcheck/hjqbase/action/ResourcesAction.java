/*
 * Lets an implementer supply only getContext and inherit getString, which resolves the resource
 * through that context.
 */
package com.prividor.carcheck.hjqbase.action;

import android.content.Context;

import androidx.annotation.StringRes;

/**
 * 资源获取意图
 */
public interface ResourcesAction {

    Context getContext();

    /**
     * 根据 id 获取一个 String
     */
    default String getString(@StringRes int id) {
        return getContext().getString(id);
    }
}
