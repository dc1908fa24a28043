package h.b.a;

import org.aspectj.lang.JoinPoint;

/**
 * AspectJ's JoinPoint under the name the woven code uses; {@link a_3} is its StaticPart.
 */
public interface a_2 extends JoinPoint {

    interface a_3 extends JoinPoint.StaticPart {
    }
}
