/*
 * Holds one function's name, description, comment, praise count and praise flag, plus picture
 * strings in a nested Pics. Only comment and praise have setters; every other field has a getter
 * alone.
 */
package com.lornevio.teacher_xia.bean;

public class FunctionDetail {
    private String functionName;
    private String description;
    private String comment;
    /**
     * setPraise leaves this count unchanged, so the flag and the count are updated separately.
     */
    private int praiseNum;
    private boolean praise;
    private Pics pictures;

    public String getFunctionName() {
        return functionName;
    }

    public String getDescription() {
        return description;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public boolean isPraise() {
        return praise;
    }

    public void setPraise(boolean praise) {
        this.praise = praise;
    }

    public Pics getPictures() {
        return pictures;
    }

    /**
     * Five fixed picture slots rather than a list; any slot never assigned reads as null.
     */
    public static class Pics {
        private String pic1;
        private String pic2;
        private String pic3;
        private String pic4;
        private String pic5;

        public String getPic1() {
            return pic1;
        }

        public String getPic2() {
            return pic2;
        }

        public String getPic3() {
            return pic3;
        }

        public String getPic4() {
            return pic4;
        }

        public String getPic5() {
            return pic5;
        }
    }
}
