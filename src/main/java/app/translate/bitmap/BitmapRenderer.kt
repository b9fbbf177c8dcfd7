/*
 * Draws text lines onto a mutable ARGB_8888 copy of the repository's photo, leaving that photo
 * unchanged.
 */
package app.translate.bitmap

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint

class BitmapRenderer {
    fun render(repository: OcrRepository, texts: List<String>): Bitmap? {
        val bitmap = repository.photo.copy(Bitmap.Config.ARGB_8888, true) ?: return null
        val canvas = Canvas(bitmap)
        // Baselines step 20 px down at x 0, so the third line (i = 2) lands at y 60.
        texts.forEachIndexed { i, text -> canvas.drawText(text, 0f, 20f * (i + 1), Paint()) }
        return bitmap
    }
}
