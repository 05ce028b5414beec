/*
 * Aggregation operations, each with a fixed int code from 1 (SUM) to 5 (MIN).
 */
package com.huawei.hihealthkit.data.type;

public enum AggregateFunction {
    SUM(1),
    COUNT(2),
    AVG(3),
    MAX(4),
    MIN(5);

    private final int value;

    AggregateFunction(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
