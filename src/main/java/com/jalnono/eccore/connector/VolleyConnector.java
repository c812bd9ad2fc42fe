/*
 * Keeps one process-wide Volley request queue and an image loader, and records request timestamps
 * in SharedPreferences. When AppConfig.SSL is false, the queue sends plain requests through a
 * HurlStack with BackendUrl.REWRITER. Otherwise it trusts only the certificate bundled as
 * R.raw.cert. Requests are queued only when Utils reports the device online, and refreshQuery
 * compares a saved timestamp with the current time.
 */
package com.jalnono.eccore.connector;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;

import androidx.collection.LruCache;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.jalnono.eccore.R;
import com.jalnono.eccore.Utils;
import com.jalnono.ecstaticresources.AppConfig;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.Date;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

public class VolleyConnector {
	private static VolleyConnector mInstance;
	private RequestQueue mRequestQueue;
	private ImageLoader mImageLoader;
	private int tryForLogin = 0;
	private int requestNumber = 0;
	/**
	 * Static and set only by the first constructor call, so a context passed to a later
	 * getInstance is ignored.
	 */
	private static Context mCtx;

	private VolleyConnector(Context context) {
		mCtx = context;
		mRequestQueue = getRequestQueue();
		mImageLoader = new ImageLoader(mRequestQueue,new ImageLoader.ImageCache() {
			// The androidx LruCache counts entries by default, so this keeps up to 20 bitmaps.
			private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(20);

			@Override
			public Bitmap getBitmap(String url) {
				return cache.get(url);
			}

			@Override
			public void putBitmap(String url, Bitmap bitmap) {
				cache.put(url, bitmap);
			}
		});
	}

	public static synchronized VolleyConnector getInstance(Context context) {
		if (mInstance == null) {
			mInstance = new VolleyConnector(context);
		}
		return mInstance;
	}

	/**
	 * Each call builds a new queue and replaces mRequestQueue, and addToRequestQueue calls this
	 * for every request.
	 */
	public RequestQueue getRequestQueue() {

		if(Boolean.FALSE.equals(AppConfig.SSL)) {
			mRequestQueue = Volley.newRequestQueue(mCtx.getApplicationContext(), new HurlStack(BackendUrl.REWRITER));
			// The disk cache of the new queue is cleared.
			mRequestQueue.getCache().clear();


		}else {
			try {
				// Load CAs from an InputStream
				CertificateFactory cf = CertificateFactory.getInstance("X.509");
				InputStream caInput = new BufferedInputStream(mCtx.getResources().openRawResource(R.raw.cert));
				Certificate ca;
				try {
					ca = cf.generateCertificate(caInput);
				} finally {
					caInput.close();
				}
				// Create a KeyStore containing our trusted CAs
				String keyStoreType = KeyStore.getDefaultType();
				KeyStore keyStore = KeyStore.getInstance(keyStoreType);
				keyStore.load(null, null);
				// The KeyStore holds only the bundled certificate under the alias "ca", so TLS
				// connections accept only chains that lead to that CA.
				keyStore.setCertificateEntry("ca", ca);
				// Create a TrustManager that trusts the CAs in our KeyStore
				String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
				TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
				tmf.init(keyStore);
				// Create an SSLContext that uses our TrustManager
				SSLContext context = SSLContext.getInstance("TLS");
				context.init(null, tmf.getTrustManagers(), null);
				SSLSocketFactory socketFactoryHurl = context.getSocketFactory();

				HurlStack stack = new HurlStack(BackendUrl.REWRITER, socketFactoryHurl);
				mRequestQueue = Volley.newRequestQueue(mCtx.getApplicationContext(), stack);
			} catch (Exception e) {
				// If any step fails, only the message is printed, and the earlier queue is
				// returned, which is null on the very first call.
				Utils.printMessage(e.getMessage());
			}
		}

		return mRequestQueue;
	}

	public <T> void addToRequestQueue(Request<T> req) {
		// A request that is not queued gets no callback at all. For a GsonPUTRequest this means
		// the progress end is never called.
		if(mCtx!=null && Utils.isOnline(mCtx)){
			if (req!=null){
				getRequestQueue().add(req);
			}
		}
	}

	public <T> void addToRequestQueue(Request<T> req, boolean cancel) {
	}

	public void cancelPendingRequests() {
		if (mRequestQueue != null) {
			mRequestQueue.cancelAll(new RequestQueue.RequestFilter() {
				@Override
				public boolean apply(Request<?> request) {
					return false;
				}
			});
		}
	}

	public ImageLoader getImageLoader() {
		return mImageLoader;
	}

	public long getLastCacheRequest(String request) {
		SharedPreferences preferences = mCtx.getSharedPreferences("test", Context.MODE_PRIVATE );
		// Returns -1 when nothing has been saved for this key.
		return preferences.getLong( request, -1 );
	}

	public void saveCacheRequest(String request) {
		SharedPreferences preferences = mCtx.getSharedPreferences("test", Context.MODE_PRIVATE );
		long newValue = new Date().getTime();
		SharedPreferences.Editor editor = preferences.edit();
		editor.putLong( request, newValue );
		// commit writes synchronously on the calling thread.
		editor.commit();
	}

	public boolean refreshQuery( String url ) {
		if ( url == null ) return true;
		long now = new Date().getTime();
		long future = getLastCacheRequest( url );
		// The request counts as due when the saved time minus now is under 900000 ms, which is 15
		// minutes. A null URL or a missing entry, with its -1 default, always makes the result
		// true.
		return future - now < 1000 * 60 * 15;
	}
}
