// Stand-in for Firebase components' ComponentFactory (ML Kit's component wiring, not served): builds one component from the container.
package m8;

public interface h_2 {
    Object a(e_2 container);
}
