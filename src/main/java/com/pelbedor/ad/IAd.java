/*
 * Declares the ad calls the game makes. It can show an ad of a mode at a position, with or without
 * a listener told when the ad hides, and hide the ad of a mode.
 */
package com.pelbedor.ad;

/**
 * The ad calls that the game makes through the facade.
 */
public interface IAd {
	enum AD_MODE { BANNER, INTERSTITIAL }

	enum BANNER_SIZE { AUTO }

	/**
	 * Where an ad shows: banner positions count from 1, interstitial positions from 100.
	 */
	enum AD_POS {
		BANNER_TOP(1), BANNER_BOTTOM(2),
		GAME_START(100), GAME_PAUSE(101), GAME_PASS(102), GAME_FAIL(103), GAME_EXIT(104);

		private final int pos;

		AD_POS(int pos) {
			this.pos = pos;
		}

		public int getPos() {
			return pos;
		}
	}

	void showAd(AD_MODE mode, AD_POS pos);

	void showAd(AD_MODE mode, AD_POS pos, IAdListener listener);

	void hideAd(AD_MODE mode);
}
