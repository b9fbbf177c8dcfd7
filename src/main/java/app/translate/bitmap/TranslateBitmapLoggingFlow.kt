/*
 * Runs the same translate-and-render pipeline, but gets the OCR result by fetching it with the
 * source language. Because that fetch is inside the try, its exceptions also reach observers as
 * Result.failure instead of ending the call with no emission.
 */
package app.translate.bitmap

import android.graphics.Bitmap
import android.util.Log
import androidx.lifecycle.LiveDataScope
import com.photo.translation.R
import com.talpa.translate.network.HiTranslator
import app.translate.bitmap.exception.TranslateException

class TranslateBitmapLoggingFlow(
    private val host: TranslateHost,
    private val sourceLang: String,
    private val targetLang: String,
) {
    suspend operator fun invoke(scope: LiveDataScope<Result<Bitmap>>) {
        try {
            val ocrResult = host.repository.fetch(sourceLang)
            val list = ArrayList<String>()
            ocrResult.items.forEach {
                list.add(it.text)
            }
            // start to translate
            val ret = HiTranslator.getInstance().postTranslate(sourceLang, targetLang, list) ?: throw TranslateException(host.context.getString(R.string.translate_fail))
            val texts = ret.payload?.texts?: throw TranslateException(host.context.getString(R.string.translate_fail))
            // An empty translation list is reported apart from a missing payload, using the
            // no_trans_for_ocr message.
            if (texts.isEmpty()) throw TranslateException(host.context.getString(R.string.no_trans_for_ocr))
            val image = host.renderer.render(host.repository, texts)?: throw TranslateException(host.context.getString(R.string.generate_bitmap_fail))
            scope.emit(Result.success(image))
        } catch (e: Exception) {
            // The exception is logged at debug level with its stack trace under the "devlog" tag
            // before being emitted.
            Log.d("devlog", "e:", e)
            scope.emit(Result.failure(e))
        }
    }
}
