/*
 * Exercises SourceHelper against the middleware panel. The tests cover the active input and its
 * history, enabling and disabling inputs, signal and name queries, power-on and USB settings, HDMI
 * out, position, clock and phase, and plug listeners. Each test gets a fresh helper and connection
 * from @Before. It then drives the helper, and calls the panel's plugSource directly where a
 * hardware change is needed. Boolean setters report success with true, while the HDMI-out and
 * adjustment setters return an int code where 0 means accepted.
 */
package com.talrarex.sdk.Source;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.talrarex.sdk.TestPanel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import xbh.platform.middleware.MiddleWareService;
import xbh.platform.middleware.callback.ISourcePlugInOrOutListener;
import xbh.platform.middleware.enums.EnumSourceItem;

@RunWith(RobolectricTestRunner.class)
public class SourceHelperTest {
    private SourceHelper source;
    /**
     * Kept to simulate plugging and unplugging inputs, which the helper has no call for.
     */
    private MiddleWareService.Panel panel;

    @Before
    public void connect() {
        source = new SourceHelper(RuntimeEnvironment.getApplication());
        panel = TestPanel.connect();
    }

    @Test
    public void changeSourceMovesActiveAndPrevious() {
        assertTrue(source.changeSource(SourceItem.HDMI1));
        assertTrue(source.changeSource(SourceItem.OPS));
        assertEquals(SourceItem.OPS, source.getAtiveSource());
        // The source left by the second change becomes the previous one: HDMI1 then OPS leaves OPS
        // active and HDMI1 previous.
        assertEquals(SourceItem.HDMI1, source.getPreviousSource());
    }

    @Test
    public void aDisabledInputIsRefusedAndLeftOutOfTheLists() {
        assertTrue(source.disableInput(SourceItem.HDMI1));
        assertFalse(source.changeSource(SourceItem.HDMI1));
        // The refused change leaves the panel's starting source, ANDROID, active.
        assertEquals(SourceItem.ANDROID, source.getAtiveSource());
        assertFalse(source.getAvailableSourceList().contains(SourceItem.HDMI1));
        assertFalse(source.getAvailableSignalSourceList().contains(SourceItem.HDMI1));
        // Re-enabling puts HDMI1 back into the available list.
        assertTrue(source.enableInput(SourceItem.HDMI1));
        assertTrue(source.getAvailableSourceList().contains(SourceItem.HDMI1));
    }

    @Test
    public void signalCheckAndTheListWithSignal() {
        assertTrue(source.hasSourceSignal(SourceItem.HDMI1));
        assertFalse(source.hasSourceSignal(SourceItem.HDMI2));
        // Only sources with a signal are listed, in this order; HDMI2 has none and is left out.
        assertEquals(Arrays.asList(SourceItem.HDMI1, SourceItem.OPS, SourceItem.ANDROID),
                source.getAvailableSignalSourceList());
    }

    /** An empty remote list comes back as null, as without a connection. */
    @Test
    public void availableListsAreNullWhenEmpty() {
        // Disabling every available source empties the remote list, and the helper answers that
        // with null rather than an empty list.
        for (SourceItem item : source.getAvailableSourceList()) {
            source.disableInput(item);
        }
        assertNull(source.getAvailableSourceList());
        assertNull(source.getAvailableSignalSourceList());
    }

    @Test
    public void sourceInformationAndName() {
        assertTrue(source.setSourceName(SourceItem.HDMI1, "Laptop"));
        SourceInformation information = source.getSourceInformation(SourceItem.HDMI1);
        assertEquals("Laptop", information.getName());
        assertEquals("3840x2160", information.getResolution());
        assertEquals("60", information.getRefreshRate());
        assertTrue(information.hasAudio());
        assertEquals(8f, information.getColorDepth(), 0f);
    }

    @Test
    public void signalAndNameMaps() {
        source.setSourceName(SourceItem.VGA, "Projector");
        Map<SourceInformation, Boolean> signals = source.getAllSourceSignalList();
        assertEquals(5, signals.size());
        for (Map.Entry<SourceInformation, Boolean> entry : signals.entrySet()) {
            // The source's name serves as the failure message. HDMI2 and the renamed VGA, now
            // "Projector", must map to false, and every other source must map to true.
            assertEquals(entry.getKey().getName(), !entry.getKey().getName().matches("HDMI2|Projector"), entry.getValue());
        }
        Map<SourceInformation, String> names = source.getAllSourceNameList();
        assertEquals(5, names.size());
        // The rename of VGA shows in the name map, and each value equals the name its key already
        // carries.
        assertTrue(names.containsValue("Projector"));
        for (Map.Entry<SourceInformation, String> entry : names.entrySet()) {
            assertEquals(entry.getKey().getName(), entry.getValue());
        }
    }

    @Test
    public void powerOnStateAndChannel() {
        assertTrue(source.setPowerOnSourceState(SourcePowerOnItem.SELECTCHANNEL));
        assertEquals(SourcePowerOnItem.SELECTCHANNEL, source.getPowerOnnSourceState());
        assertTrue(source.setPowerOnChannel(SourceItem.OPS));
        assertEquals(SourceItem.OPS, source.getPowerOnChannel());
    }

    @Test
    public void usbSource() {
        assertTrue(source.setUSBSource(SourceUSBItem.WITH_SOURCE));
        assertEquals(SourceUSBItem.WITH_SOURCE, source.getUSBSource());
    }

    @Test
    public void pcStateFollowsTheOpsSlot() {
        assertEquals(SourcePCItem.ON, source.getPCState());
        // Unplugging OPS turns the PC state OFF, so that state follows whether the OPS slot is
        // plugged.
        panel.plugSource(EnumSourceItem.OPS, false);
        assertEquals(SourcePCItem.OFF, source.getPCState());
    }

    @Test
    public void noSignalStandby() {
        assertTrue(source.setNoSignalStandby(15));
        assertEquals(15, source.getNoSignalStandby());
    }

    @Test
    public void autoSwitch() {
        source.setAutoSourceSwitch(true);
        assertTrue(source.getAutoSourceSwitch());
        source.setAutoSourceSwitch(false);
        assertFalse(source.getAutoSourceSwitch());
    }

    @Test
    public void hdmiOutAndItsTiming() {
        // enableHdmiOut and the timing setter return 0 when accepted, unlike the boolean setters
        // elsewhere in the helper.
        assertEquals(0, source.enableHdmiOut(true));
        assertTrue(source.isHdmiOutEnable());
        assertEquals(0, source.setHdmiOutTimmingFormat(3));
        assertEquals(3, source.getHdmiOutTimmingFormat());
    }

    @Test
    public void autoAdjustPositionsClockAndPhase() {
        assertEquals(0, source.setHPosition(20));
        assertEquals(0, source.setVPosition(30));
        assertEquals(0, source.setClock(40));
        assertEquals(0, source.setPhase(60));
        assertEquals(Arrays.asList(20, 30, 40, 60),
                Arrays.asList(source.getHPosition(), source.getVPosition(), source.getClock(), source.getPhase()));
        // 101 is refused with the code -1.
        assertEquals(-1, source.setHPosition(101));
        // autoAdjust returns 0 and puts all four values at 50, overwriting 20, 30, 40 and 60.
        assertEquals(0, source.autoAdjust());
        assertEquals(Arrays.asList(50, 50, 50, 50),
                Arrays.asList(source.getHPosition(), source.getVPosition(), source.getClock(), source.getPhase()));
    }

    @Test
    public void lastSourceState() {
        assertTrue(source.setLastSourceState(false));
        assertFalse(source.getLastSourceState());
    }

    @Test
    public void plugInOrOutListener() {
        List<String> heard = new ArrayList<>();
        // The stub records each call as "in" or "out" followed by the middleware source name, for
        // example "in HDMI2".
        ISourcePlugInOrOutListener listener = new ISourcePlugInOrOutListener.Stub() {
            @Override
            public void sourcePlugin(EnumSourceItem enumSource) {
                heard.add("in " + enumSource);
            }

            @Override
            public void sourcePlugout(EnumSourceItem enumSource) {
                heard.add("out " + enumSource);
            }
        };
        source.registerSourcePlugInOrOutListener(listener);
        panel.plugSource(EnumSourceItem.HDMI2, true);
        panel.plugSource(EnumSourceItem.HDMI2, false);
        source.unregisterSourcePlugInOrOutListener(listener);
        // This plug comes after unregistering, so heard must keep only the first two events.
        panel.plugSource(EnumSourceItem.HDMI2, true);
        assertEquals(Arrays.asList("in HDMI2", "out HDMI2"), heard);
    }
}
