/*
 * Checks the first screen that a launcher start produces: the header image, the footer buttons,
 * the fourteen-entry menu, and the exit button closing the activity.
 */
package com.calrolin.baalaamodinipremium.Varnamala;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import org.junit.Test;

public class StartTest extends AppTest {

    @Test
    public void launcherShowsHeaderFooterAndMenuOfEveryScreen() {
        assertTrue(activity.isInitiatedFromLauncher());
        assertEquals(R.drawable.header, background(find(R.id.heading)));
        assertEquals(View.VISIBLE, find(R.id.exit).getVisibility());
        assertEquals(View.VISIBLE, find(R.id.tellmemore).getVisibility());
        // Play again is INVISIBLE, so it keeps its space in the layout, unlike GONE.
        assertEquals(View.INVISIBLE, find(R.id.playagainbtn).getVisibility());
        ListView menu = find(R.id.menulist);
        // The LoadScreen constants are menu positions, so they index the list directly.
        assertEquals(14, menu.getCount());
        assertEquals("Lesson 1", menu.getItemAtPosition(0));
        assertEquals("Game 1", menu.getItemAtPosition(LoadScreen.GAME_ONE));
        assertEquals("Tell me more 2", menu.getItemAtPosition(LoadScreen.TELL_ME_MORE_TWO));
    }

    @Test
    public void exitClosesTheModule() {
        click(R.id.exit);
        assertTrue(activity.isFinishing());
    }
}
