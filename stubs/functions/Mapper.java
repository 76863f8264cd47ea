/* Stand-in for a Firebase Analytics connector interface (not served here): a mapping function. */
package functions;

public interface Mapper {
    Object apply(Object value);
}
