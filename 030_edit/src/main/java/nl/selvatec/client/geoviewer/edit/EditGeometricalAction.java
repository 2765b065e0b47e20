package nl.selvatec.client.geoviewer.edit;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import nl.selvatec.client.geoviewer.Geometrical;

public final class EditGeometricalAction implements ActionListener {

    private final List<Geometrical> context;
    private final GeoEditorController controller;

    public EditGeometricalAction(List<Geometrical> context) {
        this.context = context;
        // One controller is built per action and kept for its lifetime, so every click reuses the
        // same editor state for this context list.
        this.controller = new GeoEditorController(context);
    }

    @Override
    public void actionPerformed(ActionEvent ev) {
        controller.activateEditor();
    }
}
