/*
 * Bare ComponentActivity that installs an empty Compose content block, so its window shows no
 * composed UI.
 */
package com.melvonex.app.ui.activities

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent

class MobileHomeActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        setContent {
        }
    }
}
