/*
 * Holds one regulation's details with three nested label types, each holding a single label
 * string. The level is a single object, the institutions are a flat list and the types are a list
 * of lists, so callers walk two levels to reach each type label. Nothing is copied on get or set.
 */
package com.galbetor.anxuewang.bean;

import java.util.List;

/**
 * A regulation's details: title, number, level, dates, status, institutions, types and PDF.
 */
public class FaGuiBean {

    /**
     * Dates are kept as text, with no parsing or format check here.
     */
    private String exeDate;
    private FileLevelBean fileLevel;
    private String fileNo;
    /**
     * fileStatu and hasResource are ints that start at 0, so an unset value reads the same as a
     * real 0.
     */
    private int fileStatu;
    private int hasResource;
    /**
     * May be null even when other fields are set, so callers must check it before use.
     */
    private String pdfUrl;
    private String pubDate;
    private List<PubInstitutionsBean> pubInstitutions;
    /**
     * An outer list of inner lists: for example, [[a, b], [c]] holds three labels in two groups.
     * Either level can be null or empty.
     */
    private List<List<SubTypesBean>> subTypes;
    private String title;

    public String getExeDate() {
        return exeDate;
    }

    public void setExeDate(String exeDate) {
        this.exeDate = exeDate;
    }

    public FileLevelBean getFileLevel() {
        return fileLevel;
    }

    public void setFileLevel(FileLevelBean fileLevel) {
        this.fileLevel = fileLevel;
    }

    public String getFileNo() {
        return fileNo;
    }

    public void setFileNo(String fileNo) {
        this.fileNo = fileNo;
    }

    public int getFileStatu() {
        return fileStatu;
    }

    public void setFileStatu(int fileStatu) {
        this.fileStatu = fileStatu;
    }

    public int getHasResource() {
        return hasResource;
    }

    public void setHasResource(int hasResource) {
        this.hasResource = hasResource;
    }

    public String getPdfUrl() {
        return pdfUrl;
    }

    public void setPdfUrl(String pdfUrl) {
        this.pdfUrl = pdfUrl;
    }

    public String getPubDate() {
        return pubDate;
    }

    public void setPubDate(String pubDate) {
        this.pubDate = pubDate;
    }

    public List<PubInstitutionsBean> getPubInstitutions() {
        return pubInstitutions;
    }

    public void setPubInstitutions(List<PubInstitutionsBean> pubInstitutions) {
        this.pubInstitutions = pubInstitutions;
    }

    public List<List<SubTypesBean>> getSubTypes() {
        return subTypes;
    }

    public void setSubTypes(List<List<SubTypesBean>> subTypes) {
        this.subTypes = subTypes;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The level of a regulation, as a label.
     */
    public static class FileLevelBean {

        private String label;

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }
    }

    /**
     * An institution that published a regulation, as a label.
     */
    public static class PubInstitutionsBean {

        private String label;

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }
    }

    /**
     * A type of a regulation, as a label.
     */
    public static class SubTypesBean {

        private String label;

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }
    }
}
