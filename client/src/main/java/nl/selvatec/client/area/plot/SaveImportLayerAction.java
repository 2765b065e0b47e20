/*
 * Provides the action that saves the currently selected import layer as plots after the user
 * confirms. actionPerformed looks up the layer, counts its shapes per type and shows a dialog
 * listing those counts. Its OK button hides the dialog and calls saveImportLayer, which builds a
 * Plot for each plot-typed shape with geometry and hands it to the area service. It then fires a
 * removed-layer event and a plots-imported event and logs the counts. The layer and dlg fields are
 * set in actionPerformed, so the button listeners and saveImportLayer rely on it having run first.
 */
package nl.selvatec.client.area.plot;

import java.awt.Dialog;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JLabel;

import net.miginfocom.swing.MigLayout;

import nl.selvatec.client.area.AreaEventKey;
import nl.selvatec.client.area.AreaService;
import nl.selvatec.client.area.plot.shape.ImportLayer;
import nl.selvatec.client.geoviewer.EditLayerAction;
import nl.selvatec.client.geoviewer.events.LayerEventKey;
import nl.selvatec.client.geoviewer.events.RemovedLayerEvent;
import nl.selvatec.client.logging.AppLogFactory;
import nl.selvatec.client.logging.AppLogger;
import nl.selvatec.client.model.Bean;
import nl.selvatec.client.model.Plot;
import nl.selvatec.client.model.Shape;
import nl.selvatec.client.model.Shape.ShapeType;
import nl.selvatec.eventbus.BaseGuiEventProducer;
import nl.selvatec.eventbus.GuiEvent;
import nl.selvatec.eventbus.GuiEventKey;

import org.jdesktop.swingx.JXPanel;
import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
import org.openide.util.NbBundle;
import org.openide.util.Utilities;

public class SaveImportLayerAction extends EditLayerAction {

    /**
     * Assigned in actionPerformed before the dialog is shown; both button listeners hide it.
     */
    private Dialog dlg;
    /**
     * The layer captured from the selection in actionPerformed and read later by saveImportLayer
     * when OK is pressed.
     */
    private ImportLayer layer;
    private static final String SAVE_IMPORT_LAYER_DIALOG_TITLE = NbBundle.getMessage(SaveImportLayerAction.class, "save_import_layer.dialog.title");
    private static final String SAVE_IMPORT_LAYER_ACTION = NbBundle.getMessage(SaveImportLayerAction.class, "save_import_layer.action");
    private static final String SAVE_IMPORT_LAYER_DIALOG_OK = NbBundle.getMessage(SaveImportLayerAction.class, "save_import_layer.dialog.ok");
    private static final String SAVE_IMPORT_LAYER_DIALOG_CANCEL = NbBundle.getMessage(SaveImportLayerAction.class, "save_import_layer.dialog.cancel");
    private static final String SAVE_IMPORT_LAYER_DIALOG_TEXT = NbBundle.getMessage(SaveImportLayerAction.class, "save_import_layer.dialog.text");
    private static final String SAVE_IMPORT_LAYER_LOG_FINISHED_SUCCESS = NbBundle.getMessage(SaveImportLayerAction.class, "save_import_layer.log.finished_success");
    private static final AppLogger LOG = AppLogFactory.getLogger(SaveImportLayerAction.class);
    /**
     * Can be injected through the setter; if it is unset, getAreaService creates a PlotAreaService
     * on first use and keeps it.
     */
    private AreaService areaService;

    public void setAreaService(AreaService areaService) {
        this.areaService = areaService;
    }

    public AreaService getAreaService() {
        if (areaService == null) {
            areaService = new PlotAreaService();
        }
        return areaService;
    }

    public SaveImportLayerAction() {
        putValue(NAME, SAVE_IMPORT_LAYER_ACTION);
    }

    public void saveImportLayer() {
        assert layer != null;
        if (!(layer instanceof ImportLayer)) {
            return;
        }
        // Every type is seeded with zero so that the get-plus-one below never unboxes a missing
        // value, and the EnumMap keeps enum order for the log lines.
        Map<ShapeType, Integer> totals = new EnumMap<ShapeType, Integer>(ShapeType.class);
        for (ShapeType t : ShapeType.values()) {
            totals.put(t, 0);
        }
        ImportLayer importLayer = layer;
        List<ShapeLayerObject> shapeLayerObjects = importLayer.getObjects();
        for (ShapeLayerObject shapeLayerObject : shapeLayerObjects) {
            Shape shape = shapeLayerObject.getObject();
            Bean bean = parseShape(shape);
            if (bean != null) {
                // Only shapes that parseShape turns into a bean are counted, and that happens only
                // for PLOT shapes. For example, 3 plot shapes and 2 SKIP shapes give PLOT=3, and
                // every other type stays 0.
                totals.put(shape.getType(), totals.get(shape.getType()) + 1);
                if (bean instanceof Plot) {
                    getAreaService().createNewPlot((Plot) bean);
                }
            }
        }

        // The events fire only after every plot has been passed to the service: the import layer
        // is removed from the viewer, then area listeners are told plots were imported.
        RemovedLayerEvent event = new RemovedLayerEvent(importLayer);
        new LayerEventProducer().triggerEvent(event);
        new AreaEventProducer().triggerEvent(new GuiEvent() {
            public GuiEventKey getKey() {
                return AreaEventKey.PLOTS_IMPORTED;
            }

            // The imported-plots event carries no payload, so listeners react to its key alone.
            public Object getContent() {
                return null;
            }
        });
        for (ShapeType shapeType : totals.keySet()) {
            if (totals.get(shapeType) > 0) {
                LOG.info(NbBundle.getMessage(this.getClass(), "save_import_layer.log.amount", totals.get(shapeType), shapeType.toString()));
            }
        }
        LOG.info(SAVE_IMPORT_LAYER_LOG_FINISHED_SUCCESS);
    }

    /**
     * Returns null for a missing shape, type or geometry, and for every type except PLOT. A plot
     * takes its WKT from the geometry text, its name from the shape and its acreage from the
     * geometry's area in the geometry's own units.
     */
    private Bean parseShape(Shape shape) {
        if (shape == null || shape.getType() == null || shape.getGeometry() == null) {
            return null;
        }
        switch (shape.getType()) {
            case PLOT:
                return new Plot.Builder()
                        .setWKT(shape.getGeometry().toText())
                        .setName(shape.getName())
                        .setAcreage(shape.getGeometry().getArea())
                        .build();
            default:
                return null;
        }
    }

    private JButton getOkButton() {
        JButton jButtonOK = new JButton();
        jButtonOK.setText(SAVE_IMPORT_LAYER_DIALOG_OK);
        jButtonOK.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent ae) {
                // The dialog is hidden before the save runs, and the save then runs inside this
                // listener on the event thread.
                dlg.setVisible(false);
                saveImportLayer();
            }
        });
        return jButtonOK;
    }

    private JButton getCancelButton() {
        JButton jButtonCancel = new JButton();
        jButtonCancel.setText(SAVE_IMPORT_LAYER_DIALOG_CANCEL);
        jButtonCancel.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent ae) {
                dlg.setVisible(false);
            }
        });
        return jButtonCancel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The layer is taken from the global action context, which holds the current selection;
        // the result is kept in the field for the OK button.
        layer = Utilities.actionsGlobalContext().lookup(ImportLayer.class);
        assert (layer != null);

        // Unlike the save, this count includes every typed shape, SKIP included, and tallies
        // shapes with a null type separately as empty.
        Map<ShapeType, Integer> totals = new EnumMap<ShapeType, Integer>(ShapeType.class);
        int empty = 0;
        for (ShapeType t : ShapeType.values()) {
            totals.put(t, 0);
        }


        for (ShapeLayerObject layerObject : layer.getObjects()) {
            Shape.ShapeType st = layerObject.getObject().getType();
            if (st != null) {
                totals.put(st, totals.get(st) + 1);
            } else {
                empty++;
            }
        }

        // With two columns, each row holds a name label and a count label, for example "PLOT :"
        // and "4". The intro label's wrap constraint gives it a row of its own.
        JXPanel panel = new JXPanel(new MigLayout("wrap 2"));
        panel.add(new JLabel(SAVE_IMPORT_LAYER_DIALOG_TEXT), "wrap");

        for (ShapeType st : totals.keySet()) {
            if (totals.get(st) > 0) {
                panel.add(new JLabel(st.toString() + " :"));
                panel.add(new JLabel(totals.get(st) + ""));
            }
        }
        if (empty > 0) {
            panel.add(new JLabel("empty :"));
            panel.add(new JLabel(empty + ""));
        }
        DialogDescriptor dd = new DialogDescriptor(panel, SAVE_IMPORT_LAYER_DIALOG_TITLE);
        // These custom options replace the dialog's default buttons, so only these two listeners
        // close it.
        dd.setOptions(new Object[]{getOkButton(), getCancelButton()});
        dlg = DialogDisplayer.getDefault().createDialog(dd);
        dlg.setVisible(true);

    }

    /**
     * Each producer is bound to its event key class; saveImportLayer creates a new one for each
     * event it fires.
     */
    private class AreaEventProducer extends BaseGuiEventProducer {

        public AreaEventProducer() {
            super(AreaEventKey.class);
        }
    }

    private class LayerEventProducer extends BaseGuiEventProducer {

        public LayerEventProducer() {
            super(LayerEventKey.class);
        }
    }
}
