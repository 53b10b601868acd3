package com.welvera.lf.core;

import android.content.Context;
import android.util.Log;

import com.google.android.gcm.GCMRegistrar;
import com.welvera.lf.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

/**
 * Talks to the app's own server about push registration. Call it off the UI thread.
 */
public final class ServerUtilities {

	/**
	 * Posts the registration id and the device id (CommonUtilities.TELEPHONE_ID) to SERVER_URL.
	 * On a 200 answer the device is marked registered on the server; either way the UI is told
	 * through CommonUtilities.displayMessage.
	 */
	public static void register(Context context, String regId) {
		Log.i(CommonUtilities.TAG, "registering device (regId = " + regId + ")");
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("regId", regId));
		params.add(new BasicNameValuePair("imei", CommonUtilities.TELEPHONE_ID));
		HttpClient client = new DefaultHttpClient();
		try {
			HttpPost request = new HttpPost(CommonUtilities.SERVER_URL);
			request.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
			HttpResponse response = client.execute(request);
			if (response.getStatusLine().getStatusCode() == 200) {
				GCMRegistrar.setRegisteredOnServer(context, true);
				CommonUtilities.displayMessage(context,
						context.getString(R.string.server_registered));
				return;
			}
			Log.e(CommonUtilities.TAG, "server answered " + response.getStatusLine());
		} catch (Exception e) {
			Log.e(CommonUtilities.TAG, "Failed to register on server: " + e);
		} finally {
			client.getConnectionManager().shutdown();
		}
		CommonUtilities.displayMessage(context,
				context.getString(R.string.server_register_error));
	}
}
