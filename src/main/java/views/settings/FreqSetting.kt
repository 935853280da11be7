/*
 * A TornadoFX view edits the reader's frequency settings through the shared SettingsModel. Three
 * radio buttons choose the setting type, and the three sub-views are placed below them. Get asks
 * ReaderController for the current frequency parameters. Set first validates only the model fields
 * that the chosen type needs, then builds a FrequencyOption from the model on a background thread
 * and sends it. Results come back through callbacks and appear as notifications.
 */
package views.settings

import com.rfid.reader.IReader.FreqSettingType
import com.rfid.reader.IReader.FrequencyOption
import controllers.ReaderController
import controllers.maskPaneMsg
import javafx.scene.control.TitledPane
import models.SettingsModel
import tornadofx.View
import tornadofx.action
import tornadofx.addClass
import tornadofx.bind
import tornadofx.button
import tornadofx.format
import tornadofx.get
import tornadofx.hbox
import tornadofx.onChange
import tornadofx.radiobutton
import tornadofx.runLater
import tornadofx.titledpane
import tornadofx.togglegroup
import tornadofx.vbox
import util.simpleFailNotification
import util.simpleOkNotification
import util.title

class FreqSetting : View(){
    val readerController: ReaderController by inject()
    val settings: SettingsModel by inject()

    override val root = titledpane(messages.title("freq_setting_title", false), collapsible = false) {
        vbox {
            hbox {
                togglegroup {
                    radiobutton(desc(FreqSettingType.InRegion), value = FreqSettingType.InRegion)
                    radiobutton(desc(FreqSettingType.User), value = FreqSettingType.User)
                    radiobutton(desc(FreqSettingType.InRegionAuto), value = FreqSettingType.InRegionAuto)

                    // Binding keeps the selected radio button and settings.freqSettingType in
                    // step, so the Set action's when branch sees the user's choice.
                    bind(settings.freqSettingType)
                }
            }

            // The sub-views are added by class, so they resolve to injected components that share
            // the same SettingsModel.
            add(FreqInRegionSetting::class)
            add(FreqUserSetting::class)
            add(FreqRegionSetting::class)
            
            hbox {
                addClass("single-line-box")
                
                button(messages["get"]) {
                    action {
                        runAsync {
                            // The callback's first argument is the success flag, and the third is
                            // put into the failure message. runLater is needed because this
                            // callback is reached from runAsync, off the FX thread.
                            readerController.getUserFreq { b, _, s ->
                                runLater {
                                    if (b) simpleOkNotification(messages["msg_get_freq_param_ok"])
                                    else simpleFailNotification(messages.format("msg_get_freq_param_fail", s))
                                }
                            }
                        }
                    }
                }
                
                button(messages["set"]) {
                    action {
                        // Only the fields used by the selected setting type are validated
                        when (settings.freqSettingType.value) {
                            // Validation runs on the FX thread before any work starts. For
                            // example, with InRegion selected, an invalid endFreqSeq returns from
                            // the action and nothing is sent.
                            FreqSettingType.InRegion -> if (!validRange()) return@action
                            FreqSettingType.User -> if (!validUser()) return@action
                            FreqSettingType.InRegionAuto -> if (!validRegion()) return@action
                            else -> return@action
                        }

                        runAsync {
                            // Every field is copied whatever the type, but only the fields checked
                            // for the selected type were validated.
                            val option = FrequencyOption().apply {
                                freqSpace = settings.freqSpace.value.toByte()
                                startFreqSeq = settings.startFreqSeq.value.toByte()
                                endFreqSeq = settings.endFreqSeq.value.toByte()
                                freqCount = settings.freqCount.value.toByte()
                                startFreq = settings.startFreq.value.toInt()
                                settingType = settings.freqSettingType.value
                                region = settings.region.value
                            }

                            maskPaneMsg(messages["msg_processing"])
                            readerController.setUserFreq(option) { b, _, s ->
                                runLater {
                                    if (b) simpleOkNotification(messages["msg_set_freq_param_ok"])
                                    else simpleFailNotification(messages.format("msg_set_freq_param_fail", s))
                                }
                            }
                            // The mask is hidden only after setUserFreq returns.
                            maskPaneMsg(hide = true)
                        }
                    }
                }
            }
        }

        settings.freqSettingType.onChange {

        }
    }

    /**
     * Checks only region, which is the whole check for InRegionAuto.
     */
    fun validRegion(): Boolean {
        return settings.validate(fields = *arrayOf(
                settings.region))
    }

    /**
     * Used for User. Returns false, which cancels Set, if spacing, count or start frequency fails.
     */
    fun validUser(): Boolean {
        return settings.validate(fields = *arrayOf(
                settings.freqSpace,
                settings.freqCount,
                settings.startFreq))
    }

    /**
     * Used for InRegion. Checks both sequence bounds and the region.
     */
    fun validRange(): Boolean {
        return settings.validate(fields = *arrayOf(
                settings.startFreqSeq,
                settings.endFreqSeq,
                settings.region))
    }
}
