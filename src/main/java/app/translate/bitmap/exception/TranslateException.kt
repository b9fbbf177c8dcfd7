/*
 * An exception that carries only a message string and no cause.
 */
package app.translate.bitmap.exception

class TranslateException(message: String) : Exception(message)
