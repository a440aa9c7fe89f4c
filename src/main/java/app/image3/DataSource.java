/*
 * Enum with four constants. getEntries returns a list built once from values(), in declaration
 * order.
 */
package app.image3;

import app.enums.EnumEntries;
import app.enums.EnumEntriesKt;
import app.nullness.NotNull;

public enum DataSource {
   MEMORY_CACHE,
   MEMORY,
   DISK,
   NETWORK;

   private static final EnumEntries<DataSource> $ENTRIES = EnumEntriesKt.enumEntries(values());

   @NotNull
   public static EnumEntries<DataSource> getEntries() {
      return $ENTRIES;
   }
}
