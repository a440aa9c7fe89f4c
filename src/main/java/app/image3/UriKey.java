/*
 * Metadata subtype holding one Uri, set once at construction.
 */
package app.image3;

import android.net.Uri;

public final class UriKey extends ImageSource.Metadata {
   private final Uri uri;

   public UriKey(Uri uri) {
      this.uri = uri;
   }
}
