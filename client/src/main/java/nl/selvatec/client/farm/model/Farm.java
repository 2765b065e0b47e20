package nl.selvatec.client.farm.model;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

import nl.selvatec.client.model.EnterpriseIdProvider;
import nl.selvatec.client.model.IssuingAgency;

import org.openide.filesystems.FileObject;

/**
 * A farm: its name and the issuing agency and enterprise id that identify it. It is stored in
 * the file {@link #FARM_FILE} in the farm's folder; that file makes the folder a farm project.
 */
public class Farm implements EnterpriseIdProvider {

    public static final String FARM_FILE = "farm.properties"; //NOI18N
    private static final String NAME = "name"; //NOI18N
    private static final String ISSUING_AGENCY = "issuingAgency"; //NOI18N
    private static final String ENTERPRISE_ID = "enterpriseId"; //NOI18N
    private final String name;
    private final IssuingAgency issuingAgency;
    private final String enterpriseId;

    public Farm(String name, IssuingAgency issuingAgency, String enterpriseId) {
        this.name = name;
        this.issuingAgency = issuingAgency;
        this.enterpriseId = enterpriseId;
    }

    public String getName() {
        return name;
    }

    @Override
    public IssuingAgency getIssuingAgency() {
        return issuingAgency;
    }

    @Override
    public String getEnterpriseId() {
        return enterpriseId;
    }

    /**
     * Read the farm from the farm file in the given folder.
     */
    public static Farm load(FileObject farmFolder) throws IOException {
        FileObject file = farmFolder.getFileObject(FARM_FILE);
        if (file == null) {
            throw new IOException("No " + FARM_FILE + " in " + farmFolder.getPath()); //NOI18N
        }
        Properties properties = new Properties();
        try (InputStream is = file.getInputStream()) {
            properties.load(is);
        }
        // A key missing from the file comes back as a null name or enterprise id.
        return new Farm(properties.getProperty(NAME),
                IssuingAgency.valueOf(properties.getProperty(ISSUING_AGENCY)),
                properties.getProperty(ENTERPRISE_ID));
    }

    /**
     * Write the farm into the farm file in the given folder, creating the file if needed.
     */
    public void save(FileObject farmFolder) throws IOException {
        Properties properties = new Properties();
        // Properties does not accept null values, so name, agency and enterprise id must all be
        // set before saving.
        properties.setProperty(NAME, name);
        // Stored by constant name so that valueOf in load can read it back. Renaming a constant
        // makes existing farm files unreadable.
        properties.setProperty(ISSUING_AGENCY, issuingAgency.name());
        properties.setProperty(ENTERPRISE_ID, enterpriseId);
        FileObject file = farmFolder.getFileObject(FARM_FILE);
        if (file == null) {
            file = farmFolder.createData(FARM_FILE);
        }
        try (OutputStream os = file.getOutputStream()) {
            // Replaces the whole file. A timestamp comment line is still written even though no
            // comment is given.
            properties.store(os, null);
        }
    }
}
