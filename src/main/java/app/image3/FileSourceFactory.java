/*
 * Builds ImageSource objects in two ways. An already open BufferedSource is wrapped in a
 * BufferedImageSource together with a lambda that returns coil.util.k_2.n(context), so n is not
 * called while the source is built. A path is wrapped in a FileSource that has no metadata.
 */
package app.image3;

import android.content.Context;

import java.io.Closeable;
import java.io.File;

import okio.BufferedSource;
import okio.FileSystem;
import okio.Path;

public abstract class FileSourceFactory {
   private static final File getCoilCacheDir(Context context) {
      return coil.util.k_2.n(context);
   }

   private static final File getCoilCacheDirFallback(Context context) {
      return coil.util.k_2.n(context);
   }

   public static final ImageSource fromSource(BufferedSource source, Context context) {
      return new BufferedImageSource(source, () -> getCoilCacheDir(context), (ImageSource.Metadata)null);
   }

   public static final ImageSource fromSourceWithMetadata(BufferedSource source, Context context, ImageSource.Metadata metadata) {
      return new BufferedImageSource(source, () -> getCoilCacheDirFallback(context), metadata);
   }

   public static final ImageSource fromPath(Path path, FileSystem fileSystem, String fileName, Closeable closeable) {
      return new FileSource(path, fileSystem, fileName, closeable, (ImageSource.Metadata)null);
   }

   /**
    * Fills in omitted arguments from the bit mask: bit 2 selects FileSystem.SYSTEM, bit 4 a null
    * file name and bit 8 a null closeable. The path has no default. For example, mask 6 uses the
    * system file system and no file name but keeps the given closeable.
    */
   public static ImageSource fromPath$default(Path path, FileSystem fileSystem, String fileName, Closeable closeable, int mask, Object marker) {
      if ((mask & 2) != 0) {
         fileSystem = FileSystem.SYSTEM;
      }

      if ((mask & 4) != 0) {
         fileName = null;
      }

      if ((mask & 8) != 0) {
         closeable = null;
      }

      return fromPath(path, fileSystem, fileName, closeable);
   }
}
