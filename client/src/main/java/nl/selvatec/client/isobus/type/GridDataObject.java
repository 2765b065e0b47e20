/*
 * Represents one loaded binary grid file as a NetBeans data object, holding the grid definition
 * and the values the loader read for it. A private InstanceContent lookup is merged into the
 * object's lookup. The constructor puts an ImportSource there, and building the node adds the
 * lazily created raster and a base layer that share one legend palette, whose unit and scale come
 * from the value grid's DDI.
 */
package nl.selvatec.client.isobus.type;

import java.io.IOException;
import java.util.List;
import java.util.Set;

import nl.selvatec.client.geoviewer.BaseLayer;
import nl.selvatec.client.geoviewer.RangedLegendPalette;
import nl.selvatec.client.imp.ImportSource;
import nl.selvatec.client.isobus.model.DDI;
import nl.selvatec.client.isobus.model.IsobusGrid;
import nl.selvatec.client.util.UOM;

import org.openide.filesystems.FileObject;
import org.openide.loaders.DataNode;
import org.openide.loaders.DataObjectExistsException;
import org.openide.loaders.MultiDataObject;
import org.openide.loaders.MultiFileLoader;
import org.openide.nodes.Children;
import org.openide.nodes.Node;
import org.openide.util.Lookup;
import org.openide.util.lookup.AbstractLookup;
import org.openide.util.lookup.InstanceContent;
import org.openide.util.lookup.ProxyLookup;

public class GridDataObject extends MultiDataObject {

    public static final String MIME_TYPE = "application/x-grid";
    public static final String ICON_BASE = "nl/selvatec/client/isobus/type/isobus_taskdata_grid.png";
    private final IsobusValueGrid valueGrid;
    private final RangedLegendPalette<Double> palette;
    private final IsobusGrid grid;
    private final FileObject pf;
    private final InstanceContent ic;
    private final Lookup intern;

    private IsobusRaster raster;

    public GridDataObject(FileObject pf, MultiFileLoader loader, List<FileObject> secondary, IsobusGrid grid, IsobusValueGrid valueGrid) throws DataObjectExistsException, IOException {
        super(pf, loader);
        registerEditor(MIME_TYPE, true);

        this.ic = new InstanceContent();
        this.intern = new AbstractLookup(ic);
        this.pf = pf;
        this.grid = grid;
        this.valueGrid = valueGrid;
        setSecondaryFiles(secondary);

        // Without a DDI the palette has no unit and a scale of 1; otherwise the scale is the
        // reciprocal of the DDI resolution, so a resolution of 0.01 gives a scale of 100. The
        // range starts at 0 to 0, and the raster is given a range callback on this palette.
        DDI ddi = valueGrid.getDDI();
        UOM uom = ddi == null ? null : ddi.getUom();
        double scale = ddi == null ? 1.0 : 1.0 / ddi.getResolution();
        this.palette = new RangedLegendPalette<>(0.0d, 0.0d, uom, scale);
        ic.add(new ImportSource() {

            @Override
            public Set<FileObject> getFiles() {
                return GridDataObject.this.files();
            }
        });
    }

    @Override
    protected Node createNodeDelegate() {
        // associateLookup returns 1, so this branch is taken; the raster and the layer are added
        // when the node delegate is built, and the node's lookup proxies getLookup so that both
        // appear there.
        if (associateLookup() >= 1) {
            ic.add(getIsobusRaster());
            ic.add(new BaseLayer(palette, pf.getName()));

            DataNode node = new DataNode(this, Children.LEAF, new ProxyLookup(getLookup()));
            node.setIconBaseWithExtension(ICON_BASE);
            return node;
        } else {
            DataNode dataNode = (DataNode) super.createNodeDelegate();
            return dataNode;
        }
    }

    @Override
    protected int associateLookup() {
        return 1;
    }

    /**
     * Builds a new ProxyLookup on each call, so callers see the standard data object lookup
     * together with the ImportSource, raster and layer.
     */
    @Override
    public final Lookup getLookup() {
        return new ProxyLookup(super.getLookup(), intern);
    }

    /**
     * Created once on first use and then reused; returns null when no grid was supplied.
     */
    public IsobusRaster getIsobusRaster() {
        if (raster == null && grid != null) {
            raster = new IsobusRaster(grid, valueGrid, RangedLegendPalette.createDoubleRangeCallback(palette));
        }

        return raster;
    }

    public RangedLegendPalette<Double> getPalette() {
        return palette;
    }

    private void setSecondaryFiles(List<FileObject> secondary) {
        for (FileObject fileObject : secondary) {
            registerEntry(fileObject);
        }
    }
}
