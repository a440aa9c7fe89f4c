/*
 * Reads EXIF orientation from an image stream without consuming it, then uses that data to draw
 * the bitmap flipped and rotated into a new bitmap. readMetadata asks ExifUtils.shouldReadExif
 * first and otherwise returns ExifData.NONE. transform combines the flip and the rotation into one
 * Matrix and sizes the output for the result.
 */
package app.image3;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

import java.io.InputStream;

import okio.BufferedSource;
import androidx.exifinterface.media.ExifInterface;

public final class ImageTransformer {
   public static final ImageTransformer INSTANCE = new ImageTransformer();
   private static final Paint paint = new Paint(3);

   private ImageTransformer() {
   }

   public final ExifData readMetadata(String mimeType, BufferedSource source, ExifOrientationPolicy policy) {
      ExifData exifData;
      if (ExifUtils.shouldReadExif(policy, mimeType)) {
         // peek gives a stream over the same bytes without moving the source's position, so the
         // image can still be read from the start afterwards.
         InputStream stream = source.peek().inputStream();
         // The wrapper makes available() report 0 once the end is reached, instead of whatever the
         // delegate reports.
         ExifInterface exif = new ExifInterface(new EofAwareInputStream(stream));
         exifData = new ExifData(exif.s(), exif.l());
      } else {
         exifData = ExifData.NONE;
      }

      return exifData;
   }

   public final Bitmap transform(Bitmap bitmap, ExifData exifData) {
      Bitmap result;
      // With neither a flip nor a rotation, the same bitmap is returned and is not recycled.
      if (!exifData.isFlipped() && !ExifUtils.isRotated(exifData)) {
         result = bitmap;
      } else {
         Matrix matrix = new Matrix();
         float centerX = (float)bitmap.getWidth() / 2.0F;
         float centerY = (float)bitmap.getHeight() / 2.0F;
         if (exifData.isFlipped()) {
            matrix.postScale(-1.0F, 1.0F, centerX, centerY);
         }

         if (ExifUtils.isRotated(exifData)) {
            matrix.postRotate((float)exifData.getRotationDegrees(), centerX, centerY);
         }

         // Mapping the original bounds through the matrix shows where the image landed, and
         // translating by the negative corner moves it back to the origin. For example, a 200x100
         // bitmap turned 90 degrees about (100,50) maps to left 50 and top -50. It is shifted by
         // (-50, 50) into 0..100 by 0..200.
         RectF bounds = new RectF(0.0F, 0.0F, (float)bitmap.getWidth(), (float)bitmap.getHeight());
         matrix.mapRect(bounds);
         if (bounds.left != 0.0F || bounds.top != 0.0F) {
            matrix.postTranslate(-bounds.left, -bounds.top);
         }

         // A 90 or 270 degree turn makes the output height by width, which matches the translated
         // bounds above.
         if (ExifUtils.isSwapped(exifData)) {
            result = Bitmap.createBitmap(bitmap.getHeight(), bitmap.getWidth(), coil.util.a_2.c(bitmap));
         } else {
            result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), coil.util.a_2.c(bitmap));
         }

         (new Canvas(result)).drawBitmap(bitmap, matrix, paint);
         // The input is recycled after drawing, so once a transform has happened callers must use
         // only the returned bitmap.
         bitmap.recycle();
      }

      return result;
   }
}
