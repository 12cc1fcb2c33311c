/*
 * Declares no members of its own, so it carries only what ResponseData defines.
 */
package com.brarerio.android.vgbox.bean;

public class NewsShareRecordBean extends ResponseData {
}
