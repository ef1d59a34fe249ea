/*
 * Runs the game from lists given through its setters before it is shown. onCreateView builds the
 * grid from lettersList, shuffles the positions into askOrder and plays the first asked sound;
 * onItemClick then checks each tap against askOrder at index found. A right tap advances found
 * and, once the right sound ends, plays the next asked letter; the last one starts gameCompleted,
 * which locks both bars and hands the score to the activity. Sounds go through the activity's one
 * CommonFunctionality, so each new sound releases the one before.
 */
package com.calrolin.frameworkfragments.Varnamala;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.calrolin.baalaamodinipremium.Varnamala.CommonFunctionality;
import com.calrolin.baalaamodinipremium.Varnamala.GridViewAdapter;
import com.calrolin.baalaamodinipremium.Varnamala.InstructionsDialog;
import com.calrolin.baalaamodinipremium.Varnamala.MainFragmentManager;
import com.calrolin.baalaamodinipremium.Varnamala.R;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Listen-and-tap game. The letters show in a grid; the game plays one letter's sound at a time, in
 * a random order, and the child taps that letter. A right tap adds 10, a wrong one takes off 2, as
 * in DragandDrop. Once every letter has been found, the score screen replaces the game. The lists
 * keep their values when the screen closes, so play again shows the same game; reset clears them.
 */
public class ListenAndTap extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * onCreateView reads lettersList and audioList, and audioList needs at least as many entries
     * as lettersList, since a letter's position indexes its sound.
     */
    private ArrayList<Integer> lettersList, audioList, videolist, imageslist, mixedviewslist;
    /** Letter positions in the order they are asked, and how many have been found. */
    private ArrayList<Integer> askOrder;
    private int found;
    private String instructionDialogText;
    /**
     * layout is inflated as this screen's root, so it must hold the scoretextval, instruct,
     * repeatsound and gridView1 views looked up below.
     */
    private int layout, changableImage, score;
    private boolean checklayout, allWins;
    private TextView scoreTextView;
    private Button instruction, repeatSound;
    private MainFragmentManager mainFragmentManager;
    private CommonFunctionality commonFunctionality;
    /**
     * Runs the delayed switch to the score screen on the main thread; onDestroy clears it.
     */
    private final Handler handler = new Handler();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(layout, container, false);
        mainFragmentManager = (MainFragmentManager) getActivity();
        commonFunctionality = mainFragmentManager.getUtil();
        // Reset on each creation, so play again, which recreates this fragment, starts at a score
        // of 0 with no letter found.
        allWins = true;
        score = 0;
        found = 0;
        scoreTextView = (TextView) view.findViewById(R.id.scoretextval);
        scoreTextView.setText(((Integer) score).toString());
        instruction = (Button) view.findViewById(R.id.instruct);
        instruction.setOnClickListener(this);
        repeatSound = (Button) view.findViewById(R.id.repeatsound);
        repeatSound.setOnClickListener(this);
        GridView gridView = (GridView) view.findViewById(R.id.gridView1);
        gridView.setAdapter(new GridViewAdapter(mainFragmentManager, lettersList, R.layout.griditem));
        gridView.setOnItemClickListener(this);
        // For 5 letters askOrder starts as 0,1,2,3,4 and the shuffle may make it 3,0,4,1,2, so the
        // sound of letter 3 is asked first.
        askOrder = new ArrayList<Integer>();
        for (int i = 0; i < lettersList.size(); i++) {
            askOrder.add(i);
        }
        Collections.shuffle(askOrder);
        // VISIBLE shows the footer's previous and next buttons on this screen.
        commonFunctionality.playScreen(mainFragmentManager, view, View.VISIBLE, changableImage);
        // Asks for the first letter at once, which needs askOrder filled just above.
        playLetter();
        return view;
    }

    private void playLetter() {
        // found indexes askOrder, whose value indexes audioList; with askOrder 3,0,4,1,2 and found
        // 1, this plays audioList entry 0.
        commonFunctionality.playAudioWithResource(mainFragmentManager, audioList.get(askOrder.get(found)));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.instruct) {
            InstructionsDialog dialog = new InstructionsDialog(getActivity());
            dialog.setTextViewString(instructionDialogText);
            dialog.setCancelable(false);
            dialog.show();
        } else if (found < askOrder.size()) {
            playLetter();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taps after the last letter, while the score screen is pending, are ignored.
        if (found == askOrder.size()) {
            return;
        }
        // Only the position being asked counts as right, so a tap on an already found letter is
        // wrong.
        if (position == askOrder.get(found)) {
            score += 10;
            found++;
            // The returned player is the one just started, so the completion listener below
            // attaches to the right sound.
            MediaPlayer player = commonFunctionality.playAudioWithResource(mainFragmentManager, R.raw.right);
            // The last right tap skips the listener, as no letter is left to ask.
            if (found == askOrder.size()) {
                gameCompleted();
            } else {
                // The next letter is asked once the right sound has ended.
                player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        playLetter();
                    }
                });
            }
        } else {
            // One wrong tap clears allWins for the rest of the round, here and in the activity,
            // and gameCompleted then does not set it back.
            allWins = false;
            mainFragmentManager.setAllWins(false);
            commonFunctionality.playAudioWithResource(mainFragmentManager, R.raw.wrong);
            // The score can go below zero: a wrong first tap shows -2, and five right letters
            // after it give 48.
            score -= 2;
        }
        scoreTextView.setText(((Integer) score).toString());
    }

    /** Hands the score on and, after 2000 ms, shows the score screen in place of the game. */
    private void gameCompleted() {
        if (allWins) {
            mainFragmentManager.setAllWins(true);
        }
        // Both bars ignore taps during the 2000 ms wait.
        mainFragmentManager.getFooter().disableClickForButtons(true);
        mainFragmentManager.getHeader().disableClickForButtons(true);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The score is read when the runnable runs, after the last tap has been counted.
                mainFragmentManager.setScore(score);
                // Removes this game at once, running its onDestroy, before the score screen is
                // added.
                mainFragmentManager.refreshFragments();
                mainFragmentManager.addScoreDisplay();
            }
        }, 2000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops a pending switch to the score screen, so leaving the game early does not bring it
        // up later.
        handler.removeCallbacksAndMessages(null);
        commonFunctionality.releaseResource(instruction);
        commonFunctionality.releaseResource(repeatSound);
    }

    /**
     * Clears the setter-supplied lists and text, so the setters must run again before the next
     * onCreateView, which reads lettersList.
     */
    public void reset() {
        lettersList = null;
        audioList = null;
        videolist = null;
        imageslist = null;
        mixedviewslist = null;
        instructionDialogText = null;
        changableImage = 0;
    }

    public void setChangableImage(int changableImage) {
        this.changableImage = changableImage;
    }

    public void setLettersList(ArrayList<Integer> lettersList) {
        this.lettersList = lettersList;
    }

    /** The letters' sounds, in the order of the letters list. */
    public void setAudioList(ArrayList<Integer> audioList) {
        this.audioList = audioList;
    }

    public void setVideolist(ArrayList<Integer> videolist) {
        this.videolist = videolist;
    }

    public void setImageslist(ArrayList<Integer> imageslist) {
        this.imageslist = imageslist;
    }

    public void setMixedviewslist(ArrayList<Integer> mixedviewslist) {
        this.mixedviewslist = mixedviewslist;
    }

    public void setInstructionDialogText(String instructionDialogText) {
        this.instructionDialogText = instructionDialogText;
    }

    public void setLayout(int layout) {
        this.layout = layout;
    }

    public void setChecklayout(boolean checklayout) {
        this.checklayout = checklayout;
    }
}
