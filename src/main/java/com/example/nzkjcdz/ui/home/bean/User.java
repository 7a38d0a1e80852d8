/*
 * Immutable holder for one label name, set in the constructor and read through getName.
 */
package com.example.nzkjcdz.ui.home.bean;

/**
 * 标签
 */
public class User {
    private String name;

    public User(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
