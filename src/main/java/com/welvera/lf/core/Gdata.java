/*
 * Holds app-wide values in public static fields with no methods, so any class can read or
 * overwrite them and every reader sees the last write. Two messaging constants sit beside mutable
 * selection and form-entry strings.
 */
package com.welvera.lf.core;

import java.util.ArrayList;

public class Gdata {
	// Google project id
		public static final String GOOGLE_PROJECT_ID = "YOUR_GOOGLE_PROJECT_ID";

		// Message key for GCM
		static final String MESSAGE_KEY = "message";

		// Url of application server
		static final String APP_SERVER_URL = "http://192.168.1.17/gcm/gcm.php?shareRegId=1";
		/**
		 * Several selection fields hold identifiers as text and start as "0", which readers get
		 * until some code assigns a value.
		 */
		public static String SELECTEDDEPT1D="0";
		public static String SELECTEDDOCTOR1D="0";
		public static String BOOKINGDATE="0";
		public static String line="0";
		public static String line1="0";
		public static boolean doctors=false;
		public static int j=0;
		/**
		 * Declared without an initializer, so it stays null until assigned, and dereferencing it
		 * before then throws.
		 */
		public static ArrayList<String> arrg;
		public static String name1="";
		public static String gaurdianname1="";
		public static String locality1="";
		public static String address1="";
		public static String housename1="";
		public static String age11="";
		public static String age21="";
		public static String gender1="";
		public static String department1="";
		public static String id="";
		public static String addnewmid="";
		public static String selectedbloodgrpid="";
		public static String bloodbankupdatemanage="";
		public static String personid="";
		public static String mobilenumber1="";
		public static String imageid="0";
		public static String SELECTEDGAL1D="0";
}
