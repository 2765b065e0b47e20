package nl.selvatec.client.geoviewer.edit;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import nl.selvatec.client.geoviewer.Geometrical;

import org.openide.awt.ActionID;
import org.openide.awt.ActionReference;
import org.openide.awt.ActionRegistration;

/**
 * Context action on the selected {@link Geometrical}s; it shows on the field node through the
 * field file type's actions folder.
 */
@ActionID(category = "Edit", id = "nl.selvatec.client.geoviewer.edit.EditGeometricalAction")
@ActionRegistration(displayName = "Edit geometry")
@ActionReference(path = "Loaders/application/field/Actions", position = 150)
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
