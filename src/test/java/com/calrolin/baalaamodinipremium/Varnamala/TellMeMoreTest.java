/*
 * Walks the two tell-me-more screens, identifying the shown page by the drawable resource the poem
 * image was created from.
 */
package com.calrolin.baalaamodinipremium.Varnamala;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;

import org.junit.Test;

public class TellMeMoreTest extends AppTest {

    private int image() {
        return shadowOf(((ImageView) find(R.id.poemimage)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void pagesThroughItsImagesAndHidesButtonsAtTheEnds() {
        // The first screen pages from tellmore1 to tellmore3: previous is GONE on page one and
        // next is GONE on page three, and each reappears once the user steps away from that end.
        choose(LoadScreen.TELL_ME_MORE_ONE);
        assertEquals(R.drawable.tellmore1, image());
        assertEquals(View.GONE, find(R.id.previousbtn).getVisibility());
        click(R.id.nextbtn);
        click(R.id.nextbtn);
        assertEquals(R.drawable.tellmore3, image());
        assertEquals(View.GONE, find(R.id.nextbtn).getVisibility());
        click(R.id.previousbtn);
        assertEquals(R.drawable.tellmore2, image());
        assertEquals(View.VISIBLE, find(R.id.nextbtn).getVisibility());
        click(R.id.previousbtn);
        assertEquals(View.GONE, find(R.id.previousbtn).getVisibility());
    }

    @Test
    public void bothAreReachableFromMenuAndFooter() {
        // The second screen starts at tellmore4; from the heading3 lesson, the footer tellmemore
        // button opens the first screen at its first page.
        choose(LoadScreen.TELL_ME_MORE_TWO);
        assertEquals(R.drawable.tellmore4, image());
        click(R.id.menu);
        choose(2);
        click(R.id.tellmemore);
        assertEquals(R.drawable.tellmore1, image());
    }
}
