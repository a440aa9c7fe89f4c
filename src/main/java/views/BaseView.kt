package views

/** A screen a presenter attaches to; PurchaseView and SubtitleDownloadView extend it. */
interface BaseView
