/*
 * Image source backed by a path on an Okio FileSystem. It opens a buffered reader on the first
 * source() call and returns that same reader on every later call. source() and close() are both
 * synchronized on the instance, so the lazy open and the close never interleave. After close,
 * source() throws IllegalStateException. close hands the opened reader, if any, and then the
 * optional closeable to k_2.d.
 */
package app.image3;

import java.io.Closeable;

import okio.BufferedSource;
import okio.FileSystem;
import okio.Okio;
import okio.Path;

public final class FileSource extends ImageSource {
   private boolean closed;
   private final Closeable closeable;
   private final FileSystem fileSystem;
   private final String fileName;
   private BufferedSource source;
   private final ImageSource.Metadata metadata;
   private final Path path;

   public FileSource(Path path, FileSystem fileSystem, String fileName, Closeable closeable, ImageSource.Metadata metadata) {
      super(null);
      this.path = path;
      this.fileSystem = fileSystem;
      this.fileName = fileName;
      this.closeable = closeable;
      this.metadata = metadata;
   }

   private final void assertNotClosed() {
      if (this.closed) {
         throw new IllegalStateException("closed");
      }
   }

   @Override
   public ImageSource.Metadata getMetadata() {
      return this.metadata;
   }

   @Override
   public synchronized BufferedSource source() {
      try {
         this.assertNotClosed();
         BufferedSource current = this.source;
         // A reader is opened only when none exists, so every caller shares one stream position;
         // reading from it moves the position for the next caller.
         if (current == null) {
            BufferedSource opened = Okio.buffer(this.getFileSystem().source(this.path));
            this.source = opened;
            current = opened;
         }

         return current;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   @Override
   public synchronized void close() {
      // The flag is set before anything is handed to k_2.d, so later source() calls fail whatever
      // happens below.
      this.closed = true;
      BufferedSource currentSource = this.source;
      if (currentSource != null) {
         coil.util.k_2.d(currentSource);
      }

      Closeable currentCloseable = this.closeable;
      if (currentCloseable != null) {
         coil.util.k_2.d(currentCloseable);
      }

   }

   public final String getFileName() {
      return this.fileName;
   }

   public FileSystem getFileSystem() {
      return this.fileSystem;
   }

   // Rethrows checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
