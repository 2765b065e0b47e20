/*
 * Shows the DBF file behind a Greenseeker data object as a read-only table in one tab of the
 * file's multiview editor. The constructor finds the data object in the supplied lookup, then
 * reads the file twice: once for the field names used as column headers, and once for every
 * record's values as strings. The multiview framework later hands over a callback. Once it is set,
 * updateName copies the data object's name onto the hosting TopComponent whenever the tab is
 * shown.
 */
package nl.selvatec.client.sensor.greenseeker;

import com.linuxense.javadbf.DBFException;
import com.linuxense.javadbf.DBFField;
import com.linuxense.javadbf.DBFReader;

import java.awt.BorderLayout;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JToolBar;

import org.netbeans.core.spi.multiview.CloseOperationState;
import org.netbeans.core.spi.multiview.MultiViewElement;
import org.netbeans.core.spi.multiview.MultiViewElementCallback;
import org.openide.awt.UndoRedo;
import org.openide.filesystems.FileObject;
import org.openide.filesystems.FileUtil;
import org.openide.util.Exceptions;
import org.openide.util.Lookup;
import org.openide.windows.TopComponent;

@MultiViewElement.Registration(displayName = "#LBL_GreenseekerStructureView", iconBase = GreenseekerDataObject.ICON_BASE,
        mimeType = GreenseekerDataObject.MIME_TYPE, persistenceType = TopComponent.PERSISTENCE_NEVER,
        preferredID = "GreenseekerStructure", position = 1000)
public class GreenseekerStructureView extends JPanel implements MultiViewElement {

    private JToolBar toolbar = new JToolBar();
    /**
     * Set once in the constructor. It must be non-null before the table is built, because both
     * file readers take their path from it.
     */
    private GreenseekerDataObject obj;
    /**
     * Stays null until setMultiViewCallback is called, so updateName does nothing before then.
     */
    private MultiViewElementCallback callback;

    public GreenseekerStructureView(Lookup lkp) {
        obj = lkp.lookup(GreenseekerDataObject.class);
        assert obj != null;
        setLayout(new BorderLayout());
        // getContents runs before getColumnNames, and each opens its own stream on the same file.
        JTable sensorTable = new JTable(getContents(), getColumnNames());
        JScrollPane scrollPane = new JScrollPane(sensorTable);
        sensorTable.setFillsViewportHeight(true);
        add(scrollPane);
    }

    public void updateName() {
        if (callback != null) {
            // getLookup delegates to obj, so this finds the same data object the constructor
            // stored.
            String name = getLookup().lookup(GreenseekerDataObject.class).getName();
            TopComponent tc = callback.getTopComponent();
            tc.setHtmlDisplayName(name);
            tc.setDisplayName(name);
            // The component name comes from this panel, not from the data object.
            tc.setName(getName());
            tc.setToolTipText(getToolTipText());
        }
    }

    @Override
    public JComponent getVisualRepresentation() {
        return this;
    }

    @Override
    public JComponent getToolbarRepresentation() {
        return toolbar;
    }

    @Override
    public Action[] getActions() {
        return new Action[0];
    }

    @Override
    public Lookup getLookup() {
        return obj.getLookup();
    }

    @Override
    public void componentOpened() {
    }

    @Override
    public void componentClosed() {
    }

    @Override
    public void componentShowing() {
        // Showing the tab before the callback arrives leaves the window title unchanged.
        if (callback != null) {
            updateName();
        }
    }

    @Override
    public void componentHidden() {
    }

    @Override
    public void componentActivated() {
    }

    @Override
    public void componentDeactivated() {
    }

    @Override
    public UndoRedo getUndoRedo() {
        return UndoRedo.NONE;
    }

    @Override
    public void setMultiViewCallback(MultiViewElementCallback mvec) {
        this.callback = mvec;
    }

    @Override
    public CloseOperationState canCloseElement() {
        return CloseOperationState.STATE_OK;
    }

    private String[] getColumnNames() {
        FileObject fileObject = obj.getPrimaryFile();
        String[] retVal = null;
        // The stream is closed even when reading throws. toFile converts the FileObject to a
        // java.io.File on disk.
        try (InputStream inputStream = new FileInputStream(FileUtil.toFile(fileObject))) {
            DBFReader reader = new DBFReader(inputStream);
            int numberOfFields = reader.getFieldCount();
            // The array is sized from the header's field count, so a header with 3 fields yields 3
            // column names in field order.
            retVal = new String[numberOfFields];
            for (int i = 0; i < numberOfFields; i++) {
                DBFField field = reader.getField(i);
                retVal[i] = field.getName();
            }
        } catch (IOException e) {
            Exceptions.printStackTrace(e);
        }
        return retVal;
    }

    private String[][] getContents() {
        FileObject fileObject = obj.getPrimaryFile();
        String[][] retVal = null;
        Object[] rowObject;
        try (InputStream inputStream = new FileInputStream(FileUtil.toFile(fileObject))) {
            DBFReader reader = new DBFReader(inputStream);
            int nrOfFields = reader.getFieldCount();
            int nrOfRecords = reader.getRecordCount();
            // Rows and columns come from the header counts, and nextRecord is then called once per
            // row in file order. For example, 2 records with 3 fields give a 2×3 grid.
            retVal = new String[nrOfRecords][nrOfFields];
            for (int row = 0; row < nrOfRecords; row++) {
                rowObject = reader.nextRecord();
                for (int field = 0; field < nrOfFields; field++) {
                    // Each cell holds the value's string form, whatever its DBF type; a blank
                    // value stays empty.
                    retVal[row][field] = rowObject[field] == null ? "" : rowObject[field].toString();
                }
            }
        } catch (IOException e) {
            // If reading fails after allocation, the partly filled grid is returned with null in
            // the rows not yet read. If it fails earlier, the result is null.
            Exceptions.printStackTrace(e);
        }
        return retVal;
    }
}
