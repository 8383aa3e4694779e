// Stand-in for the crash-reporting library's breadcrumb source used while analytics is absent (not
// served): it has no breadcrumbs, so a handler given to it never hears anything.
package r8;

public class c_2 implements b_2 {
    @Override
    public void a(a_2 handler) {
        p8.f_2.f().b("Breadcrumbs are not available yet; handler not registered.");
    }
}
