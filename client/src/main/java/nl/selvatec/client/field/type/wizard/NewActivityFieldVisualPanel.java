/*
 * Form for a new activity field with a name text box and a description text box, each preceded by
 * its bundled label; callers read the trimmed texts through the getters.
 */
package nl.selvatec.client.field.type.wizard;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import net.miginfocom.swing.MigLayout;

public final class NewActivityFieldVisualPanel extends JPanel {

	private JLabel activityFieldNameLabel;
	private JTextField activityFieldNameTextField;
	private JLabel activityFieldDescriptionLabel;
	private JTextField activityFieldDescriptionTextField;

	public NewActivityFieldVisualPanel() {
		init();
	}

	@Override
	public String getName() {
		return "Step #1";
	}

	public JTextField getActivityFieldNameTextField() {
		return activityFieldNameTextField;
	}

	/**
	 * Trimmed, so input made only of spaces gives an empty string.
	 */
	public String getActivityFieldName() {
		return activityFieldNameTextField.getText().trim();
	}

	public String getActivityFieldDescription() {
		return activityFieldDescriptionTextField.getText().trim();
	}

	public void init() {
		// "wrap 2" makes MigLayout start a new row after every second component, so the add order
		// below gives a label and its field on each of two rows.
		setLayout(new MigLayout("wrap 2"));

		activityFieldNameTextField = new JTextField();
		// Twenty-five columns sets each text box's preferred width in characters.
		activityFieldNameTextField.setColumns(25);
		activityFieldDescriptionTextField = new JTextField();
		activityFieldDescriptionTextField.setColumns(25);

		activityFieldNameLabel = new JLabel(Bundle.new_activity_field_wizard_name_label());
		activityFieldDescriptionLabel = new JLabel(Bundle.new_activity_field_wizard_description_label());

		add(activityFieldNameLabel);
		add(activityFieldNameTextField);
		add(activityFieldDescriptionLabel);
		add(activityFieldDescriptionTextField);
	}
}
