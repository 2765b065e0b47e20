/*
 * Holds the shapes read from one imported plot file and serves them to both an explorer tree and a
 * map layer. Shapes are collected with addShape. After the last one, finished() must be called: it
 * creates the ImportLayer and sets a root node whose children a ShapeNodeFactory builds from this
 * shape list. Until finished() runs, getLayer returns null.
 */
package nl.selvatec.client.area.plot.shape;

import java.util.ArrayList;
import java.util.List;

import javax.swing.ActionMap;

import nl.selvatec.client.model.Bean;
import nl.selvatec.client.model.CommonModelService;
import nl.selvatec.client.model.PlotFile;
import nl.selvatec.client.model.Shape;

import org.openide.explorer.ExplorerManager;
import org.openide.nodes.AbstractNode;
import org.openide.nodes.Children;
import org.openide.nodes.Node;

public class ImportDataProvider extends CommonModelService {

    private final PlotFile plotFile;
    private ImportLayer importLayer;
    private final List<Shape> shapes = new ArrayList<>();

    public ImportDataProvider(PlotFile plotFile) {
        this.plotFile = plotFile;
    }

    @Override
    protected void initExplorer() {
        ExplorerManager manager = new ExplorerManager();
        setExplorerManager(manager, new ActionMap());
    }

    @Override
    protected String getModuleName() {
        return "area-plot";
    }

    public void save(Bean bean) {
        // no-op: imported shapes are not saved here
    }

    public ImportLayer getLayer() {
        return importLayer;
    }

    public List<Shape> getShapes() {
        return shapes;
    }

    public void addShape(Shape shape) {
        shapes.add(shape);
    }

    public void finished() {
        // The layer is created before the root context is set, so its rootContext listener on the
        // explorer manager is already in place when setRootContext fires.
        importLayer = new ImportLayer(plotFile, this);
        ShapeNodeFactory shapeNodeFactory = new ShapeNodeFactory(importLayer);
        shapeNodeFactory.setService(this);
        getExplorerManager().setRootContext(new AbstractNode(Children.create(shapeNodeFactory, true)));
    }

    public List<ShapeNode> getShapeNodes() {
        List<ShapeNode> nodes = new ArrayList<>();
        // The instanceof check skips any child that is not a ShapeNode, such as a placeholder
        // shown while children are still being computed.
        for (Node node : getExplorerManager().getRootContext().getChildren().getNodes()) {
            if (node instanceof ShapeNode) {
                nodes.add((ShapeNode) node);
            }
        }
        return nodes;
    }
}
