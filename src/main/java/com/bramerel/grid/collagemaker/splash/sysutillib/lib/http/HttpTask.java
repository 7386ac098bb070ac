/*
 * Runs one HTTP GET on a new background thread with the Apache client. It reports the body through
 * ResponseListener on the thread that created the task. fetch is a shortcut that constructs the
 * task, sets the listener and calls start2. Any failure ends as onFailure(null), including a
 * status that BasicResponseHandler rejects.
 */
package com.bramerel.grid.collagemaker.splash.sysutillib.lib.http;

import android.os.Handler;
import android.util.Log;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class HttpTask {
	private ResponseListener listener;
	private String url;
	int connectTimeout = 8000;
	int readTimeout = 8000;
	/**
	 * The Handler binds to the Looper of the thread that builds the task, so the task must be
	 * created on a thread with a Looper, such as the main thread; the callbacks run there.
	 */
	private final Handler handler = new Handler();

	public HttpTask(String url) {
		this.url = url;
	}

	public static void fetch(String url, ResponseListener listener) {
		HttpTask task = new HttpTask(url);
		task.setListener(listener);
		task.start2();
	}

	public void setListener(ResponseListener listener) {
		this.listener = listener;
	}

	/**
	 * 监听请求状态
	 *
	 */
	public interface ResponseListener {
		/**
		 * 请求成功
		 * 
		 * @param response
		 */
		void onSuccess(String response);

		/**
		 * 请求失败
		 * 
		 * @param e
		 */
		void onFailure(Exception e);
	}

	public void start2() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				String result = null;
				try {
					DefaultHttpClient httpClient = new DefaultHttpClient();
					HttpGet hGet = new HttpGet(url);
					HttpParams params = httpClient.getParams();
					// Both values are in milliseconds: 8000 to connect and 8000 of silence between
					// data packets.
					HttpConnectionParams.setConnectionTimeout(params, connectTimeout);
					HttpConnectionParams.setSoTimeout(params, readTimeout);
					// BasicResponseHandler returns the body as a String and throws
					// HttpResponseException for any status of 300 or above.
					result = httpClient.execute(hGet, new BasicResponseHandler());
					Log.d("response", result);
				} catch (Exception e) {

				}
				// result stays null after any exception, and the posted runnable turns that into
				// onFailure with a null exception, so the cause is not passed on.
				final String finalResult = result;
				handler.post(new Runnable() {
					public void run() {
						// The listener is read at delivery time, so a listener set after start2
						// still receives the result.
						if (listener != null) {
							if (finalResult != null)
								listener.onSuccess(finalResult);
							else
								listener.onFailure(null);
						}
					}
				});
			}
		}).start();
	}

}
