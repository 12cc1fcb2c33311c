/*
 * Base of the adapter rows: viewType selects the row layout and stays 0 unless a subclass sets it.
 */
package com.brarerio.android.vgbox.presentation.online_tutorials.publish_graphic_tutorials.bean;

import java.io.Serializable;

public class PostPublishItem implements Serializable {

    public static final int TITLE = 5;
    public static final int CONTENT = 6;
    public static final int IMAGE_VIDEO_DESC = 7;

    public int viewType;
}
