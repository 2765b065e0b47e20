/*
 * Holds a named geometry with an optional value, plus a numeric id for the geo viewer taken from a
 * counter shared by the class. The id is final and serialised, so a loaded zone keeps its stored
 * id. readObject moves the counter up to that id so that later zones do not reuse it.
 */
package nl.selvatec.client.task.model;

import com.vividsolutions.jts.geom.Envelope;
import com.vividsolutions.jts.geom.Geometry;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.concurrent.atomic.AtomicLong;

import nl.selvatec.client.geoviewer.Geometrical;

/**
 * A treatment zone of a task project's task: a geometry with a name and an application value.
 */
public class TreatmentZone implements Geometrical<Geometry>, Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * The counter is shared by every zone in the JVM. It starts at 0, so the first zone created
     * gets id 1.
     */
    private static final AtomicLong LAST_ID = new AtomicLong();
    /**
     * This initialiser runs only on construction. Deserialisation skips it and restores the stored
     * value.
     */
    private final long id = LAST_ID.incrementAndGet();
    private Geometry geometry;
    private String name;
    private Double value;

    @Override
    public Geometry getGeometry() {
        return geometry;
    }

    public void setGeometry(Geometry geometry) {
        this.geometry = geometry;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Double getValue() {
        return value;
    }

    public void setValue(Double value) {
        this.value = value;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public Geometry getRenderObject(Envelope envelope) {
        // Returns the geometry only when its bounding box meets the requested envelope, so zones
        // outside the view are skipped. A zone with no geometry never renders.
        return geometry != null && envelope.intersects(geometry.getEnvelopeInternal()) ? geometry : null;
    }

    @Override
    public String getTooltipText() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        long last;
        // The loop stops when the counter is already at least the id, or when this thread raised
        // it to the id; if another thread changed it in between, it reads again. For example, with
        // the counter at 4 and a loaded id of 9, the counter becomes 9 and the next new zone gets
        // 10.
        while ((last = LAST_ID.get()) < id && !LAST_ID.compareAndSet(last, id)) {
            // retry until the counter is at least this zone's id
        }
    }
}
