/*
 * An empty public class in the group package that declares no members.
 */
package com.brarerio.android.vgbox.im.group;

public class json {
}
