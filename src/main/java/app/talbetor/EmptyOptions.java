/*
 * Options type without fields. equals returns true for the same object and false for anything that
 * is not an EmptyOptions. Between two EmptyOptions instances, it decides by five ObjectUtils.equal
 * checks on null pairs. hashCode hashes a constant array, so every instance gives the same value.
 */
package app.talbetor;

import java.util.Arrays;

import app.api.Api;
import app.internal.ObjectUtils;

public final class EmptyOptions implements Api.ApiOptions {
    /**
     * Shared instance; the class has no fields, so instances cannot differ in state.
     */
    public static final EmptyOptions INSTANCE = new EmptyOptions();

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof EmptyOptions)) {
            return false;
        }
        if (
                !ObjectUtils.equal(null, null)
                        || !ObjectUtils.equal(null, null)
                        || !ObjectUtils.equal(null, null)
                        || !ObjectUtils.equal(null, null)
                        || !ObjectUtils.equal(null, null)
        ) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The array holds only constants, so the hash never depends on the instance.
        Object[] arr = {
                false
                , false
                , null
                , false
                , false
                , null
                , null
                , null
                , null
        };
        return Arrays.hashCode(arr);
    }
}
