/*
 * Keeps three per-thread holders, one each for L, F and H objects, and the constructor binds them
 * to the matching ThreadLocal subclasses. equals and hashCode make any two instances equal.
 */
package io.realm.a;

import io.reactivex.BackpressureStrategy;
import io.realm.F;
import io.realm.H;
import io.realm.L;

import java.util.IdentityHashMap;
import java.util.Map;

public class d_2 implements e_2 {
     static class a_2<K> {
        /**
         * An IdentityHashMap compares keys by reference, so two equal but distinct objects get
         * separate counts.
         */
        private final Map<K, Integer> a = new IdentityHashMap<K, Integer>();
    }
    private final static BackpressureStrategy a = BackpressureStrategy.LATEST;

    // All instances are interchangeable.
    @Override public boolean equals(Object that) {
        return (that instanceof d_2);
    }

    @Override public int hashCode() {
        // The same constant for every instance, which matches equals accepting any d_2.
        return 37;
    }

    private ThreadLocal<a_2<L>> b;
    private ThreadLocal<a_2<F>> c;
    private ThreadLocal<a_2<H>> d;


    public d_2() {
        b = new io.realm.a.a_2(this);
        c = new b_2(this);
        d = new c_2(this);
    }

}
