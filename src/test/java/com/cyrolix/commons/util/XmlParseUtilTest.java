/*
 * Feeds XmlParseUtil.xmlParse an update description as UTF-8 bytes under Robolectric. It checks
 * that each leaf element's name maps to its text.
 */
package com.cyrolix.commons.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class XmlParseUtilTest {

    @Test
    public void theVersionFileGivesEachElementsText() throws Exception {
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                + "<update>\n  <version>10047</version>\n  <name>Arp</name>\n"
                + "  <description><![CDATA[修复若干问题 & 提速]]></description>\n</update>";
        // The CDATA section comes back as plain text, ampersand included. The root element, which
        // has only child elements, gets no entry of its own.
        Map<String, String> map = XmlParseUtil.xmlParse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
        assertEquals("10047", map.get("version"));
        assertEquals("Arp", map.get("name"));
        assertEquals("修复若干问题 & 提速", map.get("description"));
        assertFalse(map.containsKey("update"));
    }
}
