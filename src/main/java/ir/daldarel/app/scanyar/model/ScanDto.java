/*
 * Gson target for one scan in JSON. Gson fills each field by reflection from the key named in its
 * @SerializedName, and the class has no setters.
 */
package ir.daldarel.app.scanyar.model;

import com.google.gson.annotations.SerializedName;

public class ScanDto {
    /**
     * A key that is absent from the JSON leaves its field null.
     */
    @SerializedName("title")
    private String title;
    @SerializedName("body")
    private String body;
    @SerializedName("pages")
    private String pages;
    @SerializedName("code")
    private String code;
    @SerializedName("thumb")
    private String thumb;
    @SerializedName("thumbLogo")
    private String thumbLogo;
    /**
     * "default" is a Java keyword, so this JSON key is mapped onto defaultValue; ScanRecord has no
     * matching field.
     */
    @SerializedName("default")
    private String defaultValue;
    @SerializedName("page")
    private String page;


    /**
     * Typed as String, so Gson accepts a string, number or boolean here but fails on an array or
     * object.
     */
    @SerializedName("items")
    private String items;

    @SerializedName("id")
    private String id;

    public String getBody() {
        return body;
    }

    public String getCode() {
        return code;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public String getId() {
        return id;
    }

    public String getItems() {
        return items;
    }

    public String getPage() {
        return page;
    }

    public String getPages() {
        return pages;
    }

    public String getThumb() {
        return thumb;
    }

    public String getThumbLogo() {
        return thumbLogo;
    }

    public String getTitle() {
        return title;
    }

}
