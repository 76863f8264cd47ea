/* Stand-in for Google's User Messaging Platform (consent; not served here): the listener of a failed update. */
package t7;

public interface c_2 {
    void j(f_2 error);
}
