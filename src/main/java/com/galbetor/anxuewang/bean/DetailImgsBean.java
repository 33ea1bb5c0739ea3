/*
 * Holds the locations of one page or file as separate string fields plus a visibility flag.
 * Nothing here says which location is filled, so readers must check each one for null.
 */
package com.galbetor.anxuewang.bean;

/**
 * One course page or file: image, PDF or file URL, and whether it is shown.
 */
public class DetailImgsBean {

    private String fileUrl;
    private String imgUrl;
    private String middle;
    private String pdfName;
    private String pdfUrl;
    /**
     * Starts false, so an entry is hidden until setVis(true) is called.
     */
    private boolean vis;

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getMiddle() {
        return middle;
    }

    public void setMiddle(String middle) {
        this.middle = middle;
    }

    public String getPdfName() {
        return pdfName;
    }

    public void setPdfName(String pdfName) {
        this.pdfName = pdfName;
    }

    public String getPdfUrl() {
        return pdfUrl;
    }

    public void setPdfUrl(String pdfUrl) {
        this.pdfUrl = pdfUrl;
    }

    public boolean isVis() {
        return vis;
    }

    public void setVis(boolean vis) {
        this.vis = vis;
    }
}
