package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Stand-in for ksoap2's SoapSerializationEnvelope, not the real library: writes bodyOut (a
 * SoapObject) as a SOAP 1.0 envelope and reads the reply's first body element into bodyIn as a
 * SoapObject whose leaf elements are their text. With dotNet set, the operation element declares
 * its namespace as the default one, so the parameters are qualified by it as .NET services read
 * them; otherwise the operation is prefixed and SOAP encoded. A Fault in the reply, or an HTTP
 * status other than 200 without one, throws an IOException.
 */
public class SoapSerializationEnvelope extends SoapEnvelope {

    public boolean dotNet;

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    public String write() {
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
        xml.append("<v:Envelope xmlns:i=\"").append(XSI).append("\" xmlns:d=\"").append(XSD)
                .append("\" xmlns:c=\"").append(ENC).append("\" xmlns:v=\"").append(ENV).append("\">");
        xml.append("<v:Header/><v:Body>");
        writeObject(xml, (SoapObject) bodyOut, true);
        xml.append("</v:Body></v:Envelope>");
        return xml.toString();
    }

    public void parse(byte[] reply, int httpStatus) throws IOException {
        Element first = null;
        if (reply.length > 0) {
            try {
                DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                factory.setNamespaceAware(true);
                Document document = factory.newDocumentBuilder().parse(new ByteArrayInputStream(reply));
                Element body = child(document.getDocumentElement(), "Body");
                first = body == null ? null : child(body, null);
            } catch (Exception e) {
                if (httpStatus == 200) throw new IOException("bad SOAP reply: " + e.getMessage(), e);
            }
        }
        if (first != null && "Fault".equals(first.getLocalName())) {
            Element faultString = child(first, "faultstring");
            throw new IOException(faultString == null ? first.getTextContent() : faultString.getTextContent());
        }
        if (httpStatus != 200 || first == null) {
            throw new IOException("HTTP request failed, HTTP status: " + httpStatus);
        }
        bodyIn = read(first);
    }

    private void writeObject(StringBuilder xml, SoapObject object, boolean top) {
        String tag = top && !dotNet ? "n0:" + object.name : object.name;
        xml.append('<').append(tag);
        if (top && dotNet) {
            xml.append(" xmlns=\"").append(escape(object.namespace)).append('"');
        } else if (top) {
            xml.append(" xmlns:n0=\"").append(escape(object.namespace)).append("\" v:encodingStyle=\"").append(ENC).append('"');
        }
        xml.append('>');
        for (int i = 0; i < object.propertyNames.size(); i++) {
            String name = object.propertyNames.get(i);
            Object value = object.propertyValues.get(i);
            if (value instanceof SoapObject) {
                writeObject(xml, (SoapObject) value, false);
            } else if (value == null) {
                xml.append('<').append(name).append(" i:null=\"true\"/>");
            } else {
                xml.append('<').append(name).append(" i:type=\"d:").append(xsdType(value)).append("\">")
                        .append(escape(value.toString())).append("</").append(name).append('>');
            }
        }
        xml.append("</").append(tag).append('>');
    }

    private static String xsdType(Object value) {
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) return "int";
        if (value instanceof Long) return "long";
        if (value instanceof Boolean) return "boolean";
        if (value instanceof Double || value instanceof Float) return "double";
        return "string";
    }

    private static Object read(Element element) {
        if (child(element, null) == null) {
            return "true".equals(element.getAttributeNS(XSI, "null")) ? null : element.getTextContent();
        }
        SoapObject object = new SoapObject(element.getNamespaceURI(), element.getLocalName());
        for (Node node = element.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element) {
                object.addProperty(node.getLocalName(), read((Element) node));
            }
        }
        return object;
    }

    /** The first child element with that local name, or the first child element for null. */
    private static Element child(Element parent, String localName) {
        for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element && (localName == null || localName.equals(node.getLocalName()))) {
                return (Element) node;
            }
        }
        return null;
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
