/*
 * Checks ImageUtils against providers registered in the test. getImagePath reads the _data column
 * for plain content Uris and for document Uris, and saveScaledBitmap down-samples a generated PNG
 * into a JPEG. Provider echoes each query back, so the result shows which Uri and selection
 * argument were used.
 */
package com.quametor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.DocumentsContract;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.awt.image.BufferedImage;
import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageUtilsTest {
    Context ctx = RuntimeEnvironment.getApplication();

    /** Answers any query with the queried Uri and selection argument as the "_data" path. */
    public static class Provider extends ContentProvider {
        public boolean onCreate() { return true; }
        public Cursor query(Uri u, String[] c, String s, String[] a, String o) {
            MatrixCursor m = new MatrixCursor(new String[] {"_data"});
            // No separator is added without a selection argument, which tells a query without
            // arguments apart from one with them.
            m.addRow(new Object[] {u + (a == null ? "" : "|" + a[0])});
            return m;
        }
        public String getType(Uri u) { return null; }
        public Uri insert(Uri u, ContentValues v) { return null; }
        public int delete(Uri u, String s, String[] a) { return 0; }
        public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    /** A content Uri's path, a document Uri's path through MediaStore by _ID. */
    @Test
    public void imagePath() {
        Robolectric.setupContentProvider(Provider.class, "media");
        Robolectric.setupContentProvider(Provider.class, "docs");
        ProviderInfo info = new ProviderInfo();
        info.authority = "docs";
        info.name = Provider.class.getName();
        info.packageName = ctx.getPackageName();
        // Registering docs with the DocumentsContract interface filter makes the platform treat
        // Uris under it as document Uris.
        shadowOf(ctx.getPackageManager()).addOrUpdateProvider(info);
        IntentFilter f = new IntentFilter(DocumentsContract.PROVIDER_INTERFACE);
        shadowOf(ctx.getPackageManager()).addIntentFilterForProvider(new ComponentName(ctx, Provider.class), f);
        // A non-document Uri is queried as it is, with no selection arguments.
        assertEquals("content://media/x/5", ImageUtils.getImagePath(ctx, Uri.parse("content://media/x/5")));
        Uri doc = DocumentsContract.buildDocumentUri("docs", "image:42");
        // The id image:42 leads to a query of the external images MediaStore Uri with 42 as the
        // argument.
        assertEquals("content://media/external/images/media|42", ImageUtils.getImagePath(ctx, doc));
    }

    int[] save(int w, int h, int max) throws Exception {
        File src = new File(ctx.getFilesDir(), "src.png"), out = new File(ctx.getFilesDir(), "out.jpg");
        try (FileOutputStream s = new FileOutputStream(src)) {
            Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, s);
        }
        assertTrue(ImageUtils.saveScaledBitmap(src.getPath(), out, max));
        byte[] b = Files.readAllBytes(out.toPath());
        // The first two bytes must be 0xFF 0xD8, the JPEG start-of-image marker, written as signed
        // bytes.
        assertArrayEquals(new byte[] {-1, -40}, new byte[] {b[0], b[1]});
        BufferedImage i = ImageIO.read(out);
        return new int[] {i.getWidth(), i.getHeight()};
    }

    /** saveScaledBitmap writes a JPEG sampled by (longer side - 1) / maxSize; an unwritable output gives false. */
    @Test
    public void scaledSave() throws Exception {
        // For 300x100 with max 100, (300 - 1) / 100 = 2, so both sides are halved to 150x50.
        assertArrayEquals(new int[] {150, 50}, save(300, 100, 100));
        // For 100x200, (200 - 1) / 100 = 1, so the size is kept.
        assertArrayEquals(new int[] {100, 200}, save(100, 200, 100));
        File src = new File(ctx.getFilesDir(), "src.png");
        // The output path lies under src.png, which is a file, so the write fails and the call
        // returns false instead of throwing.
        assertFalse(ImageUtils.saveScaledBitmap(src.getPath(), new File(src, "out.jpg"), 100));
    }
}
