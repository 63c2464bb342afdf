package com.pelbedor;

import android.content.DialogInterface;
import android.widget.Toast;

import com.pelbedor.ad.IAdListener;

class Facade$6$2 implements DialogInterface.OnClickListener {
    final Facade$6 parent;
    private final IAdListener listener;

    Facade$6$2(Facade$6 parent, IAdListener listener) {
        this.parent = parent;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Toast.makeText(Facade.context(), "RATE button pressed", 0).show();
        dialog.dismiss();
        if (this.listener != null) {
            this.listener.onAdHide();
        }
    }
}
