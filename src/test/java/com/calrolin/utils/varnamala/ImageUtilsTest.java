/*
 * Checks the sample size ImageUtils picks for a decode, and that decoding a drawable applies that
 * size.
 */
package com.calrolin.utils.varnamala;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.calrolin.baalaamodinipremium.Varnamala.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageUtilsTest {

    /**
     * Only outWidth and outHeight are set, as a bounds-only decode would leave them.
     */
    private static int sampleSize(int width, int height, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.outWidth = width;
        options.outHeight = height;
        return ImageUtils.calculateInSampleSize(options, reqWidth, reqHeight);
    }

    @Test
    public void sampleSizeKeepsBothHalvesAboveTheRequest() {
        // The expected values double the size while both halves divided by it still reach the
        // request: 4000×3000 halves to 2000×1500, 1500/2 = 750 ≥ 500 gives 4, and 1500/4 = 375
        // stops. 400×300 and 900×300 each have a half below 500, so they get 1.
        assertEquals(4, sampleSize(4000, 3000, 500, 500));
        assertEquals(1, sampleSize(400, 300, 500, 500));
        assertEquals(1, sampleSize(900, 300, 500, 500));
    }

    @Test
    public void aLargeDrawableIsDecodedAtThatSampleSize() {
        // The word pictures are 200 by 200: for 50 by 50 the sample size is 2.
        Bitmap bitmap = ImageUtils.decodeSampledBitmapFromResource(
                RuntimeEnvironment.getApplication().getResources(), R.drawable.word1, 50, 50);
        // A sample size of 2 halves each side: 200 / 2 = 100.
        assertEquals(100, bitmap.getWidth());
        assertEquals(100, bitmap.getHeight());
    }
}
