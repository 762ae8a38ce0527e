/*
 * Bridges a menu dialog to VinSearchFragment. A selection forwards the dialog, position and item
 * unchanged to onMenuItemSelected, and cancel goes to the menu-dialog helper with this listener.
 */
package com.prividor.carcheck.ui.fragment.prolearn.car;

import com.prividor.carcheck.dialog.MenuDialog;
import com.prividor.carcheck.dialog.MenuDialogListenerHelper;
import com.prividor.carcheck.hjqbase.BaseDialog;

/**
 * Menu dialog listener that forwards the selected item to {@link VinSearchFragment}.
 */
public final class VinSearchMenuListener implements MenuDialog.OnListener {

    public final VinSearchFragment fragment;

    public VinSearchMenuListener(VinSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel(BaseDialog dialog) {
        MenuDialogListenerHelper.attachListener(this, dialog);
    }

    /**
     * No translation happens here; the fragment sees exactly what the menu reported.
     */
    @Override
    public final void onSelected(BaseDialog dialog, int position, Object object) {
        fragment.onMenuItemSelected(dialog, position, object);
    }
}
