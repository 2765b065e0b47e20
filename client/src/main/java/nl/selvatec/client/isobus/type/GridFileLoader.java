/*
 * Recognises binary grid files and turns each one into a data object that depends on the task data
 * file in the same folder. findPrimaryFile claims files by name alone. createMultiObject then
 * resolves the sibling task data through its own data object, asks it for the grid definition and
 * treatment zones, and reads the values. Any failed step yields an InvalidDataObject with a
 * localized detail instead of a grid object, so the file still appears.
 */
package nl.selvatec.client.isobus.type;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Pattern;

import nl.selvatec.client.isobus.model.IsobusGrid;

import org.openide.filesystems.FileObject;
import org.openide.filesystems.MIMEResolver;
import org.openide.loaders.DataObject;
import org.openide.loaders.DataObjectExistsException;
import org.openide.loaders.DataObjectNotFoundException;
import org.openide.loaders.FileEntry;
import org.openide.loaders.MultiDataObject;
import org.openide.loaders.MultiFileLoader;
import org.openide.util.Exceptions;

/**
 * Loader for binary grid files, which depend on a taskdata.xml in the same folder. Binary files get
 * the grid MIME type; the loader takes those named like a grid file.
 */
@MIMEResolver.ExtensionRegistration(displayName = "#LBL_Grid_VISUAL", mimeType = GridDataObject.MIME_TYPE,
        extension = {"bin", "BIN"}, position = 490)
public class GridFileLoader extends MultiFileLoader {

  private static final Logger LOGGER = Logger.getLogger(GridFileLoader.class.getName());
  // Matching is case-insensitive: GRD00001.bin and grd12345.BIN match. GRD0001.bin, with four
  // digits, does not match, and neither does a name with extra characters, since the whole name
  // must match.
  public static final String PRIMARY_PATTERN = "(?i)grd[0-9]{5}\\.bin";
  private static final String TASKDATA_PATTERN = "(?i)taskdata\\.xml";

  public GridFileLoader() {
    super(GridDataObject.class.getName());
  }

  @Override
  protected String actionsContext() {
    // Yields Loaders/application/x-grid/Actions/, the folder from which the node's actions are
    // read.
    StringBuilder builder = new StringBuilder("Loaders/");
    builder.append(GridDataObject.MIME_TYPE);
    builder.append("/Actions/");
    return (builder.toString());
  }

  @Override
  protected FileObject findPrimaryFile(FileObject fo) {

    if (fo.isFolder()) {
      return null;
    }

    Pattern primaryPattern = Pattern.compile(PRIMARY_PATTERN);
    if (primaryPattern.matcher(fo.getNameExt()).matches()) {
      return fo;
    }

    LOGGER.log(Level.FINEST, "No primary file found for FileObject {0}", fo);

    return null;
  }

  @Override
  protected MultiDataObject createMultiObject(FileObject primaryFile)
          throws DataObjectExistsException, IOException {

    // Stays empty here, so the grid object registers no secondary entries.
    final List<FileObject> secondary = new ArrayList<FileObject>();
    Pattern taskDataPattern = Pattern.compile(TASKDATA_PATTERN);

    FileObject taskDataFile = null;
    // If several siblings match taskdata.xml in different letter case, the last one returned by
    // getChildren is used.
    for (FileObject child : primaryFile.getParent().getChildren()) {

      if (!child.equals(primaryFile) && taskDataPattern.matcher(child.getNameExt()).matches()) {
        taskDataFile = child;
      }
    }

    InvalidDataObject.Detail invalidDataDetail;

    if (taskDataFile != null) {
      try {
        DataObject dataObject = DataObject.find(taskDataFile);
        if (dataObject instanceof TaskDataObject) {
          TaskDataObject isobusDataObject = (TaskDataObject) dataObject;
          IsobusGrid grid = isobusDataObject.getGrid(primaryFile);
          // a task data file that names no task with this grid is no valid dependency either
          if (grid != null) {
            // The values are read together with the treatment zones that the task data gives for
            // this grid file.
            IsobusValueGrid valueGrid = GridReader.getValues(primaryFile,grid,isobusDataObject.getTreatmentzones(primaryFile));
            return new GridDataObject(primaryFile, this, secondary, grid, valueGrid);
          }
          invalidDataDetail = InvalidDataObject.detail(Bundle.InvalidDataObject_error_invalid_dependency(taskDataFile.getNameExt()));
        } else {
          // Reached when the task data file belongs to another kind of data object; the message
          // names taskdata.xml literally.
          invalidDataDetail = InvalidDataObject.detail(Bundle.InvalidDataObject_error_invalid_dependency("taskdata.xml"));
        }

      } catch (DataObjectNotFoundException ex) {
        // The missing data object is printed at INFO severity and logged, and its exception then
        // becomes the detail.
        Exceptions.attachSeverity(ex, Level.INFO);
        Exceptions.printStackTrace(ex);

        LOGGER.log(Level.SEVERE, "Exception while loading timelog binary data: {0}", ex.toString());
        invalidDataDetail = InvalidDataObject.detail("Exception while loading timelog binary data", ex);
      }
    } else {
      LOGGER.log(Level.SEVERE, "No taskdata.xml file found for {0}", primaryFile.getNameExt());
      invalidDataDetail = InvalidDataObject.detail(Bundle.InvalidDataObject_error_missing_dependency("taskdata.xml"));
    }

    // Every path that did not return a grid object ends here, using the grid icon so that the
    // invalid file still looks like a grid.
    return new InvalidDataObject(primaryFile, this, GridDataObject.ICON_BASE, invalidDataDetail);
  }

  @Override
  protected MultiDataObject.Entry createPrimaryEntry(MultiDataObject obj, FileObject primaryFile) {

    MultiDataObject.Entry entry = new FileEntry(obj, primaryFile);

    LOGGER.log(Level.FINEST, "Creating primary entry for {0}", primaryFile.getName());

    return (entry);
  }

  @Override
  protected MultiDataObject.Entry createSecondaryEntry(MultiDataObject obj, FileObject secondaryFile) {
    // With assertions enabled, any call fails here; otherwise a plain FileEntry is still created.
    assert false : "a grid file should not have secondary files";
    FileEntry entry = new FileEntry(obj, secondaryFile);

    LOGGER.log(Level.FINEST, "Creating secondary entry for {0}", secondaryFile.getName());

    return (entry);
  }
}
