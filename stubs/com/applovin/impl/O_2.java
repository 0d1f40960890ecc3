// Stand-in for a hash helper: one step of a data class hash, (hash + field's hash) * multiplier.
package com.applovin.impl;

public final class O_2 {
    private O_2() {}

    public static int a(double value, int hash, int multiplier) {
        return (hash + Double.hashCode(value)) * multiplier;
    }

    public static int b(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }
}
