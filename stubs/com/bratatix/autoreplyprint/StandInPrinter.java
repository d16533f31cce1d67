/*
 * Keeps every open port in a static map keyed by the JNA handle value. open hands out handles
 * counting up from 0x5001, and every CP_ call looks its port up by that value, so an unknown or
 * closed handle fails. A label must go PageBegin, then draw calls, then PagePrint; a new PageBegin
 * drops an unprinted page. POS text is collected into one receipt per port until FeedLine or Close
 * hands it to print. The printed list and the port map are static, so they are shared by every
 * instance until clear() is called, though handle numbers keep counting. The text-scale, bold and
 * encoding calls only check the port and keep no setting.
 */
package com.bratatix.autoreplyprint;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import com.sun.jna.Pointer;
import com.sun.jna.WString;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in printer behind the AutoReplyPrint and LabelPrinter stand-ins, not a real printer or
 * SDK. A Bluetooth port opens to a device the adapter (on) is bonded with, or bonds with on
 * connect; a USB port "VID:0x....,PID:0x...." opens to an attached USB device with those ids.
 * Every label page (PageBegin .. PagePrint) and every receipt (POS text up to FeedLine or Close)
 * is kept with what was drawn on it: read them with {@link #pages()}; each is also written to
 * System.out. Calls on a null or closed port, or drawing with no page begun, return false.
 */
public class StandInPrinter implements AutoReplyPrint {

    /** One thing drawn on a page: kind is text, line, qrcode or image; data the text or QR content. */
    public static class Mark {
        public final String kind;
        public final int x;
        public final int y;
        /** font of a text, unit width of a QR code, line width of a line, width of an image. */
        public final int size;
        /** text style; QR version; line end x; image height. */
        public final int extra;
        public final String data;

        Mark(String kind, int x, int y, int size, int extra, String data) {
            this.kind = kind;
            this.x = x;
            this.y = y;
            this.size = size;
            this.extra = extra;
            this.data = data;
        }

        @Override
        public String toString() {
            return kind + "(" + x + "," + y + ")" + (data == null ? "[" + size + "x" + extra + "]" : "\"" + data + "\"");
        }
    }

    /** A printed label page or receipt. port is "BT:address" or "USB:VID:..,PID:..". */
    public static class Page {
        public final String port;
        public final String kind;
        public final int width;
        public final int height;
        public int copies = 1;
        public final List<Mark> marks = new ArrayList<>();

        Page(String port, String kind, int width, int height) {
            this.port = port;
            this.kind = kind;
            this.width = width;
            this.height = height;
        }

        public List<String> texts() {
            return data("text");
        }

        public List<String> qrcodes() {
            return data("qrcode");
        }

        public int count(String kind) {
            int n = 0;
            for (Mark mark : marks) {
                if (mark.kind.equals(kind)) n++;
            }
            return n;
        }

        private List<String> data(String kind) {
            List<String> list = new ArrayList<>();
            for (Mark mark : marks) {
                if (mark.kind.equals(kind)) list.add(mark.data);
            }
            return list;
        }

        @Override
        public String toString() {
            return kind + " " + width + "x" + height + " x" + copies + " on " + port + " " + marks;
        }
    }

    private static final List<Page> PRINTED = Collections.synchronizedList(new ArrayList<>());

    /** Every page printed so far, oldest first. */
    public static List<Page> pages() {
        synchronized (PRINTED) {
            return new ArrayList<>(PRINTED);
        }
    }

    /** Forgets the printed pages and the open ports. */
    public static void clear() {
        PRINTED.clear();
        ports.clear();
    }

    private static class Port {
        final String name;
        Page page;
        Page receipt;
        int areaWidth = 384;
        int leftMargin;
        int line;

        Port(String name) {
            this.name = name;
        }
    }

    private static final Pattern USB_NAME = Pattern.compile("VID:0x([0-9A-Fa-f]{1,4}),PID:0x([0-9A-Fa-f]{1,4})");
    private static final Map<Long, Port> ports = new ConcurrentHashMap<>();
    private final AtomicLong nextHandle = new AtomicLong(0x5000);

    /** The names ("BT:address", "USB:VID:..,PID:..") of the ports open now. */
    public static List<String> openPorts() {
        List<String> names = new ArrayList<>();
        for (Port port : ports.values()) {
            names.add(port.name);
        }
        return names;
    }

    private Pointer open(String name) {
        long handle = nextHandle.incrementAndGet();
        ports.put(handle, new Port(name));
        return new Pointer(handle);
    }

    public Pointer openBluetooth(String address) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (address == null || adapter == null || !adapter.isEnabled() || !BluetoothAdapter.checkBluetoothAddress(address)) {
            return null;
        }
        BluetoothDevice device = adapter.getRemoteDevice(address);
        if (!adapter.getBondedDevices().contains(device) && device.getBondState() != BluetoothDevice.BOND_BONDED
                && !device.createBond()) {
            return null;
        }
        return open("BT:" + address);
    }

    public Pointer openUsb(int vendorId, int productId) {
        try {
            Application app = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            UsbManager manager = app == null ? null : (UsbManager) app.getSystemService(Context.USB_SERVICE);
            if (manager == null) {
                return null;
            }
            for (UsbDevice device : manager.getDeviceList().values()) {
                if (device.getVendorId() == vendorId && device.getProductId() == productId) {
                    return open(String.format("USB:VID:0x%04X,PID:0x%04X", vendorId, productId));
                }
            }
        } catch (ReflectiveOperationException e) {
            e.printStackTrace();
        }
        return null;
    }

    private Port port(Pointer handle) {
        return handle == null ? null : ports.get(Pointer.nativeValue(handle));
    }

    private boolean draw(Pointer handle, Mark mark) {
        Port port = port(handle);
        if (port == null || port.page == null) {
            return false;
        }
        port.page.marks.add(mark);
        return true;
    }

    private static void print(Page page) {
        PRINTED.add(page);
        System.out.println("AutoReplyPrint stand-in printed: " + page);
    }

    private static void endReceipt(Port port) {
        if (port.receipt != null) {
            print(port.receipt);
            port.receipt = null;
            port.line = 0;
        }
    }

    boolean drawImage(Pointer handle, int x, int y, int width, int height) {
        return draw(handle, new Mark("image", x, y, width, height, null));
    }

    @Override
    public Pointer CP_Port_OpenBtSpp(String address, int autoReplyMode) {
        return openBluetooth(address);
    }

    @Override
    public Pointer CP_Port_OpenUsb(String name, int autoReplyMode) {
        Matcher m = name == null ? null : USB_NAME.matcher(name);
        if (m == null || !m.matches()) {
            return null;
        }
        return openUsb(Integer.parseInt(m.group(1), 16), Integer.parseInt(m.group(2), 16));
    }

    @Override
    public boolean CP_Port_Close(Pointer handle) {
        Port port = port(handle);
        if (port == null) {
            return false;
        }
        endReceipt(port);
        ports.remove(Pointer.nativeValue(handle));
        return true;
    }

    @Override
    public boolean CP_Pos_SetMultiByteMode(Pointer handle) {
        return port(handle) != null;
    }

    @Override
    public boolean CP_Pos_SetMultiByteEncoding(Pointer handle, int encoding) {
        return port(handle) != null;
    }

    @Override
    public boolean CP_Pos_SetPrintAreaWidth(Pointer handle, int width) {
        Port port = port(handle);
        if (port == null) return false;
        port.areaWidth = width;
        return true;
    }

    @Override
    public boolean CP_Pos_SetPrintAreaLeftMargin(Pointer handle, int margin) {
        Port port = port(handle);
        if (port == null) return false;
        port.leftMargin = margin;
        return true;
    }

    @Override
    public boolean CP_Pos_SetTextScale(Pointer handle, int widthScale, int heightScale) {
        return port(handle) != null;
    }

    @Override
    public boolean CP_Pos_SetTextBold(Pointer handle, int bold) {
        return port(handle) != null;
    }

    @Override
    public boolean CP_Pos_PrintTextInUTF8(Pointer handle, WString text) {
        Port port = port(handle);
        if (port == null || text == null) return false;
        if (port.receipt == null) {
            port.receipt = new Page(port.name, "receipt", port.areaWidth, 0);
        }
        port.receipt.marks.add(new Mark("text", port.leftMargin, port.line, 0, 0, text.toString()));
        port.line += text.toString().split("\n", -1).length - 1;
        return true;
    }

    @Override
    public boolean CP_Pos_FeedLine(Pointer handle, int lines) {
        Port port = port(handle);
        if (port == null) return false;
        endReceipt(port);
        return true;
    }

    @Override
    public boolean CP_Label_PageBegin(Pointer handle, int x, int y, int width, int height, int rotation) {
        Port port = port(handle);
        if (port == null || width <= 0 || height <= 0) return false;
        port.page = new Page(port.name, "label", width, height);
        return true;
    }

    @Override
    public boolean CP_Label_DrawText(Pointer handle, int x, int y, int font, int style, String text) {
        return text != null && draw(handle, new Mark("text", x, y, font, style, text));
    }

    @Override
    public boolean CP_Label_DrawLine(Pointer handle, int startX, int startY, int endX, int endY, int lineWidth, int lineColor) {
        return draw(handle, new Mark("line", startX, startY, lineWidth, endX, null));
    }

    @Override
    public boolean CP_Label_DrawQRCode(Pointer handle, int x, int y, int version, int eccLevel, int unitWidth, int rotation, String data) {
        return data != null && draw(handle, new Mark("qrcode", x, y, unitWidth, version, data));
    }

    @Override
    public boolean CP_Label_PagePrint(Pointer handle, int copies) {
        Port port = port(handle);
        if (port == null || port.page == null || copies < 1) return false;
        port.page.copies = copies;
        print(port.page);
        port.page = null;
        return true;
    }
}
