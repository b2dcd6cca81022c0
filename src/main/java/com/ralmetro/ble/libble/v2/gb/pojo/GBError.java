package com.ralmetro.ble.libble.v2.gb.pojo;

/**
 * An error reported by a remote device.
 */
public class GBError {
    private final String message;

    public GBError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
