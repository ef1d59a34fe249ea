package com.calrolin.baalaamodinipremium.Varnamala;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.calrolin.maintopics.Varnamala.Varnamala;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;

/** Starts the app as the launcher does, with media the host can play, for each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected ActivityController<MainFragmentManager> controller;
    protected MainFragmentManager activity;
    /** The last media player the app made. */
    protected MediaPlayer player;

    @Before
    public void startFromLauncher() {
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> player = mediaPlayer);
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        controller = Robolectric.buildActivity(MainFragmentManager.class, intent).setup();
        activity = controller.get();
    }

    /** Turns the device: the activity is made anew from its saved state. */
    protected void rotate() {
        controller.recreate();
        activity = controller.get();
        idle();
    }

    /** The resource ids of a typed array, as Varnamala reads them. */
    protected ArrayList<Integer> array(int id) {
        return Varnamala.valueOf().storeInList(activity.getResources().obtainTypedArray(id));
    }

    /** Taps the menu entry at this position. */
    protected void choose(int entry) {
        ListView menu = find(R.id.menulist);
        menu.performItemClick(null, entry, entry);
        idle();
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T find(int id) {
        return (T) activity.findViewById(id);
    }

    protected void click(int id) {
        tap(find(id));
    }

    protected static void tap(View view) {
        view.performClick();
        idle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void wait(int milliseconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(milliseconds));
    }

    /** The raw resource the last media player plays. */
    protected int sound() {
        return Integer.parseInt(shadowOf(player).getSourceUri().getLastPathSegment());
    }

    /** The drawable resource a view's background was made from. */
    protected static int background(View view) {
        return view.getBackground() == null ? 0 : shadowOf(view.getBackground()).getCreatedFromResId();
    }
}
