/*
 * Creates a Retrofit implementation of AnalysisApiCall on construction and keeps it privately as
 * an AnalysisTracker.
 */
package com.melvonex.android.analysis.trackers

import com.melvonex.android.analysis.network.AnalysisApiCall
import javax.inject.Inject
import retrofit2.Retrofit

class AnalysisApiTracker @Inject constructor(retrofit: Retrofit) : AnalysisTracker {

    private val api: AnalysisApiCall = retrofit.create(AnalysisApiCall::class.java)

}
