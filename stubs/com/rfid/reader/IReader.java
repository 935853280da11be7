// Stands in for the reader's SDK and the reader (the SDK can't be had): the reader's interface,
// with only the members the project calls.
package com.rfid.reader;

import java.util.Date;
import java.util.List;
import java.util.function.Consumer;

public interface IReader {

    static void setDebug(boolean calls, boolean results) { com.rfid.reader.vup.Reader.setDebug(calls, results); }

    static String coreVersion() { return com.rfid.reader.vup.Reader.CORE_VERSION; }

    APIResponse<Void> connect();
    APIResponse<Void> disconnect();

    APIResponse<String> getReaderName();
    APIResponse<Void> setReaderName(String name);
    APIResponse<String> getID();
    APIResponse<String> getVersion();
    APIResponse<Integer> getIT();
    APIResponse<String> getMac();
    APIResponse<Void> setMac(String mac);
    APIResponse<Date> getTime();
    APIResponse<Void> setTime(Date time);
    APIResponse<Integer> getAntNumber();
    APIResponse<Integer> getRelayNumber();
    APIResponse<Integer> getTriggerNumber();
    APIResponse<Baud> getBaud(Port port);
    APIResponse<Void> setBaud(Port port, Baud baud);
    APIResponse<Integer> getRs485Address();
    APIResponse<Void> setRs485Address(int address);
    APIResponse<NetworkParam> getNetworkParam();
    APIResponse<Void> setNetworkParam(NetworkParam param);
    APIResponse<Boolean> isWifiAvailable();
    APIResponse<WifiParam> getWifiParam();
    APIResponse<Void> setWifiParam(WifiParam param);
    APIResponse<Void> resetWifiSetting();
    APIResponse<Boolean> is4GAvailable();
    APIResponse<GsmNetParam> getGsmNetParam();
    APIResponse<Void> setGsmNetParam(GsmNetParam param);
    APIResponse<Boolean> isSuperNetIFAvailable();
    APIResponse<SuperNetIFParam> getSuperNetIFParam();
    APIResponse<Void> setSuperNetIFParam(SuperNetIFParam param);
    APIResponse<UdpReportOption> getUdpReportOption();
    APIResponse<Void> setUdpReportOption(UdpReportOption option);
    APIResponse<HeartBeatOption> getHeartbeatOption();
    APIResponse<Void> setHeartbeatOption(HeartBeatOption option);
    APIResponse<Boolean> getBuzz();
    APIResponse<Void> setBuzz(boolean enable);
    APIResponse<RelayStatus> getRelay(int relay);
    APIResponse<Void> setRelay(int relay, RelayStatus status);
    APIResponse<Byte> getPower(byte ant);
    APIResponse<Void> setPower(byte ant, byte power);
    APIResponse<FrequencyOption> getUserFreq();
    APIResponse<Void> setUserFreq(FrequencyOption option);
    APIResponse<WorkMode> getWorkMode();
    APIResponse<Void> setWorkMode(WorkMode mode);
    APIResponse<Filter> getFilter();
    APIResponse<Void> setFilter(Filter filter);
    APIResponse<AlarmOption> getAlarm();
    APIResponse<Void> setAlarm(AlarmOption alarm);
    APIResponse<TagAlgorithm> getTagAlgorithm();
    APIResponse<Void> setTagAlgorithm(TagAlgorithm algorithm);
    APIResponse<Boolean> getFastTID();
    APIResponse<Void> setFastTID(boolean enable);
    APIResponse<byte[]> getInventoryAnts();
    APIResponse<Void> setInventoryAnts(byte[] ants);
    APIResponse<Void> setWorkAnt(byte ant);
    APIResponse<Boolean> getReportPort(Port port);
    APIResponse<Void> setReportPort(Port port, boolean enable);
    APIResponse<OutputFormatOption> getOutputFormat();
    APIResponse<Void> setOutputFormat(OutputFormatOption option);
    APIResponse<ReportCondition> getReportCondition();
    APIResponse<Void> setReportCondition(ReportCondition condition);
    APIResponse<Boolean> isWGAvailable();
    APIResponse<WGOption> getWGOption();
    APIResponse<Void> setWGOption(WGOption option);
    APIResponse<TriggerCondition> getTriggerCondition(int trigger);
    APIResponse<Void> setTriggerCondition(int trigger, TriggerCondition condition);
    APIResponse<RelayOption> getAutoRelayOption(int relay);
    APIResponse<Void> setAutoRelayOption(int relay, RelayOption option);
    APIResponse<Void> factory();
    APIResponse<Void> reboot();

    APIResponse<Void> listenCurrentConnectionAutoOutput(Consumer<AutoModelResponseItem> callback);
    APIResponse<Void> stopListenCurrentConnectionAutoOutput();

    APIResponse<Tag> read6C(MemoryBank memory, byte address, int len, byte[] epc, byte[] password);
    APIResponse<List<Tag>> list6C(MemoryBank memory, byte address, int len, byte[] password);
    APIResponse<Void> write6C(MemoryBank memory, byte address, byte[] epc, byte[] data, byte[] password);
    APIResponse<Void> quickWriteEpc(byte[] oldEpc, byte[] newEpc, byte[] password);
    APIResponse<Void> lock6C(LockMemory memory, LockType type, byte[] epc, byte[] password);
    APIResponse<Void> kill6C(byte[] epc, byte[] password);

    enum WorkMode { CommandMode, AutoMode, TriggerMode, BidirectionTriggerMode }
    enum FreqSettingType { InRegion, User, InRegionAuto }
    enum FreqRegion { RegionUSA, RegionEU, RegionCN, RegionUSER }
    enum Baud { Baud9600, Baud19200, Baud38400, Baud57600, Baud115200 }
    enum Port { RS232, RS485, RJ45, WG26, WG34, WIFI, GSM4G }
    enum RelayStatus { open, close }
    enum RelayControlType { NotControl, CloseWhenReadTag, CloseWhenAlarm }
    enum ElectricalLevel { high, low }
    enum ReportConditionType { ReportNow, ReportInterval1, ReportInterval2, MODBUS, ReportRealTime }
    enum LockType { OpenLockType, LockLockType, ForeverOpenLockType, ForeverLockLockType }
    enum MemoryBank { PasswordMemory, EPCMemory, TIDMemory, UserMemory }
    enum LockMemory { UserMemoryLock, TIDMemoryLock, EPCMemoryLock, AccessPasswordMemoryLock, KillPasswordMemoryLock }
    enum TransportProtoType { tcp, udp }
    enum TagType { }

    class WifiParam {
        public int mode;
        public String ip = "", mask = "", gw = "";
        public int port;
        public String name = "", password = "";
    }

    class GsmNetParam {
        public int mode;
        public String ip = "";
        public int port;
    }

    class SuperNetIFParam {
        public int mode;
        public String ip = "", mask = "", gw = "";
        public int port;
    }

    class NetworkParam {
        public final String IP, Mask, Gateway;
        public final int Port;

        public NetworkParam(String ip, String mask, String gateway, int port) {
            IP = ip; Mask = mask; Gateway = gateway; Port = port;
        }
    }

    class UdpReportOption {
        public String ip = "";
        public int port;
        public boolean enable;
    }

    class HeartBeatOption {
        public boolean enable;
        public String payload = "";
        public int interval;
    }

    class Filter {
        public boolean enable;
        public int Addr, Len;
        public byte[] Data = new byte[0];
    }

    class AlarmOption {
        public boolean enable;
        public int Addr, Len;
        public byte[] Data = new byte[0];
    }

    class TagAlgorithm {
        public final boolean enableLessTagAlgorithm, enableFastTIDUser, enableFastAntSwitch;

        public TagAlgorithm(boolean lessTag, boolean fastTidUser, boolean fastAntSwitch) {
            enableLessTagAlgorithm = lessTag; enableFastTIDUser = fastTidUser; enableFastAntSwitch = fastAntSwitch;
        }
    }

    class FrequencyOption {
        public byte freqSpace, startFreqSeq, endFreqSeq, freqCount;
        public int startFreq;
        public FreqSettingType settingType;
        public FreqRegion region;
    }

    class ReportCondition {
        public final ReportConditionType type;
        public final int Interval;

        public ReportCondition(ReportConditionType type, int interval) { this.type = type; Interval = interval; }
    }

    class WGOption {
        public final byte Width, Interval;

        public WGOption(byte width, byte interval) { Width = width; Interval = interval; }
    }

    class RelayOption {
        public final RelayControlType controlType;
        public final byte timeout;

        public RelayOption(RelayControlType controlType, byte timeout) { this.controlType = controlType; this.timeout = timeout; }
    }

    class TriggerCondition {
        public int seq;
        public ElectricalLevel level;
        public int duration;
    }

    /** Which fields the auto output fills; TID/USER ranges in bytes. */
    class OutputFormatOption {
        public Format format = new Format();
        public Integer tidAddr = 0, tidLen = 0, userAddr = 0, userLen = 0;

        public static class Format {
            public Boolean isEpc = false, isTid = false, isUser = false, isRssi = false, isTs = false, isTagType = false,
                    isIp = false, isAnt = false, isId = false,
                    isCustom0 = false, isCustom1 = false, isCustom2 = false, isCustom3 = false, isCustom4 = false;
        }
    }

    class Tag {
        public byte[] EPC, Data;
    }

    class AutoModelResponseItem {
        public String EPC = "", TID = "", USER = "", IP = "", ID = "",
                Custom0 = "", Custom1 = "", Custom2 = "", Custom3 = "", Custom4 = "";
        public int RSSI, TS, TagType, Ant;
    }
}
