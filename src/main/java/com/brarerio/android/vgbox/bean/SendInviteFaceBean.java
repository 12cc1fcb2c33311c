/*
 * Invite reply whose two codes are set through setters and read back only through the yes/no
 * checks below.
 */
package com.brarerio.android.vgbox.bean;

public class SendInviteFaceBean extends ResponseData {

    private String type;//00学生01家长02老师
    private String comfrom;//是00微信01短信

    public String url;


    /**
     * Each check puts the constant first, so it is false for null or for an unlisted code, and all
     * three role checks can be false at once.
     */
    public boolean isStudent(){
        return "00".equals(type);
    }

    public boolean isFamily(){
        return "01".equals(type);
    }

    public boolean isTeacher(){
        return "02".equals(type);
    }

    public boolean isWeixinInvite(){
        return "00".equals(comfrom);
    }

    public boolean isDuanxinInvite(){
        return "01".equals(comfrom);
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setComfrom(String comfrom) {
        this.comfrom = comfrom;
    }
}
