package com.calvera.examapply.vm;

/**
 * One image of a registration's image groups.
 */
public class ItemExamApplyRegistrationImgVM {
}
