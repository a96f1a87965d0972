/*
 * Holds one row's title, text, thumbnail and note for ScanAdapter.
 */
package ir.daldarel.app.scanyar.model;

public class ScanItem {

    private String title;
    private String text;
    private String thumb;
    private String note;

    /**
     * getText() returns txt, getTitle() returns title, and getThumb() returns img.
     */
    public ScanItem(String txt, String img, String title, String note) {
        this.title = txt;
        this.text = title;
        this.thumb = img;
        this.note = note;
    }

    public String getTitle() {
        return text;
    }

    public String getThumb() {
        return thumb;
    }

    public String getText() {
        return title;
    }
}
