package io.realm;

/**
 * Stands in for the accessor interface that Realm generates for PageRecord.
 */
public interface Q {
    void a(String url);

    void b(String title);

    void c(String id);

    void d(String code);

    void e(String parent);

    void f(String dataType);

    void g(String sortOrder);

    void h(String thumb);

    void i(String pid);

    void j(String body);

    String n();

    String o();

    String p();

    String q();

    String r();

    String s();

    String t();

    String u();

    String v();

    String w();
}
