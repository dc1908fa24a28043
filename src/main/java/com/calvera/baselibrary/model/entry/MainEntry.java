package com.calvera.baselibrary.model.entry;

import java.io.Serializable;

/**
 * An entry of the home screen: its title, icon and the router url it opens.
 */
public class MainEntry implements Serializable {
    public String id;
    public String name;
    public String icon;
    public String url;
    /** What the module shows for this entry (e.g. the member home's kind of entries). */
    public String type;

    public String getName() {
        return name;
    }
}
