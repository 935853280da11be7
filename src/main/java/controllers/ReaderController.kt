/*
 * Manages one RFID reader connection for a TornadoFX UI. It opens a TCP, UDP, RS232 or RS485
 * client, reads the reader's configuration through a fixed list of init tasks, and offers get/set
 * wrappers for reader settings and tag operations. Almost every reader request goes through
 * apiCall, which runs the operation while holding one lock and passes the callback a success flag,
 * the result and an error string. Init methods copy that string into lastErr. connect checks it
 * after each task, stops on a timeout, and otherwise advances step and connectProgress, announcing
 * progress as DeviceConnectEvent. Auto-mode listeners feed onAutoItem, which fills autoOutputData
 * and the one-row-per-EPC distinctAutoData. device and vupClient are lateinit and are set only by
 * a successful connectPort, so methods that use them need a connection first.
 */
package controllers

import cn.hutool.core.date.DateUnit
import cn.hutool.core.date.DateUtil
import com.rfid.reader.APIResponse
import com.rfid.reader.IReader
import com.rfid.reader.IReader.GsmNetParam
import com.rfid.reader.IReader.HeartBeatOption
import com.rfid.reader.IReader.LockMemory
import com.rfid.reader.IReader.LockType
import com.rfid.reader.IReader.MemoryBank
import com.rfid.reader.IReader.NetworkParam
import com.rfid.reader.IReader.RelayStatus
import com.rfid.reader.IReader.SuperNetIFParam
import com.rfid.reader.IReader.Tag
import com.rfid.reader.IReader.UdpReportOption
import com.rfid.reader.IReader.WifiParam
import com.rfid.reader.vup.RS485Client
import com.rfid.reader.vup.Rs232Client
import com.rfid.reader.vup.TCPClient
import com.rfid.reader.vup.UDPClient
import com.rfid.reader.vup.VupClient
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import javafx.application.Platform
import javafx.beans.binding.BooleanBinding
import javafx.beans.property.SimpleBooleanProperty
import javafx.beans.property.SimpleIntegerProperty
import javafx.collections.FXCollections
import javafx.collections.ObservableList
import models.AutoOutputItem
import models.Device
import models.G4SettingsModel
import models.SettingsModel
import models.SuperNetIFSettingsModel
import models.UdpReportOptionModel
import models.WifiSettingsModel
import models.errString
import tornadofx.Controller
import tornadofx.FX
import tornadofx.Scope
import tornadofx.asObservable
import tornadofx.booleanBinding
import tornadofx.format
import tornadofx.get
import tornadofx.hex
import tornadofx.onChange
import tornadofx.runLater
import util.hexByteArray
import views.AppCloseEvent

/**
 * Writes reader responses back into the injected settings models through the update* methods and
 * the many callback objects. Each init step is a plain method that reports through
 * updateConnectProgress and leaves its error text in lastErr.
 */
class ReaderController : Controller() {


	/**
	 * Reader-side values are written into this model and committed (updateFreq, updateFilter,
	 * updateAlarm, updateTagAg, updateReportPortStatus). Its tagShowOnce property also drives
	 * clearStatisticData.
	 */
	val settings: SettingsModel by inject()
	val wifiSettings: WifiSettingsModel by inject()
	val g4Settings: G4SettingsModel by inject()
	val superNetIFSettings: SuperNetIFSettingsModel by inject()
	/**
	 * Supplies the IP and port that startListenUdp and stopListenUdp pass to VupClient, and the
	 * ip, port and enable values that setUdpReportOption sends.
	 */
	val udpReportOptionModel: UdpReportOptionModel by inject()

	// 初始化执行的步骤数
	private val stepNum = 31.0

	/**
	 * step counts the init tasks that finished without a timeout. connectProgress is step /
	 * stepNum; for example, after 8 tasks it is 8 / 31 ≈ 0.258. It is the default progress value
	 * in updateConnectProgress.
	 */
	var step: Double = 0.0
	var connectProgress: Double = 0.0

	// 连接成功后就会有得到设备vupClient
	lateinit var vupClient: IReader

	/**
	 * Set only in connectPort after reader.connect() succeeds. Because it is lateinit, reading it
	 * earlier throws UninitializedPropertyAccessException, and that includes every init method and
	 * disconnect.
	 */
	lateinit var device: Device

	// 盘存数据
	val autoOutputData: ObservableList<AutoOutputItem> = ArrayList<AutoOutputItem>().asObservable()

	/**
	 * Tags per second for the current inventory, computed in onAutoItem and set to 0 by
	 * clearStatisticData.
	 */
	val inventorySpeed = SimpleIntegerProperty()
	/**
	 * Baseline for the speed calculation. It is reset when listening starts and when statistics
	 * are cleared.
	 */
	private var startInventoryTime = Date()
	/**
	 * Monitor held around every op run by apiCall, so requests issued from different worker
	 * threads reach the reader one at a time.
	 */
	private val lock = Any()

	/**
	 * Registers the listeners when the controller is created.
	 */
	init {
		// Any change of tagShowOnce, in either direction, wipes both tag lists and the speed
		// counters.
		settings.tagShowOnce.onChange {
			clearStatisticData()
		}
		subscribe<AppCloseEvent> {
			println("get app close event")
			// Runs on a worker thread because apiCall throws on the FX application thread. Nothing
			// happens unless initGetWorkModeTask saved a previous mode.
			runAsync {
				// 关闭时还原之前的工作模式
				lastMode?.let { mode ->
					setWorkMode(mode) { _, _, _ -> }
				}
			}
		}
	}

	/**
	 * Size of autoOutputData when the current inventory started. onAutoItem subtracts it so the
	 * speed counts only items received since then.
	 */
	private var lastInventorySize = 0

	/**
	 * Resets the speed baseline and empties both lists. The lists are cleared on the calling
	 * thread, not through runLater.
	 */
	fun clearStatisticData() {
		lastInventorySize = 0
		// 先重置开始时间
		startInventoryTime = Date()
		inventorySpeed.value = 0
		autoOutputData.clear()
		distinctAutoData.clear()

	}

	/**
	 * Non-null only when init found the reader outside CommandMode. It keeps that mode so the
	 * app-close handler can set it again.
	 */
	private var lastMode: IReader.WorkMode? = null

	/**
	 * 读取当前工作模式，若不是命令模式则切换为命令模式，
	 * 并记录之前的模式，关闭程序的时候应设置成之前的模式
	 */
	internal fun initGetWorkModeTask() {
		// Runs synchronously on the connect worker thread. The callback runs before getWorkMode
		// returns, so any nested setWorkMode also finishes before connect moves on to the next
		// task.
		getWorkMode() { success: Boolean, result: IReader.WorkMode?, errorCode: String ->
			if (success) {
				updateConnectProgress(
					device, true, true, messages["msg_set_work_mode_ok"]
				)
				// A null result, or a reader already in CommandMode, leaves lastMode and
				// shouldStartAutoMode unchanged, so nothing is restored later.
				if (result != null && result != IReader.WorkMode.CommandMode) {

					// The outcome of the switch is ignored. The flag and lastMode are set even if
					// this request fails.
					setWorkMode(
						IReader.WorkMode.CommandMode
					) { _, _, _ -> }
					// 标记需要设置成主动模式
					shouldStartAutoMode = true
					// 保存之前的工作模式，关闭的时候要还原
					lastMode = result
				}
			} else {
				updateConnectProgress(
					device, true, true, messages.format("msg_set_work_mode_fail", errorCode)
				)
			}
			// apiCall passes "" as the error on success, so a successful read clears lastErr for
			// the timeout check in connect.
			lastErr = errorCode
		}
	}

	/**
	 * Read at the end of connect. When set, the reader is put back into lastMode once all init
	 * queries are done.
	 */
	private var shouldStartAutoMode = false

	// WIFI网络设置[WIFI功能可用才能设置]
	internal fun initGetWifiAvailable() {
		// WiFi parameters are fetched only when the reader answers true. A false or null answer
		// produces no progress message at all.
		isWifiAvailable { success: Boolean, result: Boolean?, errorCode: String ->
			if (success) {
				if (result == true) {
					getWifiSettings(InitWifiAvailableCallback(this))
				}
			} else {
				updateConnectProgress(
					device,
					true, true, messages["msg_get_wifi_available_fail"] + ':' + errorCode
				)
			}
			lastErr = errorCode
		}
	}

	/**
	 * Only reports whether the availability query itself succeeded. The returned flag is
	 * discarded.
	 */
	internal fun initGetWgAvailable() {
		isWgAvailable { success: Boolean, _: Boolean?, errorCode: String ->
			if (success) {
				updateConnectProgress(
					device, true, true, messages["msg_get_wg_available_ok"]
				)
			} else {
				updateConnectProgress(device, true, true, messages["msg_get_wg_available_fail"] + ':' + errorCode)
			}
			lastErr = errorCode
		}
	}

	/**
	 * Sends no progress message. Only the error string is kept for connect's timeout check.
	 */
	internal fun initUdpReportOption() {
		getUdpReportOption { success, option, errorCode ->
			lastErr = errorCode
		}
	}

	private fun isWgAvailable(callback: (Boolean, Boolean?, String) -> Unit) {
		apiCall(
			{ vupClient.isWGAvailable() },
			IsWgAvailableCallback(callback, this)
		)
	}

	/**
	 * Empty means the last step succeeded. connectPort sets it to "connect fail", and connect
	 * aborts when it contains "timeout" in any letter case.
	 */
	var lastErr: String = ""

	/**
	 * Set to false by both stop methods through runLater, so the change is applied on the FX
	 * thread.
	 */
	val inventorying = SimpleBooleanProperty(false)

	// 设置4G网络[4G功能可用才可设置]
	internal fun initGet4GAvailable() {
		// The 4G parameters are read only when availability is true. A failure of that inner read
		// is shown in the progress message, but lastErr gets only the availability query's error.
		is4gAvailable { success, result, errorCode ->
			if (success) {
				if (result == true) {
					get4GParam { g4Success, _, g4ErrorCode ->
						if (g4Success) {
							updateConnectProgress(device, true, true, messages["msg_get_4g_info_ok"])
						} else {
							updateConnectProgress(
								device, true, true, messages["msg_get_4g_info_fail"] + ':' + g4ErrorCode
							)
						}
					}
				}
			} else {
				updateConnectProgress(
					device, true, true, messages["msg_get_4g_available_fail"] + ':' + errorCode
				)
			}
			lastErr = errorCode
		}
	}

	private fun is4gAvailable(callback: (Boolean, Boolean?, String) -> Unit) {
		apiCall(
			{ vupClient.is4GAvailable() },
			Is4gAvailableCallback(callback, this)
		)
	}

	/**
	 * Kept as lambdas so the lateinit device is read only when invoked; calling one before device
	 * is assigned throws UninitializedPropertyAccessException. canListenUdp builds a new binding per call.
	 */
	val canListenRS232: () -> BooleanBinding = {
		device.isRsConnection
	}

	/**
	 * Called again for each use. Each call reads the current device's binding.
	 */
	val canListenTcp: () -> BooleanBinding = {
		device.isTCPConnection
	}

	// 上报地址或上报协议变化时重新计算
	val canListenUdp: () -> BooleanBinding = {
		settings.item.reportNetIPProperty.booleanBinding(settings.item.reportNetProtocolProperty) {
			// True only when the report IP is non-empty and a protocol is selected. For example,
			// IP "" or a null protocol gives false. The binding re-evaluates when either property
			// changes.
			!it.isNullOrEmpty() && settings.item.reportNetProtocolProperty.value != null
		}
	}


    /**
     * Same shape as the WiFi, 4G and WG availability queries: a nullable Boolean result, passed
     * through a callback object.
     */
    private fun isSuperNetIfAvailable(callback: (Boolean, Boolean?, String) -> Unit) =
        apiCall({ vupClient.isSuperNetIFAvailable() }, IsSuperNetIfAvailableCallback(callback, this))


    /**
     * getTriggerNumber also loads every trigger condition before this callback runs, so this
     * single init task covers all triggers.
     */
    fun initGetTriggerNumberTask() = getTriggerNumber { success, _, errorCode ->
        if (success) {
            updateConnectProgress(device, true, true, messages["msg_get_trigger_num_ok"])
        } else {
            updateConnectProgress(device, true, true, messages.format("msg_get_trigger_num_fail", errorCode))
        }
        lastErr = errorCode
    }


    /**
     * The name is applied on the FX thread later, so the progress event can fire before the UI
     * shows the name.
     */
    fun initGetEModelTask() = getReaderName { success, name, errorCode ->
        if (success) {
            runLater(EquipmentModeApplier(this, name))
            updateConnectProgress(device, true, true, messages["msg_get_equip_model_ok"])
        } else {
            updateConnectProgress(device, true, true, messages.format("msg_get_equip_model_fail", errorCode))
        }
        lastErr = errorCode
    }

    /**
     * Like initGetEModelTask, the ID is applied later through runLater, while the progress event
     * fires at once.
     */
    fun initGetIdTask() =
        getID { success, id, errorCode ->
            if (success) {
                runLater(IdApplier(this, id))
                updateConnectProgress(device, true, true, messages["get_device_id_ok"])
            } else {
                updateConnectProgress(device, true, true, messages.format("get_device_id_fail", errorCode))
            }
            lastErr = errorCode
        }


    /**
     * The antenna count itself is discarded here. GetAntNumberCallback receives it first.
     */
    fun initGetAntCountTask() = getAntNumber { success, _, errorCode ->
        if (success) {
            updateConnectProgress(device, true, true, messages["msg_get_ant_number_ok"])
        } else {
            updateConnectProgress(device, true, true, messages.format("msg_get_ant_number_fail", errorCode))
        }
        lastErr = errorCode
    }

    /**
     * Only the outcome is reported; the buzzer value is handled by BuzzCallback.
     */
    fun initGetBuzzTask() = getBuzz { success, _, errorCode ->
        if (success) {
            updateConnectProgress(device, true, true, messages["msg_get_buzz_ok"])
        } else {
            updateConnectProgress(device, true, true, messages.format("msg_get_buzz_fail", errorCode))
        }
        lastErr = errorCode
    }


    /**
     * Super network interface parameters are read only when the reader reports the feature as
     * available. initGetNetworkParameterTask later checks superNetIFSettings.available.
     */
    fun initGetSuperNetIFAvailable() = isSuperNetIfAvailable { success, available, errorCode ->
        if (success) {
            if (available == true) {
                getSuperNetIFParam(InitSuperNetIfAvailableCallback(this))
            }
        } else {
            updateConnectProgress(device, true, true, messages["msg_get_super_net_available_fail"] + ":" + errorCode)
        }
        lastErr = errorCode
    }

    /**
     * Sends no progress message and never writes lastErr. A failure is silent, and lastErr keeps
     * the value from the previous task.
     */
    fun initGetDeviceType() = apiCall({ vupClient.getIT() }, { success, type, _ ->
        if (success) {
            runLater(DeviceTypeApplier(this, type))
        }
    })


    /**
     * On success, device and vupClient are stored so that later calls reach this reader. On
     * failure, lastErr becomes "connect fail", and connect stops on that.
     */
    private fun connectPort(device: Device, reader: IReader) {
        val connectRes = reader.connect()
        if (connectRes.isSuccess) {
            val msg = messages["msg_connect_ok"]
            updateConnectProgress(device, true, true, msg)

            // Connection handling on the UI side is queued for the FX thread and is not waited
            // for.
            runLater(ConnectDeviceAction(device, reader))

            this.device = device
            vupClient = reader
        } else {
            val msg = messages["msg_connect_fail"]
            // initializing=false and progress 1.0 mark the attempt as finished and failed.
            updateConnectProgress(device, false, false, msg, progress = 1.0)
            lastErr = "connect fail"
        }
    }

    private fun connect(
        device: Device,
        reader: IReader,
        callback: (Boolean) -> Unit = {}
    ) {
        // Reset on each attempt so progress starts from zero and an error left by an earlier
        // attempt cannot abort this one.
        step = 0.0
        lastErr = ""

        // Both format arguments are empty strings.
        updateConnectProgress(device, true, false, messages.format("msg_prepare_to_connect", "", ""))

        // The whole sequence runs off the FX thread, because apiCall throws when called on it. The
        // caller's callback is also invoked from this worker thread.
        runAsync {
            connectPort(device, reader)

            // lastErr was cleared just above, so a non-empty value here can only come from a
            // failed connectPort.
            if (lastErr.isNotEmpty()) {
                runLater { log.warning(lastErr) }
                callback(false)
                return@runAsync
            }

            // The work mode goes first, so a reader in auto mode is switched to command mode for the
            // queries below; availability is read before the parameters that depend on it.
            val tasks = listOf<() -> Unit>(
                InitGetWorkModeTask(this@ReaderController),
                InitIdTask(this@ReaderController),
                InitEModelTask(this@ReaderController),
                InitAntCountTask(this@ReaderController),
                InitGetBuzzTask(this@ReaderController),
                InitSuperNetIfAvailableTask(this@ReaderController),
                InitGetDeviceType(this@ReaderController),
                InitGetTriggerNumberTask(this@ReaderController),
                InitGetVersionTask(this@ReaderController),
                InitGetReaderTimeTask(this@ReaderController),
                InitGetMacTask(this@ReaderController),
                InitGet232BaudTask(this@ReaderController),
                InitGet485BaudTask(this@ReaderController),
                InitGet485Address(this@ReaderController),
                InitGetHBTask(this@ReaderController),
                InitGetNetworkParameterTask(this@ReaderController),
                InitGetWifiAvailable(this@ReaderController),
                Init4GAvailableTask(this@ReaderController),
                InitGetWgAvailable(this@ReaderController),
                InitGetWgOptionTask(this@ReaderController),
                InitUdpReportOption(this@ReaderController),
                InitGetNetReportTask(this@ReaderController),
                InitGetReportPortTask(this@ReaderController),
                InitGetReportFieldTask(this@ReaderController),
                InitGetReportConditionTask(this@ReaderController),
                InitGetRelayCount(this@ReaderController),
                InitGetInventoryAntsTask(this@ReaderController),
                InitGetFreqOptionTask(this@ReaderController),
                InitGetTagAgTask(this@ReaderController),
                InitGetFastTidTask(this@ReaderController),
                InitGetFilterTask(this@ReaderController),
                InitGetAlarmTask(this@ReaderController),
            )

            // Each task runs to completion, callbacks included, before the next one starts,
            // because every apiCall is synchronous.
            for (t in tasks) {
                t.invoke()
                // Only errors that mention a timeout stop initialization. For example, "Read
                // Timeout" becomes "read timeout" and matches, but any other failure just moves on
                // to the next task.
                if (lastErr.lowercase(Locale.getDefault()).contains("timeout")) {
                    // Disconnects asynchronously. This worker then reports failure without waiting
                    // for that to finish.
                    this@ReaderController.disconnect()
                    updateConnectProgress(device, false, false, messages.format("msg_set_work_mode_fail", ""))
                    runLater { log.warning(lastErr) }
                    callback(false)
                    return@runAsync
                }

                // Reached only by tasks that did not time out, so the final step count equals the
                // number of tasks that completed.
                increaseProgress()
            }

            // When init found a non-command mode and switched away from it, the previous mode is
            // set again once the queries are done. lastMode stays set, so the app-close handler
            // sets it once more.
            if (shouldStartAutoMode) {
                if (lastMode != null) {
                    setWorkMode(lastMode!!) { _, _, _ -> }
                }
            }

            // Passes the controller's scope so listeners can tell which tab finished, with
            // progress forced to 1.0.
            updateConnectProgress(device, false, true, messages["msg_init_complete"], progress = 1.0, scope = scope)
            callback(true)
        }
    }



    /**
     * Like most init tasks, it reports success or failure and then stores the error for connect's
     * timeout check.
     */
    internal fun initGetWgOptionTask() {
        getWg { b, _, s ->
            if (b) {
                this.updateConnectProgress(device, true, true, messages["msg_get_wg_ok"])
            } else {
                this.updateConnectProgress(device, true, true, messages.format("msg_get_wg_fail", s))
            }
            lastErr = s
        }

    }

    /**
     * The condition value is dropped here; ReportConditionCallback gets it first.
     */
    internal fun initGetReportConditionTask() {
        getReportCondition { b, _, s ->
            if (b) {
                this.updateConnectProgress(device, true, true, messages["msg_get_report_condition_ok"])
            } else {
                this.updateConnectProgress(device, true, true, messages.format("msg_get_report_condition_fail", s))
            }
            lastErr = s
        }
    }

    /**
     * The field layout itself is passed through ReportFieldsCallback. This task only reports the
     * outcome.
     */
    internal fun initGetReportFieldTask() {
        getReportFields { b, _, s ->
            if (b) {
                this.updateConnectProgress(device, true, true, messages["msg_get_report_field_ok"])
            } else {
                this.updateConnectProgress(device, true, true, messages.format("msg_get_report_field_fail", s))
            }
            lastErr = s
        }
    }

    /**
     * Queries every port but writes no progress message and leaves lastErr unchanged, so this step
     * can never abort connect.
     */
    internal fun initGetReportPortTask() {
        getAllReportPort()
    }

    /**
     * The body is empty, so this step only advances the progress counter.
     */
    internal fun initGetNetReportTask() {

    }

    /**
     * InventoryAntsCallback receives the antenna list before this lambda does. Here only the
     * outcome is reported.
     */
    internal fun initGetInventoryAntsTask() {
        getInventoryAnts { b, _, s ->
            if (b) {
                this.updateConnectProgress(device, true, true, messages["msg_get_inventory_ants_ok"])
            } else {
                this.updateConnectProgress(device, true, true, messages.format("msg_get_inventory_ants_fail", s))
            }
            lastErr = s
        }
    }

    internal fun initGetFastTidTask() {
        getFastTid { b, _, s ->
            if (b) {
                this.updateConnectProgress(device, true, true, messages["msg_get_enable_fast_tid_ok"])
            } else {
                this.updateConnectProgress(device, true, true, messages.format("msg_get_enable_fast_tid_fail", s))
            }
            lastErr = s
        }
    }


    /**
     * Hands the result to InitTagAgTaskCallback, which sends any progress message. lastErr is not
     * written here.
     */
    internal fun initGetTagAgTask() {
        getTagAg(InitTagAgTaskCallback(this))
    }

    /**
     * Alarm options are read like the filter: report the outcome, then keep the error.
     */
    internal fun initGetAlarmTask() {
        getAlarm { b, _, s ->
            if (b) {
                this.updateConnectProgress(device, true, true, messages["msg_get_alarm_ok"])
            } else {
                this.updateConnectProgress(device, true, true, messages.format("msg_get_alarm_fail", s))
            }
            lastErr = s
        }
    }

    /**
     * FilterCallback receives the filter first. This lambda reports the outcome and stores the
     * error.
     */
    internal fun initGetFilterTask() {
        getFilter { b, _, s ->
            if (b) {
                this.updateConnectProgress(device, true, true, messages["msg_get_filter_ok"])
            } else {
                this.updateConnectProgress(device, true, true, messages.format("msg_get_filter_fail", s))
            }
            lastErr = s
        }
    }

    /**
     * The frequency option is passed through UserFreqCallback, which can write it into settings.
     */
    internal fun initGetFreqOptionTask() {
        getUserFreq { ok, _, err ->
            if (ok) {
                this.updateConnectProgress(device, true, true, messages["msg_get_freq_param_ok"])
            } else {
                this.updateConnectProgress(device, true, true, messages.format("msg_get_freq_param_fail", err))
            }
            lastErr = err
        }

    }


    /**
     * Reads the RS485 baud rate. initGet232BaudTask does the same for RS232 through the same
     * getBaud.
     */
    internal fun initGet485BaudTask() {
        getBaud(IReader.Port.RS485) { b, _, s ->
            if (b) {
                this.updateConnectProgress(device, true, true, messages["msg_get_485_baud_ok"])
            } else {
                this.updateConnectProgress(device, true, true, messages.format("msg_get_485_baud_fail", s))
            }
            lastErr = s
        }
    }

    internal fun initGet232BaudTask() {
        getBaud(IReader.Port.RS232) { b, _, s ->
            if (b) {
                this.updateConnectProgress(device, true, true, messages["msg_get_232_baud_ok"])
            } else {
                this.updateConnectProgress(device, true, true, messages.format("msg_get_232_baud_fail", s))
            }
            lastErr = s
        }
    }


    /**
     * The MAC text is dropped here. Only the outcome is shown and stored.
     */
    internal fun initGetMacTask() {
        getMac { b, _, s1 ->
            if (b) {
                this.updateConnectProgress(device, true, true, messages["msg_get_mac_ok"])
            } else {
                this.updateConnectProgress(device, true, true, messages.format("msg_get_mac_fail", s1))
            }
            lastErr = s1
        }
    }


    /**
     * When the super network interface is available, nothing is sent, and lastErr stays as the
     * previous task left it.
     */
    internal fun initGetNetworkParameterTask() {
        // The super network interface settings already hold the parameters, so the reader is not queried
        if (superNetIFSettings.available.value) {
            this.updateConnectProgress(device, true, true, messages["msg_get_network_parameters_ok"])
        } else {
            getNetworkParam { b, networkParam, s ->
                if (b) {
                    // The network parameters are applied to the UI on the FX thread.
                    runLater {
                        NetworkParameterApplier(this, networkParam)()
                    }
                    this.updateConnectProgress(device, true, true, messages["msg_get_network_parameters_ok"])
                } else {
                    this.updateConnectProgress(device, true, true, messages.format("msg_get_network_parameters_fail", s))
                }
                lastErr = s
            }
        }
    }


    /**
     * Reads the heartbeat option. HeartbeatCallback gets the value, and this lambda reports the
     * outcome.
     */
    internal fun initGetHBTask() {
        getHeartbeat { b, _, s ->
            if (b) {
                updateConnectProgress(device, true, true, messages["msg_get_hb_ok"])
            } else {
                updateConnectProgress(device, true, true, messages.format("msg_get_hb_fail", s))
            }
            lastErr = s
        }
    }

    /**
     * The reader's clock value is dropped here. Only the outcome is reported.
     */
    internal fun initGetReaderTimeTask() {
        getTime { b, _, s ->
            if (b) {
                updateConnectProgress(device, true, true, messages["msg_get_time_ok"])
            } else {
                updateConnectProgress(device, true, true, messages.format("msg_get_time_fail", s))
            }
            lastErr = s
        }
    }

    internal fun initGetVersionTask() {
        getVersion { b, _, s1 ->
            if (b) {
                updateConnectProgress(device, true, true, messages["msg_get_version_ok"])
            } else {
                updateConnectProgress(device, true, true, messages.format("msg_get_version_fail", s1))
            }
            lastErr = s1
        }
    }

    /**
     * Reads the RS485 bus address through Rs485AddressCallback.
     */
    internal fun initGet485Address() {
        getRs485Address { b, _, s ->
            if (b) {
                updateConnectProgress(device, true, true, messages["msg_get_485_address_ok"])
            } else {
                updateConnectProgress(device, true, true, messages.format("msg_get_485_address_fail", s))
            }
            lastErr = s
        }
    }

    /**
     * On success, the status of every relay is read at once on the same thread. getAllRelayStatus
     * takes its count from settings.relayStatusModel, not from the number returned here.
     */
    internal fun initGetRelayCount() {
        getRelayCount { b, _, s ->
            if (b) {
                updateConnectProgress(device, true, true, messages["msg_get_relay_num_ok"])
                getAllRelayStatus()
            } else {
                updateConnectProgress(device, true, true, messages.format("msg_get_relay_num_fail", s))
            }
            lastErr = s
        }
    }

    /**
     * Builds the client from the device's IP and TCP port. Connecting and initialization then
     * continue in the background, and the callback is invoked off the FX thread.
     */
    fun connectTCP(device: Device, callback: (Boolean) -> Unit = {}) {
        val reader = TCPClient(device.ip, device.portTCP)
        connect(device, reader, callback)
    }

    fun connectUDP(device: Device, callback: (Boolean) -> Unit = {}) {
        val reader = UDPClient(device.ip, device.portUDP)
        connect(device, reader, callback)
    }

    fun connectRs232(device: Device, callback: (Boolean) -> Unit = {}) {
        val reader = Rs232Client(device.rs232Com, device.rs232Baud)
        this.connect(device, reader, callback)
    }

    /**
     * RS485 needs the bus address as well as the port and baud, so several readers can share one
     * line.
     */
    fun connectRs485(device: Device, callback: (Boolean) -> Unit = {}) {
        val reader = RS485Client(device.rs485Com, device.rs485Baud, device.address)
        this.connect(device, reader, callback)
    }

    fun getReaderName(callback: (Boolean, String?, String) -> Unit) {
        apiCall({
            vupClient.readerName
        }, ReaderNameCallback(callback, this))
    }

    /**
     * Writes the name. The callback object gets the name it was given along with the result.
     */
    fun setReaderName(name: String, callback: (Boolean, Void?, String) -> Unit)
            = apiCall({vupClient.setReaderName(name)}, ReaderControllerSetReaderNameCallback(callback, this, name))

    /**
     * By default it sends the current connectProgress. The event is fired on the calling thread,
     * which during init is the worker thread.
     */
    internal fun updateConnectProgress(device: Device, initializing: Boolean, connectSuccess: Boolean, msg: String,
                                      progress: Double = connectProgress, scope: Scope? = null) {
        val e = DeviceConnectEvent(device = device, connectSuccess = connectSuccess, initializing = initializing, msg = msg,
                tabScope = scope, progress = progress)
        fire(e)
    }

    /**
     * The op runs while holding the lock, and the callback runs after the lock is released, so the
     * callback can issue more requests without the lock being held. A failure always gives a null
     * result plus a message from errString, and a success always gives an empty message.
     */
    private fun <T> apiCall(op: () -> APIResponse<T>, callback: (Boolean, T?, String) -> Unit) {
        val response = synchronized(lock){
            op()
        }
        // Throws a RuntimeException when the thread is the FX application thread, so callbacks
        // never run there.
        if (Platform.isFxApplicationThread()) {
            throw RuntimeException("controllers.ReaderController.apiCall must be called on Working Thread but called in" +
                    "application thread")
        }
        if (response.isSuccess) {
            callback(true, response.result(), "")
        } else {
            callback(false, null, errString(response.errorMessage))
        }
    }

    /**
     * For example, the 31st call makes step 31.0 and connectProgress 31.0 / 31.0 = 1.0.
     */
    private fun increaseProgress() {
        step++
        connectProgress = step / stepNum
    }

    private fun getRelayCount(callback: (Boolean, Int?, String) -> Unit)
            = apiCall({vupClient.relayNumber}, RelayCountCallback(callback, this))

    /**
     * The antenna index and the power are narrowed with toByte, so values above 127 wrap. For
     * example, 200 becomes -56.
     */
    fun getPower(i: Int, callback: (Boolean, Byte?, String) -> Unit) {
        apiCall({vupClient.getPower(i.toByte())}, callback)
    }

    fun setPower(i: Int, power: Int, callback: (Boolean, Void?, String) -> Unit) {
        apiCall({vupClient.setPower(i.toByte(), power.toByte())}, callback)
    }

    /**
     * Sets all seven frequency properties and then commits them in one call, so the model's saved
     * state changes all at once.
     */
    internal fun updateFreq(frequencyOption: IReader.FrequencyOption) {
        settings.apply {
            region.value = frequencyOption.region
            freqSpace.value = frequencyOption.freqSpace.toInt()
            startFreqSeq.value = frequencyOption.startFreqSeq.toInt()
            endFreqSeq.value = frequencyOption.endFreqSeq.toInt()
            freqCount.value = frequencyOption.freqCount.toInt()
            startFreq.value = frequencyOption.startFreq
            freqSettingType.value = frequencyOption.settingType
            commit(freqSpace, startFreqSeq, endFreqSeq, freqCount, startFreq, freqSettingType, region)
        }
    }

    fun getUserFreq(callback: (Boolean, IReader.FrequencyOption?, String) -> Unit) {
        apiCall({vupClient.userFreq}, UserFreqCallback(callback, this))
    }

    fun setUserFreq(option: IReader.FrequencyOption, callback: (Boolean, Void?, String) -> Unit)
        = apiCall({vupClient.setUserFreq(option)}, SetUserFreqCallback(callback, this, option))

    /**
     * The callback object receives the enable flag that was requested, not a value read back from
     * the reader.
     */
    fun setBuzz(enable: Boolean, callback: (Boolean, Void?, String) -> Unit)
            = apiCall({vupClient.setBuzz(enable)}, SetBuzzCallback(callback, this, enable))

    fun getBuzz(callback: (Boolean, Boolean?, String) -> Unit)
            = apiCall({vupClient.buzz}, BuzzCallback(callback, this))



    // Relays are numbered from 1 up to the configured count.
    fun getAllRelayStatus() {
        // A count of 0 gives an empty range, so no request is sent.
        val count: Int = settings.relayStatusModel.count.value.toInt()
        for (i in 1..count) {
            // Each relay is queried on its own; the calls are synchronous, so the entries are
            // added in relay order.
            getRelayStatus(i) { status, ret, _ ->
                // An entry is added for each relay, recorded as close when the call fails.
                runLater(AddRelayStatusAction(status, this, i, ret))
            }
        }
    }

    fun getRs485Address(callback: (Boolean, Int?, String) -> Unit) {
        apiCall<Int>({ -> vupClient.getRs485Address() },
                Rs485AddressCallback(callback, this))
    }

    /**
     * Like the other setters, the value sent is passed to the callback object so it can update the
     * model.
     */
    fun setRs485Address(address: Int, callback: (Boolean, Void?, String) -> Unit) {
        apiCall<Void>({ -> vupClient.setRs485Address(address) },
                ReaderControllerSetRs485AddressCallback(callback, this, address))
    }

    fun getAntNumber(callback: (Boolean, Int?, String) -> Unit) {
        apiCall<Int>({ -> vupClient.getAntNumber() },
                GetAntNumberCallback(callback, this))
    }

    fun getVersion(callback: (Boolean, String?, String) -> Unit) {
        apiCall<String>({ -> vupClient.getVersion() },
                VersionCallback(callback, this))
    }

    fun getMac(callback: (Boolean, String?, String) -> Unit) {
        apiCall<String>({ -> vupClient.getMac() },
                MacCallback(callback, this))
    }

    fun setMac(mac: String, callback: (Boolean, Void?, String) -> Unit) {
        apiCall<Void>({ -> vupClient.setMac(mac) },
                SetMacCallback(callback, this, mac))
    }

    /**
     * The port is passed to GetBaudCallback so the result can be matched to RS232 or RS485.
     */
    fun getBaud(port: IReader.Port, callback: (Boolean, IReader.Baud?, String) -> Unit) {
        apiCall<IReader.Baud?>({ -> vupClient.getBaud(port) },
                GetBaudCallback(callback, port, this))
    }

    /**
     * The port and the requested baud go to SetBaudCallback with the result.
     */
    fun setBaud(port: IReader.Port, baud: IReader.Baud, callback: (Boolean, Void?, String) -> Unit) {
        apiCall<Void>({ -> vupClient.setBaud(port, baud) },
                SetBaudCallback(callback, port, this, baud))
    }

    /**
     * Used by initGetWorkModeTask at connect time to decide whether the reader must be switched.
     */
    fun getWorkMode(callback: (Boolean, IReader.WorkMode?, String) -> Unit) {
        apiCall<IReader.WorkMode?>({ -> vupClient.getWorkMode() },
                WorkModeCallback(callback, this))
    }

    fun getTime(callback: (Boolean, Date?, String) -> Unit) {
        apiCall<Date?>({ -> vupClient.getTime() },
                TimeCallback(callback, this))
    }

    /**
     * The Date is sent as given. It is not converted or checked here.
     */
    fun setTime(time: Date, callback: (Boolean, Void?, String) -> Unit) {
        apiCall<Void>({ -> vupClient.setTime(time) },
                ReaderControllerSetTimeCallback(callback, this, time))
    }

    fun getID(callback: (Boolean, String?, String) -> Unit) {
        apiCall<String>({ -> vupClient.getID() },
                IdCallback(callback, this))
    }

    fun getHeartbeat(callback: (Boolean, HeartBeatOption?, String) -> Unit) {
        apiCall<HeartBeatOption>({ -> vupClient.getHeartbeatOption() },
                HeartbeatCallback(callback, this))
    }

    /**
     * The option object is built inside op, so it is created while the lock is held. The outcome
     * goes through SetHeartbeatUpdate on the FX thread rather than straight to callback.
     */
    fun setHeartbeat(enable: Boolean, data: String = "", interval: Int = 0, callback: (Boolean, Void?, String) -> Unit) {
        apiCall<Void>({ ->
            val hbr = HeartBeatOption()
            hbr.enable = enable
            hbr.payload = data
            hbr.interval = interval
            vupClient.setHeartbeatOption(hbr)
        }, { ret, response, msg ->
            runLater(SetHeartbeatUpdate(ret, this, data, enable, interval, callback, response, msg))
        })
    }

    /**
     * Relay numbers start at 1 in getAllRelayStatus. The raw callback is used with no model
     * update.
     */
    fun getRelayStatus(seq: Int, callback: (Boolean, RelayStatus?, String) -> Unit) {
        apiCall<RelayStatus>({ -> vupClient.getRelay(seq) }, callback)
    }

    fun setRelayStatus(seq: Int, status: RelayStatus, callback: (Boolean, Void?, String) -> Unit) {
        apiCall<Void>({ -> vupClient.setRelay(seq, status) }, callback)
    }

    fun getNetworkParam(callback: (Boolean, NetworkParam?, String) -> Unit) {
        apiCall<NetworkParam>({ -> vupClient.getNetworkParam() },
                NetworkParamCallback(callback, this))
    }

    /**
     * The four values are packed into one NetworkParam. The callback object gets them separately.
     */
    fun setNetworkParam(ip: String, mask: String, gateway: String, port: Int, callback: (Boolean, Void?, String) -> Unit) {
        apiCall<Void>({ -> vupClient.setNetworkParam(NetworkParam(ip, mask, gateway, port)) },
                SetNetworkParamCallback(callback, this, ip, port, mask, gateway))
    }

    /**
     * The default no-op callback lets init and the close handler switch modes without handling the
     * result.
     */
    fun setWorkMode(mode: IReader.WorkMode,
                    callback: (Boolean, Void?, String) -> Unit = { _, _, _ -> }) {
        apiCall<Void>({ -> vupClient.setWorkMode(mode) },
                SetWorkModeCallback(callback, this, mode))
    }

    /**
     * Copies the reader's filter into the filter model and commits it. The data bytes are shown as
     * uppercase hex text.
     */
    fun updateFilter(filter: IReader.Filter) {
        settings.filterModel.enable.value = filter.enable
        settings.filterModel.addr.value = filter.Addr
        settings.filterModel.len.value = filter.Len
        settings.filterModel.data.value = filter.Data.hex.uppercase()
        settings.filterModel.commit()
    }
    /**
     * =========================================================================================
     * IReader
     * =========================================================================================
     */

    /*
     * 获取标签过滤信息
     *
     */
    fun getFilter(callback: (isSuccess: Boolean, value: IReader.Filter?, message: String) -> Unit) {
        apiCall({ vupClient.filter }, callback = FilterCallback(callback, this))
    }

    /*
     * 设置标签过滤信息
     *
     */
    fun setFilter(filter: IReader.Filter, callback: (isSuccess: Boolean, value: Void?, message: String) -> Unit) {
        apiCall({ vupClient.setFilter(filter) }, callback = SetFilterCallback(callback, this, filter))
    }

    /**
     * Same mapping as updateFilter, applied to the alarm model.
     */
    fun updateAlarm(filter: IReader.AlarmOption) {
        settings.run {
            alarmModel.enable.value = filter.enable
            alarmModel.addr.value = filter.Addr
            alarmModel.len.value = filter.Len
            alarmModel.data.value = filter.Data.hex.uppercase()
            alarmModel.commit()
        }
    }

    /**
     * 获取标签过滤信息 ALARM
     *
     */
    fun getAlarm(callback: (isSuccess: Boolean, value: IReader.AlarmOption?, message: String) -> Unit) {
        apiCall({ vupClient.alarm }, callback = GetAlarmCallback(callback, this))
    }

    /**
     * 设置标签过滤信息 ALARM
     *
     */
    fun setAlarm(filter: IReader.AlarmOption, callback: (isSuccess: Boolean, value: Void?, message: String) -> Unit) {
        apiCall({ vupClient.setAlarm(filter) }, callback = SetAlarmCallback(callback, this, filter))
    }

    /**
     * Commits only the three algorithm flags. Other uncommitted edits in settings are left as they
     * are.
     */
    fun updateTagAg(tagAlgorithm: IReader.TagAlgorithm) {
        settings.run {
            agLessTag.value = tagAlgorithm.enableLessTagAlgorithm
            agIsFastTIDUSER.value = tagAlgorithm.enableFastTIDUser
            agIsFastAntSwitch.value = tagAlgorithm.enableFastAntSwitch
            commit(
                agLessTag,
                agIsFastTIDUSER,
                agIsFastAntSwitch
            )
        }
    }

    /*
     * 获取标签优化解决方案
     *
     */
    fun getTagAg(callback: (isSuccess: Boolean, value: IReader.TagAlgorithm?, message: String) -> Unit) {
        apiCall({ vupClient.tagAlgorithm }, callback = TagAgCallback(callback, this))
    }

    /*
     * 设置标签优化解决方案
     *
     */
    fun setTagAg(
        tagAlgorithm: IReader.TagAlgorithm,
        callback: (isSuccess: Boolean, value: Void?, message: String) -> Unit
    ) {
        apiCall(
            { vupClient.setTagAlgorithm(tagAlgorithm) },
            callback = ReaderControllerSetTagAgCallback(callback, this, tagAlgorithm)
        )
    }

    /*
     * 获取fastTID
     *
     */
    fun getFastTid(callback: (isSuccess: Boolean, value: Boolean?, message: String) -> Unit) {
        // Returns whether fast TID is enabled. FastTidCallback handles the value first.
        apiCall({ vupClient.fastTID }, callback = FastTidCallback(callback, this))
    }

    /*
     * 设置fastTID
     *
     */
    fun setFastTid(enable: Boolean, callback: (isSuccess: Boolean, value: Void?, message: String) -> Unit) {
        apiCall({ vupClient.setFastTID(enable) }, callback = SetFastTidCallback(callback, this, enable))
    }

    /*
     * 获取继电器的控制方式
     *
     */
    fun getAutoRelayOption(
        relay: Int,
        callback: (isSuccess: Boolean, value: IReader.RelayOption?, message: String) -> Unit
    ) {
        // The relay index is passed through unchanged, and the result goes straight to the caller.
        apiCall({ vupClient.getAutoRelayOption(relay) }, callback = callback)
    }

    /*
     * 设置继电器的控制方式
     *
     */
    fun setAutoRelayOption(relay: Int, option: IReader.RelayOption, callback: (isSuccess: Boolean, value: Void?, message: String) -> Unit) {
        apiCall({ vupClient.setAutoRelayOption(relay, option) }, callback = callback)
    }

    /*
     * 获取 Inventory 天线
     *
     */
    fun getInventoryAnts(callback: (isSuccess: Boolean, value: List<Int>?, message: String) -> Unit) {
        // the reader reports antennas as bytes; callers get them as ints
        apiCall({ vupClient.inventoryAnts }, callback = InventoryAntsCallback(callback, this))
    }

    /*
     * 设置 Inventory 天线
     *
     */
    fun setInventoryAnts(ants: List<Int>, callback: (isSuccess: Boolean, value: Void?, message: String) -> Unit) {
        // Antenna numbers are narrowed to bytes. For example, listOf(1, 2, 4) is sent as bytes 1,
        // 2, 4.
        apiCall(
            { vupClient.setInventoryAnts(ants.map { it.toByte() }.toByteArray()) },
            callback = SetInventoryAntsCallback(callback, this, ants)
        )
    }

    /*
     * 获取回报端口
     *
     */
    fun getReportPort(port: IReader.Port, callback: (isSuccess: Boolean, value: Boolean?, message: String) -> Unit) {
        // The result says whether reporting is enabled on that port.
        apiCall({ vupClient.getReportPort(port) }, callback = callback)
    }

    /*
     * 设置回报端口
     *
     */
    fun setReportPort(port: IReader.Port, status: Boolean, callback: (isSuccess: Boolean, value: Void?, message: String) -> Unit) {
        apiCall({ vupClient.setReportPort(port, status) }, callback = callback)
    }

    // Either restores the port's enable flag or commits the new status to the model.
    fun updateReportPortStatus(port: IReader.Port, status: Boolean?, rollback: Boolean) {
        // The when must cover every Port value, so adding a port to the enum means adding its
        // property here.
        val p = when (port) {
            IReader.Port.RS232 -> settings.reportPortSettingModel.rs232PortEnable
            IReader.Port.RS485 -> settings.reportPortSettingModel.rs485PortEnable
            IReader.Port.RJ45 -> settings.reportPortSettingModel.rj45PortEnable
            IReader.Port.WG26 -> settings.reportPortSettingModel.wg26PortEnable
            IReader.Port.WG34 -> settings.reportPortSettingModel.wg34PortEnable
            IReader.Port.WIFI -> settings.reportPortSettingModel.wifiPortEnable
            IReader.Port.GSM4G -> settings.reportPortSettingModel.gsm4gPortEnable
        }
        // Rollback puts the property back to its last committed value and ignores status, which is
        // null after a failed read.
        if (rollback) {
            settings.reportPortSettingModel.rollback(p)
        } else {
            p.value = status
            settings.reportPortSettingModel.commit(p)
        }
    }

    fun getAllReportPort() {
        // One request per port, run in sequence. Each port's model update is queued on the FX
        // thread.
        IReader.Port.values().forEach {
            getReportPort(it) { isSuccess, value, _ ->
                runLater {
                    updateReportPortStatus(it, value, !isSuccess)
                }
            }
        }
    }

    /**
     * Each port is set on its own. A port whose request fails is rolled back, while the ports that
     * succeeded are committed, so the model can end up mixed.
     */
    fun setAllReportPort(
        rs232: Boolean,
        rs485: Boolean,
        rj45: Boolean,
        wg26: Boolean,
        wg34: Boolean,
        wifi: Boolean,
        gsm4g: Boolean
    ) {
        IReader.Port.values().forEach {
            // Maps each enum constant to its parameter. This is exhaustive in the same way as
            // updateReportPortStatus.
            val status = when (it) {
                IReader.Port.RS232 -> rs232
                IReader.Port.RS485 -> rs485
                IReader.Port.RJ45 -> rj45
                IReader.Port.WG26 -> wg26
                IReader.Port.WG34 -> wg34
                IReader.Port.WIFI -> wifi
                IReader.Port.GSM4G -> gsm4g
            }
            setReportPort(it, status) { isSuccess, _, _ ->
                runLater { updateReportPortStatus(it, status, !isSuccess) }
            }
        }
    }


    /*
     * 获取自定义回报字段
     *
     */
    fun getReportFields(
        callback: (isSuccess: Boolean, value: IReader.OutputFormatOption?, message: String) -> Unit
    ) {
        // Reads the custom output format.
        apiCall({ vupClient.outputFormat }, callback = ReportFieldsCallback(callback, this))
    }


    // 自动输出数据
    val distinctAutoData: ObservableList<AutoOutputItem> = FXCollections.observableArrayList()

    /**
     * The option is passed to the callback object along with the result.
     */
    fun setReportFields(option: IReader.OutputFormatOption, callback: (Boolean, Void?, String) -> Unit) {
        apiCall({ vupClient.setOutputFormat(option) }, ReaderControllerSetReportFieldsCallback(callback, this, option))
    }

    fun getReportCondition(callback: (Boolean, IReader.ReportCondition?, String) -> Unit) {
        apiCall({ vupClient.getReportCondition() }, ReportConditionCallback(callback, this))
    }

    fun setReportCondition(reportCondition: IReader.ReportCondition, callback: (Boolean, Void?, String) -> Unit) {
        apiCall({ vupClient.setReportCondition(reportCondition) }, ReaderControllerSetReportConditionCallback(callback, this, reportCondition))
    }

    /**
     * WGOption is read through WgCallback, which receives the value first.
     */
    fun getWg(callback: (Boolean, IReader.WGOption?, String) -> Unit) {
        apiCall({ vupClient.getWGOption() }, WgCallback(callback, this))
    }

    fun setWg(option: IReader.WGOption, callback: (Boolean, Void?, String) -> Unit) {
        apiCall({ vupClient.setWGOption(option) }, SetWgCallback(callback, this, option))
    }


    /**
     * Triggers are numbered from 1 to the count stored in the model. runAndWait makes each entry
     * land on the FX thread before the next request, so entries arrive in trigger order, and
     * failures are passed on with success=false.
     */
    private fun getAllTriggerConditions() {
        (1..settings.triggerConditionSettingModel.count.value).forEach { trigger ->
            apiCall({ vupClient.getTriggerCondition(trigger) }, { success, res, errorMsg ->
                FX.runAndWait(AddTriggerConditionAction(this, success, trigger, res))
            })
        }
    }

    fun getTriggerCondition(trigger: Int, callback: (Boolean, IReader.TriggerCondition?, String) -> Unit) {
        // The trigger number goes with the result so the callback can update the right entry.
        apiCall({ vupClient.getTriggerCondition(trigger) }, TriggerConditionCallback(callback, this, trigger))
    }

    fun setTriggerCondition(trigger: Int, triggerCondition: IReader.TriggerCondition, callback: (Boolean, Void?, String) -> Unit) {
        apiCall({ vupClient.setTriggerCondition(trigger, triggerCondition) }, ReaderControllerSetTriggerConditionCallback(callback, this, triggerCondition, trigger))
    }

    private fun getTriggerNumber(callback: (Boolean, Int?, String) -> Unit) {
        apiCall({ vupClient.getTriggerNumber() }, { success, number, errorMsg ->
            if (success) {
                // Blocks until the count is stored on the FX thread, and only then are the
                // per-trigger reads issued. The callback fires whether or not the request
                // succeeded.
                FX.runAndWait(TriggerCountSetter(this, number))
                getAllTriggerConditions()
            }
            callback(success, number, errorMsg)
        })
    }


    /**
     * true selects AutoMode and false selects CommandMode. The callback gets only the success
     * flag.
     */
    private fun startAuto(start: Boolean, callback: (Boolean) -> Unit = {}) {
        setWorkMode(if (start) IReader.WorkMode.AutoMode else IReader.WorkMode.CommandMode, { success, _, _ ->
            callback(success)
        })
    }

    /**
     * The speed baseline is taken before the mode switch. The listener is registered only when
     * AutoMode was set successfully.
     */
    fun startListenCurrentData(callback: (Boolean) -> Unit = {}) {
        startInventoryTime = Date()
        lastInventorySize = autoOutputData.size

        startAuto(true) {

            if (it) {

                runLater(StartListenCurrentDataAction(this))

                // Pushed items reach onAutoItem on whatever thread the client uses. onAutoItem
                // defers all list changes to runLater.
                vupClient.listenCurrentConnectionAutoOutput { item ->
                    onAutoItem(item)
                }
            }
        }
    }

    /**
     * The flag is cleared on the FX thread, the listener is stopped, and then the reader goes back
     * to CommandMode.
     */
    fun stopListenCurrentData() {
        runLater {
            inventorying.value = false
        }
        vupClient.stopListenCurrentConnectionAutoOutput()
        startAuto(false)
    }

    fun stopListenUdp() {
        runLater {
            inventorying.value = false
        }
        // Uses the model's current IP and port.
        VupClient.stopListenUdp(udpReportOptionModel.ip.value, udpReportOptionModel.port.value)
        startAuto(false)
    }

    /**
     * Same sequence as startListenCurrentData, but items come from a UDP listener bound to the
     * model's IP and port.
     */
    fun startListenUdp() {

        startInventoryTime = Date()
        lastInventorySize = autoOutputData.size

        startAuto(true) {

            if (it) {

                runLater(StartListenUdpAction(this))

                VupClient.startListenUdp(udpReportOptionModel.ip.value, udpReportOptionModel.port.value) { item ->
                    onAutoItem(item)
                }
            }
        }
    }

    /**
     * Counts the new item before it is added. For example, with lastInventorySize 10, size 29 and
     * 2500 ms elapsed, (29 + 1 - 10) / 2.5 = 8 tags/s. If deltaMS is 0, the division gives
     * Infinity and toInt() gives Int.MAX_VALUE.
     */
    private fun onAutoItem(item: IReader.AutoModelResponseItem) {
        val deltaMS = DateUtil.between(startInventoryTime, Date(), DateUnit.MS)
        // tags per second since the inventory started
        val speed = ((autoOutputData.size + 1 - lastInventorySize) /
                (deltaMS.toDouble() / 1000)).toInt()

        // Copies every field of the response and starts readCount at 1.
        val o = AutoOutputItem().apply {
            EPC = item.EPC
            TID = item.TID
            USER = item.USER
            RSSI = item.RSSI
            TS = item.TS
            TagType = item.TagType
            Ant = item.Ant
            IP = item.IP
            ID = item.ID
            Custom0 = item.Custom0
            Custom1 = item.Custom1
            Custom2 = item.Custom2
            Custom3 = item.Custom3
            Custom4 = item.Custom4
            readCount = 1
        }

        // Both lists and the speed property change together on the FX thread.
        runLater {
            autoOutputData.add(o)
            // one row per EPC: repeated reads update count, RSSI and timestamp
            distinctAutoData.find { it.EPC == o.EPC }?.let {
                it.readCount++
                it.RSSI = o.RSSI
                it.TS = o.TS
            } ?: distinctAutoData.add(o)
            inventorySpeed.value = speed
        }
    }

    /**
     * The address is narrowed to a byte, and the EPC and password hex strings are turned into byte
     * arrays before sending.
     */
    fun readTag6C(
        memory: IReader.MemoryBank,
        address: Int,
        len: Int,
        epc: String,
        password: String,
        callback: (Boolean, IReader.Tag?, String) -> Unit
    ) {
        apiCall({
            vupClient.read6C(memory, address.toByte(), len, epc.hexByteArray, password.hexByteArray)
        }, callback)
    }




    /**
     * Calls vupClient directly on the calling thread instead of through apiCall. It takes no lock,
     * does no thread check, and passes errorMessage on without errString.
     */
    fun list6C(memory: MemoryBank, address: Int, len: Int, password: String, callback: (Boolean, List<Tag>?, String) -> Unit) {
        val rsp = vupClient.list6C(memory, address.toByte(), len, password.hexByteArray)
        if (rsp.isSuccess) {
            callback(rsp.isSuccess, rsp.result(), "")
        } else {
            callback(rsp.isSuccess, null, rsp.errorMessage)
        }
    }

    /**
     * The data, EPC and password are sent as bytes parsed from hex text, and the address is
     * narrowed to a byte.
     */
    fun writeTag6C(memory: MemoryBank, address: Int, epc: String, data: String, password: String, callback: (Boolean, Void?, String) -> Unit) {
        apiCall({
            vupClient.write6C(
                memory,
                address.toByte(),
                epc.hexByteArray,
                data.hexByteArray,
                password.hexByteArray
            )
        }, callback)
    }

    /**
     * Sends the old EPC, new EPC and password as bytes parsed from hex.
     */
    fun quickEpc(oldEpc: String, newEpc: String, password: String, callback: (Boolean, Void?, String) -> Unit) {
        apiCall({
            vupClient.quickWriteEpc(oldEpc.hexByteArray, newEpc.hexByteArray, password.hexByteArray)
        }, callback)
    }

    fun factory(callback: (Boolean, Void?, String) -> Unit) {
        apiCall({
            vupClient.factory()
        }, callback)
    }

    fun restart(callback: (Boolean, Void?, String) -> Unit) {
        apiCall({
            vupClient.reboot()
        }, callback)
    }

    fun resetWifi(callback: (Boolean, Void?, String) -> Unit) {
        apiCall({
            vupClient.resetWifiSetting()
        }, callback)
    }

    /**
     * Runs in the background. It uses device.vupClient, then fires the disconnect operation event
     * and queues DisconnectDeviceAction on the FX thread.
     */
    fun disconnect() {
        runAsync {
            device.vupClient?.disconnect()
            fire(DeviceOperationEvent(device, DeviceOperationType.Disconnect))
            runLater(DisconnectDeviceAction(this@ReaderController))
        }
    }

    /**
     * The EPC picks the tag, and the password is sent as bytes parsed from hex.
     */
    fun kill(epc: String, password: String, callback: (Boolean, Void?, String) -> Unit) {
        apiCall({
            vupClient.kill6C(epc.hexByteArray, password.hexByteArray)
        }, callback)
    }

    fun lock(lockMemory: LockMemory, lockType: LockType, epc: String, password: String, callback: (Boolean, Void?, String) -> Unit) {
        apiCall({
            vupClient.lock6C(lockMemory, lockType, epc.hexByteArray, password.hexByteArray)
        }, callback)
    }

    /**
     * The antenna index is narrowed to a byte. The default callback ignores the result.
     */
    fun setWorkAnt(i: Int, callback: (Boolean, Void?, String) -> Unit = { _, _, _ -> }) {
        apiCall({
            vupClient.setWorkAnt(i.toByte())
        }, callback)
    }

    fun getWifiSettings(callback: (Boolean, WifiParam?, String) -> Unit) {
        apiCall({
            vupClient.wifiParam
        }, WifiSettingsCallback(callback, this))
    }

    /**
     * The parameters sent are also passed to the callback object.
     */
    fun setWifiSettings(param: WifiParam, callback: (Boolean, Void?, String) -> Unit) {
        apiCall({
            vupClient.setWifiParam(param)
        }, SetWifiSettingsCallback(callback, this, param))
    }

    fun isWifiAvailable(callback: (Boolean, Boolean?, String) -> Unit) {
        apiCall({
            vupClient.isWifiAvailable
        }, IsWifiAvailableCallback(callback, this))
    }

    /**
     * Called from initGet4GAvailable only after availability is true.
     */
    fun get4GParam(callback: (Boolean, GsmNetParam?, String) -> Unit) {
        apiCall({
            vupClient.gsmNetParam
        }, Get4GParamCallback(callback, this))
    }

    fun set4GParam(param: GsmNetParam, callback: (Boolean, Void?, String) -> Unit) {
        apiCall({
            vupClient.setGsmNetParam(param)
        }, Set4gParamCallback(callback, this, param))
    }

    fun getSuperNetIFParam(callback: (Boolean, SuperNetIFParam?, String) -> Unit) {
        apiCall({
            vupClient.superNetIFParam
        }, SuperNetIFParamCallback(callback, this))
    }

    fun setSuperNetIFParam(param: SuperNetIFParam, callback: (Boolean, Void?, String) -> Unit) {
        apiCall({
            vupClient.setSuperNetIFParam(param)
        }, ReaderControllerSetSuperNetIFParamCallback(callback, this, param))
    }

    fun getUdpReportOption(callback: (Boolean, UdpReportOption?, String) -> Unit) {
        apiCall({
            vupClient.udpReportOption
        }, UdpReportOptionCallback(callback, this))
    }

    /**
     * Builds the option from the model's values when the request is sent. The model's port value
     * is converted with toInt().
     */
    fun setUdpReportOption(callback: (Boolean, Void?, String) -> Unit) {
        apiCall({
            vupClient.setUdpReportOption(UdpReportOption().apply {
                ip = udpReportOptionModel.ip.value
                port = udpReportOptionModel.port.value.toInt()
                enable = udpReportOptionModel.enable.value
            })
        }, ReaderControllerSetUdpReportOptionCallback(callback, this))
    }
}
