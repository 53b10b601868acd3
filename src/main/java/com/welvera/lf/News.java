package com.welvera.lf;

/**
 * The hospital's news. Opened from Home's menu; back to Home.
 */
public class News extends MenuScreen {

	public News() {
		super(R.layout.activity_news);
	}

}
