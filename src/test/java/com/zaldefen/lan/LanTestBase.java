/*
 * Shared setup and helpers for the LAN tests. Before each test it resets the native session,
 * writes a roster of two cameras into DIR and empties each camera's SD folder; subclasses then
 * call connected() and follow each command with await. The class is also the OnEventCallback.
 * Results delivered on the main looper collect in results until await removes the matching one,
 * while events and devices only ever grow.
 */
package com.zaldefen.lan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zaldefen.lan.callback.OnEventCallback;
import com.zaldefen.lan.contact.DevType;
import com.zaldefen.lan.jni.LanSession;
import com.zaldefen.lan.result.BaseResult;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * A fresh stand-in with two cameras on the roster for each test, and a listener that records
 * what reaches the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class LanTestBase implements OnEventCallback {

    /**
     * Read once when the class loads; if LAN_STUB_DIR is unset, new File(null) throws a
     * NullPointerException and no test in the hierarchy can run.
     */
    static final File DIR = new File(System.getenv("LAN_STUB_DIR"));

    /**
     * Holds results that no await has claimed yet; a result of a command nobody waited for stays
     * here and shows up in later checks such as results.isEmpty().
     */
    protected final List<BaseResult> results = new ArrayList<>();
    protected final List<String> events = new ArrayList<>();
    protected final List<LanDevice> devices = new ArrayList<>();

    @Before
    public void freshLan() throws IOException {
        // Uninit followed by init gives each test a fresh native state; either call returning
        // anything other than 0 fails the test before any files are written.
        assertEquals(0, LanSession.NativeUninit());
        assertEquals(0, LanSession.NativeInit(false));
        DIR.mkdirs();
        // Each line holds an id, a type, an address, a name and two numbers; SettingsTest reads
        // cam1's 21.5 and 40 back as its temperature and humidity, and "Front" as its name.
        Files.write(new File(DIR, "devices").toPath(), ("cam1 GT4068A 127.0.0.1 Front 21.5 40\n"
                + "cam2 GD8713A 127.0.0.2 Back 19.0 55\n").getBytes(StandardCharsets.UTF_8));
        for (String id : new String[] {"cam1", "cam2"}) {
            File sd = new File(DIR, id);
            sd.mkdirs();
            // Removes whatever earlier tests left, so each test sees only the files it writes
            // itself.
            for (File f : sd.listFiles()) {
                f.delete();
            }
        }
    }

    @Override
    public void onEvent(LanDevice device, int eventType, int eventSubType, String msg) {
        // Both callbacks add the device, so devices holds one entry per event plus one per result.
        devices.add(device);
        events.add(eventType + " " + eventSubType + " " + msg);
    }

    @Override
    public void onEventResult(LanDevice device, BaseResult result) {
        devices.add(device);
        results.add(result);
    }

    /** The camera of the search with that id. */
    protected static LanDevice device(String devId) {
        // Runs a new search with a timeout of 1000 on every call; the first device whose szDevID
        // matches is returned, and an unknown id fails the test instead of returning null.
        for (LanDevice d : LanConnection.searchLanDevice(DevType.ALL, 1000)) {
            if (devId.equals(d.szDevID)) {
                return d;
            }
        }
        throw new AssertionError("not found: " + devId);
    }

    /** cam1's connection with this listener registered, connected. */
    protected LanConnection connected() {
        LanConnection conn = device("cam1").getConnection();
        conn.registerOnEventCallback(this);
        // connect is answered asynchronously, so the one-argument await blocks until its result
        // arrives; it does not check the response code.
        conn.connect();
        await(BaseResult.PlatCmd.connect);
        return conn;
    }

    /** Runs the main looper until a result of cmd arrives, and takes it. */
    @SuppressWarnings("unchecked")
    protected <T extends BaseResult> T await(BaseResult.PlatCmd cmd) {
        // Gives up after 500 rounds, each one idling the main looper and then sleeping 10 ms,
        // which is at least five seconds in all.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // Only the first matching result is taken, so two answers to the same command need two
            // awaits; removing inside the for-each does no harm because the method returns at
            // once.
            for (BaseResult r : results) {
                if (r.getPlatCmd() == cmd) {
                    results.remove(r);
                    return (T) r;
                }
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("no result " + cmd + ", got " + results);
        // fail always throws, so this return only satisfies the compiler.
        return null;
    }

    /** Like await, and checks the code. */
    protected <T extends BaseResult> T await(BaseResult.PlatCmd cmd, int code) {
        T result = await(cmd);
        // The result's toString is used as the failure message, so a wrong code shows the whole
        // result.
        assertEquals(result.toString(), code, result.getResponseCode());
        return result;
    }

    protected static void sd(String devId, String name, String text) throws IOException {
        Files.write(new File(new File(DIR, devId), name).toPath(), text.getBytes(StandardCharsets.UTF_8));
    }
}
