/*
 * Converts between the XML text form of a date and java.util.Date for JAXB binding, delegating
 * both directions to CXF's DataTypeAdapter.
 */
package org.w3._2001.xmlschema;

import java.util.Date;

import javax.xml.bind.annotation.adapters.XmlAdapter;

import org.apache.cxf.tools.common.DataTypeAdapter;

public class Adapter2 extends XmlAdapter<String, Date> {

    @Override
    public Date unmarshal(String text) {
        // JAXB calls this when reading XML, turning the element or attribute text into a Date.
        return DataTypeAdapter.parseDate(text);

    }

    @Override
    public String marshal(Date dt) {
        // JAXB calls this when writing XML, turning the Date back into text.
        return DataTypeAdapter.printDate(dt);

    }
}
