/*
 * Binds an audit-information view to a presenter; the presenter only attaches the view and issues
 * no requests of its own.
 */
package com.prividor.carcheck.mvp.mine.identity.audit;

import com.belratro.common.base.BasePresenter;

public class AuditInformationPresenter extends BasePresenter<AuditInformatiionCovenant.MvpView, AuditInformatiionCovenant.MvpStores> implements AuditInformatiionCovenant.Presenter {
    public AuditInformationPresenter(AuditInformatiionCovenant.MvpView view) {
        attachView(view);
    }
}
