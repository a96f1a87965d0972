/*
 * Gives each thread its own empty d_2.a_2 holder for F keys, created on first use.
 */
package io.realm.a;

import io.realm.F;

 class b_2 extends ThreadLocal<d_2.a_2<F>> {
    final d_2 a;

    b_2(d_2 owner) {
        this.a = owner;
    }

    @Override protected d_2.a_2<F> initialValue() {
        return new d_2.a_2<F>();
    }
}
