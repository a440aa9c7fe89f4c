/*
 * Decides whether EXIF orientation should be read, and interprets the rotation carried by
 * ExifData. shouldReadExif gates the read by policy and MIME type. ImageTransformer then uses
 * isRotated to decide whether to rotate, and isSwapped to pick the output width and height.
 */
package app.image3;

import java.util.Set;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.SetsKt;

public abstract class ExifUtils {
   private static final Set supportedMimeTypes;

   public static final boolean isRotated(ExifData exifData) {
      boolean rotated;
      // Only positive degrees count as rotated; zero or a negative value means no rotation.
      if (exifData.getRotationDegrees() > 0) {
         rotated = true;
      } else {
         rotated = false;
      }

      return rotated;
   }

   public static final boolean isSwapped(ExifData exifData) {
      boolean swapped;
      // Only quarter turns of exactly 90 or 270 exchange width and height; 180 keeps them.
      if (exifData.getRotationDegrees() != 90 && exifData.getRotationDegrees() != 270) {
         swapped = false;
      } else {
         swapped = true;
      }

      return swapped;
   }

   public static final boolean shouldReadExif(ExifOrientationPolicy policy, String mimeType) {
      boolean shouldRead;
      switch (policy) {
         case RESPECT_PERFORMANCE:
            // A null MIME type, or one outside the four listed in supportedMimeTypes, skips the
            // read. For example, "image/png" returns false here.
            shouldRead = mimeType != null && supportedMimeTypes.contains(mimeType);
            break;
         case IGNORE:
            shouldRead = false;
            break;
         case RESPECT_ALL:
            shouldRead = true;
            break;
         default:
            throw new NoWhenBranchMatchedException();
      }

      return shouldRead;
   }

   static {
      supportedMimeTypes = SetsKt.setOf(new String[]{"image/jpeg", "image/webp", "image/heic", "image/heif"});
   }
}
