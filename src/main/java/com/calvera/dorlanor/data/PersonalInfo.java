package com.calvera.dorlanor.data;

/**
 * The name and phone that the user joins with.
 */
public class PersonalInfo {
    public String name;
    public String phone;
}
