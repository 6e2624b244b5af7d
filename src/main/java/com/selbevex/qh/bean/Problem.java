/*
 * Holds one question row as read from the database, together with the user's answer and two flags
 * for the question screen. The option list is kept out of column mapping and is attached
 * afterwards through setOptionList.
 */
package com.selbevex.qh.bean;

import com.selbevex.qh.utils.Column;

import java.util.List;

/**
 * A row of the problem table plus the answering state of the question screen.
 */
public class Problem {
    public int id;
    public int exam_id;
    public String type;
    public String title;
    public String right_answer;
    /**
     * Null by default; it holds the user's choice only after setMy_answer stores it.
     */
    public String my_answer;
    public String knowledge_point;
    public String explain;
    /**
     * Has a setter but no getter here, so readers use the public field directly.
     */
    public boolean isShowAnswer;
    public boolean isSelect;

    /**
     * With ignore set to true, the column mapping does not fill this list. It stays null until
     * setOptionList is called, so readers must allow for null.
     */
    @Column(ignore = true)
    public List<Option> optionList;

    public int getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getRight_answer() {
        return right_answer;
    }

    public String getMy_answer() {
        return my_answer;
    }

    public void setMy_answer(String my_answer) {
        this.my_answer = my_answer;
    }

    public String getKnowledge_point() {
        return knowledge_point;
    }

    public String getExplain() {
        return explain;
    }

    public void setShowAnswer(boolean showAnswer) {
        isShowAnswer = showAnswer;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public List<Option> getOptionList() {
        return optionList;
    }

    public void setOptionList(List<Option> optionList) {
        this.optionList = optionList;
    }
}
