/*
 * Wraps a DiskLruCache behind the Cache2 interface. Each caller key is hashed before any lookup,
 * and each entry's two files are exposed as metadata and data paths through snapshot and editor
 * wrappers.
 */
package cache

import kotlinx.coroutines.CoroutineDispatcher

import okio.ByteString.Companion.encodeUtf8
import okio.FileSystem
import okio.Path

public class DiskCache(
  val maxSize: Long,
  val directory: Path,
  override val fileSystem: FileSystem,
  ioDispatcher: CoroutineDispatcher,
) : Cache2 {
  /**
   * valueCount = 2 gives each entry two files; both wrappers read index 0 as metadata and index 1
   * as data.
   */
  private val diskLruCache = DiskLruCache(
    fileSystem = fileSystem,
    directory = directory,
    ioDispatcher = ioDispatcher,
    maxSize = maxSize,
    appVersion = 1,
    valueCount = 2,
  )

  override fun edit(key: String): Cache2.Editor? {
    return diskLruCache.edit(key.hashKey())?.let(::DiskEditor)
  }

  override fun snapshot(key: String): Cache2.Snapshot? {
    val value = key.hashKey()
    return diskLruCache.get(value)?.let(::DiskSnapshot)
  }

  /**
   * Keys become the lowercase hex SHA-256 of their UTF-8 bytes, so any string maps to a fixed
   * 64-character key.
   */
  private fun String.hashKey(): String {
    return encodeUtf8().sha256().hex()
  }

  private class DiskSnapshot(
    private val snapshot: DiskLruCache.DiskLruSnapshot,
  ) : Cache2.Snapshot {
    override val metadata: Path
      get() = snapshot.file(0)

    override val data: Path
      get() = snapshot.file(1)

    override fun edit(): DiskEditor? {
      return snapshot.closeAndEdit()?.let(::DiskEditor)
    }

    override fun close() {
      snapshot.close()
    }
  }

  private class DiskEditor(
    private val editor: DiskLruCache.DiskLruEditor,
  ) : Cache2.Editor {
    override val metadata: Path
      get() = editor.file(0)

    override val data: Path
      get() = editor.file(1)

    override fun commitAndGet(): DiskSnapshot? {
      return editor.commitAndGet()?.let(::DiskSnapshot)
    }

    override fun abort() {
      editor.abort()
    }
  }

  companion object
}
