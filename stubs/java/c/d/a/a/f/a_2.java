// Stand-in for the job queue's CustomLogger (obfuscated name kept): a = d, a(Throwable, ...) = e,
// b = e, c = v.
package c.d.a.a.f;

public interface a_2 {
    boolean isDebugEnabled();

    void a(String text, Object... args);

    void a(Throwable t, String text, Object... args);

    void b(String text, Object... args);

    void c(String text, Object... args);
}
