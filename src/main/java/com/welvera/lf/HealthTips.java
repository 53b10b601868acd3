/*
 * Shows a list of health tips fetched as JSON from a web service. onCreate checks connectivity
 * and, if a network is up, starts FetchTaskUpdates. Its worker thread stores the response body in
 * Gdata.line. Its UI-thread callback then calls displayListView, which parses that shared string
 * into HealthTip1 objects and binds them to the list through MyCustomAdapter. Both the on-screen
 * back button and the system back key finish this screen and start Home.
 */
package com.welvera.lf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.welvera.lf.core.Gdata;
import com.welvera.lf.dao.HealthTip1;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HealthTips extends Activity {

	Activity parent = this;
	String line = "";
	MyCustomAdapter dataAdapter = null;
	String ret = "";
	ProgressBar pb;
	JSONArray tips = null;
	FrameLayout fm_lay;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_health_tips);
		fm_lay=(FrameLayout)findViewById(R.id.FRME_LAYOUT);
		pb = (ProgressBar) findViewById(R.id.P_BAR);
		// hasConnection is true when Wi-Fi, the active network or mobile data is connected;
		// otherwise only a toast is shown and the list stays empty.
		if (hasConnection() == true) {
			FetchTaskUpdates task = new FetchTaskUpdates();
			// doInBackground ignores its arguments, so the empty one-element array carries
			// nothing; the URL is fixed inside the task.
			task.execute(new String[1]);

		} else {
			Toast toast = Toast.makeText(getApplicationContext(),
					"Please check your internet Connectivity!!!",
					Toast.LENGTH_SHORT);
			toast.show();
		}

		Button back = (Button) findViewById(R.id.btn_home_back);
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent goback = new Intent(HealthTips.this, Home.class);

				// Finishing before starting Home drops this screen from the back stack, so Home
				// replaces it rather than sitting on top of it.
				HealthTips.this.finish();
				startActivity(goback);

			}

		});

	}

	private void displayListView() throws JSONException {
		// Parses the shared Gdata.line, not the task result, so it depends on doInBackground
		// having stored the body first; a missing "HealthTips" key or a non-object element throws
		// JSONException to the caller.
		tips = new JSONObject(Gdata.line).getJSONArray("HealthTips");

		// create an ArrayList object
		ArrayList<HealthTip1> tipList = new ArrayList<HealthTip1>();

		// fill the ArrayList from the downloaded JSON data

		for (int i = 0; i < tips.length(); i++) {
			JSONObject c = tips.getJSONObject(i);

			// getString throws if an element lacks ID, TYPE or TIP, which aborts the whole list,
			// not just that row.
			HealthTip1 tip = new HealthTip1(c.getString("ID"),
					c.getString("TYPE"), c.getString("TIP"));
			tipList.add(tip);

		}

		// create an ArrayAdapter from the list
		dataAdapter = new MyCustomAdapter(this, R.layout.forhealthtips,
				tipList);
		ListView listView = (ListView) findViewById(R.id.listView1_health);
		// Assign adapter to ListView
		listView.setAdapter(dataAdapter);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

			}
		});

		TextView tv = (TextView) findViewById(R.id.textView_marquee);
		// The marquee starts only here, so it runs only after a successful fetch and parse.
		tv.startAnimation(AnimationUtils.loadAnimation(this, R.anim.marquee));
	}

	@Override
	public void onBackPressed() {
		// Back always opens Home instead of returning to whatever screen was below this one.
		Intent backpress = new Intent(this, Home.class);
		finish();
		startActivity(backpress);

	}

	/**
	 * Downloads the tips on a worker thread. The result is handed over through Gdata.line; the
	 * return value is the same body, or null when the download failed.
	 */
	private class FetchTaskUpdates extends AsyncTask<String, Void, String> {

		TextView tv;
		ProgressBar pblarge;

		@Override
		protected String doInBackground(String... urls) {
			HttpClient client = new DefaultHttpClient();
			try {
				String req = "http://hospital.example/Healthtips/updateHealthtips";
				HttpGet request = new HttpGet(req);

				HttpResponse response = client.execute(request);

				// Only status 200 reads the body; any other status shows a toast and falls through
				// to return null.
				if (response.getStatusLine().getStatusCode() == 200) {
					BufferedReader rd = new BufferedReader(
							new InputStreamReader(response.getEntity()
									.getContent()));

					StringBuilder str = new StringBuilder();
					// The line field doubles as the read buffer; readLine strips terminators and
					// each is re-added, so a body "a\r\nb" becomes "a\nb\n" and then "a\nb" after
					// trim.
					while ((line = rd.readLine()) != null) {
						str.append(line + "\n");
					}
					line = str.toString().trim();
					Log.d("result", line);
					// Only a 200 response replaces Gdata.line. On any other status or an
					// exception, the earlier value stays and onPostExecute parses nothing.
					Gdata.line = line;

					Log.d("wrote................", line);
					return line;
				} else {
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
				// Runs on every path, including the early return after a 200, so the client's
				// connections are always released.
				client.getConnectionManager().shutdown();
			}
			return null;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// onPreExecute runs on the UI thread, so the progress bar and overlay frame are
			// visible before the download starts; onPostExecute hides both whatever the outcome.
			pb.setVisibility(View.VISIBLE);
			fm_lay.setVisibility(View.VISIBLE);

		}

		@Override
		protected void onPostExecute(String result) {
			pb.setVisibility(View.GONE);
			fm_lay.setVisibility(View.GONE);
			// null means a non-200 status or an exception, so nothing is parsed and the list stays
			// as it was.
			if (result == null) {
				return;
			}

			try {
				displayListView();
			} catch (JSONException e) {
				// A parse failure is only printed; the screen is left without a list.
				e.printStackTrace();
			}
		}

	}

	public class MyCustomAdapter extends ArrayAdapter<HealthTip1> {

		/**
		 * The adapter keeps its own copy of the tips, and getView reads rows from it by position;
		 * ArrayAdapter's count comes from the list given to super, which has the same contents.
		 */
		private ArrayList<HealthTip1> tipList = new ArrayList<HealthTip1>();

		public MyCustomAdapter(Context context, int textViewResourceId,
				ArrayList<HealthTip1> tipList) {
			super(context, textViewResourceId, tipList);
			this.tipList.addAll(tipList);
		}

		/**
		 * Caches the row's TextView in the view tag so recycled rows skip findViewById.
		 */
		private class ViewHolder {

			TextView healthtip;

		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			Log.v("ConvertView", String.valueOf(position));

			// A row is inflated only when no recycled view is offered; the Ivory background is set
			// once, at creation.
			if (convertView == null) {
				LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = vi.inflate(R.layout.forhealthtips, null);
				convertView.setBackgroundResource(R.color.Ivory);

				holder = new ViewHolder();

				holder.healthtip = (TextView) convertView
						.findViewById(R.id.healthtips);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// The asset font is loaded on every getView call, before the row's TYPE is checked.
			Typeface typeFace = Typeface.createFromAsset(getAssets(),
					"ml-ttkarthika-normal.ttf");

			HealthTip1 tip = tipList.get(position);
			// Only tips with TYPE "2" get the asset font; other rows, recycled ones too, get the
			// default face.
			if (tip.getTYPE().equals("2")) {
				holder.healthtip.setTypeface(typeFace);
				holder.healthtip.setText(tip.getTIP());

			} else {
				holder.healthtip.setTypeface(Typeface.DEFAULT);
				holder.healthtip.setText(tip.getTIP());
			}

			return convertView;

		}

	}

	/**
	 * Checks Wi-Fi first, then the active network, then mobile; a null NetworkInfo counts as not
	 * connected, and false is returned only when all three fail.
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

}
