/*
 * Walks the XML with a pull parser and remembers the name of the last opened element. Any
 * non-blank text met while that element is still open is stored, trimmed, under its name.
 */
package com.cyrolix.commons.util;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads a small XML file, such as the version file, into a map of element name to its text.
 */
public class XmlParseUtil {

    public static Map<String, String> xmlParse(InputStream inputStream) throws Exception {
        Map<String, String> map = new HashMap<>();
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(inputStream, null);
        String name = null;
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG) {
                name = parser.getName();
            } else if (event == XmlPullParser.END_TAG) {
                // Clearing the name at each end tag means that whitespace between elements, and
                // parent text after a child closes, is dropped. For example, <v><code>3</code></v>
                // gives {code=3}.
                name = null;
            } else if (event == XmlPullParser.TEXT && name != null && !parser.getText().trim().isEmpty()) {
                // A repeated element name keeps only the text seen last.
                map.put(name, parser.getText().trim());
            }
        }
        return map;
    }
}
