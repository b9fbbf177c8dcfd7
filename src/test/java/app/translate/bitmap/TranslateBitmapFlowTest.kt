/*
 * Under Robolectric with native graphics, checks that the translation flows emit either a rendered
 * bitmap or a localized failure message. A fake OCR engine supplies the text, and the emitted list
 * acts as the LiveData scope.
 */
package app.translate.bitmap

import android.graphics.Bitmap
import androidx.lifecycle.LiveDataScope
import com.photo.translation.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TranslateBitmapFlowTest {
    /**
     * The fake OCR finds "The red house" only for "eng"; any other language yields an empty list.
     */
    private val repository = OcrRepository(Bitmap.createBitmap(200, 40, Bitmap.Config.ARGB_8888)) { _, lang ->
        listOf("The red house").filter { lang == "eng" }
    }
    private val host = TranslateHost(RuntimeEnvironment.getApplication(), repository, BitmapRenderer())
    /**
     * JUnit builds a fresh instance for each test method, so this list starts empty in each test.
     */
    private val emitted = object : ArrayList<Any?>(), LiveDataScope<Result<Bitmap>> {
        override suspend fun emit(value: Result<Bitmap>) {
            // A success becomes true only if its bitmap matches the photo rendered with "La casa
            // roja"; a failure becomes the exception's message.
            this += value.fold({ it.sameAs(host.renderer.render(repository, listOf("La casa roja"))) }, { it.message })
        }
    }

    @Test
    fun flowTranslatesTheFetchedText() = runBlocking {
        // This runs before any fetch, and the assertion allows only two entries from three runs,
        // so this run must emit nothing.
        TranslateBitmapFlow(host, "eng", "spa")(emitted)
        repository.fetch("eng")
        TranslateBitmapFlow(host, "eng", "spa")(emitted)
        // Same fetched text, but the French target must emit the translate_fail string.
        TranslateBitmapFlow(host, "eng", "fra")(emitted)
        assertEquals(listOf(true, host.context.getString(R.string.translate_fail)), emitted)
    }

    @Test
    fun loggingFlowFetchesAndTranslates() = runBlocking {
        // No fetch precedes this, yet true is expected, so this flow must run the OCR itself.
        TranslateBitmapLoggingFlow(host, "eng", "spa")(emitted)
        // OCR in "spa" finds nothing, so the no_trans_for_ocr string is expected.
        TranslateBitmapLoggingFlow(host, "spa", "eng")(emitted)
        assertEquals(listOf(true, host.context.getString(R.string.no_trans_for_ocr)), emitted)
    }
}
