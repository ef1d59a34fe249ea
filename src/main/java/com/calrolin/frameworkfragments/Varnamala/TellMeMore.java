/*
 * Pages through a list of image resource IDs one at a time, with next and previous buttons whose
 * visibility marks the ends of the list. setResources must be called before the view is created,
 * since onCreateView shows the first image at once. onDestroy resets the index to 0 and clears the
 * list, so the fragment needs new resources before it is shown again.
 */
package com.calrolin.frameworkfragments.Varnamala;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.calrolin.baalaamodinipremium.Varnamala.CommonFunctionality;
import com.calrolin.baalaamodinipremium.Varnamala.FooterFragment;
import com.calrolin.baalaamodinipremium.Varnamala.HeaderFragment;
import com.calrolin.baalaamodinipremium.Varnamala.MainFragmentManager;
import com.calrolin.baalaamodinipremium.Varnamala.R;

import java.util.ArrayList;

public class TellMeMore extends Fragment implements View.OnClickListener{

	private ArrayList<Integer> resources;
	private ImageView dataView;
	/**
	 * Position in resources; the buttons keep it between 0 and size - 1 by hiding each one at its
	 * end.
	 */
	private int index=0;
	private Button nextbtn,previousbtn;
	private CommonFunctionality commonFunctionality;
	/**
	 * @param resources the resources to set
	 */
	public void setResources(ArrayList<Integer> resources) {
		this.resources = resources;
	}
	
	@Override
	public void onDestroy() {
		
		super.onDestroy();
		index=0;
		reset();
		commonFunctionality.releaseResource(nextbtn);
		commonFunctionality.releaseResource(previousbtn);
		commonFunctionality.releaseResource(dataView);
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view=inflater.inflate(R.layout.tellmemore, container,false);
		
		MainFragmentManager mainFragmentManager = (MainFragmentManager) getActivity();
		commonFunctionality = mainFragmentManager.getUtil();
		dataView=(ImageView)view.findViewById(R.id.poemimage);
		// The list needs at least one item, or this call throws.
		dataView.setImageResource(resources.get(index));
		Log.i("res", ""+resources.size());
		nextbtn=(Button)view.findViewById(R.id.nextbtn);
		nextbtn.setOnClickListener(this);
		
		previousbtn=(Button)view.findViewById(R.id.previousbtn);
		previousbtn.setOnClickListener(this);
		previousbtn.setVisibility(View.GONE);
		
		// With one image, both buttons stay hidden.
		if(resources.size()==1)
		{
			nextbtn.setVisibility(View.GONE);
			previousbtn.setVisibility(View.GONE);
		}
               
		HeaderFragment header = mainFragmentManager.getHeader();
		header.resetAll();
		header.subHeadingVisibility(View.INVISIBLE);
		
		FooterFragment footer = mainFragmentManager.getFooter();
		footer.resetAll();
		
		// Both branches set the same footer buttons.
		if(!mainFragmentManager.isInitiatedFromLauncher()){
			footer.buttonsVisibility(View.INVISIBLE, View.VISIBLE, View.VISIBLE,
					View.VISIBLE, View.INVISIBLE);
		}
		else{
			footer.buttonsVisibility(View.INVISIBLE,View.VISIBLE,View.VISIBLE,View.VISIBLE,View.INVISIBLE);
		}
		
		return view;
	}

	@Override
	public void onClick(View v)
	{
		switch(v.getId()){
		
		case R.id.nextbtn:
			// The guard keeps the index from passing the last item.
			if(index<resources.size() - 1) {
				++index;
			} 
			
			// Example: with 3 images, moving from index 1 to 2 hides next.
			if((resources.size() - 1) == index) {
				nextbtn.setVisibility(View.GONE);
			}
			if(previousbtn.getVisibility() == View.GONE)
					previousbtn.setVisibility(View.VISIBLE);
			
			dataView.setImageResource(resources.get(index));
			
			break;
		case R.id.previousbtn:
			// Previous is hidden at 0, so clicks on the visible button keep this at 0 or above.
			--index;
			
			// Reaching the first image hides previous and shows next again.
			if(index == 0){
				previousbtn.setVisibility(View.GONE);
				nextbtn.setVisibility(View.VISIBLE);
			} else if(nextbtn.getVisibility() == View.GONE)
				nextbtn.setVisibility(View.VISIBLE);
			
			dataView.setImageResource(resources.get(index));
			break;
		}
	}
	public void reset(){
		resources=null;
	}
	@Override
	public void onPause()
	{
		super.onPause();
		
	}
}
