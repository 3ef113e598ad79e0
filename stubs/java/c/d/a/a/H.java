// Stand-in for the job queue's Params (obfuscated name kept): priority, b = persist,
// a = requireNetwork, d = delay in ms, c = group id (jobs of one group run one at a time).
package c.d.a.a;

public class H {
    final int priority;
    boolean persistent;
    boolean requiresNetwork;
    long delayMs;
    String groupId;

    public H(int priority) {
        this.priority = priority;
    }

    /** persist */
    public H b(boolean persistent) {
        this.persistent = persistent;
        return this;
    }

    /** requireNetwork */
    public H a(boolean requiresNetwork) {
        this.requiresNetwork = requiresNetwork;
        return this;
    }

    /** delayInMs */
    public H d(long delayMs) {
        this.delayMs = delayMs;
        return this;
    }

    /** groupBy */
    public H c(String groupId) {
        this.groupId = groupId;
        return this;
    }
}
