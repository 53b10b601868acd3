package com.welvera.lf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * A screen that Home's menu opens. Home finished itself when it opened this screen, so the home
 * button and the Back key start Home again and finish this screen.
 */
public abstract class MenuScreen extends Screen {

	MenuScreen(int layout) {
		super(layout, Home.class);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Button back = (Button) findViewById(R.id.btn_home_back);
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				open(new Intent(MenuScreen.this, Home.class));
			}

		});
	}
}
