/*
 * Read-only grid of caption and value labels that shows one crop production unit on the wizard's
 * summary step. The captions come from Bundle when the panel is built, and the value labels start
 * empty until the owning panel calls the setters from readSettings. Each setter turns one model
 * value into display text: dates use a medium-length format, and crop, classification and variety
 * show their names. Null values are shown as empty text, except for planned area, where a null
 * leaves the label unchanged. getName returns the fixed label "Step #2".
 */
package nl.selvatec.client.productionunit.wizard;

import java.text.DateFormat;
import java.util.Date;

import javax.swing.JLabel;
import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

import nl.selvatec.client.crop.model.Classification;
import nl.selvatec.client.crop.model.Crop;
import nl.selvatec.client.crop.model.Variety;

public final class CropProductionUnitSummaryPanelVisual extends JPanel {

    private JLabel summaryLabel;
    private JLabel productionUnitNameLabel;
    private JLabel productionUnitNameValueLabel;
    private JLabel productionUnitDescriptionLabel;
    private JLabel productionUnitDescriptionValueLabel;
    private JLabel productionUnitStartDateLabel;
    private JLabel productionUnitStartDateValueLabel;
    private JLabel productionUnitEndDateLabel;
    private JLabel productionUnitEndDateValueLabel;
    private JLabel productionUnitPlannedAreaLabel;
    private JLabel productionUnitPlannedAreaValueLabel;
    private JLabel productionUnitCropDefinitionLabel;
    private JLabel productionUnitCropDefinitionValueLabel;
    private JLabel productionUnitClassificationLabel;
    private JLabel productionUnitClassificationValueLabel;
    private JLabel productionUnitVarietyLabel;
    private JLabel productionUnitVarietyValueLabel;
    /**
     * Created once in the constructor with DateFormat.MEDIUM for the default locale, and then
     * shared by both date setters.
     */
    private DateFormat dateFormat;

    public CropProductionUnitSummaryPanelVisual() {
        // The date format has to exist before init, because init is where the labels are built and
        // the setters format their dates with it.
        dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM);
        init();
    }

    @Override
    public String getName() {
        return "Step #2";
    }

    private void init() {
        // With "wrap 2", each pair of add calls fills one row: the caption goes in column one and
        // its value in column two.
        setLayout(new MigLayout("wrap 2"));

        // Value labels are created with no text and stay blank until the summary panel calls the
        // setters below.
        productionUnitNameValueLabel = new JLabel();
        productionUnitDescriptionValueLabel = new JLabel();
        productionUnitStartDateValueLabel = new JLabel();
        productionUnitEndDateValueLabel = new JLabel();
        productionUnitPlannedAreaValueLabel = new JLabel();
        productionUnitCropDefinitionValueLabel = new JLabel();
        productionUnitClassificationValueLabel = new JLabel();
        productionUnitVarietyValueLabel = new JLabel();

        summaryLabel = new JLabel(Bundle.CropProductionUnitSummaryPanelVisual_summary_label_text());
        productionUnitNameLabel = new JLabel(Bundle.CropProductionUnitSummaryPanelVisual_production_unit_name_label_text());
        productionUnitDescriptionLabel = new JLabel(Bundle.CropProductionUnitSummaryPanelVisual_production_unit_description_label_text());
        productionUnitStartDateLabel = new JLabel(Bundle.CropProductionUnitSummaryPanelVisual_production_unit_start_date_label_text());
        productionUnitEndDateLabel = new JLabel(Bundle.CropProductionUnitSummaryPanelVisual_production_unit_end_date_label_text());
        productionUnitPlannedAreaLabel = new JLabel(Bundle.CropProductionUnitSummaryPanelVisual_production_unit_planned_area_label_text());
        productionUnitCropDefinitionLabel = new JLabel(Bundle.CropProductionUnitSummaryPanelVisual_production_unit_crop_label_text());
        productionUnitClassificationLabel = new JLabel(Bundle.CropProductionUnitSummaryPanelVisual_production_unit_classification_label_text());
        productionUnitVarietyLabel = new JLabel(Bundle.CropProductionUnitSummaryPanelVisual_production_unit_variety_label_text());

        // "span 2" makes the heading take up a whole row by itself, which keeps every later
        // caption and value pair aligned in two columns.
        add(summaryLabel, "span 2");
        // The 40px top gap is applied to the whole first data row, which separates the heading
        // from the fields.
        add(productionUnitNameLabel, "gaptop 40px");
        add(productionUnitNameValueLabel);
        add(productionUnitDescriptionLabel);
        add(productionUnitDescriptionValueLabel);
        add(productionUnitStartDateLabel);
        add(productionUnitStartDateValueLabel);
        add(productionUnitEndDateLabel);
        add(productionUnitEndDateValueLabel);
        add(productionUnitPlannedAreaLabel);
        add(productionUnitPlannedAreaValueLabel);
        add(productionUnitCropDefinitionLabel);
        add(productionUnitCropDefinitionValueLabel);
        // The order of the add calls decides the order of the rows, so variety is shown above
        // classification even though the fields are declared the other way round.
        add(productionUnitVarietyLabel);
        add(productionUnitVarietyValueLabel);
        add(productionUnitClassificationLabel);
        add(productionUnitClassificationValueLabel);

    }

    public void setProductionUnitName(String name) {
        productionUnitNameValueLabel.setText(name);
    }

    public void setProductionUnitDescription(String description) {
        productionUnitDescriptionValueLabel.setText(description);
    }

    public void setProductionUnitStartDate(Date startDate) {
        // A null date shows an empty label; otherwise the date is rendered in the medium format
        // set up in the constructor.
        productionUnitStartDateValueLabel.setText(startDate != null ? dateFormat.format(startDate) : "");
    }

    public void setProductionUnitEndDate(Date endDate) {
        productionUnitEndDateValueLabel.setText(endDate != null ? dateFormat.format(endDate) : "");
    }

    public void setProductionUnitPlannedArea(Double area) {
        // A null area leaves whatever text the label already has, so calling this again with null
        // after 12.5 still shows "12.5". A non-null value is shown through Double.toString, so
        // 12.5 becomes "12.5".
        if (area != null) {
            productionUnitPlannedAreaValueLabel.setText(area.toString());
        }
    }

    public void setProductionUnitCrop(Crop crop) {
        // Only the crop name is displayed; a null crop clears the label.
        productionUnitCropDefinitionValueLabel.setText(crop != null ? crop.getName() : "");
    }

    public void setProductionUnitClassification(Classification classification) {
        productionUnitClassificationValueLabel.setText(classification != null ? classification.getName() : "");
    }

    public void setProductionUnitVariety(Variety variety) {
        productionUnitVarietyValueLabel.setText(variety != null ? variety.getName() : "");
    }
}
