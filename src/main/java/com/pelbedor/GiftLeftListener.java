/*
 * Callback that acts only on the text "left": it then calls the facade's gift callback with null,
 * and other texts do nothing.
 */
package com.pelbedor;

class GiftLeftListener implements Facade.ICallbackListener {
    final Facade facade;

    GiftLeftListener(Facade facade) {
        this.facade = facade;
    }

    @Override
    public void callback(String dat) {
        if (dat.equals("left")) {
            Facade.getGiftCallback(this.facade).callback(null);
        }
    }
}
