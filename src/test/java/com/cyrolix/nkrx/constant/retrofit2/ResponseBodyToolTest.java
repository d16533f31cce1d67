/*
 * Checks that each call to ResponseBodyTool.parseXml returns its own Result: a SOAP fault carries
 * its message, and a return element carries its body as data.
 */
package com.cyrolix.nkrx.constant.retrofit2;

import static org.junit.Assert.assertEquals;

import com.cyrolix.commons.constant.result.Result;

import org.junit.Test;

/** ResponseBodyTool's parsing of SOAP answers. */
public class ResponseBodyToolTest {

    @Test
    public void eachParseGetsItsOwnResult() {
        Result<String> fault = ResponseBodyTool.parseXml("<Envelope><faultstring>无权限</faultstring></Envelope>");
        Result<String> answer = ResponseBodyTool.parseXml("<Envelope><return>{}</return></Envelope>");
        // The later parses must leave the Results already returned unchanged.
        ResponseBodyTool.parseXml("<Envelope><faultstring>超时</faultstring></Envelope>");
        ResponseBodyTool.parseXml("<Envelope><return>[1]</return></Envelope>");
        assertEquals("无权限", fault.getMessage());
        assertEquals("{}", answer.getData());
    }
}
