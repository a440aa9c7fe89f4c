/*
 * Holds stateless formatting helpers: UUID-to-bytes conversion, clock-style durations, localized
 * file sizes, random lowercase strings, fixed names for three language codes and splitting a title
 * at its hyphens.
 */
package app.device

import android.content.Context
import com.melvonex.app.R
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.util.Random
import java.util.UUID
import kotlin.math.pow

object FormatUtils {
    // Big-endian bytes of the UUID: most significant half first.
    fun uuidToBytes(uuid: UUID): ByteArray {
        val most = uuid.mostSignificantBits
        val least = uuid.leastSignificantBits
        val binary = ByteArray(16)
        for (i in 0..7) {
            // For i=0 the shift is 56, taking the top byte of most; for i=7 it is 0, taking the
            // lowest byte.
            binary[i] = (most ushr (7 - i) * 8).toByte()
        }
        for (i in 8..15) {
            // (7 - i) * 8 is negative here, and the JVM keeps only its low six bits: i=8 gives -8,
            // used as 56, and i=15 gives -64, used as 0, so least is also written top byte first.
            binary[i] = (least ushr (7 - i) * 8).toByte()
        }
        return binary
    }

    fun formatDuration(ms: Long): String {
        // Milliseconds are truncated to whole seconds: 3,725,000 ms gives "1:02:05", while 125,000
        // ms has no hours and gives "2:05".
        val sec = (ms / 1000).toInt()
        val hours = sec / 3600
        val minute = sec % 3600 / 60
        val second = sec % 60
        return if (hours > 0) {
            String.format(Locale.US, "%d:%02d:%02d", hours, minute, second)
        } else {
            String.format(Locale.US, "%d:%02d", minute, second)
        }
    }

    fun formatFileSize(context: Context?, r: Long): String {
        var result = "0"
        // A zero or negative size or a null context yields "0".
        if (r > 0 && context != null) {
            val res = intArrayOf(
                R.string.bytes,
                R.string.kbytes,
                R.string.mbytes,
                R.string.gbytes,
                R.string.tbytes
            )
            val lr = r.toDouble()
            // The floor of log base 1024 picks the unit: 1,536 bytes gives 1, so 1536 / 1024 is
            // shown as "1.5" plus the kbytes string.
            val digitGroups = (Math.log10(lr) / Math.log10(1024.0)).toInt()
            // A size of 1024^5 or more indexes past the five units; the exception is swallowed and
            // "0" is returned.
            try {
                val currentLocale = LanguageManager.LanguageStore.getLocale(context)
                // The pattern groups thousands and keeps at most one decimal, using separators
                // from the saved language's locale.
                val df = DecimalFormat("#,##0.#", DecimalFormatSymbols(currentLocale))
                result =
                    df.format(lr / 1024.0.pow(digitGroups.toDouble())) + " " + context.getString(
                        res[digitGroups]
                    )
            } catch (ignore: Exception) {
            }
        }
        return result
    }

    fun randomString(n: Int): String {
        val symbols = "abcdefghijklmnopqrstuvwxyz".toCharArray()
        val buf = StringBuilder()
        val random = Random()
        // Each character is drawn independently from the 26 lowercase ASCII letters; n of zero or
        // less gives an empty string.
        for (i in 0 until n) {
            buf.append(symbols[random.nextInt(symbols.size)])
        }
        return buf.toString()
    }

    fun localizeLanguageName(languageCode: String): String {
        var s = languageCode
        // Only these three codes are mapped to fixed names; any other code is returned unchanged.
        when (languageCode) {
            "fa" -> s = "\u0641\u0627\u0631\u0633\u06cc"
            "en" -> s = "\u0627\u0646\u06af\u0644\u06cc\u0633\u06cc"
            "ar" -> s = "\u0639\u0631\u0628\u06cc"
        }
        return s
    }

    fun getSubtitle(movieTitle: String): String? {
        return if (movieTitle.contains("-")) {
            // Only the text between the first and second hyphen is kept: "Movie - Part 2" gives
            // "Part 2", and "A - B - C" gives "B".
            movieTitle.split("-")[1].trim()
        } else null
    }

    fun getTitle(movieTitle: String): CharSequence {
        return if (movieTitle.contains("-")) {
            // The text before the first hyphen is kept and trimmed, so "Movie - Part 2" gives
            // "Movie".
            movieTitle.split("-")[0].trim()
        } else {
            movieTitle
        }
    }

}
