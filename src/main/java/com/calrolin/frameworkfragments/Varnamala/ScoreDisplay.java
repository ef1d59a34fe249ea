/*
 * Shows the end-of-game score read from the hosting MainFragmentManager and plays a clap sound
 * when the host reports all wins. It also resets the shared header and footer for the result
 * screen. The play-again image removes this screen and then clicks the host's play-again control.
 */
package com.calrolin.frameworkfragments.Varnamala;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrolin.baalaamodinipremium.Varnamala.CommonFunctionality;
import com.calrolin.baalaamodinipremium.Varnamala.FooterFragment;
import com.calrolin.baalaamodinipremium.Varnamala.HeaderFragment;
import com.calrolin.baalaamodinipremium.Varnamala.MainFragmentManager;
import com.calrolin.baalaamodinipremium.Varnamala.R;

public class ScoreDisplay extends Fragment implements View.OnClickListener {

	private MainFragmentManager mainFragmentManager;
	/**
	 * Used only by getScore and setScore; the number shown comes from mainFragmentManager.
	 */
	private int score;
	private ImageView playagain;
	private TextView newScore;
	/**
	 * Set only when the clap plays; onPause stops it if it is still playing.
	 */
	private MediaPlayer player;
	private CommonFunctionality commonFunctionality;
	/**
	 * Gets the score.
	 * 
	 * @return the score
	 */
	public int getScore() {
		return score;
	}

	/**
	 * Sets the score.
	 * 
	 * @param score the new score
	 */
	public void setScore(int score) {
		this.score = score;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view=inflater.inflate(R.layout.scoredisplay, container, false);
		mainFragmentManager = (MainFragmentManager) getActivity();
		commonFunctionality = mainFragmentManager.getUtil();
		if(mainFragmentManager.getAllWins()){
			
			player=mainFragmentManager.getUtil().playAudioWithResource(mainFragmentManager,R.raw.clap);
		}
		
		playagain=(ImageView)view.findViewById(R.id.playagain);
		playagain.setOnClickListener(this);
		newScore=(TextView)view.findViewById(R.id.newscore);
		newScore.setText(""+mainFragmentManager.getScore());
		Log.i("score", ""+newScore);
		
		int tag=mainFragmentManager.getObjLoadScreen().getMainTag();
		
		HeaderFragment header = mainFragmentManager.getHeader();
		header.resetAll();
		header.setBackgroundToSubHeading(mainFragmentManager.getChangableImage());
		
		FooterFragment footer = mainFragmentManager.getFooter();
		footer.resetAll();
		
		// Tags 1 and 11 get the same footer as a screen not started from the launcher, plus
		// disableTellMeMoreButton(true); for other tags, only a launcher start also shows the
		// second footer button.
		if(tag==1||tag==11){
			footer.buttonsVisibility(View.INVISIBLE,View.INVISIBLE,View.VISIBLE,View.VISIBLE,
					View.INVISIBLE);
			footer.disableTellMeMoreButton(true);
		}
		else {
			if(!mainFragmentManager.isInitiatedFromLauncher()){
				footer.buttonsVisibility(View.INVISIBLE, View.INVISIBLE, View.VISIBLE,
						View.VISIBLE, View.INVISIBLE);
			}
			else{
				
				footer.buttonsVisibility(View.INVISIBLE, View.VISIBLE, View.VISIBLE,
						View.VISIBLE, View.INVISIBLE);
			}
		}
		return view;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.playagain) {
			// The score screen is removed before the host's play-again click runs.
			mainFragmentManager.removesScoreDisplay();
			mainFragmentManager.getPlayAgain().performClick();
		}
		
	}
	@Override
	public void onPause(){
		super.onPause();
		try {
			
			if(player!=null&&player.isPlaying()){
			player.stop();
			}
		} catch (IllegalStateException ex) {
			player = null;
		}
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		commonFunctionality.releaseResource(playagain);
		// Along with releasing the play-again image, drops the score text view.
		newScore = null;

	}

}
