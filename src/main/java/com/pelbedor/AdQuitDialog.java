package com.pelbedor;

/** The quit dialog with an ad listener that its button listeners belong to; it holds nothing of its own. */
class AdQuitDialog {
}
