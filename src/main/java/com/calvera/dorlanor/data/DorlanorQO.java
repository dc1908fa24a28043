package com.calvera.dorlanor.data;

import java.util.HashMap;
import java.util.Map;

/**
 * A page of the list: its number and size, the date, a keyword, and the chosen id of each keyed
 * filter (an empty id is no filter).
 */
public class DorlanorQO {
    public Integer pageNo;
    public Integer pageSize;
    public String date;
    public String keyword;
    public Map<String, String> filters = new HashMap<>();
}
