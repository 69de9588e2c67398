// Stand-in for the video-effect library's effect item: the name shown for a filter and whether
// its item is opened (selected) in the effect strip.
package effect;

public class VideoEffect {
    private String name;
    private boolean open;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }
}
