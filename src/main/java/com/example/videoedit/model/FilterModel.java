package com.example.videoedit.model;

/**
 * One entry of the filter strip: its label and whether it is the chosen one.
 */
public class FilterModel {
    private String name;
    private boolean checked;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
