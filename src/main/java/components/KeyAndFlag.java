package components;

/** A provided key together with whether it is provided as an element of a set. */
public final class KeyAndFlag {
    public final Object key;
    public final boolean flag;

    public KeyAndFlag(Object key, boolean flag) {
        this.key = key;
        this.flag = flag;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof KeyAndFlag)) {
            return false;
        }
        KeyAndFlag that = (KeyAndFlag) other;
        return key.equals(that.key) && flag == that.flag;
    }

    @Override
    public int hashCode() {
        return (key.hashCode() ^ 1000003) * 1000003 ^ Boolean.valueOf(flag).hashCode();
    }
}
