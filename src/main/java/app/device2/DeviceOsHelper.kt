/*
 * Works out an OS name for the device: "Android", "AndroidTv" or "Unknown". getOsName classifies
 * the injected context again on each call, so nothing is cached. The UI mode manager's current
 * mode type decides first. A television mode, or the feature-based isTelevision check, gives TV. A
 * normal mode gives NORMAL. Car, desk, watch, appliance or, from O on, VR headset modes give
 * UNKNOWN. Any other value falls through to NORMAL, including a null mode when no UiModeManager
 * exists, unless isTelevision holds.
 */
package app.device2

import android.app.UiModeManager
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.BatteryManager
import android.os.Build
import androidx.core.content.getSystemService
import javax.inject.Inject
import qualifiers.UnscopedQualifier

internal class DeviceOsHelper @Inject constructor(
	@UnscopedQualifier
	private val context: Context,
) : OsHelper {
	enum class DeviceType {
		NORMAL,
		TV,
		UNKNOWN,
	}
	
	private fun Context.detectDeviceType(): DeviceType {
		val uiModeType = getSystemService<UiModeManager>()?.currentModeType
		return when {
			// Short-circuiting means the feature lookups in isTelevision run only when the mode
			// type is not television.
			uiModeType == Configuration.UI_MODE_TYPE_TELEVISION || isTelevision() -> DeviceType.TV
			uiModeType == Configuration.UI_MODE_TYPE_NORMAL -> DeviceType.NORMAL
			isUnknownUiMode(uiModeType) -> DeviceType.UNKNOWN
			else -> DeviceType.NORMAL
		}
	}
	
	// A reported battery capacity of zero is taken as a device without a battery.
	private fun Context.hasNoBattery(): Boolean {
		val bm = getSystemService<BatteryManager>()
		// If no BatteryManager is available, the result is false, so only leanback support can
		// then mark the device as a TV.
		return bm?.run {
			val capacity = getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
			capacity == 0
		} ?: false
	}
	
	// Leanback support, or a battery-less, touchless box with USB host and ethernet, counts as a TV.
	private fun Context.isTelevision(): Boolean {
		val pm = packageManager
		return pm.hasSystemFeature(PackageManager.FEATURE_LEANBACK) ||
				(hasNoBattery() &&
						pm.hasSystemFeature(PackageManager.FEATURE_USB_HOST) &&
						pm.hasSystemFeature(PackageManager.FEATURE_ETHERNET) &&
						!pm.hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN))
	}
	
	private fun isUnknownUiMode(uiModeType: Int?): Boolean {
		return uiModeType == Configuration.UI_MODE_TYPE_CAR ||
				uiModeType == Configuration.UI_MODE_TYPE_DESK ||
				uiModeType == Configuration.UI_MODE_TYPE_WATCH ||
				uiModeType == Configuration.UI_MODE_TYPE_APPLIANCE ||
				(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
						uiModeType == Configuration.UI_MODE_TYPE_VR_HEADSET)
	}
	
	override fun getOsName(): String {
		return when (context.detectDeviceType()) {
			DeviceType.NORMAL -> "Android"
			DeviceType.TV -> "AndroidTv"
			else -> "Unknown"
		}
	}
	
	companion object
}
