/*
 * Bridges a menu dialog to OeFindFragment. Each selection passes the dialog, the chosen position
 * and its item unchanged to onMenuItemSelected. Cancel is given to the menu-dialog helper.
 */
package com.prividor.carcheck.ui.fragment.prolearn.car;

import com.prividor.carcheck.dialog.MenuDialog;
import com.prividor.carcheck.dialog.MenuDialogListenerHelper;
import com.prividor.carcheck.hjqbase.BaseDialog;

/**
 * Menu dialog listener that forwards the selected item to {@link OeFindFragment}.
 */
public final class OeFindMenuListener implements MenuDialog.OnListener {

    public final OeFindFragment fragment;

    public OeFindMenuListener(OeFindFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel(BaseDialog dialog) {
        MenuDialogListenerHelper.attachListener(this, dialog);
    }

    /**
     * No mapping is done here; the position and item reach the fragment exactly as the menu
     * reported them.
     */
    @Override
    public final void onSelected(BaseDialog dialog, int position, Object object) {
        fragment.onMenuItemSelected(dialog, position, object);
    }
}
