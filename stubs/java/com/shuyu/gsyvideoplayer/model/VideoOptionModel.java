/* Stand-in for GSYVideoPlayer's VideoOptionModel: one player option, int or String valued (not the real library). */
package com.shuyu.gsyvideoplayer.model;

public class VideoOptionModel {

    public static final int VALUE_TYPE_INT = 0;
    public static final int VALUE_TYPE_STRING = 1;

    private final int category;
    private final String name;
    private final int valueType;
    private final int valueInt;
    private final String valueString;

    public VideoOptionModel(int category, String name, String value) {
        this.category = category;
        this.name = name;
        this.valueType = VALUE_TYPE_STRING;
        this.valueInt = 0;
        this.valueString = value;
    }

    public VideoOptionModel(int category, String name, int value) {
        this.category = category;
        this.name = name;
        this.valueType = VALUE_TYPE_INT;
        this.valueInt = value;
        this.valueString = null;
    }

    public int getCategory() {
        return category;
    }

    public String getName() {
        return name;
    }

    public int getValueType() {
        return valueType;
    }

    public int getValueInt() {
        return valueInt;
    }

    public String getValueString() {
        return valueString;
    }
}
