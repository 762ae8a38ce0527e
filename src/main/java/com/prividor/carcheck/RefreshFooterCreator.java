/*
 * Supplies the SmartRefreshLayout library with a default footer: each call builds a new
 * ClassicsFooter from the given context and ignores the layout argument. The private constructor
 * leaves INSTANCE as the only object.
 */
package com.prividor.carcheck;

import android.content.Context;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;

/**
 * 设置Footer
 */
public final class RefreshFooterCreator implements DefaultRefreshFooterCreator {
    public static final RefreshFooterCreator INSTANCE = new RefreshFooterCreator();

    private RefreshFooterCreator() {
    }

    @Override
    public final RefreshFooter createRefreshFooter(Context ccc, RefreshLayout layout) {
        return new ClassicsFooter(ccc);
    }
}
