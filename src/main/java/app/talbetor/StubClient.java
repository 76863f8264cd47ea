/*
 * Subtype of ApiClient that adds no methods of its own.
 */
package app.talbetor;

import app.api.Api;

public interface StubClient extends Api.ApiClient {
}
