/*
 * Pairs a language name with a mutable list of categories.
 */
package com.selnodor.eco.model.language;

import com.selnodor.eco.model.category.Category;

import java.util.ArrayList;
import java.util.List;

/**
 * A language gathered from the loaded items, with the categories offered under it.
 */
public class Language {
    private String name;
    /**
     * Starts empty, so getCategories returns null only after setCategories(null).
     */
    private List<Category> categories = new ArrayList<>();

    public Language() {
    }

    public Language(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Category> getCategories() {
        // Returns the stored list itself, so callers can add categories to it directly.
        return categories;
    }

    public void setCategories(List<Category> categories) {
        this.categories = categories;
    }
}
