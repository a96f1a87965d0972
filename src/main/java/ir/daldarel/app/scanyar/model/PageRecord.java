/*
 * Realm model for one stored page, with ten String fields. Each field is reached through a public
 * getter and setter that delegate to that field's realmGet$ and realmSet$ pair. PageRepository
 * queries these records and SavePageTransaction creates them. Nothing here checks values, so any
 * field may be null.
 */
package ir.daldarel.app.scanyar.model;

import io.realm.ir_daldarel_app_scanyar_model_PageRecordRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * Accessors go through the overridable realmGet$ and realmSet$ methods instead of the fields, so
 * a RealmObjectProxy subclass can supply the values.
 */
public class PageRecord extends RealmObject implements ir_daldarel_app_scanyar_model_PageRecordRealmProxyInterface {
    private String title;
    private String body;
    /**
     * findChildren matches this field against its type argument.
     */
    private String url;
    /**
     * PageRepository.findById puts "0" here on a new record when no stored record matches.
     */
    private String id;
    /**
     * findChildren matches this field against its pid argument.
     */
    private String code;
    /**
     * findChildren matches this field against its parent argument, and DeletePagesTransaction
     * matches it against its pid. So deletePages(x) removes the pages whose parent is x, not the
     * pages whose pid is x.
     */
    private String parent;
    /**
     * url, code, parent and id are queried by these exact names in PageRepository and
     * DeletePagesTransaction, so renames break those queries.
     */
    private String data_type;
    /**
     * Stored as text, so any ordering on it compares strings: "10" sorts before "9".
     */
    private String sortOrder;
    private String thumb;
    private String pid;

    /**
     * A plain new PageRecord() is not a proxy, so it skips the block and gives an unmanaged object
     * whose setters only write fields. Proxies that Realm creates inject their object context
     * here.
     */
    public PageRecord(){
        if(this instanceof RealmObjectProxy){
            ((RealmObjectProxy)this).realm$injectObjectContext();
        }
    }
    @Override
    public void realmSet$url(String url) {
        this.url = url;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    public String getUrl() {
        return realmGet$url();
    }

    @Override
    public void realmSet$code(String code) {
        this.code = code;
    }

    public String getTitle() {
        return realmGet$title();
    }

    @Override
    public void realmSet$parent(String parent) {
        this.parent = parent;
    }

    public String getId() {
        return realmGet$id();
    }

    @Override
    public void realmSet$data_type(String dataType) {
        this.data_type = dataType;
    }

    public String getCode() {
        return realmGet$code();
    }

    @Override
    public void realmSet$sortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }

    public String getParent() {
        return realmGet$parent();
    }

    @Override
    public void realmSet$thumb(String thumb) {
        this.thumb = thumb;
    }

    /**
     * The stored column is named data_type, and a Realm query on this field must use that name,
     * not dataType.
     */
    public String getDataType() {
        return realmGet$data_type();
    }

    @Override
    public void realmSet$pid(String pid) {
        this.pid = pid;
    }

    public String getSortOrder() {
        return realmGet$sortOrder();
    }

    @Override
    public void realmSet$body(String body) {
        this.body = body;
    }

    public String getThumb() {
        return realmGet$thumb();
    }

    /**
     * On a managed proxy, the overriding setters write to the database, which Realm allows only
     * inside a write transaction such as SavePageTransaction.execute.
     */
    public void setUrl(String s) {
        realmSet$url(s);
    }

    public String getPid() {
        return realmGet$pid();
    }

    public void setTitle(String s) {
        realmSet$title(s);
    }

    public String getBody() {
        return realmGet$body();
    }

    public void setId(String s) {
        realmSet$id(s);
    }

    public void setCode(String s) {
        realmSet$code(s);
    }

    public void setParent(String s) {
        realmSet$parent(s);
    }

    public void setDataType(String s) {
        realmSet$data_type(s);
    }

    public void setSortOrder(String s) {
        realmSet$sortOrder(s);
    }

    public void setThumb(String s) {
        realmSet$thumb(s);
    }

    public void setPid(String s) {
        realmSet$pid(s);
    }

    public void setBody(String s) {
        realmSet$body(s);
    }

    @Override
    public String realmGet$url() {
        return this.url;
    }

    @Override
    public String realmGet$title() {
        return this.title;
    }

    @Override
    public String realmGet$id() {
        return this.id;
    }

    @Override
    public String realmGet$code() {
        return this.code;
    }

    @Override
    public String realmGet$parent() {
        return this.parent;
    }

    @Override
    public String realmGet$data_type() {
        return this.data_type;
    }

    @Override
    public String realmGet$sortOrder() {
        return this.sortOrder;
    }

    @Override
    public String realmGet$thumb() {
        return this.thumb;
    }

    @Override
    public String realmGet$pid() {
        return this.pid;
    }

    @Override
    public String realmGet$body() {
        return this.body;
    }
}
