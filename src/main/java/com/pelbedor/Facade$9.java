package com.pelbedor;

class Facade$9 implements Facade.ICallbackListener {
    final Facade facade;

    Facade$9(Facade facade) {
        this.facade = facade;
    }

    @Override
    public void callback(String dat) {
        if (dat.equals("left")) {
            Facade.access$15(this.facade).callback(null);
        }
    }
}
