/*
 * Marker interface that adds nothing to PageStateListener's contract.
 */
package app.movie.detail

import app.pages.PageStateListener

interface MovieDetailMarker : PageStateListener
