package tracking

/** A screen that takes the tracker and page callbacks of an in-app web view. */
interface WebViewCallback
