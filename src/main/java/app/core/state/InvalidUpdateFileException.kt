package app.core.state

/** A downloaded update file whose hash does not match the one the server announced. */
class InvalidUpdateFileException : Exception()
