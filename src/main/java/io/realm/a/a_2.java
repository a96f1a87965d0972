/*
 * Gives each thread its own empty d_2.a_2 holder for L keys, created on first use.
 */
package io.realm.a;

import io.realm.L;

class a_2 extends ThreadLocal<d_2.a_2<L>> {
    final d_2 a;

    a_2(d_2 owner) {
        this.a = owner;
    }


    @Override protected d_2.a_2<L> initialValue() {
        return new d_2.a_2<L>();
    }
}
