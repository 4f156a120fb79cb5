// Stand-in for the Firebase Crashlytics metadata store: the user id, custom keys and tags kept for each report.
package app.metadata;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MetadataStore {
    public final Map<String, String> userIds = new HashMap<>();
    public final Map<String, Map<String, String>> customKeys = new HashMap<>();
    public final Map<String, List<String>> tags = new HashMap<>();

    public void writeUserId(String reportId, String userId) {
        userIds.put(reportId, userId);
    }

    public void writeCustomKeys(String reportId, Map<String, String> keys, boolean internal) {
        customKeys.put(reportId, new HashMap<>(keys));
    }

    public void writeTags(String reportId, List<String> reportTags) {
        tags.put(reportId, reportTags);
    }
}
