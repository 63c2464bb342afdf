/*
 * Reacts to the RATE button of the ad quit dialog. It shows a short toast and dismisses the
 * dialog, and only after that tells the given listener the ad is hidden. A null listener is
 * skipped.
 */
package com.pelbedor;

import android.content.DialogInterface;
import android.widget.Toast;

import com.pelbedor.ad.IAdListener;

class AdQuitDialogRateListener implements DialogInterface.OnClickListener {
    final AdQuitDialog parent;
    private final IAdListener listener;

    AdQuitDialogRateListener(AdQuitDialog parent, IAdListener listener) {
        this.parent = parent;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Toast.makeText(Facade.context(), "RATE button pressed", Toast.LENGTH_SHORT).show();
        dialog.dismiss();
        if (this.listener != null) {
            this.listener.onAdHide();
        }
    }
}
