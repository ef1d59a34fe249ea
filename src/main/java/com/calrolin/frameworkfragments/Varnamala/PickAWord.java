/*
 * Runs a build-the-word game. Before the view is created, a host supplies up to ten words as lists
 * of image resource IDs, a letter pool, matching sound IDs and instruction text through the
 * setters. onCreateView gathers the ten words and calls initializegame, which picks an unused word
 * at random, fills the grid with pool letters plus that word's letters, and sets the round score
 * to 4. Tapping cells appends images to the picked row, and the check button compares the picks to
 * the word. The index that picks the word also picks its sound from audilist, so the two lists
 * must share order.
 */
package com.calrolin.frameworkfragments.Varnamala;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calrolin.baalaamodinipremium.Varnamala.CommonFunctionality;
import com.calrolin.baalaamodinipremium.Varnamala.GridViewAdapter;
import com.calrolin.baalaamodinipremium.Varnamala.InstructionsDialog;
import com.calrolin.baalaamodinipremium.Varnamala.MainFragmentManager;
import com.calrolin.baalaamodinipremium.Varnamala.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

public class PickAWord extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener{
	
	private Button check,instruction, repeatSound;
	private GridView gridView;
	private ImageView checkView;
	private int score;
	private TextView scoreDisplay,totalScoreDisplay;
	private int totalScore;
	private InstructionsDialog instructionDialog;
	private ImageView iview;
	private ArrayList<ArrayList<Integer>> wordslist;
	private LinearLayout pickedLettersRow;
	private ArrayList<Integer> currentword;
	private ArrayList<Integer> letterslist;
	private ArrayList<Integer> mixedWordsAndLetters;
	private ArrayList<Integer> pickedletterslist;
	private ArrayList<Integer> audilist;
	private ArrayList<Integer> usedwordslist;
	/**
	 * Index of the current word in wordslist, reused as the index into audilist by the
	 * repeat-sound button.
	 */
	private int rand;
	/**
	 * Loop counter kept as a field and reused by initializegame and onItemClick.
	 */
	private int i=0;
	private MainFragmentManager mainFragmentManager;
	private CommonFunctionality commonFunctionality;
	
	private ArrayList<Integer> pickWord1,pickWord2,pickWord3,pickWord4,pickWord5;
	private ArrayList<Integer> pickWord6,pickWord7,pickWord8,pickWord9,pickWord10;
	private String instructionDialogText;
	
	/**
	 * @param letterslist
	 *            the letterslist to set
	 */
	public void setLetterslist(ArrayList<Integer> letterslist) {
		this.letterslist = letterslist;
	}

	/**
	 * @param audilist
	 *            the audilist to set
	 */
	public void setAudilist(ArrayList<Integer> audilist) {
		this.audilist = audilist;
	}

	
	/**
	 * @param pickWord1
	 *            the pickWord1 to set
	 */
	
	  public void setPickWord1(ArrayList<Integer> pickWord1) { this.pickWord1 =
	  pickWord1; }
	 

	/**
	 * @param pickWord2
	 *            the pickWord2 to set
	 */
	public void setPickWord2(ArrayList<Integer> pickWord2) {
		this.pickWord2 = pickWord2;
	}

	/**
	 * @param pickWord3
	 *            the pickWord3 to set
	 */
	public void setPickWord3(ArrayList<Integer> pickWord3) {
		this.pickWord3 = pickWord3;
	}

	/**
	 * @param pickWord4
	 *            the pickWord4 to set
	 */
	public void setPickWord4(ArrayList<Integer> pickWord4) {
		this.pickWord4 = pickWord4;
	}

	/**
	 * @param pickWord5
	 *            the pickWord5 to set
	 */
	public void setPickWord5(ArrayList<Integer> pickWord5) {
		this.pickWord5 = pickWord5;
	}

	/**
	 * @param pickWord6
	 *            the pickWord6 to set
	 */
	public void setPickWord6(ArrayList<Integer> pickWord6) {
		this.pickWord6 = pickWord6;
	}

	/**
	 * @param pickWord7
	 *            the pickWord7 to set
	 */
	public void setPickWord7(ArrayList<Integer> pickWord7) {
		this.pickWord7 = pickWord7;
	}

	/**
	 * @param pickWord8
	 *            the pickWord8 to set
	 */
	public void setPickWord8(ArrayList<Integer> pickWord8) {
		this.pickWord8 = pickWord8;
	}

	/**
	 * @param pickWord9
	 *            the pickWord9 to set
	 */
	public void setPickWord9(ArrayList<Integer> pickWord9) {
		this.pickWord9 = pickWord9;
	}

	/**
	 * @param pickWord10
	 *            the pickWord10 to set
	 */
	public void setPickWord10(ArrayList<Integer> pickWord10) {
		this.pickWord10 = pickWord10;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view=inflater.inflate(R.layout.pickaword, container, false);
		
		check=(Button)view.findViewById(R.id.check);
		check.setOnClickListener(this);
		repeatSound=(Button)view.findViewById(R.id.repeatsound);
		repeatSound.setOnClickListener(this);
		scoreDisplay=(TextView)view.findViewById(R.id.scoretextval);
		totalScoreDisplay=(TextView)view.findViewById(R.id.totaldsply);
		instruction=(Button)view.findViewById(R.id.instruct);
		
		instruction.setOnClickListener(this);
		
		score=0;
		totalScore=0;
		
		scoreDisplay.setText(Integer.valueOf(score).toString());
		totalScoreDisplay.setText(Integer.valueOf(totalScore).toString());
		
		instructionDialog=new InstructionsDialog(getActivity());
		// The text must be set through setInstructionDialogText before the view is created,
		// because it is passed to the dialog only here.
		instructionDialog.setTextViewString(instructionDialogText);
		
		gridView = (GridView) view.findViewById(R.id.gridView1);
		
		wordslist = new ArrayList<ArrayList<Integer>>();
		// Every word setter must run before this, since a word left unset is added as null and has
		// no size when it is picked.
		wordslist.add(pickWord1);
		wordslist.add(pickWord2);
		wordslist.add(pickWord3);
		wordslist.add(pickWord4);
		wordslist.add(pickWord5);
		wordslist.add(pickWord6);
		wordslist.add(pickWord7);
		wordslist.add(pickWord8);
		wordslist.add(pickWord9);
		wordslist.add(pickWord10);
		
		currentword = new ArrayList<Integer>();
		mixedWordsAndLetters = new ArrayList<Integer>();
		pickedletterslist = new ArrayList<Integer>();
		usedwordslist = new ArrayList<Integer>();
		
		// The hosting activity must be a MainFragmentManager, or this cast throws.
		mainFragmentManager = (MainFragmentManager) getActivity();
		checkView=(ImageView)view.findViewById(R.id.checkdisplay);
		commonFunctionality = mainFragmentManager.getUtil();
		pickedLettersRow=(LinearLayout)view.findViewById(R.id.checktext);
		// Must come after the view lookups, since initializegame uses checkView, gridView and
		// mainFragmentManager.
		initializegame();
		return view;
	}
	public void setInstructionDialogText(String instructionDialogText) {
		this.instructionDialogText = instructionDialogText;
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.instruct:
			instructionDialog.show();
			break;
		case R.id.repeatsound:
			// Replays the sound at the same index as the current word.
			playSound(audilist.get(rand));
			break;
		case R.id.check:
			// A right word scores and, while unused words remain, starts the next one. The picked
			// row is cleared either way.
			if(pickedletterslist.equals(currentword)){
				gameWon();
				if(usedwordslist.size()<wordslist.size()){
					initializegame();
				}
			}
			else{
				gameLost();
			}
			pickedletterslist.clear();
			pickedLettersRow.removeAllViews();
			break;
		}
	}
	public void initializegame(){
		checkView.setVisibility(View.VISIBLE);
		// Each word is worth 4, and each wrong check takes one off, so a word solved after three
		// misses adds 1 to the total.
		score=4;
		mixedWordsAndLetters.clear();
		// Loops until getCurrentWord lands on an unused index; the check handler calls this only
		// while usedwordslist is shorter than wordslist, so an unused index exists.
		while(!getCurrentWord(wordslist)){}
		currentword=wordslist.get(rand);
		usedwordslist.add(rand);
		Log.i("currentword", ""+currentword.size());
		// Copies the first 40 pool entries, so letterslist needs at least 40 items.
		for(i=0;i<40;i++){
			mixedWordsAndLetters.add(letterslist.get(i));
			
		}

		Log.i("currentword", ""+currentword.size());
		for(i=0;i<currentword.size();i++){
			
			// remove(Object) on an Integer drops the first equal resource ID, not the item at that
			// position; a 3-letter word whose letters all occur in the first 40 leaves 37 cells,
			// and the append below brings the grid back to 40.
			mixedWordsAndLetters.remove(currentword.get(i));
		}
		// The word's letters always end the grid, in word order, after the rest of the pool.
		mixedWordsAndLetters.addAll(currentword);
		GridViewAdapter adapter = new GridViewAdapter(mainFragmentManager,
				mixedWordsAndLetters, R.layout.griditem);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(this);
		
	}
	// Picks a random word; returns false if that word was already used.
	public boolean getCurrentWord(ArrayList<ArrayList<Integer>> wordslist){
		Random rnd=new Random();
		// nextInt gives 0 to size - 1, here 0 to 9 for ten words.
		rand=rnd.nextInt(wordslist.size());
		Log.i("wordslist", ""+wordslist.size());
		// currentword is set even when the index is already used; initializegame reads the word
		// again by rand once the loop ends.
		currentword=wordslist.get(rand);
		
		return (!usedwordslist.contains(rand));

	}
	
	
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position,
			long id) {
		
		
		// Each pass builds an ImageView of the tapped cell's image; the view from the last pass is
		// the one added to the row below.
		for(i=0;i<letterslist.size();i++){
		iview=new ImageView(mainFragmentManager);
		iview.setImageResource(mixedWordsAndLetters.get(position));
		}
		// Stores the resource ID so that the check can use List.equals against currentword, which
		// needs the same length and order.
		pickedletterslist.add(mixedWordsAndLetters.get(position));
		// Each pick is shown at 40 by 40 pixels.
		pickedLettersRow.addView(iview, new LinearLayout.LayoutParams(40, 40));
	}
	
	
	@Override
	public void onPause(){
		super.onPause();
		// Zeroes both scores when the screen is left; the score displays are not updated here.
		score=0;
		totalScore=0;
	}
	public void playSound(int sound) {
		// A new player is made for each call, and each one is released by its own completion
		// listener.
		final MediaPlayer player = new MediaPlayer();
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
		try {
			// The android.resource URI made from the package name and numeric ID points at a raw
			// resource; if setup throws, the trace is printed and start still runs.
			player.setDataSource(getActivity(), Uri.parse("android.resource://"
					+ getActivity().getPackageName() + "/" + sound));
			player.prepare();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		player.start();
		player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				player.release();
			}
		});
	}
	
	public void gameWon(){
		playSound(R.raw.right);
		// The total gains whatever is left of the word's 4 points.
		totalScore=totalScore+score;
		scoreDisplay.setText(""+score);
		totalScoreDisplay.setText(""+totalScore);
		
	}
	public void gameLost(){
		playSound(R.raw.wrong);
		// No floor here: after five misses the round score reads -1.
		score=score-1;
		scoreDisplay.setText(""+score);
	
		// After five seconds the check image is hidden; initializegame makes it visible again for
		// the next word.
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				checkView.setVisibility(View.INVISIBLE);
			}
		}, 5000);
	}

	public void releaseAllResources()
	{
		// commonFunctionality is set only in onCreateView, so before the view exists this does
		// nothing.
		if (commonFunctionality != null) {
			commonFunctionality.releaseResource(checkView);
			commonFunctionality.releaseResource(instruction);
			commonFunctionality.releaseResource(repeatSound);
		}
	}
}
