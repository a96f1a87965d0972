package ir.daldarel.app.scanyar.model;

import io.realm.RealmObject;
import io.realm.T;
import io.realm.internal.RealmObjectProxy;

/**
 * Accessors go through the overridable one-letter methods instead of the fields, so a
 * RealmObjectProxy subclass can supply the values.
 */
public class ScanRecord extends RealmObject implements T {

    /**
     * id and code are queried by these exact names in ScanRepository and DeleteScanTransaction, so
     * renaming them breaks those queries.
     */
    private String id;
    private String code;
    private String thumb;
    private String thumbLogo;
    private String title;
    private String page;
    private String pages;
    private String body;
    private String items;

    public ScanRecord(){
        // Only proxy subclasses take this branch; a plain new ScanRecord() skips it.
        if(this instanceof RealmObjectProxy){
            ((RealmObjectProxy)this).b();
        }
    }
    /**
     * Setter pairs: a thumbLogo, b id, c items, d code, e title, f page, g pages, h body, i thumb.
     */
    @Override
    public void a(String thumbLogo) {
        this.thumbLogo = thumbLogo;
    }

    @Override
    public void b(String id) {
        this.id = id;
    }

    @Override
    public void c(String items) {
        this.items = items;
    }

    public String getThumbLogo() {
        return m();
    }

    @Override
    public void d(String code) {
        this.code = code;
    }

    public String getId() {
        return n();
    }

    @Override
    public void e(String title) {
        this.title = title;
    }

    public String getItems() {
        return o();
    }

    @Override
    public void f(String page) {
        this.page = page;
    }

    public String getCode() {
        return p();
    }

    @Override
    public void g(String pages) {
        this.pages = pages;
    }

    public String getTitle() {
        return q();
    }

    @Override
    public void h(String body) {
        this.body = body;
    }

    public String getPage() {
        return r();
    }

    @Override
    public void i(String thumb) {
        this.thumb = thumb;
    }

    public String getPages() {
        return s();
    }

    public void setThumbLogo(String s) {
        a(s);
    }

    public String getBody() {
        return t();
    }

    public void setId(String s) {
        b(s);
    }

    public String getThumb() {
        return u();
    }

    public void setItems(String s) {
        c(s);
    }

    public void setCode(String s) {
        d(s);
    }

    public void setTitle(String s) {
        e(s);
    }

    public void setPage(String s) {
        f(s);
    }

    public void setPages(String s) {
        g(s);
    }

    public void setBody(String s) {
        h(s);
    }

    public void setThumb(String s) {
        i(s);
    }

    /**
     * Getter pairs: m thumbLogo, n id, o items, p code, q title, r page, s pages, t body, u thumb;
     * for example, getCode() returns p().
     */
    @Override
    public String m() {
        return this.thumbLogo;
    }

    @Override
    public String n() {
        return this.id;
    }

    @Override
    public String o() {
        return this.items;
    }

    @Override
    public String p() {
        return this.code;
    }

    @Override
    public String q() {
        return this.title;
    }

    @Override
    public String r() {
        return this.page;
    }

    @Override
    public String s() {
        return this.pages;
    }

    @Override
    public String t() {
        return this.body;
    }

    @Override
    public String u() {
        return this.thumb;
    }
}
