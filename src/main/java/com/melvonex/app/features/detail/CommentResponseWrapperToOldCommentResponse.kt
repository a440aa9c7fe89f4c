/*
 * Maps each emitted comment page wrapper to an OldCommentResponse by taking the comment out of
 * every entry and carrying only the next-page link into a new ApiPagination.
 */
package com.melvonex.app.features.detail

import androidx.annotation.Keep
import app.pagination.ApiPagination
import com.melvonex.app.models.entities.OldCommentResponse
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer

// Converts a comment page into the older OldCommentResponse shape
@Keep
class CommentResponseWrapperToOldCommentResponse : SingleTransformer<CommentResponseWrapper?, OldCommentResponse> {
    override fun apply(upstream: Single<CommentResponseWrapper?>): SingleSource<OldCommentResponse> {
        return upstream.map { responseWrapper ->
            if (null == responseWrapper?.data) {
                OldCommentResponse(null, null)
            } else {
                OldCommentResponse(
                    responseWrapper.data?.map { commentResponse ->
                        commentResponse.comment
                    },
                    ApiPagination(
                        responseWrapper.links?.nextPageUrl, null
                    )
                )
            }
        }
    }

}
