/*
 * Runs MediaFileUtil under Robolectric against the app's cache and external storage. The tests
 * cover copying files, creating a folder under the app's external files directory, building
 * MediaStore values for a video, and saving videos to the DCIM album. The album tests register
 * DeviceMediaProvider under MediaStore.AUTHORITY, so the content resolver has a store to insert
 * into and query. They then read back both the rows and the files those rows point to. One test
 * lowers Build.VERSION.SDK_INT to P to take the branch for releases before Q, and restores it
 * afterwards.
 */
package app.permission;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

import devicemedia.DeviceMediaProvider;

@RunWith(RobolectricTestRunner.class)
public class MediaFileUtilTest {
    /**
     * The Robolectric application; each test writes its source files into its cache directory.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void copyFileRefusesAMissingSourceAndCopiesARealOne() throws Exception {
        File dir = context.getCacheDir();
        File target = new File(dir, "copy.bin");
        // A source that does not exist gives false and must leave no target file behind.
        assertFalse(MediaFileUtil.copyFile(new File(dir, "missing.bin").getPath(), target.getPath()));
        assertFalse(target.exists());
        // A directory as the source is refused too, even though the path exists.
        assertFalse(MediaFileUtil.copyFile(dir.getPath(), target.getPath()));

        byte[] data = new byte[3000];
        // Casting i to byte wraps, so the 3000 bytes cycle through all 256 values and any
        // misplaced or dropped chunk changes the content.
        for (int i = 0; i < data.length; i++) data[i] = (byte) i;
        File source = new File(dir, "source.bin");
        Files.write(source.toPath(), data);
        assertTrue(MediaFileUtil.copyFile(source.getPath(), target.getPath()));
        assertArrayEquals(data, Files.readAllBytes(target.toPath()));
    }

    @Test
    public void getOrCreateDirMakesTheFolderInTheAppsExternalFiles() {
        // External storage must report mounted before the app's external files directory can be
        // used.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        String dir = MediaFileUtil.getOrCreateDir(context, "works");
        assertEquals(new File(context.getExternalFilesDir(null), "works").getAbsolutePath(), dir);
        // The call creates the folder on disk, not just its path.
        assertTrue(new File(dir).isDirectory());
    }

    @Test
    public void videoMimeTypeComesFromTheExtensionOrDefaultsToMp4() {
        // The MIME type is video/ followed by the extension, so clip.mov gives video/mov.
        assertEquals("video/mov", MediaFileUtil.buildVideoValues(context, new File("/x/clip.mov"), 1L)
                .getAsString(MediaStore.Video.Media.MIME_TYPE));
        // With no extension the type falls back to video/mp4.
        ContentValues values = MediaFileUtil.buildVideoValues(context, new File("/x/clip"), 1L);
        assertEquals("video/mp4", values.getAsString(MediaStore.Video.Media.MIME_TYPE));
        // The values aim the entry at DCIM/<package name> as its relative path.
        assertEquals("DCIM/" + context.getPackageName(), values.getAsString(MediaStore.Video.Media.RELATIVE_PATH));
    }

    @Test
    public void saveVideoToAlbum2CopiesEachOfTwoVideosIntoDcimThroughTheMediaStore() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Robolectric.setupContentProvider(DeviceMediaProvider.class, MediaStore.AUTHORITY);
        String[] names = {"out.mp4", "out2.mp4"};
        byte[][] data = {{1, 2, 3}, {4, 5, 6, 7}};
        for (int i = 0; i < names.length; i++) {
            File video = new File(context.getCacheDir(), names[i]);
            Files.write(video.toPath(), data[i]);
            assertTrue(MediaFileUtil.saveVideoToAlbum2(context, video.getPath()));
        }
        // Ordering by _id returns the rows in insertion order, so row i belongs to names[i].
        try (Cursor row = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media.DATA, MediaStore.Video.Media.SIZE, MediaStore.Video.Media.IS_PENDING}, null, null, "_id")) {
            assertEquals(2, row.getCount());
            File dcim = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DCIM);
            for (int i = 0; i < names.length; i++) {
                assertTrue(row.moveToPosition(i));
                assertEquals(new File(dcim, context.getPackageName() + "/" + names[i]).getPath(), row.getString(0));
                assertArrayEquals(data[i], Files.readAllBytes(new File(row.getString(0)).toPath()));
                assertEquals(data[i].length, row.getLong(1));
                // IS_PENDING is back to 0, so neither entry is left pending once its save returns.
                assertEquals(0, row.getInt(2));
            }
        }
    }

    @Test
    public void saveVideoToAlbum2BelowQMakesTheDcimFolderAndFromQCopiesForAnOldTargetSdk() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Robolectric.setupContentProvider(DeviceMediaProvider.class, MediaStore.AUTHORITY);
        File video = new File(context.getCacheDir(), "old.mp4");
        byte[] data = {1, 2, 3};
        Files.write(video.toPath(), data);
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), context.getPackageName());
        // The album folder must not exist yet, so the branch for releases before Q has to create
        // it.
        assertFalse(folder.exists());
        int sdk = Build.VERSION.SDK_INT;
        // Robolectric lets SDK_INT be changed through reflection; the finally block restores it so
        // the rest of the test and later tests see the real level.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.P);
        try {
            assertTrue(MediaFileUtil.saveVideoToAlbum2(context, video.getPath()));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        // On that branch the file lands directly in DCIM/<package name> under its own name.
        assertArrayEquals(data, Files.readAllBytes(new File(folder, "old.mp4").toPath()));

        // Back on the real SDK level, the app now claims target P, and the save still goes through
        // the MediaStore.
        context.getApplicationInfo().targetSdkVersion = Build.VERSION_CODES.P;
        File other = new File(context.getCacheDir(), "old2.mp4");
        Files.write(other.toPath(), data);
        assertTrue(MediaFileUtil.saveVideoToAlbum2(context, other.getPath()));
        try (Cursor row = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media.DATA}, null, null, null)) {
            // The first row's DATA path holds a copy of the same bytes.
            assertTrue(row.moveToFirst());
            assertArrayEquals(data, Files.readAllBytes(new File(row.getString(0)).toPath()));
        }
    }
}
