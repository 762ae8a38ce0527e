package com.prividor.carcheck.tpms.event;

import java.io.Serializable;

/**
 * <pre>
 * desc   : 车辆参数
 * </pre>
 */
public class VehicleParamEvent implements Serializable {
}
