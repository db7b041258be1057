package com.ixvavio.umeng.model;

/**
 * One entry of the game's JSON event list: a key and its value.
 */
public final class UMengEvent {
    private final String key;
    private final Object value;

    public UMengEvent(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String component1() {
        return key;
    }

    public Object component2() {
        return value;
    }
}
