package nl.selvatec.client.sensor;

import com.vividsolutions.jts.geom.Envelope;

import eu.agrosense.client.grid.Grid;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;

import nl.selvatec.client.geoviewer.Palette;

/**
 * Paints the cells of a grid in the colours of a palette, scaled to fit the panel, north up. The
 * sensor importers store an index times 1000 in a cell, the unit of the sensor palettes.
 * Longitude is shortened by the cosine of the latitude, so the cells keep their shape on the
 * ground.
 */
public class GridCoveragePanel extends JPanel {

    private static final int MARGIN = 10;
    private final Grid grid;
    private final Palette palette;

    public GridCoveragePanel(Grid grid, Palette palette) {
        this.grid = grid;
        this.palette = palette;
        setBackground(Color.WHITE);
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        // A grid that no importer could read leaves the panel blank.
        if (grid == null) {
            return;
        }
        Envelope envelope = grid.getEnvelope();
        // The cosine of the centre latitude narrows each column to its width on the ground. At
        // latitude 60 it is 0.5, so a column is drawn half as wide as a row is tall.
        double aspect = Math.cos(Math.toRadians(envelope.centre().y));
        double width = grid.getColumns() * aspect;
        double height = grid.getRows();
        // Pixel height of one row, the largest that fits the grid inside the margins both ways. A
        // 400-pixel-wide panel with 100 columns at aspect 0.5 gives (400 - 20) / 50 = 7.6.
        double cell = Math.min((getWidth() - 2 * MARGIN) / width, (getHeight() - 2 * MARGIN) / height);
        double cellWidth = cell * aspect;
        Graphics2D g2 = (Graphics2D) g;
        for (int row = 0; row < grid.getRows(); row++) {
            for (int column = 0; column < grid.getColumns(); column++) {
                int value = grid.getValue(column, row);
                // A cell without data is skipped and shows the white background.
                if (value == Grid.NO_DATA) {
                    continue;
                }
                g2.setColor(palette.getColorForValue(value));
                int x = MARGIN + (int) Math.floor(column * cellWidth);
                // The last row is drawn at the top.
                int y = MARGIN + (int) Math.floor((grid.getRows() - 1 - row) * cell);
                // Floor on the position and ceil on the size make neighbouring cells overlap by up
                // to a pixel, never leave gaps. Cells under a pixel still show as one.
                g2.fillRect(x, y, Math.max(1, (int) Math.ceil(cellWidth)), Math.max(1, (int) Math.ceil(cell)));
            }
        }
    }
}
