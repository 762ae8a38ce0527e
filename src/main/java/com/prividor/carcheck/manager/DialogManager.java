/*
 * Queues dialogs per lifecycle owner so that only the head of the queue is on screen, and shows
 * the next one when it is dismissed. getInstance keeps one manager per owner in a static map. Each
 * manager observes its owner's lifecycle: on destroy it drops the map entry, unregisters itself
 * and clears the queue. Dialogs go in through addShow and leave through onDismiss, which removes
 * the finished dialog and shows the new head.
 */
package com.prividor.carcheck.manager;

import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.prividor.carcheck.hjqbase.BaseDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Dialog 队列管理：同一个界面上的 Dialog 依次显示，前一个关闭后再显示下一个
 */
public final class DialogManager implements LifecycleEventObserver, DialogInterface.OnDismissListener {

    /**
     * Shared by all owners; an entry stays until its owner's ON_DESTROY event removes it.
     */
    private static final HashMap<LifecycleOwner, DialogManager> DIALOG_MANAGER = new HashMap<>();

    public static DialogManager getInstance(LifecycleOwner lifecycleOwner) {
        DialogManager manager = DIALOG_MANAGER.get(lifecycleOwner);
        if (manager == null) {
            manager = new DialogManager(lifecycleOwner);
            DIALOG_MANAGER.put(lifecycleOwner, manager);
        }
        return manager;
    }

    /**
     * Index 0 is the dialog on screen or about to be shown; later entries wait their turn.
     */
    private final List<BaseDialog> mDialogs = new ArrayList<>();

    private DialogManager(LifecycleOwner lifecycleOwner) {
        lifecycleOwner.getLifecycle().addObserver(this);
    }

    /**
     * 排队显示 Dialog
     */
    public void addShow(BaseDialog dialog) {
        mDialogs.add(dialog);
        // Only the head is checked, so with A showing, addShow(B) just queues B behind A and
        // nothing else changes.
        BaseDialog firstDialog = mDialogs.get(0);
        if (!firstDialog.isShowing()) {
            firstDialog.setOnDismissListener(this);
            firstDialog.show();
        }
    }

    /**
     * 取消所有 Dialog 的显示
     */
    public void clearShow() {
        if (mDialogs.isEmpty()) {
            return;
        }
        BaseDialog firstDialog = mDialogs.get(0);
        mDialogs.clear();
        if (firstDialog.isShowing()) {
            // Detached before dismissing so that onDismiss does not run for a dialog the cleared
            // queue no longer holds.
            firstDialog.setOnDismissListener(null);
            firstDialog.dismiss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Removal is by equality; a dialog that is not in the list leaves it unchanged.
        mDialogs.remove(dialog);
        if (mDialogs.isEmpty()) {
            return;
        }
        BaseDialog nextDialog = mDialogs.get(0);
        if (!nextDialog.isShowing()) {
            nextDialog.setOnDismissListener(this);
            nextDialog.show();
        }
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event != Lifecycle.Event.ON_DESTROY) {
            return;
        }
        // With the entry gone, a later getInstance for the same owner builds a fresh manager.
        DIALOG_MANAGER.remove(source);
        source.getLifecycle().removeObserver(this);
        clearShow();
    }
}
