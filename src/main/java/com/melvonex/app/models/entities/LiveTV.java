/*
 * Read-only holder for a live TV channel's logo, name, path and preview strings.
 */
package com.melvonex.app.models.entities;

public class LiveTV {
    private String logo;
    private String name;
    private String path;
    private String preview;

    /**
     * The path doubles as the id, so getId and getPath always return the same value.
     */
    public String getId() {
        return path;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public String getPreview() {
        return preview;
    }

}
