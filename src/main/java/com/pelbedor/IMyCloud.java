package com.pelbedor;

import com.pelbedor.utils.CommonUtil;

import java.util.Locale;

/**
 * IvyCloud方式
 */
public interface IMyCloud {
	final static String sdktestma = "1332280967";
	
	/** 网络不正常的错误码 */
	public static final int ERROR_NETWORK_INVALID = 10001;
	/** 网络请求错误的错误码 */
	public static final int ERROR_NETWORK_ERROR = 10002;
	/** 数据不正常的错误码 */
	public static final int ERROR_CONTENT_INVALID = 10003;
	/** 当前玩家未注册的错误码 */
	public static final int ERROR_NOT_LOGIN = 10004;
	
	
	/** 提交返回的反馈结果 */
	public enum SUBMIT_RESULT {
		/** 失败，值为0 */
		FAILURE(0),
		/** 成功，值为1 */
		SUCCESS(1),
		/** 重复，值为-1 */
		DUPLICATE(-1);
		
		/**
		 * Wire value of the result: 0, 1 or -1.
		 */
		private int type;
		
		private SUBMIT_RESULT(int t) {
			type = t;
		}
		
		/**
		 * Maps a wire value back to a constant. Any value other than 0, 1 or -1, for example 5,
		 * yields FAILURE instead of throwing. This overloads the built-in valueOf(String), which
		 * still looks up by constant name.
		 */
		public static SUBMIT_RESULT valueOf(int type) {
			SUBMIT_RESULT result = FAILURE;
			switch (type) {
				case 0:
					result = FAILURE;
					break;
				case 1:
					result = SUCCESS;
					break;
				case -1:
					result = DUPLICATE;
					break;
			}
			return result;
		}
		
		/**
		 * Parses with CommonUtil.str2Int, then applies valueOf(int), so "-1" gives DUPLICATE.
		 */
		public static SUBMIT_RESULT pauseString(String type) {
			return valueOf(CommonUtil.str2Int(type));
		}
		
		/**
		 * Returns the wire value; valueOf(int) of this value gives the same constant back.
		 */
		public int getType() {
			return type;
		}
		
		/**
		 * Gives the same text as name() for all three constants.
		 */
		public String toString() {
			String back = "FAILURE";
			switch (type) {
				case 0:
					back = "FAILURE";
					break;
				case 1:
					back = "SUCCESS";
					break;
				case -1:
					back = "DUPLICATE";
					break;
			}
			return back;
		}
	}
	
	
	/** 通用商品类型 */
	public static final int TYPE_SALES_COMMON = 0;
	/** 自定义商品类型 */
	public static final int TYPE_SALES_CUSTOM = 1;
	
	/** 标准提交的联系类型 */
	public enum CONTACT_TYPE {
		/** 邮箱，值为1 */
		EMAIL(1),
		/** 电话，值为2 */
		PHONE(2),
		/** QQ，值为3 */
		QQ(3),
		/** Skype联系方式，值为4 */
		SKYPE(4);
		
		private int type;
		
		private CONTACT_TYPE(int t) {
			type = t;
		}
		
		/**
		 * Unknown values, for example 0 or 7, fall back to EMAIL rather than throwing.
		 */
		public static CONTACT_TYPE valueOf(int type) {
			CONTACT_TYPE contact = EMAIL;
			switch (type) {
				case 1:
					contact = EMAIL;
					break;
				case 2:
					contact = PHONE;
					break;
				case 3:
					contact = QQ;
					break;
				case 4:
					contact = SKYPE;
					break;
			}
			return contact;
		}
		
		/**
		 * Parses with CommonUtil.str2Int, then applies valueOf(int), so "4" gives SKYPE.
		 */
		public static CONTACT_TYPE pauseString(String type) {
			return valueOf(CommonUtil.str2Int(type));
		}
		
		public int getType() {
			return type;
		}
		
		public String toString() {
			String back = "EMAIL";
			switch (type) {
				case 1:
					back = "EMAIL";
					break;
				case 2:
					back = "PHONE";
					break;
				case 3:
					back = "QQ";
					break;
				case 4:
					back = "SKYPE";
					break;
			}
			return back;
		}
	}
	
	/**
	 * 当前云端获取数据所采用的语言类型<br>
	 * <p>
	 * en = "english"<br>
	 * zh_CN = "简体中文"<br>
	 * zh_TW = "繁体中文"<br>
	 * ko = "한국어 Korean"<br>
	 * ja = "日本語　Japanese"<br>
	 * fr = "French Français"<br>
	 * de = "Deutsch German"<br>
	 * ru = "русский русский Russian"<br>
	 * it = "Italiano Italian"<br>
	 * es = "español Spanish"<br>
	 * pt = "Português Português"<br>
	 * ar = "العربية"<br>
	 */
	static final public String[] CODES = { "en",/* English */
	"zh-CN",/* 简体中文 */
	"zh-TW",/* 台語 */
	"ko",/* 韓文 */
	"ja",/* 日文 */
	"fr",/* 法文 */
	"de",/* 德文 */
	"ru",/* 俄語 */
	"it",/* 義大利文 */
	"es",/* 西班牙文 */
	"pt",/* 葡萄好牙文 */
	"ar" };/* 阿拉伯文 */
	
	/** 与CODES顺序一一对应的语言类型 */
	LANG_CODE[] _code = { LANG_CODE.en, LANG_CODE.zh_CN, LANG_CODE.zh_TW, LANG_CODE.ko, LANG_CODE.ja,
			LANG_CODE.fr, LANG_CODE.de, LANG_CODE.ru, LANG_CODE.it, LANG_CODE.es, LANG_CODE.pt, LANG_CODE.ar };
	
	/**
	 * Each constant's number is its index into both CODES and _code. A new language must be added
	 * to CODES, _code, this enum and valueOf(int) in the same position.
	 */
	public enum LANG_CODE {
		/** 0 */
		en(0),
		/** 1 */
		zh_CN(1),
		/** 2 */
		zh_TW(2),
		/** 3 */
		ko(3),
		/** 4 */
		ja(4),
		/** 5 */
		fr(5),
		/** 6 */
		de(6),
		/** 7 */
		ru(7),
		/** 8 */
		it(8),
		/** 9 */
		es(9),
		/** 10 */
		pt(10),
		/** 11 */
		ar(11);
		
		/**
		 * Always lies within 0 to CODES.length - 1 because of the clamp in the constructor.
		 */
		private int code;
		
		private LANG_CODE(int c) {
			// 如果输入的code超出前面的对应的codes，则默认为0
			code = (c < 0 || c >= CODES.length) ? 0 : c;
		}
		
		/**
		 * Unknown numbers, for example 12 or -1, fall back to en.
		 */
		public static LANG_CODE valueOf(int code) {
			LANG_CODE _code = en;
			switch (code) {
				case 0:
					_code = en;
					break;
				case 1:
					_code = zh_CN;
					break;
				case 2:
					_code = zh_TW;
					break;
				case 3:
					_code = ko;
					break;
				case 4:
					_code = ja;
					break;
				case 5:
					_code = fr;
					break;
				case 6:
					_code = de;
					break;
				case 7:
					_code = ru;
					break;
				case 8:
					_code = it;
					break;
				case 9:
					_code = es;
					break;
				case 10:
					_code = pt;
					break;
				case 11:
					_code = ar;
					break;
			}
			return _code;
		}
		
		/**
		 * 获取相应语言的缩写信息
		 *
		 * @param code
		 *            输入的code如果不在codes的对应范围内则默认采用的是英语;
		 * @return 对应的语言类型
		 */
		public static LANG_CODE pause(String code) {
			// code must not be null. Matching ignores case and surrounding spaces, so " EN " gives
			// en.
			code = code.trim().toLowerCase();
			// For example, "zh" on a device whose region is TW becomes "zh-TW". Any region other
			// than CN or TW finds no match and ends as en.
			if (code.equals("zh")) {// 中文需要补上地区信息
				code += "-" + Locale.getDefault().getCountry();
			}
			int num = -1;
			for (int i = 0; i < CODES.length; i++)
				if (CODES[i].equalsIgnoreCase(code)) num = i;
			// 如果输入的code超出前面的对应的codes，则默认为0
			if (num < 0 || num >= CODES.length) {
				num = 0;
			}
			// The index in CODES is the constant's number.
			return valueOf(num);
		}
		
		public int getCode() {
			return code;
		}
		
		/**
		 * Returns the CODES tag rather than the constant name, so zh_CN prints "zh-CN".
		 */
		public String toString() {
			return CODES[code];
		}
	}
	
	
	/**
	 * <b>登录操作</b><br>
	 * <p>
	 * 该函数主要用于处理用户的游戏登录;<br>
	 * 游戏在初始化的时候需要调用一次该函数<br>
	 * IvyCloud系统调用示例<br>
	 * <div>
	 * <pre>
	 * myCloud.signInCloud(netUtils.getDefaultJSON(), new OnDataLoadedListener() {
	 *
	 * @Override
	 * 			public void onSuccess(String data) {
	 * 				Log.d("IvyCloud", "success ：" + data);
	 * 			}
	 *
	 * @Override
	 * 			public void onFailure(String error) {
	 * 				Log.d("IvyCloud", "login error : " + error);
	 * 			}
	 * 		});
	 * </pre>
	 * </div>
	 *
	 * @param params
	 *            需要向服务器提交的数据JSON格式信息
	 * @param listener
	 *            回调监听器
	 */
	public void signInCloud(String params, OnDataLoadedListener listener);
	
	
	/**
	 * <b>获取用户的唯一标识ID</b><br>
	 *
	 * @return 返回当前的用户在IvyCloud系统中的唯一标识ID;
	 */
	public String getUID();
	
	
	/**
	 * <b>提交积分信息</b><br>
	 *
	 * @param key
	 *            当前需要提交积分的排行榜key;
	 * @param score
	 *            当前积分的分数，数值格式;
	 */
	public void submitScore(String key, long score);
	
	/**
	 * <b>提交积分信息</b><br>
	 *
	 * @param key
	 *            当前需要提交积分的排行榜key;
	 * @param score
	 *            当前积分的分数，数值格式;
	 * @param extra
	 *            扩展的JSON数据;
	 * @param listener
	 *            提交数据的监听器，主要返回提交的结果;
	 */
	public void submitScore(String key, long score, String extra, OnSubmitListener listener);
	
	
	/**
	 * Pub: requestMSecTime 请求获取服务器毫秒的时间<br>
	 *
	 * @param listener
	 *            请求监听器
	 */
	public void requestMSecTime(OnDataLoadedListener listener);
	
	
	/**
	 * <b>从服务器中请求可修改信息数据</b><br>
	 * 
	 * @param type
	 *            需要请求的扩展类型;
	 * @param listener
	 *            请求监听器;
	 */
	public void requestExtra(int type, OnDataLoadedListener listener);
	
	/**
	 * <b>从服务器中请求可修改信息数据</b><br>
	 *
	 * @param type
	 *            需要请求的扩展类型;
	 * @param listener
	 *            请求监听器;
	 */
	public void requestExtra(int type, String info, OnDataLoadedListener listener);
	
	
	/**
	 * <b>代理者</b><br>
	 * <p>
	 * 该类主要用户返回去网络请求的数据处理结果信息;
	 */
	public interface OnDataLoadedListener {
		/**
		 * <b>加载成功</b><br>
		 * 
		 * @param data
		 *            返回数据
		 */
		public void onSuccess(String data);
		
		/**
		 * <b>加载失败</b><br>
		 * 
		 * @param error
		 *            错误数据
		 */
		public void onFailure(String error);
	}
	
	/**
	 * <b>提交数据的结果</b><br>
	 */
	public interface OnSubmitListener {
		/**
		 * <b>回调结果</b><br>
		 * 
		 * @param result
		 *            提交的结果
		 */
		public void onResult(SUBMIT_RESULT result);
	}
	
	/**
	 * <b>校验回调的监听器</b><br>
	 */
	public interface OnVerifiedListener {
		/**
		 * <b>校验</b><br>
		 *
		 * @param flag
		 *            true为校验成功了，为false则是校验失败
		 */
		public void onVerified(boolean flag);
	}
	
	/**
	 * <b>提交反馈</b><br>
	 *
	 * @param type
	 *            联系方式的类型，CONTACT_TYPE
	 * @param listener
	 *            返回后的事件监听，用于返回的信息处理
	 */
	public void feedbackCloud(CONTACT_TYPE type, String pass, String contact, OnDataLoadedListener listener);
	
	/******************************************************* 排行榜 *******************************************************************/
	/**
	 * Pub: requestAllLeaderBoardsData 请求所有排行榜当前页的排行数据<br>
	 * 
	 * @param pageNum
	 *            排行榜的当前页数
	 * @param reqType
	 *            当前需要请求的类型
	 * @param listener
	 *            请求的监听器
	 */
	public void requestAllLeaderBoardsData(int pageNum, int reqType, OnDataLoadedListener listener);
	
	/**
	 * Pub: requestLeaderBoardsData 请求某个排行榜的分数数据<br>
	 * 
	 * @param id
	 *            排行榜ID
	 * @param pageNum
	 *            排行榜的当前页数
	 * @param reqType
	 *            当前需要请求的类型
	 * @param listener
	 *            请求的监听器
	 */
	public void requestLeaderBoardsData(String id, int pageNum, int reqType, OnDataLoadedListener listener);
	
	/**
	 * Pub: requestPreWeekLeaderBoardsData 请求某个排行榜上一周的分数数据<br>
	 * 
	 * @param id
	 *            排行榜ID
	 * @param pageNum
	 *            排行榜的当前页数
	 * @param reqType
	 *            当前需要请求的类型
	 * @param listener
	 *            请求的监听器
	 */
	public void requestPreWeekLeaderBoardsData(String id, int pageNum, int reqType, OnDataLoadedListener listener);
	
	/**
	 * Pub: requestLeaderBoardsCount 请求某个排行榜的信息数量<br>
	 *
	 * @param id
	 *            排行榜ID
	 * @param listener
	 *            请求的监听器
	 */
	public void requestLeaderBoardsCount(String id, OnDataLoadedListener listener);
	
	/**
	 * Pub: requestLeaderBoardsTitle 获取某个排行榜的标题<br>
	 * 
	 * @param id
	 *            排行榜ID
	 * @param lang
	 *            (ISO 639-1: language code)请参阅IMyCloud的CODES
	 * @param listener
	 *            处理响应的OnDataLoadedListener
	 */
	public void requestLeaderBoardsTitle(String id, String lang, OnDataLoadedListener listener);
	
	
	/**
	 * Pub: requestAllLeaderBoardsTitles 获取所有排行榜的标题<br>
	 * 
	 * @param lang
	 *            (ISO 639-1: language code)请参阅IMyCloud的CODES
	 * @param listener
	 *            处理响应的OnDataLoadedListener
	 */
	public void requestAllLeaderBoardsTitles(String lang, OnDataLoadedListener listener);
	
	/**
	 * Pub: showAllLeaderBoards 进入所有排行榜显示排行榜界面<br>
	 */
	public void showAllLeaderBoards();
	
	/**
	 * Pub: showLeaderBoards 显示某个排行榜的分数列表<br>
	 * 
	 * @param id
	 *            排行榜ID
	 */
	public void showLeaderBoards(String id);
	
	/*******************************************************************************************************************************/
	
	/**
	 * <b>提交玩家昵称</b><br>
	 * 
	 * @param name
	 *            当前需要更新的昵称信息
	 * @param listener
	 *            返回后的事件监听，用于返回的信息处理
	 */
	public void submitName(String name, OnSubmitListener listener);
	
	/**
	 * <b>加载玩家之前提交的昵称</b><br>
	 * 
	 * @param listener
	 *            请求的监听器
	 */
	public void requestName(OnDataLoadedListener listener);
	
	
	/**
	 * <b>提交玩家的可修改数据</b><br>
	 * 
	 * @param data
	 *            需要提交信息的json格式;
	 * @param listener
	 *            返回后的事件监听，用于返回的信息处理
	 */
	public void saveUserData(String data, OnSubmitListener listener);
	
	/**
	 * <b>提交玩家的可修改数据</b><br>
	 * 
	 * @param data
	 *            需要提交信息的json格式;
	 * @param force
	 *            如果失败，是否需要重复发送
	 * @param listener
	 *            返回后的事件监听，用于返回的信息处理
	 */
	public void saveUserData(String data, boolean force, OnSubmitListener listener);
	
	/**
	 * <b>加载玩家可修改的信息数据</b><br>
	 * 
	 * @param listener
	 *            请求的监听器
	 */
	public void requestUserData(OnDataLoadedListener listener);
	
	/**
	 * <b>加载玩家可修改的信息数据</b><br>
	 *
	 * @param immediately
	 *            是否需要立即回调的标志
	 * @param listener
	 *            请求的监听器
	 */
	public void requestUserData(boolean immediately, OnDataLoadedListener listener);
	
	
	/**
	 * <b>系统通告请求函数</b><br>
	 * 
	 * @param listener 请求的监听器
	 */
	public void requestNotice(OnDataLoadedListener listener);
	
	
	/**
	 * <b>请求是否有新邮件</b><br>
	 *
	 * @param listener
	 *            验证回调，只有true或者false两种结果;
	 */
	public void requestHasNewMail(OnVerifiedListener listener);
	
	/**
	 * <b>请求邮件列表</b><br>
	 *
	 * @param page
	 *            分页请求的当前页数;
	 * @param pane
	 *            当前分页请求的条数;
	 * @param listener
	 *            请求的结果;
	 */
	public void requestMail(int page, int pane, OnDataLoadedListener listener);
	
	/**
	 * <b>校验邮件</b><br>
	 *
	 * @param mid
	 *            邮件的ID信息;
	 * @param listener
	 *            验证回调，只有true或者false两种结果;
	 */
	public void verifyMail(int mid, OnVerifiedListener listener);
	
	
	/**
	 * <b>提交兑换码信息</b><br>
	 *
	 * @param code
	 *            兑换码信息
	 * @param listener
	 *            验证回调，只有true或者false两种结果;
	 */
	public void verifyCode(String code, OnVerifiedListener listener);
	
	
	/**
	 * <b>请求贩卖信息</b><br>
	 *
	 * @param type
	 *            请求的贩卖商品类型，
	 *            <li>TYPE_SALES_COMMON 通用商品;</li>
	 *            <li>TYPE_SALES_CUSTOM 自定义商品;</li>
	 * @param listener
	 *            请求的监听结果;
	 */
	public void requestSales(final int type, final boolean key, final OnDataLoadedListener listener);
	
	/**
	 * <b>请求贩卖信息</b><br>
	 *
	 * @param type
	 *            请求的贩卖商品类型，
	 *            <li>TYPE_SALES_COMMON 通用商品;</li>
	 *            <li>TYPE_SALES_CUSTOM 自定义商品;</li>
	 * @param lang
	 *            请求的国家语言;
	 * @param listener
	 *            请求的监听结果;
	 */
	public void requestSales(final int type, final LANG_CODE lang, final boolean key, final OnDataLoadedListener listener);
	
	/**
	 * <b>商品点击事件</b><br>
	 *
	 * @param listener
	 *            商品的点击回调;
	 */
	public void setOnSalesClick(Facade.ICallbackListener listener);

	
}
