/*
 * Read-only holder: the outer class and Data expose getters but no setters. Their private fields
 * can therefore be filled only from inside these classes or by reflection.
 */
package com.brarerio.android.vgbox.bean;

public class HomepageAnnouncementResponse extends ResponseData {


    /**
     * Stays null unless filled, so getData can return null and callers must check it.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        private String buttontext;
        private String contenturl;
        /**
         * createtime is a long while time is an int, and the class does no conversion between
         * them.
         */
        private long createtime;
        private String delflg;
        private int id;
        private int rule;
        private String source;
        private int time;
        private String title;

        public String getButtontext() {
            return buttontext;
        }

        public String getContenturl() {
            return contenturl;
        }

        public long getCreatetime() {
            return createtime;
        }

        public String getDelflg() {
            return delflg;
        }

        public int getId() {
            return id;
        }

        public int getRule() {
            return rule;
        }

        public String getSource() {
            return source;
        }

        public int getTime() {
            return time;
        }

        public String getTitle() {
            return title;
        }
    }
}
