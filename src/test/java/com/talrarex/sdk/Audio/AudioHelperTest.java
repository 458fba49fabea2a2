/*
 * Checks that each AudioHelper setter reaches the middleware bound by TestPanel.connect() and that
 * the matching getter reads it back. Numeric levels go through TestPanel.assertLevel as a setter
 * and getter pair. Boolean and enum settings are set and read directly, and enum settings are also
 * checked on the middleware side.
 */
package com.talrarex.sdk.Audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.talrarex.sdk.TestPanel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import xbh.platform.middleware.IAudioAPI;

@RunWith(RobolectricTestRunner.class)
public class AudioHelperTest {
    private AudioHelper audio;
    /**
     * The middleware's own audio API, read directly to see what a helper call stored on the far
     * side.
     */
    private IAudioAPI middleware;

    @Before
    public void connect() throws Exception {
        audio = new AudioHelper(RuntimeEnvironment.getApplication());
        middleware = TestPanel.connect().getAudioAPI();
    }

    @Test
    public void volume() {
        TestPanel.assertLevel(audio::setVolume, audio::getVolume);
    }

    @Test
    public void balance() {
        TestPanel.assertLevel(audio::setBalance, audio::getBalance);
    }

    @Test
    public void bass() {
        TestPanel.assertLevel(audio::setBass, audio::getBass);
    }

    @Test
    public void treble() {
        TestPanel.assertLevel(audio::setTreble, audio::getTreble);
    }

    @Test
    public void mute() {
        assertTrue(audio.setMuteState(true));
        assertTrue(audio.getMuteState());
        assertTrue(audio.setMuteState(false));
        assertFalse(audio.getMuteState());
    }

    /** Each preset crosses to its middleware twin of the same ordinal and comes back as itself. */
    @Test
    public void soundPreset() throws Exception {
        for (AudioPresetItem item : AudioPresetItem.values()) {
            assertTrue(audio.setPreset(item));
            // The SDK and middleware enums are separate types, so they are compared by ordinal;
            // reordering either enum breaks this check.
            assertEquals(item.ordinal(), middleware.getPreset().ordinal());
            assertEquals(item, audio.getPreset());
        }
    }

    @Test
    public void lineOutDevice() throws Exception {
        // The same round trip as the preset test, here for the line-out state and, below, for the
        // output device.
        for (AudioLineOutItem item : AudioLineOutItem.values()) {
            assertTrue(audio.setLineOutState(item));
            assertEquals(item.ordinal(), middleware.getLineOutState().ordinal());
            assertEquals(item, audio.getLineOutState());
        }
    }

    @Test
    public void outputDevice() throws Exception {
        for (AudioOutputItem item : AudioOutputItem.values()) {
            assertTrue(audio.setAudioOutputState(item));
            assertEquals(item.ordinal(), middleware.getAudioOutputState().ordinal());
            assertEquals(item, audio.getAudioOutputState());
        }
    }
}
