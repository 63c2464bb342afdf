/*
 * Acts as one process-wide entry point through which a game reaches ads, timed callbacks, local
 * notifications, sharing, the clipboard, a quit confirmation and an ad on/off switch. The
 * lifecycle calls (onCreate, onResume, initContext) must run first, because almost every other
 * method reads the static _context and _activity they fill in, and does nothing or fails while
 * those are null. Ad, gift, rate and more-games requests go to Adunion for the current activity,
 * and showAd first checks a stored preference. Scheduling keeps two maps keyed by id, one of
 * callbacks and one of daemon Timers: scheduleAt and scheduleDelay fill them, and doSchedule,
 * cancelSchedule and clearAllSchedule read them. The notification variants wrap startNotif in such
 * a callback.
 */
package com.pelbedor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.MediaStore.Images.Media;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelbedor.ad.IAd;
import com.pelbedor.ad.IAdListener;
import com.pelbedor.free.IFreeResultListener;
import com.pelbedor.payment.AbsPaymentAdaptor;
import com.pelbedor.payment.IPaymentAdaptor;
import com.pelbedor.payment.IPaymentResult;
import com.pelbedor.utils.CommonUtil;
import com.ltad.core.Adunion;

import java.io.OutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

//***************************************
public class  Facade implements IAd {

	private static final String TAG = "Facade";

	/**
	 * Returned as is by paymentInfo(); the object is created once with the singleton, so every
	 * caller gets the same instance.
	 */
	private JSONObject paymentInfo = new JSONObject();
	private String    paymentJson;
	private IPaymentAdaptor paymentAdaptor;

	private boolean isrelease = false;
	
	/**
	 * Static, so the values outlive any one call and hold the last context passed in; initContext
	 * is the only writer of both fields.
	 */
	private static Context _context;
	private static Activity _activity;
	private IAdListener _adListener = null;

	private final static String sdktestma = "YOUR_SDK_TEST_ID";
	private RelativeLayout freeLayout;
	private Dialog freeDlg;
	private ICallbackListener giftCallback;
	/**
	 * Keyed by Context, so each context has at most one dialog, and below one label; a later put
	 * for the same context replaces the earlier entry.
	 */
	private final HashMap<Context,Dialog>     interDlg   = new HashMap<Context, Dialog>();

	private final HashMap<Context,TextView>     interLabel   = new HashMap<Context, TextView>();

	private RelativeLayout rl=null;

	private WindowManager.LayoutParams wl=null;//LayoutParams for window manager
	private RelativeLayout.LayoutParams rllp=null;//LayoutParams for relative layout
	
	//**************** Instance ******************
	private static volatile Facade _instance = null;// singleton
	private Facade(){
	}
	
	/**
	 * Double-checked locking: the unlocked null test keeps later calls cheap, and the second test
	 * inside the lock stops two threads that both saw null from each building an instance. The
	 * field is volatile, so no thread sees a partly built Facade.
	 */
	public static Facade Instance(){ // thread safe
		if (_instance == null)
			synchronized (Facade.class) {
				if (_instance == null) {
					_instance = new Facade();
				}
				return _instance;
			}
		return _instance;
	}
	//----------------------------------------------------------------------------------

	private void Toast(String msg) {
		CommonUtil.Toast("[SDK Toast] : " + msg);
	}

	@SuppressLint({ "InlinedApi", "NewApi" })
	private void _showBanner(AD_POS pos) {
		Log.e("HL_LT_N", "_showBanner");
	}

	@SuppressLint("InlinedApi")
	private void _showInterstitialDlg(AD_POS pos) {
		Log.e("HL_LT_N", "_showInterstitialDlg");
	}

	private void _hideInterstitialDlg() {
		Log.e("HL_LT_N", "_hideInterstitialDlg......");
	}

	public void gotoGooglePlay() {
		Log.e("HL_LT_N", "gotoGooglePlay");
	}
	
	public int getAppId(){ return PluginConfig.CONF_APPID;}
	
	/**
	 * Prefers the recorded activity and falls back to the plain context; returns null if neither
	 * has been set.
	 */
	public static Context context() {
		return _activity==null ? _context : _activity; 
	}
	
	/**
	 * A null context is ignored and the earlier values stay. An Activity updates both fields. Any
	 * other Context updates only _context, so _activity keeps pointing at the last activity seen.
	 */
	public void initContext(Context context){
		Log.e("HL_LT_N", "initContext.");
		if(context == null) {
			return;
		}
		
		if (context instanceof Activity)
			_activity = (Activity)context;
		if (_context != context){
			_context = context;
		}
	}
	
	/**
	 * Dispatches on the runtime type, so an Activity passed as a plain Context still takes the
	 * activity path.
	 */
	public void onCreate(Context context){
		if (context instanceof Activity) onCreate((Activity)context);
		else initContext(context);
	}

	/**
	 * Each shorter overload fills the missing arguments with 0L, null or false and forwards to the
	 * five-argument onCreate, whose only effect is to record the activity.
	 */
	public void onCreate(Activity context){this.onCreate(context, 0L, null, null, false);}
	public void onCreate(Activity context, long _state){
		this.onCreate(context, _state, null, null, false);
	}
	public void onCreate(Activity context, long _state, ICallbackListener onSignHandler){
		this.onCreate(context, _state, onSignHandler, null, false);
	}
	public void onCreate(Activity context, long _state, ICompleteListener onCompleteHandler){
		this.onCreate(context, 0L, null, onCompleteHandler, false);
	}
	public void onCreate(Activity context, ICallbackListener onSignHandler){
		this.onCreate(context, 0L, onSignHandler, null, false);
	}
	public void onCreate(Activity context, ICallbackListener onSignHandler, ICompleteListener onCompleteHandler, boolean isGuest){
		this.onCreate(context, 0L, onSignHandler, onCompleteHandler, false);
	}

	/**
	 * Calls initContext only when the activity differs from the stored context, so repeated calls
	 * with the same activity do nothing beyond logging.
	 */
	public void onCreate(final Activity context, final long _state, ICallbackListener onSignHandler, final ICompleteListener onCompleteHandler, boolean isGuest) {
		Log.e("HL_LT_N", "onCreate......");

		if (_context != context)
			initContext(context);
		
	}

	/**
	 * Re-records the context on every resume so that context() and _activity follow the activity
	 * now in front.
	 */
	public void onResume(Context context) {
		Log.e("HL_LT_N", "onResume");
		initContext(context); 
	}
	
	public void onResume(Activity context) {
		onResume((Context) context); 
	}
	
	public void onPause(){
		Log.e("HL_LT_N", "onPause");
	}
	
	/**
	 * Releases the Adunion instance tied to the last recorded activity; if no activity was ever
	 * recorded, nothing is released.
	 */
	public void onDestroy(){
		Log.e("HL_LT_N", "onDestroy");
		
		if (_activity != null)
		{
			Adunion.getInstance(_activity).destroy();
		}
	}
	
	public void onStart(){
	}
	
	public void onStop(){
	}
	
	/**
	 * Both single-call forms hand off to the two-argument onQuit with confirmation requested and
	 * always report true.
	 */
	public boolean onQuit() {onQuit(true, null); return true;}
	public boolean onQuit(ICallbackListener onCancel) {onQuit(true, onCancel); return true;}
	public void onQuit(boolean isConfirm, ICallbackListener onCancel) {
		Log.e("HL_LT_N", "onQuit");
	}

	public void trackEvent(String category, String action, Long value){
		Log.e("HL_LT_N", "trackEvent");
	}
	public void trackEvent(String category, String action, String label, Long value){
		Log.e("HL_LT_N", "trackEvent");
	}
	public void trackSocial(String network, String action, String target){
	}
	public void trackTiming(String category, long intervalMs, String name, String label){
	}
	public void trackView(String screenName){
	}
	public void trackException(String description, boolean fatal){
		Log.e("HL_LT_N", "trackException");
	}
	
	public JSONObject getConfObj(){
		return PluginConfig.getConfObject();
	}
	
	public boolean hasGift() {
		Log.e("HL_LT_N", "hasGift");
		return true;
	}

	public JSONObject paymentInfo() {
		Log.e("HL_LT_N", "paymentInfo");
		return paymentInfo;
	}

	public String paymentJson() {
		Log.e("HL_LT_N", "paymentJson");
		return paymentJson;
	}
	public IPaymentAdaptor getPayment(){
		Log.e("HL_LT_N", "getPayment");
		return paymentAdaptor;
	}
	
	public int getPaymentType(){
		Log.e("HL_LT_N", "getPaymentType");
		return 0;
	}

	/**
	 * Passes the listener to AbsPaymentAdaptor's static setCallback; this class keeps no copy of
	 * it.
	 */
	public void setPaymentCallback(IPaymentResult result){
		AbsPaymentAdaptor.setCallback(result);
	}
	
	/**
	 * The click and value arguments are dropped; only the item id reaches doBilling.
	 */
	public void doBilling(final int _item, int click, String value){this.doBilling(_item);}
	public void doBilling(final int _item){	
		Log.e("HL_LT_N", "doBilling : " + _item);
	}
	
	public boolean isBillingPurchased(final int _item) {
		Log.e("HL_LT_N", "isBillingPurchased");
		return true;		
	}
	
	public boolean isBillingSupported() {
		Log.e("HL_LT_N", "isBillingSupported");
		return true;
	}

	/**
	 * service.getName() throws NullPointerException for a null class.
	 */
	public void addSelfAliveService(Class<?> service){
		Log.e("HL_LT_N", "addSelfAliveService");
		CommonUtil.Toast("You have add selfAliveService : " + service.getName());
	}
	
	/**
	 * Needs _context to be set, since both the telephony lookup and the Android ID lookup
	 * dereference it. Each of IMSI, IMEI and ANDROID_ID that is missing becomes an empty string
	 * before joining, so a hash is always computed. For example, when the phone-state calls throw
	 * SecurityException, the input is the Android ID alone. The result is whatever CommonUtil.md5
	 * returns for that joined string.
	 */
	public String getUniqueIdentifier(){	
		Log.e("HL_LT_N", "getUniqueIdentifier");
		
		TelephonyManager tManager=(TelephonyManager)_context.getSystemService(Context.TELEPHONY_SERVICE);
		String imsi = null, imei = null;
		try {
			imsi = tManager.getSubscriberId();
			imei = tManager.getDeviceId();
		} catch (SecurityException e) {// no phone-state permission, or an OS that keeps these ids from apps
		}
		String android_id = Settings.Secure.getString(_context.getContentResolver(),Settings.Secure.ANDROID_ID);
		
		if(imsi == null) imsi = "";
		if(imei == null) imei = "";
		if(android_id == null) android_id = "";
		
		String datas = imsi + imei + android_id;
		return CommonUtil.md5(datas);
	}
	
	public String getPackageName(){	
		return _context != null ? _context.getPackageName() : "";
	}
	
	/**
	 * The two maps share keys. setScheduleTimer adds to both, cancelSchedule and clearAllSchedule
	 * remove from both, and doSchedule looks the callback up by id each time a timer fires.
	 * Replacing the callback under an id therefore also changes what an existing timer runs.
	 */
	private final HashMap<String, IScheduleCallback> scheduleCallbacks = new HashMap<String, IScheduleCallback>();
	private final HashMap<String, Timer> scheduleTimers = new HashMap<String, Timer>();
	
	/**
	 * Moves time by whole periods so the result stays on its grid (time plus a multiple of cicle)
	 * and lies at most one period past now. Future case: time 16000, now 10000, cicle 3000 gives
	 * count 2 and 16000 - 6000 = 10000. Past case: time 3000, now 10000, cicle 2000 gives 3 + 1 =
	 * 4 periods and 3000 + 8000 = 11000. cicle must be positive, and setScheduleTimer calls this
	 * only when it is.
	 */
	static long getCicleTime(long time, long cicle) {
		Log.e("HL_LT_N", "getCicleTime");
		long now = System.currentTimeMillis();
		if(time> now) {
			int count=(int) ((time- now)/cicle);
			if(count>=1) {
				time-=cicle * (count);
			}
		} else {
			time+=cicle * ((int)((now - time) / cicle) + 1);
		}
		return time;
	}
	
	Timer setScheduleTimer(final Context context, final String id,
			final long time, final long cicle, final IScheduleCallback callback){
		Log.e("HL_LT_N", "setScheduleTimer");
		// Daemon timer, so a pending schedule does not keep the JVM alive.
		final Timer timer = new Timer(true);		
		try{		
			// Stored before scheduling so the task finds the callback whenever it fires.
			scheduleCallbacks.put(id, callback);
			// A positive cicle repeats every cicle milliseconds with fixed delay, starting at the
			// grid-aligned time. Otherwise the task runs once at time, and java.util.Timer runs a
			// one-shot whose time has already passed at once.
			if(cicle > 0){
				timer.schedule(new TimerTask(){			
					@Override
					public void run() {
						doSchedule(context, id);
					}				
				}, new Date(getCicleTime(time, cicle)), cicle);
			}else{
				timer.schedule(new TimerTask(){			
					@Override
					public void run() {
						doSchedule(context, id);
					}				
				}, new Date(time));
			}
				
			// Swapping in the new timer before cancelling the old one keeps at most one live timer
			// per id in the map.
			Timer old = scheduleTimers.put(id, timer);
			if(old != null) old.cancel();
		}catch(Exception e){
			// If scheduling throws, the callback stays registered and the unscheduled timer is
			// still returned.
			e.printStackTrace();
		}	
		return timer;
	}
	
	/**
	 * 在特定时间执行
	 * @param id
	 * @param seconds seconds after today's midnight
	 * @param cicle
	 * @param callback
	 */
	public void scheduleAt(final String id, long seconds,
			long cicle, final IScheduleCallback callback){
		
		// Builds today's local midnight by zeroing hour, minute, second and millisecond of the
		// current time, then adds the offset; seconds = 72000 gives 20:00 today. cicle is in
		// milliseconds because it becomes the Timer period, so a daily repeat is 86400000.
		GregorianCalendar c = new GregorianCalendar();
		c.set(GregorianCalendar.HOUR_OF_DAY, 0);
		c.set(GregorianCalendar.MINUTE, 0);
		c.set(GregorianCalendar.SECOND, 0);
		c.set(GregorianCalendar.MILLISECOND, 0);
		
		// 1000L keeps the multiplication in long arithmetic.
		final long time = c.getTimeInMillis() + 1000L * seconds;
		
		setScheduleTimer(_context, id, time, cicle, callback);
	}
	
	/**
	 * 延迟执行
	 * @param id
	 * @param delay
	 * @param cicle
	 * @param callback
	 */
	public void scheduleDelay(final String id, long delay, long cicle, final IScheduleCallback callback){
		// delay and cicle are milliseconds; setScheduleDelay adds the delay to the current time.
		setScheduleDelay(_context, id, delay, cicle, callback);
	}
	
	/**
	 * One-shot form: a cicle of 0 selects the single-run branch in setScheduleTimer.
	 */
	void scheduleDelay(final String id, long delay, final IScheduleCallback callback){
		scheduleDelay(id, delay, 0, callback);
	}	
	
	/**
	 * Null handlers are ignored. The list is created on first use and keeps duplicates in
	 * insertion order.
	 */
	protected void _addCompleteHandler(ICompleteListener onComplete){
		if(onComplete != null){
			if(_onCompletes == null)
				_onCompletes = new ArrayList<ICompleteListener>();
			
			_onCompletes.add(onComplete);
		}
	}

	/**
	 * 延迟执行
	 * @param id
	 * @param delay
	 * @param cicle
	 * @param title
	 * @param desc
	 * @param tip
	 * @param extra
	 */
	public void scheduleNotifDelay(final String id, long delay, long cicle,
			final String title, final String desc, final String tip, final String extra){
		Log.e("HL_LT_N", "setScheduleDelay");
		// The callback ignores the context it is given. It reads the static _context when the
		// timer fires, on the timer thread, and shows title, desc and tip.
		setScheduleDelay(_context, id, delay, cicle, new IScheduleCallback(){
			@Override
			public void callback(Context context) {
				startNotif(_context, title, desc, tip);		
			}		
		});
	}

	public void scheduleNotifDelay(final String id, long delay, long cicle,
			final String title, final String desc, final String tip){
		scheduleNotifDelay(id, delay, cicle, title, desc, tip, "");
	}
	
	/**
	 * Passes cicle 0, so the notification is shown once.
	 */
	public void scheduleNotifDelay(final String id, long delay,
			final String title, final String desc, final String tip){
		scheduleNotifDelay(id, delay, 0, title, desc, tip, "");
	}
	
	/**
	 * Below API 11 only a toast is shown, since Notification.Builder is not available there.
	 * Tapping the notification starts this package's launcher activity. The request code and the
	 * notification id are both 1001, and cancelAll runs first, so each call replaces whatever this
	 * app was showing instead of adding an entry. Any exception is printed and swallowed.
	 */
	@SuppressLint("NewApi")
	static void startNotif(Context context, String title, String text, String tip){
		Log.e("HL_LT_N", "startNotif");
		try{
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
				Intent intent = new Intent(Intent.ACTION_MAIN);
				intent.addCategory(Intent.CATEGORY_LAUNCHER);
				intent.setPackage(context.getPackageName());
				
				Notification.Builder builder = new Notification.Builder(context);
				// FLAG_UPDATE_CURRENT reuses an existing pending intent with the same request code
				// and updates it with this intent's extras.
				PendingIntent pendingIntent = PendingIntent.getActivity(context, 1001, 
						intent, 
						PendingIntent.FLAG_UPDATE_CURRENT);
				
				builder.setContentIntent(pendingIntent)
						.setContentTitle(title)
						.setContentText(text)
						.setTicker(tip)
						.setDefaults(Notification.DEFAULT_ALL)
						.setSmallIcon(context.getApplicationInfo().icon) ;
				
				Notification notification = builder.build();
				// Plain assignment replaces any flags the builder set, leaving auto-cancel on tap
				// plus lights.
				notification.flags =  Notification.FLAG_AUTO_CANCEL | Notification.FLAG_SHOW_LIGHTS;
				
				NotificationManager manager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
				manager.cancelAll();
				manager.notify( 1001, notification);	
			}
			else{
				CommonUtil.Toast("Sorry! Your android api level < 11, can't show notification!");
			}
		} catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * 在特定时间执行
	 * @param id
	 * @param seconds seconds after today's midnight
	 * @param cicle
	 * @param title
	 * @param desc
	 * @param tip
	 * @param extra
	 */
	public void scheduleNotifAt(final String id, long seconds, long cicle, 
			final String title, final String desc, final String tip, final String extra){
		Log.e("HL_LT_N", "scheduleNotifAt");
		// Same midnight-plus-seconds arithmetic as scheduleAt, so seconds = 30600 targets 08:30
		// today; with cicle > 0, getCicleTime moves a time that has passed onto the next period.
		GregorianCalendar c = new GregorianCalendar();
		c.set(GregorianCalendar.HOUR_OF_DAY, 0);
		c.set(GregorianCalendar.MINUTE, 0);
		c.set(GregorianCalendar.SECOND, 0);
		c.set(GregorianCalendar.MILLISECOND, 0);
		
		final long time = c.getTimeInMillis() + 1000L * seconds;
		
		setScheduleTimer(_context, id, time, cicle, new IScheduleCallback(){
			@Override
			public void callback(Context context) {
				startNotif(_context, title, desc, tip);
			}
		});
	}
	
	/**
	 * Turns a relative delay into an absolute wall-clock time so both kinds of request share
	 * setScheduleTimer. A 5000 ms delay becomes now + 5000. With cicle 2000, getCicleTime then
	 * pulls that back to about now + 1000, because it keeps the first run within one period.
	 */
	Timer setScheduleDelay(Context context, String id, 
			long delay, long cicle, IScheduleCallback callback){
		Log.e("HL_LT_N", "setScheduleDelay");
		return setScheduleTimer(context, id, delay + System.currentTimeMillis(), cicle, callback);
	}
		
	/**
	 * Runs on the Timer's background thread, not the UI thread. The callback is looked up at fire
	 * time, so an id cancelled in the meantime finds nothing and does nothing. Exceptions are
	 * caught here because one escaping a TimerTask ends the Timer's thread and every later run.
	 */
	void doSchedule(Context context, String id){
		Log.e("HL_LT_N", "doSchedule");
		try{	
			IScheduleCallback callback = scheduleCallbacks.get(id);
			if(callback != null) callback.callback(context);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * cancel task with id
	 * @param id
	 * @return true if success, else false
	 */
	public boolean cancelSchedule(String id){
		Log.e("HL_LT_N", "cancelSchedule");
		try{
			// Returns true even when no task had that id, and false only if removing or cancelling
			// throws; purge drops cancelled tasks from the timer's queue.
			scheduleCallbacks.remove(id);
			Timer timer = scheduleTimers.remove(id);
			if(timer != null){
				timer.cancel();
				timer.purge();
			}

			return true;
		}catch(Exception e){
			e.printStackTrace();
			return false;
		}
	}
	
	public void clearAllSchedule(){
		Log.e("HL_LT_N", "clearAllSchedule");
		try{
		// Timers are cancelled while the map is only read, and the maps are cleared after the
		// loop, so the collection being iterated is never modified.
		Collection<Timer> timers = scheduleTimers.values();
		for(Timer timer : timers){
			if(timer != null){
				timer.cancel();
				timer.purge();
			}
		}
		
		scheduleTimers.clear();
		scheduleCallbacks.clear();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Does nothing until an activity is recorded, and runs on the UI thread because it reads the
	 * view hierarchy. With withImg, the root view's drawing cache is copied into a new bitmap
	 * before the cache is switched off. The bitmap is then written as a quality-100 JPEG into a
	 * new MediaStore image row, whose URI is attached. If inserting or writing fails, the intent
	 * falls back to text/plain with no stream. Subject and text are added either way, and a
	 * chooser titled with title is started from _context.
	 */
	public void share(String title, String msg, boolean withImg){
		Log.e("HL_LT_N", "share capture");
		if (_activity != null){
			_activity.runOnUiThread(new Runnable(){
				@Override
				public void run() {
					Intent intent = new Intent(Intent.ACTION_SEND);
					if (withImg){   
				            //获取当前Activity的Decorview，里面包括了当前Activity的各种界面组件   
				            View view = _activity.getWindow().getDecorView();   
				            //获得当前Decorview的视图的根View           
				            View view1 = view.getRootView();   
				            //打开当前获取的根View缓存      
				            view1.setDrawingCacheEnabled(true);  
				            //通过将获取到的根View的缓存内容存储到一个新的位图里面,达到截图的目的  
				            Bitmap bmp = Bitmap.createBitmap(view1.getDrawingCache());   
				            //关闭获得根View的缓存           
				            view1.setDrawingCacheEnabled(false);    
				            
							intent.setType("image/jpeg");
							ContentValues values = new ContentValues();
							values.put(Media.TITLE, title);
							values.put(Media.DESCRIPTION, msg);
							values.put(Media.MIME_TYPE, "image/jpeg");
							Uri uri = _context.getContentResolver().insert(
									Media.EXTERNAL_CONTENT_URI, values);
							try {
								OutputStream os = _context.getContentResolver()
										.openOutputStream(uri);
								bmp.compress(Bitmap.CompressFormat.JPEG, 100,
										os);
								os.close();
								intent.putExtra(Intent.EXTRA_STREAM, uri);
							} catch (Exception e) {
								Log.e(TAG, "" + e.getLocalizedMessage());
								intent.setType("text/plain");
							}
						} else {
							intent.setType("text/plain"); // 纯文本
						}
						intent.putExtra(Intent.EXTRA_SUBJECT, title);
						intent.putExtra(Intent.EXTRA_TEXT, msg);
						_context.startActivity(Intent.createChooser(intent, title));
				}	
			});
		}
	}

	/**
	 * Shares the bitmap with a fixed test subject and message.
	 */
	public void share(Bitmap bmp){
		share("Test", "Haha! This is a test msg.",bmp);
	}
	
	/**
	 * Same flow as the screenshot form, but with the caller's bitmap; a null bitmap sends text
	 * only.
	 */
	public void share(String subject, String text, Bitmap bmp){
		Log.e("HL_LT_N", "share img");
		if (_activity != null){
			_activity.runOnUiThread(new Runnable(){
				@Override
				public void run() {
					Intent intent = new Intent(Intent.ACTION_SEND);
					if (bmp != null) {
						intent.setType("image/jpeg");
						ContentValues values = new ContentValues();
						values.put(Media.TITLE, subject);
						values.put(Media.DESCRIPTION, text);
						values.put(Media.MIME_TYPE, "image/jpeg");
						Uri uri = _context.getContentResolver().insert(
								Media.EXTERNAL_CONTENT_URI, values);
						try {
							OutputStream os = _context.getContentResolver()
									.openOutputStream(uri);
							bmp.compress(Bitmap.CompressFormat.JPEG, 100,
									os);
							os.close();
							intent.putExtra(Intent.EXTRA_STREAM, uri);
						} catch (Exception e) {
							Log.e(TAG, "" + e.getLocalizedMessage());
							intent.setType("text/plain");
						}
					} else {
						intent.setType("text/plain"); // 纯文本
					}
					intent.putExtra(Intent.EXTRA_SUBJECT, subject);
					intent.putExtra(Intent.EXTRA_TEXT, text);
					_context.startActivity(Intent.createChooser(intent, subject));
				}	
			});
		}
	}

	/**
	 * All three clipboard methods do nothing when no context is recorded and otherwise pass
	 * straight to CommonUtil.
	 */
	public void copyToClipboard(String text){
		Log.e("HL_LT_N", "copyToClipboard");
		if(_context != null){
			CommonUtil.copyToClipboard(_context, text);
		}
	}
	
	public void copyUrlToClipboard(String url){
		Log.e("HL_LT_N", "copyUrlToClipboard");
		if(_context != null){
			CommonUtil.copyUrlToClipboard(_context, url);
		}
	}
	
	public void copyHtmlToClipboard(String htmlTxt){
		Log.e("HL_LT_N", "copyHtmlToClipboard");
		if(_context != null){
			CommonUtil.copyHtmlToClipboard(_context, htmlTxt);
		}
	}
	
	/**
	 * The URL is only logged. All three forms open the Adunion more-game link for the current
	 * activity and do nothing without one.
	 */
	public void showInWebView(String loadUrl){
		Log.e("HL_LT_N", "showInWebView:" + loadUrl);
		if(_activity != null){
			Adunion.getInstance(_activity).linkTo(Adunion.LINK_TYPE_MOREGAME);
		}
	}
	
	public void showInWebView(Context context, String loadUrl){
		Log.e("HL_LT_N", "showInWebView:" + loadUrl);
		if(_activity != null){
			Adunion.getInstance(_activity).linkTo(Adunion.LINK_TYPE_MOREGAME);
		}
	}
		
	public void showInWebView(Context context, String loadUrl, boolean isShowNavigationBar){
		Log.e("HL_LT_N", "showInWebView:" + loadUrl);
		if(_activity != null){
			Adunion.getInstance(_activity).linkTo(Adunion.LINK_TYPE_MOREGAME);
		}
	}

	/**
	 * Uses the configured app id as the key for the single-argument form.
	 */
	public String getXData() {
		return getXData(String.valueOf(PluginConfig.CONF_APPID));
	}

	public String getXData(String appId) {
		return "";
	}
	
	public static void post(final Runnable run)
	{
		Log.e("HL_LT_N", "post.");
		
	}
	
	private static int dp2px(float dp)
	{
		float scale = context().getResources().getDisplayMetrics().density;
		return (int) (scale * (dp - 0.5f));
	}

	/**
	 * Full-screen dialog using the platform Theme. The constructor casts its context to Activity,
	 * so any other Context throws ClassCastException.
	 */
	private class dialognew extends Dialog
	{
		public dialognew(Context context)
		{
			super(context, android.R.style.Theme);
			this.setOwnerActivity((Activity)context);
		}
	}
	
	@SuppressLint("InlinedApi")
	private void _showFreeCoinDlg()
	{
		Log.e("HL_LT_N", "_showFreeCoinDlg");
	}

	private void _hideFreeCoinDlg()
	{
		Log.e("HL_LT_N", "_hideFreeCoinDlg");
	}

	/**
	 * These static accessors let other code in the package reach a given instance's private gift
	 * callback and hide method.
	 */
	static ICallbackListener getGiftCallback(Facade facade) {
		return facade.giftCallback;
	}

	static void hideFreeCoinDlg(Facade facade) {
		facade._hideFreeCoinDlg();
	}

	/**
	 * Shows Adunion interstitial placement "1"; nothing happens without a recorded activity.
	 */
	public void showGift()
	{
		Log.e("HL_LT_N", "showGift");
		if (_activity == null) return;
		
		Adunion.getInstance(_activity).showInterstitial("1");
	}
	
	public void hideGift()
	{
		Log.e("HL_LT_N", "hideGift");
	}
	
	/**
	 * A later call replaces the earlier callback; null clears it.
	 */
	public void setGiftCallback(ICallbackListener callback)
	{
		this.giftCallback = callback;
	}
	
	public void showGiftIcon() {
		Log.e("HL_LT_N", "showGiftIcon");
	}
	
	public void hideGiftIcon() {
		Log.e("HL_LT_N", "hideGiftIcon");
	}
	public boolean hasMoreApps() { return true; }
	/**
	 * Opens the Adunion more-game link; needs a recorded activity.
	 */
	public void showMoreApps()
	{
		Log.e("HL_LT_N", "showMoreApps");
		if (_activity == null) return;
		
		Adunion.getInstance(_activity).linkTo(Adunion.LINK_TYPE_MOREGAME);
	}
	
	/**
	 * Opens the Adunion score link for the current activity, or does nothing without one.
	 */
	public void rate() 
	{
		Log.e("HL_LT_N", "rate");
		if (_activity == null) return;
		Adunion.getInstance(_activity).linkTo(Adunion.LINK_TYPE_GAMESCORE);
	}

	public void login()
	{
		Log.e("HL_LT_N", "login");
	}
	public void signIn() {
		Log.e("HL_LT_N", "signIn");
		Toast("Sign in ");
	}
	public void signOut() {
		Log.e("HL_LT_N", "signOut");
		Toast("Sign out ");
	}
	public boolean hasAuthorised() {
		Log.e("HL_LT_N", "hasAuthorised");return false;}
	/**
	 * Shows the exit confirmation dialog on the current activity.
	 * @param onCancel called when the dialog is cancelled
	 */
	public static void showQuitDlg(ICallbackListener onCancel) { 
		Log.e("HL_LT_N", "showQuitDlg");
		// Uses the last recorded activity, so with none recorded, the two-argument form exits the
		// process at once.
		showQuitDlg(_activity, onCancel); 
	}
	
	/**
	 * Language of the default locale, such as "zh"; the quit dialog uses it to choose its wording.
	 */
	static public String getLangCode() { 
		Log.e("HL_LT_N", "getLangCode");
		return Locale.getDefault().getLanguage();
	}
	
	/**
	 * The context argument is ignored; the country comes from the default locale.
	 */
	public static String getCountryCode(Context context) { 
		Log.e("HL_LT_N", "getCountryCode");
		return Locale.getDefault().getCountry();
	}
	
	public static Activity getCurActivity() {
		return _activity;
	}

	/**
	 * With a null activity the process exits at once, without asking. Otherwise the dialog is
	 * built on the UI thread, in Chinese when the default language starts with "zh" and in English
	 * for everything else. Confirming finishes the activity, then also exits the process unless
	 * the stored flag "QUIT" is false; it defaults to true. Cancelling with the button or the back
	 * key calls the listener with an empty string, and the button path also dismisses the dialog.
	 */
	public static void showQuitDlg(final Activity activity, final ICallbackListener listener){
		if(activity == null) {
			System.exit(0);
		} else {
		activity.runOnUiThread(new Runnable(){
			@SuppressLint("DefaultLocale")
			public void run() { try{
				AlertDialog.Builder builder = new AlertDialog.Builder(activity);
	  			  
				if(getLangCode().toLowerCase().startsWith("zh")){
					builder.setTitle("退出").setMessage("您确认退出吗?")
				    .setPositiveButton("确定",
				      new DialogInterface.OnClickListener() {
				        public void onClick(DialogInterface dialog, int id) {
				        	activity.finish();
				        		if(PluginConfig.getDB("QUIT", true)) System.exit(0);
				        }
				      })
				    .setNegativeButton("取消",
				      new DialogInterface.OnClickListener() {
				        public void onClick(DialogInterface dialog, int id) {
				        
				          	if(listener != null) listener.callback("");
				          	// dismiss event
				        	dialog.dismiss(); 
				        }
				      });
				}else{				
					builder.setTitle("EXIT").setMessage("Are you sure to exit?")
				    .setPositiveButton("YES",
				      new DialogInterface.OnClickListener() {
				        public void onClick(DialogInterface dialog, int id) {		    		
				        	activity.finish();
				        	if(PluginConfig.getDB("QUIT", true)) System.exit(0);}
				      })
				    .setNegativeButton("CANCEL",
				      new DialogInterface.OnClickListener() {
				        public void onClick(DialogInterface dialog, int id) {
				          	if(listener != null) listener.callback("");
				          	// dismiss event
				          	dialog.dismiss(); 
				        }
				      });
				}
				
				// Covers cancels that bypass the buttons, such as the back key, so the listener
				// hears about every way of declining.
				builder.setOnCancelListener(new DialogInterface.OnCancelListener(){
					@Override
					public void onCancel(DialogInterface dialog) {
						if(listener != null) listener.callback("");
					}
				
				});
	
				builder.show();
			} 
			catch(Exception e){
				e.printStackTrace();
				}
			}
		});
		}
	}
	
	/**
	 * One-string callback; the quit dialog passes an empty string.
	 */
	public interface ICallbackListener { 
		void callback(String dat); 
	}

	public interface ICompleteListener {
		void success();
	}

	/**
	 * Receives a context when a schedule fires. The callbacks built in this class ignore it and
	 * use _context.
	 */
	public interface IScheduleCallback extends Serializable {
		void callback(Context context);
	}
	
	/**
	 * Reads flag AD_ENABLED from the private preferences file ".SDK". The result is true when no
	 * context is recorded or the flag was never written, so ads are on by default.
	 */
	public boolean getAdEnabled(){
		Log.e("HL_LT_N", "getAdEnabled");
		if (_context != null){
			SharedPreferences p = _context.getSharedPreferences(".SDK", Context.MODE_PRIVATE);
			if (p != null){
				return p.getBoolean("AD_ENABLED", true);
			}
		}
		return true;
	}
	
	/**
	 * Without a recorded context nothing happens, not even teardown. Disabling destroys the
	 * current banner and interstitial through Adunion before storing false. commit writes
	 * synchronously, so a getAdEnabled right after sees the new value. Enabling only stores true,
	 * and ads appear again on the next showAd.
	 */
	public void setAdEnabled(boolean isEnabled){
		Log.e("HL_LT_N", "setAdEnabled");
		if (_context != null){
			SharedPreferences p = _context.getSharedPreferences(".SDK", Context.MODE_PRIVATE);
			if (!isEnabled){
				Adunion.getInstance(_activity).destroyBannerAd();
				Adunion.getInstance(_activity).destroyInterstitialAd();
			}
			if (p != null){
				p.edit().putBoolean("AD_ENABLED", isEnabled).commit();
			}
		}
	}

	/**
	 * Returns the isrelease field, which starts false.
	 */
	public boolean onActivityResult(int requestCode, int resultCode, Intent intent) {
		Log.e("HL_LT_N", "onActivityResult");
		return isrelease;
	}

	public void showAchievements() {
		Log.e("HL_LT_N", "showAchievements");
	}

	public void showAllLeaderBoards() {
		Log.e("HL_LT_N", "showAllLeaderBoards");
	}

	public void showLeaderBoards(String id) {
		Log.e("HL_LT_N", "showLeaderBoards");
	}

	public void unlockAchievement(String achievementId) {
	}

	public void incrementAchievement(String achievementId, int numSteps) {
		Log.e("HL_LT_N", "incrementAchievement");
	}

	public void revealAchievement(String achievementId) {
		Log.e("HL_LT_N", "revealAchievement");
	}

	public void submitScore(String leaderboardId, long score) {
		Log.e("HL_LT_N", "submitScore");
	}

	public void loadAchievements(ICloudService.OnAchievementLoadedListener listener) {
		Log.e("HL_LT_N", "loadAchievements");
	}

	public void saveToCloud(final int slot, final String data) {
		Log.e("HL_LT_N", "saveToCloud");
	}

	public void loadFromCloud(int slot) {
		Log.e("HL_LT_N", "loadFromCloud");
	}

	public void pause() {
		Log.e("HL_LT_N", "pause");
	}

	/**
	 * Only positions whose getPos() is 100 to 104 show anything, and all of them use Adunion
	 * placement "1"; other values fall through the switch with no effect.
	 */
	public void showInterstitial(AD_POS pos, IAdListener listener) {
		Log.e("HL_LT_N", "showInterstitial");
		if(_activity == null) return;
		switch (pos.getPos())
		{
			case 100:
			{
				Adunion.getInstance(_activity).showInterstitial("1");
			}
			break;
			case 101:
			{
				Adunion.getInstance(_activity).showInterstitial("1");
			}
			break;
			case 102:
			{
				Adunion.getInstance(_activity).showInterstitial("1");
			}
			break;
			case 103:
			{
				Adunion.getInstance(_activity).showInterstitial("1");
			}	
			break;
			case 104:
			{
				Adunion.getInstance(_activity).showInterstitial("1");
			}	
			break;
		}
	}
	
	public void showBanner(AD_POS pos, IAdListener listener)
	{
		// Delegates with BANNER_SIZE.AUTO.
		showBanner(BANNER_SIZE.AUTO, pos, listener);
	}

	public void closeBanner()
	{
		Log.e("HL_LT_N", "closeBanner");
		if (_activity == null) return;
		Adunion.getInstance(_activity).destroyBannerAd();
	}

	/**
	 * The banner slot passed to Adunion is getPos() minus one, so a position reporting 101
	 * requests slot 100.
	 */
	public void showBanner(BANNER_SIZE size, AD_POS pos, IAdListener listener)
	{
		
		Log.e("HL_LT_N", "showBanner");
		if (_activity == null) return;
		Adunion.getInstance(_activity).showBannerAd(pos.getPos()-1);
	}

	public View getBanner()
	{
		Log.e("HL_LT_N", "getBanner");
		
		return null;
	}

	public View getBanner(BANNER_SIZE size)
	{
		
		Log.e("HL_LT_N", "getBanner BANNER_SIZE");
		
		return null;
	}

	@Override
	public void showAd(AD_MODE mode, AD_POS pos)
	{
		showAd(mode, pos, null);
	}
	
	/**
	 * The preference check comes first, so while ads are disabled neither a banner nor an
	 * interstitial is requested; other modes are ignored.
	 */
	@Override
	public void showAd(AD_MODE mode, AD_POS pos, IAdListener listener)
	{
		
		Log.e("HL_LT_N", "showAd");
		if (!getAdEnabled()){
			Log.e("HL_LT_N", "Can't show ad, Ad enabled is false.");
			return;
		}
		switch (mode){
		case BANNER:
			showBanner(pos, listener);
			break;
		case INTERSTITIAL:
			showInterstitial(pos, listener);
			break;
		default:
			break;
		}
	}
	
	/**
	 * Only banners are torn down; the interstitial branch just logs.
	 */
	@Override
	public void hideAd(AD_MODE mode)
	{	
		Log.e("HL_LT_N", "hideAd");
		switch (mode){
			case BANNER:{
				Log.e("HL_LT_N", "hide banner");
				closeBanner();
				break;
			}
			case INTERSTITIAL:{
				Log.e("HL_LT_N", "hide interstitial");
				break;
			}
			default:
				break;				
		}
	}
	
	public boolean isHasMoreGame() {
			Log.e("HL_LT_N", "isHasMoreGame");
			return true;
	}
	
	public boolean isMusicOn(){
		Log.e("HL_LT_N", "isMusicOn");
		return true;
	}
	
	/**
	 * Runs CommonUtil.boost with _context on the UI thread; does nothing without a recorded
	 * activity.
	 */
	public void boost() {
			Log.e("HL_LT_N", "boost");
			if (_activity != null)
			{
				_activity.runOnUiThread(new Runnable(){
					@Override
					public void run() {
						CommonUtil.boost(_context);
					}	
				});
			 } 
		}

	/**
	 * Both forms open the same Adunion more-game link and return early without an activity.
	 */
	public void showMoreGame() {
		Log.e("HL_LT", "showMoreGame");
		if (_activity == null) return;
		
		Adunion.getInstance(_activity).linkTo(Adunion.LINK_TYPE_MOREGAME);
	}
	public void showMoreGame(boolean newActivity) {
		Log.e("HL_LT_N", "showMoreGame");
		if (_activity == null) return;
		
		Adunion.getInstance(_activity).linkTo(Adunion.LINK_TYPE_MOREGAME);
	}

	/**
	 * Both getProperty forms return the given default for every key.
	 */
	public int getProperty(String key, int defaultValue) {
		return defaultValue;
	}

	public String getProperty(String key, String defaultValue) {
		return defaultValue;
	}

	/**
	 * Returns a new empty object on each call, so changes by the caller are not kept.
	 */
	public JSONObject getProperties() {
		JSONObject properties = new JSONObject();
		return properties;
	}
	
	public boolean hasVideoReward() {
		Log.e("HL_LT_N", "hasVideoReward");
		return true;
	}

	/**
	 * Shows Adunion interstitial placement "1", the same call as showGift; returns early without
	 * an activity.
	 */
	public void showVideoReward(final IFreeResultListener freeListener) {
		Log.e("HL_LT_N", "showVideoReward"); if (_activity == null) return;
		
		Adunion.getInstance(_activity).showInterstitial("1");
	}

	public void share(boolean withImg) {
		share("Test", "Haha! This is a test msg.", withImg);
	}

	public ICloudService getHualeService() {
		return null;
	}

	/**
	 * Returns a fixed URL with no lookup.
	 */
	public String getMoreUrl() {
		Log.e("HL_LT_N", "getMoreUrl");
		return "http://list.moreapps.example/android/?language=en&tag=mobappbox";
	}

	private static Handler handler = null;
	protected boolean hasComplete = false;

	private IFreeResultListener _freeResultListener = null;

	/**
	 * Created lazily by _addCompleteHandler; stays null until the first non-null handler is added.
	 */
	private ArrayList<ICompleteListener> _onCompletes = null;
}
