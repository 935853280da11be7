// Stands in for the reader's SDK and the reader (the SDK can't be had): a client of the one in-memory reader.
package com.rfid.reader.vup;

import com.rfid.reader.APIResponse;
import com.rfid.reader.IReader;
import java.util.Date;
import java.util.List;
import java.util.function.Consumer;

public abstract class Client implements IReader {
    @Override public APIResponse<Void> connect() { return new APIResponse<>(false, null, "NotSupported"); }
    @Override public APIResponse<Void> disconnect() { return new APIResponse<>(false, null, "NotSupported"); }
    @Override public APIResponse<String> getReaderName() { return new APIResponse<>(false, null, "NotSupported"); }
    @Override public APIResponse<Void> setReaderName(String name) { return new APIResponse<>(false, null, "NotSupported"); }
    @Override public APIResponse<String> getID() { return new APIResponse<>(false, null, "NotSupported"); }
    @Override public APIResponse<String> getVersion() { return new APIResponse<>(false, null, "NotSupported"); }
    @Override public APIResponse<Integer> getIT() { return new APIResponse<>(false, null, "NotSupported"); }
    @Override public APIResponse<String> getMac() { return new APIResponse<>(false, null, "NotSupported"); }
    @Override public APIResponse<Void> setMac(String mac) { return new APIResponse<>(false, null, "NotSupported"); }
    @Override public APIResponse<Date> getTime() { return new APIResponse<>(false, null, "NotSupported"); }
    @Override public APIResponse<Void> setTime(Date time) { return new APIResponse<>(false, null, "NotSupported"); }
    @Override public APIResponse<Integer> getAntNumber() { return new APIResponse<>(false, null, "NotSupported"); }
    @Override public APIResponse<Integer> getRelayNumber() { return new APIResponse<>(false, null, "NotSupported"); }
    @Override public APIResponse<Integer> getTriggerNumber() { return new APIResponse<>(false, null, "NotSupported"); }
    @Override public APIResponse<Baud> getBaud(Port port) { return new APIResponse<>(false, null, "NotSupported"); }
    @Override public APIResponse<Void> setBaud(Port port, Baud baud) { return new APIResponse<>(false, null, "NotSupported"); }
    @Override public APIResponse<Integer> getRs485Address() { return new APIResponse<>(false, null, "NotSupported"); }
    @Override public APIResponse<Void> setRs485Address(int address) { return new APIResponse<>(false, null, "NotSupported"); }
    @Override public APIResponse<NetworkParam> getNetworkParam() { return new APIResponse<>(false, null, "NotSupported"); }
    @Override public APIResponse<Void> setNetworkParam(NetworkParam param) { return new APIResponse<>(false, null, "NotSupported"); }
    @Override public APIResponse<Boolean> isWifiAvailable() { return new APIResponse<>(false, null, "NotSupported"); }
    @Override public APIResponse<WifiParam> getWifiParam() { return new APIResponse<>(false, null, "NotSupported"); }
    @Override public APIResponse<Void> setWifiParam(WifiParam param) { return new APIResponse<>(false, null, "NotSupported"); }
    @Override public APIResponse<Void> resetWifiSetting() { return new APIResponse<>(false, null, "NotSupported"); }
    @Override public APIResponse<Boolean> is4GAvailable() { return new APIResponse<>(false, null, "NotSupported"); }
    @Override public APIResponse<GsmNetParam> getGsmNetParam() { return new APIResponse<>(false, null, "NotSupported"); }
    @Override public APIResponse<Void> setGsmNetParam(GsmNetParam param) { return new APIResponse<>(false, null, "NotSupported"); }
    @Override public APIResponse<Boolean> isSuperNetIFAvailable() { return new APIResponse<>(false, null, "NotSupported"); }
    @Override public APIResponse<SuperNetIFParam> getSuperNetIFParam() { return new APIResponse<>(false, null, "NotSupported"); }
    @Override public APIResponse<Void> setSuperNetIFParam(SuperNetIFParam param) { return new APIResponse<>(false, null, "NotSupported"); }
    @Override public APIResponse<UdpReportOption> getUdpReportOption() { return new APIResponse<>(false, null, "NotSupported"); }
    @Override public APIResponse<Void> setUdpReportOption(UdpReportOption option) { return new APIResponse<>(false, null, "NotSupported"); }
    @Override public APIResponse<HeartBeatOption> getHeartbeatOption() { return new APIResponse<>(false, null, "NotSupported"); }
    @Override public APIResponse<Void> setHeartbeatOption(HeartBeatOption option) { return new APIResponse<>(false, null, "NotSupported"); }
    @Override public APIResponse<Boolean> getBuzz() { return new APIResponse<>(false, null, "NotSupported"); }
    @Override public APIResponse<Void> setBuzz(boolean enable) { return new APIResponse<>(false, null, "NotSupported"); }
    @Override public APIResponse<RelayStatus> getRelay(int relay) { return new APIResponse<>(false, null, "NotSupported"); }
    @Override public APIResponse<Void> setRelay(int relay, RelayStatus status) { return new APIResponse<>(false, null, "NotSupported"); }
    @Override public APIResponse<Byte> getPower(byte ant) { return new APIResponse<>(false, null, "NotSupported"); }
    @Override public APIResponse<Void> setPower(byte ant, byte power) { return new APIResponse<>(false, null, "NotSupported"); }
    @Override public APIResponse<FrequencyOption> getUserFreq() { return new APIResponse<>(false, null, "NotSupported"); }
    @Override public APIResponse<Void> setUserFreq(FrequencyOption option) { return new APIResponse<>(false, null, "NotSupported"); }
    @Override public APIResponse<WorkMode> getWorkMode() { return new APIResponse<>(false, null, "NotSupported"); }
    @Override public APIResponse<Void> setWorkMode(WorkMode mode) { return new APIResponse<>(false, null, "NotSupported"); }
    @Override public APIResponse<Filter> getFilter() { return new APIResponse<>(false, null, "NotSupported"); }
    @Override public APIResponse<Void> setFilter(Filter filter) { return new APIResponse<>(false, null, "NotSupported"); }
    @Override public APIResponse<AlarmOption> getAlarm() { return new APIResponse<>(false, null, "NotSupported"); }
    @Override public APIResponse<Void> setAlarm(AlarmOption alarm) { return new APIResponse<>(false, null, "NotSupported"); }
    @Override public APIResponse<TagAlgorithm> getTagAlgorithm() { return new APIResponse<>(false, null, "NotSupported"); }
    @Override public APIResponse<Void> setTagAlgorithm(TagAlgorithm algorithm) { return new APIResponse<>(false, null, "NotSupported"); }
    @Override public APIResponse<Boolean> getFastTID() { return new APIResponse<>(false, null, "NotSupported"); }
    @Override public APIResponse<Void> setFastTID(boolean enable) { return new APIResponse<>(false, null, "NotSupported"); }
    @Override public APIResponse<byte[]> getInventoryAnts() { return new APIResponse<>(false, null, "NotSupported"); }
    @Override public APIResponse<Void> setInventoryAnts(byte[] ants) { return new APIResponse<>(false, null, "NotSupported"); }
    @Override public APIResponse<Void> setWorkAnt(byte ant) { return new APIResponse<>(false, null, "NotSupported"); }
    @Override public APIResponse<Boolean> getReportPort(Port port) { return new APIResponse<>(false, null, "NotSupported"); }
    @Override public APIResponse<Void> setReportPort(Port port, boolean enable) { return new APIResponse<>(false, null, "NotSupported"); }
    @Override public APIResponse<OutputFormatOption> getOutputFormat() { return new APIResponse<>(false, null, "NotSupported"); }
    @Override public APIResponse<Void> setOutputFormat(OutputFormatOption option) { return new APIResponse<>(false, null, "NotSupported"); }
    @Override public APIResponse<ReportCondition> getReportCondition() { return new APIResponse<>(false, null, "NotSupported"); }
    @Override public APIResponse<Void> setReportCondition(ReportCondition condition) { return new APIResponse<>(false, null, "NotSupported"); }
    @Override public APIResponse<Boolean> isWGAvailable() { return new APIResponse<>(false, null, "NotSupported"); }
    @Override public APIResponse<WGOption> getWGOption() { return new APIResponse<>(false, null, "NotSupported"); }
    @Override public APIResponse<Void> setWGOption(WGOption option) { return new APIResponse<>(false, null, "NotSupported"); }
    @Override public APIResponse<TriggerCondition> getTriggerCondition(int trigger) { return new APIResponse<>(false, null, "NotSupported"); }
    @Override public APIResponse<Void> setTriggerCondition(int trigger, TriggerCondition condition) { return new APIResponse<>(false, null, "NotSupported"); }
    @Override public APIResponse<RelayOption> getAutoRelayOption(int relay) { return new APIResponse<>(false, null, "NotSupported"); }
    @Override public APIResponse<Void> setAutoRelayOption(int relay, RelayOption option) { return new APIResponse<>(false, null, "NotSupported"); }
    @Override public APIResponse<Void> factory() { return new APIResponse<>(false, null, "NotSupported"); }
    @Override public APIResponse<Void> reboot() { return new APIResponse<>(false, null, "NotSupported"); }
    @Override public APIResponse<Void> listenCurrentConnectionAutoOutput(Consumer<AutoModelResponseItem> callback) { return new APIResponse<>(false, null, "NotSupported"); }
    @Override public APIResponse<Void> stopListenCurrentConnectionAutoOutput() { return new APIResponse<>(false, null, "NotSupported"); }
    @Override public APIResponse<Tag> read6C(MemoryBank memory, byte address, int len, byte[] epc, byte[] password) { return new APIResponse<>(false, null, "NotSupported"); }
    @Override public APIResponse<List<Tag>> list6C(MemoryBank memory, byte address, int len, byte[] password) { return new APIResponse<>(false, null, "NotSupported"); }
    @Override public APIResponse<Void> write6C(MemoryBank memory, byte address, byte[] epc, byte[] data, byte[] password) { return new APIResponse<>(false, null, "NotSupported"); }
    @Override public APIResponse<Void> quickWriteEpc(byte[] oldEpc, byte[] newEpc, byte[] password) { return new APIResponse<>(false, null, "NotSupported"); }
    @Override public APIResponse<Void> lock6C(LockMemory memory, LockType type, byte[] epc, byte[] password) { return new APIResponse<>(false, null, "NotSupported"); }
    @Override public APIResponse<Void> kill6C(byte[] epc, byte[] password) { return new APIResponse<>(false, null, "NotSupported"); }
}
