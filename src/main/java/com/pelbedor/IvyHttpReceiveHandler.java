/*
 * Adapts HttpHelper receive callbacks to an IMyCloud.OnDataLoadedListener and logs each outcome.
 */
package com.pelbedor;

import com.pelbedor.utils.HttpHelper;
import com.pelbedor.utils.PluginUtils;

/**
 * IvyCloud网络请求处理器
 */
class IvyHttpReceiveHandler implements HttpHelper.IReceiveListener {
	
	private static final String sdktestma = "1332280967";
	/** 监听器 */
	private IMyCloud.OnDataLoadedListener listener;
	
	public IvyHttpReceiveHandler(IMyCloud.OnDataLoadedListener myListener) {
		listener = myListener;
	}
	
	@Override
	public void onFailure(String content) {
		PluginUtils.println("[OnDataLoaded:failure] : " + content);
		// Every failure reports the fixed code "10002", which equals ERROR_NETWORK_ERROR. The
		// content goes only to the log.
		if (listener != null)
			listener.onFailure("10002");
	}
	
	@Override
	public void onSuccess(byte[] data) throws Exception {
		
		// Null or empty data yields "" rather than null. Otherwise the bytes are decoded with the
		// default charset and trimmed.
		String result = "";
		if (data != null && data.length > 0) {
			result = new String(data).trim();
			PluginUtils.println("[OnDataLoaded:success] : " + result);
		}
		
		if (listener != null)
			listener.onSuccess(result);
	}
}
