package entity;

import java.io.Serializable;

/**
 * One choice in a list the user picks from (a format, a rate, a sound type): the value the code
 * uses and the label the user sees.
 */
public class SeTypeItem implements Serializable {
    private final String value;
    private final String label;

    public SeTypeItem(String value, String label) {
        this.value = value;
        this.label = label;
    }

    public String getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }
}
