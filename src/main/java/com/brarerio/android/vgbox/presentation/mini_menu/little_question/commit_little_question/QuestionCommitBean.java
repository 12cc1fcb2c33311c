/*
 * Holds one question being composed as a Serializable value: its ids, type, title, description and
 * answer text with image lists, and its options.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.little_question.commit_little_question;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class QuestionCommitBean implements Serializable {
    public String qbId;
    public String qId;
    public String questionType;
    public String title;
    public String description;
    public String questionImgDes;
    public List<String> desImgList=new ArrayList<>();
    public String answer;
    public String answerImgDes;
    public List<String> answerImgList=new ArrayList<>();
    public boolean isButton;
    public List<Option> optionList = new ArrayList<>();

    /**
     * Option is a non-static inner class, so each instance needs an enclosing QuestionCommitBean,
     * and serializing an Option also serializes that outer bean.
     */
    public class Option implements Serializable{
        public String content;
        public String description;
        public String imgUrl;
        public boolean isTrue;
        public boolean isButton;
        public Option(boolean isButton, String content) {
            this.isButton = isButton;
            this.content = content;
        }
    }
}
