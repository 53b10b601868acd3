package com.welvera.lf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

/**
 * A screen that Home's menu opens: no title bar, the marquee, and a home button. Home finished
 * itself when it opened this screen, so the home button and the Back key start Home again and
 * finish this screen.
 */
public abstract class MenuScreen extends Activity {

	private final int layout;

	MenuScreen(int layout) {
		this.layout = layout;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(layout);

		TextView tv = (TextView) findViewById(R.id.textView_marquee);
		tv.startAnimation(AnimationUtils.loadAnimation(this, R.anim.marquee));

		Button tv2 = (Button) findViewById(R.id.btn_home_back);
		tv2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				open(new Intent(MenuScreen.this, Home.class));
			}

		});
	}

	@Override
	public void onBackPressed() {
		open(new Intent(this, Home.class));
	}

	/** Finishes this screen and starts the next, as the app's screens hand over to each other. */
	void open(Intent next) {
		finish();
		startActivity(next);
	}
}
