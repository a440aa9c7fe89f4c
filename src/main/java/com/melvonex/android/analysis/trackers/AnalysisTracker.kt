/*
 * Declares an empty tracker interface that AnalysisApiTracker implements.
 */
package com.melvonex.android.analysis.trackers

interface AnalysisTracker {
}
