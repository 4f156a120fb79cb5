package atoms;

/** Names of MP4 boxes (atoms), whose types are four ASCII characters packed into an int. */
public final class AtomNames {

    private AtomNames() {
    }

    public static String typeToString(int type) {
        return "" + (char) ((type >> 24) & 0xFF) + (char) ((type >> 16) & 0xFF) + (char) ((type >> 8) & 0xFF)
                + (char) (type & 0xFF);
    }
}
