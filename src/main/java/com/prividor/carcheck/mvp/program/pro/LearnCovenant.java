/*
 * Declares empty view, store and presenter contracts; the view contract only extends BaseView, so
 * the screen needs no requests or callbacks.
 */
package com.prividor.carcheck.mvp.program.pro;

import com.belratro.common.base.BaseView;

public interface LearnCovenant {
    interface MvpView extends BaseView {
    }

    interface MvpStores {
    }

    interface Presenter {
    }
}
