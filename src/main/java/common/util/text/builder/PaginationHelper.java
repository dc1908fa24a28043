package common.util.text.builder;

/**
 * Starts a line of text with a prefix and a first part.
 */
public class PaginationHelper {

    public static StringBuilder newBuilder(String prefix, String text) {
        return new StringBuilder(prefix).append(text);
    }
}
