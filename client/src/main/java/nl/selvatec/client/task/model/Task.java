package nl.selvatec.client.task.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A task of a task project: the treatment zones imported into it. Stored by the
 * {@link TaskManager} as a {@code *.tsk} file.
 */
public class Task implements Serializable {

    private static final long serialVersionUID = 1L;
    private List<TreatmentZone> treatmentZones = new ArrayList<>();

    public List<TreatmentZone> getTreatmentZones() {
        return treatmentZones;
    }

    public void setTreatmentZones(List<TreatmentZone> treatmentZones) {
        this.treatmentZones = treatmentZones;
    }
}
