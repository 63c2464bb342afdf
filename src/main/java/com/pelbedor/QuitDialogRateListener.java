/*
 * Handles the RATE button of the quit dialog. It toasts, calls the stored callback with null and
 * only then dismisses the dialog, so the callback runs while the dialog is still up.
 */
package com.pelbedor;

import android.content.DialogInterface;
import android.widget.Toast;

class QuitDialogRateListener implements DialogInterface.OnClickListener {
    final QuitDialog parent;
    private final Facade.ICallbackListener onCancel;

    QuitDialogRateListener(QuitDialog parent, Facade.ICallbackListener onCancel) {
        this.parent = parent;
        this.onCancel = onCancel;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        Toast.makeText(Facade.context(), "RATE button pressed", Toast.LENGTH_SHORT).show();
        if (this.onCancel != null) {
            this.onCancel.callback(null);
        }
        dialog.dismiss();
    }
}
