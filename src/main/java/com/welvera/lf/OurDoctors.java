/*
 * Downloads the clinic's doctors once, when the screen is created, and shows them one at a time.
 * FetchTaskDoctors fetches the JSON on a worker thread. Its onPostExecute then fills doctorlist on
 * the UI thread and shows the first entry. The Next and Previous buttons move the index i within
 * the list's bounds and redraw through showDoctor. Every handler reads doctorlist and i, and each
 * one checks the list's size first, because the list stays empty until the download is done, or
 * for good if it fails.
 */
package com.welvera.lf;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.welvera.lf.core.Gdata;
import com.welvera.lf.core.ImageLoader1;
import com.welvera.lf.dao.Doctors1;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Shows the clinic's doctors one at a time, with Previous and Next. Doctor availability keeps the
 * shown doctor in Gdata.SELECTEDDOCTOR1D and opens DoctoAvailability. Back returns to
 * PatientServices.
 */
public class OurDoctors extends Screen {

	/**
	 * Index of the shown doctor. While the list has entries it stays in 0..size-1, because Next
	 * and Previous only step inside that range.
	 */
	int i = 0;
	ArrayList<Doctors1> doctorlist = new ArrayList<Doctors1>();
	TextView name, dept, qualification, specialize, regno;
	ImageView doctorimg;

	public OurDoctors() {
		super(R.layout.activity_our_doctors, PatientServices.class);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		name = (TextView) findViewById(R.id.TXT_NAME);
		dept = (TextView) findViewById(R.id.TXT_DEPT);
		qualification = (TextView) findViewById(R.id.TXT_QUALIFICATION);
		specialize = (TextView) findViewById(R.id.TXT_SPECIALIZE);
		regno = (TextView) findViewById(R.id.TXT_REGISTRATION_NUM);
		doctorimg = (ImageView) findViewById(R.id.imageViewOURDOCTORS);

		new FetchTaskDoctors().execute(new String[1]);

		findViewById(R.id.BTN_NEXT_SUPPORT).setOnClickListener(
				new View.OnClickListener() {
					public void onClick(View v) {
						// With three doctors, Next from i = 2 fails 2 < 2 and does nothing, so i
						// never passes the last index.
						if (i < doctorlist.size() - 1) {
							i++;
							showDoctor();
						}
					}
				});

		findViewById(R.id.BTN_PREVIOUS_SUPPORT).setOnClickListener(
				new View.OnClickListener() {
					public void onClick(View v) {
						// Previous at i = 0 does nothing, so i never goes below zero.
						if (i >= 1) {
							i--;
							showDoctor();
						}
					}
				});

		findViewById(R.id.BTN_DOCTOR_AVAILABILITY).setOnClickListener(
				new View.OnClickListener() {
					public void onClick(View v) {
						// Before the download finishes, or after it fails, the list is empty, and
						// get(i) would throw; the click is then ignored.
						if (doctorlist.size() > 0) {
							Gdata.SELECTEDDOCTOR1D = doctorlist.get(i).getID();
							open(new Intent(OurDoctors.this,
									DoctoAvailability.class));
						}
					}
				});
	}

	/**
	 * Needs a non-empty list and a valid i; the callers check both. The photo loads asynchronously
	 * and appears later than the text.
	 */
	private void showDoctor() {
		Doctors1 doctor = doctorlist.get(i);
		name.setText(doctor.getNAME());
		dept.setText(doctor.getDEPT());
		qualification.setText(doctor.getQUALIFICATION());
		specialize.setText(doctor.getSPECIALIZE());
		regno.setText(doctor.getREGNO());
		new ImageLoader1(getBaseContext()).DisplayImage(doctor.getPHOTO(),
				doctorimg);
	}

	/**
	 * Downloads the doctors on a worker thread and hands the body to onPostExecute.
	 */
	private class FetchTaskDoctors extends AsyncTask<String, Void, String> {

		@Override
		protected String doInBackground(String... urls) {
			HttpClient client = new DefaultHttpClient();
			try {
				String req = "http://clinic-portal.example/Doctor/updatedoctors";
				HttpResponse response = client.execute(new HttpGet(req));

				// Any status other than 200 falls through to the toast, and the method returns
				// null.
				if (response.getStatusLine().getStatusCode() == 200) {
					BufferedReader rd = new BufferedReader(new InputStreamReader(
							response.getEntity().getContent()));
					StringBuilder builder = new StringBuilder();
					String line;
					while ((line = rd.readLine()) != null) {
						builder.append(line + "\n");
					}
					return builder.toString().trim();
				}
				// doInBackground runs off the UI thread, so the toast must be posted to the UI
				// thread.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(getApplicationContext(),
								"Connection Error..", Toast.LENGTH_SHORT).show();
					}
				});
			} catch (Exception e) {
				Log.e("OurDoctors", "Download failed: " + e);
			} finally {
				// Runs on success, on failure and on the early return, so the connection is always
				// shut down.
				client.getConnectionManager().shutdown();
			}
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			// null means the download failed. The list stays empty and nothing is shown.
			if (result == null) {
				return;
			}
			try {
				// The body must be an object whose "Doctors" array holds objects with all seven
				// string keys. A missing key throws, but doctors added before that key stay in the
				// list.
				JSONArray doctors = new JSONObject(result).getJSONArray("Doctors");
				for (int d = 0; d < doctors.length(); d++) {
					JSONObject c = doctors.getJSONObject(d);
					doctorlist.add(new Doctors1(c.getString("ID"),
							c.getString("DEPT"), c.getString("NAME"),
							c.getString("PHOTO"), c.getString("QUALIFICATION"),
							c.getString("SPECIALIZE"), c.getString("REGNO")));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// After a partial parse the first doctor is still shown, as long as at least one was
			// added.
			if (doctorlist.size() > 0) {
				showDoctor();
			}
		}
	}
}
