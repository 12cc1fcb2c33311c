/*
 * Describes a list of default image entries, each holding two path strings, a default flag and a
 * delete-button flag, filled through the constructors or by direct field access.
 */
package com.brarerio.android.vgbox.presentation.intelligent_poster.edit_poster_details.bean;

import java.util.List;

public class DefaultImageData {

    public List<ListBean> list;

    public static class ListBean {

        public String defaultPaths;
        public String defaulPath;

        public boolean isDefault;
        public boolean showDelete;  //是否显示删除的按键

        /**
         * Maps path to defaulPath and paths to defaultPaths, and isDeletePic sets showDelete.
         */
        public ListBean(String path, String paths, boolean checked, boolean isDeletePic) {
            this.defaulPath = path;
            this.isDefault = checked;
            this.defaultPaths = paths;
            this.showDelete = isDeletePic;
        }

        /**
         * Leaves showDelete false.
         */
        public ListBean(String path, String paths, boolean checked) {
            this.defaulPath = path;
            this.isDefault = checked;
            this.defaultPaths = paths;
        }

        public ListBean() {
        }
    }
}
