/*
 * Checks how long channels live and reads back the session's native settings. A channel number
 * counts as open while NativeGetNoiseLevel returns 0 or a stored level for it, and as closed once
 * it returns -1; checkPmChannel and checkAmChannel open a channel when none is held. The second
 * test replaces conn.session with a subclass that records the order in which channels are
 * released.
 */
package com.zaldefen.lan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import com.zaldefen.lan.entity.AvFrame;
import com.zaldefen.lan.entity.ImageColor;
import com.zaldefen.lan.entity.VideoResolutionInfo;
import com.zaldefen.lan.jni.LanSession;
import com.zaldefen.lan.result.BaseResult.PlatCmd;

import org.junit.Test;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Letting the channels go, and the session's own calls. */
public class SessionTest extends LanTestBase {

    @Test
    public void releaseClosesChannelsAndTheNextCallOpensNewOnes() {
        LanConnection conn = connected();
        LanSession s = conn.session;
        // Both the PM and the AM channel are opened before either is released.
        int pm = s.checkPmChannel();
        int am = s.checkAmChannel();
        conn.releaseAmChannel();
        await(PlatCmd.releaseAmChannel, 0);
        assertEquals(-1, s.NativeGetNoiseLevel(am));
        // Releasing the AM channel leaves the PM channel open.
        assertEquals(0, s.NativeGetNoiseLevel(pm));
        conn.releasePmChannel();
        await(PlatCmd.releasePmChannel, 0);
        assertEquals(-1, s.NativeGetNoiseLevel(pm));

        int again = s.checkPmChannel();
        // After a release a new channel with a different number is opened, and the old number
        // stays closed.
        assertNotEquals(pm, again);
        int amAgain = s.checkAmChannel();
        // release closes both channels at once.
        conn.release();
        await(PlatCmd.release, 0);
        assertEquals(-1, s.NativeGetNoiseLevel(again));
        assertEquals(-1, s.NativeGetNoiseLevel(amAgain));

        again = s.checkPmChannel();
        // releaseSyn returns only after the channel is closed, so the check needs no await;
        // connect still works on the same connection afterwards.
        conn.releaseSyn();
        assertEquals(-1, s.NativeGetNoiseLevel(again));
        conn.connect();
        await(PlatCmd.connect, 0);
    }

    @Test
    public void releaseLetsTheAvChannelGoBeforeThePmChannel() {
        LanConnection conn = connected();
        List<String> order = new ArrayList<>();
        // The callbacks are overridden with empty bodies, so events and frames sent to this
        // replacement session are dropped.
        conn.session = new LanSession("127.0.0.1", 0, "cam1", "admin", "") {
            @Override
            public void releasePmChannel() {
                order.add("pm");
                super.releasePmChannel();
            }

            @Override
            public void releaseAmChannel() {
                order.add("am");
                super.releaseAmChannel();
            }

            @Override
            public void eventCallback(int eventType, int nErrCode, String msg) {
            }

            @Override
            public void streamCallback(AvFrame avFrame) {
            }
        };
        conn.releaseSyn();
        conn.release();
        await(PlatCmd.release, 0);
        // Both releaseSyn and release let the AM channel go before the PM channel, which gives am,
        // pm twice.
        assertEquals(Arrays.asList("am", "pm", "am", "pm"), order);
    }

    @Test
    public void sessionValuesAreReadBack() throws IOException {
        LanSession s = connected().session;
        int ch = s.checkPmChannel();
        // Each setter returns 0, and the matching getter on the same channel returns the stored
        // value.
        assertEquals(0, s.NativeSetNoiseLevel(ch, 3));
        assertEquals(3, s.NativeGetNoiseLevel(ch));
        assertEquals(0, s.NativeSetRtspSwitchStatus(ch, 1));
        assertEquals(1, s.NativeGetRtspSwitchStatus(ch));
        assertEquals(0, s.NativeSetWorkEnvironment(ch, 2));
        assertEquals(2, s.NativeGetWorkEnvironment(ch));
        // A negative work environment is refused with -2.
        assertEquals(-2, s.NativeSetWorkEnvironment(ch, -1));
        // For colour and resolution only the return codes are checked, not the values.
        assertEquals(0, s.NativeSetImageColor(ch, new ImageColor()));
        assertEquals(0, s.NativeGetImageColor(ch, new ImageColor()));
        VideoResolutionInfo hd = new VideoResolutionInfo();
        VideoResolutionInfo bd = new VideoResolutionInfo();
        assertEquals(0, s.NativeSetVideoResolutionInfo(ch, hd, bd));
        assertEquals(0, s.NativeGetVideoResolutionInfo(ch, hd, bd));

        sd("cam1", "20261215.log", "08:00 motion\n");
        // The day log is read from the SD file named after the date with .log appended; a date
        // with no such file gives null.
        assertEquals("08:00 motion\n", s.NativeQueryDayLog(ch, "20261215"));
        assertNull(s.NativeQueryDayLog(ch, "20261214"));
    }
}
