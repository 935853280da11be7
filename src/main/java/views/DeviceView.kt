package views

import controllers.ReaderController
import javafx.beans.property.SimpleObjectProperty
import javafx.geometry.Pos
import javafx.scene.control.ScrollPane
import javafx.scene.control.TreeItem
import javafx.scene.control.TreeView
import javafx.scene.image.ImageView
import tornadofx.View
import tornadofx.addClass
import tornadofx.cellFormat
import tornadofx.objectBinding
import tornadofx.onChange
import tornadofx.populate
import tornadofx.removeWhen
import tornadofx.scrollpane
import tornadofx.splitpane
import tornadofx.treeview
import tornadofx.vbox
import views.settings.AutoModeSetting
import views.settings.CommunicateSettingView
import views.settings.RFIDModuleSettingView
import views.settings.SystemSetting

class DeviceView : View() {

    /**
     * The controller is injected from this view's own scope, so the device whose model, id and
     * icon appear here belongs to that scope.
     */
    val readerController: ReaderController by inject(this.scope)

    init {

        // Select the tree item that matches the requested tab
        subscribe<ChangeTab> { e ->
            for (i in 0 until tree.expandedItemCount) {
                tree.getTreeItem(i).let {
                    if (it.value == e.tab) {
                        tree.selectionModel.select(i)
                    }
                }
            }
        }

        // The title is bound, so it follows later changes to the device's mode and id, for example
        // mode "M" and id "7" give "M - 7".
        titleProperty.bind(readerController.device.equipmentModeProperty.concat(" - ").concat(readerController.device.idProperty))
    }

    /**
     * This starting value is replaced once the property is bound to the tree selection below.
     */
    private val selectedTab = SimpleObjectProperty(TabType.Setting)

    private val firstLevel = listOf(TabType.Setting, TabType.Inventory, TabType.Access)
    private val secondLevel =
        listOf(TabType.SettingBasic, TabType.SettingCom, TabType.SettingModule, TabType.SettingAuto)

    override val root = splitpane {

        addClass("device-root")

        setDividerPositions(0.2, 0.8)

        tree = treeview {

            root = TreeItem(TabType.Root)

            // The root row shows the device's mode with its icon scaled to 16 by 16; all other
            // rows use desc and iconMap.
            cellFormat {
                if (it == TabType.Root) {
                    text = readerController.device.equipmentMode
                    graphic =
                        ImageView(readerController.device.iconImage()).apply {
                            fitWidth = 16.0
                            fitHeight = 16.0
                        }
                } else {
                    text = desc(it)
                    graphic = iconMap[it]
                }
            }

            // Each item is expanded as it is populated. Root gets the three first-level tabs,
            // Setting gets the four setting tabs, and every other tab is a leaf.
            populate {
                it.isExpanded = true
                when {
                    it.value == TabType.Root -> firstLevel
                    it.value == TabType.Setting -> secondLevel
                    else -> null
                }
            }

            // An empty selection maps to Root, so selectedTab is never null.
            selectedTab.bind(selectionModel.selectedItemProperty().objectBinding {
                it?.value ?: TabType.Root
            })

            // Row 1 is the Setting item, which shows SystemSetting at startup.
            selectionModel.select(1)

            selectionModel.selectedItemProperty().onChange {
                if (it?.value == TabType.Setting) {
                    selectionModel.select(1)
                }
            }

        }

        scrollpane {
            vbarPolicy = ScrollPane.ScrollBarPolicy.ALWAYS
            isFitToWidth = true
            isFitToHeight = true

            vbox {
                addClass("device-right-root")
                alignment = Pos.TOP_LEFT

                add(InventoryView::class) {
                    // removeWhen takes each child view out of the layout while its tab is not
                    // selected, so only the matching page is laid out and scrolled.
                    root.removeWhen(
                        selectedTab.isEqualTo(TabType.Inventory).not()
                    )
                }

                add(Test6CView::class) {
                    root.removeWhen(
                        selectedTab.isEqualTo(TabType.Access).not()
                    )
                }

                add(SystemSetting::class) {
                    // The basic system page also stands in when Root or the Setting parent is
                    // selected.
                    root.removeWhen(
                        selectedTab.isEqualTo(TabType.SettingBasic).or(selectedTab.isEqualTo(TabType.Root)).or(
                            selectedTab.isEqualTo(
                                TabType.Setting
                            )
                        ).not()
                    )
                }

                add(CommunicateSettingView::class) {
                    root.removeWhen(
                        selectedTab.isEqualTo(TabType.SettingCom).not()
                    )
                }

                add(RFIDModuleSettingView::class) {
                    root.removeWhen(
                        selectedTab.isEqualTo(TabType.SettingModule).not()
                    )
                }

                add(AutoModeSetting::class) {
                    root.removeWhen(
                        selectedTab.isEqualTo(TabType.SettingAuto).not()
                    )
                }

            }
        }
    }

    /**
     * Assigned inside the root builder, so it must not be read before root is built.
     */
    private lateinit var tree: TreeView<TabType>

}
