/*
 * Enum of three constants. getEntries returns a list built once from values(), in declaration
 * order.
 */
package app.reaction2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import org.jetbrains.annotations.NotNull;

public enum UserReaction {
   LIKED,
   DISLIKED,
   NEUTRAL;

   private static final EnumEntries<UserReaction> $ENTRIES = EnumEntriesKt.enumEntries(values());

   @NotNull
   public static EnumEntries<UserReaction> getEntries() {
      return $ENTRIES;
   }
}
