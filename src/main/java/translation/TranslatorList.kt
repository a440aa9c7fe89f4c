/*
 * Wraps a star-projected list, so its elements can only be read as Any?.
 */
package translation

class TranslatorList(val translators: List<*>)
