/*
 * Wraps a loading value reference as a Function whose apply stores each value into it through set,
 * then returns that value unchanged.
 */
package com.google.common.cache;

import com.google.common.base.Function;

public final class b implements Function {
    public final LocalCache.LoadingValueReference i;

    public b(LocalCache.LoadingValueReference ref) {
        this.i = ref;
    }

    @Override
    public final Object apply(Object value) {
        i.set(value);
        return value;
    }
}
