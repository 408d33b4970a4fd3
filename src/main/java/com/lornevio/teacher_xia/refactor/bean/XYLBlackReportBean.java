/*
 * Describes the rows of a report form: each row has a label, a required-marker flag, an optional
 * arrow style and an InputBean holding its input settings. assembleData builds a fresh list of
 * nine rows in a fixed display order. It reads labels and hints from Android string resources
 * through AppApplication.getInstance() at call time. Consumers read each row through the getters
 * to decide whether to show the star, which arrow to draw and whether the field accepts typing.
 */
package com.lornevio.teacher_xia.refactor.bean;

import com.lornevio.teacher_xia.R;
import com.lornevio.teacher_xia.base.AppApplication;

import java.util.ArrayList;
import java.util.List;

public class XYLBlackReportBean {

    /**
     * Arrow codes for a row. A row that never calls setArrow keeps 0, which matches neither
     * constant, and that is how the typed rows are built.
     */
    public static final int ARROW_BOTTOM = 1;
    public static final int ARROW_RIGHT  = 2;

    /**
     * True on the first three and the last three rows built by assembleData, false on the three in
     * between.
     */
    private boolean hasStar;
    private String  label;
    private int   arrow;
    /**
     * The field is named like its type; inside the setter, the unqualified name InputBean refers
     * to this field, not the class.
     */
    private InputBean InputBean;

    /**
     * Non-static inner class, so each instance needs an enclosing row, which is why assembleData
     * creates it with blackReportBean.new InputBean(). hintStr and content stay null unless set,
     * and assembleData sets no content.
     */
    private class InputBean{
        boolean isEditable;
        int     maxLines;
        int     maxLen;
        String  hintStr;
        String  content;

        public String getContent() {
            return content;
        }

        public String getHintStr() {
            return hintStr;
        }

        public int getMaxLen() {
            return maxLen;
        }

        public int getMaxLines() {
            return maxLines;
        }

        public boolean isEditable() {
            return isEditable;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setEditable(boolean editable) {
            isEditable = editable;
        }

        public void setHintStr(String hintStr) {
            this.hintStr = hintStr;
        }

        public void setMaxLen(int maxLen) {
            this.maxLen = maxLen;
        }

        public void setMaxLines(int maxLines) {
            this.maxLines = maxLines;
        }
    }

    /**
     * 初始化提举数据
     */
    public static List<XYLBlackReportBean> assembleData(){
        // Each row gets its own new bean and InputBean; reusing one object would make every list
        // slot point to the same row.
        List<XYLBlackReportBean>  ls=new ArrayList<XYLBlackReportBean>();
        XYLBlackReportBean blackReportBean = new XYLBlackReportBean();
        blackReportBean.setHasStar(true);
        blackReportBean.setLabel(AppApplication.getInstance().getString(R.string.black_subject_type_label));
        // Non-editable rows get an arrow instead of typing and leave maxLen at its default of 0.
        blackReportBean.setArrow(ARROW_BOTTOM);
        InputBean inputBean=blackReportBean.new InputBean();
        inputBean.setEditable(false);
        inputBean.setMaxLines(1);
        blackReportBean.setInputBean(inputBean);
        ls.add(blackReportBean);

        blackReportBean = new XYLBlackReportBean();
        blackReportBean.setHasStar(true);
        blackReportBean.setLabel(AppApplication.getInstance().getString(R.string.black_enter_name_label));
        inputBean=blackReportBean.new InputBean();
        inputBean.setEditable(true);
        inputBean.setMaxLines(1);
        inputBean.setHintStr(AppApplication.getInstance().getString(R.string.black_enter_name_hint));
        // Editable rows set a maximum length: 50 here, 15 for the register code, 20 for the
        // corporation, and 50 for contacts and contract number.
        inputBean.setMaxLen(50);
        blackReportBean.setInputBean(inputBean);
        ls.add(blackReportBean);

        blackReportBean = new XYLBlackReportBean();
        blackReportBean.setHasStar(true);
        blackReportBean.setLabel(AppApplication.getInstance().getString(R.string.black_register_code));
        inputBean=blackReportBean.new InputBean();
        inputBean.setEditable(true);
        inputBean.setMaxLines(1);
        inputBean.setMaxLen(15);
        blackReportBean.setInputBean(inputBean);
        ls.add(blackReportBean);
        //以上是必填的

        blackReportBean = new XYLBlackReportBean();
        // This row and the next two have no star; the star returns with the breach time row.
        blackReportBean.setHasStar(false);
        blackReportBean.setLabel(AppApplication.getInstance().getString(R.string.black_corporation));
        inputBean=blackReportBean.new InputBean();
        inputBean.setEditable(true);
        inputBean.setMaxLines(1);
        inputBean.setMaxLen(20);
        blackReportBean.setInputBean(inputBean);
        ls.add(blackReportBean);

        blackReportBean = new XYLBlackReportBean();
        blackReportBean.setHasStar(false);
        blackReportBean.setLabel(AppApplication.getInstance().getString(R.string.black_corporation_contacts));
        inputBean=blackReportBean.new InputBean();
        inputBean.setEditable(true);
        inputBean.setMaxLines(1);
        inputBean.setMaxLen(50);
        blackReportBean.setInputBean(inputBean);
        ls.add(blackReportBean);

        blackReportBean = new XYLBlackReportBean();
        blackReportBean.setHasStar(false);
        blackReportBean.setLabel(AppApplication.getInstance().getString(R.string.black_contract_num));
        inputBean=blackReportBean.new InputBean();
        inputBean.setEditable(true);
        inputBean.setMaxLines(1);
        inputBean.setHintStr(AppApplication.getInstance().getString(R.string.black_contract_num_hint));
        inputBean.setMaxLen(50);
        blackReportBean.setInputBean(inputBean);
        ls.add(blackReportBean);

        blackReportBean = new XYLBlackReportBean();
        blackReportBean.setHasStar(true);
        blackReportBean.setLabel(AppApplication.getInstance().getString(R.string.black_breach_time_label));
        blackReportBean.setArrow(ARROW_BOTTOM);
        inputBean=blackReportBean.new InputBean();
        inputBean.setEditable(false);
        inputBean.setMaxLines(1);
        blackReportBean.setInputBean(inputBean);
        ls.add(blackReportBean);

        blackReportBean = new XYLBlackReportBean();
        blackReportBean.setHasStar(true);
        blackReportBean.setLabel(AppApplication.getInstance().getString(R.string.black_breach_place_label));
        blackReportBean.setArrow(ARROW_BOTTOM);
        inputBean=blackReportBean.new InputBean();
        inputBean.setEditable(false);
        inputBean.setMaxLines(1);
        blackReportBean.setInputBean(inputBean);
        ls.add(blackReportBean);

        blackReportBean = new XYLBlackReportBean();
        blackReportBean.setHasStar(true);
        blackReportBean.setLabel(AppApplication.getInstance().getString(R.string.black_breach_type));
        // The breach type row is the only one using ARROW_RIGHT; the time and place rows use
        // ARROW_BOTTOM, like the subject type row.
        blackReportBean.setArrow(ARROW_RIGHT);
        inputBean=blackReportBean.new InputBean();
        inputBean.setEditable(false);
        inputBean.setMaxLines(1);
        blackReportBean.setInputBean(inputBean);
        ls.add(blackReportBean);
        // Returns nine rows: three starred, three unstarred, then three starred selection rows.
        return ls;
    }
    public int getArrow() {
        return arrow;
    }

    /**
     * Returns the row's input settings. The result is null only if setInputBean was never called,
     * and assembleData calls it for every row.
     */
    public InputBean getInputBean() {
        return InputBean;
    }

    public String getLabel() {
        return label;
    }

    public boolean isHasStar() {
        return hasStar;
    }

    public void setArrow(int arrow) {
        this.arrow = arrow;
    }

    public void setHasStar(boolean hasStar) {
        this.hasStar = hasStar;
    }

    public void setInputBean(InputBean inputBean) {
        InputBean = inputBean;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
