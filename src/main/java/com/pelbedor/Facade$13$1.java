package com.pelbedor;

import android.content.DialogInterface;
import android.widget.Toast;

class Facade$13$1 implements DialogInterface.OnClickListener {
    final Facade$13 parent;
    private final boolean quit;

    Facade$13$1(Facade$13 parent, boolean quit) {
        this.parent = parent;
        this.quit = quit;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Toast.makeText(Facade.context(), "YES button pressed", 0).show();
        if (Facade.getCurActivity() != null) {
            Facade.getCurActivity().finish();
        }
        if (this.quit) {
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        }
    }
}
