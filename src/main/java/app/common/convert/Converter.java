package app.common.convert;

/**
 * Turns one item of a loaded list into what a screen shows for it.
 */
public interface Converter {
    Object convert(Object item);
}
