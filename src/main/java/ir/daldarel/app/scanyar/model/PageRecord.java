package ir.daldarel.app.scanyar.model;

import io.realm.Q;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * Accessors go through the overridable one-letter methods instead of the fields, so a
 * RealmObjectProxy subclass can supply the values.
 */
public class PageRecord extends RealmObject implements Q {
    private String title;
    private String body;
    private String url;
    private String id;
    private String code;
    private String parent;
    /**
     * url, code, parent and id are queried by these exact names in PageRepository and
     * DeletePagesTransaction, so renames break those queries.
     */
    private String data_type;
    private String sortOrder;
    private String thumb;
    private String pid;

    public PageRecord(){
        // Only proxy subclasses take this branch; a plain new PageRecord() skips it.
        if(this instanceof RealmObjectProxy){
            ((RealmObjectProxy)this).b();
        }
    }
    /**
     * Setter pairs: a url, b title, c id, d code, e parent, f data_type, g sortOrder, h thumb, i
     * pid, j body.
     */
    @Override
    public void a(String url) {
        this.url = url;
    }

    @Override
    public void b(String title) {
        this.title = title;
    }

    @Override
    public void c(String id) {
        this.id = id;
    }

    public String getUrl() {
        return n();
    }

    @Override
    public void d(String code) {
        this.code = code;
    }

    public String getTitle() {
        return o();
    }

    @Override
    public void e(String parent) {
        this.parent = parent;
    }

    public String getId() {
        return p();
    }

    @Override
    public void f(String dataType) {
        this.data_type = dataType;
    }

    public String getCode() {
        return q();
    }

    @Override
    public void g(String sortOrder) {
        this.sortOrder = sortOrder;
    }

    public String getParent() {
        return r();
    }

    @Override
    public void h(String thumb) {
        this.thumb = thumb;
    }

    public String getDataType() {
        return s();
    }

    @Override
    public void i(String pid) {
        this.pid = pid;
    }

    public String getSortOrder() {
        return t();
    }

    @Override
    public void j(String body) {
        this.body = body;
    }

    public String getThumb() {
        return u();
    }

    public void setUrl(String s) {
        a(s);
    }

    public String getPid() {
        return v();
    }

    public void setTitle(String s) {
        b(s);
    }

    public String getBody() {
        return w();
    }

    public void setId(String s) {
        c(s);
    }

    public void setCode(String s) {
        d(s);
    }

    public void setParent(String s) {
        e(s);
    }

    public void setDataType(String s) {
        f(s);
    }

    public void setSortOrder(String s) {
        g(s);
    }

    public void setThumb(String s) {
        h(s);
    }

    public void setPid(String s) {
        i(s);
    }

    public void setBody(String s) {
        j(s);
    }

    /**
     * Getter pairs: n url, o title, p id, q code, r parent, s data_type, t sortOrder, u thumb, v
     * pid, w body.
     */
    @Override
    public String n() {
        return this.url;
    }

    @Override
    public String o() {
        return this.title;
    }

    @Override
    public String p() {
        return this.id;
    }

    @Override
    public String q() {
        return this.code;
    }

    @Override
    public String r() {
        return this.parent;
    }

    @Override
    public String s() {
        return this.data_type;
    }

    @Override
    public String t() {
        return this.sortOrder;
    }

    @Override
    public String u() {
        return this.thumb;
    }

    @Override
    public String v() {
        return this.pid;
    }

    @Override
    public String w() {
        return this.body;
    }
}
