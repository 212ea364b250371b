// Stand-in for the device's MediaStore, which Robolectric lacks: serves the .mp4 files under a folder
// (_data, newest first) and hands each one's mvhd duration to ShadowMediaMetadataRetriever.
package device;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

public class DeviceVideos extends ContentProvider {
    static File root;

    public static void serve(File dir) {
        root = dir;
        Robolectric.buildContentProvider(DeviceVideos.class).create(MediaStore.AUTHORITY);
    }

    /**
     * Unlike MediaStore, this ignores uri, projection, selection and sortOrder: every query gets
     * only the _data column of every .mp4 under root, newest first.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<File> videos = new ArrayList<>();
        collect(root, videos);
        videos.sort((a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Video.Media.DATA});
        for (File video : videos)
            cursor.addRow(new Object[]{video.getAbsolutePath()});
        return cursor;
    }

    private void collect(File file, List<File> videos) {
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files)
                collect(child, videos);
            return;
        }
        if (!file.getName().endsWith(".mp4"))
            return;
        videos.add(file);
        long millis = durationMillis(file);
        if (millis >= 0)
            ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(getContext(), Uri.fromFile(file)),
                    MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(millis));
    }

    // Walks the top-level boxes into moov, then reads mvhd's timescale and duration; -1 when absent.
    static long durationMillis(File file) {
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            long pos = 0, end = in.length();
            while (pos + 8 <= end) {
                in.seek(pos);
                long size = in.readInt() & 0xFFFFFFFFL;
                String type = new String(new byte[]{in.readByte(), in.readByte(), in.readByte(), in.readByte()}, "ISO-8859-1");
                long header = 8;
                if (size == 1) {
                    size = in.readLong();
                    header = 16;
                } else if (size == 0) {
                    size = end - pos;
                }
                if (size < header)
                    return -1;
                if (type.equals("mvhd")) {
                    int version = in.readInt() >>> 24;
                    in.skipBytes(version == 1 ? 16 : 8);
                    long timescale = in.readInt() & 0xFFFFFFFFL;
                    long duration = version == 1 ? in.readLong() : in.readInt() & 0xFFFFFFFFL;
                    return timescale == 0 ? -1 : duration * 1000 / timescale;
                }
                if (type.equals("moov")) {
                    end = pos + size;
                    pos += header;
                } else {
                    pos += size;
                }
            }
        } catch (IOException e) {
            return -1;
        }
        return -1;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    /**
     * MediaStore reports a MIME type here, but this stub always gives null.
     */
    @Override
    public String getType(Uri uri) {
        return null;
    }

    /**
     * MediaStore would store the row and return its Uri, but this stub writes nothing and returns
     * null.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    /**
     * This and update change nothing and always report zero rows, unlike MediaStore.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
