package app.reaction2;

import app.enums.EnumEntries;
import app.enums.EnumEntriesKt;
import app.nullness.NotNull;

/**
 * getEntries returns the three constants in declaration order.
 */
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
