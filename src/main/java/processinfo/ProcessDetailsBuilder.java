package processinfo;

/** Builds process details; setBits marks what is set: 1 pid, 2 importance, 4 default process. */
public final class ProcessDetailsBuilder {
    public String processName;
    public int pid;
    public int importance;
    public boolean defaultProcess;
    public byte setBits;

    public ProcessDetailsValue build() {
        if (setBits != 7 || processName == null) {
            throw new IllegalStateException("Missing required properties");
        }
        return new ProcessDetailsValue(processName, pid, importance, defaultProcess);
    }
}
