/*
 * Field-less BaseEvent whose type alone is the signal; eventInfo stays null.
 */
package com.brarerio.android.vgbox.event;

public class AddStudentFamilySuccessEvent extends BaseEvent {
    public AddStudentFamilySuccessEvent(){}
}
