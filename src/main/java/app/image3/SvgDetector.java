/*
 * Judges whether a buffered stream holds SVG text: it requires a leading "<" and then searches for
 * "<svg" near the start. Checked exceptions from the stream escape through rethrow without being
 * declared.
 */
package app.image3;

import okio.BufferedSource;
import okio.ByteString;

public abstract class SvgDetector {
   private static final ByteString openTag;
   private static final ByteString svgTag;

   static {
      ByteString.Companion companion = ByteString.Companion;
      svgTag = companion.encodeUtf8("<svg");
      openTag = companion.encodeUtf8("<");
   }

   public static final boolean isSvg(ScaleCalculator calculator, BufferedSource source) {
      try {
         // This single-byte check turns away anything that doesn't start with "<" before the wider
         // search runs.
         boolean startsWithOpenTag = source.rangeEquals(0L, openTag);
         boolean isSvg = false;
         if (startsWithOpenTag) {
            // Looks for "<svg" within the first 1024 bytes.
            long index = coil.util.j_2.a(source, svgTag, 0L, 1024L);
            if (index != -1L) {
               isSvg = true;
            }
         }

         return isSvg;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   // Rethrows checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
