/*
 * Exposes the stored afcn value as a Flow of nullable strings.
 */
package app.update

import kotlinx.coroutines.flow.Flow

interface StoredConfigsSource {
    val afcn: Flow<String?>
}
