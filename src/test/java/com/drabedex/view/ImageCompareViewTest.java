/*
 * Writes two small JPEG files and loads each into one ImageCompareView with its own labeled
 * source. It then idles the main looper until the second bitmap slot is filled and progress is no
 * longer visible. The labels read back from sources show that slot 0 got the first load and slot 1
 * the second.
 */
package com.drabedex.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;

import app.battery.ImageCompareListener;

import imageloader.ImageRequest2;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/** Screen 22 loads the first and the last day's photo into the same compare view: both show. */
@RunWith(RobolectricTestRunner.class)
public class ImageCompareViewTest {
    /**
     * JUnit deletes this folder, with the photos written into it, after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private File photo(String name) throws Exception {
        File file = folder.newFile(name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A blank 40x60 bitmap compressed at quality 90 gives a real, decodable JPEG; its
            // pixels don't matter here.
            Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    private void load(ImageCompareView view, File file, String label) {
        ImageCompareView.LabeledSource source = new ImageCompareView.LabeledSource(file);
        source.label = label;
        ImageRequest2 request = view.imageLoader.load(source);
        request.scaleType = ImageRequest2.ScaleType.CENTER;
        request.into(view, new ImageCompareListener(view));
    }

    @Test
    public void firstAndLastPhotoBothShow() throws Exception {
        ImageCompareView view = new ImageCompareView(RuntimeEnvironment.getApplication(), null);
        // Without a layout pass the view's width and height stay 0; this gives it 400x200 before
        // anything loads.
        view.layout(0, 0, 400, 200);
        load(view, photo("a6w_pro_photo_day_1.jpg"), "first");
        load(view, photo("a6w_pro_photo_day_30.jpg"), "last");
        // At most 200 rounds of 10 ms, about two seconds; each round idles the main looper so work
        // posted to it runs. Visibility 0 is View.VISIBLE, so the loop also waits for progress to
        // go.
        for (int i = 0; i < 200 && (view.bitmaps[1] == null || view.progressView.getVisibility() == 0); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(view.bitmaps[0]);
        assertNotNull(view.bitmaps[1]);
        assertEquals("first", view.sources[0].label);
        assertEquals("last", view.sources[1].label);
    }
}
