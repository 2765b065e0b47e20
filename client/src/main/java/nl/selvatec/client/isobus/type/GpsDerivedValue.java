/*
 * Derives a bearing, speed, per-step distance and time interval for each point of a sequence of
 * timed GPS positions. calculate measures a geodesic span from each point to the point four places
 * ahead, lets handleStops give stationary spans a travel bearing, and then averages three
 * neighbouring spans for each output point. The result is index-aligned with the input, with null
 * wherever a point lacks enough neighbours or usable positions. Instances are created only inside
 * calculate.
 */
package nl.selvatec.client.isobus.type;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import nl.selvatec.client.isobus.model.IsobusTime;

import org.geotools.referencing.GeodeticCalculator;

public class GpsDerivedValue {

    private static final Logger LOGGER = Logger.getLogger(GpsDerivedValue.class.getName());

    private double bearing;
    private double speed;
    private double distance;
    private double interval;

    private GpsDerivedValue() {
    }

    public double getBearing() {
        return bearing;
    }

    protected void setBearing(double bearing) {
        this.bearing = bearing;
    }

    public double getSpeed() {
        return speed;
    }

    protected void setSpeed(double speed) {
        this.speed = speed;
    }

    public double getDistance() {
        return distance;
    }

    protected void setDistance(double distance) {
        this.distance = distance;
    }

    public double getInterval() {
        return interval;
    }

    protected void setInterval(double interval) {
        this.interval = interval;
    }

    /**
     * Returns null for null input or for fewer than six points; otherwise returns a list exactly
     * as long as the input. Seven points give a value only at index 3, and six points give six
     * nulls.
     */
    protected static List<GpsDerivedValue> calculate(List<IsobusTime> isobusTimes) {
        if (isobusTimes == null) {
            return null;
        }
        final int segments = 4,
                window = 3,
                windowHalf = window / 2;
        int lenIso = isobusTimes.size(),
                lenTmp = lenIso - segments;
        if (lenIso < segments + window - 1) {
            LOGGER.warning("input list too small");
            return null;
        }
        List<IntermediateValue> intermediateValues = new ArrayList<>(lenTmp);
        List<GpsDerivedValue> gpsDerivedValues = new ArrayList<>(lenIso);
        GeodeticCalculator calculator = new GeodeticCalculator();
        // first calculate distance and bearing between each data point with its 4th neighbour
        for (int i = 0; i < lenIso; ++i) {
            // Keeps i between 2 and lenIso-3, so span k = i-2 runs from point k to point k+4, and
            // exactly lenTmp spans are built.
            if ((i < segments / 2) || (i > lenIso - segments / 2 - 1)) {
                continue;
            }
            IsobusTime lo = isobusTimes.get(i - segments / 2);
            IsobusTime hi = isobusTimes.get(i + segments / 2);
            if (Positions.isUsable(lo.getPTN()) && Positions.isUsable(hi.getPTN())) {
                calculator.setStartingGeographicPoint(lo.getPTN().getPositionEast().doubleValue(), lo.getPTN().getPositionNorth().doubleValue());
                calculator.setDestinationGeographicPoint(hi.getPTN().getPositionEast().doubleValue(), hi.getPTN().getPositionNorth().doubleValue());
                IntermediateValue tmp = new IntermediateValue();
                // The azimuth is kept as its sine and cosine so that averaging works on the
                // circle: averaging 170 and -170 degrees this way gives 180, not 0.
                double bearing = Math.toRadians(calculator.getAzimuth());
                tmp.sin = Math.sin(bearing);
                tmp.cos = Math.cos(bearing);
                tmp.distance = calculator.getOrthodromicDistance();
                tmp.interval = hi.getTimeStart().getTime() - lo.getTimeStart().getTime();
                intermediateValues.add(tmp);
            } else {
                intermediateValues.add(null);
            }
        }
        // Must run before the window averaging, because it rewrites the sine and cosine of
        // zero-distance spans.
        handleStops(intermediateValues);
        // points without a full segment and window on both sides get no derived value
        int skip = segments / 2 + windowHalf;
        // skip is 3, so the average of the windows centred on span i lands at output index i+2,
        // which is the middle point of that span.
        for (int i = 0; i < skip; ++i) {
            gpsDerivedValues.add(null);
        }
        for (int i = 0; i < lenTmp; ++i) {
            // only covers the part that can be squeezed in its own window
            if ((i < windowHalf) || (i > lenTmp - windowHalf - 1)) {
                continue;
            }
            double sumSin = 0d, sumCos = 0d, sumDistance = 0d, sumInterval = 0d, sumSpeed = 0d;
            int validCount = 0;
            for (int j = 0; j < window; ++j) {
                int offset = (i + j - windowHalf);
                IntermediateValue tmp = intermediateValues.get(offset);
                if (tmp != null) {
                    sumSin += tmp.sin;
                    sumCos += tmp.cos;
                    sumDistance += tmp.distance / segments;
                    sumInterval += tmp.interval / segments;
                    sumSpeed += tmp.distance / tmp.interval;
                    ++validCount;
                }
            }
            // Null spans are left out of the average, and if all three spans are null the point
            // gets null.
            if (validCount > 0) {
                GpsDerivedValue derived = new GpsDerivedValue();
                double averageAngle = Math.atan2(sumSin, sumCos);
                derived.setBearing(Math.toDegrees(averageAngle));
                derived.setDistance(sumDistance / validCount);
                derived.setInterval(sumInterval / validCount);
                // One metre per millisecond is 3600 km/h; for example, 40 m over 8000 ms gives
                // 0.005 m/ms, which is 18 km/h.
                derived.setSpeed(3600d * sumSpeed / validCount); // m/ms to km/h
                gpsDerivedValues.add(derived);
            } else {
                gpsDerivedValues.add(null);
            }
        }
        // The trailing nulls mirror the leading ones, giving 3 + (lenTmp-2) + 3 = lenIso entries,
        // as the assertion checks.
        for (int i = 0; i < skip; ++i) {
            gpsDerivedValues.add(null);
        }
        assert gpsDerivedValues.size() == lenIso;
        return gpsDerivedValues;
    }

    private static class IntermediateValue {

        double sin, cos, distance;
        long interval;
    }

    /**
     * Walks the spans once and tracks whether the track is moving; null spans do not change that
     * state. A stop runs from the first zero-distance span up to the span just before the next
     * span with a positive distance, and all its non-null spans take that departure span's sine
     * and cosine. For example, distances 5, 0, 0, 7 give spans 1 and 2 the bearing of span 3.
     */
    private static void handleStops(List<IntermediateValue> values) {
        int len = values.size();
        boolean moving = true;
        int fillFrom = -1;
        for (int i = 0; i < len; ++i) {
            IntermediateValue value = values.get(i);
            if (value != null) {
                if (moving && (value.distance == 0d)) {
                    // from moving to not moving
                    moving = false;
                    fillFrom = i;
                }
                if (!moving && (value.distance > 0d)) {
                    // from not moving to moving
                    moving = true;
                    // fill bearing of stop area
                    IntermediateValue filler = value;
                    for (int j = fillFrom; j < i; ++j) {
                        IntermediateValue toFill = values.get(j);
                        if (toFill != null) {
                            toFill.cos = filler.cos;
                            toFill.sin = filler.sin;
                        }
                    }
                }
            }
        }
        // if reached the list end, but not moving, fill the bearing with last known bearing,
        // then the next stop can be handled
        if (!moving && fillFrom > 0) {
            IntermediateValue filler = null;
            int preceding = fillFrom - 1;
            do {
                filler = values.get(preceding--);
            } while ((filler == null) && (preceding >= 0));
            if (filler != null) {
                for (int j = fillFrom; j < len; ++j) {
                    IntermediateValue toFill = values.get(j);
                    if (toFill != null) {
                        toFill.cos = filler.cos;
                        toFill.sin = filler.sin;
                    }
                }
            }
        }
    }
}
