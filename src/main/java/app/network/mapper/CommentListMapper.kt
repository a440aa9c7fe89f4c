/*
 * Wraps a comments response in the domain Comments model, passing each data entry through
 * CommentMapper. A null data list gives an empty comment list.
 */
package app.network.mapper

import com.talbevio.network.features.details.dtos.CommentsDto
import javax.inject.Inject
import mapping.Mapper
import app.model.Comments

class CommentListMapper @Inject constructor(
    private val commentDtoToCommentMapper: CommentMapper
) : Mapper<CommentsDto, Comments> {

    override fun map(
        input: CommentsDto
    ): Comments {
        return Comments(
            comments = input.data?.map(commentDtoToCommentMapper::map) ?: emptyList()
        )
    }
}
