/*
 * Shows a full-screen remote control for media cast through SmartViewHelper, and reflects the
 * device's playback, buffering and volume state. newInstance packs the title, cover, resume
 * position and other values into arguments and shows the dialog. onAttach gets the shared helper,
 * and onViewCreated binds the buttons to helper commands before registering playerListener. The
 * helper then calls back through that listener, and the callbacks keep isPlaying, isMuted, the
 * seek bar and the volume overlay in step. onDestroyView removes the listener and disconnects, so
 * closing the dialog ends the session.
 */
package com.melvonex.app.ui.fragments

import app.device.FormatUtils
import app.setup.TypefaceDialogFactory
import app.ui.base.hide
import app.ui.base.show
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.melvonex.app.R
import com.melvonex.app.databinding.ViewCastControlDialogBinding
import com.melvonex.app.models.entities.Subtitle
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.samsung.multiscreen.Error
import com.talbevio.smartviewsdk.CastState
import com.talbevio.smartviewsdk.ConnectState
import com.talbevio.smartviewsdk.SmartViewHelper
import cast.CastListener
import imaging.ImageRequestConfig
import logging.Logger
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CastControlDialog : DialogFragment() {
	private val viewBinding by viewBinding(ViewCastControlDialogBinding::bind)

	/**
	 * Assigned in onAttach with the application context. Every button handler and callback uses
	 * it, so nothing may call it before attach.
	 */
	lateinit var smartViewHelper: SmartViewHelper
	/**
	 * Set by onDurationChanged and onPlayingChanged. It decides between play and pause, and it
	 * gates rewind, fast-forward and seeking.
	 */
	private var isPlaying = false
	/**
	 * Mirrors the mute state the device reports; the volume button toggles against it instead of
	 * holding its own state.
	 */
	private var isMuted = false
	/**
	 * Only the volume overlay's delayed hide is posted here, so clearing all its callbacks affects
	 * nothing else.
	 */
	private val handler = Handler()
    /**
     * The references are passed by position, so their order must match CastListener's constructor
     * parameters.
     */
    private val playerListener = CastListener(
        ::onConnectionEvent,
        ::onConnectionStatusChanged,
        { castError -> onPlayError(castError) },
        ::onDurationChanged,
        ::onPositionChanged,
        ::onCastFinished,
        ::clearSecondaryProgress,
        ::onBufferingComplete,
        ::onBufferProgress,
        ::onVolumeChangedWithMute,
        ::onVolumeChanged,
        ::onPlayingChanged,
        ::onMuteChanged
    )

	override fun onAttach(context: Context) {
		super.onAttach(context)

	    smartViewHelper = SmartViewHelper.getInstance(
	        context.applicationContext
        )
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		setStyle(STYLE_NORMAL, R.style.NewAppTheme_CastControlDialogTheme)
	}

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		val dialog = super.onCreateDialog(savedInstanceState)

		// Returning true consumes the key; keys not listed return false and get the dialog's
		// default handling.
		dialog.setOnKeyListener { _, keyCode, event ->
			when (keyCode) {
				// Back acts only on key-up, so one press opens a single confirmation and the down
				// event passes through.
				KeyEvent.KEYCODE_BACK               -> if (event.action == KeyEvent.ACTION_UP) {
					showDisconnectConfirm()
				} else {
					return@setOnKeyListener false
				}

				// Volume keys act on key-down, so a held key repeats; the matching key-up is still
				// consumed by the true below.
				KeyEvent.KEYCODE_VOLUME_UP          -> if (event.action == KeyEvent.ACTION_DOWN) {
					smartViewHelper.volumeUp()
				}

				KeyEvent.KEYCODE_VOLUME_DOWN        -> if (event.action == KeyEvent.ACTION_DOWN) {
					smartViewHelper.volumeDown()
				}

				else -> return@setOnKeyListener false
			}
			return@setOnKeyListener true
		}

		dialog.window?.also { window ->
			val params = window.attributes

			// Fills the screen behind a 70% dim.
			params.width = ViewGroup.LayoutParams.MATCH_PARENT
			params.height = ViewGroup.LayoutParams.MATCH_PARENT
			params.dimAmount = 0.7f
			params.windowAnimations = R.style.CastControlDialogAnimation

			window.attributes = params
		}

		return dialog
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		return inflater.inflate(R.layout.view_cast_control_dialog, container, false)
	}

	override fun onDestroyView() {
		super.onDestroyView()

		// A pending hide would touch viewBinding after the view is gone.
		handler.removeCallbacksAndMessages(null)
		smartViewHelper.removeInteractionListener(playerListener)
		smartViewHelper.disconnect()
	}

	override fun onViewCreated(
		rootView: View,
		savedInstanceState: Bundle?
	) {
		super.onViewCreated(rootView, savedInstanceState)

		viewBinding.closeButton.setOnClickListener { dismiss() }

		// The device name is set only when a connected service reports one; otherwise the layout's
		// own text stays.
		smartViewHelper.connectedService?.also { service ->
			val deviceName = service.name

			if (deviceName != null) {
				viewBinding.deviceNameText.text = getString(
					R.string.playing_on_token,
					deviceName)
			}
		}

		viewBinding.volumeButton.setOnClickListener {
			if (isMuted) {
				smartViewHelper.unMute()
			} else {
				smartViewHelper.mute()
			}
		}

		viewBinding.titleText.text = arguments?.getString(ARG_MOVIE_TITLE)
        Glide
            .with(this)
            .load(arguments?.getString(ARG_THUMB_URL))
            .apply(RequestOptions().n())
            .Q0(ImageRequestConfig().build())
            .into(viewBinding.coverImage)

		// The seek bar stays disabled until onDurationChanged gives it a max, so no seek can be
		// sent before the duration is known.
		viewBinding.streamSeekBar.also { seekBar ->
			seekBar.isEnabled = false
			seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
				override fun onProgressChanged(
					seekBar: SeekBar?,
					progress: Int,
					fromUser: Boolean
				) {
				}

				override fun onStartTrackingTouch(seekBar: SeekBar?) {

				}

				// A seek is sent once per drag, when the touch ends, and only while playing.
				// Progress uses the same units as the duration set as max.
				override fun onStopTrackingTouch(seekBar: SeekBar?) {
					val t = Logger.tree
					t.log("isPlaying:[%s]", isPlaying)
					if (isPlaying && seekBar != null) {
						val position = seekBar.progress
						t.log("seekTo:[%s]", position)
						smartViewHelper.seekTo(position)
					}
				}
			})
		}

		viewBinding.rewindButton.setOnClickListener {
			if (isPlaying) {
				smartViewHelper.rewind()
			}
		}
		viewBinding.fastForwardButton.setOnClickListener {
			if (isPlaying) {
				smartViewHelper.forward()
			}
		}

		// Registered after the controls are wired, so callbacks find the views ready.
		smartViewHelper.addInteractionListener(playerListener)

		viewBinding.playPauseButton.setOnClickListener {
			if (isPlaying) {
				smartViewHelper.pause()
			} else {
				smartViewHelper.play()
			}
		}
	}

	private fun updateVolumeIcon() {
		if (isMuted) {
			viewBinding.volumeButton.setImageResource(R.drawable.ic_action_volume_off)
		} else {
			viewBinding.volumeButton.setImageResource(R.drawable.ic_action_volume_down)
		}
	}

    private fun onConnectionEvent(castEvent: CastState) {
        //do nothing
    }

	private fun onConnectionStatusChanged(connectState: ConnectState) {
		when (connectState) {
			// On disconnect, a non-cancelable dialog appears. Its OK dismisses this dialog, and
			// onDestroyView then runs its own cleanup.
			ConnectState.DISCONNECTED -> TypefaceDialogFactory.createDialog(
              requireActivity()
            )
              .setTitle(R.string.smartview_cast)
				.setMessage(R.string.smartview_device_connected)
				.setPositiveText(R.string.ok)
				.onPositive { _, _ ->
                    dismiss()
                }
				.setCancelable(false)
				.show()
			ConnectState.CONNECTED    -> {
				// do nothing
			}
		}
	}

	private
	fun onPlayError(cause: Error?) {
		TypefaceDialogFactory.createDialog(
          requireActivity()
        )
          .setTitle(R.string.smartview_cast)
			.setMessage(R.string.smartview_play_failed)
			.setPositiveText(R.string.ok)
			.onPositive { _, _ ->
                dismiss()
            }
			.setCancelable(false)
			.show()
	}

	/**
	 * This callback starts the controls: it enables the seek bar with max equal to the duration,
	 * resets progress, marks playback as running, shows the controls and applies the resume
	 * position.
	 */
	private fun onDurationChanged(duration: Int) {
		val formatUtils = FormatUtils.instance

		viewBinding.streamDuration.text = formatUtils.formatDuration(duration)

		viewBinding.streamSeekBar.also { seekBar ->
			seekBar.isEnabled = true
			seekBar.max = duration
			seekBar.progress = 0
		}

		isPlaying = true
		viewBinding.playPauseButton.setImageResource(R.drawable.ic_action_pause)

		viewBinding.mediaControlContainer.visibility = View.VISIBLE

		arguments?.also { arguments ->
			val position = arguments.getLong(ARG_SEEK_POSITION, 0L)

			// The stored position is scaled by 1000 before seeking; for example, 90 becomes
			// seekTo(90000). Zero or a missing value skips the seek.
			if (position > 0) {
				smartViewHelper.seekTo(position.toInt() * 1000)
			}
		}
	}

	private fun onPositionChanged(position: Int) {
		val formatUtils = FormatUtils.instance
		viewBinding.streamPosition.text = formatUtils.formatDuration(position)
		// Moves the thumb in the same units as the max from onDurationChanged.
		viewBinding.streamSeekBar.progress = position
	}

	private fun onCastFinished() {
		TypefaceDialogFactory.createDialog(
          requireActivity()
        )
          .setTitle(R.string.smartview_cast)
			.setMessage(R.string.smartview_cast_finished)
			.setCancelable(false)
			.setPositiveText(R.string.ok)
			.onPositive { _, _ ->
                dismiss()
            }
			.show()
	}

	private fun clearSecondaryProgress() {
		viewBinding.streamSeekBar.secondaryProgress = 0
	}

	private fun onBufferingComplete() {
		viewBinding.castLoadingPb.hide()
		// Full buffering fills the secondary bar to max.
		viewBinding.streamSeekBar.secondaryProgress = viewBinding.streamSeekBar.max
	}

	private fun onBufferProgress(progress: Int) {
		// Converts a percentage with integer division of max. With max 7200, progress 50 gives 50
		// * 72 = 3600; with a max under 100, the factor is 0.
		viewBinding.streamSeekBar.secondaryProgress = progress * (viewBinding.streamSeekBar.max / 100)
	}

	private fun onVolumeChangedWithMute(
		volume: Int,
		isMuted: Boolean
	) {
		// Stores the reported flag first, so the overlay's final updateVolumeIcon call sees the
		// current mute state.
		this.isMuted = isMuted
		showVolumeOverlay(volume)
	}

	private fun onVolumeChanged(volume: Int) {
		showVolumeOverlay(volume)
	}

	/**
	 * The flag is updated last, after the icon, so the next button press sends the opposite
	 * command.
	 */
	private fun onPlayingChanged(isPlaying: Boolean) {
		Logger.tree.log("isPlaying:[%s]", isPlaying)
		if (isPlaying) {
			viewBinding.playPauseButton.setImageResource(R.drawable.ic_action_pause)
		} else {
			viewBinding.playPauseButton.setImageResource(R.drawable.ic_action_play_movie)
		}
		this.isPlaying = isPlaying
	}

	private fun onMuteChanged(isMuted: Boolean) {
		this.isMuted = isMuted

		updateVolumeIcon()
	}

	private fun showVolumeOverlay(level: Int) {
		val t = Logger.tree
		t.log("showVolumeDialog:[%s]", level)
		viewBinding.castControlViewVolumeContainer.show()
		viewBinding.volumeText.text = level.toString()
		viewBinding.volumeProgress.progress = level

		// Level above 50 shows the up icon, 0 or below shows mute, and 1 to 50 shows down.
		if (level > 50) {
			viewBinding.volumeButton.setImageResource(R.drawable.ic_action_volume_up)
		} else if (level <= 0) {
			viewBinding.volumeButton.setImageResource(R.drawable.ic_action_volume_mute)
		} else {
			viewBinding.volumeButton.setImageResource(R.drawable.ic_action_volume_down)
		}
        updateVolumeIcon()

		//Reset timer
		handler.removeCallbacksAndMessages(null)
		handler.postDelayed({
            t.log("gonna hide volume container")
            viewBinding.castControlViewVolumeContainer.hide()
        }, 5000
        )
	}

	/**
	 * Reached from the back key. Only the positive choice dismisses, which disconnects through
	 * onDestroyView; the negative choice keeps casting.
	 */
	private fun showDisconnectConfirm() {
		TypefaceDialogFactory.createDialog(
          requireActivity()
        )
			.setTitle(R.string.smartview_cast)
            .setMessage(R.string.really_quit_smartview_cast)
			.setPositiveText(R.string.finish_playback)
            .setNegativeText(R.string.stay_connected_playback)
			.onPositive { _, _ ->
                dismiss()
            }
			.show()
	}

	/**
	 * Bundle keys shared by newInstance and the reads in onViewCreated and onDurationChanged.
	 */
	companion object {
		private const val ARG_THUMB_URL = "arg_thumb_url"
		private const val ARG_MOVIE_TITLE = "arg_movie_title"
		private const val ARG_DURATION = "arg_duration"
		private const val ARG_HAS_SUBTITLE = "arg_has_subtitle"
		private const val ARG_SUBTITLE = "arg_subtitle"
		private const val ARG_HLS_SRC = "arg_hls_src"
		private const val ARG_SEEK_POSITION = "arg_seek_position"

		/**
		 * Builds the arguments, shows the dialog at once under the tag "SmartViewControlDialog"
		 * and returns it. The subtitle is stored only when it is non-null.
		 */
		fun newInstance(
			fragmentManager: FragmentManager, thumbUrl: String, movieTitle: String,
			duration: String, hasSubtitle: Boolean,
			subtitle: Subtitle?, hlsSrc: String, seekPosition: Long
		): CastControlDialog {
			val dialog = CastControlDialog()

			val arguments = Bundle()
			arguments.putString(ARG_THUMB_URL, thumbUrl)
			arguments.putString(ARG_MOVIE_TITLE, movieTitle)
			arguments.putString(ARG_DURATION, duration)
			arguments.putString(ARG_HLS_SRC, hlsSrc)
			arguments.putBoolean(ARG_HAS_SUBTITLE, hasSubtitle)
			if (subtitle != null) {
				arguments.putParcelable(ARG_SUBTITLE, subtitle)
			}
			arguments.putLong(ARG_SEEK_POSITION, seekPosition)

			dialog.arguments = arguments

			dialog.show(fragmentManager, "SmartViewControlDialog")

			return dialog
		}
	}
}
