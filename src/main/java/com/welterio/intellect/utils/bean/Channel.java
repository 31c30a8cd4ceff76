/*
 * Immutable pair of a name and an id, both fixed at construction and returned unchanged.
 */
package com.welterio.intellect.utils.bean;

/**
 * 渠道：名称与编号
 */
public class Channel {
    private final String name;
    private final String id;

    public Channel(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }
}
