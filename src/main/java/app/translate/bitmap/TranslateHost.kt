/*
 * Bundles the Android context, OCR repository and renderer into one object.
 */
package app.translate.bitmap

import android.content.Context

class TranslateHost(val context: Context, val repository: OcrRepository, val renderer: BitmapRenderer)
