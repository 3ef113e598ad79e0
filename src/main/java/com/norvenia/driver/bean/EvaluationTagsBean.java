/*
 * Holds four String arrays in two prefix pairs, ft and hm, each split into bad and good. The
 * getters return, and the setters store, the array objects themselves, so edits made by a caller
 * show up in the bean.
 */
package com.norvenia.driver.bean;

public class EvaluationTagsBean {

    private String[] ft_bad;
    private String[] ft_good;
    private String[] hm_bad;
    private String[] hm_good;

    public String[] getFt_bad() {
        return ft_bad;
    }

    public void setFt_bad(String[] ft_bad) {
        this.ft_bad = ft_bad;
    }

    public String[] getFt_good() {
        return ft_good;
    }

    public void setFt_good(String[] ft_good) {
        this.ft_good = ft_good;
    }

    public String[] getHm_bad() {
        return hm_bad;
    }

    public void setHm_bad(String[] hm_bad) {
        this.hm_bad = hm_bad;
    }

    public String[] getHm_good() {
        return hm_good;
    }

    public void setHm_good(String[] hm_good) {
        this.hm_good = hm_good;
    }
}
