package nl.selvatec.client.model;

import javax.xml.bind.annotation.XmlType;

import nl.selvatec.client.cropprotection.clm.Crop;

/**
 * The crop of a crop protection as the CLM names it (name, sector): the CLM web service type,
 * under its own XML type name. Not persisted.
 */
@XmlType(name = "ClmCrop")
public class ClmCrop extends Crop {

    /**
     * Declares no members of its own besides the serial version.
     */
    private static final long serialVersionUID = 1L;
}
