/*
 * Builds a list of typed entries, each tagged as text, image or default and carrying either a
 * title or a list of default image items.
 */
package com.brarerio.android.vgbox.presentation.intelligent_poster.edit_poster_details.bean;

import java.util.List;

public class PosterMuchBean {
    public static final int TYPE_TEXT = 10;
    public static final int TYPE_IMAGE = 11;
    public static final int TYPE_DEFAULT = 12;
    public List<InfoBean> list;

    /**
     * Each constructor leaves the fields it does not take at their defaults: the title form has a
     * null list, the list forms have a null title, and isChooed stays false unless passed.
     */
    public static class InfoBean {

        public int type;
        public String title;
        public boolean isChooed;//是否为选中状态

        public List<DefaultImageData.ListBean> list;

        public InfoBean(int type, String title) {
            this.type = type;
            this.title = title;
        }

        public InfoBean(int type, List<DefaultImageData.ListBean> data) {
            this.type = type;
            this.list = data;
        }

        public InfoBean(int type, boolean isChooed, List<DefaultImageData.ListBean> data) {
            this.type = type;
            this.isChooed = isChooed;
            this.list = data;
        }
    }


}
