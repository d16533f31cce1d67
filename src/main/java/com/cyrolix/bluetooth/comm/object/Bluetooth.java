package com.cyrolix.bluetooth.comm.object;

/**
 * A Bluetooth device as the app keeps it: its address and name. fastjson writes it to and reads it
 * from the preferences (the default printer), so it has a no-argument constructor and setters.
 * toString is what the device lists of BluetoothActivity show.
 */
public class Bluetooth {

    private String address;

    private String name;

    public Bluetooth() {
    }

    public Bluetooth(String address, String name) {
        this.address = address;
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name + "\n" + address;
    }
}
