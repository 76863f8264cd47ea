/* Stand-in for Google's User Messaging Platform (consent; not served here): an error: code and message. */
package t7;

public class f_2 {
    public int a;
    public String b;
}
