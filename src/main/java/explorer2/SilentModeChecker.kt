/*
 * Treats an intent whose volume-stream extra is missing or zero as silent.
 */
package explorer2

import android.content.Intent

object SilentModeChecker {

    fun isSilent(intent: Intent): Boolean = intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_VALUE", /* defaultValue = */ 0) == 0

}
