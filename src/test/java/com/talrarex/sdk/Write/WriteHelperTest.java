/*
 * Drives WriteHelper through its lifecycle against the middleware's overlay bitmap. The test
 * creates it at 8×6, gives it a red stroke bitmap, renders regions, locks and unlocks, then
 * destroys it. Rendering copies only the requested rectangle into the overlay, and copies nothing
 * while locked.
 */
package com.talrarex.sdk.Write;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.talrarex.sdk.TestPanel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import xbh.platform.middleware.MiddleWareService;

@RunWith(RobolectricTestRunner.class)
public class WriteHelperTest {
    @Test
    public void renderShowsTheRegionUnlessLocked() {
        WriteHelper write = new WriteHelper(RuntimeEnvironment.getApplication());
        MiddleWareService.Panel panel = TestPanel.connect();
        Bitmap strokes = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
        strokes.eraseColor(Color.RED);
        write.onCreate(8, 6);
        write.setBitmap(strokes);
        // The rectangle's left and top are inclusive and its right and bottom exclusive: (2,1) and
        // (4,3) turn red, while (5,3) and (0,0) stay transparent.
        write.render(2, 1, 5, 4);
        assertEquals(Color.RED, panel.overlay().getPixel(2, 1));
        assertEquals(Color.RED, panel.overlay().getPixel(4, 3));
        assertEquals(Color.TRANSPARENT, panel.overlay().getPixel(5, 3));
        assertEquals(Color.TRANSPARENT, panel.overlay().getPixel(0, 0));

        write.lockScreen();
        write.render(0, 0, 8, 6);
        // While locked, even a full-size render leaves (0,0) transparent.
        assertEquals(Color.TRANSPARENT, panel.overlay().getPixel(0, 0));
        write.unlockScreen();
        write.render(0, 0, 8, 6);
        assertEquals(Color.RED, panel.overlay().getPixel(0, 0));

        write.onDestroy();
        // onDestroy leaves the panel with no overlay.
        assertNull(panel.overlay());
    }
}
