/*
 * Shows a two-level list of quest guides built from hard-coded data, and opens WebActivity for a
 * tapped quest. setData fills headerList with the group titles and two maps keyed by those titles:
 * childList holds the quest names shown, and childUrlList holds, at the same index, the value
 * passed on as web_url. The adapter and the click handler both go from a group position to its
 * title and then to the map entry, so header titles must be unique and each name list as long as
 * its url list. After the adapter is set, both groups are expanded, and a loaded banner adds a
 * bottom margin to the list.
 */
package com.dortanex.ggdia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GuideActivity extends Activity {
 
	ExpandableListView expandableListView;
	
	HashMap<String, List<String>> childUrlList;
	List<String> headerList;
	HashMap<String, List<String>> childList;
	
	AdView adView;
	AdRequest adRequest;
	
  
   @Override
   protected void onCreate(Bundle savedInstanceState) {
   super.onCreate(savedInstanceState);
   
   setContentView(R.layout.expandable_layout);
   
   // Must run before setAdapter and before any click, since both read the lists and maps it
   // builds.
   setData();
   
   // Assigned before the ad loads because the onAdLoaded callback resizes this view.
   expandableListView = findViewById(R.id.expandableListView1);
   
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
		    	// Pixel size as a float, truncated by the cast, so 50.6 becomes 50.
		    	int bannerMargin= (int) getApplicationContext().getResources().getDimension(R.dimen.banner_bottom_margin);
		    	
		    	params.setMargins(0,0,0,bannerMargin);
		    	expandableListView.setLayoutParams(params);
			}
	    	
	    });
   
   expandableListView.setAdapter(new ExpandableListAdapter());
   
   expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
	
	@Override
	public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
			int childPosition, long id) {
		Intent intent = new Intent(GuideActivity.this, WebActivity.class);
		// This extra is the group's header, not the tapped quest's name.
		intent.putExtra("title", headerList.get(groupPosition));
		// For group 1, child 2 this looks up Side Quest and picks SQ3, the value paired with The
		// inner circle.
		intent.putExtra("web_url", childUrlList.get(headerList.get(groupPosition)).get(childPosition));
		startActivity(intent);
		// True marks the click as handled.
		return true;
	}
});
   
   // Both indexes exist because setData adds exactly two headers.
   expandableListView.expandGroup(0);
   expandableListView.expandGroup(1);
   
 }
 public void setData(){
	 
	 // Recreated on each call, so a repeat call replaces the data.
	 headerList = new ArrayList<String>();
	 childList = new HashMap<String, List<String>>();
	 childUrlList = new HashMap<String, List<String>>();
	 
	 headerList.add("Main Quest");
	 headerList.add("Side Quest");
	 
	 
	 // These ten names pair by index with the ten values in mainQuestUrlList.
	 List<String> mainQuestList = new ArrayList<String>();
	 mainQuestList.add("The wrath of heaven");
	 mainQuestList.add("The threat remains");
	 mainQuestList.add("The captain of the charges");
	 mainQuestList.add("In your heart shall burn");
	 mainQuestList.add("From the ashes");
	 mainQuestList.add("Investigate the western approach");
	 mainQuestList.add("Here lies the abyss");
	 mainQuestList.add("Wicked eyes and wicked hearts");
	 mainQuestList.add("What pride had wrought");
	 mainQuestList.add("Doom upon all the world");

	 List<String> mainQuestUrlList = new ArrayList<String>();
	 mainQuestUrlList.add("w1");
	 mainQuestUrlList.add("w2");
	 mainQuestUrlList.add("w3");
	 mainQuestUrlList.add("w4");
	 mainQuestUrlList.add("w5");
	 mainQuestUrlList.add("w6");
	 mainQuestUrlList.add("w7");
	 mainQuestUrlList.add("w8");
	 mainQuestUrlList.add("w9");
	 mainQuestUrlList.add("w10");
	 
	 // Thirteen side-quest names, paired by index with the thirteen values in sideQuestUrlList.
	 List<String> sideQuestList = new ArrayList<String>();
	 sideQuestList.add("Haven");
	 sideQuestList.add("The hinterlands");
	 sideQuestList.add("The inner circle");
	 sideQuestList.add("Skyhold");
	 sideQuestList.add("Class specialization");
	 sideQuestList.add("Crestwood");
	 sideQuestList.add("The western approach");
	 sideQuestList.add("Storm coast");
	 sideQuestList.add("The fallow mire");
	 sideQuestList.add("The rift");
	 sideQuestList.add("The winter palace");
	 sideQuestList.add("The forbidden oasis");
	 sideQuestList.add("The exalted plains");
	 
	 List<String> sideQuestUrlList = new ArrayList<String>();
	 sideQuestUrlList.add("SQ1");
	 sideQuestUrlList.add("SQ2");
	 sideQuestUrlList.add("SQ3");
	 sideQuestUrlList.add("SQ4");
	 sideQuestUrlList.add("SQ5");
	 sideQuestUrlList.add("SQ6");
	 sideQuestUrlList.add("SQ7");
	 sideQuestUrlList.add("SQ8");
	 sideQuestUrlList.add("SQ9");
	 sideQuestUrlList.add("SQ10");
	 sideQuestUrlList.add("SQ11");
	 sideQuestUrlList.add("SQ12");
	 sideQuestUrlList.add("SQ13");
	 
	 
	 // Keyed by header text, so a duplicate header would overwrite the earlier group's lists.
	 childList.put(headerList.get(0), mainQuestList);
	 childList.put(headerList.get(1), sideQuestList);
	 
	 childUrlList.put(headerList.get(0), mainQuestUrlList);
	 childUrlList.put(headerList.get(1), sideQuestUrlList);
 }
 
 
 /**
  * Reads headerList for groups and childList for children; childUrlList is read only by the click
  * handler.
  */
 class ExpandableListAdapter extends BaseExpandableListAdapter{

	
	@Override
	public int getGroupCount() {
		return headerList.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Looks up the group's title, then the size of its name list: 10 for group 0, 13 for group
		// 1.
		return childList.get(headerList.get(groupPosition)).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return headerList.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return childList.get(headerList.get(groupPosition)).get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Child ids restart at 0 in every group, so they are not unique across the whole list.
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
			ViewGroup parent) {
		String headerTitle = headerList.get(groupPosition);

        // Inflates list_group only when no recycled view is passed in.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.list_group, null);
        }

        TextView lblTextHeader = convertView
                .findViewById(R.id.textView1);
        lblTextHeader.setText(headerTitle);
        return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
			View convertView, ViewGroup parent) {
		// Goes through getChild, so the text comes from childList, not from the url map.
		String childTitle = (String) getChild(groupPosition, childPosition);

        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.list_item, null);
        }

        TextView lblTextTitle = convertView.findViewById(R.id.textView1);
        
        lblTextTitle.setText(childTitle);
        return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Returning true lets children be selected, which onChildClick depends on.
		return true;
	}

 }

 
}
