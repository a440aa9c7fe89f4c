/*
 * Metadata subtype holding one string key, set once at construction.
 */
package app.image3;

public final class StringKey extends ImageSource.Metadata {
   private final String key;

   public StringKey(String key) {
      this.key = key;
   }
}
