/*
 * Holds one type title with its list of question banks; each bank entry has a name, an id and a
 * checked flag that defaults to false.
 */
package com.galbetor.anxuewang.bean;

import java.util.List;

/**
 * A question bank type with its banks.
 */
public class TikuBean {

    /**
     * Null until setQueBankVos runs; the setter keeps the caller's list rather than a copy.
     */
    private List<QueBankVosBean> queBankVos;
    private String typeTitle;

    public List<QueBankVosBean> getQueBankVos() {
        return queBankVos;
    }

    public void setQueBankVos(List<QueBankVosBean> queBankVos) {
        this.queBankVos = queBankVos;
    }

    public String getTypeTitle() {
        return typeTitle;
    }

    public void setTypeTitle(String typeTitle) {
        this.typeTitle = typeTitle;
    }

    /**
     * One question bank with a checked flag.
     */
    public static class QueBankVosBean {

        private String bankName;
        private String id;
        /**
         * Each bank's checked flag is independent, and nothing here limits how many banks in the
         * list are checked at once.
         */
        private boolean checked;

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
