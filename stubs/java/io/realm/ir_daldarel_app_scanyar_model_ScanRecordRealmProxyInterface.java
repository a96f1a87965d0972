package io.realm;

/**
 * Stands in for the accessor interface that Realm generates for ScanRecord.
 */
public interface ir_daldarel_app_scanyar_model_ScanRecordRealmProxyInterface {
    void realmSet$thumbLogo(String value);

    void realmSet$id(String value);

    void realmSet$items(String value);

    void realmSet$code(String value);

    void realmSet$title(String value);

    void realmSet$page(String value);

    void realmSet$pages(String value);

    void realmSet$body(String value);

    void realmSet$thumb(String value);

    String realmGet$thumbLogo();

    String realmGet$id();

    String realmGet$items();

    String realmGet$code();

    String realmGet$title();

    String realmGet$page();

    String realmGet$pages();

    String realmGet$body();

    String realmGet$thumb();
}
