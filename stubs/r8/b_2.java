// Stand-in for the crash-reporting library's breadcrumb source (not served): takes the handler that its
// breadcrumbs go to.
package r8;

public interface b_2 {
    void a(a_2 handler);
}
