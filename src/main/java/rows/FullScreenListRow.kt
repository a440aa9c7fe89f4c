package rows

/** A vitrine row that fills the screen: while one is listed the list neither scrolls nor refreshes. */
interface FullScreenListRow
