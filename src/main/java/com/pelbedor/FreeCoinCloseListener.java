/*
 * On every click, hands its stored facade to Facade.hideFreeCoinDlg.
 */
package com.pelbedor;

import android.view.View;

class FreeCoinCloseListener implements View.OnClickListener {
    final Facade facade;

    FreeCoinCloseListener(Facade facade) {
        this.facade = facade;
    }

    @Override
    public void onClick(View view) {
        Facade.hideFreeCoinDlg(this.facade);
    }
}
