package com.pelbedor;

/** The quit dialog that its button listeners belong to; it holds nothing of its own. */
class QuitDialog {
}
