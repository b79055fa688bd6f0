/*
 * Lets the user crop a picture and writes the result as a JPEG to a caller-supplied Uri. onCreate
 * reads the input Uri, the output Uri and the target outputX/outputY from the intent. It decodes a
 * bitmap downsampled to fit the screen and shows it in a MatrixImageView. cropImage maps the
 * view's crop rectangle back through the image matrix into bitmap pixels, then cuts and scales the
 * bitmap. It shows a non-cancelable progress dialog and starts a thread running CropSaveRunnable.
 * saveBitmap compresses and writes the file, sets the result, and finishes. It uses the activity's
 * main-thread handler to post toasts and bitmap recycling back to the UI thread.
 */
package com.ixratia.ucar.crop;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.ixratia.ucar.pilot.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import unnamed.AppUtils;
import unnamed.LogUtils;
import unnamed.CropCancelClickListener;
import unnamed.CropSaveClickListener;
import unnamed.CropDismissRunnable;
import unnamed.CropSaveRunnable;
import unnamed.CropSavedBitmapRecycleRunnable;

/**
 * The activity can crop specific region of interest from an image.
 */
public class CropImageActivity extends Activity {

  public static void saveBitmap(CropImageActivity cropImageActivity, Bitmap bitmap) {
    if (cropImageActivity.outputUri != null) {
      OutputStream outputStream = null;
      try {
        // The "rwt" mode truncates the target, so earlier content at the Uri is replaced and not
        // partly kept.
        outputStream = cropImageActivity.getContentResolver().openOutputStream(cropImageActivity.outputUri, "rwt");
        if (outputStream != null && bitmap != null) {
          ByteArrayOutputStream baos = new ByteArrayOutputStream();
          int quality = 100;
          bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
          // Quality drops by 10 for as long as the JPEG is over 500 KB by integer division, which
          // means 513,024 bytes or more. For example, an 800 KB result at quality 100 is retried
          // at 90, then at 80, and so on.
          while (baos.toByteArray().length / 1024 > 500) {
            baos.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
          }
          try {
            baos.writeTo(outputStream);
            baos.close();
          } catch (IOException e) {
            e.printStackTrace();
          }
          outputStream.flush();

          final Uri fUri = cropImageActivity.outputUri;
          // RESULT_OK and the output Uri are set only after a non-null stream and bitmap have been
          // written and flushed.
          cropImageActivity.setResult(RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, fUri));
        }
      } catch (IOException exception) {
        LogUtils.logErrorWithThrowable("Cannot open file: " + cropImageActivity.outputUri, exception);
        // This runs on the save thread, which has no looper; the toast is shown from the handler.
        cropImageActivity.handler.post(new Runnable() {
          @Override public void run() {
            Toast.makeText(cropImageActivity.getApplicationContext(),
                cropImageActivity.getString(R.string.myuser_edit_info_upload_crop_save_failed), Toast.LENGTH_LONG).show();
          }
        });
      } finally {
        if (outputStream != null) {
          try {
            outputStream.close();
          } catch (IOException e) {
            e.printStackTrace();
          }
        }
      }
    } else {
      cropImageActivity.handler.post(new Runnable() {
        @Override public void run() {
          Toast.makeText(cropImageActivity.getApplicationContext(),
              cropImageActivity.getString(R.string.myuser_edit_info_upload_no_save_path), Toast.LENGTH_LONG).show();
        }
      });
    }
    // Recycling and finish happen on every path, success or failure. The recycle is posted to the
    // UI thread.
    cropImageActivity.handler.post(new CropSavedBitmapRecycleRunnable(cropImageActivity, bitmap));
    cropImageActivity.finish();
  }

  public static Handler getHandler(CropImageActivity cropImageActivity) {
    return cropImageActivity.handler;
  }

  /**
   * The Handler is created with the activity, on the UI thread, so it posts to the main looper
   * even when it is used from the save thread.
   */
  private final Handler handler = new Handler();
  private int sampleSize;
  private Uri inputUri;
  private Uri outputUri;
  private MatrixImageView imageView;
  /**
   * maxX and maxY are the requested output size. They stay 0 when the intent has no extras.
   */
  private int maxX;
  private int maxY;

  @Override
  public void onCreate(Bundle icicle) {
    super.onCreate(icicle);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.crop__activity_crop);
    imageView = (MatrixImageView) findViewById(R.id.crop_image);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
      imageView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }
    findViewById(R.id.btn_cancel).setOnClickListener(new CropCancelClickListener(this));
    findViewById(R.id.btn_done).setOnClickListener(new CropSaveClickListener(this));
    Intent intent = getIntent();

    Bitmap bitmap = null;

    if (intent == null) {
      Toast.makeText(getApplicationContext(), R.string.crop_failed_retry, Toast.LENGTH_LONG).show();
      finish();
    }
    // finish() does not end onCreate, so this second null check keeps the code below from using a
    // null intent.
    if (intent == null) {
      LogUtils.logDebug("CropImageActivity   getIntent()=null");
    } else {
      Bundle extra = intent.getExtras();
      inputUri = intent.getData();
      // Without extras, outputUri stays null, and saving later only shows the no-save-path toast.
      if (extra != null) {
        maxX = extra.getInt("outputX");
        maxY = extra.getInt("outputY");
        outputUri = extra.getParcelable(MediaStore.EXTRA_OUTPUT);
      }
      if (inputUri != null) {
        InputStream is = null;
        try {
          // A bounds-only pass picks the sample size first. The stream is then reopened because
          // that pass has consumed the first one.
          sampleSize = calculateSampleSize(inputUri);
          LogUtils.logDebug("sampleSize == " + sampleSize);
          is = getContentResolver().openInputStream(inputUri);
          BitmapFactory.Options option = new BitmapFactory.Options();
          option.inSampleSize = sampleSize;
          bitmap = BitmapFactory.decodeStream(is, null, option);
        } catch (Exception e) {
          e.printStackTrace();
        } finally {
          if (is != null) {
            try {
              is.close();
            } catch (IOException e) {
              e.printStackTrace();
            }
          }
        }
        // A decode failure shows a toast and closes the screen. A null input Uri just leaves the
        // view empty.
        if (bitmap != null) {
          imageView.setImageBitmap(bitmap);
        } else {
          Toast.makeText(getApplicationContext(), R.string.crop_bitmap_disable, Toast.LENGTH_LONG).show();
          finish();
        }
      }
    }
  }

  private int calculateSampleSize(Uri uri) throws IOException {
    int sampleSize = 1;
    InputStream is = null;
    BitmapFactory.Options option = new BitmapFactory.Options();
    option.inJustDecodeBounds = true;
    try {
      is = getContentResolver().openInputStream(uri);
      BitmapFactory.decodeStream(is, null, option);
    } finally {
      if (is != null) {
        is.close();
      }
    }
    DisplayMetrics displayMetrics = AppUtils.getDisplayMetrics(this);
    int maxHeight = displayMetrics.heightPixels;
    int maxWidth = displayMetrics.widthPixels;
    // The sample size doubles until both scaled dimensions fit the screen. For example, a
    // 4000x3000 image on a 1080x1920 screen goes 1 to 2 (height 1500 fits, width 2000 does not) to
    // 4 (1000x750), so it returns 4. If the bounds decode fails, outWidth and outHeight are -1,
    // and the result is 1.
    while (option.outHeight / sampleSize > maxHeight || option.outWidth / sampleSize > maxWidth) {
      sampleSize <<= 1;
    }
    LogUtils.logDebug("sampleSize == " + sampleSize);
    return sampleSize;
  }

  private Bitmap scaleBitmap(Bitmap bitmap, int maxX, int maxY) {
    Bitmap result = bitmap;
    try {
      // Scaling is skipped only when the width or the height already equals the target. Otherwise
      // one uniform ratio keeps the aspect ratio inside maxX by maxY. For example, 600x400 toward
      // 300x300 uses min(0.5, 0.75) = 0.5, which gives 300x200.
      if (bitmap.getWidth() != maxX && bitmap.getHeight() != maxY) {
        float ratioMin = Math.min((float) maxX / (float) bitmap.getWidth(), (float) maxY / (float) bitmap.getHeight());
        Matrix matrix = new Matrix();
        matrix.postScale(ratioMin, ratioMin);
        result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
      }
    } catch (IllegalArgumentException e) {
      // An IllegalArgumentException from createBitmap leaves the crop unscaled, without closing
      // the activity.
      return result;
    } catch (Exception oom) {
      LogUtils.logErrorWithThrowable("Error cropping image: ", oom);
      finish();
    } catch (OutOfMemoryError oom2) {
      LogUtils.logErrorWithThrowable("OOM cropping image: " + oom2.getMessage(), oom2);
      finish();
    }
    return result;
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    MatrixImageView view = imageView;
    // The displayed bitmap is recycled here unless it is already recycled.
    if (view.bitmap != null && !view.bitmap.isRecycled()) {
      view.bitmap.recycle();
    }
  }

  public static void cropImage(CropImageActivity cropImageActivity) {
    try {
      final MatrixImageView imageView = cropImageActivity.imageView;
      Matrix m = imageView.getImageMatrix();
      float[] values = new float[9];
      m.getValues(values);
      // Dividing the negated translation by the scale turns view coordinates into bitmap pixels.
      // For example, a scale of 2 with a translation of -100 gives x = 50. Only y adds the crop
      // rectangle's top offset.
      int x = Math.round(-values[Matrix.MTRANS_X] / values[Matrix.MSCALE_X]);
      x = (x < 0) ? 0 : x;
      int y = Math.round((-values[Matrix.MTRANS_Y] + imageView.cropRect.top) / values[Matrix.MSCALE_Y]);
      y = (y < 0) ? 0 : y;
      int w = Math.round(imageView.cropRect.width() / values[Matrix.MSCALE_X]);
      // Width and height are capped at the bitmap's size, and x and y are floored at 0. An area
      // that still falls outside the bitmap makes createBitmap throw IllegalArgumentException,
      // which is handled below with a toast and finish.
      w = (w > imageView.bitmapWidth) ? (int) imageView.bitmapWidth : w;
      int h = Math.round(imageView.cropRect.height() / values[Matrix.MSCALE_Y]);
      h = (h > imageView.bitmapHeight) ? (int) imageView.bitmapHeight : h;
      Bitmap cropBitmap = Bitmap.createBitmap(imageView.bitmap, x, y, w, h);
      if (cropBitmap != null) {
        cropBitmap = cropImageActivity.scaleBitmap(cropBitmap, cropImageActivity.maxX, cropImageActivity.maxY);
        if (cropBitmap != null) {
          // The dialog is indeterminate and cannot be canceled, so the user waits while the save
          // thread compresses and writes the file.
          ProgressDialog progressDialog =
              ProgressDialog.show(cropImageActivity, null, cropImageActivity.getResources().getString(R.string.crop_saving), true,
                  false);
          CropDismissRunnable dismissRunnable = new CropDismissRunnable(cropImageActivity, progressDialog, cropBitmap);
          final Thread t = new Thread(new CropSaveRunnable(cropImageActivity, cropBitmap, dismissRunnable));
          t.start();
        } else {
          cropImageActivity.finish();
        }
      } else {
        Toast.makeText(cropImageActivity.getApplicationContext(),
            cropImageActivity.getString(R.string.myuser_edit_info_upload_crop_failed), Toast.LENGTH_LONG).show();
      }
    } catch (IllegalArgumentException ex) {
      Toast.makeText(cropImageActivity.getApplicationContext(),
          cropImageActivity.getString(R.string.myuser_edit_info_upload_crop_failed), Toast.LENGTH_LONG).show();
      cropImageActivity.finish();
    }
  }
}
