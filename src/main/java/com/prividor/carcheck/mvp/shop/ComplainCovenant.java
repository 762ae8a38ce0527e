/*
 * Declares three nested contracts, none with members, that ComplainPresenter uses as its type
 * parameters.
 */
package com.prividor.carcheck.mvp.shop;

import com.belratro.common.base.BaseView;

public interface ComplainCovenant {

    interface MvpView extends BaseView {

    }

    interface Presenter {

    }

    interface MvpStores {

    }
}
