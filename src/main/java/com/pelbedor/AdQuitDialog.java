package com.pelbedor;

/** The quit dialog whose YES and RATE buttons these listeners serve; it holds nothing of its own. */
class AdQuitDialog {
}
