/*
 * Sealed contract combining id, fetched result, category membership and title.
 */
package app.content

import model.CategoryItem2
import model.Fetcher
import model.Identifiable
import model.Titled

internal sealed interface CardSpec : Identifiable, Fetcher, CategoryItem2, Titled
