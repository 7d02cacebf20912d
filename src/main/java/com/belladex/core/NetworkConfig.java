/*
 * Immutable settings for one network: the name, app id, key, priority and weight are fixed at
 * construction and read back through getters.
 */
package com.belladex.core;

public final class NetworkConfig {
    private final String name;
    private final String appId;
    private final String appKey;
    private final int priority;
    private final int weight;

    /**
     * Values are stored as given, so null strings and any int, including zero or negative, are
     * accepted.
     */
    public NetworkConfig(String name, String appId, String appKey, int priority, int weight) {
        this.name = name;
        this.appId = appId;
        this.appKey = appKey;
        this.priority = priority;
        this.weight = weight;
    }

    public final String getName() {
        return this.name;
    }

    public final String getAppId() {
        return this.appId;
    }

    public final String getAppKey() {
        return this.appKey;
    }

    public final int getPriority() {
        return this.priority;
    }

    public final int getWeight() {
        return this.weight;
    }
}
