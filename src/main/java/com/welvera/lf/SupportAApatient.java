/*
 * Shows patient support appeals one at a time, downloaded as JSON from a fixed server address.
 * When hasConnection reports a network, onCreate starts FetchTaskUpdates1. Its background step
 * stores the response body in Gdata.line, and onPostExecute parses the "SupportPatient" array and
 * copies each appeal's fields into seven parallel string lists that share one index. The next and
 * previous buttons move the field i through those lists, stopping at either end, and redraw the
 * text views and photo. The on-screen back button and the system back key both close this screen
 * and open Home.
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
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.welvera.lf.core.Gdata;
import com.welvera.lf.core.ImageLoader1;
import com.welvera.lf.dao.SupportAPatient1;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONObject;

public class SupportAApatient extends Activity{
	
	Activity parent = this;
	FrameLayout fm_lay ;
	ProgressBar pb;
	/**
	 * Position of the appeal now on screen, shared by both button listeners; it starts at 0 to
	 * match the first appeal drawn after loading.
	 */
	int i = 0;
	BloodBankUpdateProfile.MyCustomAdapter dataAdapter = null;
	String ret = "";
    String line = "";
    JSONArray appeals = null;
    TextView title,name,age,location,posteddate,message;
    ArrayList<SupportAPatient1> supportapatientlist_1 = new ArrayList<SupportAPatient1>();
    ArrayList<SupportAPatient1> supportapatientlist_2 = new ArrayList<SupportAPatient1>();
    
	/**
	 * Parallel lists: entry k of each describes the same appeal. All seven are filled together in
	 * one loop in onPostExecute, so their sizes stay equal and the buttons can read every list
	 * with the single index i.
	 */
	ArrayList<String> titlearr = new ArrayList<String>();
	ArrayList<String> namearr = new ArrayList<String>();
	ArrayList<String> agearr = new ArrayList<String>();
	ArrayList<String> locationarr= new ArrayList<String>();
	ArrayList<String> posteddatearr= new ArrayList<String>();
	ArrayList<String> messagearr= new ArrayList<String>();
	ArrayList<String> imagearr= new ArrayList<String>();
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_support_aapatient);

		fm_lay = (FrameLayout) findViewById(R.id.FRME_LAYOUT);
		pb = (ProgressBar) findViewById(R.id.P_BAR);

		// These final locals shadow the same-named fields, which stay unassigned; the click
		// listeners below capture these locals.
		final TextView title = (TextView)findViewById(R.id.textView_support_title);
		final TextView name = (TextView)findViewById(R.id.textView_support_name);
		final TextView age = (TextView)findViewById(R.id.textView_support_age);
		final TextView location =(TextView)findViewById(R.id.textView_support_location);
		final TextView posteddate =(TextView)findViewById(R.id.textView_support_posteddate);
		final TextView message = (TextView)findViewById(R.id.textView_support_message);
		final ImageView patientimg=(ImageView)findViewById(R.id.imageViewsupport);
		final Button next = (Button) findViewById(R.id.BTN_NEXT);
		final Button previous=(Button)findViewById(R.id.BTN_PREVIOUS);
	

		// Without a network no download starts, so the lists stay empty and both buttons do
		// nothing because of their size checks.
		if(hasConnection())
    	{
		  Log.d("hai","hai");
		  FetchTaskUpdates1 task = new FetchTaskUpdates1();
		  // The array argument is never read; doInBackground uses a fixed address.
		  task.execute(new String[1]);
		  
	    }
		else
		{
		Toast.makeText(getApplicationContext(), "Please check your internet Connectivity!!!", Toast.LENGTH_SHORT).show();
		}
		
		TextView tv = (TextView)this.findViewById(R.id.textView_marquee);		
		tv.startAnimation(AnimationUtils.loadAnimation(this, R.anim.marquee));
		
		Button back = (Button)this.findViewById(R.id.btn_home_back);
		back.setOnClickListener(new View.OnClickListener() {
	        	
            @Override
            public void onClick(View v) {
               	Intent goback = new Intent(SupportAApatient.this,Home.class);
				// Finishing before starting Home takes this screen off the back stack, so back
				// from Home does not return here.
				SupportAApatient.this.finish();
            	startActivity(goback);
            }
        });
		
		

		next.setOnClickListener(new View.OnClickListener() {
			    public void onClick(View v)    
			    {
				
				// Ignores clicks before the download has filled the lists, and after an empty or
				// failed one.
				if(namearr.size()>0)
				{
					// The index stops at the last entry, and a further click redraws the same
					// appeal. With 3 appeals, i goes 0 → 1 → 2 and then stays 2.
					if(i<namearr.size()-1)
					{
						i++;
					}
					
					name.setText(namearr.get(i).toString());
					title.setText(titlearr.get(i).toString());
					age.setText(agearr.get(i).toString());
					location.setText(locationarr.get(i).toString());
					posteddate.setText(posteddatearr.get(i).toString());
					message.setText(messagearr.get(i).toString());
					
					String image_url =imagearr.get(i).toString();
					// The PHOTO value of the current appeal is handed to ImageLoader1 as the image
					// address for the photo view.
					ImageLoader1 imgLoader = new ImageLoader1(getBaseContext());
					imgLoader.DisplayImage(image_url, patientimg);
				}
				
			   }
        });
		
		
		previous.setOnClickListener(new View.OnClickListener() {
			    public void onClick(View v)    
			    {
				
				if(namearr.size()>0)
				{
					// The index stops at 0. From i = 2, clicks give 1, then 0, and then 0 again.
					if(i>=1)
					{
						i--;
					}
					name.setText(namearr.get(i).toString());
					title.setText(titlearr.get(i).toString());
					age.setText(agearr.get(i).toString());
					location.setText(locationarr.get(i).toString());
					posteddate.setText(posteddatearr.get(i).toString());
					message.setText(messagearr.get(i).toString());
					
					String image_url =imagearr.get(i).toString();
					ImageLoader1 imgLoader = new ImageLoader1(getBaseContext());
					imgLoader.DisplayImage(image_url, patientimg);
				}
				
				
			   }
			});

	}
	/**
	 * Checks Wi-Fi first, then the active network, then mobile, and logs the first one found
	 * connected under "CON". It returns false only when none of the three reports a connection.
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
	 * Inner class, so it can use the activity's pb, fm_lay and lists. The field initializers call
	 * findViewById when the task is constructed, which happens in onCreate after setContentView,
	 * so the views already exist.
	 */
	@SuppressWarnings("deprecation")
	public class FetchTaskUpdates1 extends AsyncTask<String, Void, String> 
	{
		ProgressBar pblarge;
		TextView tv;
		final TextView title = (TextView)findViewById(R.id.textView_support_title);
		final TextView name = (TextView)findViewById(R.id.textView_support_name);
		final TextView age = (TextView)findViewById(R.id.textView_support_age);
		final TextView location =(TextView)findViewById(R.id.textView_support_location);
		final TextView posteddate =(TextView)findViewById(R.id.textView_support_posteddate);
		final TextView message = (TextView)findViewById(R.id.textView_support_message);
		final ImageView patientimg=(ImageView)findViewById(R.id.imageViewsupport);
		@Override
	    protected String doInBackground(String... urls) 
		{
	     HttpClient client = new DefaultHttpClient();
	     try 
	     {
	      String req = "http://clinic-portal.example/SupportPatient/updatesupportpatient";   

	      HttpGet request = new HttpGet(req);
	      HttpResponse response = client.execute(request);

	      // Only a 200 status reads the body. Any other status shows a toast and falls through to
	      // return null.
	      if (response.getStatusLine().getStatusCode() == 200)
	      {    
	       BufferedReader rd = new BufferedReader (new InputStreamReader(response.getEntity().getContent()));
	       StringBuilder builder = new StringBuilder();
	
	       // Reuses the activity field line as the read buffer; after the loop it is overwritten
	       // with the whole trimmed body.
	       while ((line = rd.readLine()) != null) {
	        builder.append(line + "\n");
	       }
	       line = builder.toString().trim();
	       Log.d("result",line);
	       // Gdata.line is a shared static that other screens' tasks also write, for example
	       // TokenAvail. onPostExecute parses this value, not its result argument.
	       Gdata.line=line;
	      
	       Log.d("wrote................",line);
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
	     // Reached after a non-200 status or any exception; the exception is swallowed. Null tells
	     // onPostExecute to show nothing.
	     return null;
	    }

	    protected void onPostExecute(String result) 
	    {
	    	// The loading overlay is hidden before the null check, so it also clears after a
	    	// failure.
	    	pb.setVisibility(View.GONE);
			fm_lay.setVisibility(View.GONE);
			// A failed download leaves Gdata.line as an earlier or another screen's answer.
			if (result == null) {
				return;
			}
	    	try {
	            // Getting Array of appeals
				JSONObject json = new JSONObject(Gdata.line);
				
	            // A missing "SupportPatient" key throws here. The catch below only prints it, and
	            // the lists stay empty.
	            appeals = json.getJSONArray("SupportPatient");
	            
	            for(int i = 0; i < appeals.length(); i++){
	                JSONObject c = appeals.getJSONObject(i);
	                
	                // Each getString throws if its key is absent. That ends the loop, but the
	                // appeals already added stay in supportapatientlist_1 and are still shown.
	                SupportAPatient1 appeal = new SupportAPatient1(
	                		c.getString("ID"), 
	                		c.getString("TITLE"),
	                		c.getString("NAME"),
	                		c.getString("PHOTO"),
	                		c.getString("MESSAGE"),
	                		c.getString("AGE"),
	                		c.getString("LOCATION"),
	                		c.getString("POSTEDDATE"));
	                supportapatientlist_1.add(appeal);

	            }
	            
	        } catch (Exception e) {
	            e.printStackTrace();
	        } 
	    	// Runs even after a parse error, over whatever appeals were parsed before it.
	    	for(SupportAPatient1 s1 : supportapatientlist_1)
	    	{
	    		
	    		namearr.add(s1.getNAME().toString());
	    		agearr.add(s1.getAGE().toString());
	    		titlearr.add(s1.getTITLE().toString());
	    		locationarr.add(s1.getLOCATION().toString());
	    		posteddatearr.add(s1.getPOSTEDDATE().toString());
	    		messagearr.add(s1.getMESSAGE().toString());
	    		imagearr.add(s1.getPHOTO().toString());
	    		Log.d("dddddddd", namearr.toString());
	    	}
	    	// Draws the first appeal, which matches the initial i = 0 used by the buttons.
	    	if(namearr.size()>0)
			{
				name.setText(namearr.get(0).toString());
				title.setText(titlearr.get(0).toString());
				age.setText(agearr.get(0).toString());
				location.setText(locationarr.get(0).toString());
				posteddate.setText(posteddatearr.get(0).toString());
				message.setText(messagearr.get(0).toString());
				
				String image_url =imagearr.get(0).toString();
				ImageLoader1 imgLoader = new ImageLoader1(getBaseContext());
				imgLoader.DisplayImage(image_url, patientimg);
			}
			
	    }
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Runs on the UI thread before doInBackground, covering the screen with the progress
			// overlay until onPostExecute hides it.
			pb.setVisibility(View.VISIBLE);
			fm_lay.setVisibility(View.VISIBLE);
		}
	 }
	
	
	/**
	 * Behaves like the on-screen back button: it replaces this screen with Home.
	 */
	@Override
	public void onBackPressed()
	{
		Intent backpress = new Intent(this,Home.class);
		finish();
		startActivity(backpress);
		
	}
	
}
