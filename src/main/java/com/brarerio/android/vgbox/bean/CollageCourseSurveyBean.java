/*
 * Response payload holding a status, two counts, three time values and a member list on top of the
 * fields it inherits from ResponseData. Every field is reached only through plain getters and
 * setters, with no validation or conversion, so callers interpret the values themselves.
 */
package com.brarerio.android.vgbox.bean;

import java.util.List;

public class CollageCourseSurveyBean extends ResponseData{

    /**
     * status : 2
     * resumeCount : 0
     * newCount : 2
     * endTime : 1572768000
     * groupSuccessTime : 1572768000
     * groupFailTime : 1572768000
     * members : []
     */

    private String status;
    /**
     * Counts are primitive ints, so a missing value reads as 0 rather than null.
     */
    private int resumeCount;
    private int newCount;
    /**
     * The three time fields are kept as text: the sample value 1572768000 arrives as the string
     * "1572768000", so callers must parse it before doing any date arithmetic.
     */
    private String endTime;
    private String groupSuccessTime;
    private String groupFailTime;
    /**
     * The setter stores the given list reference and the getter returns that same reference, so
     * changes made through either side are shared.
     */
    private List<String> members;

    /**
     * Status is a string even though the sample value is 2, so compare it as
     * "2".equals(getStatus()), not numerically.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getResumeCount() {
        return resumeCount;
    }

    public void setResumeCount(int resumeCount) {
        this.resumeCount = resumeCount;
    }

    public int getNewCount() {
        return newCount;
    }

    public void setNewCount(int newCount) {
        this.newCount = newCount;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getGroupSuccessTime() {
        return groupSuccessTime;
    }

    public void setGroupSuccessTime(String groupSuccessTime) {
        this.groupSuccessTime = groupSuccessTime;
    }

    public String getGroupFailTime() {
        return groupFailTime;
    }

    public void setGroupFailTime(String groupFailTime) {
        this.groupFailTime = groupFailTime;
    }

    public List<String> getMembers() {
        return members;
    }

    public void setMembers(List<String> members) {
        this.members = members;
    }
}
