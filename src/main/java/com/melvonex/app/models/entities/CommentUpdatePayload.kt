package com.melvonex.app.models.entities

import annotations.Keep

@Keep
data class CommentUpdatePayload(var comment: Comment, var position: Int)
