package org.w3._2001.xmlschema;

import java.util.Date;

import javax.xml.bind.annotation.adapters.XmlAdapter;

import org.apache.cxf.tools.common.DataTypeAdapter;

/**
 * JAXB adapter mapping between an xsd dateTime string and java.util.Date, delegating both
 * directions to DataTypeAdapter.
 */
public class Adapter1 extends XmlAdapter<String, Date> {

    /**
     * JAXB makes the adapter through its no-argument constructor, so the class must keep one.
     */
    @Override
    public Date unmarshal(String text) {
        return DataTypeAdapter.parseDateTime(text);
    }

    @Override
    public String marshal(Date dt) {
        return DataTypeAdapter.printDateTime(dt);
    }
}
