/*
 * Pairs a class id with its index in the custom order; SortClassActivity turns a list of these
 * into JSON.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.course_class.sort_class;

public class ClassSortBean {
    public String claid;
    public int customsort;

    public ClassSortBean(String claid, int customsort) {
        this.claid = claid;
        this.customsort = customsort;
    }
}
