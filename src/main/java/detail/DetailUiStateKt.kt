/*
 * Adds read-only checks on DetailUiState for a load failure, the current tab, and empty or
 * not-yet-loaded content.
 */
package detail

fun DetailUiState.hasLoadFailure(): Boolean = this.loadFailure != null

fun DetailUiState.selectedTab(): DetailUiState.Companion.TabType = this.tabs[this.selectedTabIndex]

fun DetailUiState.isEmptyState(): Boolean {
    return this.movieInfo.header == null
            && this.movieInfo.info == null
            && this.detail == null
            && this.recommended == null
            && this.comments == null
}

/**
 * Differs from isEmptyState: true only while the header is missing and no failure is recorded.
 */
fun DetailUiState.hasNoContent(): Boolean = this.movieInfo.header == null && this.loadFailure == null
