/*
 * Exports the treatment zones of one task as ISOBUS task data. actionPerformed asks for a folder,
 * confirms overwriting an existing task data file and, for type 1 grids, checks the zone count. It
 * then hands a copy of the zones to a background request processor. export keeps the zones that
 * have a value and a non-empty geometry, lays a grid of cells of about 10 m over their joint
 * envelope and builds one task with zone code 0 plus a zone for each kept zone. It writes the grid
 * file first and then the XML, each replacing any file of the same name in any case.
 */
package nl.selvatec.client.isobus.export;

import com.vividsolutions.jts.geom.Envelope;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFileChooser;
import javax.xml.bind.JAXBException;

import nl.selvatec.client.field.model.TreatmentZone;
import nl.selvatec.client.isobus.IsobusMarshaller;
import nl.selvatec.client.isobus.IsobusPreference;
import nl.selvatec.client.isobus.model.DDI;
import nl.selvatec.client.isobus.model.GridTypeEnum;
import nl.selvatec.client.isobus.model.IsobusGrid;
import nl.selvatec.client.isobus.model.IsobusTask;
import nl.selvatec.client.isobus.model.IsobusTaskData;
import nl.selvatec.client.isobus.model.IsobusTreatmentZone;
import nl.selvatec.client.isobus.model.ProcessDataVariable;
import nl.selvatec.client.isobus.model.TaskStatusEnum;
import nl.selvatec.client.task.ExportableTask;

import org.netbeans.api.progress.ProgressHandle;
import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;
import org.openide.awt.ActionID;
import org.openide.awt.ActionReference;
import org.openide.awt.ActionRegistration;
import org.openide.filesystems.FileObject;
import org.openide.filesystems.FileUtil;
import org.openide.util.Exceptions;
import org.openide.util.RequestProcessor;
import org.openide.windows.WindowManager;

/**
 * Exports a task's treatment zones as ISOBUS task data: a TASKDATA.XML with one task, its treatment
 * zones and a grid, and the grid file GRD00001.BIN of the type set in the options, into a folder
 * that the user picks.
 */
@ActionID(category = "ExportableTask", id = "nl.selvatec.client.isobus.export.IsobusExportAction")
@ActionRegistration(displayName = "#CTL_IsobusExportAction")
@ActionReference(path = "Actions/ExportableTask", position = 100)
public final class IsobusExportAction implements ActionListener {

    /**
     * Base name only: the overwrite check tries both .XML and .xml, and replace removes a file of
     * any case.
     */
    static final String TASKDATA_FILE = "TASKDATA"; //NOI18N
    static final String GRID_FILE = "GRD00001"; //NOI18N
    /**
     * Zone values are application rates in kg/ha, written as DDI 6 (setpoint mass per area, mg/m2).
     */
    static final DDI DDI_RATE = DDI.DDI_6;
    /**
     * 1 kg/ha is 1,000,000 mg over 10,000 m2, which is 100 mg/m2; a rate of 150 kg/ha becomes
     * 15000 before the DDI's own export scaling.
     */
    static final double KG_PER_HA_TO_MG_PER_M2 = 100.0;
    /**
     * Grid cells of about 10 x 10 m.
     */
    static final double CELL_SIZE_METRES = 10.0;
    /**
     * Type 1 grids hold a zone code in one unsigned byte; code 0 is the zone of the cells outside
     * every treatment zone.
     */
    static final int MAX_TYPE_1_ZONES = 254;
    /**
     * Approximate metres in one degree of latitude, used to turn the cell size into degrees.
     */
    private static final double METRES_PER_DEGREE = 111320.0;
    /**
     * Runs the export off the thread that handles the action.
     */
    private static final RequestProcessor RP = new RequestProcessor(IsobusExportAction.class);
    private final ExportableTask task;

    public IsobusExportAction(ExportableTask task) {
        this.task = task;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The chooser opens in the folder used last time.
        final JFileChooser chooser = new JFileChooser(IsobusPreference.LAST_EXPORT_DIR.getValue());
        chooser.setDialogTitle(Bundle.isobus_exporter_choose_location());
        chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        if (chooser.showSaveDialog(WindowManager.getDefault().getMainWindow()) != JFileChooser.APPROVE_OPTION) {
            return;
        }
        final File dir = FileUtil.normalizeFile(chooser.getSelectedFile());
        // The folder is stored before the overwrite question, so it is remembered even when the
        // user then cancels.
        IsobusPreference.LAST_EXPORT_DIR.saveValue(dir.getPath());
        // Either case of the extension counts, because replace later deletes files whose names
        // differ only in case.
        if (new File(dir, TASKDATA_FILE + ".XML").exists() || new File(dir, TASKDATA_FILE + ".xml").exists()) {
            final NotifyDescriptor confirm = new NotifyDescriptor.Confirmation(Bundle.isobus_exporter_confirm_overwrite_taskdata(),
                    NotifyDescriptor.OK_CANCEL_OPTION);
            if (DialogDisplayer.getDefault().notify(confirm) != NotifyDescriptor.OK_OPTION) {
                return;
            }
        }
        // valueOf takes the constant name (TYPE_1 or TYPE_2), not the XML value "1" or "2"; any
        // other stored text throws IllegalArgumentException.
        final GridTypeEnum gridType = GridTypeEnum.valueOf(IsobusPreference.EXPORT_TYPE.getValue());
        // The copy gives the background job a list that does not change under it.
        final List<TreatmentZone> zones = new ArrayList<>(task.getTreatmentZones());
        // This counts every zone, including zones that export later skips because they have no
        // value or no geometry.
        if (GridTypeEnum.TYPE_1.equals(gridType) && zones.size() > MAX_TYPE_1_ZONES) {
            DialogDisplayer.getDefault().notify(new NotifyDescriptor.Message(
                    Bundle.isobus_exporter_treatment_zone_limit_exceeded(), NotifyDescriptor.WARNING_MESSAGE));
            return;
        }
        RP.post(new Runnable() {
            @Override
            public void run() {
                final ProgressHandle handle = ProgressHandle.createHandle(Bundle.isobus_exporter_generating_isobus_export());
                handle.start();
                handle.progress(Bundle.isobus_exporter_generating_isobus_full_description());
                try {
                    // Creates the folder if the chosen path does not exist yet, because
                    // toFileObject returns null for a missing file.
                    FileUtil.createFolder(dir);
                    export(task.getName(), zones, FileUtil.toFileObject(dir), gridType);
                    final NotifyDescriptor done = new NotifyDescriptor.Message(dir.getPath(), NotifyDescriptor.INFORMATION_MESSAGE);
                    done.setTitle(Bundle.isobus_exporter_generating_export_done_title());
                    // notifyLater is used because this code runs on the request processor thread.
                    DialogDisplayer.getDefault().notifyLater(done);
                } catch (IOException | JAXBException ex) {
                    Exceptions.printStackTrace(ex);
                } finally {
                    // The progress handle is finished whatever the outcome.
                    handle.finish();
                }
            }
        });
    }

    /**
     * Writes TASKDATA.XML and the grid file of the zones (those with a value) into the folder.
     */
    static void export(String name, List<TreatmentZone> zones, FileObject folder, GridTypeEnum gridType) throws IOException, JAXBException {
        final List<TreatmentZone> valued = new ArrayList<>();
        final Envelope envelope = new Envelope();
        for (TreatmentZone zone : zones) {
            // Zones without a value, or with a null or empty geometry, are left out and get no
            // zone code in the task.
            if (zone.getValue() != null && zone.getGeometry() != null && !zone.getGeometry().isEmpty()) {
                valued.add(zone);
                envelope.expandToInclude(zone.getGeometry().getEnvelopeInternal());
            }
        }
        // With no zone kept, the envelope stays null and no grid can be sized.
        if (valued.isEmpty()) {
            throw new IOException("no treatment zone with a value and a geometry");
        }
        // The cell height in degrees is 10 / 111320, about 0.0000898.
        final double cellHeight = CELL_SIZE_METRES / METRES_PER_DEGREE;
        // A degree of longitude shrinks with the cosine of latitude, so the width in degrees
        // grows: at latitude 52 the cosine is about 0.616, which gives about 0.000146 degrees,
        // roughly 10 m on the ground.
        final double cellWidth = cellHeight / Math.cos(Math.toRadians(envelope.centre().y));
        // ceil makes the cells cover the whole envelope, so a height of 0.00025 degrees gives
        // ceil(2.78) = 3 rows. max(1, ...) keeps one row or column when the envelope has no height
        // or width.
        final int rows = Math.max(1, (int) Math.ceil(envelope.getHeight() / cellHeight));
        final int columns = Math.max(1, (int) Math.ceil(envelope.getWidth() / cellWidth));
        final TreatmentZoneGrid grid = GridGenerator.generate(cellWidth, cellHeight, envelope.getMinX(), envelope.getMinY(),
                rows, columns, valued, 0.0);

        final IsobusTask isobusTask = new IsobusTask();
        isobusTask.setTaskId("TSK1"); //NOI18N
        isobusTask.setTaskDesignator(name);
        isobusTask.setTaskStatus(TaskStatusEnum.INITIAL);
        // Zone code 0 serves as the default zone, the position-lost zone and the out-of-field
        // zone.
        isobusTask.setDefaultTreatmentZoneCode((short) 0);
        isobusTask.setPositionLostTreatmentZoneCode((short) 0);
        isobusTask.setOutOfFieldTreatmentZoneCode((short) 0);
        // Zone 0 has no designator and a rate of 0, so cells outside every zone apply nothing.
        isobusTask.getTZN().add(isobusZone((short) 0, null, 0.0));
        for (TreatmentZone zone : valued) {
            // Each zone's code comes from the grid, which keeps the TZN codes in step with the
            // codes in the grid file.
            isobusTask.getTZN().add(isobusZone(grid.getTreatmentZoneCode(zone), zone.getName(), zone.getValue()));
        }
        // a type 2 grid holds the values of the zone that its J attribute names
        final IsobusGrid isobusGrid = GridGenerator.createGrid(grid, gridType, GRID_FILE, (short) 0);
        isobusTask.setGRD(isobusGrid);

        final IsobusTaskData taskData = new IsobusTaskData();
        taskData.setVersionMajor("3"); //NOI18N
        taskData.setVersionMinor("0"); //NOI18N
        taskData.setManagementSoftwareManufacturer("Farm client"); //NOI18N
        taskData.setManagementSoftwareVersion("1.0"); //NOI18N
        taskData.setDataTransferOrigin("1"); //NOI18N
        taskData.getTSK().add(isobusTask);

        // The grid is written before the task data file is replaced, so if writing the grid fails,
        // an older TASKDATA.XML stays untouched.
        final FileObject gridFile = replace(folder, GRID_FILE + ".BIN"); //NOI18N
        // The writer gets the same DDI and kg/ha factor that the TZN values use.
        new GridWriter().write(gridFile, gridType, grid, DDI_RATE, KG_PER_HA_TO_MG_PER_M2);
        final FileObject taskDataFile = replace(folder, TASKDATA_FILE + ".XML"); //NOI18N
        // try-with-resources closes the stream even when marshalling throws.
        try (OutputStream out = taskDataFile.getOutputStream()) {
            new IsobusMarshaller().marshall(taskData, out);
        }
    }

    /**
     * Builds one TZN with a single PDV. For example, 2.5 kg/ha becomes 250 mg/m2 before
     * DDI_RATE.toExportValue scales it.
     */
    private static IsobusTreatmentZone isobusZone(short code, String designator, double rate) {
        final IsobusTreatmentZone zone = new IsobusTreatmentZone();
        zone.setTreatmentZoneCode(code);
        zone.setTreatmentZoneDesignator(designator);
        final ProcessDataVariable pdv = new ProcessDataVariable();
        pdv.setProcessDataDDI(DDI_RATE.getDDEntityId());
        pdv.setProcessDataValue(DDI_RATE.toExportValue(rate * KG_PER_HA_TO_MG_PER_M2));
        zone.getPDV().add(pdv);
        return zone;
    }

    /**
     * An empty file of that name in the folder, in place of one of any case that was there.
     */
    private static FileObject replace(FileObject folder, String nameExt) throws IOException {
        // Names are compared ignoring case so that, for example, taskdata.xml is deleted too;
        // createData fails when the file already exists.
        for (FileObject child : folder.getChildren()) {
            if (child.getNameExt().equalsIgnoreCase(nameExt)) {
                child.delete();
            }
        }
        return folder.createData(nameExt);
    }
}
