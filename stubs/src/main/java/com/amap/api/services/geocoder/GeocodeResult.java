// Stand-in for the AMap SDK (com.amap.api), which no registry here serves: only the members CarCheck calls.
package com.amap.api.services.geocoder;

/** The result of an address-to-point search (CarCheck makes none). */
public class GeocodeResult {
}
