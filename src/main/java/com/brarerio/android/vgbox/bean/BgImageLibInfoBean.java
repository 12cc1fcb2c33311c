/*
 * Groups of background images: each DataBean has a form string, a colour string and a list of
 * entries, and each entry holds small and big picture strings and a selected flag.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;
import java.util.List;

public class BgImageLibInfoBean implements Serializable {
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        public String form;
        public String colour;
        public List<DataListBean> dataList;

        public String getForm() {
            return form;
        }

        public String getColour() {
            return colour;
        }

        public List<DataListBean> getDataList() {
            return dataList;
        }

        public static class DataListBean implements Serializable {
            public String smallpicture;
            /**
             * The only mutable state in these types; it starts false and is changed through
             * setSelected, so the selection lives on the entry objects themselves.
             */
            public boolean selected;
            public String bigpicture;

            public String getSmallpicture() {
                return smallpicture;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }

            public String getBigpicture() {
                return bigpicture;
            }
        }
    }
}
