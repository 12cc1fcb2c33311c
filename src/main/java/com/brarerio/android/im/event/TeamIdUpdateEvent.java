package com.brarerio.android.im.event;

/**
 * Posted on the event bus when the user's chat team ids have been saved.
 */
public class TeamIdUpdateEvent {
}
