/*
 * Handles the YES button of the quit dialog. It toasts and finishes the current activity when
 * there is one, and only when quit is true does it also kill the process and exit.
 */
package com.pelbedor;

import android.content.DialogInterface;
import android.widget.Toast;

class QuitDialogYesListener implements DialogInterface.OnClickListener {
    final QuitDialog parent;
    /**
     * False lets the activity finish while the process keeps running; FacadeTest expects exactly
     * that when the config holds QUIT false.
     */
    private final boolean quit;

    QuitDialogYesListener(QuitDialog parent, boolean quit) {
        this.parent = parent;
        this.quit = quit;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Toast.makeText(Facade.context(), "YES button pressed", Toast.LENGTH_SHORT).show();
        if (Facade.getCurActivity() != null) {
            Facade.getCurActivity().finish();
        }
        if (this.quit) {
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        }
    }
}
