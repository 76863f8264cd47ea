/* Stand-in for a Firebase Analytics connector type (not served here). */
package values;

public class MappedValue {
}
