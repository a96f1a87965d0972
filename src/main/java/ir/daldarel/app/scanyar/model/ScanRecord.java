/*
 * Realm model for one stored scan, with nine String fields. Each field is reached through a public
 * getter and setter that delegate to that field's realmGet$ and realmSet$ pair. ScanRepository
 * looks records up by id or code, and SaveScanTransaction creates them from another ScanRecord's
 * values.
 */
package ir.daldarel.app.scanyar.model;

import io.realm.RealmObject;
import io.realm.ir_daldarel_app_scanyar_model_ScanRecordRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Accessors go through the overridable realmGet$ and realmSet$ methods instead of the fields, so
 * a RealmObjectProxy subclass can supply the values.
 */
public class ScanRecord extends RealmObject implements ir_daldarel_app_scanyar_model_ScanRecordRealmProxyInterface {

    /**
     * ScanRepository's finders put "0" here on a new record when no stored record matches.
     */
    private String id;
    /**
     * findByCode uses findFirst, so when several records share a code, only one of them is
     * returned.
     */
    private String code;
    private String thumb;
    private String thumbLogo;
    private String title;
    /**
     * page and pages are text, so comparing or sorting them goes by characters: "10" sorts before
     * "9".
     */
    private String page;
    private String pages;
    private String body;
    /**
     * A single String column that SaveScanTransaction copies whole from the source record.
     */
    private String items;

    /**
     * new ScanRecord() is not a proxy, so it skips the block and gives an unmanaged object whose
     * setters only write fields. Proxies that Realm creates inject their object context here.
     */
    public ScanRecord(){
        if(this instanceof RealmObjectProxy){
            ((RealmObjectProxy)this).realm$injectObjectContext();
        }
    }
    @Override
    public void realmSet$thumbLogo(String thumbLogo) {
        this.thumbLogo = thumbLogo;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$items(String items) {
        this.items = items;
    }

    public String getThumbLogo() {
        return realmGet$thumbLogo();
    }

    @Override
    public void realmSet$code(String code) {
        this.code = code;
    }

    public String getId() {
        return realmGet$id();
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    public String getItems() {
        return realmGet$items();
    }

    @Override
    public void realmSet$page(String page) {
        this.page = page;
    }

    public String getCode() {
        return realmGet$code();
    }

    @Override
    public void realmSet$pages(String pages) {
        this.pages = pages;
    }

    public String getTitle() {
        return realmGet$title();
    }

    @Override
    public void realmSet$body(String body) {
        this.body = body;
    }

    public String getPage() {
        return realmGet$page();
    }

    @Override
    public void realmSet$thumb(String thumb) {
        this.thumb = thumb;
    }

    public String getPages() {
        return realmGet$pages();
    }

    public void setThumbLogo(String s) {
        realmSet$thumbLogo(s);
    }

    public String getBody() {
        return realmGet$body();
    }

    /**
     * On a managed record these setters write to the database, which Realm allows only inside a
     * write transaction such as SaveScanTransaction.execute.
     */
    public void setId(String s) {
        realmSet$id(s);
    }

    public String getThumb() {
        return realmGet$thumb();
    }

    public void setItems(String s) {
        realmSet$items(s);
    }

    public void setCode(String s) {
        realmSet$code(s);
    }

    public void setTitle(String s) {
        realmSet$title(s);
    }

    public void setPage(String s) {
        realmSet$page(s);
    }

    public void setPages(String s) {
        realmSet$pages(s);
    }

    public void setBody(String s) {
        realmSet$body(s);
    }

    public void setThumb(String s) {
        realmSet$thumb(s);
    }

    @Override
    public String realmGet$thumbLogo() {
        return this.thumbLogo;
    }

    @Override
    public String realmGet$id() {
        return this.id;
    }

    @Override
    public String realmGet$items() {
        return this.items;
    }

    @Override
    public String realmGet$code() {
        return this.code;
    }

    @Override
    public String realmGet$title() {
        return this.title;
    }

    @Override
    public String realmGet$page() {
        return this.page;
    }

    @Override
    public String realmGet$pages() {
        return this.pages;
    }

    @Override
    public String realmGet$body() {
        return this.body;
    }

    @Override
    public String realmGet$thumb() {
        return this.thumb;
    }
}
