// Stand-in for the job queue's RetryConstraint (obfuscated name kept): a = RETRY, b = CANCEL.
package c.d.a.a;

public class K {
    public static final K a = new K(true);
    public static final K b = new K(false);

    final boolean retry;

    private K(boolean retry) {
        this.retry = retry;
    }
}
