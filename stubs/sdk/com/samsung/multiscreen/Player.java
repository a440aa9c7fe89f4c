// Stand-in for the Samsung Smart View (multiscreen) SDK's player base, which Maven Central does not serve.
package com.samsung.multiscreen;

public abstract class Player {

    public enum RepeatMode {
        OFF,
        SINGLE,
        ALL
    }
}
