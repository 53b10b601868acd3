/*
 * Home menu screen and entry point for push messaging. onCreate shows a bundled HTML page and
 * stores the device ID in CommonUtilities.TELEPHONE_ID. When a network is up, it starts a
 * background sync that saves the server's response to supportapatient.txt, registers
 * mHandleMessageReceiver for display broadcasts, and either registers with GCM or, when already
 * registered there but not on the app server, registers on the server through mRegisterTask. Each
 * of the eight menu buttons finishes this screen and opens its section. onDestroy cancels any
 * pending server registration and unregisters the receiver and GCMRegistrar.
 */
package com.welvera.lf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gcm.GCMRegistrar;
import com.welvera.lf.core.AlertDialogManager;
import com.welvera.lf.core.CommonUtilities;
import com.welvera.lf.core.ConnectionDetector;
import com.welvera.lf.core.ServerUtilities;
import com.welvera.lf.core.WakeLocker;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class Home extends Activity {

	Button about, contactus, supportapatient, healthtip, patientservice,
			feedback, news, patientsearch;
	ImageView iv;
	Activity parent = this;
	String line = "";
	String ret = "";
	ConnectionDetector cd;
	TextView txt_about;
	Boolean statusb = false;
	ArrayList<String> status1 = new ArrayList<String>();
	AlertDialogManager alert = new AlertDialogManager();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_home);

		TextView tv = (TextView) findViewById(R.id.textView_marquee);
		tv.startAnimation(AnimationUtils.loadAnimation(this, R.anim.marquee));

		iv = (ImageView) findViewById(R.id.img_jubilee);

		about = (Button) findViewById(R.id.BTN_ABOUT);
		contactus = (Button) findViewById(R.id.BTN_CONTACT_US);
		supportapatient = (Button) findViewById(R.id.BTN_SUUPORT_PATIENT);
		healthtip = (Button) findViewById(R.id.BTN_HEALTH);
		patientservice = (Button) findViewById(R.id.BTN_SERVICE);
		feedback = (Button) findViewById(R.id.BTN_FEEDBACK);
		news = (Button) findViewById(R.id.BTN_NEWS);
		patientsearch = (Button) findViewById(R.id.BTN_SEC_PATENT_SEARCH);

		WebView frontpage = (WebView) findViewById(R.id.webViewfrontpage);

		WebSettings webSettings = frontpage.getSettings();
		webSettings.setSavePassword(false);
		webSettings.setSaveFormData(false);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setSupportZoom(false);

		// A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
		// a browser.
		frontpage.setWebViewClient(new WebViewClient());

		String Url = "file:///android_asset/aboutfrontpage.html";

		frontpage.loadUrl(Url);

		TelephonyManager telephonyManager = (TelephonyManager) this
				.getSystemService(Context.TELEPHONY_SERVICE);

		/**
		 * Getting unique device id from telephone manager
		 * */
		CommonUtilities.TELEPHONE_ID = telephonyManager.getDeviceId();
		Log.d("imei", "" + CommonUtilities.TELEPHONE_ID);

		// The sync, the GCM checks and the receiver registration all run only when connected;
		// offline, the receiver is never registered, which onDestroy's try block has to tolerate.
		if (hasConnection() == true) {

			// Sync the support-a-patient data into app storage.
			new FetchTaskUpdates().execute();

			// Make sure the device has the proper dependencies.
			GCMRegistrar.checkDevice(this);

			// Make sure the manifest was properly set.
			GCMRegistrar.checkManifest(this);

			// CommonUtilities.displayMessage broadcasts with this action.
			registerReceiver(mHandleMessageReceiver, new IntentFilter(
					CommonUtilities.DISPLAY_MESSAGE_ACTION));

			// Get GCM registration id
			final String regId = GCMRegistrar.getRegistrationId(this);

			// Check if regid already presents
			if (regId.equals("")) {
				// Registration is not present, register now with GCM
				GCMRegistrar.register(this, CommonUtilities.SENDER_ID);

			} else {
				// Device is already registered on GCM
				if (GCMRegistrar.isRegisteredOnServer(this)) {

				} else {
					// Try to register again, but not in the UI thread.
					// It's also necessary to cancel the thread onDestroy(),
					// hence the use of AsyncTask instead of a raw thread.
					final Context context = this;
					mRegisterTask = new AsyncTask<Void, Void, Void>() {

						@Override
						protected Void doInBackground(Void... params) {
							// Register on our server
							ServerUtilities.register(context, regId);
							return null;
						}

						@Override
						protected void onPostExecute(Void result) {
							// Clearing the field once registration finishes keeps onDestroy from
							// cancelling a task that is already done.
							mRegisterTask = null;
						}

					};
					// The three nulls fill the Void varargs; doInBackground ignores them.
					mRegisterTask.execute(null, null, null);
				}
			}

		} else {
			Toast toast = Toast.makeText(getApplicationContext(),
					"Please check your internet Connectivity!!!",
					Toast.LENGTH_SHORT);
			toast.show();
		}

		// Every menu button follows the same pattern: build an Intent from parent, finish this
		// screen, then start the target, so Home is not kept on the back stack.
		about.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent aboutINT = new Intent(parent, About.class);
				parent.finish();
				startActivity(aboutINT);

			}

		});

		contactus.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent contactINT = new Intent(parent, ContactUs.class);
				parent.finish();
				startActivity(contactINT);

			}

		});

		supportapatient.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent supportINT = new Intent(parent, SupportAApatient.class);
				parent.finish();
				startActivity(supportINT);

			}

		});

		healthtip.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent healthINT = new Intent(parent, HealthTips.class);
				parent.finish();
				startActivity(healthINT);

			}

		});

		patientservice.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent pserINT = new Intent(parent, PatientServices.class);
				parent.finish();
				startActivity(pserINT);

			}

		});
		feedback.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent feedINT = new Intent(parent, FeedBack.class);
				parent.finish();
				startActivity(feedINT);

			}

		});

		news.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent newsINT = new Intent(parent, News.class);
				parent.finish();
				startActivity(newsINT);

			}

		});

		patientsearch.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent searchINT = new Intent(parent, PatientSearch.class);
				parent.finish();
				startActivity(searchINT);

			}

		});

	}

	/**
	 * Same order of checks as HealthTips.hasConnection: Wi-Fi, then the active network, then
	 * mobile, with a null NetworkInfo treated as offline.
	 */
	public boolean hasConnection() {
		boolean connected = true;

		ConnectivityManager cm = (ConnectivityManager) this
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo wifiNetwork = cm
				.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

		if (wifiNetwork != null && wifiNetwork.isConnected()) {
			Log.d("CON", "Wifi");
		} else {
			NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
			if (activeNetwork != null && activeNetwork.isConnected()) {
				Log.d("CON", "Active");
			} else {
				NetworkInfo mobileNetwork = cm
						.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
				if (mobileNetwork != null && mobileNetwork.isConnected()) {
					Log.d("CON", "Mobile");
				} else {
					connected = false;
				}
			}
		}
		return connected;
	}

	/**
	 * Downloads the sync data and saves it to app storage; it always returns null and
	 * onPostExecute is empty, so the UI is never updated from the result.
	 */
	private class FetchTaskUpdates extends AsyncTask<String, Void, String> {

		@Override
		protected String doInBackground(String... urls) {
			HttpClient client = new DefaultHttpClient();
			try {
				String req = "http://college.example/Tablet/SyncTab.php";
				HttpGet request = new HttpGet(req);
				HttpResponse response = client.execute(request);

				if (response.getStatusLine().getStatusCode() == 200) {
					BufferedReader rd = new BufferedReader(
							new InputStreamReader(response.getEntity()
									.getContent()));

					StringBuilder str = new StringBuilder();
					// The line field is reused as the read buffer and then reassigned to the
					// trimmed body before it is written out.
					while ((line = rd.readLine()) != null) {
						str.append(line + "\n");

					}
					line = str.toString().trim();
					Log.d("result", line);
					// Runs on the worker thread and replaces the file's previous contents on each
					// successful sync.
					writeToFilesupportapatient(line);
					Log.d("wrote................", line);
				}

				else {
					// toasts must be shown from the UI thread
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							Toast.makeText(getApplicationContext(),
									"Connection Error..", Toast.LENGTH_SHORT).show();
						}
					});
				}
			} catch (Exception e) {
			} finally {
				// Releases the client's connections on every path, whether the status was 200,
				// another status or an exception.
				client.getConnectionManager().shutdown();
			}
			// Reached after every outcome, including success, since the result is consumed only
			// through the file.
			return null;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

		}

		@Override
		protected void onPostExecute(String result) {
		}

	}

	/**
	 * Fixes the file name so callers pass only the content.
	 */
	public void writeToFilesupportapatient(String data) {
		writeToFile("supportapatient.txt", data);
	}

	/**
	 * Same as the public wrapper above but targets healthtips.txt.
	 */
	private void writeToFilehealthtips(String data) {
		writeToFile("healthtips.txt", data);
	}

	/**
	 * MODE_PRIVATE replaces any existing file of that name in app-private storage. Write failures
	 * are logged, not thrown.
	 */
	private void writeToFile(String fileName, String data) {
		try {
			OutputStreamWriter outputStreamWriter = new OutputStreamWriter(
					openFileOutput(fileName, Context.MODE_PRIVATE));
			outputStreamWriter.write(data);
			// close flushes the buffered characters to the file; the write is complete only after
			// this call.
			outputStreamWriter.close();
		} catch (IOException e) {
			Log.e("Exception", "File write failed: " + e.toString());
		}
	}

	/**
	 * Reads filelist.txt and joins its lines with no separator, so lines "a" and "b" give "ab";
	 * the result is also kept in ret, so when the file is missing or unreadable the previous value
	 * of ret (initially "") is returned.
	 */
	private String readFromFile() {

		try {
			InputStream inputStream = openFileInput("filelist.txt");

			if (inputStream != null) {
				InputStreamReader inputStreamReader = new InputStreamReader(
						inputStream);
				BufferedReader bufferedReader = new BufferedReader(
						inputStreamReader);
				String receiveString = "";
				StringBuilder stringBuilder = new StringBuilder();

				while ((receiveString = bufferedReader.readLine()) != null) {
					stringBuilder.append(receiveString);
				}

				inputStream.close();
				ret = stringBuilder.toString();
				Log.d("ret", ret);
			}
		} catch (FileNotFoundException e) {
			Log.e("login activity", "File not found: " + e.toString());
		} catch (IOException e) {
			Log.e("login activity", "Can not read file: " + e.toString());
		}

		return ret;
	}

	/**
	 * Held so onDestroy can cancel a server registration still in progress; null when none was
	 * started or once it has finished.
	 */
	AsyncTask<Void, Void, Void> mRegisterTask;

	// Broadcast receiver for incoming push messages
	private final BroadcastReceiver mHandleMessageReceiver = new BroadcastReceiver() {

		// The "message" extra is shown to the user while the wake lock holds the screen on.
		@Override
		public void onReceive(Context context, Intent intent) {

			// CommonUtilities.EXTRA_MESSAGE is the key under which the broadcast carries its text.
			String newMessage = intent.getExtras().getString(
					CommonUtilities.EXTRA_MESSAGE);

			// Waking up mobile if it is sleeping
			WakeLocker.acquire(getApplicationContext());

			Toast.makeText(getApplicationContext(), newMessage,
					Toast.LENGTH_LONG).show();

			// Released right after the toast is queued, not when it disappears from the screen.
			WakeLocker.release();
		}
	};

	@Override
	protected void onDestroy() {
		if (mRegisterTask != null) {
			// cancel(true) also interrupts the worker thread if ServerUtilities.register is still
			// running.
			mRegisterTask.cancel(true);
		}
		// unregisterReceiver throws when the receiver was never registered (an offline start);
		// catching it lets super.onDestroy still run.
		try {
			unregisterReceiver(mHandleMessageReceiver);
			GCMRegistrar.onDestroy(this);
		} catch (Exception e) {
			Log.e("UnRegister Receiver Error", "> " + e.getMessage());
		}
		super.onDestroy();
	}

}
