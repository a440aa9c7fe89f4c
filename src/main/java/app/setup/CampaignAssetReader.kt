/*
 * Reads the bundled text asset as one UTF-8 string; if opening or reading throws, it logs the
 * error and returns null.
 */
package app.setup

import android.content.res.AssetManager
import java.io.BufferedReader
import java.io.InputStreamReader
import logging.Logger

object CampaignAssetReader {
  fun readCampaignAsset(assetManager: AssetManager): String? {
    var result: String? = null
    try {
      val sb = BufferedReader(InputStreamReader(assetManager.open("c.txt"), "UTF-8"))
      result = sb.readText()
      sb.close()
    } catch (e: Exception) {
      Logger.tree.error(e, "while getAppCampaign")
      result = null
    }

    return result
  }
}
