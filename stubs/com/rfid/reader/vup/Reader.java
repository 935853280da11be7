// Stands in for the reader's SDK and the reader (the SDK can't be had): the one reader of this
// process, held in memory. Settings are system properties "reader.*" (see the fields below), read once.
package com.rfid.reader.vup;

import com.rfid.reader.IReader.*;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.function.Supplier;
import java.util.stream.Collectors;

public final class Reader {
    public static final String CORE_VERSION = "stand-in 1.0";
    static final String NotConnected = "NotConnected", ConnectFailed = "ConnectFailed", Timeout = "Timeout",
            InvalidParam = "InvalidParam", NoTag = "NoTag", PasswordError = "PasswordError",
            MemoryLocked = "MemoryLocked", NotSupported = "NotSupported";
    static final int PERIOD_MS = 150;
    static final Reader R = new Reader();
    static volatile boolean debugCalls, debugResults;

    public static void setDebug(boolean calls, boolean results) { debugCalls = calls; debugResults = results; }

    /** A failed call: its message is one of the error names above. */
    static final class Fail extends RuntimeException {
        Fail(String name) { super(name, null, false, false); }
    }

    static String prop(String key, String def) { return System.getProperty("reader." + key, def); }

    // What the reader is, from settings.
    final String ip = prop("ip", "127.0.0.1"), serialPort = prop("serial", "COM1");
    final int port = Integer.parseInt(prop("port", "6000"));
    final String id = prop("id", "0001"), version = prop("version", "1.0.0");
    final int antNumber = Integer.parseInt(prop("antennas", "4")), relayNumber = Integer.parseInt(prop("relays", "2")),
            triggerNumber = Integer.parseInt(prop("triggers", "2")), typeCode = Integer.parseInt(prop("type", "0"));
    final boolean wifiFitted = Boolean.parseBoolean(prop("wifi", "true")), g4Fitted = Boolean.parseBoolean(prop("4g", "true")),
            superNetFitted = Boolean.parseBoolean(prop("supernetif", "true")), wgFitted = Boolean.parseBoolean(prop("wg", "true"));

    // What is set on it.
    String name, mac;
    long clockOffset;
    final Map<Port, Baud> baud = new EnumMap<>(Port.class);
    final Map<Port, Boolean> reportPorts = new EnumMap<>(Port.class);
    int rs485Address;
    NetworkParam net;
    WifiParam wifi;
    GsmNetParam gsm;
    SuperNetIFParam superNet;
    UdpReportOption udp;
    HeartBeatOption heartbeat;
    boolean buzz, fastTid;
    RelayStatus[] relays;
    byte[] power, inventoryAnts;
    byte workAnt;
    FrequencyOption freq;
    WorkMode workMode;
    Filter filter;
    AlarmOption alarm;
    TagAlgorithm tagAlgorithm;
    OutputFormatOption outputFormat;
    ReportCondition reportCondition;
    WGOption wg;
    TriggerCondition[] triggers;
    RelayOption[] relayOptions;
    /** Connections belong to a session; reboot() starts a new one, which ends them. */
    int session;
    final List<Tag6C> tags = load(Path.of(prop("tags", "stubs/tags.txt")));

    private Reader() { factory(); }

    void factory() {
        name = "Reader";
        mac = "00:11:22:33:44:55";
        clockOffset = 0;
        for (Port p : Port.values()) { baud.put(p, Baud.Baud115200); reportPorts.put(p, p == Port.RJ45); }
        rs485Address = 1;
        net = new NetworkParam(ip, "255.255.255.0", ip.replaceAll("\\.\\d+$", ".1"), port);
        wifi = wifiDefaults();
        gsm = new GsmNetParam();
        superNet = new SuperNetIFParam();
        // The SuperNetIF is the interface the reader answers on, so it starts at the network address.
        superNet.ip = ip; superNet.mask = net.Mask; superNet.gw = net.Gateway; superNet.port = port;
        udp = new UdpReportOption();
        udp.ip = "127.0.0.1"; udp.port = port + 1;
        heartbeat = new HeartBeatOption();
        heartbeat.interval = 10;
        buzz = true;
        fastTid = false;
        relays = new RelayStatus[relayNumber];
        Arrays.fill(relays, RelayStatus.open);
        power = new byte[antNumber];
        Arrays.fill(power, (byte) 30);
        inventoryAnts = new byte[antNumber];
        for (int i = 0; i < antNumber; i++) inventoryAnts[i] = (byte) (i + 1);
        workAnt = 1;
        freq = new FrequencyOption();
        freq.settingType = FreqSettingType.InRegionAuto; freq.region = FreqRegion.RegionUSA;
        freq.freqSpace = 5; freq.startFreqSeq = 0; freq.endFreqSeq = 49; freq.freqCount = 50; freq.startFreq = 902750;
        workMode = WorkMode.CommandMode;
        filter = new Filter();
        alarm = new AlarmOption();
        tagAlgorithm = new TagAlgorithm(false, false, false);
        outputFormat = new OutputFormatOption();
        OutputFormatOption.Format f = outputFormat.format;
        f.isEpc = f.isRssi = f.isTs = f.isAnt = true;
        outputFormat.tidLen = 12; outputFormat.userLen = 8;
        reportCondition = new ReportCondition(ReportConditionType.ReportRealTime, 0);
        wg = new WGOption((byte) 26, (byte) 10);
        triggers = new TriggerCondition[triggerNumber];
        for (int i = 0; i < triggerNumber; i++) {
            triggers[i] = new TriggerCondition();
            triggers[i].seq = i + 1; triggers[i].level = ElectricalLevel.high;
        }
        relayOptions = new RelayOption[relayNumber];
        Arrays.fill(relayOptions, new RelayOption(RelayControlType.NotControl, (byte) 0));
    }

    WifiParam wifiDefaults() {
        WifiParam w = new WifiParam();
        w.mode = 1; w.ip = "192.168.1.100"; w.mask = "255.255.255.0"; w.gw = "192.168.1.1"; w.port = port;
        return w;
    }

    long now() { return System.currentTimeMillis() + clockOffset; }

    static void need(boolean ok) { if (!ok) throw new Fail(InvalidParam); }

    static void fitted(boolean ok) { if (!ok) throw new Fail(NotSupported); }

    /** A copy of a settable holder, so that neither side changes the other's; holders with final fields are shared. */
    @SuppressWarnings("unchecked")
    static <T> T copy(T o) {
        need(o != null);
        try {
            T c = (T) o.getClass().getConstructor().newInstance();
            for (Field f : o.getClass().getFields()) {
                if (Modifier.isStatic(f.getModifiers())) continue;
                Object v = f.get(o);
                f.set(c, v instanceof byte[] ? ((byte[]) v).clone() : v instanceof OutputFormatOption.Format ? copy(v) : v);
            }
            return c;
        } catch (NoSuchMethodException e) {
            return o;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- tags ----

    /** One tag: EPC bank (CRC, PC, EPC), TID, USER, reserved bank (kill then access password), lock per LockMemory. */
    static final class Tag6C {
        byte[] epcBank, tid, user, reserved;
        final int[] lock = new int[LockMemory.values().length];
        final int rssi;
        boolean killed;

        Tag6C(byte[] epc, byte[] tid, byte[] user, byte[] access, byte[] kill, int rssi) {
            setEpc(epc, 0);
            this.tid = tid; this.user = user; this.rssi = rssi;
            reserved = new byte[8];
            System.arraycopy(kill, 0, reserved, 0, 4);
            System.arraycopy(access, 0, reserved, 4, 4);
            lock[LockMemory.TIDMemoryLock.ordinal()] = LockType.ForeverLockLockType.ordinal();
        }

        byte[] epc() { return Arrays.copyOfRange(epcBank, 4, epcBank.length); }
        byte[] kill() { return Arrays.copyOfRange(reserved, 0, 4); }
        byte[] access() { return Arrays.copyOfRange(reserved, 4, 8); }

        void setEpc(byte[] epc, int pcLow) {
            int pc = (epc.length / 2) << 11 | pcLow;
            epcBank = new byte[4 + epc.length];
            epcBank[2] = (byte) (pc >> 8); epcBank[3] = (byte) pc;
            System.arraycopy(epc, 0, epcBank, 4, epc.length);
            crc();
        }

        /** CRC-16 of PC and EPC, kept in the first word of the EPC bank. */
        void crc() {
            int c = 0xFFFF;
            for (int i = 2; i < epcBank.length; i++) {
                c ^= (epcBank[i] & 0xFF) << 8;
                for (int b = 0; b < 8; b++) c = (c & 0x8000) != 0 ? (c << 1) ^ 0x1021 : c << 1;
            }
            c = ~c;
            epcBank[0] = (byte) (c >> 8); epcBank[1] = (byte) c;
        }

        byte[] bank(MemoryBank m) {
            switch (m) {
                case PasswordMemory: return reserved;
                case EPCMemory: return epcBank;
                case TIDMemory: return tid;
                default: return user;
            }
        }

        LockMemory lockOf(MemoryBank m, int addr) {
            switch (m) {
                case PasswordMemory: return addr < 4 ? LockMemory.KillPasswordMemoryLock : LockMemory.AccessPasswordMemoryLock;
                case EPCMemory: return LockMemory.EPCMemoryLock;
                case TIDMemory: return LockMemory.TIDMemoryLock;
                default: return LockMemory.UserMemoryLock;
            }
        }
    }

    /** The tag file: one tag a line, "EPC TID USER ACCESS KILL" in hex; '#' starts a comment. */
    static List<Tag6C> load(Path file) {
        List<Tag6C> list = new ArrayList<>();
        List<String> lines;
        try {
            lines = Files.readAllLines(file);
        } catch (IOException e) {
            System.err.println("[reader] no tag file " + file.toAbsolutePath() + ": no tags in the field");
            return list;
        }
        for (String line : lines) {
            line = line.replaceAll("#.*", "").trim();
            if (line.isEmpty()) continue;
            String[] p = line.split("\\s+");
            if (p.length != 5) throw new IllegalArgumentException("tag file " + file + ": need EPC TID USER ACCESS KILL: " + line);
            list.add(new Tag6C(hex(p[0]), hex(p[1]), hex(p[2]), hex(p[3]), hex(p[4]), -45 - 6 * list.size()));
        }
        return list;
    }

    static byte[] hex(String s) {
        if (s.length() % 2 != 0) throw new IllegalArgumentException("odd hex: " + s);
        byte[] b = new byte[s.length() / 2];
        for (int i = 0; i < b.length; i++) b[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        return b;
    }

    static String hex(byte[] b) {
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02X", x));
        return s.toString();
    }

    /** A password as the tag compares it: none given counts as 00000000. */
    static byte[] pwd(byte[] p) { return p == null || p.length == 0 ? new byte[4] : p; }

    Tag6C find(byte[] epc) {
        for (Tag6C t : tags) if (!t.killed && Arrays.equals(t.epc(), epc)) return t;
        throw new Fail(NoTag);
    }

    /** In the field and not left out by the filter. */
    List<Tag6C> visible() {
        List<Tag6C> list = new ArrayList<>();
        for (Tag6C t : tags) if (!t.killed && (!filter.enable || matches(t.epc(), filter))) list.add(t);
        return list;
    }

    /** Filter: the mask Data at byte Addr of the EPC, Len bytes of it. */
    static boolean matches(byte[] epc, Filter f) {
        int n = Math.min(f.Len, f.Data.length);
        if (f.Addr < 0 || f.Addr + n > epc.length) return false;
        return Arrays.equals(Arrays.copyOfRange(epc, f.Addr, f.Addr + n), Arrays.copyOf(f.Data, n));
    }

    /** A given password other than 00000000 must be the access password. Returns whether the tag is open to it. */
    static boolean access(Tag6C t, byte[] password) {
        boolean open = Arrays.equals(pwd(password), t.access());
        if (!open && !Arrays.equals(pwd(password), new byte[4])) throw new Fail(PasswordError);
        return open;
    }

    /** Address and length in bytes; length 0 reads to the end of the bank. */
    static byte[] range(byte[] bank, int addr, int len) {
        if (len == 0) len = bank.length - addr;
        need(addr >= 0 && len > 0 && addr + len <= bank.length);
        return Arrays.copyOfRange(bank, addr, addr + len);
    }

    Tag read(Tag6C t, MemoryBank m, int addr, int len, byte[] password) {
        need(m != null);
        boolean open = access(t, password);
        if (m == MemoryBank.PasswordMemory && t.lock[t.lockOf(m, addr).ordinal()] % 2 == 1 && !open) throw new Fail(MemoryLocked);
        Tag r = new Tag();
        r.EPC = t.epc();
        r.Data = range(t.bank(m), addr, len);
        return r;
    }

    List<Tag> list(MemoryBank m, int addr, int len, byte[] password) {
        List<Tag> list = new ArrayList<>();
        for (Tag6C t : visible()) {
            try { list.add(read(t, m, addr, len, password)); } catch (Fail f) { /* a tag that refuses is not listed */ }
        }
        return list;
    }

    /** A bank locked (LockLockType) takes writes only with the access password; ForeverLock takes none. */
    static void writable(Tag6C t, LockMemory lm, boolean open) {
        int s = t.lock[lm.ordinal()];
        if (s == LockType.ForeverLockLockType.ordinal() || s == LockType.LockLockType.ordinal() && !open) throw new Fail(MemoryLocked);
    }

    void write(MemoryBank m, int addr, byte[] epc, byte[] data, byte[] password) {
        need(m != null && data != null && data.length > 0);
        Tag6C t = find(epc);
        boolean open = access(t, password);
        byte[] bank = t.bank(m);
        range(bank, addr, data.length);
        writable(t, t.lockOf(m, addr), open);
        if (m == MemoryBank.PasswordMemory && addr + data.length > 4) writable(t, LockMemory.AccessPasswordMemoryLock, open);
        System.arraycopy(data, 0, bank, addr, data.length);
        if (m == MemoryBank.EPCMemory) t.crc();
    }

    void writeEpc(byte[] oldEpc, byte[] newEpc, byte[] password) {
        need(newEpc != null && newEpc.length > 0 && newEpc.length % 2 == 0);
        Tag6C t = find(oldEpc);
        writable(t, LockMemory.EPCMemoryLock, access(t, password));
        t.setEpc(newEpc, ((t.epcBank[2] & 0xFF) << 8 | (t.epcBank[3] & 0xFF)) & 0x07FF);
    }

    void lock(LockMemory lm, LockType type, byte[] epc, byte[] password) {
        need(lm != null && type != null);
        Tag6C t = find(epc);
        if (!Arrays.equals(pwd(password), t.access())) throw new Fail(PasswordError);
        int s = t.lock[lm.ordinal()];
        if (s >= LockType.ForeverOpenLockType.ordinal() && s != type.ordinal()) throw new Fail(MemoryLocked);
        t.lock[lm.ordinal()] = type.ordinal();
    }

    void kill(byte[] epc, byte[] password) {
        Tag6C t = find(epc);
        if (Arrays.equals(t.kill(), new byte[4]) || !Arrays.equals(pwd(password), t.kill())) throw new Fail(PasswordError);
        t.killed = true;
    }

    // ---- reports ----

    /** One round of the inventory in AutoMode: each visible tag on each inventory antenna, filled as the output format says. */
    List<AutoModelResponseItem> report() {
        List<AutoModelResponseItem> list = new ArrayList<>();
        if (workMode != WorkMode.AutoMode) return list;
        OutputFormatOption o = outputFormat;
        OutputFormatOption.Format f = o.format;
        for (byte ant : inventoryAnts) {
            if (ant < 1 || ant > antNumber) continue;
            for (Tag6C t : visible()) {
                AutoModelResponseItem it = new AutoModelResponseItem();
                if (on(f.isEpc)) it.EPC = hex(t.epc());
                if (on(f.isTid)) it.TID = hex(clip(t.tid, o.tidAddr, o.tidLen));
                if (on(f.isUser)) it.USER = hex(clip(t.user, o.userAddr, o.userLen));
                if (on(f.isRssi)) it.RSSI = t.rssi - ThreadLocalRandom.current().nextInt(4);
                if (on(f.isTs)) it.TS = (int) (now() / 1000);
                if (on(f.isTagType)) it.TagType = 1;
                if (on(f.isAnt)) it.Ant = ant;
                if (on(f.isIp)) it.IP = net.IP;
                if (on(f.isId)) it.ID = id;
                list.add(it);
            }
        }
        return list;
    }

    static boolean on(Boolean b) { return Boolean.TRUE.equals(b); }

    static byte[] clip(byte[] bank, Integer addr, Integer len) {
        int a = Math.max(0, Math.min(addr == null ? 0 : addr, bank.length));
        return Arrays.copyOfRange(bank, a, Math.min(bank.length, a + Math.max(0, len == null ? 0 : len)));
    }

    /**
     * A daemon thread that, every periodMs while going, takes a round of items under the reader's lock and hands
     * them to the callback outside it.
     */
    static <T> void loop(String name, int periodMs, BooleanSupplier going, Supplier<List<T>> round, Consumer<T> callback) {
        Thread t = new Thread(() -> {
            while (true) {
                List<T> items;
                synchronized (R) {
                    if (!going.getAsBoolean()) return;
                    items = round.get();
                }
                for (T item : items) {
                    try { callback.accept(item); } catch (RuntimeException e) { e.printStackTrace(); }
                }
                pause(periodMs);
            }
        }, "reader " + name);
        t.setDaemon(true);
        t.start();
    }

    static void pause(int ms) {
        try { Thread.sleep(ms); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
    }

    // ---- debug printing ----

    static String show(Object o) {
        if (o instanceof byte[]) return hex((byte[]) o);
        if (o instanceof List) return ((List<?>) o).stream().map(Reader::show).collect(Collectors.toList()).toString();
        if (o == null || !o.getClass().getName().startsWith("com.rfid.reader.")) return String.valueOf(o);
        if (o instanceof Enum) return o.toString();
        StringBuilder s = new StringBuilder(o.getClass().getSimpleName()).append('{');
        for (Field f : o.getClass().getFields()) {
            if (Modifier.isStatic(f.getModifiers())) continue;
            try { s.append(f.getName()).append('=').append(show(f.get(o))).append(' '); } catch (IllegalAccessException ignored) { }
        }
        return s.append('}').toString();
    }
}
