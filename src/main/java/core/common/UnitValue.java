/*
 * Single shared value whose toString gives kotlin.Unit.
 */
package core.common;

public final class UnitValue {
    public static final UnitValue instance = new UnitValue();

    @Override
    public final String toString() {
        return "kotlin.Unit";
    }
}
