package processinfo;

/** The process details that ProcessDetailsBuilder builds. */
public final class ProcessDetailsValue extends ProcessDetails {
    public ProcessDetailsValue(String processName, int pid, int importance, boolean defaultProcess) {
        super(processName, pid, importance, defaultProcess);
    }
}
