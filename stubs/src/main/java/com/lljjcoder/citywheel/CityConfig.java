// Stand-in for the CityPicker library (com.lljjcoder), which no registry here serves: only the members CarCheck calls.
package com.lljjcoder.citywheel;

/**
 * The looks of the city picker: its title and the colour of the confirm text (the count of visible rows is not
 * kept: the wheels here show a fixed count).
 */
public class CityConfig {
    private final String title;
    private final String confirmTextColor;

    private CityConfig(Builder builder) {
        title = builder.title;
        confirmTextColor = builder.confirmTextColor;
    }

    public String getTitle() {
        return title;
    }

    public String getConfirmTextColor() {
        return confirmTextColor;
    }

    public static class Builder {
        private String title = "";
        private String confirmTextColor = "#0000FF";

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder confirTextColor(String confirmTextColor) {
            this.confirmTextColor = confirmTextColor;
            return this;
        }

        public Builder visibleItemsCount(int visibleItems) {
            return this;
        }

        public CityConfig build() {
            return new CityConfig(this);
        }
    }
}
