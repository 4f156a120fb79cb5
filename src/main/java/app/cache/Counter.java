/*
 * Abstract count-and-value holder; increment adds one by reading getCount, then calling setCount.
 */
package app.cache;

public abstract class Counter {
    public abstract int getCount();

    public abstract Object getValue();

    public abstract void setCount(int i);

    public static void increment(Counter this_) {
        this_.setCount(this_.getCount() + 1);
    }
}
