/*
 * On the FX thread, hands a successfully read, non-null tag algorithm to controller.updateTagAg;
 * otherwise does nothing.
 */
package controllers

import com.rfid.reader.IReader

class TagAgUpdate(
    private val success: Boolean,
    private val tagAlgorithm: IReader.TagAlgorithm?,
    private val controller: ReaderController
) : () -> Unit {


    override fun invoke() {
        if (success && tagAlgorithm != null) {
            controller.updateTagAg(tagAlgorithm)
        }
    }
}
