/*
 * Connects an Observation to an editing panel: the name field and sample date picker are bound two
 * ways to the observation, and a table lists one row for each measurement across all of its
 * measurement collections. getPanel builds the panel on its first call and wires the bindings and
 * listeners. It must run before isPanelValid or validatePanel, which read the panel and the table
 * binder it creates. Rows added in the table are not stored until both a type and a value are set;
 * RowPersister then creates the measurement and hands the row to a MeasurementMapper, which keeps
 * row and measurement in step from then on. Every edit and every row addition or removal ends in
 * the abstract panelChanged.
 */
package nl.selvatec.client.sensor.visual;

import com.vividsolutions.jts.geom.Coordinate;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JTable;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;

import nl.selvatec.client.sensor.model.Measurement;
import nl.selvatec.client.sensor.model.MeasurementCollection;
import nl.selvatec.client.sensor.model.MeasurementType;
import nl.selvatec.client.sensor.model.Observation;
import nl.selvatec.client.sensor.visual.util.ObservationUtil;
import nl.selvatec.client.util.UOM;
import nl.selvatec.client.util.swing.beanbinding.DateInPastValidator;
import nl.selvatec.client.util.swing.beanbinding.NonEmptyStringValidator;

import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BeanProperty;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.Bindings;

public abstract class ObservationVisualController {

    /**
     * Property names used by the two bindings: the text field's text and the picker's date on the
     * form side, and the observation's name and sampleDate on the model side.
     */
    private BeanProperty formPropName = BeanProperty.create("text");
    private BeanProperty soilSamplePropName = BeanProperty.create("name");
    private BeanProperty formPropSampleDate = BeanProperty.create("date");
    private BeanProperty soilSamplePropSampleDate = BeanProperty.create("sampleDate");
    /**
     * Holds the name and date bindings so bind() can bind them together.
     */
    private BindingGroup soilSampleBindingGroup = new BindingGroup();
    private ObservationVisualPanel visualComponent;
    /**
     * A single listener shared by the name document, the date picker and the table model; each of
     * their events ends in panelChanged.
     */
    private VisaulPanelChangeListener changeListener = new VisaulPanelChangeListener();
    private Observation observation;
    /**
     * Add/delete rows and bind to visual components.
     */
    private MeasurementTableBinder measurementTableBinder;

    /**
     * Only stores the observation; no panel, binding or table binder exists until getPanel is
     * first called.
     */
    public ObservationVisualController(Observation observation) {
        this.observation = observation;
    }

    Observation getObservation() {
        return observation;
    }

    /**
     * Creates the panel lazily, so repeated calls return the same instance and bindings and
     * listeners are added only once. bind() must run before the table model listener is attached,
     * because bind() replaces the table's model with the MeasurementTableModel; a listener
     * attached earlier would sit on the discarded default model.
     */
    protected ObservationVisualPanel getPanel() {
        if (visualComponent == null) {
            visualComponent = new ObservationVisualPanel();
            bind();
            // One ButtonListener serves both buttons and tells them apart by action command.
            ButtonListener buttonListener = new ButtonListener();
            visualComponent.getAddButton().addActionListener(buttonListener);
            visualComponent.getRemoveButton().addActionListener(buttonListener);
            //add listeners to react changes in the visual component
            visualComponent.getNameField().getDocument().addDocumentListener(changeListener);
            visualComponent.getSampleDatePicker().addActionListener(changeListener);
            visualComponent.getMeasurementsTable().getModel().addTableModelListener(changeListener);
        }
        return visualComponent;

    }

    /**
     * READ_WRITE auto bindings copy the observation's name and sample date into the form when
     * bound and write form edits back; the validator on each binding decides whether a form value
     * is written to the observation.
     */
    private void bind() {
        //name
        Binding nameBinding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, observation,
                soilSamplePropName, visualComponent.getNameField(), formPropName);
        nameBinding.setValidator(new NonEmptyStringValidator());
        soilSampleBindingGroup.addBinding(nameBinding);
        //sample date
        Binding sampleDateBinding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, observation,
                soilSamplePropSampleDate, visualComponent.getSampleDatePicker(), formPropSampleDate);
        sampleDateBinding.setValidator(new DateInPastValidator());
        soilSampleBindingGroup.addBinding(sampleDateBinding);
        //bind observation with form components
        soilSampleBindingGroup.bind();
        // The table binder reads the observation's measurement collections at this point, so the
        // initial rows reflect the collections as they are now.
        measurementTableBinder = new MeasurementTableBinder(observation, visualComponent.getMeasurementsTable());
    }

    /**
     * Checks only for emptiness; text made of spaces counts as valid.
     */
    private boolean isNameValid() {
        return !visualComponent.getNameField().getText().isEmpty();
    }

    private boolean isDateValid() {
        // isDateFilled is evaluated first, so isDateInPast never reads a null date.
        return isDateFilled() && isDateInPast();
    }

    private boolean isDateFilled() {
        return visualComponent.getSampleDatePicker().getDate() != null;
    }

    private boolean isDateInPast() {
        Date now = new Date();
        // A date equal to the current instant passes; only a later time fails.
        return visualComponent.getSampleDatePicker().getDate().getTime() <= now.getTime();
    }

    /**
     * All three checks run without stopping early, and the result is true only if each passes; the
     * measurement check fails if any row lacks a type or a value, and an empty table passes.
     */
    public boolean isPanelValid() {
        boolean valid = true;
        if (!isNameValid()) {
            valid = false;
        }
        if (!isDateValid()) {
            valid = false;
        }
        if (!measurementTableBinder.measurmentsValid()) {
            valid = false;
        }
        return valid;
    }

    /**
     * Clears all three indicators first so messages from an earlier run do not linger, then marks
     * each failing part. An empty date gets the empty message, and only a filled date is tested
     * for lying in the future. A missing type is reported in preference to a missing value, so the
     * error panel shows at most one message.
     */
    public void validatePanel() {
        visualComponent.getNameRow().setValid();
        visualComponent.getSampleDateRow().setValid();
        visualComponent.getErrorPanel().setValid();

        if (!isNameValid()) {
            visualComponent.getNameRow().setInvalid(Bundle.ObservationVisualController_error_message_empty_name());
        }
        if (!isDateFilled()) {
            visualComponent.getSampleDateRow().setInvalid(Bundle.ObservationVisualController_error_message_empty_sample_date());
        } else if (!isDateInPast()) {
            visualComponent.getSampleDateRow().setInvalid(Bundle.ObservationVisualController_error_message_date_in_past());
        }
        if (!measurementTableBinder.measurementTypesValid()) {
            visualComponent.getErrorPanel().setError(Bundle.ObservationVisualController_error_message_empty_measurement_type());
        } else if (!measurementTableBinder.measurementsValueValid()) {
            visualComponent.getErrorPanel().setError(Bundle.ObservationVisualController_error_message_empty_measurement_value());
        }
    }

    /**
     * Called after each change in the panel, possibly more than once for one user action: a button
     * press fires table model events and then calls this again.
     */
    abstract public void panelChanged();

    private class ButtonListener implements ActionListener {

        @Override
        public void actionPerformed(ActionEvent e) {
            // Switches on the action command set on each button in ObservationVisualPanel; any
            // other command is ignored.
            switch (e.getActionCommand()) {
                case ObservationVisualPanel.ADD_BUTTON_ACTION_COMMAND:
                    // The new row starts empty and reaches the observation only once RowPersister
                    // sees both a type and a value on it.
                    measurementTableBinder.addRow();
                    panelChanged();

                    break;
                case ObservationVisualPanel.DELETE_BUTTON_ACTION_COMMAND:
                    // remove from the highest index down so earlier removals don't shift later indices
                    int[] selectedRows = visualComponent.getMeasurementsTable().getSelectedRows();
                    for (int i = selectedRows.length - 1; i >= 0; i--) {
                        measurementTableBinder.removeRow(selectedRows[i]);
                    }
                    panelChanged();
                    break;
            }
        }
    }

    /**
     * Forwards every event kind to panelChanged without inspecting it: a date picker action, any
     * text insert, removal or attribute change, and any table model event.
     */
    private class VisaulPanelChangeListener implements ActionListener, DocumentListener, TableModelListener {

        @Override
        public void actionPerformed(ActionEvent e) {
            panelChanged();
        }

        @Override
        public void insertUpdate(DocumentEvent e) {
            panelChanged();
        }

        @Override
        public void removeUpdate(DocumentEvent e) {
            panelChanged();
        }

        @Override
        public void changedUpdate(DocumentEvent e) {
            panelChanged();
        }

        @Override
        public void tableChanged(TableModelEvent e) {
            panelChanged();
        }
    }

    /**
     * Owns the table model and keeps its rows consistent with the observation's measurement
     * collections. Rows loaded from the observation are mapped at construction. New rows are
     * watched by the persister until they are complete and are mapped from then on. A row's
     * presence in measurementMapping marks it as already stored.
     */
    class MeasurementTableBinder {

        private MeasurementTableModel tableModel;
        /**
         * The measurement collections of the observation.
         */
        private List<MeasurementCollection> measurementCollections;
        /**
         * Checks whether the user has given a type and a value for the upcoming
         * measurement collection. If they are present it will persist the
         * measurement collection and the measurments for the row.
         */
        private RowPersister persister;
        /**
         * Used to add measurement collections to.
         */
        private Observation observation;
        /**
         * Maps a measurementRow to an already persisted measurement and
         * collection in the observation.
         */
        private Map<MeasurementRow, MeasurementMapper> measurementMapping = new HashMap<>();

        /**
         * Builds one row for each measurement, in collection order and then measurement order; two
         * collections holding 2 and 1 measurements give three rows. Each row is mapped at once so
         * its edits go straight to its measurement. Loaded rows never get the persister because
         * they are already stored.
         */
        public MeasurementTableBinder(Observation sourceObject, JTable destinationTable) {
            this.observation = sourceObject;
            measurementCollections = sourceObject.getMeasurementCollections();
            persister = new RowPersister();
            // create array containing all the rows for the table
            List<MeasurementRow> rows = new ArrayList<MeasurementRow>();
            for (MeasurementCollection collection : measurementCollections) {
                for (Measurement measurement : collection.getMeasurements()) {
                    MeasurementRow measurementRow = new MeasurementRow(collection.getMeasurementType(), measurement.getValue());
                    rows.add(measurementRow);
                    addMeasurementMapping(measurement, measurementRow);
                }
            }
            tableModel = new MeasurementTableModel(rows);
            destinationTable.setModel(tableModel);
        }

        /**
         * Appends to the end of the model, which fires a row-inserted event and so reaches
         * panelChanged through the table model listener.
         */
        public void addRow() {
            MeasurementRow row = new MeasurementRow();
            tableModel.addRow(row);
            // add change listener to persist changes to the observation
            row.addPropertyChangeListener(persister);

        }

        /**
         * bind() registers the mapper on both the measurement and the row, so changes flow in
         * either direction.
         */
        private void addMeasurementMapping(Measurement measurement, MeasurementRow measurementRow) {
            MeasurementMapper binder = new MeasurementMapper(measurement, measurementRow, observation);
            binder.bind();
            measurementMapping.put(measurementRow, binder);
        }

        /**
         * The index is passed straight to the model's row list. Rows without a mapper were never
         * stored, so taking them out of the table is all they need.
         */
        public void removeRow(int index) {
            MeasurementRow row = tableModel.removeRow(index);
            //prevent the removed row to persist when selected again
            row.removePropertyChangeListener(persister);
            //remove measurement and collection
            MeasurementMapper mapper = measurementMapping.get(row);
            if (mapper != null) {
                // The collection is looked up by the row's current type, which MeasurementMapper
                // keeps equal to the type of the collection holding the measurement.
                MeasurementCollection collection = ObservationUtil.getMeasurementCollection(observation.getMeasurementCollections(), row.getMeasurementType());
                collection.removeMeasurement(mapper.getMeasurement());
                // remove the measurementmapping
                measurementMapping.remove(row);
                // remove the collection when no measurements are present
                if (collection.getMeasurements().isEmpty()) {
                    observation.removeMeasurementCollection(collection);
                }
            }
        }

        /**
         * Checks every row instead of stopping at the first failure; an empty table is valid.
         */
        public boolean measurmentsValid() {
            boolean valid = true;
            for (MeasurementRow row : tableModel.getData()) {
                if (!isMeasurementRowvalid(row)) {
                    valid = false;
                }
            }
            return valid;
        }

        /**
         * validatePanel checks this before measurementsValueValid, so type errors decide which
         * message is shown.
         */
        public boolean measurementTypesValid() {
            boolean valid = true;
            for (MeasurementRow row : tableModel.getData()) {
                if (!isMeasurementTypeValid(row)) {
                    valid = false;
                }
            }
            return valid;
        }

        public boolean measurementsValueValid() {
            boolean valid = true;
            for (MeasurementRow row : tableModel.getData()) {
                if (!isMeasurementValueValid(row)) {
                    valid = false;
                }
            }
            return valid;
        }

        private boolean isMeasurementRowvalid(MeasurementRow row) {
            return isMeasurementTypeValid(row) && isMeasurementValueValid(row);
        }

        private boolean isMeasurementTypeValid(MeasurementRow measurementWrapper) {
            return measurementWrapper.getMeasurementType() != null;
        }

        private boolean isMeasurementValueValid(MeasurementRow measurementWrapper) {
            return measurementWrapper.getValue() != null;
        }

        /**
         * Two-way link between one stored measurement and its table row. Events from both sources
         * arrive here and are told apart by property name: value comes from the measurement, and
         * the row's constants come from the row.
         */
        private class MeasurementMapper implements PropertyChangeListener {

            private Measurement measurement;
            private final MeasurementRow measurementRow;
            private final Observation observation;

            public MeasurementMapper(Measurement measurement, MeasurementRow measurementRow, Observation observation) {
                this.measurement = measurement;
                this.measurementRow = measurementRow;
                this.observation = observation;
            }

            public void bind() {
                measurement.addPropertyChangeListener(this);
                measurementRow.addPropertyChangeListener(this);
            }

            public Measurement getMeasurement() {
                return measurement;
            }

            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                // The row fires its value under the name rowValue, not value, so a row event never
                // matches the first case, and each branch writes only to the object on the other
                // side.
                switch (evt.getPropertyName()) {
                    case "value":
                        measurementRow.setValue((Double) evt.getNewValue());
                        break;
                    // Moves the measurement between collections. If the only measurement of type A
                    // is changed to type B, it leaves A, A is now empty and is removed from the
                    // observation, and a B collection is created and added if none exists before
                    // the measurement is put into it.
                    case MeasurementRow.PROP_MEASUREMENT_TYPE:

                        // remove measurement from old collection
                        MeasurementType oldType = (MeasurementType) evt.getOldValue();
                        MeasurementType newType = (MeasurementType) evt.getNewValue();
                        MeasurementCollection oldCollection = ObservationUtil.getMeasurementCollection(observation.getMeasurementCollections(), oldType);
                        oldCollection.removeMeasurement(measurement);
                        // if the old collection has no measurement anymore remove it from the observation
                        if (oldCollection.getMeasurements().isEmpty()) {
                            observation.removeMeasurementCollection(oldCollection);
                        }
                        // get new collection
                        MeasurementCollection newCollection = ObservationUtil.getMeasurementCollection(observation.getMeasurementCollections(), newType);
                        // if the collection is null create a new collection and add to
                        // the observation
                        if (newCollection == null) {
                            newCollection = new MeasurementCollection(newType);
                            observation.addMeasurementCollection(newCollection);
                        }
                        newCollection.addMeasurement(measurement);
                        break;
                    case MeasurementRow.PROP_VALUE:
                        measurement.setValue((Double) evt.getNewValue());
                        break;
                }

            }
        }

        /**
         * Watches a new row only until it is complete; after storing it, the persister detaches
         * itself and a MeasurementMapper takes over the row.
         */
        private class RowPersister implements PropertyChangeListener {

            @Override

            // persist the measurement after it is created (value is set or measurement type is set)
            public void propertyChange(PropertyChangeEvent evt) {
                if (MeasurementRow.PROP_MEASUREMENT_TYPE.equals(evt.getPropertyName())
                        || MeasurementRow.PROP_VALUE.equals(evt.getPropertyName())) {
                    MeasurementRow row = (MeasurementRow) evt.getSource();
                    // Setting only a type, or only a value, does nothing; the row is stored by
                    // whichever setter completes it.
                    if (isMeasurementRowvalid(row)) {
                        persist(row);
                    }
                }
            }

            private void persist(MeasurementRow row) {
                // create new collection or add to existing
                MeasurementCollection toAddTo = ObservationUtil.getMeasurementCollection(measurementCollections, row.getMeasurementType());
                //  measurement collection was not found, create a new one and add it to the observation
                if (toAddTo == null) {
                    toAddTo = new MeasurementCollection(row.getMeasurementType());
                    observation.addMeasurementCollection(toAddTo);
                }
                //create measurement with value and coordinate from the observation geometry
                Measurement measurement = new Measurement();
                measurement.setValue(row.getValue());
                //TODO: Het coordinaat zou op een andere manier moeten worden bepaald
                Coordinate centre = new Coordinate(observation.getSourceGeometry().getCentroid().getX(), observation.getSourceGeometry().getCentroid().getY());
                measurement.setCoordinate(centre);
                toAddTo.addMeasurement(measurement);
                // Removing the persister before mapping keeps the next edit of this row from
                // creating a second measurement; later edits go through the mapper instead.
                row.removePropertyChangeListener(this);
                addMeasurementMapping(measurement, row);
            }
        }

        /**
         * Three columns: type, value, and the unit of measure taken from the type. The model keeps
         * the given list itself, so getData and the binder work on the same rows the table shows.
         */
        class MeasurementTableModel extends AbstractTableModel {

            private final String COLUMN_TITLE_TYPE = Bundle.MeasurementTableModel_type_column_text();
            private final String COLUMN_TITLE_VALUE = Bundle.MeasurementTableModel_value_column_text();
            private final String COLUMN_TITLE_UOM = Bundle.MeasurementTableModel_value_unit_column_text();
            private List<MeasurementRow> measurementRows = new ArrayList<MeasurementRow>();
            private final String[] COLUMN_NAMES = new String[]{COLUMN_TITLE_TYPE, COLUMN_TITLE_VALUE, COLUMN_TITLE_UOM};
            private final Class[] COLUMN_CLASS = new Class[]{MeasurementType.class, Double.class, UOM.class};

            public MeasurementTableModel(List<MeasurementRow> measurementRows) {
                this.measurementRows = measurementRows;
            }

            @Override
            public int getRowCount() {
                return measurementRows.size();
            }

            @Override
            public int getColumnCount() {
                return COLUMN_NAMES.length;
            }

            @Override
            public String getColumnName(int columnIndex) {
                return COLUMN_NAMES[columnIndex];
            }

            @Override
            public Class<?> getColumnClass(int columnIndex) {
                return COLUMN_CLASS[columnIndex];
            }

            @Override
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                // The unit column (index 2) is read-only because its value follows from the type.
                if (columnIndex == 2) {
                    return false;
                }
                return true;
            }

            @Override
            public Object getValueAt(int rowIndex, int columnIndex) {
                MeasurementRow wrapper = measurementRows.get(rowIndex);
                if (wrapper != null) {
                    switch (columnIndex) {
                        case 0:
                            return wrapper.getMeasurementType();
                        case 1:
                            return wrapper.getValue();
                        case 2:
                            // A row without a type shows UOM.NOT_SPECIFIED instead of null.
                            UOM returnUom = UOM.NOT_SPECIFIED;
                            if (wrapper.getMeasurementType() != null) {
                                returnUom = wrapper.getMeasurementType().getUnitOfMeasure();
                            }
                            return returnUom;
                    }
                }
                return null;
            }

            /**
             * Row indices beyond the list are ignored. Changing the type also refreshes the unit
             * cell. The final cell-updated event reaches the table model listener and so
             * panelChanged. The row setters fire the property events that drive RowPersister or
             * MeasurementMapper.
             */
            @Override
            public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
                if (rowIndex < measurementRows.size()) {
                    MeasurementRow row = measurementRows.get(rowIndex);
                    switch (columnIndex) {
                        case 0:
                            row.setMeasurementType((MeasurementType) aValue);
                            fireTableCellUpdated(rowIndex, 2);
                            break;
                        case 1:
                            row.setValue((Double) aValue);
                            break;
                    }
                    fireTableCellUpdated(rowIndex, columnIndex);
                }
            }

            public void addRow(MeasurementRow measurementRow) {
                measurementRows.add(measurementRow);
                int pos = measurementRows.size() - 1;
                fireTableRowsInserted(pos, pos);
            }

            /**
             * Returns the removed row so the caller can detach its listener and mapping.
             */
            public MeasurementRow removeRow(int rowIndex) {
                MeasurementRow row = measurementRows.remove(rowIndex);
                fireTableRowsDeleted(rowIndex, rowIndex);
                return row;
            }

            public List<MeasurementRow> getData() {
                return measurementRows;
            }
        }

        /**
         * A table row whose type and value may each be null until the user fills them in; its
         * setters announce changes through a PropertyChangeSupport that is created on first use.
         */
        private class MeasurementRow {
            private MeasurementType measurementType;
            public static final String PROP_MEASUREMENT_TYPE = "measurementType";
            private Double value;
            /**
             * Named rowValue so a listener registered on both a row and a measurement can tell a
             * row value change apart from the measurement's value event.
             */
            private static final String PROP_VALUE = "rowValue";
            private PropertyChangeSupport propertyChangeSupport;

            public MeasurementRow() {
            }

            public MeasurementRow(MeasurementType measurementType, Double value) {
                this.measurementType = measurementType;
                this.value = value;
            }

            public MeasurementType getMeasurementType() {
                return measurementType;
            }

            public void setMeasurementType(MeasurementType measurementType) {
                MeasurementType old = this.measurementType;
                this.measurementType = measurementType;
                getPropertyChangeSupport().firePropertyChange(PROP_MEASUREMENT_TYPE, old, measurementType);
            }

            public Double getValue() {
                return value;
            }

            public void setValue(Double value) {
                Double old = this.value;
                this.value = value;
                getPropertyChangeSupport().firePropertyChange(PROP_VALUE, old, value);
            }

            protected PropertyChangeSupport getPropertyChangeSupport() {
                if (propertyChangeSupport == null) {
                    propertyChangeSupport = new PropertyChangeSupport(this);
                }
                return propertyChangeSupport;
            }

            public void addPropertyChangeListener(PropertyChangeListener changeListener) {
                getPropertyChangeSupport().addPropertyChangeListener(changeListener);
            }

            public void addPropertyChangeListener(String prop, PropertyChangeListener changeListener) {
                getPropertyChangeSupport().addPropertyChangeListener(prop, changeListener);
            }

            public void removePropertyChangeListener(PropertyChangeListener changeListener) {
                getPropertyChangeSupport().removePropertyChangeListener(changeListener);
            }

            public void removePropertyChangeListener(String prop, PropertyChangeListener changeListener) {
                getPropertyChangeSupport().removePropertyChangeListener(prop, changeListener);
            }
        }
    }
}
