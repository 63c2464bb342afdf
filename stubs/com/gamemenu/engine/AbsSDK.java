package com.gamemenu.engine;

/** Stand-in for the game's callback interface: the calls that the Unity game makes into Java. */
public interface AbsSDK {
	void onExit();
	void onRate();
	void onShare();
	void onGameOver();
	void onGamePause();
	void onGameResume();
	void onGameNextLevel();
	void onShowInteristitial();
	void onShowBanner(int pos);
	void onShowBanner();
	void onHideBanner();
	void onShowMore();
	void onShowAd(String name);
	void onGameMenuHome();
	void onBuy(String item);
	void onBuy(int id);
	void onShowVideo(int key);
	void onShowVideo(String name);
	void onShowVideo();
}
