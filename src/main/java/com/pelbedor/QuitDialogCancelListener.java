/*
 * Runs when the quit dialog is cancelled, for example by the back key or by cancel(), and passes
 * null to the stored callback. A null callback makes cancelling do nothing.
 */
package com.pelbedor;

import android.content.DialogInterface;

class QuitDialogCancelListener implements DialogInterface.OnCancelListener {
    final QuitDialog parent;
    private final Facade.ICallbackListener onCancel;

    QuitDialogCancelListener(QuitDialog parent, Facade.ICallbackListener onCancel) {
        this.parent = parent;
        this.onCancel = onCancel;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (this.onCancel != null) {
            this.onCancel.callback(null);
        }
    }
}
