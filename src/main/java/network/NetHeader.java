/*
 * One HTTP header's name and value; toString prints it as "name: value".
 */
package network;

/** One HTTP header: name and value. */
public final class NetHeader {
    public final String name;
    public final String value;

    public NetHeader(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public String toString() {
        return name + ": " + value;
    }
}
