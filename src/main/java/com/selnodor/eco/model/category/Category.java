/*
 * Holds one category name, set at construction and never changed afterwards.
 */
package com.selnodor.eco.model.category;

/**
 * A category name gathered from the loaded items.
 */
public class Category {
    private String name;

    public Category(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
