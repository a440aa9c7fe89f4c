/*
 * Writes the helper's OS name under the "os" key and returns the same JSON object.
 */
package app.device2

import javax.inject.Inject
import org.json.JSONException
import org.json.JSONObject

class JsonOsEnricher @Inject constructor(
	private val deviceOsHelper: OsHelper,
) : JsonEnricher {
	@Throws(JSONException::class)
	override fun JSONObject.addOs(): JSONObject {
		return put("os", deviceOsHelper.getOsName())
		
	}
	
	companion object
}
