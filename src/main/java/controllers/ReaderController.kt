package controllers

import com.rfid.reader.IReader
import java.util.ArrayList
import java.util.Date
import javafx.beans.binding.BooleanBinding
import javafx.beans.property.SimpleBooleanProperty
import javafx.beans.property.SimpleIntegerProperty
import javafx.collections.ObservableList
import models.AutoOutputItem
import models.Device
import models.G4SettingsModel
import models.SettingsModel
import models.SuperNetIFSettingsModel
import models.UdpReportOptionModel
import models.WifiSettingsModel
import tornadofx.Controller
import tornadofx.asObservable
import tornadofx.booleanBinding
import tornadofx.format
import tornadofx.get
import tornadofx.onChange
import views.AppCloseEvent

class ReaderController : Controller() {


	val settings: SettingsModel by inject()
	val wifiSettings: WifiSettingsModel by inject()
	val g4Settings: G4SettingsModel by inject()
	val superNetIFSettings: SuperNetIFSettingsModel by inject()
	val udpReportOptionModel: UdpReportOptionModel by inject()

	// 初始化执行的步骤数
	private val stepNum = 31.0

	var step: Double = 0.toDouble()
	var connectProgress: Double = 0.toDouble()

	// 连接成功后就会有得到设备vupClient
	lateinit var vupClient: IReader

	lateinit var device: Device

	// 盘存数据
	val autoOutputData: ObservableList<AutoOutputItem> = ArrayList<AutoOutputItem>().asObservable()

	val inventorySpeed = SimpleIntegerProperty()
	private var startInventoryTime = Date()
	private val lock = Any()

	init {
		// Toggling show-once changes how tags are counted, so the old list, speed and start time
		// are dropped rather than mixed.
		settings.tagShowOnce.onChange {
			clearStatisticData()
		}
		subscribe<AppCloseEvent> {
			println("get app close event")
			// Restoring the mode runs off the UI thread; its result is ignored because the app is
			// closing.
			runAsync {
				// 关闭时还原之前的工作模式
				lastMode?.let { mode ->
					setWorkMode(mode) { _, _, _ -> }
				}
			}
		}
	}

	/**
	 * Reset together with the start time so the speed calculation starts from zero.
	 */
	private var lastInventorySize = 0

	fun clearStatisticData() {
		lastInventorySize = 0
		// 先重置开始时间
		startInventoryTime = Date()
		inventorySpeed.value = 0
		autoOutputData.clear()
		distinctAutoData.clear()

	}

	private var lastMode: IReader.WorkMode? = null

	/**
	 * 读取当前工作模式，若不是命令模式则切换为命令模式，
	 * 并记录之前的模式，关闭程序的时候应设置成之前的模式
	 */
	internal fun initGetWorkModeTask() {
		getWorkMode() { success: Boolean, result: IReader.WorkMode?, errorCode: String ->
			if (success) {
				updateConnectProgress(
					device, true, true, messages["msg_set_work_mode_ok"]
				)
				// Only a known, non-command mode is switched and remembered; if the mode is
				// already CommandMode or unknown, lastMode stays null and nothing is restored on
				// close.
				if (result != null && result != IReader.WorkMode.CommandMode) {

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
			lastErr = errorCode
		}
	}

	private var shouldStartAutoMode = false

	// WIFI网络设置[WIFI功能可用才能设置]
	internal fun initGetWifiAvailable() {
		isWifiAvailable { success: Boolean, result: Boolean?, errorCode: String ->
			if (success) {
				// A null result is treated as not available.
				if (result == true) {
					getWifiSettings { _, _, wifiErrorCode ->
						lastErr = wifiErrorCode
					}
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

	internal fun initGetWgAvailable() {
		isWgAvailable { isAvailable: Boolean, _: Boolean?, errorCode: String ->
			if (isAvailable) {
				updateConnectProgress(
					device, true, true, messages["msg_get_wg_available_ok"]
				)
			} else {
				updateConnectProgress(device, true, true, messages["msg_get_wg_available_fail"] + ':' + errorCode)
			}
			lastErr = errorCode
		}
	}

	internal fun initUdpReportOption() {
		getUdpReportOption { isAvailable, option, errorCode ->
			lastErr = errorCode
		}
	}

	private fun isWgAvailable(callback: (Boolean, Boolean?, String) -> Unit) {
		apiCall(
			{ vupClient.isWGAvailable() },
			{ success, result, errorCode -> callback(success, result, errorCode) }
		)
	}

	/**
	 * Holds the error code of whichever init call finished last; each callback overwrites it.
	 */
	var lastErr: String = ""

	val inventorying = SimpleBooleanProperty(false)

	// 设置4G网络[4G功能可用才可设置]
	internal fun initGet4GAvailable() {
		is4gAvailable { success, result, errorCode ->
			if (success) {
				if (result == true) {
					get4GParam { _, _, _ -> }
					if (success) {
						updateConnectProgress(device, true, true, messages["msg_get_4g_info_ok"])
					} else {
						updateConnectProgress(
							device, true, true, messages["msg_get_4g_info_fail"] + ':' + errorCode
						)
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
			{ success, result, errorCode -> callback(success, result, errorCode) }
		)
	}

	// 自动输出数据
	private val distinctAutoData = ArrayList<AutoOutputItem>().asObservable()

	/**
	 * Kept as lambdas so the lateinit device is read only when invoked; calling one before device
	 * is assigned throws UninitializedPropertyAccessException. Each call builds a new binding.
	 */
	val canListenRS232: () -> BooleanBinding = {
		device.isRsConnection()
	}

	val canListenTcp: () -> BooleanBinding = {
		device.isTCPConnection()
	}

	// 上报地址或上报协议变化时重新计算
	val canListenUdp: () -> BooleanBinding = {
		settings.item.reportNetIPProperty.booleanBinding(settings.item.reportNetProtocolProperty) {
			// True only when a report IP is set and a protocol is chosen.
			!it.isNullOrEmpty() && settings.item.reportNetProtocolProperty.value != null
		}
	}
}
