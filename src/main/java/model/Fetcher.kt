/*
 * Contract for types that expose a nullable CoverArt result.
 */
package model

import app.content.CoverArt

interface Fetcher {
    val result: CoverArt?
}
