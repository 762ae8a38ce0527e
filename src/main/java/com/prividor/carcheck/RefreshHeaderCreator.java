/*
 * Supplies the SmartRefreshLayout library with a default header: each call creates a fresh
 * ClassicsHeader for the given context and ignores the layout. The private constructor leaves
 * INSTANCE as the only object.
 */
package com.prividor.carcheck;

import android.content.Context;

import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;

/**
 * 设置Header头
 */
public final class RefreshHeaderCreator implements DefaultRefreshHeaderCreator {
    public static final RefreshHeaderCreator INSTANCE = new RefreshHeaderCreator();

    private RefreshHeaderCreator() {
    }

    @Override
    public final RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
        return new ClassicsHeader(context);
    }
}
