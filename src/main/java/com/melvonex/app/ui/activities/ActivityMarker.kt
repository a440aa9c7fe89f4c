/*
 * Empty marker interface with no members, so implementing it adds no behaviour.
 */
package com.melvonex.app.ui.activities

interface ActivityMarker
