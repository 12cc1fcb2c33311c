/*
 * Response wrapping one DataBean that holds three separate lists of ClassInfoBean entries. All
 * state is private and reached through plain getters and setters. Nothing here fills, merges or
 * checks the lists, so keeping an entry out of more than one list is up to the callers.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;
import java.util.List;

public class SharedCourseClassesResponse extends ResponseData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * None of the lists is initialised, so each getter returns null until its setter runs or the
     * fields are filled some other way.
     */
    public static class DataBean {
        private List<ClassInfoBean> curClass;
        private List<ClassInfoBean> sharedClasses;
        private List<ClassInfoBean> unsharedClasses;

        public List<ClassInfoBean> getCurClass() {
            return curClass;
        }

        public List<ClassInfoBean> getSharedClasses() {
            return sharedClasses;
        }

        public List<ClassInfoBean> getUnsharedClasses() {
            return unsharedClasses;
        }

        public void setCurClass(List<ClassInfoBean> curClass) {
            this.curClass = curClass;
        }

        public void setSharedClasses(List<ClassInfoBean> sharedClasses) {
            this.sharedClasses = sharedClasses;
        }

        public void setUnsharedClasses(List<ClassInfoBean> unsharedClasses) {
            this.unsharedClasses = unsharedClasses;
        }

        /**
         * Serializable, unlike the enclosing DataBean, so a single entry can be written with Java
         * serialization on its own.
         */
        public static class ClassInfoBean implements Serializable {
            private String claid;
            private String className;
            private String stid;
            private String teaName;
            /**
             * A new entry defaults to removable and to not being the original class; only the
             * setters change either value.
             */
            private boolean canRemove = true;
            private boolean isOrginalClass = false;

            public String getClaid() {
                return claid;
            }

            public String getClassName() {
                return className;
            }

            public String getStid() {
                return stid;
            }

            public String getTeaName() {
                return teaName;
            }

            public boolean isCanRemove() {
                return canRemove;
            }

            public boolean isOrginalClass() {
                return isOrginalClass;
            }

            public void setCanRemove(boolean canRemove) {
                this.canRemove = canRemove;
            }

            public void setClaid(String claid) {
                this.claid = claid;
            }

            public void setClassName(String className) {
                this.className = className;
            }

            /**
             * The setter drops the "is" prefix of the field name, following the JavaBean boolean
             * convention that isOrginalClass() also uses.
             */
            public void setOrginalClass(boolean orginalClass) {
                isOrginalClass = orginalClass;
            }

            public void setStid(String stid) {
                this.stid = stid;
            }

            public void setTeaName(String teaName) {
                this.teaName = teaName;
            }
        }


    }
}
