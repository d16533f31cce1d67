package com.cyrolix.nkrx;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The start example: launches the app under Robolectric and plays the web page from a file of
 * bridge calls, one a line: a method name, then its arguments as a JSON array, e.g.
 * {@code setCookie [{"token":"t1","account":"u1"}]} (an object argument is handed over as its JSON
 * text). Blank lines and lines starting with # are skipped. Prints each return value and each
 * javascript: call the app makes. Run it as the README says: mvn test -Dtest=StartExample
 * -Dcalls=FILE. The normal test run leaves it out (its name does not end in Test).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BridgeHarness.RecordingWebView.class)
public class StartExample {

    @Test
    public void run() throws Exception {
        String file = System.getProperty("calls");
        if (file == null) {
            throw new IllegalArgumentException("give the file of bridge calls: -Dcalls=FILE");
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
