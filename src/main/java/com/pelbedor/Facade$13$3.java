package com.pelbedor;

import android.content.DialogInterface;

class Facade$13$3 implements DialogInterface.OnCancelListener {
    final Facade$13 parent;
    private final Facade.ICallbackListener onCancel;

    Facade$13$3(Facade$13 parent, Facade.ICallbackListener onCancel) {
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
