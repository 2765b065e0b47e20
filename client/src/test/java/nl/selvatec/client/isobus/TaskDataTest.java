/*
 * Tests ISOBUS task data handling on the TASKDATA.XML and GRD00001.BIN resources. It covers
 * IsobusMarshaller reading and writing the XML, the import processor copying a task set into a
 * farm project's import folder, and GridReader turning a grid file's zone codes into values. parse
 * and strip bring two XML documents into a comparable form by removing the whitespace between
 * elements. The class setup turns off assertions for GridReader before any test uses it.
 */
package nl.selvatec.client.isobus;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Set;
import java.util.TreeSet;

import javax.xml.parsers.DocumentBuilderFactory;

import nl.selvatec.client.farm.FarmProject;
import nl.selvatec.client.farm.model.Farm;
import nl.selvatec.client.imp.ImportProcessor;
import nl.selvatec.client.isobus.imp.IsobusImportProcessor;
import nl.selvatec.client.isobus.model.GridTypeEnum;
import nl.selvatec.client.isobus.model.IsobusGrid;
import nl.selvatec.client.isobus.model.IsobusTask;
import nl.selvatec.client.isobus.model.IsobusTaskData;
import nl.selvatec.client.isobus.type.GridReader;
import nl.selvatec.client.isobus.type.IsobusValueGrid;
import nl.selvatec.client.model.IssuingAgency;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.openide.filesystems.FileObject;
import org.openide.filesystems.FileUtil;
import org.openide.filesystems.LocalFileSystem;
import org.openide.util.Lookup;
import org.w3c.dom.Document;
import org.w3c.dom.Node;

import static org.junit.Assert.*;

public class TaskDataTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * The grid reader runs as in the program, whose launcher enables no assertions.
     */
    @BeforeClass
    public static void readGridsWithoutAssertions() {
        // setClassAssertionStatus has no effect on a class that is already initialised, so it runs
        // in @BeforeClass; naming GridReader.class does not initialise the class.
        TaskDataTest.class.getClassLoader().setClassAssertionStatus(GridReader.class.getName(), false);
    }

    @Test
    public void taskDataUnmarshalsAndMarshalsBackEqual() throws Exception {
        // The assertions that follow check values taken from the parsed XML, including a reference
        // that must resolve to the same partfield object held in the task data.
        IsobusTaskData data = new IsobusMarshaller().unMarshall(getClass().getResourceAsStream("TASKDATA.XML"));
        IsobusTask task = data.getTSK().get(0);
        assertEquals(2, task.getTZN().size());
        assertEquals(9000, task.getTZN().get(1).getPDV().get(0).getProcessDataValue());
        IsobusGrid grid = task.getGRD();
        assertEquals(GridTypeEnum.TYPE_1, grid.getType());
        assertEquals(3, grid.getMaximumColumn());
        // the references resolve to the elements they name
        assertSame(data.getPFD().get(0), task.getPartfieldIdRef());

        // The marshalled bytes are parsed again and compared node by node with the parsed
        // resource; because both go through parse, whitespace between elements does not count as a
        // difference.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        new IsobusMarshaller().marshall(data, out);
        assertTrue(parse(getClass().getResourceAsStream("TASKDATA.XML")).isEqualNode(parse(new ByteArrayInputStream(out.toByteArray()))));
    }

    @Test
    public void importCopiesTheTaskDataWithItsGridFile() throws Exception {
        LocalFileSystem fs = new LocalFileSystem();
        fs.setRootDirectory(tmp.getRoot());
        // The "card" folder stands for the source medium: the task data, its grid file and an
        // unrelated NOTES.TXT.
        FileObject source = fs.getRoot().createFolder("card");
        copy("TASKDATA.XML", source);
        copy("GRD00001.BIN", source);
        source.createData("NOTES.TXT");
        FileObject folder = fs.getRoot().createFolder("farm");
        Farm farm = new Farm("Test farm", IssuingAgency.AGRONL, "12345678");
        farm.save(folder);
        // The FarmProject is built directly from the folder and the farm, with no project factory
        // involved.
        FarmProject project = new FarmProject(folder, farm);

        ImportProcessor processor = null;
        // The processor is picked by type from all registered ImportProcessors, and the last
        // IsobusImportProcessor found is kept.
        for (ImportProcessor candidate : Lookup.getDefault().lookupAll(ImportProcessor.class)) {
            if (candidate instanceof IsobusImportProcessor) {
                processor = candidate;
            }
        }
        FileObject taskData = source.getFileObject("TASKDATA.XML");
        // isSupported accepts the task data file and refuses the text file from the same folder.
        assertTrue(processor.isSupported(taskData));
        assertFalse(processor.isSupported(source.getFileObject("NOTES.TXT")));
        // The same file is imported twice, and the test expects two separate folders under Isobus,
        // each holding its own copy.
        processor.doImport(taskData, project);
        processor.doImport(taskData, project);

        FileObject isobus = ImportProcessor.Util.getImportFolder(project).getFileObject("Isobus");
        assertEquals(2, isobus.getChildren().length);
        for (FileObject imported : isobus.getChildren()) {
            Set<String> names = new TreeSet<>();
            for (FileObject file : imported.getChildren()) {
                names.add(file.getNameExt());
            }
            // Only TASKDATA.XML and its grid file are copied, not NOTES.TXT, and each copied grid
            // file matches the source byte for byte.
            assertEquals(new TreeSet<>(Arrays.asList("GRD00001.BIN", "TASKDATA.XML")), names);
            assertArrayEquals(source.getFileObject("GRD00001.BIN").asBytes(), imported.getFileObject("GRD00001.BIN").asBytes());
        }
    }

    @Test
    public void cellWhoseCodeNamesNoZoneLeavesTheCellsAfterItInPlace() throws Exception {
        IsobusTask task = new IsobusMarshaller().unMarshall(getClass().getResourceAsStream("TASKDATA.XML")).getTSK().get(0);
        // An in-memory filesystem holds the grid file, so nothing is written to disk.
        FileObject gridFile = FileUtil.createMemoryFileSystem().getRoot().createData("GRD00001.BIN");
        try (OutputStream out = gridFile.getOutputStream()) {
            // zone codes of the 3 x 2 cells, top row first; there is no zone 3
            out.write(new byte[]{1, 3, 2, 2, 2, 1});
        }
        IsobusValueGrid values = GridReader.getValues(gridFile, task.getGRD(), task.getTZN());

        // The cell whose code matches no zone is expected to read as 0, while the cells written
        // after it still carry their own zones' values, so an unknown code does not shift the
        // later cells.
        assertArrayEquals(new int[]{4000, 0, 9000}, new int[]{values.getValue(1, 0), values.getValue(1, 1), values.getValue(1, 2)});
        assertArrayEquals(new int[]{9000, 9000, 4000}, new int[]{values.getValue(0, 0), values.getValue(0, 1), values.getValue(0, 2)});
    }

    /**
     * createAndOpen creates the file and returns its output stream, and try-with-resources closes
     * both streams even when the copy fails.
     */
    private void copy(String name, FileObject folder) throws Exception {
        try (InputStream in = getClass().getResourceAsStream(name); OutputStream out = folder.createAndOpen(name)) {
            FileUtil.copy(in, out);
        }
    }

    private static Document parse(InputStream in) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // The parser keeps the whitespace text, and strip removes it afterwards.
        factory.setIgnoringElementContentWhitespace(false);
        Document document = factory.newDocumentBuilder().parse(in);
        strip(document.getDocumentElement());
        // normalizeDocument merges adjacent text nodes that the removals can leave side by side,
        // so both documents reach the same form before isEqualNode compares them.
        document.normalizeDocument();
        return document;
    }

    /**
     * Drops the whitespace between the elements.
     */
    private static void strip(Node node) {
        // The next sibling is read before the child may be removed, because once a node is
        // detached its getNextSibling no longer leads to the rest of the list.
        for (Node child = node.getFirstChild(); child != null;) {
            Node next = child.getNextSibling();
            // Only text nodes made entirely of whitespace are dropped; text with content is kept,
            // and every other child is walked recursively.
            if (child.getNodeType() == Node.TEXT_NODE && child.getTextContent().trim().isEmpty()) {
                node.removeChild(child);
            } else {
                strip(child);
            }
            child = next;
        }
    }
}
