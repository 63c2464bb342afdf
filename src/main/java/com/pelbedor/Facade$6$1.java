package com.pelbedor;

import android.content.DialogInterface;
import android.widget.Toast;

class Facade$6$1 implements DialogInterface.OnClickListener {
    final Facade$6 parent;

    Facade$6$1(Facade$6 parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Toast.makeText(Facade.context(), "YES button pressed", 0).show();
        Facade.getCurActivity().finish();
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }
}
