/*
 * Wraps an InputStream and forwards reads, skip and close to it. The only behavior it changes is
 * what available() reports: a large fixed count until any read returns -1, and 0 from then on.
 */
package app.image3;

import java.io.IOException;
import java.io.InputStream;

final class EofAwareInputStream extends InputStream {
   private final InputStream delegate;
   // Reports a large count until the wrapped stream hits its end.
   private int available;

   public EofAwareInputStream(InputStream delegate) {
      this.delegate = delegate;
      this.available = 1073741824;
   }

   /**
    * The read result passes through unchanged. The first -1 drops the count to zero, and nothing
    * resets it afterwards. A zero-length read returns 0, not -1, so it leaves the count alone.
    */
   private final int checkEndOfStream(int result) {
      if (result == -1) {
         this.available = 0;
      }

      return result;
   }

   @Override
   public int available() {
      return this.available;
   }

   @Override
   public void close() throws IOException {
      this.delegate.close();
   }

   @Override
   public int read() throws IOException {
      return this.checkEndOfStream(this.delegate.read());
   }

   @Override
   public long skip(long count) throws IOException {
      return this.delegate.skip(count);
   }

   @Override
   public int read(byte[] buffer) throws IOException {
      return this.checkEndOfStream(this.delegate.read(buffer));
   }

   @Override
   public int read(byte[] buffer, int offset, int length) throws IOException {
      return this.checkEndOfStream(this.delegate.read(buffer, offset, length));
   }
}
