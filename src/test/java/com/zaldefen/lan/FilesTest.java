/*
 * Checks how a camera's recordings are listed, downloaded and deleted, using files written into
 * cam1's SD folder under DIR. Each test starts with four recordings from the @Before and a
 * connected LanConnection. Every call is followed by await, which takes the result from the main
 * looper and checks its code. Day and month lists are compared through toString, so the expected
 * strings fix both the order of entries and each entry's size or count.
 */
package com.zaldefen.lan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zaldefen.lan.result.BaseResult.PlatCmd;
import com.zaldefen.lan.result.GetFileListForDayResult;
import com.zaldefen.lan.result.GetFileListForMonthResult;

import org.junit.Before;
import org.junit.Test;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/** The recordings on a camera's SD card. */
public class FilesTest extends LanTestBase {

    private LanConnection conn;

    @Before
    public void recordings() throws IOException {
        // A day list reports each file's size as its byte length: "morning" has seven bytes,
        // giving size=7.0, and "intruder" has eight, giving 8.0.
        sd("cam1", "20261201_080000.mp4", "morning");
        sd("cam1", "20261201_090000_alarm.mp4", "intruder");
        sd("cam1", "20261203_100000.mp4", "later");
        // This file is dated in November, so the December month listing must leave it out.
        sd("cam1", "20261102_100000.mp4", "last month");
        // JUnit runs the base class's @Before first, so these files are written after the SD
        // folders have been emptied.
        conn = connected();
    }

    /**
     * Sends the day request and expects code 0, then returns the list as a string for an exact
     * comparison.
     */
    private String day(String date, int fileType) {
        conn.getFileListForDay(date, fileType);
        GetFileListForDayResult r = await(PlatCmd.getFileListForDay, 0);
        return r.getListForDay().toString();
    }

    @Test
    public void listsADaysRecordingsAndItsAlarms() {
        assertEquals("[FileDay [file=20261201_080000.mp4, size=7.0], "
                + "FileDay [file=20261201_090000_alarm.mp4, size=8.0]]", day("20261201", 0));
        // File type 1 keeps only the _alarm recording, while type 0 gave every file of the day.
        assertEquals("[FileDay [file=20261201_090000_alarm.mp4, size=8.0]]", day("20261201", 1));
    }

    @Test
    public void listsTheDaysOfAMonth() {
        // The date includes a day (15), but the answer covers the whole month with a count per
        // day: 1 December has two files, 3 December has one, and the November file is absent.
        conn.getFileListForMonth("20261215");
        GetFileListForMonthResult r = await(PlatCmd.getFileListForMonth, 0);
        assertEquals("[FileMonth [day=20261201, count=2], FileMonth [day=20261203, count=1]]",
                r.getListForMonth().toString());
    }

    @Test
    public void downloadsARecording() throws IOException {
        File saved = new File(DIR, "saved.mp4");
        // Deleted first so that the content read back can only come from this download.
        saved.delete();
        conn.startDownload("20261203_100000.mp4", saved.getPath());
        await(PlatCmd.startDownload, 0);
        assertEquals("later", new String(Files.readAllBytes(saved.toPath())));
        conn.stopDownload("20261203_100000.mp4", saved.getPath());
        await(PlatCmd.stopDownload, 0);

        conn.startDownload("20261203_missing.mp4", saved.getPath());
        // A name with no file on the card is answered with code -3.
        await(PlatCmd.startDownload, -3);
    }

    @Test
    public void deletesARecording() {
        conn.deleteFile("20261201_080000.mp4");
        await(PlatCmd.deleteFile, 0);
        assertEquals("[FileDay [file=20261201_090000_alarm.mp4, size=8.0]]", day("20261201", 0));
        // The same name is deleted a second time, and the now-missing file is answered with -3, as
        // a missing download is.
        conn.deleteFile("20261201_080000.mp4");
        await(PlatCmd.deleteFile, -3);
    }

    @Test
    public void photoLandsInTheDaysList() {
        conn.devTakePhoto(0);
        await(PlatCmd.devTakePhoto, 0);
        // The photo's name is not known in advance, so it is found by its .jpg ending in cam1's
        // folder; its first eight characters are the date whose day list must contain it.
        String[] photos = new File(DIR, "cam1").list((dir, name) -> name.endsWith(".jpg"));
        assertEquals(1, photos.length);
        assertTrue(day(photos[0].substring(0, 8), 0).contains(photos[0]));
    }
}
