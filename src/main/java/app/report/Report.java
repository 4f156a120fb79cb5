package app.report;

/** A crash report: its name and the event that sends it. */
public final class Report {
    public final String name;
    public final Object event;

    public Report(String name, Object event) {
        this.name = name;
        this.event = event;
    }
}
