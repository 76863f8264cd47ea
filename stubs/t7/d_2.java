/* Stand-in for Google's User Messaging Platform (consent; not served here): the listener of a successful update. */
package t7;

public interface d_2 {
    default void a() {
    }
}
