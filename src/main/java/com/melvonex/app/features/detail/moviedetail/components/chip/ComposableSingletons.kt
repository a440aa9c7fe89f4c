/*
 * Holds one ready-made composable lambda per chip, each calling its chip with fixed sample
 * arguments. Every lambda is a val inside a nested object, so each read returns the same instance
 * and nothing is rebuilt between uses. No state is shared, and a chip draws only when a
 * composition invokes its lambda.
 */
package com.melvonex.app.features.detail.moviedetail.components.chip

import androidx.compose.runtime.Composable

import com.melvonex.app.R

import model.DetailChip.ComingSoonInfo

object ComposableSingletons {
    object ComingSoonChipKt {
        /**
         * ComingSoonInfo is built inside the lambda body, so each invocation creates a fresh
         * instance and passes its colors as hex strings, not as Color values.
         */
        internal val `lambda-1`: @Composable () -> Unit =
            {
                ComingSoonChip(
                    info =
                        ComingSoonInfo(
                            bgColor = "#1A1A1A",
                            textColor = "#E9A000",
                            title = "coming soon",
                        ),
                )
            }
    }

    object CommentChipKt {
        internal val `lambda-1`: @Composable () -> Unit =
            {
                CommentChip(
                    text = "دیدگاه مفید",
                )
            }
    }

    object ExclusiveBadgeKt {
        /**
         * Called with no arguments, so the badge keeps its default Modifier and gets only its own
         * test tag.
         */
        internal val `lambda-1`: @Composable () -> Unit =
            {
                ExclusiveBadge()
            }
    }

    object MovieInfoChipKt {
        internal val `lambda-1`: @Composable () -> Unit =
            {
                MovieInfoChip(
                    text = "دوشنبه ها، ساعت ۱۶",
                    icon = R.drawable.ic_calendar_24,
                )
            }
    }

    object ReleaseChipKt {
        internal val `lambda-1`: @Composable () -> Unit =
            {
                ReleaseChip(
                    text = "انتشار: همین دیروز",
                )
            }
    }

    object SeenChipKt {
        internal val `lambda-1`: @Composable () -> Unit =
            {
                SeenChip()
            }
    }
}
