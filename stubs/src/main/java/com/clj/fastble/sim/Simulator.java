// Stand-in for FastBle (com.clj.fastble): the simulated devices within the stand-in BleManager's reach.
package com.clj.fastble.sim;

import java.util.ArrayList;
import java.util.List;

/** The devices around: the VCI tool and the TPMS sensors. */
public final class Simulator {

    private Simulator() {
    }

    public static List<SimDevice> devices() {
        List<SimDevice> devices = new ArrayList<>();
        devices.add(VciTool.get());
        devices.addAll(TpmsSensor.all());
        return devices;
    }

    /** The device with that MAC (with or without colons, any case), or null. */
    public static SimDevice find(String mac) {
        String wanted = mac.replace(":", "");
        for (SimDevice device : devices()) {
            if (device.getMac().replace(":", "").equalsIgnoreCase(wanted)) {
                return device;
            }
        }
        return null;
    }
}
