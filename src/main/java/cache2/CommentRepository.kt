/*
 * Comment access for a movie uid: observe a comment list as a flow, fetch it once, post a comment
 * body for a Long result, or refresh.
 */
package cache2

import kotlinx.coroutines.flow.Flow

interface CommentRepository {
	fun observeComments(
		movieUid: String,
		utmSource: String, isFromNext: Boolean?, prevUid: String
	): Flow<CommentList>
	
	suspend fun getComments(uid: String): CommentList
	
	suspend fun postComment(
		uid: String,
		commentBodyData: Map<String, Any?>,
	): Long
	
	suspend fun refreshComments(uid: String)
}
