/*
 * Forwards a tag-algorithm result: controller.updateTagAg is queued for the FX thread, and the
 * caller's callback runs without waiting for it.
 */
package controllers

import com.rfid.reader.IReader
import tornadofx.runLater

class TagAgCallback(
    private val callback: (Boolean, IReader.TagAlgorithm?, String) -> Unit,
    private val controller: ReaderController
) : (Boolean, IReader.TagAlgorithm?, String) -> Unit {


    override fun invoke(success: Boolean, tagAlgorithm: IReader.TagAlgorithm?, msg: String) {
        runLater(TagAgUpdate(success, tagAlgorithm, controller))
        callback(success, tagAlgorithm, msg)
    }
}
