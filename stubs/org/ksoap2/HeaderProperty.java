package org.ksoap2;

/**
 * Stand-in for ksoap2's HeaderProperty, not the real library: one HTTP request header.
 */
public class HeaderProperty {

    private final String key;
    private final String value;

    public HeaderProperty(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
