package com.calvera.dorlanor.data;

/**
 * One item of the dorlanor list as the server sends it; joined tells whether the user has joined.
 */
public class DorlanorInfo {
    public String id;
    public String title;
    public String date;
    public String type;
    public String typeName;
    public String place;
    public String content;
    public String videoUrl;
    public boolean joined;
}
