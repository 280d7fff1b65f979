/*
 * Lists the titles in the easter_eggs table and opens a YouTube video for a tapped row. onCreate
 * builds the database path and calls fillData, which reads the title and url columns in id order
 * into two parallel lists. CustomListAdapter then shows one title per row, and a tap takes the url
 * entry at the same position and hands a watch link to whatever app handles ACTION_VIEW. A banner
 * ad is requested and, once loaded, the list gets a bottom margin.
 */
package com.dortanex.ggdia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class EasterEggsActivity extends Activity{

	ListView listView;
	SQLiteDatabase myDataBase;
	String ID="id";
	
	String DATABASE_NAME="gamerguidedai.sqlite";
	String TABLE_NAME="easter_eggs";
	
	String DATABASE_PATH;
	
	List<String> title;
	List<String> url;
	
	AdView adView;
	AdRequest adRequest;
	
	 @Override
	   protected void onCreate(Bundle savedInstanceState) {
	   super.onCreate(savedInstanceState);
	   setContentView(R.layout.listview_layout);
	   
	   listView = findViewById(R.id.listView1);
	   
	   // Database file in the app's private files directory; fillData needs this set first.
	   DATABASE_PATH=getApplicationContext().getFilesDir().getPath()+"/"+DATABASE_NAME;
	   
	   // Runs before setAdapter so getCount sees the filled lists; on a read error they may be
	   // empty or partial.
	   fillData();
	   
	   adView = findViewById(R.id.adView);
		 
	    adView.setVisibility(View.VISIBLE);
	    adRequest=new AdRequest.Builder()
	    .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
	    .build();
	    
	    adView.loadAd(adRequest);
	    
	    adView.setAdListener(new AdListener(){

			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				// leave room below the list for the loaded banner
				LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
		    	// Float pixels truncated to int, for example 48.75 becomes 48.
		    	int bannerMargin= (int) getApplicationContext().getResources().getDimension(R.dimen.banner_bottom_margin);
		    	
		    	params.setMargins(0,0,0,bannerMargin);
		    	listView.setLayoutParams(params);
			}
	    	
	    });
	   
	   
	   listView.setAdapter(new CustomListAdapter());
	   
	   
	   listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// The stored value is appended as the v parameter: a value of abc gives a watch link
			// ending in v=abc.
			String url_string = "https://www.youtube.com/watch?v="+url.get(position);
    		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url_string));
    		startActivity(intent);
		}
	});
	   
	 }
	 
	 public void fillData(){
		 
		 try {
			    title=new ArrayList<String>();
			    // Fresh lists on each call; title and url indexes match because each row adds to
			    // both.
			    url = new ArrayList<String>();
				 myDataBase=SQLiteDatabase.openDatabase(DATABASE_PATH, null, SQLiteDatabase.OPEN_READWRITE);
				   // All columns, ascending by id.
				   Cursor c= myDataBase.query(TABLE_NAME,null,null,null,null,null,ID);
				   c.moveToFirst();
				   while(c.isAfterLast() == false){
				   // Column 1 is the title and column 3 the video value; column 2 is skipped.
				   title.add(c.getString(1));
				   url.add(c.getString(3));
					   c.moveToNext();
				   }
				   c.close();
				  
			   } catch (Exception e) {
				   // read errors are ignored; the lists keep what was read
			   }
			   finally{
				   // Closes the database even when reading failed, keeping whatever rows were
				   // read.
				   if (myDataBase != null) myDataBase.close();
			   }
	 }
	 
	 /**
	  * Rows are drawn from title only; url is read by the click handler at the same position.
	  */
	 class CustomListAdapter extends BaseAdapter{
			
			
		   public int getCount() {
		    
		   
		    return title.size();
		   }

		
		   public Object getItem(int position) {
		    
		   
		    return title.get(position);
		   }

		
		   public long getItemId(int position) {
		    return position;
		   }

		   public View getView(int position, View view, ViewGroup parent) {
		    
		    // inflate video_guide_item.xml
		    if (view == null) {
		     // Inflates only when no recycled view is passed in.
		     LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		     view = inflater.inflate(R.layout.video_guide_item, null);
		    }
		     
		    TextView text=view.findViewById(R.id.txt_achiev_title);
		     text.setText(title.get(position));
		     
		    
		    return view;
		   }

		}

}
