/*
 * Declares an empty marker type with no fields or methods.
 */
package com.brarerio.android.vgbox.activity.growthrecord.model;

public class ReplyMessage {
}
