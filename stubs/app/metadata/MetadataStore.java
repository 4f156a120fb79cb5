// Stand-in for the Firebase Crashlytics metadata store: takes the user id, custom keys and tags of each report.
package app.metadata;

import java.util.List;
import java.util.Map;

public class MetadataStore {
    public void writeUserId(String reportId, String userId) {
    }

    public void writeCustomKeys(String reportId, Map<String, String> keys, boolean internal) {
    }

    public void writeTags(String reportId, List<String> reportTags) {
    }
}
