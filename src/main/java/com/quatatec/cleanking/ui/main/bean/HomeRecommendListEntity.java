/*
 * A read-only holder for one recommend entry: only getters are declared, so nothing in the class
 * sets its four strings, which start null.
 */
package com.quatatec.cleanking.ui.main.bean;

/**
 * One home recommend entry: where it shows (positionCode), its link, icon and button text.
 */
public class HomeRecommendListEntity {

    private String positionCode;
    private String linkUrl;
    private String iconUrl;
    private String buttonName;

    public String getPositionCode() {
        return positionCode;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getButtonName() {
        return buttonName;
    }
}
