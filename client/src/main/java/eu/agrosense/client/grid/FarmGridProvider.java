/*
 * Hands out grid sections with a cell size of CELL_SIZE, either backed by a farm's stored grid or
 * temporary. getDefaultGridSection keeps one FarmGrid per issuing agency and enterprise id. It
 * creates that FarmGrid on first request from the directory of the open farm project, or with no
 * folder when no project is found. Each section is filled from the FarmGrid's cell map and writes
 * back through Grid.Store.put. A put schedules a save 500 ms later on a shared RequestProcessor,
 * so a burst of writes ends in one file write of a snapshot of the map.
 */
package eu.agrosense.client.grid;

import com.vividsolutions.jts.geom.Coordinate;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import nl.selvatec.client.model.EnterpriseIdProvider;

import org.netbeans.api.project.Project;
import org.openide.filesystems.FileObject;
import org.openide.util.RequestProcessor;
import org.openide.util.lookup.ServiceProvider;

/**
 * The grids of the farms: one grid a farm, of {@link #CELL_SIZE} degrees, kept in the file
 * {@link #GRID_FILE} in the farm's folder (the farm is found among the open projects). A farm
 * that is not open keeps its grid for this session only.
 */
@ServiceProvider(service = GridProvider.class)
public class FarmGridProvider implements GridProvider {

    public static final double CELL_SIZE = 0.0001;
    public static final String GRID_FILE = "farm.grid"; //NOI18N
    private static final Logger LOG = Logger.getLogger(FarmGridProvider.class.getName());
    private static final RequestProcessor RP = new RequestProcessor(FarmGridProvider.class);
    private final Map<String, FarmGrid> grids = new HashMap<>();

    @Override
    public synchronized Grid getDefaultGridSection(EnterpriseIdProvider eip, Coordinate min, Coordinate max) {
        // Agency "A" and id "7" give the key "A-7". The method is synchronized so two callers
        // cannot create two FarmGrids for one farm.
        String key = eip.getIssuingAgency() + "-" + eip.getEnterpriseId();
        FarmGrid farmGrid = grids.get(key);
        if (farmGrid == null) {
            Project project = EnterpriseIdProvider.ProjectFinder.find(eip);
            // With no open farm project the FarmGrid has no folder, so it reads nothing and never
            // schedules a save. Because it stays cached under the key, it remains folderless for
            // the rest of the session.
            farmGrid = new FarmGrid(project == null ? null : project.getProjectDirectory());
            grids.put(key, farmGrid);
        }
        return farmGrid.section(min, max);
    }

    @Override
    public Grid getTemporaryGridSection(Coordinate min, Coordinate max) {
        // No Store is given, so values written into this section go nowhere else.
        return new Grid(CELL_SIZE, min, max);
    }

    /**
     * All cells written into one farm's grid, keyed by column and row; saved a moment after the
     * last write.
     */
    private static class FarmGrid implements Grid.Store {

        private final FileObject folder;
        /**
         * Each key packs the column into the high 32 bits and the row into the low 32 bits; the
         * value is the cell's int.
         */
        private final Map<Long, Integer> cells = new HashMap<>();
        /**
         * There is one task per grid. Scheduling it again before it runs moves its start, so
         * writes less than 500 ms apart lead to a single save.
         */
        private final RequestProcessor.Task saveTask = RP.create(new Runnable() {

            @Override
            public void run() {
                save();
            }
        });

        FarmGrid(FileObject folder) {
            this.folder = folder;
            FileObject file = folder == null ? null : folder.getFileObject(GRID_FILE);
            if (file != null) {
                // File layout is an int count, then that many pairs of a long key and an int
                // value, as save writes them. A read failure is logged and keeps the cells read up
                // to that point.
                try (DataInputStream in = new DataInputStream(file.getInputStream())) {
                    int count = in.readInt();
                    for (int i = 0; i < count; i++) {
                        cells.put(in.readLong(), in.readInt());
                    }
                } catch (IOException ex) {
                    LOG.log(Level.WARNING, "Could not read the grid " + file.getPath(), ex);
                }
            }
        }

        synchronized Grid section(Coordinate min, Coordinate max) {
            Grid grid = new Grid(CELL_SIZE, min, max, this);
            for (Map.Entry<Long, Integer> cell : cells.entrySet()) {
                // Shifting right by 32 bits gives back the column. Casting the key to int keeps
                // its low 32 bits, so a negative row such as -2 comes back as -2.
                int column = (int) (cell.getKey() >> 32);
                int row = (int) (long) cell.getKey();
                if (grid.contains(column, row)) {
                    grid.setCell(column, row, cell.getValue());
                }
            }
            return grid;
        }

        @Override
        public synchronized void put(int column, int row, int value) {
            // The mask stops a negative row from sign-extending over the column bits. Row -1
            // becomes 0x00000000ffffffff, so column 3, row -1 packs as 0x00000003ffffffff.
            cells.put(((long) column << 32) | (row & 0xffffffffL), value);
            if (folder != null) {
                // Only grids with a folder are saved.
                saveTask.schedule(500);
            }
        }

        private void save() {
            Map<Long, Integer> copy;
            // Copies the map under the lock so the file is written without holding it while puts
            // continue.
            synchronized (this) {
                copy = new HashMap<>(cells);
            }
            try {
                FileObject file = folder.getFileObject(GRID_FILE);
                // The first save creates the file.
                if (file == null) {
                    file = folder.createData(GRID_FILE);
                }
                try (OutputStream os = file.getOutputStream();
                        DataOutputStream out = new DataOutputStream(os)) {
                    out.writeInt(copy.size());
                    for (Map.Entry<Long, Integer> cell : copy.entrySet()) {
                        out.writeLong(cell.getKey());
                        out.writeInt(cell.getValue());
                    }
                }
            } catch (IOException ex) {
                LOG.log(Level.WARNING, "Could not save the grid in " + folder.getPath(), ex);
            }
        }
    }
}
