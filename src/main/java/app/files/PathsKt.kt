/*
 * Lists directory entries matching a glob, closing the stream after copying them.
 */
package app.files

import java.nio.file.Files
import java.nio.file.Path

fun Path.listGlob(glob: String = "*"): List<Path> {
    return Files.newDirectoryStream(this, glob).use { it.toList() }
}
