/*
 * Plain data holder: seven public fields, no methods or checks.
 */
package app.model;

public final class Download {
    public long timestamp;
    public String path;
    public String hash;
    public String label;
    public String uri;
    public String name;
    public String mime;
}
