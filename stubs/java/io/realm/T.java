package io.realm;

/**
 * Stands in for the accessor interface that Realm generates for ScanRecord.
 */
public interface T {
    void a(String thumbLogo);

    void b(String id);

    void c(String items);

    void d(String code);

    void e(String title);

    void f(String page);

    void g(String pages);

    void h(String body);

    void i(String thumb);

    String m();

    String n();

    String o();

    String p();

    String q();

    String r();

    String s();

    String t();

    String u();
}
