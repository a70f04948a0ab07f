/*
 * Mutable bean of string fields and boolean flags that describe one setting entry. There is no
 * logic beyond getters and setters, and each setter stores its argument as given, null included.
 */
package fast.booster;

public class SettingsState {



    /**
     * name, url, path, title and token start as null until they are set.
     */
    private String name;
    private String url;
    private String path;

    private String title;

    /**
     * prefix starts as an empty string, not null, so callers can append to it without a null
     * check.
     */
    private String prefix = "";
    /**
     * Only enabled starts true; visible, locked, pinned and active all start false.
     */
    private boolean enabled = true;
    private boolean visible = false;


    private String token;
    private boolean locked = false;
    private boolean pinned = false;
    /**
     * label also defaults to an empty string rather than null.
     */
    private String label = "";
    private boolean active = false;


    public void setLabel(String label) {
        this.label = label;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isActive() {

        return active;
    }

    public String getLabel() {
        return label;
    }

    public void setName(String name) {
        this.name = name;
    }



    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getTitle() {
        return title;
    }



    public void setUrl(String url) {
        this.url = url;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }


    public String getName() {
        return name;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }


    public String getUrl() {
        return url;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }


    public String getPath() {
        return path;
    }

    public void setToken(String token) {
        this.token = token;
    }




    public String getPrefix() {
        return prefix;
    }

    public String getToken() {
        return token;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isLocked() {
        return locked;
    }

    public boolean isPinned() {
        return pinned;
    }
}
