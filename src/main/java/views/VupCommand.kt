/*
 * Lists the reader commands, each paired with the one-byte code that identifies it; the code is
 * set explicitly, so reordering constants does not change it. Most Set and Get commands take
 * consecutive codes, and the 6C and 6B tag operations sit apart in the high range.
 */
package views

enum class VupCommand(val code: Byte) {
    VupCommandSetBaud(1),
    VupCommandGetBaud(2),
    VupCommandSetRS485(3),
    VupCommandGetRS485(4),
    VupCommandGetVersion(5),
    VupCommandSetRelayStatus(6),
    VupCommandGetRelayNum(7),
    VupCommandGetRelayStatus(8),
    VupCommandSetRelayAutoControl(9),
    VupCommandGetRelayAutoControl(10),
    VupCommandSetBuzz(11),
    VupCommandGetBuzz(12),
    VupCommandSetWorkMode(13),
    VupCommandGetWorkMode(14),
    VupCommandSetPower(15),
    VupCommandGetPower(16),


    /**
     * Codes jump from 16 to 19, so no constant carries 17 or 18.
     */
    VupCommandSetFreqUser(19),
    VupCommandGetFreqUser(20),

    VupCommandSetInventoryAnts(21),
    VupCommandGetInventoryAnts(22),

    VupCommandFactory(23),
    VupCommandReboot(24),
    VupCommandChangeWorkModeTemp(25),

    VupCommandSetOutputFormatUser(26),
    /**
     * Its getter code 68 does not follow setter 26, so a Get code cannot always be found by adding
     * one to its Set code.
     */
    VupCommandGetOutputFormatUser(68),

    VupCommandSetTime(27),
    VupCommandGetTime(28),

    VupCommandSetLessTagAlgorithm(29),
    VupCommandGetLessTagAlgorithm(30),

    VupCommandSetFilter(31),
    VupCommandGetFilter(32),
    VupCommandSetTagType(33),
    VupCommandGetTagType(34),


    VupCommandSetNetworkParam(35),
    VupCommandGetNetworkParam(36),
    VupCommandSetMac(37),
    VupCommandGetMac(38),
    VupCommandSetReportParam(39),
    VupCommandGetReportParam(40),
    VupCommandSetReportPort(41),
    VupCommandGetReportPort(42),

    VupCommandSetOutputFormat(43),
    VupCommandGetOutputFormat(44),
    VupCommandSetWgParam(45),
    VupCommandGetWgParam(46),
    VupCommandSetTriggerCondition(47),
    VupCommandGetTriggerCondition(48),
    VupCommandSetTagAlarm(49),
    VupCommandGetTagAlarm(50),
    VupCommandSetID(51),
    VupCommandGetID(52),
    VupCommandSetModeNumber(53),
    VupCommandGetModeNumber(54),
    VupCommandSetReportCondition(55),
    VupCommandGetReportCondition(56),
    VupCommandSetHB(57),
    /**
     * Same here: getter 67 is not 58.
     */
    VupCommandGetHB(67),

    VupCommandSetWorkAnt(58),
    VupCommandGetAntNum(59),
    VupCommandBeginUpdate(60),
    VupCommandPreConfig(61),
    VupCommandDownloadUpdate(62),
    VupCommandGetChipSeq(63),
    VupCommandGrant(65),
    VupCommandGetLicence(66),
    VupCommandSetFastTid(70),
    VupCommandGetFastTid(71),

    /**
     * Kotlin Byte is signed, so 0x80 becomes -128 and 0x93 becomes -109; compare against received
     * bytes as Byte, or use toInt() and 0xFF to get 128 to 147.
     */
    VupCommandList6C(0x80.toByte()), // 查询6C标签
    VupCommandRead6C(0x81.toByte()), // 读6C标签
    VupCommandWrite6C(0x82.toByte()), // 写6C标签
    VupCommandLock6C(0x83.toByte()), // 锁6C标签
    VupCommandKill6C(0x84.toByte()), // 杀6C标签
    VupCommandQuickWriteEpc(0x85.toByte()), // 快速单标签EPC写卡




    /**
     * The 6B group starts at 0x90, leaving 0x86 to 0x8F without constants.
     */
    VupCommandList6B(0x90.toByte()), // 查询6B标签
    VupCommandRead6B(0x91.toByte()), // 读6B标签
    VupCommandWrite6B(0x92.toByte()), // 写6b标签
    VupCommandLock6B(0x93.toByte()), // 锁6B标签
    ;
}
