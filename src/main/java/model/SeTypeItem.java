package model;

import java.io.Serializable;

/**
 * One choice in a list the user picks from (a format, a rate, a sound type): the key the code
 * uses and the name the user sees.
 */
public class SeTypeItem implements Serializable {
    private final String key;
    private final String name;

    public SeTypeItem(String key, String name) {
        this.key = key;
        this.name = name;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }
}
