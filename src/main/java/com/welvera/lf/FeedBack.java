package com.welvera.lf;

/**
 * Feedback to the hospital. Opened from Home's menu; back to Home.
 */
public class FeedBack extends MenuScreen {

	public FeedBack() {
		super(R.layout.activity_feed_back);
	}

}
