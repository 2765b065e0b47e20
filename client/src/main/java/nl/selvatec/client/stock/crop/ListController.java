/*
 * Binds a list of crop beans to a ListPanel of Row components and republishes user actions as
 * property change events. Each bean becomes a Row that reports clicks and its selected flag back
 * to this controller, and the panel's add button creates a new bean from the factory. Listeners
 * receive PROP_ADD_ROW with the new bean. A removed row produces PROP_REMOVE_ROW and then
 * PROP_SELECTION, both with the removed bean as the old value. Selecting a row produces
 * PROP_SELECTION with the old and the new bean.
 */
package nl.selvatec.client.stock.crop;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.List;

import nl.selvatec.client.crop.model.BeanFactory;
import nl.selvatec.client.crop.model.CropBean;

public class ListController<T extends CropBean> implements ActionListener, PropertyChangeListener {

	private String header;
	private String label;
	private ListPanel<T> rowPanel;
	private PropertyChangeSupport propertyChangeSupport;
	private BeanFactory beanFactory;
	public static final String PROP_SELECTION = "selection";
	public static final String PROP_ADD_ROW = "add";
	public static final String PROP_REMOVE_ROW = "remove";

	public ListController(BeanFactory beanFactory, List<T> beans, String header, String label) {
		this.header = header;
		this.label = label;
		this.beanFactory = beanFactory;

		init(beans);
	}

	private void init(List<T> beans) {
		rowPanel = new ListPanel<>(header, label);
		rowPanel.getAddButton().addActionListener(this);
		for (T bean : beans) {
			addBean(bean);
		}
	}

	/**
	 * Clears the panel's rows first, so the panel then shows exactly the given list.
	 */
	public void setBeans(List<T> beans) {
		rowPanel.clear();
		for (T bean : beans) {
			addBean(bean);
		}
	}

	public void addBean(T bean) {
		Row<T> row = new Row<>(bean);
		row.addActionListener(this);
		row.addPropertyChangeListener("selected", this);
		rowPanel.addRow(row);
	}

	/**
	 * Only the add button is toggled; the rows themselves are left as they are.
	 */
	public void setEnabled(boolean enabled) {
		rowPanel.getAddButton().setEnabled(enabled);
	}

	public T getSelectedBean() {
		return getComponent().getSelectedRow() != null ? (T) getComponent().getSelectedRow().getBean() : null;
	}

	/**
	 * A bean that has no row in the panel leaves the selection unchanged.
	 */
	public void setSelectedBean(T bean) {
		Row selected = getComponent().getRow(bean);

		if (selected != null) {
			getComponent().setSelectedRow(selected);
		}
	}

	public ListPanel getComponent() {
		return rowPanel;
	}

	@Override
	public void actionPerformed(ActionEvent ae) {
		// The new bean gets its row before listeners hear of it, so a listener already finds it in
		// the panel. An action from a row means removal. The selection event that follows has a
		// null new value and tells listeners that nothing is selected, whether or not that row was
		// the selected one.
		if (ae.getSource().equals(rowPanel.getAddButton())) {
			T newBean = (T) beanFactory.create();
			addBean(newBean);
			getPropertyChangeSupport().firePropertyChange(PROP_ADD_ROW, null, newBean);
		} else if (ae.getSource() instanceof Row) {
			Row row = (Row) ae.getSource();
			rowPanel.removeRow(row);
			getPropertyChangeSupport().firePropertyChange(PROP_REMOVE_ROW, row.getBean(), null);
			getPropertyChangeSupport().firePropertyChange(PROP_SELECTION, row.getBean(), null);
		}
	}

	@Override
	public void propertyChange(PropertyChangeEvent pce) {
		switch (pce.getPropertyName()) {
			case "selected":
				// Only a row switching to selected is handled. The previously selected row is
				// cleared first, then the new row is marked selected and the old and new beans are
				// published.
				if ((Boolean) pce.getNewValue()) {
					CropBean oldBean = rowPanel.getSelectedRow() == null ? null : rowPanel.getSelectedRow().getBean();

					Row<T> newRow = (Row) pce.getSource();
					CropBean newBean = newRow.getBean();
					if (rowPanel.getSelectedRow() != null) {
						rowPanel.getSelectedRow().setSelected(false);
					}
					newRow.setSelected(true);
					getPropertyChangeSupport().firePropertyChange(PROP_SELECTION, oldBean, newBean);
				}
				break;
		}
	}

	public void addPropertyChangeListener(PropertyChangeListener pcl) {
		getPropertyChangeSupport().addPropertyChangeListener(pcl);
	}

	public void addPropertyChangeListener(String propertyName, PropertyChangeListener pcl) {
		getPropertyChangeSupport().addPropertyChangeListener(propertyName, pcl);
	}

	public void removePropertyChangeListener(PropertyChangeListener pcl) {
		getPropertyChangeSupport().removePropertyChangeListener(pcl);
	}

	public void removePropertyChangeListener(String propertyName, PropertyChangeListener pcl) {
		getPropertyChangeSupport().removePropertyChangeListener(propertyName, pcl);
	}

	/**
	 * Created lazily, with this controller as the event source.
	 */
	PropertyChangeSupport getPropertyChangeSupport() {
		if (propertyChangeSupport == null) {
			propertyChangeSupport = new PropertyChangeSupport(this);
		}
		return propertyChangeSupport;
	}
}
