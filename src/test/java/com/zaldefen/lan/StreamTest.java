/*
 * Checks that video and audio frames are delivered to OnAvFrameCallback subscribers. By the time a
 * startVideo result is awaited, three video frames have gone to every current subscriber, and
 * startAudio adds three audio frames. Video keeps running while any subscriber remains, and
 * stopVideo() without an argument drops them all. Frame payloads are UTF-8 text, so tests compare
 * them as strings.
 */
package com.zaldefen.lan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zaldefen.lan.callback.OnAvFrameCallback;
import com.zaldefen.lan.contact.AvType;
import com.zaldefen.lan.contact.VideoQuality;
import com.zaldefen.lan.entity.AvFrame;
import com.zaldefen.lan.result.BaseResult.PlatCmd;

import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Video, its quality and audio, to the stream's subscribers. */
public class StreamTest extends LanTestBase {

    private final List<AvFrame> first = new CopyOnWriteArrayList<>();
    private final List<AvFrame> second = new CopyOnWriteArrayList<>();
    /**
     * Kept in fields so that stopVideo receives the same objects that startVideo registered.
     */
    private final OnAvFrameCallback firstCallback = first::add;
    private final OnAvFrameCallback secondCallback = second::add;

    private static String text(AvFrame frame) {
        // Only the first dataLen bytes of data are decoded.
        return new String(frame.data, 0, frame.dataLen, StandardCharsets.UTF_8);
    }

    @Test
    public void videoStopsOnlyWhenTheLastSubscriberLeaves() {
        LanConnection conn = connected();
        conn.startVideo(firstCallback);
        await(PlatCmd.startVideo, 0);
        // The first frame is a key frame and the following ones are not.
        assertEquals(3, first.size());
        assertTrue(first.get(0).nIFrame);
        assertFalse(first.get(1).nIFrame);
        assertEquals(AvType.VIDEO, first.get(0).nAVType);
        assertEquals("cam1 video 1", text(first.get(0)));

        conn.startVideo(secondCallback);
        await(PlatCmd.startVideo, 0);
        // Removing one of two subscribers produces no result, which the results.isEmpty() check
        // below confirms.
        conn.stopVideo(firstCallback);
        conn.startAudio();
        await(PlatCmd.startAudio, 0);
        assertTrue(results.isEmpty());
        // first holds six video frames, because the second startVideo also fed it, and it gets no
        // audio after leaving; second holds its three video frames and then three audio frames
        // from index 3.
        assertEquals(6, first.size());
        assertEquals(6, second.size());
        assertEquals(AvType.AUDIO, second.get(3).nAVType);
        assertEquals("cam1 audio 1", text(second.get(3)));
        conn.stopAudio();
        await(PlatCmd.stopAudio, 0);

        conn.stopVideo(secondCallback);
        // Only when the last subscriber leaves does stopVideo send a result.
        await(PlatCmd.stopVideo, 0);
    }

    @Test
    public void stopVideoDropsEverySubscriber() {
        LanConnection conn = connected();
        conn.startVideo(firstCallback);
        conn.startVideo(secondCallback);
        // Two starts give two startVideo results, and await takes them one at a time.
        await(PlatCmd.startVideo, 0);
        await(PlatCmd.startVideo, 0);
        conn.stopVideo();
        await(PlatCmd.stopVideo, 0);
        first.clear();
        second.clear();
        conn.startAudio();
        await(PlatCmd.startAudio, 0);
        // After stopVideo() the audio frames reach neither former subscriber.
        assertTrue(first.isEmpty());
        assertTrue(second.isEmpty());
    }

    @Test
    public void laterFramesCarryTheVideoQuality() {
        LanConnection conn = connected();
        conn.setVideoQuality(VideoQuality.HD);
        await(PlatCmd.setVideoQuality, 0);
        conn.startVideo(firstCallback);
        await(PlatCmd.startVideo, 0);
        // The third frame carries the HD quality set before the stream started.
        assertEquals(VideoQuality.HD, first.get(2).gsVideoCap);
        // The int 5 is not accepted as a quality and is refused with -2.
        conn.setVideoQuality(5);
        await(PlatCmd.setVideoQuality, -2);
    }
}
