package com.calvera.baselibrary.model.user.entity;

/**
 * A user who is a doctor or medical worker.
 */
public class Doctor extends User {
}
