/*
 * Holds one recommendation tab of the search page: an int regionId, which defaults to 0, and a
 * display name.
 */
package com.garrolin.apphome.server.entity.result;

/**
 * One recommendation tab of the search page.
 */
public class SearchRegion {
    private int regionId;
    private String name;

    public int getRegionId() {
        return regionId;
    }

    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
