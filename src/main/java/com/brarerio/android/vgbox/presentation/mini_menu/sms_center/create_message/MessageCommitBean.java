package com.brarerio.android.vgbox.presentation.mini_menu.sms_center.create_message;

/**
 * What a new SMS is made of, as the create screen gathers it for its presenter: the message type
 * and text, the students and teachers it goes to (comma-joined ids, aliases, names and phones),
 * the course and times it is about and when it is sent ("01" at once, else at sendTime).
 */
public class MessageCommitBean implements java.io.Serializable {

    public String mType;
    public String title;
    public String content;

    public String stIds;
    public String stualias;
    public String stNames;
    public String stPhone;

    public String teaIds;
    public String teaNames;
    public String teaPhone;

    public String courseId;
    public String courseName;
    public String startTime;
    public String endTime;
    public String renewreason;
    public String renewalDiscount;

    public String sendTimeType;
    public String sendTime;
}
