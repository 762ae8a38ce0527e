/*
 * Carries a chosen city name plus an isLocation flag; the one-argument constructor leaves the flag
 * at its default false, and the city string is not checked for null.
 */
package com.prividor.carcheck.event;

/**
 * <pre>
 * desc   : 选择城市
 * </pre>
 */
public class SelectCityEvent {
    private String city;
    private boolean isLocation;

    public SelectCityEvent(String city) {
        this.city = city;
    }

    public SelectCityEvent(String city, boolean isLocation) {
        this.city = city;
        this.isLocation = isLocation;
    }

    public String getCity() {
        return city;
    }

    public boolean isLocation() {
        return isLocation;
    }
}
