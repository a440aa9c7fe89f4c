/*
 * Nested immutable data classes describe the app's configuration tree: update info, general
 * settings, TV and mobile switches, Firebase topics, trackers and bottom-bar icons. Many nested
 * types expose a companion defaultInstance built from their children's defaults, so fallback
 * subtrees can be assembled bottom-up. TvConfig, MobileConfig and Firebase have no such default,
 * so AppConfig itself offers none.
 */
package app.config

data class AppConfig(
	val update: UpdateInfo,
	val config: Config,
	val tvConfig: TvConfig,
	val mobileConfig: MobileConfig,
	val firebase: Firebase,
	val trackers: Trackers ,
	val iconsList : IconsList,

){
	/**
	 * TvConfig adds netboxLogin and newDirectLogin; its other three flags have the same names as
	 * MobileConfig's.
	 */
	data class TvConfig(
		val newOneUi:Boolean,
		val useHighQualityImages :Boolean,
        val googleLogin : Boolean,
		val netboxLogin : Boolean,
		val newDirectLogin : Boolean,
	)
	data class IconsList (
		val iconBar : IconBar
	){
		data class IconBar(
			val vitrineIcon : UrlIcon,
			val categoryIcon : UrlIcon,
			val mineIcon : UrlIcon,
		){
			data class UrlIcon(
				val dark : String,
				val light : String,
				val colored : String,
			){
				companion object{
					/**
					 * IconBar.defaultInstance reuses this single object for all three icon slots.
					 */
					val defaultInstance :UrlIcon = UrlIcon(
						dark = "",
						light = "",
						colored = "",
					)
				}
			}
			companion object{
				val defaultInstance:IconBar = IconBar(
					UrlIcon.defaultInstance,
					UrlIcon.defaultInstance,
					UrlIcon.defaultInstance
				)
			}
		}
		companion object{
			val defaultInstance :IconsList = IconsList(
					iconBar = IconBar.defaultInstance
				)
		}
	}
	data class MobileConfig(
		val newOneUi:Boolean,
		val useHighQualityImages :Boolean,
		val googleLogin : Boolean,
	)

	data class Trackers( val abTest:String){
		companion object {
			val defaultInstance: Trackers = Trackers("")
		}
	}
	/**
	 * Topics are typed List<Any>, so element types are not checked here.
	 */
	data class Firebase( val topics:List<Any>) {

	}
	data class Config(
        val language: String,
        val deviceIdentity: String,
		val debugEnabled: Boolean,
		val tracking: Tracking,
		val remoteFeaturesConfig: RemoteFeaturesConfig,
		val urls : Urls
	) {
		data class Urls(val loginUrl: String){
			companion object{
				/**
				 * The default login URL is fixed and carries devicetype=android as its query.
				 */
				val defaultInstance:Urls = Urls(
						loginUrl = "https://www.app.example/signin?devicetype=android"
					)
			}
		}
		data class RemoteFeaturesConfig(
			val search : ServiceAvailability,
			val bookmark : ServiceAvailability,
			val cast: ServiceAvailability,
			val explore: ServiceAvailability,
			) {
			companion object{
				val defaultInstance : RemoteFeaturesConfig = RemoteFeaturesConfig(
					search = ServiceAvailability.defaultInstance,
					bookmark = ServiceAvailability.defaultInstance,
					cast = ServiceAvailability.defaultInstance,
					explore = ServiceAvailability.defaultInstance,
				)
			}
		}

		data class ServiceAvailability @JvmOverloads constructor(
			val isEnabled: Boolean,
			val title: String? = "",
		){
			companion object{
				/**
				 * Every remote feature in RemoteFeaturesConfig.defaultInstance starts disabled
				 * through this shared object.
				 */
				val defaultInstance = ServiceAvailability(
						title = "",
						isEnabled = false
					)
			}
		}
		data class Tracking(
			val isMetrixEnable:Boolean,
			val isBranchEnable:Boolean,
			val isAdjustEnable:Boolean?
		){
			companion object{
				val defaultInstance : Tracking = Tracking(
					isMetrixEnable = false,
					isBranchEnable = false,
					isAdjustEnable = false
				)
			}
		}
		companion object{
			/**
			 * The default language is "fa", and the nested parts come from their own defaults.
			 */
			val defaultInstance : Config = Config(
					language = "fa",
					deviceIdentity = "",
					debugEnabled = false,
					tracking = Tracking.defaultInstance,
					remoteFeaturesConfig = RemoteFeaturesConfig.defaultInstance,
					urls = Urls.defaultInstance
				)
		}
	}
}
