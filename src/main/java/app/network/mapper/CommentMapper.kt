/*
 * Converts one comment DTO into the domain comment, putting an empty string, zero or false in
 * place of every missing attribute, so the result holds no nulls. A null attributes object
 * therefore yields a comment made entirely of these defaults.
 */
package app.network.mapper

import com.talbevio.network.features.details.dtos.CommentsDto
import dto.NetworkLikeStatus
import javax.inject.Inject
import mapping.Mapper
import app.model.Comments

class CommentMapper @Inject constructor() : Mapper<CommentsDto.CommentDataDto, Comments.Comment> {

    private fun mapLikeState(from: NetworkLikeStatus?): Comments.LikeStatus {
        // The when has no else branch, so it must cover every NetworkLikeStatus value as well as
        // null, and a new status value has to be mapped here before this compiles.
        return when (from) {
            NetworkLikeStatus.LIKE -> Comments.LikeStatus.LIKE
            NetworkLikeStatus.DISLIKE -> Comments.LikeStatus.DISLIKE
            null -> Comments.LikeStatus.NONE
            NetworkLikeStatus.NONE -> Comments.LikeStatus.NONE
        }
    }

    override fun map(
        input: CommentsDto.CommentDataDto,
    ): Comments.Comment {
        val attributes = input.attributes
        // Spoiler matching is exact and case-sensitive, so null or any other text gives false.
        return Comments.Comment(
            name = attributes?.name.orEmpty(),
            body = attributes?.body.orEmpty(),
            profileImg = attributes?.profileImg.orEmpty(),
            date = attributes?.date.orEmpty(),
            likeStatus = mapLikeState(attributes?.likeStatus),
            likeCount = attributes?.likeCount ?: 0,
            disLikeCount = attributes?.dislikeCount ?: 0,
            likeLink = attributes?.likeLink.orEmpty(),
            dislikeLink = attributes?.dislikeLink.orEmpty(),
            // The server marks spoilers with the text "yes"
            spoil = attributes?.spoil == "yes",
            topComment = attributes?.topComment ?: false
        )
    }
}
