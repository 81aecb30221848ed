/*
 * Shows an app's use of the library from start to finish, printing what it sees instead of
 * asserting. It writes a roster of two cameras and two recordings for nursery, initialises the
 * session, searches, connects to the first device found and sends several commands without waiting
 * in between. Its own listener adds each answered PlatCmd to answered. await idles the main looper
 * until that command appears or about five seconds pass, and it never fails.
 */
package com.zaldefen.lan.example;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zaldefen.lan.LanConnection;
import com.zaldefen.lan.LanDevice;
import com.zaldefen.lan.callback.OnEventCallback;
import com.zaldefen.lan.contact.DevType;
import com.zaldefen.lan.entity.DeviceAttr;
import com.zaldefen.lan.jni.LanSession;
import com.zaldefen.lan.result.BaseResult;
import com.zaldefen.lan.result.GetDevAttrResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * What an app does with the library, against the stand-in's simulated LAN in $LAN_STUB_DIR:
 * mvn -B test -Dtest=LanExample
 */
@RunWith(RobolectricTestRunner.class)
public class LanExample {

    /**
     * Stores commands, not results, so a second answer to the same command cannot be told apart
     * from the first.
     */
    private final Set<BaseResult.PlatCmd> answered = new HashSet<>();

    /** Runs the main looper, where results arrive, until cmd is answered. */
    private void await(BaseResult.PlatCmd cmd) throws InterruptedException {
        // Returns quietly on timeout, so a command that is never answered shows only as missing
        // output.
        for (int i = 0; i < 500 && !answered.contains(cmd); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void run() throws Exception {
        // Nothing here empties the folder first, so files already in nursery stay alongside the
        // two written below.
        File lan = new File(System.getenv("LAN_STUB_DIR"));
        new File(lan, "nursery").mkdirs();
        Files.write(new File(lan, "devices").toPath(), ("nursery GT4068A 127.0.0.1 Nursery 22.0 45\n"
                + "garage GD8713A 127.0.0.2 Garage 12.5 70\n").getBytes(StandardCharsets.UTF_8));
        // The recordings are 1024 and 2048 zero bytes, which is what the day list reports as their
        // sizes.
        Files.write(new File(lan, "nursery/20261216_070000.mp4").toPath(), new byte[1024]);
        Files.write(new File(lan, "nursery/20261216_073000_alarm.mp4").toPath(), new byte[2048]);

        // The return code is not checked here.
        LanSession.NativeInit(false);
        // get(0) below throws IndexOutOfBoundsException if this search finds nothing.
        List<LanDevice> found = LanConnection.searchLanDevice(DevType.ALL, 3000);
        for (LanDevice device : found) {
            System.out.println("found " + device.szDevID + " " + device.szDeviceType + " "
                    + device.szDeviceIP + " " + device.szDevName);
        }

        LanConnection conn = found.get(0).getConnection();
        conn.registerOnEventCallback(new OnEventCallback() {
            @Override
            public void onEvent(LanDevice device, int eventType, int eventSubType, String msg) {
                System.out.println("event " + eventType + "/" + eventSubType + " " + msg);
            }

            @Override
            public void onEventResult(LanDevice device, BaseResult result) {
                // A GetDevAttrResult with null attributes falls through to the generic print.
                if (result instanceof GetDevAttrResult && ((GetDevAttrResult) result).getDevAttr() != null) {
                    DeviceAttr attr = ((GetDevAttrResult) result).getDevAttr();
                    System.out.println("attributes of " + attr.devId + ": name " + attr.devName
                            + ", type " + attr.devType + ", motion alarm " + attr.motion);
                } else {
                    System.out.println("result " + result);
                }
                // Every result is recorded, failures included, because await looks only at the
                // command and not at the code.
                answered.add(result.getPlatCmd());
            }
        });

        conn.connect();
        await(BaseResult.PlatCmd.connect);
        // The frame callback only prints each frame.
        conn.startVideo(frame -> System.out.println("frame " + frame));
        conn.getDevAttr();
        conn.getTemp();
        conn.getFileListForDay("20261216", 0);
        // startVideo is awaited first; the three commands above were sent back to back without
        // waiting.
        await(BaseResult.PlatCmd.startVideo);
        // PM commands run in order: the day's list comes last
        await(BaseResult.PlatCmd.getFileListForDay);
        // release runs on a thread of its own, so it is sent once the rest is answered
        conn.release();
        await(BaseResult.PlatCmd.release);
        // Runs only once release has been answered or await has timed out.
        LanSession.NativeUninit();
    }
}
