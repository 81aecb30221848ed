/*
 * Drives a connected LanConnection through camera commands and checks the command and code of each
 * result, collected through the base class's await. The native layer answers 0 for accepted
 * requests and negative codes for rejected ones, and the tests pin down which calls must be
 * rejected.
 */
package com.zaldefen.lan;

import static org.junit.Assert.assertEquals;

import com.zaldefen.lan.contact.PtzCmd;
import com.zaldefen.lan.result.BaseResult;
import com.zaldefen.lan.result.BaseResult.PlatCmd;
import com.zaldefen.lan.result.GetVideoBrightnessResult;
import com.zaldefen.lan.result.TransmitResult;

import org.junit.Test;

/** Commands to the camera and their codes. */
public class CommandTest extends LanTestBase {

    @Test
    public void commandsSucceed() {
        LanConnection conn = connected();
        conn.ptz(PtzCmd.LEFT);
        await(PlatCmd.ptz, 0);
        conn.setElectricitySwitch(1);
        await(PlatCmd.setElectricitySwitch, 0);
        conn.ctrlCurAlarmRing(1);
        await(PlatCmd.ctrlCurAlarmRing, 0);
        conn.sysReqLed(0, 1);
        await(PlatCmd.sysReqLed, 0);
        conn.sysReqRecord(0, 0);
        await(PlatCmd.sysReqRecord, 0);
        conn.calibrationTime(0, "2026-12-16", "10:00:00");
        await(PlatCmd.calibrationTime, 0);
        // setServerType returns its result directly instead of through await, so the result is
        // checked in place.
        BaseResult r = conn.setServerType(0, 2);
        assertEquals(PlatCmd.setServerType, r.getPlatCmd());
        assertEquals(0, r.getResponseCode());

        // A record request the device rejects comes back as -2 through the normal result path, not
        // as an exception.
        conn.sysReqRecord(0, 2);
        await(PlatCmd.sysReqRecord, -2);
    }

    @Test
    public void transmitReturnsTheCamerasAnswer() {
        LanConnection conn = connected();
        // The camera echoes the transmitted text, so the asynchronous and synchronous forms must
        // both return exactly what was sent.
        conn.transmit("{\"cmd\":1}");
        TransmitResult r = await(PlatCmd.transmit, 0);
        assertEquals("{\"cmd\":1}", r.getTransmitInfo());
        assertEquals("ping", conn.transmitSyn("ping").getTransmitInfo());
    }

    @Test
    public void speakDataNeedsSpeaking() {
        LanConnection conn = connected();
        byte[] pcm = {1, 2, 3, 4};
        // Speak data is refused with -2 before startSpeak and again after stopSpeak, and is
        // accepted only between them.
        conn.sendSpeakData(pcm, 4);
        await(PlatCmd.sendSpeakData, -2);
        conn.startSpeak();
        await(PlatCmd.startSpeak, 0);
        conn.sendSpeakData(pcm, 4);
        await(PlatCmd.sendSpeakData, 0);
        conn.stopSpeak();
        await(PlatCmd.stopSpeak, 0);
        conn.sendSpeakData(pcm, 2);
        await(PlatCmd.sendSpeakData, -2);
    }

    @Test
    public void brightnessIsReadBack() {
        LanConnection conn = connected();
        conn.setVideoBrightness(5);
        await(PlatCmd.setVideoBrightness, 0);
        conn.getVideoBrightness();
        GetVideoBrightnessResult r = await(PlatCmd.getVideoBrightness, 0);
        // The get must return the level stored by the earlier set, which shows that the value
        // crosses from one command to the other.
        assertEquals(5, r.getBrightnessLevel());
        conn.setVideoBrightness(-1);
        // A negative brightness is refused with -2.
        await(PlatCmd.setVideoBrightness, -2);
    }

    @Test
    public void shutdownGoesOfflineAndOldChannelsFailUntilRelease() {
        LanConnection conn = connected();
        // Clearing first leaves only the events caused by the shutdown.
        events.clear();
        conn.sysReqShutdown(0);
        await(PlatCmd.sysReqShutdown, 0);
        // Shutdown must raise exactly one event for this device, with code 0.
        assertEquals("[2 0 cam1]", events.toString());
        conn.ptz(PtzCmd.UP);
        // Old channels now fail with -1, both for plain commands and for the brightness query.
        await(PlatCmd.ptz, -1);
        conn.getVideoBrightness();
        await(PlatCmd.getVideoBrightness, -1);
        conn.release();
        await(PlatCmd.release, 0);
        // After the full release, the next command succeeds again.
        conn.ptz(PtzCmd.STOP);
        await(PlatCmd.ptz, 0);
    }
}
