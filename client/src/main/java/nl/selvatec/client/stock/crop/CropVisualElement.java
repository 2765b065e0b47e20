/*
 * Multi-view editor element for crop definitions, built from a lookup that holds a file object.
 * The constructor finds the project that owns that file's parent folder. It then loads the stored
 * crop definitions into a fresh CropsStorage, which backs a CropsMainPanel. The platform drives
 * the element from there: setMultiViewCallback stores the callback, componentOpened has the panel
 * select its first crop, and componentShowing renames the hosting window after the project's
 * directory. removeEmptyRows prunes nameless entries from a given storage.
 */
package nl.selvatec.client.stock.crop;

import java.io.IOException;
import java.util.ArrayList;

import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JToolBar;

import nl.selvatec.client.crop.model.CropDefinition;
import nl.selvatec.client.crop.model.Genus;
import nl.selvatec.client.crop.model.Variety;
import nl.selvatec.client.stock.crop.storage.CropDefinitionStorage;

import org.netbeans.api.project.Project;
import org.netbeans.api.project.ProjectManager;
import org.netbeans.core.spi.multiview.CloseOperationState;
import org.netbeans.core.spi.multiview.MultiViewElement;
import org.netbeans.core.spi.multiview.MultiViewElementCallback;
import org.openide.awt.UndoRedo;
import org.openide.filesystems.FileObject;
import org.openide.util.Exceptions;
import org.openide.util.Lookup;
import org.openide.windows.TopComponent;

public class CropVisualElement implements MultiViewElement {

	private transient MultiViewElementCallback callback;
	private CropsMainPanel cropPanel;
	private JToolBar toolbar = new JToolBar();
	private CropsStorage cropStorage;
	private Project project;
	private Lookup lookup;

	public CropVisualElement(Lookup lkp) {
		this.lookup = lkp;

		// If finding the project fails, the exception is only printed and project stays null.
		FileObject stock = lkp.lookup(FileObject.class);
		project = null;
		try {
			project = ProjectManager.getDefault().findProject(stock.getParent());
		} catch (IOException | IllegalArgumentException ex) {
			Exceptions.printStackTrace(ex);
		}

		// The storage starts with the stored crop definitions; the panel shows the first one.
		cropStorage = new CropsStorage();
		cropStorage.setCrops(new ArrayList<>(CropDefinitionStorage.getInstance().getCropDefinitions()));

		cropPanel = new CropsMainPanel(cropStorage);
	}

	@Override
	public JComponent getVisualRepresentation() {
		return cropPanel;
	}

	@Override
	public JComponent getToolbarRepresentation() {
		return toolbar;
	}

	@Override
	public Action[] getActions() {
		return new Action[]{};
	}

	@Override
	public Lookup getLookup() {
		return lookup;
	}

	@Override
	public void componentOpened() {
		cropPanel.comPonentOpened();
	}

	@Override
	public void componentClosed() {
	}

	/**
	 * Drops genera and varieties whose name is null or empty. It then removes a crop with a blank
	 * name when nothing is left under it, or when none of its genera and varieties had a name, and
	 * returns true if anything was dropped. For example, take a nameless crop with genera "" and
	 * "Rosa" and no varieties. It loses the empty genus but is kept, because genusRemove turned
	 * false at Rosa and its genus list is not empty, and the method returns true.
	 */
	protected boolean removeEmptyRows(CropsStorage cropsStorage) {
		boolean changed = false;

		ArrayList<CropDefinition> remove = new ArrayList<>();
		ArrayList<Genus> removedGenus = new ArrayList<>();
		ArrayList<Variety> removedRace = new ArrayList<>();

		for (CropDefinition crop : cropsStorage.getCrops()) {
			boolean genusRemove = true;
			for (Genus genus : crop.getGenera()) {
				if ((genus.getName() == null || genus.getName().equals(""))) {
					removedGenus.add(genus);
					changed = true;
				} else {
					genusRemove = false;
				}
			}
			crop.getGenera().removeAll(removedGenus);

			boolean raceRemove = true;
			for (Variety race : crop.getVarieties()) {
				if ((race.getName() == null || race.getName().equals(""))) {
					removedRace.add(race);
					changed = true;
				} else {
					raceRemove = false;
				}
			}
			crop.getVarieties().removeAll(removedRace);

			if (crop.getName() == null || crop.getName().equals("")) {
				if (crop.getGenera().isEmpty() && crop.getVarieties().isEmpty()) {
					remove.add(crop);
					changed = true;
				} else if (genusRemove && raceRemove) {
					remove.add(crop);
					changed = true;
				}
			}
		}

		// Removal goes through the storage so that its change and undo events fire for each
		// dropped crop.
		for (CropDefinition crop : remove) {
			cropsStorage.removeCrop(crop);
		}

		return changed;
	}

	@Override
	public void componentShowing() {
		if (callback != null) {
			updateName();
		}
	}

	/**
	 * Uses the project folder name as both the plain and the HTML display name of the window
	 * holding this element.
	 */
	private void updateName() {
		if (callback != null) {
			String name = project.getProjectDirectory().getName();
			TopComponent tc = callback.getTopComponent();
			tc.setHtmlDisplayName(name);
			tc.setDisplayName(name);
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
	public void setMultiViewCallback(MultiViewElementCallback callback) {
		this.callback = callback;
	}

	@Override
	public CloseOperationState canCloseElement() {
		return CloseOperationState.STATE_OK;
	}
}
