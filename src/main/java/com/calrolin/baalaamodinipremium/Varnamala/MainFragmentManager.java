package com.calrolin.baalaamodinipremium.Varnamala;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.VideoView;

import com.calrolin.frameworkfragments.Varnamala.DragandDrop;
import com.calrolin.frameworkfragments.Varnamala.LearnPoemFramework;
import com.calrolin.frameworkfragments.Varnamala.LearnWordFramwork;
import com.calrolin.frameworkfragments.Varnamala.ListenAndTap;
import com.calrolin.frameworkfragments.Varnamala.PickAWord;
import com.calrolin.frameworkfragments.Varnamala.ScoreDisplay;
import com.calrolin.frameworkfragments.Varnamala.TellMeMore;
import com.calrolin.frameworkfragments.Varnamala.VideoFramework;

/**
 * The launcher activity. It holds the header, the footer and one instance of each framework, and
 * shows one screen at a time between them, starting with the menu.
 */
public class MainFragmentManager extends FragmentActivity {

    private final HeaderFragment header = new HeaderFragment();
    private final FooterFragment footer = new FooterFragment();
    private final LoadScreen objLoadScreen = new LoadScreen();
    private final CommonFunctionality util = new CommonFunctionality();
    private final VideoFramework videoFramework = new VideoFramework();
    private final LearnWordFramwork learnWordFramework = new LearnWordFramwork();
    private final ListenAndTap listenAndTap = new ListenAndTap();
    private final TellMeMore tellmemore = new TellMeMore();
    private final ScoreDisplay scoreDisplay = new ScoreDisplay();
    private final DragandDrop dragandDrop = new DragandDrop();
    private final PickAWord pickAWord = new PickAWord();
    private final LearnPoemFramework learnPoemFramework = new LearnPoemFramework();
    /** The screen in the content area, and the last game, which play again shows anew. */
    private Fragment shown, lastGame;
    private VideoView fragmentVideoView;
    private MediaPlayer fragmentMediaPlayer;
    private boolean allWins;
    private int score, changableImage;
    /** The saved state's key for the menu tag of the screen shown. */
    private static final String SHOWN_TAG = "shownTag";

    /**
     * The screens hold only what their setters gave them, which fragments brought back from saved
     * state lack, so a recreated activity, as on a turn of the device, builds its screen anew from
     * the menu tag instead.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(null);
        setContentView(R.layout.main);
        getSupportFragmentManager().beginTransaction().add(R.id.header, header)
                .add(R.id.footer, footer).commit();
        if (savedInstanceState != null && savedInstanceState.containsKey(SHOWN_TAG)) {
            objLoadScreen.load(this, savedInstanceState.getInt(SHOWN_TAG));
        } else {
            show(objLoadScreen);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (shown == videoFramework || shown == learnWordFramework || shown == listenAndTap
                || shown == tellmemore) {
            outState.putInt(SHOWN_TAG, objLoadScreen.getMainTag());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (fragmentVideoView != null) {
            fragmentVideoView.pause();
        }
    }

    /** Adds the fragment to the content area; the transaction runs on the main thread's next turn. */
    private void show(Fragment fragment) {
        shown = fragment;
        getSupportFragmentManager().beginTransaction().add(R.id.content, fragment).commit();
    }

    private void remove(Fragment fragment) {
        if (shown == fragment) {
            shown = null;
            getSupportFragmentManager().beginTransaction().remove(fragment).commit();
        }
    }

    /**
     * Removes the shown screen at once, so that its onDestroy has cleared its lists before the
     * caller sets up the next one.
     */
    public void refreshFragments() {
        if (shown != null) {
            remove(shown);
        }
        getSupportFragmentManager().executePendingTransactions();
    }

    public void showMenu() {
        refreshFragments();
        show(objLoadScreen);
    }

    public void playAgain() {
        if (lastGame != null) {
            refreshFragments();
            showGame(lastGame);
        }
    }

    private void showGame(Fragment game) {
        lastGame = game;
        show(game);
    }

    public boolean isInitiatedFromLauncher() {
        Intent intent = getIntent();
        return Intent.ACTION_MAIN.equals(intent.getAction())
                && intent.hasCategory(Intent.CATEGORY_LAUNCHER);
    }

    public VideoFramework getVideoFramework() {
        return videoFramework;
    }

    public void addVideoFramework() {
        show(videoFramework);
    }

    public LearnWordFramwork getLearnWordFramework() {
        return learnWordFramework;
    }

    public void addLearnWordFramework() {
        show(learnWordFramework);
    }

    public ListenAndTap getListenAndTap() {
        return listenAndTap;
    }

    public void addListenAndTap() {
        showGame(listenAndTap);
    }

    public TellMeMore getTellmemore() {
        return tellmemore;
    }

    public void addTellMeMore() {
        show(tellmemore);
    }

    public void addScoreDisplay() {
        show(scoreDisplay);
    }

    public void removesScoreDisplay() {
        remove(scoreDisplay);
    }

    public DragandDrop getDragandDrop() {
        return dragandDrop;
    }

    public void addDragAndDrop() {
        showGame(dragandDrop);
    }

    public void removeDragAndDrop() {
        remove(dragandDrop);
    }

    public PickAWord getPickAWord() {
        return pickAWord;
    }

    public void addPickAWord() {
        showGame(pickAWord);
    }

    public LearnPoemFramework getLearnPoemFramework() {
        return learnPoemFramework;
    }

    public void addLearnPoemFramework() {
        show(learnPoemFramework);
    }

    public CommonFunctionality getUtil() {
        return util;
    }

    public HeaderFragment getHeader() {
        return header;
    }

    public FooterFragment getFooter() {
        return footer;
    }

    public LoadScreen getObjLoadScreen() {
        return objLoadScreen;
    }

    /** The footer's play again button: its click replays the last game. */
    public View getPlayAgain() {
        return footer.getView().findViewById(R.id.playagainbtn);
    }

    public void setFragmentVideoView(VideoView fragmentVideoView) {
        this.fragmentVideoView = fragmentVideoView;
    }

    public void setFragmentMediaPlayer(MediaPlayer fragmentMediaPlayer) {
        this.fragmentMediaPlayer = fragmentMediaPlayer;
    }

    public boolean getAllWins() {
        return allWins;
    }

    public void setAllWins(boolean allWins) {
        this.allWins = allWins;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getChangableImage() {
        return changableImage;
    }

    public void setChangableImage(int changableImage) {
        this.changableImage = changableImage;
    }
}
