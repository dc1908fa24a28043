package face.tracking;

import java.util.LinkedList;

/**
 * Holds a list of float[] points.
 */
public class PointTrail {

    /**
     * Starts empty; callers add and remove points directly through this list.
     */
    public LinkedList<float[]> points;

    public PointTrail(int limit) {
        points = new LinkedList<>();
    }

}
