package dorlanor.model;

/**
 * One choice of a list filter (a date, a type): the id that the list request sends and its text.
 */
public class DorlanorItem {
    public String id;
    public String text;
}
