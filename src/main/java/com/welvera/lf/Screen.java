package com.welvera.lf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

/**
 * A screen of the app: no title bar, its layout, and the marquee. A screen whose parent finished
 * itself when it opened this one goes back by starting that parent again.
 */
public abstract class Screen extends Activity {

	private final int layout;
	private final Class<? extends Activity> parentScreen;

	/** parentScreen is null for a screen whose parent is still open beneath it. */
	Screen(int layout, Class<? extends Activity> parentScreen) {
		this.layout = layout;
		this.parentScreen = parentScreen;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(layout);

		TextView tv = (TextView) findViewById(R.id.textView_marquee);
		tv.startAnimation(AnimationUtils.loadAnimation(this, R.anim.marquee));
	}

	@Override
	public void onBackPressed() {
		if (parentScreen == null) {
			super.onBackPressed();
		} else {
			open(new Intent(this, parentScreen));
		}
	}

	/** Finishes this screen and starts the next, as the app's screens hand over to each other. */
	void open(Intent next) {
		finish();
		startActivity(next);
	}
}
