/*
 * Pairs a feedback index with its item text as two pass-through strings with no defaults.
 */
package com.selrivia.black.occur.user.bean;

public class FeedbackInfo {
    /**
     * The index is kept as a string, not a number.
     */
    private String index;
    private String item;

    public String getIndex() {
        return index;
    }

    public String getItem() {
        return item;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public void setItem(String item) {
        this.item = item;
    }
}
