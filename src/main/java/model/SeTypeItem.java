package model;

/** The same choice as {@link entity.SeTypeItem}, read as key (the value) and name (the label). */
public class SeTypeItem extends entity.SeTypeItem {
    public SeTypeItem(String key, String name) {
        super(key, name);
    }

    public String getKey() {
        return getValue();
    }

    public String getName() {
        return getLabel();
    }
}
