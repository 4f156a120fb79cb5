/*
 * Plain holder: an untyped entries list with code, title and summary text.
 */
package app.model;

import java.util.List;

public class Summary {
    public List entries;
    public String code;
    public String title;
    public String summary;
}
