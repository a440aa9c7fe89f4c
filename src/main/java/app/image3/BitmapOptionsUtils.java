/*
 * Sets the color space that BitmapFactory should prefer when it decodes with the given options.
 */
package app.image3;

import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;

public abstract class BitmapOptionsUtils {
   public static void setColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
      options.inPreferredColorSpace = colorSpace;
   }
}
