/*
 * Three-way policy used by ExifUtils.shouldReadExif. IGNORE never reads EXIF, RESPECT_ALL always
 * does, and RESPECT_PERFORMANCE reads it only for listed MIME types.
 */
package app.image3;

import app.enums.EnumEntries;
import app.enums.EnumEntriesKt;
import app.nullness.NotNull;

public enum ExifOrientationPolicy {
   IGNORE,
   RESPECT_PERFORMANCE,
   RESPECT_ALL;

   private static final EnumEntries<ExifOrientationPolicy> $ENTRIES = EnumEntriesKt.enumEntries(values());

   @NotNull
   public static EnumEntries<ExifOrientationPolicy> getEntries() {
      return $ENTRIES;
   }
}
