package com.frad.lib.ui;

/** Stand-in for the ad SDK's gift-video listener. */
public interface OnListenerForGift {
	void onStartTask();
	void onErrorTask();
	void onCompleteTask();
}
