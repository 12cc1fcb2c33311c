/*
 * Holds a list of question-and-answer entries. Each ContantBean keeps its question and answer as
 * markup text, as the sample shows, plus two untyped image lists. Nothing here parses the markup
 * or the lists; values pass through getters and setters unchanged.
 */
package com.brarerio.android.vgbox.bean;

import java.util.List;

public class DailyProblemShareBean {

    /**
     * May be null until set; this class does not extend ResponseData.
     */
    private List<ContantBean> contant;

    public List<ContantBean> getContant() {
        return contant;
    }

    public void setContant(List<ContantBean> contant) {
        this.contant = contant;
    }

    public static class ContantBean {
        /**
         * answer : <p>实质是三角形面积的计算。将x轴视为边长，以最高点中(0,2)为高，可求得这个三角形面积=2x（x在0到3之间），可知，当x=3时面积最大=6平米。此时y=2-4/3=2/3</p>
         * answerimg : []
         * question : <p>在一座抛物线形隧道的截面图中，两个路面外边际之间的距离为6米，隧道的高度为2米，那么隧道内部的面积最大是（ ）平方米、</p>
         * questionpic : []
         * title :
         */

        private String answer;
        private String question;
        private String title;

        /**
         * Declared as List<?>, so elements come back untyped and a caller must cast or check each
         * one; the sample shows it empty.
         */
        private List<?> answerimg;

        /**
         * Same untyped list form as answerimg.
         */
        private List<?> questionpic;

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public List<?> getAnswerimg() {
            return answerimg;
        }

        public void setAnswerimg(List<?> answerimg) {
            this.answerimg = answerimg;
        }

        public String getQuestion() {
            return question;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        public List<?> getQuestionpic() {
            return questionpic;
        }

        public void setQuestionpic(List<?> questionpic) {
            this.questionpic = questionpic;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
