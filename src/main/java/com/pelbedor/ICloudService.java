package com.pelbedor;

import android.app.Activity;
import android.content.Intent;

/**
 * IvyCloud方式
 */
public interface ICloudService {
	/**
	 * The CLIENT_* values below are single bits meant to be OR-combined. CLIENT_ALL equals 0x07
	 * and leaves out CLIENT_PLUSPROFILE (0x08).
	 */
	final static String sdktestma = "1332280967";
	/** 无可用客户端 */
	public static final int CLIENT_NONE = 0x00;
	/** Google Play Games客户端 */
	public static final int CLIENT_GAMES = 0x01;
	/** Google+客户端 */
	public static final int CLIENT_PLUS = 0x02;
	/** AppState客户端 */
	public static final int CLIENT_APPSTATE = 0x04;
	/** 所有功能客户端 */
	public static final int CLIENT_ALL = CLIENT_GAMES | CLIENT_PLUS | CLIENT_APPSTATE;
	/** Google+当前个人信息客户端 */
	public static final int CLIENT_PLUSPROFILE = 0x08;

	/** 请求错误码 */
	public static final int RC_RESOLVE = 9001;
	/**
	 * onActivityResult matches results on this code and RC_RESOLVE, so other requests from the
	 * host activity need different codes.
	 */
	public static final int RC_UNUSED = 9002;

	public boolean init(Activity activity);

	/**
	 * <b>对应Activity的onActivityResult函数</b><br>
	 * <p>
	 * 主要处理Activity返回信息的回调;<br>
	 * 该回调设定的RequestCode必须是ICloudService的{@code RC_RESOLVE}或{@code RC_UNUSED}静态常量;
	 * <p>
	 * 在游戏的主Activity中需要覆盖当前函数，让它给IvyCloud传递相应的返回信息<br>
	 * <div>
	 * <pre>
	 * @Override
	 * protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	 * 		super.onActivityResult(requestCode, resultCode, data);
	 * 
	 * 		if (myCloud != null)
	 * 			myCloud.onActivityResult(requestCode, resultCode, data);
	 * }
	 * </pre>
	 * </div>
	 * 
	 * @param requestCode
	 *            请求码
	 * @param resultCode
	 *            结果码
	 * @param data
	 *            返回的数据
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data);

	/**
	 * <b>系统登录操作</b><br>
	 */
	public void signIn();

	/**
	 * <b>系统注销操作</b><br>
	 */
	public void signOut();
	
	/**
	 * <b>是否已经授权</b><br>
	 * 
	 * @return false表示未授权;true表示已经授权;
	 */
	public boolean hasAuthorised();

	/**
	 * <b>显示所有成就列表</b><br>
	 */
	public void showAchievements();

	/**
	 * <b>解锁指定成就项</b><br>
	 */
	public void unlockAchievement(String id);

	/**
	 * <b>设置隐藏或者可见的成就</b><br>
	 */
	public void revealAchievement(String id);

	/**
	 * <b>累计成就的完成度</b><br>
	 */
	public void incrementAchievement(String id, int steps);

	/**
	 * <b>提交某个排行榜的分数</b><br>
	 */
	public void submitScore(String id, long score);

	/**
	 * 进入所有排行榜显示排行榜界面<br>
	 */
	public void showAllLeaderBoards();

	/**
	 * <b>显示某个排行榜的分数列表</b><br>
	 */
	public void showLeaderBoards(String id);

	/**
	 * <b>加载成就列表</b><br>
	 */
	public void loadAchievements(OnAchievementLoadedListener listener);

	/**
	 * <b>启动一个Activity并返回结果</b><br>
	 */
	public void startResolutionForResult(Activity activity, int requestCode);

	/**
	 * Pub: saveToCloud 向云端保存数据<br>
	 * 
	 * @param type
	 *            当前保存的类型
	 * @param data
	 *            需要保存的数据
	 */
	public void saveToCloud(int type, String data);

	/**
	 * Pub: loadFromCloud 从云端读取数据<br>
	 * 
	 * @param type
	 *            当前读取的类型
	 */
	public void loadFromCloud(int type);

	/**
	 * The achievements item
	 *
	 */
	public final static class AchievementItem {
		/** 成就的ID */
		public String id = "";
		/** 成就的描述 */
		public String desc = "";
		/** 成就的名称 */
		public String name = "";

		/** 当前类型 */
		public int type = 0;
		/** 当前成就列表解锁的状态 */
		public int state = 0;
		/** 当前成就已完成的步数 */
		public int curSteps = 0;
		/** 当前成就可以完成的最大步数 */
		public int totalSteps = 0;

		/** 该成就列表在隐藏情况下的图标 */
		public String revealedIcon = "";
		/** 该成就列表在解锁的情况下的图标 */
		public String unlockIcon = "";
	}

	/**
	 * The achievements function
	 */
	public interface OnAchievementLoadedListener {
		/**
		 * The achievements load success
		 * 
		 * @param list
		 *            成就列表的数组
		 */
		public void onAchievementsLoaded(AchievementItem[] list);
	}
}
