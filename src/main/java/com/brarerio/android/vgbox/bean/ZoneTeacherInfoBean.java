/*
 * Models a teacher profile result: a status string plus one TeacherInfoBean whose fields are all
 * strings. Two more nested holders, TeachSchoolBean and ExperienceBean, keep graduation-school and
 * work-period strings. No field of the outer class or of TeacherInfoBean has their type, so other
 * code fills them. Every class here only stores and returns values, with no checks or conversion.
 */
package com.brarerio.android.vgbox.bean;

public class ZoneTeacherInfoBean {

    /**
     * Kept as a raw string; nothing here interprets it.
     */
    private String status;
    /**
     * Null until setTeacherInfo runs; reading its fields before then throws NullPointerException.
     */
    private TeacherInfoBean teacherInfo;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public TeacherInfoBean getTeacherInfo() {
        return teacherInfo;
    }

    public void setTeacherInfo(TeacherInfoBean teacherInfo) {
        this.teacherInfo = teacherInfo;
    }

    /**
     * Every field is a String, so experiences and tecschool hold single strings here rather than
     * lists of ExperienceBean or TeachSchoolBean objects.
     */
    public static class TeacherInfoBean {

        private String oname;
        private String claname;
        private String realname;
        private String introduction;
        private String experiences;
        private String description;
        private String createuid;
        private String qualification;
        private String tecschool;
        private String tecstyle;
        private String district;

        public String getOname() {
            return oname;
        }

        public void setOname(String oname) {
            this.oname = oname;
        }

        public String getClaname() {
            return claname;
        }

        public void setClaname(String claname) {
            this.claname = claname;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public String getExperiences() {
            return experiences;
        }

        public void setExperiences(String experiences) {
            this.experiences = experiences;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getCreateuid() {
            return createuid;
        }

        public void setCreateuid(String createuid) {
            this.createuid = createuid;
        }

        public String getQualification() {
            return qualification;
        }

        public void setQualification(String qualification) {
            this.qualification = qualification;
        }

        public String getTecschool() {
            return tecschool;
        }

        public void setTecschool(String tecschool) {
            this.tecschool = tecschool;
        }

        public String getTecstyle() {
            return tecstyle;
        }

        public void setTecstyle(String tecstyle) {
            this.tecstyle = tecstyle;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }
    }

    public static class TeachSchoolBean{

        private String mGratitute;//毕业院校
        private String mMajor;//专业

        /**
         * The getter and setter names capitalise the m prefix, giving MGratitute rather than
         * Gratitute as the accessor stem; renaming them changes the accessors other code calls.
         */
        public String getMGratitute() {
            return mGratitute;
        }

        public void setMGratitute(String mGratitute) {
            this.mGratitute = mGratitute;
        }

        public String getMMajor() {
            return mMajor;
        }

        public void setMMajor(String mMajor) {
            this.mMajor = mMajor;
        }
    }

    public static class ExperienceBean {

        /**
         * Capitalised unlike its siblings, but getDescription and setDescription still read and
         * write it directly.
         */
        private String Description;
        /**
         * Start and end times are kept as strings with no parsing or ordering check, so an end
         * before the start is stored as given.
         */
        private String mEndTime;
        private String mStartTime;

        public String getDescription() {
            return Description;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        public String getMEndTime() {
            return mEndTime;
        }

        public void setMEndTime(String mEndTime) {
            this.mEndTime = mEndTime;
        }

        public String getMStartTime() {
            return mStartTime;
        }

        public void setMStartTime(String mStartTime) {
            this.mStartTime = mStartTime;
        }
    }
}
