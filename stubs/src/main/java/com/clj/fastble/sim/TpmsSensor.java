// Stand-in for the TPMS tyre sensors that CarCheck hears over Bluetooth (through FastBle), which are not here:
// plain simulated devices.
package com.clj.fastble.sim;

import java.util.ArrayList;
import java.util.List;

/**
 * A tyre sensor. A broadcast sensor ("TPMSH") advertises its reading: byte 13 holds the state (high nibble B: low
 * battery; low nibble 1: learn mode), 18-21 the ID, 22 the pressure in 3.14 kPa steps, 23 the signed ℃, 24 the
 * battery as (V - 1.22) * 100. A direct sensor ("NStesla") is connected to: after "56 01" is written it indicates
 * 57 01 (ID at 12-15), 12 11 (battery mV at 17-18, 7 bits each) and 12 08 E2 (kPa + 100 at 6-7, 7 bits each;
 * ℃ at 9, doubled, odd when below zero), and 12 08 E2 again whenever its reading changes.
 *
 * <p>By default four broadcast sensors A1B2C301..04 (MAC D0:3E:7D:00:00:01..04) report 230 kPa, 25 ℃, 3.0 V.
 * A run or test changes them through the static setters; {@link #reset} restores the defaults.
 */
public final class TpmsSensor extends SimDevice {
    public static final String BROADCAST = "TPMSH";
    public static final String DIRECT = "NStesla";
    private static final String SERVICE = "00000211-B2D1-43F0-9B88-960CEBF8B91E";
    private static final long REPLY_DELAY = 30;

    private static final List<TpmsSensor> SENSORS = new ArrayList<>();

    static {
        reset();
    }

    private final String sensorId;
    private int kpa;
    private int tempC;
    private double batteryV;
    private boolean learning;

    private TpmsSensor(String name, String mac, String sensorId) {
        super(name, mac);
        this.sensorId = sensorId;
    }

    /** Adds (or replaces) a sensor: name {@link #BROADCAST} or {@link #DIRECT}, its MAC and 8-hex-digit ID. */
    public static void add(String name, String mac, String sensorId, int kpa, int tempC, double batteryV) {
        remove(mac);
        TpmsSensor sensor = new TpmsSensor(name, mac, sensorId);
        sensor.kpa = kpa;
        sensor.tempC = tempC;
        sensor.batteryV = batteryV;
        SENSORS.add(sensor);
        sensor.advertise();
    }

    public static void remove(String mac) {
        TpmsSensor sensor = find(mac);
        if (sensor != null) {
            sensor.setInRange(false);
            SENSORS.remove(sensor);
        }
    }

    /** A new reading: a broadcast sensor advertises it, a connected direct sensor indicates it. */
    public static void setReading(String mac, int kpa, int tempC, double batteryV) {
        TpmsSensor sensor = find(mac);
        sensor.kpa = kpa;
        sensor.tempC = tempC;
        sensor.batteryV = batteryV;
        sensor.report();
    }

    /** Whether the sensor is in learn mode (woken by the tool or a magnet). */
    public static void setLearning(String mac, boolean learning) {
        TpmsSensor sensor = find(mac);
        sensor.learning = learning;
        sensor.report();
    }

    /** Back to the four default broadcast sensors. */
    public static void reset() {
        for (TpmsSensor sensor : new ArrayList<>(SENSORS)) {
            remove(sensor.getMac());
        }
        for (int i = 1; i <= 4; i++) {
            add(BROADCAST, String.format("D0:3E:7D:00:00:%02X", i), String.format("A1B2C3%02X", i), 230, 25, 3.0);
        }
    }

    static List<TpmsSensor> all() {
        return new ArrayList<>(SENSORS);
    }

    private static TpmsSensor find(String mac) {
        for (TpmsSensor sensor : SENSORS) {
            if (sensor.getMac().equalsIgnoreCase(mac)) {
                return sensor;
            }
        }
        return null;
    }

    @Override
    public String getServiceUuid() {
        return SERVICE;
    }

    @Override
    public byte[] getScanRecord() {
        if (!BROADCAST.equals(getName())) {
            return advertisement(getName(), new byte[0]);
        }
        int state = (batteryV < 2.4 ? 0xB0 : 0x00) | (learning ? 0x01 : 0x00);
        return advertisement(getName(), VciTool.bytes(0x0E, 0xFF, 0x00, state, new byte[4], VciTool.hex(sensorId),
                (int) Math.min(255, Math.round(kpa / 3.14)), tempC & 0xFF, (int) Math.round((batteryV - 1.22) * 100)));
    }

    @Override
    public void onWrite(byte[] data) {
        if (data.length >= 2 && data[0] == 0x56 && data[1] == 0x01) {
            int mv = (int) Math.round(batteryV * 1000);
            send(VciTool.bytes(0x57, 0x01, new byte[10], VciTool.hex(sensorId)), REPLY_DELAY);
            send(VciTool.bytes(0x12, 0x11, new byte[15], mv % 128, mv / 128), REPLY_DELAY * 2);
            send(reading(), REPLY_DELAY * 3);
        }
    }

    private void report() {
        if (BROADCAST.equals(getName())) {
            advertise();
        } else {
            send(reading(), REPLY_DELAY);
        }
    }

    private byte[] reading() {
        int pressure = kpa + 100;
        int temp = tempC >= 0 ? tempC * 2 : -tempC * 2 + 1;
        return VciTool.bytes(0x12, 0x08, 0xE2, 0x00, 0x00, 0x00, pressure % 128, pressure / 128, 0x00, temp & 0xFF);
    }
}
