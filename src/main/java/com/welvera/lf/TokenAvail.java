/*
 * Lists a doctor's token slots for a booking date and lets the user tick a slot to reveal a
 * confirm button that opens Login. When hasConnection finds a network, onCreate starts
 * FetchTaskUpdates, which builds its query from the doctor id and date in Gdata and stores the
 * body in Gdata.line. Its onPostExecute calls displayListView1, which parses the "Availability"
 * array into Availability1 objects and binds them through MyCustomAdapter. The adapter keeps tick
 * state by position so reused row views show the right state. The back button opens OurDoctors,
 * the system back key opens DoctoAvailability, and the home button opens Home.
 */
package com.welvera.lf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.welvera.lf.core.Gdata;
import com.welvera.lf.dao.Availability1;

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

public class TokenAvail extends Activity {
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_token_avail);

		fm_lay = (FrameLayout) findViewById(R.id.FRME_LAYOUT);
		pb = (ProgressBar) findViewById(R.id.P_BAR);
        
		TextView tv = (TextView)this.findViewById(R.id.textView_marquee);		
		tv.startAnimation(AnimationUtils.loadAnimation(this, R.anim.marquee));
		
		// Without a network the list view never gets an adapter and stays empty.
		if(hasConnection())
			               
		 {
			
		new FetchTaskUpdates().execute(new String[1]);	
		
		}
		else
		{
		Toast.makeText(getApplicationContext(), "Please check your internet Connectivity!!!", Toast.LENGTH_SHORT).show();
		}
		
		Button back = (Button)this.findViewById(R.id.btn_home_back);
		back.setOnClickListener(new View.OnClickListener() {
	        	
            @Override
            public void onClick(View v) {
               Intent backpress = new Intent(TokenAvail.this,OurDoctors.class);
               // Finishing first removes this screen from the back stack before OurDoctors opens.
               TokenAvail.this.finish();
               startActivity(backpress);
            }
        });
		
		Button home = (Button)this.findViewById(R.id.btn_home);
		home.setOnClickListener(new View.OnClickListener() {
	        	
            @Override
            public void onClick(View v) {
            	Intent homeINT = new Intent(TokenAvail.this,Home.class);
				TokenAvail.this.finish();
				startActivity(homeINT);
				
            }
        });
		Log.d("line",""+line);
		
		
	}
	
	/**
	 * Parses Gdata.line, not the task's result, on the UI thread from onPostExecute. A
	 * JSONException from a missing key or bad body goes to that caller, which prints it and shows
	 * nothing.
	 */
	private void displayListView1() throws JSONException 
	{
		Log.d("lineg",""+Gdata.line);
		JSONObject json = new JSONObject(Gdata.line);
        
		availability = json.getJSONArray("Availability");
        // looping through all sessions
        
		ArrayList<Availability1> tokenList = new ArrayList<Availability1>();
		// Each entry needs ID, Tokens, OPSTARTTIME and OPENDTIME. One missing key throws before
		// the adapter is set, so no rows appear at all.
		for(int i = 0; i < availability.length(); i++){
            JSONObject c = availability.getJSONObject(i);
            
            Availability1 token = new Availability1(c.getString("ID"), c.getString("Tokens"),c.getString("OPSTARTTIME"),c.getString("OPENDTIME"));
            tokenList.add(token);

        }
		
		//create an ArrayAdapter from the state list
		dataAdapter = new MyCustomAdapter(this,
				R.layout.fordoctoravail, tokenList);
		ListView listView = (ListView) findViewById(R.id.listView_TOKEN_AVAIL);
		// Assign adapter to ListView
		listView.setAdapter(dataAdapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

			}
		});

	}
	
	/**
	 * Checks Wi-Fi, then the active network, then mobile, and returns false only when none of the
	 * three reports a connection.
	 */
	public boolean hasConnection()
	   {
	       boolean connected = true; // Initially we assume that network is connected

	       ConnectivityManager cm =(ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
	       {
	        NetworkInfo wifiNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
	        if (wifiNetwork != null && wifiNetwork.isConnected()) 
	        {
	         Log.d("CON", "Wifi");
	        }
	        else
	        {
	      NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
	       if (activeNetwork != null && activeNetwork.isConnected()) 
	       {
	        Log.d("CON", "Active");
	       } 
	       else 
	       {
	                NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
	                if (mobile != null && mobile.isConnected()) 
	                {
	                 Log.d("CON", "Mobile");
	                } 
	                else 
	                {
	                 connected = false;
	                }
	       }
	        }
	       }
	       return connected;
	   }
	
	/**
	 * The system back key opens DoctoAvailability, while the on-screen back button opens
	 * OurDoctors.
	 */
	@Override
	public void onBackPressed()
	{
		Intent backpress = new Intent(this,DoctoAvailability.class);
		finish();
		startActivity(backpress);
	}
	/**
	 * Fields declared after the methods are still visible to them and to the inner classes.
	 */
	Activity parent = this;
	FrameLayout fm_lay ;
	ProgressBar pb;
	Button supportapatient,healthtip,about,contactus;
	MyCustomAdapter dataAdapter = null;
	String ret = "";
    String line = "";
    JSONArray availability = null;
    private class FetchTaskUpdates extends AsyncTask<String, Void, String> 
	{
		ProgressBar pblarge;
		TextView tv;

		@Override
	    protected String doInBackground(String... urls) 
		{
	     HttpClient client = new DefaultHttpClient();
	     try 
	     {
	    	 Log.d("first","gg"+Gdata.SELECTEDDOCTOR1D+" "+Gdata.BOOKINGDATE);
	      // Gdata.SELECTEDDOCTOR1D and Gdata.BOOKINGDATE must be set by an earlier screen before
	      // this one starts. They are appended to the query as they stand, with no encoding.
	      String req = "http://clinic-portal.example/Doctor/Checkdravailability?drid="+Gdata.SELECTEDDOCTOR1D+"&&Bookdate="+Gdata.BOOKINGDATE;
	     
	     
	      HttpGet request = new HttpGet(req);
	      HttpResponse response = client.execute(request);
	      // Only a 200 status stores and returns the body. Any other status shows a toast on the
	      // UI thread and falls through to return null.
	      if (response.getStatusLine().getStatusCode() == 200)
	      {    
	       BufferedReader rd = new BufferedReader (new InputStreamReader(response.getEntity().getContent()));
	       StringBuilder builder = new StringBuilder();
	
	       while ((line = rd.readLine()) != null) {
	        builder.append(line + "\n");
	       }
	       line = builder.toString().trim();
	       Gdata.line=line;
	       Log.d("result",line);
	       Log.d("wrote................",line);
	       Log.d("line",""+line);
	       return line;
	      }
	      else {
	        // toasts must be shown on the UI thread
	        runOnUiThread(new Runnable() {
	          @Override
	          public void run() {
	            Toast.makeText(getApplicationContext(), "Connection Error..", Toast.LENGTH_SHORT).show();
	          }
	        });
	      }
	     } catch (Exception e) 
	     {

	     } finally {
	      // Runs on every path, including exceptions, so the client's connections are always
	      // released.
	      client.getConnectionManager().shutdown();
	     }
	     // Reached after a non-200 status or a swallowed exception; null stops onPostExecute from
	     // showing stale Gdata.line content.
	     return null;
	    }

	    protected void onPostExecute(String result) 
	    {
	    	// The overlay is hidden before the null check, so a failed lookup still clears it.
	    	pb.setVisibility(View.GONE);
			fm_lay.setVisibility(View.GONE);
			// A failed lookup leaves Gdata.line as an earlier answer: show none of it.
			if (result == null) {
				return;
			}
			try 
			{
				displayListView1();
			} catch (JSONException e) 
			{
				e.printStackTrace();
			}
	    	
	    }
		/**
		 * Runs on the UI thread before doInBackground and shows the overlay that onPostExecute
		 * hides.
		 */
		protected void onPreExecute() 
		{
			super.onPreExecute();
			pb.setVisibility(View.VISIBLE);
			fm_lay.setVisibility(View.VISIBLE);
		}
	 }
	
	
	 public class MyCustomAdapter extends ArrayAdapter<Availability1> {

			/**
			 * The adapter's own copy of the rows, filled in the constructor; getView reads rows
			 * from this copy by position.
			 */
			private ArrayList<Availability1> tokenList=new ArrayList<Availability1>();
			// Ticked rows by position: a recycled row view must not carry another row's tick.
			private SparseBooleanArray ticked = new SparseBooleanArray();

			public MyCustomAdapter(Context context, int textViewResourceId,
					ArrayList<Availability1> tokenList) {
				super(context, textViewResourceId, tokenList);
				this.tokenList.addAll(tokenList);
			}
			
			/**
			 * Caches a row's child views in the row's tag, so a reused row skips the findViewById
			 * lookups.
			 */
			private class ViewHolder {
				CheckBox cb;
				TextView tokens;
				TextView starttime;
				TextView endtime;
				Button confirm;
			}

			@Override
			 public View getView(final int position, View convertView, ViewGroup parent) 
			{                   
			    Log.v("ConvertView", String.valueOf(position));
			    ViewHolder holder = null;
				
				// A row is inflated only when the list has no old view to reuse; otherwise the
				// cached holder is read back from the tag.
				if (convertView == null) {
					LayoutInflater vi = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					convertView = vi.inflate(R.layout.fordoctoravail, null);

					holder = new ViewHolder();
					holder.cb = (CheckBox)convertView.findViewById(R.id.checkBoxcnfrm);
					holder.tokens = (TextView) convertView.findViewById(R.id.TXT_TOK);
					holder.starttime = (TextView) convertView.findViewById(R.id.TXT_START_TIME1);
					holder.endtime = (TextView) convertView.findViewById(R.id.TXT_END_TIME1);
					holder.confirm=(Button)convertView.findViewById(R.id.BTN_confirm);
					
					convertView.setTag(holder);
					
				} else {
					holder = (ViewHolder) convertView.getTag();
				}
				
				Availability1 token = tokenList.get(position);
				holder.tokens.setText(token.getTokens());
				holder.starttime.setText(token.getOPSTARTTIME());
				holder.endtime.setText(token.getOPENDTIME());
				// Tick state is restored from ticked on every bind, and positions never ticked
				// read as false. Example: tick row 2, then scroll so its view is reused for row 9;
				// ticked.get(9) is false, so the box is cleared and confirm is hidden.
				holder.cb.setChecked(ticked.get(position));
				holder.confirm.setVisibility(ticked.get(position) ? View.VISIBLE : View.INVISIBLE);
				
				final ViewHolder holder1 = holder;
				// The listener is replaced on each bind and captures the current position, so a
				// reused view records ticks under its new row. holder1 is a final copy so the
				// inner class can capture it.
				holder.cb.setOnClickListener(new View.OnClickListener() {
					 @Override
					   public void onClick(View v) {
					 	    // Records the tick before changing visibility, so the state survives
					 	    // when this view is later reused for another row.
					 	    ticked.put(position, holder1.cb.isChecked());
					 	    if(holder1.cb.isChecked())
							{
								holder1.confirm.setVisibility(View.VISIBLE);
							}
							else
							{
								holder1.confirm.setVisibility(View.INVISIBLE);
							}
					  }
					});	
				
				// Confirm opens Login without finishing this screen, so back returns here. The
				// intent carries no extras.
				holder.confirm.setOnClickListener(new View.OnClickListener()
				{
				
					@Override
					public void onClick(View v) 
					{
						Intent loginINT = new Intent(TokenAvail.this,Login.class);
						startActivity(loginINT);
					}
				});
				
				return convertView;

			}
			

		}
}
