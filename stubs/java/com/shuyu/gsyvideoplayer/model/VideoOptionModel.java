/* Stand-in for GSYVideoPlayer's VideoOptionModel: one player option, int or String valued (not the real library). */
package com.shuyu.gsyvideoplayer.model;

public class VideoOptionModel {

    private final int category;
    private final String name;
    private final Object value;

    public VideoOptionModel(int category, String name, String value) {
        this.category = category;
        this.name = name;
        this.value = value;
    }

    public VideoOptionModel(int category, String name, int value) {
        this.category = category;
        this.name = name;
        this.value = value;
    }
}
