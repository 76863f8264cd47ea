/* Stand-in for Google Play Billing (not served here): a product id of a query. */
package billing;

public class ProductId {
    public final String id;

    public ProductId(String id) {
        this.id = id;
    }
}
