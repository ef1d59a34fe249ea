/*
 * Sets up LearnPoemFramework with a poem image, a poem sound and a heading, shows it, and follows
 * its MediaPlayer through player, which the checks read after each step. The tests expect a fresh
 * player on every replay or rebuilt view, with the earlier one released (State.END), so that no
 * two players are playing together.
 */
package com.calrolin.frameworkfragments.Varnamala;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.calrolin.baalaamodinipremium.Varnamala.AppTest;
import com.calrolin.baalaamodinipremium.Varnamala.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Learn a poem, configured and shown as the README's caller does. */
public class LearnPoemTest extends AppTest {

    private void show(boolean hideReplay) {
        String res = "android.resource://" + activity.getPackageName() + "/";
        LearnPoemFramework poem = activity.getLearnPoemFramework();
        // Image and sound are given as android.resource URIs; the fragment is shown only when
        // addLearnPoemFramework runs after refreshFragments.
        poem.setPoemImageResource(Uri.parse(res + R.drawable.tellmore1));
        poem.setAudioResource(Uri.parse(res + R.raw.lettersound1));
        poem.setChangableImage(R.drawable.heading1);
        poem.setHideReplay(hideReplay);
        activity.refreshFragments();
        activity.addLearnPoemFramework();
        idle();
    }

    @Test
    public void showsThePoemPlaysItReplaysItAndReleasesItOnLeaving() {
        show(false);
        assertNotNull(((ImageView) find(R.id.poemimage)).getDrawable());
        MediaPlayer first = player;
        assertEquals(R.raw.lettersound1, sound());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(first).getState());

        // Replay releases the first player and starts a new one from position 0.
        click(R.id.replaybtn);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertNotSame(first, player);
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).getState());
        assertEquals(0, player.getCurrentPosition());

        MediaPlayer replayed = player;
        // Leaving through the menu releases the player that was playing.
        click(R.id.menu);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(replayed).getState());
    }

    @Test
    public void aViewMadeAgainReleasesTheEarlierPlayer() {
        show(false);
        MediaPlayer first = player;
        LearnPoemFramework poem = activity.getLearnPoemFramework();
        // Detaching and then reattaching makes the fragment build its view again without being
        // removed; this must release the old player and start a new one.
        activity.getSupportFragmentManager().beginTransaction().detach(poem).commit();
        idle();
        activity.getSupportFragmentManager().beginTransaction().attach(poem).commit();
        idle();
        assertNotSame(first, player);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).getState());
    }

    @Test
    public void aHiddenReplayButtonIsGone() {
        // With hideReplay set, the replay button is GONE, not merely invisible.
        show(true);
        assertEquals(View.GONE, find(R.id.replaybtn).getVisibility());
    }
}
