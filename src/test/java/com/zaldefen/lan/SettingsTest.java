/*
 * Sets camera settings through LanConnection and reads them back on the same connection. The wifi
 * and attr helpers each send a request and wait for code 0, so every assertion sees the state left
 * by the set that was awaited before it. Invalid input is answered with -2 and leaves the earlier
 * values in place, while resetFactory clears them. The temperature test also depends on the roster
 * line that LanTestBase writes for cam1.
 */
package com.zaldefen.lan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zaldefen.lan.contact.Level;
import com.zaldefen.lan.contact.SwitchStatus;
import com.zaldefen.lan.entity.DeviceAttr;
import com.zaldefen.lan.entity.Temp;
import com.zaldefen.lan.entity.WifiInfo;
import com.zaldefen.lan.result.BaseResult.PlatCmd;
import com.zaldefen.lan.result.GetDevAttrResult;
import com.zaldefen.lan.result.GetDeviceWifiInfoResult;
import com.zaldefen.lan.result.GetTempResult;

import org.junit.Test;

import java.util.List;

/** What is set on a camera and read back. */
public class SettingsTest extends LanTestBase {

    /**
     * Sends the request, waits for code 0 and returns the current list.
     */
    private List<WifiInfo> wifi(LanConnection conn) {
        conn.getDeviceWifiInfo();
        GetDeviceWifiInfoResult r = await(PlatCmd.getDeviceWifiInfo, 0);
        return r.getWifiInfoList();
    }

    private DeviceAttr attr(LanConnection conn) {
        conn.getDevAttr();
        GetDevAttrResult r = await(PlatCmd.getDevAttr, 0);
        return r.getDevAttr();
    }

    @Test
    public void wifiSetThreeWaysIsReadBack() {
        LanConnection conn = connected();
        // A freshly set-up camera has no Wi-Fi entry.
        assertTrue(wifi(conn).isEmpty());
        conn.setDeviceWifi("home", "secret", 3);
        await(PlatCmd.setDeviceWifi, 0);
        // Only the first entry is read here; the toString check below shows a single entry after
        // three sets, so each set replaces the entry rather than adding one.
        WifiInfo w = wifi(conn).get(0);
        assertEquals("home", w.getWifiSsid());
        assertEquals("secret", w.getPassword());
        assertEquals(3, w.getSignalLevel());

        // The synchronous variant reports success as true and sends no result to await.
        assertTrue(conn.setDeviceWifiSyn("office", "pw", 2));
        assertEquals("office", wifi(conn).get(0).getWifiSsid());
        conn.setWifiNew(0, "cafe", "latte");
        await(PlatCmd.setWifiNew, 0);
        // setWifiNew passes no signal level, and the entry reads back signalLevel=0.
        assertEquals("[WifiInfo [wifiSsid=cafe, password=latte, signalLevel=0]]", wifi(conn).toString());

        // An empty SSID is refused with -2.
        conn.setDeviceWifi("", "x", 1);
        await(PlatCmd.setDeviceWifi, -2);
    }

    @Test
    public void wifiSynFailsForAnUnreachableCamera() {
        LanDevice stranger = device("cam2");
        // The address is changed before getConnection, so the connection aims at an address
        // missing from the roster, and the synchronous call returns false rather than throwing.
        stranger.szDeviceIP = "127.0.0.9";
        assertFalse(stranger.getConnection().setDeviceWifiSyn("home", "secret", 3));
    }

    @Test
    public void hotspotAndAlarmsShowInTheAttributes() {
        LanConnection conn = connected();
        conn.setDeviceAp("cam-ap", "appw", 0);
        await(PlatCmd.setDeviceAp, 0);
        // SwitchStatus.ON is read back as 1 in motion, and Level.LOW as its value() in
        // MotionSensitivity.
        conn.setMotionSwitch(SwitchStatus.ON, Level.LOW);
        await(PlatCmd.setMotionSwitch, 0);
        conn.setAudioSwitch(1, 1);
        await(PlatCmd.setAudioSwitch, 0);
        // The limits are passed as strings and read back as floats: "30.5" becomes 30.5f and "-2"
        // becomes -2f.
        conn.setTempSwitch(1, 1, "30.5", "-2");
        await(PlatCmd.setTempSwitch, 0);
        conn.setDefaultAlarmRing(3);
        await(PlatCmd.setDefaultAlarmRing, 0);

        DeviceAttr a = attr(conn);
        assertEquals("cam-ap", a.apSsid);
        assertEquals("appw", a.apPsw);
        assertEquals(1, a.motion);
        assertEquals(Level.LOW.value(), a.MotionSensitivity);
        assertEquals(1, a.noise);
        assertEquals(1, a.AudioSensitivity);
        assertEquals(1, a.TemperatureAlarm);
        assertEquals(1, a.tempType);
        // A delta of 0 demands exact equality, which works because 30.5 and -2 are exact in float.
        assertEquals(30.5f, a.Upperlimit, 0f);
        assertEquals(-2f, a.Lowerlimit, 0f);
        assertEquals(3, a.alarmtone);

        // "hot" is not a number, so the call is refused with -2; the audio value 2 is refused the
        // same way, and the upper limit stays at 30.5.
        conn.setTempSwitch(0, 0, "hot", "1");
        await(PlatCmd.setTempSwitch, -2);
        conn.setAudioSwitch(2, 1);
        await(PlatCmd.setAudioSwitch, -2);
        assertEquals(30.5f, attr(conn).Upperlimit, 0f);

        // After the reset, strings read back as null and numbers as 0.
        conn.resetFactory();
        await(PlatCmd.resetFactory, 0);
        a = attr(conn);
        assertNull(a.apSsid);
        assertEquals(0, a.motion);
        assertEquals(0, a.alarmtone);
        assertEquals(0f, a.Upperlimit, 0f);
    }

    @Test
    public void attributesTurnEmptyStringsIntoNull() {
        // Id, name and type come from the roster line, while fields with no value come back as
        // null rather than an empty string.
        DeviceAttr a = attr(connected());
        assertEquals("cam1", a.devId);
        assertEquals("Front", a.devName);
        assertEquals("GT4068A", a.devType);
        assertNull(a.fw);
        assertNull(a.wifiMac);
        assertNull(a.recordDuration);
        assertNull(a.apSsid);
    }

    @Test
    public void temperatureAndHumidityComeFromTheCamera() {
        LanConnection conn = connected();
        conn.setTempSwitch(1, 1, "30", "10");
        await(PlatCmd.setTempSwitch, 0);
        conn.getTemp();
        GetTempResult r = await(PlatCmd.getTemp, 0);
        Temp t = r.getTemp();
        // The current readings come from cam1's roster line (21.5 and 40) as strings, and tempType
        // comes from the setTempSwitch above.
        assertEquals("21.5", t.curTemp);
        assertEquals("40", t.curHum);
        assertEquals(1, t.tempType);
        // curtime is in seconds since the epoch and must lie within 60 seconds of the test's
        // clock.
        assertTrue(Math.abs(System.currentTimeMillis() / 1000 - t.curtime) < 60);
    }
}
