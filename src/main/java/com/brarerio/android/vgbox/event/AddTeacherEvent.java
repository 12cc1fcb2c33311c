/*
 * Empty marker event that does not extend BaseEvent and carries no data.
 */
package com.brarerio.android.vgbox.event;

public class AddTeacherEvent {
}
