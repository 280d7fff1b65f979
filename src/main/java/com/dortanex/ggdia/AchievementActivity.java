/*
 * Shows the rows of the achievements table from the app's SQLite file as a list, and opens a
 * detail dialog for a tapped row. onCreate sets the layout, then findId finds the list, builds the
 * database path and calls fillData, which reads every row in id order into six parallel string
 * lists, one per column. ListAdapter and the click handler index those lists by the same list
 * position, so they stay aligned only while each row adds one entry to every list. A banner ad is
 * requested, and once it loads the list gets a bottom margin.
 */
package com.dortanex.ggdia;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class AchievementActivity extends Activity {
	
	ListView listView;
	SQLiteDatabase myDataBase;
	
	String DATABASE_NAME="gamerguidedai.sqlite";
	String TABLE_NAME="achievements";
	/**
	 * Used only as the ORDER BY column in fillData's query; the other name strings are not passed
	 * to the query, which reads columns by index.
	 */
	String ID="id";
	String TITLE="title";
	String DESCRIPTION="description";
	String PS="ps";
	String XBOX="xbox";
	String TROPHY="trophy";
	String POINTS="points";
	/**
	 * Set in findId from the app's private files directory plus DATABASE_NAME.
	 */
	String DATABASE_PATH;
	
	AdView adView;
	AdRequest adRequest;
	
	/**
	 * Parallel lists filled by fillData: entry i of each comes from the i-th row in id order.
	 */
	ArrayList<String> title;
	ArrayList<String> description;
	ArrayList<String> ps;
	ArrayList<String> xbox;
	ArrayList<String> trophy;
	ArrayList<String> points;
	
	 @Override
	   protected void onCreate(Bundle savedInstanceState) {
	   super.onCreate(savedInstanceState);
	   setContentView(R.layout.achievement_layout);
	   
	   // Must run before setAdapter, because it assigns listView and fills the lists that getCount
	   // reads.
	   findId();
	   
	   listView.setAdapter(new ListAdapter());
	   
	   adView = findViewById(R.id.adView);
		 
	    adView.setVisibility(View.VISIBLE);
	    // Marks the emulator as a test device, so requests from an emulator get test ads.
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
		    	// getDimension returns pixels as a float and the cast truncates, so 52.5 becomes
		    	// 52.
		    	int bannerMargin= (int) getApplicationContext().getResources().getDimension(R.dimen.banner_bottom_margin);
		    	params.setMargins(0,0,0,bannerMargin);
		    	listView.setLayoutParams(params);
			}
	    	
	    });
	   
	   listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			
			final Dialog dialog = new Dialog(AchievementActivity.this);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			// Not cancelable, so back or an outside touch does not close it; the OK button's
			// cancel() is the way out.
			dialog.setCancelable(false);
			dialog.setContentView(R.layout.achievement_dialog);
			
			TextView titleTextView = dialog.findViewById(R.id.txt_title);
			TextView pointTextView = dialog.findViewById(R.id.txt_point);
			ImageView psImageView = dialog.findViewById(R.id.image_ps);
			ImageView xboxImageView = dialog.findViewById(R.id.img_xbox);
			ImageView medalImageView = dialog.findViewById(R.id.img_medal);
			TextView descriptionTextView = dialog.findViewById(R.id.txt_description);
			Button okButton = dialog.findViewById(R.id.btn_ok);
			
			titleTextView.setText(title.get(position)); 
			pointTextView.setText(points.get(position));
			
			String trophyName = trophy.get(position);
			// getIdentifier looks up a drawable named by the trophy column and returns 0 when no
			// drawable has that name.
			int trophyId =getApplicationContext().getResources().getIdentifier(trophyName, "drawable", getApplicationContext().getPackageName());
			medalImageView.setImageResource(trophyId);
			
			String psName = ps.get(position);
			// Same lookup for the ps and xbox columns; the stored text must match a drawable's
			// file name.
			int psId =getApplicationContext().getResources().getIdentifier(psName, "drawable", getApplicationContext().getPackageName());
			psImageView.setImageResource(psId);
			
			String xboxName = xbox.get(position);
			int xboxId =getApplicationContext().getResources().getIdentifier(xboxName, "drawable", getApplicationContext().getPackageName());
			xboxImageView.setImageResource(xboxId);
			
			descriptionTextView.setText(description.get(position));
			
			okButton.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					dialog.cancel();
				}
			});
			
			dialog.show();
		}
	});
	   
	 
	   
	 }
	 
	 public void findId(){
		 
		 // Needs setContentView to have run first, or the list view is not found.
		 listView = findViewById(R.id.listView1);
		 // openDatabase is later called without a create flag, so a file must already exist at
		 // this path.
		 DATABASE_PATH=getApplicationContext().getFilesDir().getPath()+"/"+DATABASE_NAME;
		 fillData();
	 }
	 
	 public void showMessage(String msg){
		 Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
	 }
	 
	 public void fillData(){
		 
		 try {
			 
			    // Fresh lists on each call, so a repeat call replaces the data rather than
			    // appending.
			    title=new ArrayList<String>();
				description = new ArrayList<String>();
				
				 ps = new ArrayList<String>();
				 trophy = new ArrayList<String>();
				 xbox = new ArrayList<String>();
				 points = new ArrayList<String>();
				 myDataBase=SQLiteDatabase.openDatabase(DATABASE_PATH, null, SQLiteDatabase.OPEN_READWRITE);
				   // Null columns selects every column; rows come back sorted by ID ascending.
				   Cursor c= myDataBase.query(TABLE_NAME,null,null,null,null,null,ID);
				   c.moveToFirst();
				   // On an empty result moveToFirst leaves the cursor after the last row, so the
				   // loop runs zero times and the lists stay empty.
				   while(c.isAfterLast() == false){
				   // Columns are read by position: 1 title, 2 description, 3 ps, 4 trophy, 5 xbox,
				   // 6 points, so the table's column order must match.
				   title.add(c.getString(1));
				   description.add(c.getString(2));
				   ps.add(c.getString(3));
				   trophy.add(c.getString(4));
				   xbox.add(c.getString(5));
				   points.add(c.getString(6));
					   c.moveToNext();
				   }
				   c.close();
				  
			   } catch (Exception e) {
				   // read errors are ignored; the lists keep what was read
			   }
			   finally{
				   // Closes the database whether or not reading failed; rows already read stay in
				   // the lists.
				   if (myDataBase != null) myDataBase.close();
			   }
	 }
	 
	 /**
	  * Row count is title's size; each row shows the ps drawable, the title and the xbox drawable
	  * for that position.
	  */
	 class ListAdapter extends BaseAdapter{

		
		@Override
		public int getCount() {
			return title.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			// The position doubles as the item id.
			return position;
		}

		@Override
		public View getView(int position, View view, ViewGroup parent) {
			
			LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			
			// Reuses a recycled row when the list passes one in, inflating only when needed.
			if (view == null) {
			      view = inflater.inflate(R.layout.achievement_item, null);
			    }
			     
			    // set icon to listitem
			    ImageView view_icon = view.findViewById(R.id.img_achievement);
			     
			    String image_name = ps.get(position);
			    
			     
			    int image_id =getApplicationContext().getResources().getIdentifier(image_name, "drawable", getApplicationContext().getPackageName());
			      
			    // Set image to ImageView
			    view_icon.setImageResource(image_id);
			    
			    TextView text=view.findViewById(R.id.txt_achiev_title);
			     text.setText(title.get(position));
			     
			     // The same variable now points at the second image, which shows the xbox column's
			     // drawable.
			     view_icon  = view.findViewById(R.id.img_trophy);
			     
			     image_name = xbox.get(position);
			    
			     
			      image_id =getApplicationContext().getResources().getIdentifier(image_name, "drawable", getApplicationContext().getPackageName());
			      
			      // Set image to ImageView
			      view_icon.setImageResource(image_id);
			     
			    return view;
			
		}
		 
	 }

		

}
