package org.ksoap2;

/**
 * Stand-in for ksoap2's SoapEnvelope, not the real library: the SOAP version and the bodies sent
 * (bodyOut) and received (bodyIn). Only SOAP 1.0 (VER10) is spoken.
 */
public class SoapEnvelope {

    public static final int VER10 = 100;

    /** SOAP 1.0 namespaces: envelope, encoding, XML schema and schema instance. */
    public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
    public static final String ENC = "http://schemas.xmlsoap.org/soap/encoding/";
    public static final String XSD = "http://www.w3.org/1999/XMLSchema";
    public static final String XSI = "http://www.w3.org/1999/XMLSchema-instance";

    public final int version;
    public Object bodyOut;
    public Object bodyIn;

    public SoapEnvelope(int version) {
        this.version = version;
    }
}
