package com.cyrolix.printer.bratatix;

import com.bratatix.autoreplyprint.AutoReplyPrint;
import com.bratatix.autoreplyprint.StandInPrinter;
import com.sun.jna.Pointer;

/**
 * Stand-in for the LabelPrinter binding of the printer's native library, not the real one. Its
 * ports open to the same stand-in printer as AutoReplyPrint's, so the handles work with both.
 */
public interface LabelPrinter {

    LabelPrinter INSTANCE = new LabelPrinter() {
        private final StandInPrinter printer = (StandInPrinter) AutoReplyPrint.INSTANCE;

        @Override
        public Pointer BratatixLabel_OpenUsbVidPid(short vid, short pid) {
            return printer.openUsb(vid & 0xFFFF, pid & 0xFFFF);
        }

        @Override
        public Pointer BratatixLabel_OpenBT2ByConnectA(String address) {
            return printer.openBluetooth(address);
        }

        @Override
        public Pointer BratatixLabel_OpenBT4ByConnectA(String address) {
            return printer.openBluetooth(address);
        }
    };

    Pointer BratatixLabel_OpenUsbVidPid(short vid, short pid);

    Pointer BratatixLabel_OpenBT2ByConnectA(String address);

    Pointer BratatixLabel_OpenBT4ByConnectA(String address);
}
