/*
 * Pairs a color string with a tag name, both set once in the constructor. The color comes first in
 * the argument list, and both parameters are strings, so their order matters.
 */
package com.garrolin.appcommunity.server.request;

public class CreateTagRequest {
    private String color;
    private String tagName;

    public CreateTagRequest(String color, String tagName) {
        this.color = color;
        this.tagName = tagName;
    }

    public String getColor() {
        return color;
    }

    public String getTagName() {
        return tagName;
    }
}
