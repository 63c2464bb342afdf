package com.pelbedor;

import android.content.DialogInterface;
import android.widget.Toast;

class Facade$13$2 implements DialogInterface.OnClickListener {
    final Facade$13 parent;
    private final Facade.ICallbackListener onCancel;

    Facade$13$2(Facade$13 parent, Facade.ICallbackListener onCancel) {
        this.parent = parent;
        this.onCancel = onCancel;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        Toast.makeText(Facade.context(), "RATE button pressed", 0).show();
        if (this.onCancel != null) {
            this.onCancel.callback(null);
        }
        dialog.dismiss();
    }
}
