// Stand-in for Google's data transport runtime (Firebase) schedule callback: null on success, else the failure.
package app.callbacks;

public interface ScheduleCallback {
    void onSchedule(Exception failure);
}
