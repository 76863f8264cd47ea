/*
 * Keeps a ConsentManager in a final field behind the t7.d_2 type.
 */
package ads;

public final class DelegateHolder implements t7.d_2 {
    public final ConsentManager delegate;
    
    public DelegateHolder(ConsentManager delegate) {
        this.delegate = delegate;
    }
}
