/*
 * Shows one bundled HTML page in a WebView, chosen by the "code" string extra of the launching
 * intent. Codes "1" to "7" each map to one asset page. JavaScript is on and zoom is off for that
 * view. Both the on-screen back button and the system back key finish this screen and start About.
 */
package com.welvera.lf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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

public class Mission extends Activity {
	Button mission, vision;
	TextView Title, mision1, mission2, mission3;
	ImageView image;
	String Url;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_mission);

		TextView tv = (TextView) findViewById(R.id.textView_marquee);
		tv.startAnimation(AnimationUtils.loadAnimation(this, R.anim.marquee));

		WebView page = (WebView) findViewById(R.id.aboutweb);

		// The launching intent must carry extras with a "code" string, since it is read without a
		// null check.
		String rid = getIntent().getExtras().getString("code");
		// The code value is used as the log tag, not the message.
		Log.d(rid, "tisssssssssssssssssss");

		WebSettings webSettings = page.getSettings();
		webSettings.setSavePassword(false);
		webSettings.setSaveFormData(false);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setSupportZoom(false);

		page.setWebViewClient(new WebViewClient());

		// Maps the code to an asset, for example "2" loads mission.html and "7" loads intro.html.
		if (rid.equals("2")) {
			Url = "file:///android_asset/mission.html";
		} else if (rid.equals("3")) {
			Url = "file:///android_asset/overview.html";
		} else if (rid.equals("1")) {
			Url = "file:///android_asset/vision.html";
		} else if (rid.equals("4")) {
			Url = "file:///android_asset/nursingcollege.html";
		} else if (rid.equals("5")) {
			Url = "file:///android_asset/medicalcollege.html";
		} else if (rid.equals("6")) {
			Url = "file:///android_asset/medicalsocialwork.html";
		} else if (rid.equals("7")) {
			Url = "file:///android_asset/intro.html";
		}

		// Loads the page chosen above into the WebView; a plain WebViewClient keeps any links it
		// follows inside this view.
		page.loadUrl(Url);

		Button back = (Button) findViewById(R.id.txt_back);
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent goback = new Intent(Mission.this, About.class);

				// Finishing first removes this page from the back stack, so About replaces it.
				Mission.this.finish();
				startActivity(goback);

			}

		});

	}

	@Override
	public void onBackPressed() {
		// Back always returns to About rather than to the previous screen on the stack.
		Intent backpress = new Intent(this, About.class);
		finish();
		startActivity(backpress);

	}

}
