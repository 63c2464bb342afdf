/*
 * Holds only the callback for an HTTP reply. onSuccess may throw a checked exception, which
 * callers have to handle.
 */
package com.pelbedor.utils;

public class HttpHelper {
	public interface IReceiveListener {
		void onFailure(String content);

		void onSuccess(byte[] data) throws Exception;
	}
}
