package com.prividor.carcheck.tpms.event;

import java.io.Serializable;

/**
 * <pre>
 * desc   : 切换车型
 * </pre>
 */
public class VehicleChangeEvent implements Serializable {
}
