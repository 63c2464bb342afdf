/*
 * AdQuitDialogRateListener calls onAdHide after dismissing its dialog.
 */
package com.pelbedor.ad;

public interface IAdListener {
	void onAdHide();
}
