// Stand-in for the crash-reporting library's breadcrumb handler (not served): receives each breadcrumb
// (an analytics event written as JSON text).
package r8;

public interface a_2 {
    void a(String breadcrumb);
}
