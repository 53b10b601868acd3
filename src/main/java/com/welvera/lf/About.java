package com.welvera.lf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Menu of the bundled about pages. Each button opens Mission with the code of its page; Mission's
 * back starts About again.
 */
public class About extends MenuScreen {

	public About() {
		super(R.layout.activity_about);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		page(R.id.BTN_VISION, "1");
		page(R.id.BTN_MISSION, "2");
		page(R.id.BTN_HOSPITAL, "3");
		page(R.id.BTN_NURSING_COLLEG, "4");
		page(R.id.BTN_MEDICAL_COLLEGE, "5");
		page(R.id.BTN_COMMUNITY_SERVICE, "6");
		page(R.id.BTN_HISTORY, "7");
	}

	private void page(int button, final String code) {
		findViewById(button).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent missionINT = new Intent(About.this, Mission.class);
				missionINT.putExtra("code", code);
				open(missionINT);
			}

		});
	}
}
