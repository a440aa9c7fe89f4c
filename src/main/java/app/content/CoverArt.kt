package app.content

import model.Fetcher

data class CoverArt(
    // Last fallback of displayImage, when neither the default nor the small image has a url.
    val bigImage: Image,

    // This represents the image that should be used as first or as default.
    val defaultImage: Image,

    // Used by displayImage when the default image has no url.
    val smallImage: Image,

    val coverImage: Image = Image.EMPTY,

    val logoImage: Image = Image.EMPTY,
) : Fetcher {

    /**
     * Only the default image is set, so displayImage returns it when its url is non-empty.
     */
    constructor(defaultUrl: Image) : this(
        bigImage = Image.EMPTY ,
        defaultImage = defaultUrl,
        smallImage = Image.EMPTY ,
        coverImage = Image.EMPTY,
        logoImage = Image.EMPTY
    )

    /**
     * Big and small stay empty, so displayImage depends only on defaultImage's url.
     */
    constructor(
        coverImage: Image,
        logoImage: Image,
        defaultImage: Image,
    ) : this(
        bigImage = Image.EMPTY ,
        defaultImage = defaultImage,
        smallImage = Image.EMPTY ,
        coverImage = coverImage,
        logoImage = logoImage
    )

    /**
     * The Fetcher result is the instance itself, already resolved.
     */
    override val result: CoverArt
        get() = this

    /**
     * Falls back by empty url: default, then small, then big. With an empty default and small url
     * "s", the result is the small image; big is returned even with an empty url.
     */
    val displayImage: Image
        get() = defaultImage.takeIf { it.url.isNotEmpty() }
            ?: smallImage.takeIf { it.url.isNotEmpty() }
            ?: bigImage

    companion object {
        val empty = CoverArt(
            defaultImage = Image.EMPTY,
            smallImage = Image.EMPTY,
            bigImage = Image.EMPTY,
        )
    }
}
