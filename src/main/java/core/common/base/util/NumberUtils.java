package core.common.base.util;

import java.text.DecimalFormat;

/**
 * Numbers as the screens show them.
 */
public class NumberUtils {

    /** One decimal place: 1.5 gives "1.5", 3 gives "3.0". */
    public static String format(float number) {
        return new DecimalFormat("0.0").format(number);
    }
}
