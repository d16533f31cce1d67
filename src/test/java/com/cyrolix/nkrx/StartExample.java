package com.cyrolix.nkrx;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.cyrolix.lvrenyang.StandInSpectrophotometer;
import com.cyrolix.nkrx.constant.jsapi.ArpAppJsApiPrintTest;
import com.cyrolix.usbsupport.StandInUsbDevice;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The start example: launches the app under Robolectric and plays the web page from a file of
 * bridge calls, one a line: a method name, then its arguments as a JSON array, e.g.
 * {@code setCookie [{"token":"t1","account":"u1"}]} (an object argument is handed over as its JSON
 * text). Blank lines and lines starting with # are skipped. Prints each return value and each
 * javascript: call the app makes. Run it as the README says: mvn test -Dtest=StartExample
 * -Dcalls=FILE. -Ddevices=fggd,printer first attaches the stand-in spectrophotometer (a blank
 * sample in every hole) and bonds a Bluetooth label printer (00:11:22:33:44:55, CA411-UB) whose
 * pages are printed. The normal test run leaves it out (its name does not end in Test).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {BridgeHarness.RecordingWebView.class, StandInUsbDevice.Connection.class})
public class StartExample {

    @Test
    public void run() throws Exception {
        String file = System.getProperty("calls");
        if (file == null) {
            throw new IllegalArgumentException("give the file of bridge calls: -Dcalls=FILE");
        }
        String devices = System.getProperty("devices", "");
        if (devices.contains("fggd")) {
            new StandInSpectrophotometer().attach(RuntimeEnvironment.getApplication());
        }
        if (devices.contains("printer")) {
            ArpAppJsApiPrintTest.bondPrinter();
        }
        BridgeHarness page = BridgeHarness.start();
        int seen = print(page, 0);
        List<String> lines = Files.readAllLines(Paths.get(file), StandardCharsets.UTF_8);
        for (String line : lines) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            int space = line.indexOf(' ');
            String method = space < 0 ? line : line.substring(0, space);
            JSONArray args = space < 0 ? new JSONArray() : JSON.parseArray(line.substring(space + 1));
            System.out.println("> " + line);
            try {
                Object value = page.call(method, args.toArray());
                System.out.println("= " + value);
            } catch (Exception e) {
                System.out.println("! " + e);
            }
            // let work that the call started on other threads call the page back
            page.awaitScript(s -> false, 1500);
            seen = print(page, seen);
        }
    }

    private static int print(BridgeHarness page, int seen) {
        List<String> scripts = page.scripts();
        for (int i = seen; i < scripts.size(); i++) {
            System.out.println("js: " + scripts.get(i));
        }
        return scripts.size();
    }
}
