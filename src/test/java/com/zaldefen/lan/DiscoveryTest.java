/*
 * Covers the native layer's init and uninit, device search by type, connection reuse, event
 * delivery on the main looper, and connecting to a device the native layer does not list. Helpers
 * such as connected, device, await, events and devices come from the base class, and each event is
 * recorded as its type, code and text.
 */
package com.zaldefen.lan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zaldefen.lan.contact.DevType;
import com.zaldefen.lan.jni.LanSession;
import com.zaldefen.lan.result.BaseResult;
import com.zaldefen.lan.result.GetVideoBrightnessResult;

import org.junit.Test;

import java.util.List;

/** The native layer, the search, the connection, its events and connect. */
public class DiscoveryTest extends LanTestBase {

    @Test
    public void uninitForgetsWhatWasSet() {
        LanConnection conn = connected();
        conn.setVideoBrightness(7);
        await(BaseResult.PlatCmd.setVideoBrightness, 0);
        // Uninit followed by init must both return 0 and clear stored settings, so the brightness
        // set to 7 earlier later reads as 0.
        assertEquals(0, LanSession.NativeUninit());
        assertEquals(0, LanSession.NativeInit(false));
        assertEquals(0, LanSession.NativeSetDebugEnable(false));
        // The synchronous release finishes before the query, so the query runs after both the
        // reinit and the release.
        conn.releaseSyn();
        conn.getVideoBrightness();
        GetVideoBrightnessResult r = await(BaseResult.PlatCmd.getVideoBrightness, 0);
        assertEquals(0, r.getBrightnessLevel());
    }

    @Test
    public void searchFiltersByType() {
        // Filtering by one type returns just the matching device with its fields filled. ALL
        // returns both devices, and a type no device has gives an empty list rather than null.
        List<LanDevice> one = LanConnection.searchLanDevice(DevType.GD8713A, 1000);
        assertEquals(1, one.size());
        LanDevice d = one.get(0);
        assertEquals("cam2", d.szDevID);
        assertEquals("127.0.0.2", d.szDeviceIP);
        assertEquals("Back", d.szDevName);
        assertEquals(DevType.GD8713A, d.szDeviceType);
        assertEquals(1, d.dwStatus);
        assertEquals(2, LanConnection.searchLanDevice(DevType.ALL, 1000).size());
        assertTrue(LanConnection.searchLanDevice(DevType.T5709HAA, 1000).isEmpty());
    }

    @Test
    public void connectReportsOnlineWithTheDevice() {
        LanDevice cam = device("cam1");
        LanConnection conn = cam.getConnection();
        // getConnection returns the same object each time, so callbacks registered on it stay with
        // the device.
        assertSame(conn, cam.getConnection());
        conn.registerOnEventCallback(this);
        assertTrue(conn.connect());
        await(BaseResult.PlatCmd.connect, 0);
        assertEquals("[1 0 cam1]", events.toString());
        // Every device reported to the callback must be the very object that was searched for, not
        // a copy.
        for (LanDevice d : devices) {
            assertSame(cam, d);
        }
    }

    @Test
    public void eventsStopAfterUnregistering() {
        LanConnection conn = connected();
        events.clear();
        // MsgCallback is called directly to raise a device event. Delivery goes through the main
        // looper, so the looper is idled before the list is checked.
        conn.session.MsgCallback(5, 7, "motion");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[5 7 motion]", events.toString());
        conn.unregisterOnEventCallback(this);
        // After unregistering, a second event must not reach the list, which still holds only the
        // first.
        conn.session.MsgCallback(5, 8, "again");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[5 7 motion]", events.toString());
    }

    @Test
    public void cameraOffTheRosterGivesInvalidChannel() {
        LanDevice stranger = device("cam1");
        // Giving the device an address the native layer does not list makes connect fail with
        // INVALID_CHANNEL and raise no event.
        stranger.szDeviceIP = "127.0.0.9";
        LanConnection conn = stranger.getConnection();
        conn.registerOnEventCallback(this);
        conn.connect();
        await(BaseResult.PlatCmd.connect, BaseResult.ResultCode.INVALID_CHANNEL);
        assertTrue(events.isEmpty());
    }
}
