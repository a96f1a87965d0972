package io.realm;

/**
 * Stands in for the accessor interface that Realm generates for PageRecord.
 */
public interface ir_daldarel_app_scanyar_model_PageRecordRealmProxyInterface {
    void realmSet$url(String value);

    void realmSet$title(String value);

    void realmSet$id(String value);

    void realmSet$code(String value);

    void realmSet$parent(String value);

    void realmSet$data_type(String value);

    void realmSet$sortOrder(String value);

    void realmSet$thumb(String value);

    void realmSet$pid(String value);

    void realmSet$body(String value);

    String realmGet$url();

    String realmGet$title();

    String realmGet$id();

    String realmGet$code();

    String realmGet$parent();

    String realmGet$data_type();

    String realmGet$sortOrder();

    String realmGet$thumb();

    String realmGet$pid();

    String realmGet$body();
}
