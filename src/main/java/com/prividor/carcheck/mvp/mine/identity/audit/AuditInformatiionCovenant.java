/*
 * Declares the view, presenter and store types for the audit-information screen, none of which has
 * members.
 */
package com.prividor.carcheck.mvp.mine.identity.audit;

import com.belratro.common.base.BaseView;

public interface AuditInformatiionCovenant {
    interface MvpView extends BaseView {

    }

    interface Presenter {

    }


    interface MvpStores {

    }
}
