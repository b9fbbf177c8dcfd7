// Stand-in for the translation service, on apertium.
package com.talpa.translate.network

class HiTranslator {
    class Payload(val texts: List<String>)
    class Response(val payload: Payload)

    fun postTranslate(from: String, to: String, texts: List<String>) = ProcessBuilder("apertium", "-u", "$from-$to").start().run {
        outputStream.writer().use { it.write(texts.joinToString("\n")) }
        Response(Payload(inputStream.reader().readLines())).takeIf { waitFor() == 0 }
    }

    companion object { fun getInstance() = HiTranslator() }
}
