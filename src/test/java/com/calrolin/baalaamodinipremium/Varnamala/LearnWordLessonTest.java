package com.calrolin.baalaamodinipremium.Varnamala;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import org.junit.Test;

public class LearnWordLessonTest extends AppTest {

    private static final int[] WORDS = {R.id.img1, R.id.img2, R.id.img3, R.id.img4, R.id.img5,
            R.id.img6, R.id.img7, R.id.img8, R.id.img9, R.id.img10};

    private String video(int word) {
        return ((ImageView) find(WORDS[word])).getContentDescription().toString();
    }

    @Test
    public void lessonThreeFillsTheGridPlaysATappedWordAndSwapsSets() {
        choose(2);
        assertEquals(R.drawable.heading3, background(find(R.id.subheading)));
        for (int i = 0; i < WORDS.length; i++) {
            assertNotNull(((ImageView) find(WORDS[i])).getDrawable());
        }
        assertEquals("" + R.raw.wordvideo1, video(0));
        assertEquals("" + R.raw.wordvideo10, video(9));

        click(R.id.img4);
        VideoView wordView = find(R.id.wordview);
        assertEquals("android.resource://" + activity.getPackageName() + "/" + R.raw.wordvideo4,
                shadowOf(wordView).getVideoPath());

        click(R.id.nextset);
        assertEquals("" + R.raw.wordvideo11, video(0));
        assertEquals(R.drawable.fprevious, background(find(R.id.nextset)));
        click(R.id.nextset);
        assertEquals("" + R.raw.wordvideo1, video(0));
        assertEquals(R.drawable.fnext, background(find(R.id.nextset)));
    }

    @Test
    public void verticalLessonsFillTheFirstColumnOnly() {
        choose(3);
        assertEquals("" + R.raw.wordvideo1, video(0));
        assertEquals("" + R.raw.wordvideo2, video(2));
        assertEquals("" + R.raw.wordvideo5, video(8));
        assertNull(((ImageView) find(R.id.img2)).getDrawable());
        assertEquals(View.VISIBLE, find(R.id.nextset).getVisibility());
    }

    @Test
    public void movingBetweenLessonsAndTheMenuKeepsEachLessonFilled() {
        choose(2);
        click(R.id.next);
        assertEquals(R.drawable.heading4, background(find(R.id.subheading)));
        assertEquals("" + R.raw.wordvideo1, video(0));
        click(R.id.next);
        click(R.id.next);
        assertEquals(R.drawable.heading6, background(find(R.id.subheading)));
        assertEquals("" + R.raw.wordvideo16, video(0));
        assertEquals(View.GONE, find(R.id.nextset).getVisibility());
        click(R.id.previous);
        assertEquals("" + R.raw.wordvideo11, video(0));

        click(R.id.menu);
        choose(9);
        assertEquals(R.drawable.heading10, background(find(R.id.subheading)));
        assertEquals("" + R.raw.wordvideo8, video(0));
    }
}
