/*
 * Checks DisplayHelper against the middleware that TestPanel.connect() binds. Each numeric picture
 * level goes through TestPanel.assertLevel. Enum settings are set for every value and checked both
 * on the middleware and through the helper, and switches are toggled and read back. The tests also
 * cover the backlight listener, the limits of the display offset, and the format of both screen
 * images.
 */
package com.talrarex.sdk.Display;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.ParcelFileDescriptor;

import com.talrarex.sdk.TestPanel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import xbh.platform.middleware.IDisplayAPI;
import xbh.platform.middleware.callback.IBackLightListener;

@RunWith(RobolectricTestRunner.class)
public class DisplayHelperTest {
    private DisplayHelper display;
    /**
     * The middleware's display API, read directly to check what the helper's enum setters stored
     * there.
     */
    private IDisplayAPI middleware;

    @Before
    public void connect() throws Exception {
        display = new DisplayHelper(RuntimeEnvironment.getApplication());
        middleware = TestPanel.connect().getDisplayAPI();
    }

    @Test
    public void brightness() {
        TestPanel.assertLevel(display::setBrightness, display::getBrightness);
    }

    @Test
    public void contrast() {
        TestPanel.assertLevel(display::setContrast, display::getContrast);
    }

    @Test
    public void hue() {
        TestPanel.assertLevel(display::setHue, display::getHue);
    }

    @Test
    public void saturation() {
        TestPanel.assertLevel(display::setSaturation, display::getSaturation);
    }

    @Test
    public void sharpness() {
        TestPanel.assertLevel(display::setSharpness, display::getSharpness);
    }

    @Test
    public void graphicBrightness() {
        TestPanel.assertLevel(display::setGraphicBrightness, display::getGraphicBrightness);
    }

    @Test
    public void graphicContrast() {
        TestPanel.assertLevel(display::setGraphicContrast, display::getGraphicContrast);
    }

    @Test
    public void graphicSaturation() {
        TestPanel.assertLevel(display::setGraphicSaturation, display::getGraphicSaturation);
    }

    @Test
    public void backlightLevel() {
        TestPanel.assertLevel(display::setBacklightLevel, display::getBacklightLevel);
    }

    @Test
    public void backlightSwitchIsHeardByItsListener() {
        List<Boolean> heard = new ArrayList<>();
        // Stub makes the callback a binder object, which is the form the middleware's listener
        // registration takes.
        display.registerBackLightListener(new IBackLightListener.Stub() {
            @Override
            public void onBackLightChanged(boolean on) {
                heard.add(on);
            }
        });
        // enableBacklight and enableDCR answer with an int, 0 here on success, not a boolean. The
        // listener must hear false and then true, in that order.
        assertEquals(0, display.enableBacklight(false));
        assertFalse(display.isBacklightEnable());
        assertEquals(0, display.enableBacklight(true));
        assertTrue(display.isBacklightEnable());
        assertEquals(Arrays.asList(false, true), heard);
    }

    @Test
    public void colourTemperature() throws Exception {
        for (DisplayColorTempItem item : DisplayColorTempItem.values()) {
            assertTrue(display.setColorTemp(item));
            assertEquals(item.ordinal(), middleware.getColorTemp().ordinal());
            assertEquals(item, display.getColorTemp());
        }
    }

    @Test
    public void picturePreset() throws Exception {
        for (DisplayPresetItem item : DisplayPresetItem.values()) {
            assertTrue(display.setPreset(item));
            assertEquals(item.ordinal(), middleware.getPreset().ordinal());
            assertEquals(item, display.getPreset());
        }
    }

    @Test
    public void energyStarMode() {
        assertTrue(display.setEnergyStarMode(true));
        assertTrue(display.getEnergyStarMode());
        assertTrue(display.setEnergyStarMode(false));
        assertFalse(display.getEnergyStarMode());
    }

    @Test
    public void nightModeAndItsLevel() {
        assertTrue(display.setNightMode(true));
        assertTrue(display.getNightMode());
        TestPanel.assertLevel(display::setNightModeLevel, display::getNightModeLevel);
    }

    @Test
    public void dcr() {
        assertEquals(0, display.enableDCR(true));
        assertTrue(display.isDCREnable());
        assertEquals(0, display.enableDCR(false));
        assertFalse(display.isDCREnable());
    }

    @Test
    public void displayOffsetItsSwitchAndInterval() {
        // An offset of (10,-10) is taken, so a negative value is allowed, while 101 on the first
        // axis is refused.
        assertTrue(display.setDisplayOffset(10, -10));
        assertFalse(display.setDisplayOffset(101, 0));
        assertTrue(display.enableDisplayOffset(true));
        assertTrue(display.isDisplayOffsetEnable());
        assertTrue(display.setDisplayOffsetInterval(60));
        assertEquals(60, display.getDisplayOffsetInterval());
        // An interval of 0 is refused and leaves the earlier 60 in place, which the next assertion
        // reads back.
        assertFalse(display.setDisplayOffsetInterval(0));
        assertEquals(60, display.getDisplayOffsetInterval());
    }

    @Test
    public void aspectMode() {
        assertTrue(display.setAspectMode(2));
        assertEquals(2, display.getAspectMode());
    }

    @Test
    public void screenCaptureAndScreenshotAreImages() throws Exception {
        // Both descriptors are read the same way, and AutoCloseInputStream closes each descriptor
        // when its try block ends.
        for (ParcelFileDescriptor descriptor : Arrays.asList(display.getScreenCaptureParcelFileDescriptor(),
                display.getScreenShotParcelFileDescriptor())) {
            try (InputStream in = new ParcelFileDescriptor.AutoCloseInputStream(descriptor)) {
                byte[] magic = new byte[2];
                assertEquals(2, in.read(magic));
                // "P5" is the magic number of a binary greyscale PGM (Netpbm) image, so only the
                // first two bytes are compared.
                assertArrayEquals("P5".getBytes(), magic);
            }
        }
    }
}
