package common.util.text.builder;

/**
 * Starts a line of text with a prefix and a first part; writes a number with its unit.
 */
public class PaginationHelper {

    public static StringBuilder newBuilder(String prefix, String text) {
        return new StringBuilder(prefix).append(text);
    }

    /** A number followed by its unit, e.g. 30 and "秒". */
    public static String numberText(int number, String unit) {
        return numberBuilder(number, unit).toString();
    }

    public static StringBuilder numberBuilder(int number, String unit) {
        return new StringBuilder().append(number).append(unit);
    }
}
