/*
 * Title row of the editing list; its constructor fixes viewType to TITLE.
 */
package com.brarerio.android.vgbox.presentation.online_tutorials.publish_graphic_tutorials.bean;

public class TitleItem extends PostPublishItem {

    public String title;

    public TitleItem(){
        viewType = TITLE;
    }

}
