// Stands in for the reader's SDK and the reader (the SDK can't be had): a connection to the one
// in-memory reader (Reader.R). Every call runs under the reader's lock and answers "" or an error name.
package com.rfid.reader.vup;

import static com.rfid.reader.vup.Reader.*;

import com.rfid.reader.APIResponse;
import com.rfid.reader.IReader;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;
import java.util.stream.Collectors;

public abstract class Client implements IReader {
    private int session = -1;
    private volatile Object listener;

    /** Whether the reader, as it is set now, answers on this client's port and address. */
    abstract boolean reachable();

    private <T> APIResponse<T> call(String name, boolean needConnection, Supplier<T> op, Object... args) {
        if (debugCalls) System.out.println("[reader] " + getClass().getSimpleName() + "." + name
                + Arrays.stream(args).map(Reader::show).collect(Collectors.joining(", ", "(", ")")));
        APIResponse<T> r;
        synchronized (R) {
            try {
                if (needConnection && session != R.session) throw new Fail(NotConnected);
                r = new APIResponse<>(true, op.get(), "");
            } catch (Fail f) {
                r = new APIResponse<>(false, null, f.getMessage());
            }
        }
        if (debugResults) System.out.println("[reader]   " + name + " -> "
                + (r.isSuccess() ? "ok " + show(r.result()) : r.getErrorMessage()));
        return r;
    }

    private <T> APIResponse<T> get(String name, Supplier<T> op, Object... args) { return call(name, true, op, args); }

    private APIResponse<Void> run(String name, Runnable op, Object... args) {
        return call(name, true, () -> { op.run(); return null; }, args);
    }

    private static void seq(int i, int count) { need(i >= 1 && i <= count); }

    @Override public APIResponse<Void> connect() {
        return call("connect", false, () -> {
            if (!reachable()) throw new Fail(ConnectFailed);
            session = R.session;
            return null;
        });
    }
    @Override public APIResponse<Void> disconnect() { return run("disconnect", () -> { session = -1; listener = null; }); }

    @Override public APIResponse<String> getReaderName() { return get("getReaderName", () -> R.name); }
    @Override public APIResponse<Void> setReaderName(String name) { return run("setReaderName", () -> { need(name != null); R.name = name; }, name); }
    @Override public APIResponse<String> getID() { return get("getID", () -> R.id); }
    @Override public APIResponse<String> getVersion() { return get("getVersion", () -> R.version); }
    @Override public APIResponse<Integer> getIT() { return get("getIT", () -> R.typeCode); }
    @Override public APIResponse<String> getMac() { return get("getMac", () -> R.mac); }
    @Override public APIResponse<Void> setMac(String mac) { return run("setMac", () -> { need(mac != null); R.mac = mac; }, mac); }
    @Override public APIResponse<Date> getTime() { return get("getTime", () -> new Date(R.now())); }
    @Override public APIResponse<Void> setTime(Date time) {
        return run("setTime", () -> { need(time != null); R.clockOffset = time.getTime() - System.currentTimeMillis(); }, time);
    }
    @Override public APIResponse<Integer> getAntNumber() { return get("getAntNumber", () -> R.antNumber); }
    @Override public APIResponse<Integer> getRelayNumber() { return get("getRelayNumber", () -> R.relayNumber); }
    @Override public APIResponse<Integer> getTriggerNumber() { return get("getTriggerNumber", () -> R.triggerNumber); }
    @Override public APIResponse<Baud> getBaud(Port port) { return get("getBaud", () -> { need(port != null); return R.baud.get(port); }, port); }
    @Override public APIResponse<Void> setBaud(Port port, Baud baud) {
        return run("setBaud", () -> { need(port != null && baud != null); R.baud.put(port, baud); }, port, baud);
    }
    @Override public APIResponse<Integer> getRs485Address() { return get("getRs485Address", () -> R.rs485Address); }
    @Override public APIResponse<Void> setRs485Address(int address) { return run("setRs485Address", () -> R.rs485Address = address, address); }
    @Override public APIResponse<NetworkParam> getNetworkParam() { return get("getNetworkParam", () -> R.net); }
    @Override public APIResponse<Void> setNetworkParam(NetworkParam param) {
        return run("setNetworkParam", () -> { need(param != null && param.IP != null); R.net = param; }, param);
    }

    @Override public APIResponse<Boolean> isWifiAvailable() { return get("isWifiAvailable", () -> R.wifiFitted); }
    @Override public APIResponse<WifiParam> getWifiParam() { return get("getWifiParam", () -> { fitted(R.wifiFitted); return copy(R.wifi); }); }
    @Override public APIResponse<Void> setWifiParam(WifiParam param) { return run("setWifiParam", () -> { fitted(R.wifiFitted); R.wifi = copy(param); }, param); }
    @Override public APIResponse<Void> resetWifiSetting() { return run("resetWifiSetting", () -> { fitted(R.wifiFitted); R.wifi = R.wifiDefaults(); }); }
    @Override public APIResponse<Boolean> is4GAvailable() { return get("is4GAvailable", () -> R.g4Fitted); }
    @Override public APIResponse<GsmNetParam> getGsmNetParam() { return get("getGsmNetParam", () -> { fitted(R.g4Fitted); return copy(R.gsm); }); }
    @Override public APIResponse<Void> setGsmNetParam(GsmNetParam param) { return run("setGsmNetParam", () -> { fitted(R.g4Fitted); R.gsm = copy(param); }, param); }
    @Override public APIResponse<Boolean> isSuperNetIFAvailable() { return get("isSuperNetIFAvailable", () -> R.superNetFitted); }
    @Override public APIResponse<SuperNetIFParam> getSuperNetIFParam() {
        return get("getSuperNetIFParam", () -> { fitted(R.superNetFitted); return copy(R.superNet); });
    }
    @Override public APIResponse<Void> setSuperNetIFParam(SuperNetIFParam param) {
        return run("setSuperNetIFParam", () -> { fitted(R.superNetFitted); R.superNet = copy(param); }, param);
    }
    @Override public APIResponse<UdpReportOption> getUdpReportOption() { return get("getUdpReportOption", () -> copy(R.udp)); }
    @Override public APIResponse<Void> setUdpReportOption(UdpReportOption option) { return run("setUdpReportOption", () -> R.udp = copy(option), option); }
    @Override public APIResponse<HeartBeatOption> getHeartbeatOption() { return get("getHeartbeatOption", () -> copy(R.heartbeat)); }
    @Override public APIResponse<Void> setHeartbeatOption(HeartBeatOption option) { return run("setHeartbeatOption", () -> R.heartbeat = copy(option), option); }
    @Override public APIResponse<Boolean> getBuzz() { return get("getBuzz", () -> R.buzz); }
    @Override public APIResponse<Void> setBuzz(boolean enable) { return run("setBuzz", () -> R.buzz = enable, enable); }
    @Override public APIResponse<RelayStatus> getRelay(int relay) { return get("getRelay", () -> { seq(relay, R.relayNumber); return R.relays[relay - 1]; }, relay); }
    @Override public APIResponse<Void> setRelay(int relay, RelayStatus status) {
        return run("setRelay", () -> { seq(relay, R.relayNumber); need(status != null); R.relays[relay - 1] = status; }, relay, status);
    }
    @Override public APIResponse<Byte> getPower(byte ant) { return get("getPower", () -> { seq(ant, R.antNumber); return R.power[ant - 1]; }, ant); }
    @Override public APIResponse<Void> setPower(byte ant, byte power) { return run("setPower", () -> { seq(ant, R.antNumber); R.power[ant - 1] = power; }, ant, power); }
    @Override public APIResponse<FrequencyOption> getUserFreq() { return get("getUserFreq", () -> copy(R.freq)); }
    @Override public APIResponse<Void> setUserFreq(FrequencyOption option) { return run("setUserFreq", () -> R.freq = copy(option), option); }
    @Override public APIResponse<WorkMode> getWorkMode() { return get("getWorkMode", () -> R.workMode); }
    @Override public APIResponse<Void> setWorkMode(WorkMode mode) { return run("setWorkMode", () -> { need(mode != null); R.workMode = mode; }, mode); }
    @Override public APIResponse<Filter> getFilter() { return get("getFilter", () -> copy(R.filter)); }
    @Override public APIResponse<Void> setFilter(Filter filter) { return run("setFilter", () -> { need(filter != null && filter.Data != null); R.filter = copy(filter); }, filter); }
    @Override public APIResponse<AlarmOption> getAlarm() { return get("getAlarm", () -> copy(R.alarm)); }
    @Override public APIResponse<Void> setAlarm(AlarmOption alarm) { return run("setAlarm", () -> R.alarm = copy(alarm), alarm); }
    @Override public APIResponse<TagAlgorithm> getTagAlgorithm() { return get("getTagAlgorithm", () -> R.tagAlgorithm); }
    @Override public APIResponse<Void> setTagAlgorithm(TagAlgorithm algorithm) {
        return run("setTagAlgorithm", () -> { need(algorithm != null); R.tagAlgorithm = algorithm; }, algorithm);
    }
    @Override public APIResponse<Boolean> getFastTID() { return get("getFastTID", () -> R.fastTid); }
    @Override public APIResponse<Void> setFastTID(boolean enable) { return run("setFastTID", () -> R.fastTid = enable, enable); }
    @Override public APIResponse<byte[]> getInventoryAnts() { return get("getInventoryAnts", () -> R.inventoryAnts.clone()); }
    @Override public APIResponse<Void> setInventoryAnts(byte[] ants) {
        return run("setInventoryAnts", () -> {
            need(ants != null);
            for (byte a : ants) seq(a, R.antNumber);
            R.inventoryAnts = ants.clone();
        }, ants);
    }
    @Override public APIResponse<Void> setWorkAnt(byte ant) { return run("setWorkAnt", () -> { seq(ant, R.antNumber); R.workAnt = ant; }, ant); }
    @Override public APIResponse<Boolean> getReportPort(Port port) { return get("getReportPort", () -> { need(port != null); return R.reportPorts.get(port); }, port); }
    @Override public APIResponse<Void> setReportPort(Port port, boolean enable) {
        return run("setReportPort", () -> { need(port != null); R.reportPorts.put(port, enable); }, port, enable);
    }
    @Override public APIResponse<OutputFormatOption> getOutputFormat() { return get("getOutputFormat", () -> copy(R.outputFormat)); }
    @Override public APIResponse<Void> setOutputFormat(OutputFormatOption option) {
        return run("setOutputFormat", () -> { need(option != null && option.format != null); R.outputFormat = copy(option); }, option);
    }
    @Override public APIResponse<ReportCondition> getReportCondition() { return get("getReportCondition", () -> R.reportCondition); }
    @Override public APIResponse<Void> setReportCondition(ReportCondition condition) {
        return run("setReportCondition", () -> { need(condition != null && condition.type != null); R.reportCondition = condition; }, condition);
    }
    @Override public APIResponse<Boolean> isWGAvailable() { return get("isWGAvailable", () -> R.wgFitted); }
    @Override public APIResponse<WGOption> getWGOption() { return get("getWGOption", () -> { fitted(R.wgFitted); return R.wg; }); }
    @Override public APIResponse<Void> setWGOption(WGOption option) { return run("setWGOption", () -> { fitted(R.wgFitted); need(option != null); R.wg = option; }, option); }
    @Override public APIResponse<TriggerCondition> getTriggerCondition(int trigger) {
        return get("getTriggerCondition", () -> { seq(trigger, R.triggerNumber); return copy(R.triggers[trigger - 1]); }, trigger);
    }
    @Override public APIResponse<Void> setTriggerCondition(int trigger, TriggerCondition condition) {
        return run("setTriggerCondition", () -> { seq(trigger, R.triggerNumber); R.triggers[trigger - 1] = copy(condition); }, trigger, condition);
    }
    @Override public APIResponse<RelayOption> getAutoRelayOption(int relay) {
        return get("getAutoRelayOption", () -> { seq(relay, R.relayNumber); return R.relayOptions[relay - 1]; }, relay);
    }
    @Override public APIResponse<Void> setAutoRelayOption(int relay, RelayOption option) {
        return run("setAutoRelayOption", () -> { seq(relay, R.relayNumber); need(option != null); R.relayOptions[relay - 1] = option; }, relay, option);
    }
    @Override public APIResponse<Void> factory() { return run("factory", R::factory); }
    /** The reader restarts: every connection to it ends. */
    @Override public APIResponse<Void> reboot() { return run("reboot", () -> R.session++); }

    /** Reports each round of AutoMode inventory on a daemon thread until stopped or the connection ends. */
    @Override public APIResponse<Void> listenCurrentConnectionAutoOutput(Consumer<AutoModelResponseItem> callback) {
        return run("listenCurrentConnectionAutoOutput", () -> {
            need(callback != null);
            Object token = new Object();
            listener = token;
            int mySession = session;
            loop("auto output", PERIOD_MS, () -> listener == token && mySession == R.session, R::report, callback);
        });
    }
    @Override public APIResponse<Void> stopListenCurrentConnectionAutoOutput() { return run("stopListenCurrentConnectionAutoOutput", () -> listener = null); }

    @Override public APIResponse<Tag> read6C(MemoryBank memory, byte address, int len, byte[] epc, byte[] password) {
        return get("read6C", () -> R.read(R.find(epc), memory, address & 0xFF, len, password), memory, address, len, epc, password);
    }
    /** An inventory of the tags in the field, each read as read6C would; it takes a short round. */
    @Override public APIResponse<List<Tag>> list6C(MemoryBank memory, byte address, int len, byte[] password) {
        APIResponse<List<Tag>> r = get("list6C", () -> R.list(memory, address & 0xFF, len, password), memory, address, len, password);
        pause(PERIOD_MS / 3);
        return r;
    }
    @Override public APIResponse<Void> write6C(MemoryBank memory, byte address, byte[] epc, byte[] data, byte[] password) {
        return run("write6C", () -> R.write(memory, address & 0xFF, epc, data, password), memory, address, epc, data, password);
    }
    @Override public APIResponse<Void> quickWriteEpc(byte[] oldEpc, byte[] newEpc, byte[] password) {
        return run("quickWriteEpc", () -> R.writeEpc(oldEpc, newEpc, password), oldEpc, newEpc, password);
    }
    @Override public APIResponse<Void> lock6C(LockMemory memory, LockType type, byte[] epc, byte[] password) {
        return run("lock6C", () -> R.lock(memory, type, epc, password), memory, type, epc, password);
    }
    @Override public APIResponse<Void> kill6C(byte[] epc, byte[] password) { return run("kill6C", () -> R.kill(epc, password), epc, password); }
}
