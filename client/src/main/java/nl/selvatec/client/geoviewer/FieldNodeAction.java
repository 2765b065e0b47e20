/*
 * Swing Action that also carries a settable sensor id and a title.
 */
package nl.selvatec.client.geoviewer;

import javax.swing.Action;

public interface FieldNodeAction extends Action
{

    public String getSensorId();

    public void setSensorId(String sensorId);

    public String getTitle();
}
