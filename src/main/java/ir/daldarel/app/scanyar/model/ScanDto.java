package ir.daldarel.app.scanyar.model;

/**
 * Every field is a String, including page, pages and id, so nothing here checks numbers or ranges.
 */
public class ScanDto {
    @c.c.b.a.c_2("title")
    private String title;
    @c.c.b.a.c_2("body")
    private String body;
    @c.c.b.a.c_2("pages")
    private String pages;
    @c.c.b.a.c_2("code")
    private String code;
    @c.c.b.a.c_2("thumb")
    private String thumb;
    @c.c.b.a.c_2("thumbLogo")
    private String thumbLogo;
    /**
     * Named defaultValue because "default" is a Java keyword and cannot be a field name.
     */
    @c.c.b.a.c_2("default")
    private String defaultValue;
    @c.c.b.a.c_2("page")
    private String page;


    @c.c.b.a.c_2("items")
    private String items;

    @c.c.b.a.c_2("id")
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
