/*
 * Immutable display settings for MyCountdownView, created through its Builder.
 */
package com.norvenia.driver.view.addsecond;

/**
 * MyCountdownView 的显示设置
 */
public class CountdownConfig {
    /**
     * Boxed so that null means "not set", in which case applyConfig leaves the view's text color
     * as it is.
     */
    final Integer textColor;

    CountdownConfig(Builder builder) {
        this.textColor = builder.textColor;
    }

    public static class Builder {
        private Integer textColor;

        public Builder() {
        }

        public Builder setTextColor(int color) {
            this.textColor = color;
            return this;
        }

        public CountdownConfig build() {
            return new CountdownConfig(this);
        }
    }
}
