/*
 * Gives each thread its own empty d_2.a_2 holder for H keys, created on first use.
 */
package io.realm.a;

import io.realm.H;

class c_2 extends ThreadLocal<d_2.a_2<H>> {
    final d_2 a;

    c_2(d_2 owner) {
        this.a = owner;
    }

    @Override protected d_2.a_2<H> initialValue() {
        return new d_2.a_2<H>();
    }
}
