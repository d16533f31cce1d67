package com.cyrolix.lvrenyang;

import android.graphics.Bitmap;

import com.cyrolix.usbsupport.StandInUsbDevice;

import java.io.ByteArrayOutputStream;

/**
 * Stand-in for the colloidal-gold (JTJ) reader module (vendor 0x4B43, product 0x4343), not the
 * real one, for tests: on the command 1C 52 it answers with the picture it is given as a JPEG,
 * after a 10-byte header (length, 4 bytes big endian; FF FF FF FF; the XOR of those 8 bytes; 0).
 * The exposure command 1B 50 hi lo has no answer.
 */
public class StandInJtjModule extends StandInUsbDevice {
    private Bitmap picture;

    public StandInJtjModule(Bitmap picture) {
        super(0x4B43, 0x4343, 0xFF, "JTJ");
        this.picture = picture;
    }

    public synchronized void setPicture(Bitmap picture) {
        this.picture = picture;
    }

    @Override
    protected synchronized void received(byte[] data) {
        if (data.length >= 2 && data[0] == 0x1c && data[1] == 0x52 && picture != null) {
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            picture.compress(Bitmap.CompressFormat.JPEG, 100, jpeg);
            int length = jpeg.size();
            byte[] header = {(byte) (length >> 24), (byte) (length >> 16), (byte) (length >> 8), (byte) length,
                    (byte) 0xff, (byte) 0xff, (byte) 0xff, (byte) 0xff, 0, 0};
            for (int i = 0; i < 8; i++) header[8] ^= header[i];
            send(header);
            send(jpeg.toByteArray());
        }
    }
}
