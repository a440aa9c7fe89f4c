/*
 * Contract for types that expose a non-null Title.
 */
package model

import app.content.Title

interface Titled {
    val title: Title
}
