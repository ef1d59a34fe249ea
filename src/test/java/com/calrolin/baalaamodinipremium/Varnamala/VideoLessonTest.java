/*
 * Checks the video lessons: the first two menu positions load their videos as android.resource
 * URIs and start playing, and the Play button shows pause while playing and play otherwise. The
 * turned-device test repeats these checks after rotate() and expects the same video, heading and
 * controls.
 */
package com.calrolin.baalaamodinipremium.Varnamala;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.VideoView;

import org.junit.Test;

public class VideoLessonTest extends AppTest {

    @Test
    public void lessonOnePlaysItsVideoAndPlayToggles() {
        choose(0);
        VideoView video = find(R.id.vview);
        assertEquals("android.resource://" + activity.getPackageName() + "/2131296319",
                shadowOf(video).getVideoURIString());
        assertEquals(R.drawable.heading1, background(find(R.id.subheading)));
        assertTrue(video.isPlaying());
        assertEquals(R.drawable.pause, background(find(R.id.Play)));

        // Play toggles, so a second press returns to playing.
        click(R.id.Play);
        assertFalse(video.isPlaying());
        assertEquals(R.drawable.play, background(find(R.id.Play)));
        click(R.id.Play);
        assertTrue(video.isPlaying());

        // stop halts playback and resets the Play image, even though the last Play press left it
        // showing pause.
        click(R.id.stop);
        assertFalse(video.isPlaying());
        assertEquals(500, video.getCurrentPosition());
        assertEquals(R.drawable.play, background(find(R.id.Play)));
    }

    @Test
    public void nextStepsToLessonTwoAndItsVideo() {
        choose(0);
        // next from lesson one loads lesson two's video and heading.
        click(R.id.next);
        VideoView video = find(R.id.vview);
        assertEquals("android.resource://" + activity.getPackageName() + "/2131296320",
                shadowOf(video).getVideoURIString());
        assertEquals(R.drawable.heading2, background(find(R.id.subheading)));
    }

    @Test
    public void aTurnedDeviceKeepsTheLessonVideoAndItsControls() {
        choose(1);
        rotate();
        // The turned layout has no menu list, yet the lesson's view comes back with the same video
        // still playing and a working Play button.
        assertNull(find(R.id.menulist));
        VideoView video = find(R.id.vview);
        assertEquals("android.resource://" + activity.getPackageName() + "/2131296320",
                shadowOf(video).getVideoURIString());
        assertEquals(R.drawable.heading2, background(find(R.id.subheading)));
        assertTrue(video.isPlaying());
        click(R.id.Play);
        assertFalse(video.isPlaying());
    }
}
