package com.melvonex.app

import backend.BackendServer
import com.melvonex.app.features.detail.DetailArg
import com.melvonex.app.features.detail.ui.NewVideoDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NewDetailTest {

    @Test
    fun withTheNewUiOnAVitrineTitleOpensTheNewPage() {
        val server = BackendServer.start(0)
        try {
            server.setConfig("android.v2_movieone", true)
            val page = openFromVitrine(server, "Paper Birds")
            // The stand-in's config (android.v2_movieone) turns the new page on; it opens the tapped title.
            assertTrue(page is NewVideoDetailsActivity)
            assertEquals("1002", page.intent.getParcelableExtra<DetailArg>("extra_detail_arg")!!.uid)
        } finally {
            server.setConfig("android.v2_movieone", false)
            server.stop()
        }
    }
}
