/*
 * Renders the wrapped layout to a bitmap through its drawing cache, shrinks it to at most 1280
 * pixels wide, and writes it as a JPEG or PNG under the public Documents directory without
 * overwriting existing files. The saved file, or null when writing threw, goes to a SaveCallback
 * on the calling thread, after an optional media scan request. A scaled copy is recycled only
 * after the callback returns; the view's own cache bitmap is left alone.
 */
package app.workout.page;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.AppHelper;

import java.io.File;
import java.io.FileOutputStream;

public final class BitmapSaver {
  public final Context context;
  public final View view;

  public BitmapSaver(Context context, LinearLayout linearLayout) {
    this.context = context;
    this.view = linearLayout;
  }

  public final void saveBitmap(String fileName, Bitmap.CompressFormat compressFormat, boolean skipMediaScan, SaveCallback saveCallback) {
    View view = this.view;
    view.setDrawingCacheEnabled(true);
    view.buildDrawingCache(true);
    Bitmap viewCache = view.getDrawingCache();
    Bitmap drawingCache = viewCache;
    // Wider captures are scaled to width 1280 keeping the aspect ratio, so a 2560x1600 cache gives
    // a factor of 0.5 and a 1280x800 copy; narrower captures are written unchanged.
    if (((float) drawingCache.getWidth()) > 1280.0f) {
      drawingCache = Bitmap.createScaledBitmap(drawingCache, 1280, (int) (((float) drawingCache.getHeight()) * (1280.0f / ((float) drawingCache.getWidth()))), true);
    }
    Bitmap bitmap = drawingCache;
    File file = null;
    FileOutputStream fileOutputStream = null;
    try {
      File directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "/ExampleSoft/A6W/Image");
      if (!directory.exists()) {
        directory.mkdirs();
      }
      // JPEG gives .jpg and any other format gives .png, which matches the branch below that
      // writes PNG for every format except JPEG.
      File target = new File(directory, fileName + (compressFormat == Bitmap.CompressFormat.JPEG ? ".jpg" : ".png"));
      int i = 0;
      // Append a counter until the name is free
      while (target.exists()) {
        i++;
        // For example, with a.jpg and a_1.jpg already present, the loop stops at a_2.jpg.
        target = new File(directory, fileName + "_" + i + (compressFormat == Bitmap.CompressFormat.JPEG ? ".jpg" : ".png"));
      }
      fileOutputStream = new FileOutputStream(target);
      if (compressFormat == Bitmap.CompressFormat.JPEG) {
        bitmap.compress(Bitmap.CompressFormat.JPEG, 95, fileOutputStream);
      } else {
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
      }
      fileOutputStream.flush();
      // Stays null if any step above threw, so the scan is skipped and the callback receives null.
      file = target;
    } catch (Exception e) {
      e.printStackTrace();
    } catch (Throwable throwable) {
      AppHelper.closeQuietly(fileOutputStream);
      throw throwable;
    }
    AppHelper.closeQuietly(fileOutputStream);
    if (!skipMediaScan) {
      Context context = this.context;
      if (!(context == null || file == null)) {
        MediaScannerConnection.scanFile(context, new String[]{file.getPath()}, null, new EmptyScanListener());
      }
    }
    // The callback runs on this thread before a scaled copy is recycled.
    saveCallback.onFileReady(file);
    try {
      if (bitmap != viewCache && !bitmap.isRecycled()) {
        bitmap.recycle();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public interface SaveCallback {
    void onFileReady(File file);
  }
}
