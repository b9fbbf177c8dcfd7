/*
 * Runs the injected OCR engine on the fixed photo for a language and wraps each string as an Item.
 * It caches that result, so current() stays null until fetch runs.
 */
package app.translate.bitmap

import android.graphics.Bitmap

class OcrResult(val items: List<Item>) { class Item(val text: String) }

class OcrRepository(val photo: Bitmap, private val engine: (Bitmap, String) -> List<String>) {
    private var result: OcrResult? = null

    fun current() = result

    fun fetch(lang: String) = OcrResult(engine(photo, lang).map(OcrResult::Item)).also { result = it }
}
