/*
 * Lists the two cache file suffixes, .json and .zip; toString returns the suffix itself.
 */
package app.lottie;

public enum FileExtension {
    JSON(".json"),
    ZIP(".zip");

    public final String extension;

    private FileExtension(String extension) {
        this.extension = extension;
    }

    @Override
    public final String toString() {
        return this.extension;
    }
}
