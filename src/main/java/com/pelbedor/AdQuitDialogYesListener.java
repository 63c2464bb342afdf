/*
 * Ends the app from the ad quit dialog's YES button. It shows a toast, finishes the current
 * activity, kills its own process and then exits the JVM.
 */
package com.pelbedor;

import android.content.DialogInterface;
import android.widget.Toast;

class AdQuitDialogYesListener implements DialogInterface.OnClickListener {
    final AdQuitDialog parent;

    AdQuitDialogYesListener(AdQuitDialog parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Toast.makeText(Facade.context(), "YES button pressed", Toast.LENGTH_SHORT).show();
        Facade.getCurActivity().finish();
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }
}
