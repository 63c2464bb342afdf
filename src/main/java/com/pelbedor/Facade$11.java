package com.pelbedor;

import android.view.View;

class Facade$11 implements View.OnClickListener {
    final Facade facade;

    Facade$11(Facade facade) {
        this.facade = facade;
    }

    @Override
    public void onClick(View view) {
        Facade.access$17(this.facade);
    }
}
