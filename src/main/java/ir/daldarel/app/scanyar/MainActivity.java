/*
 * Runs the main screen of a barcode content reader. A scan result comes back through
 * onActivityResult and is recorded in SharedPreferences. It is then looked up in the local
 * ScanRepository, and a miss is sent to the server through LookupTask. On a hit, refreshContent
 * reads getLastId and showContent fills the page views, while loadItems and openEntry walk the
 * PageRepository rows that saveContent wrote. The single prefs object carries the session state
 * between these steps, and resetButtons restores every tab before a caller marks one as active.
 * onCreate must bind the views and the fab before showWelcome or any bind method runs, because
 * they all dereference those fields.
 */
package ir.daldarel.app.scanyar;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.Html;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import ir.daldarel.app.scanyar.adapter.ScanAdapter;
import ir.daldarel.app.scanyar.model.PageRecord;
import ir.daldarel.app.scanyar.model.PageRepository;
import ir.daldarel.app.scanyar.model.ScanItem;
import ir.daldarel.app.scanyar.model.ScanRecord;
import ir.daldarel.app.scanyar.model.ScanRepository;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Retrofit;

/**
 * The entry screen that hosts the scan fab, webview, tab buttons, and recycler views.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Checked for null before resetButtons pauses it and before onDestroy releases it, so both
     * callers tolerate a screen where no player was ever set.
     */
    private MediaPlayer mediaPlayer;

    TextView videoLinkView;
    TextView downloadText;
    TextView percentText;
    ProgressBar downloadProgress;
    Button downloadButton;
    Button cancelButton;
    Button helpButton;
    /**
     * Created in bindViews with its own download_box layout; the progress bar, buttons and texts
     * above are looked up inside this dialog, not in the activity layout.
     */
    Dialog downloadDialog;
    Button updateButton;
    Button infoButton;
    ImageButton textButton;
    ImageButton videoButton;
    ImageButton audioButton;
    ImageButton homeButton;
    ImageButton moreButton;
    ImageView thumbImage;
    ImageView productLogo;
    FloatingActionButton scanFab;
    WebView noneWeb;
    CoordinatorLayout noneLayout;
    WebView contentWeb;
    CoordinatorLayout webLayout;
    RecyclerView audioRecycler;
    RecyclerView videoRecycler;
    RecyclerView moreRecycler;
    RecyclerView itemsRecycler;
    LinearLayout pageLayout;
    LinearLayout homeLayout;
    LinearLayout listLayout;
    TextView audioText;
    TextView titleText;
    TextView pagesText;
    TextView pageText;
    TextView bodyText;
    /**
     * Underline views under the four tabs; resetButtons sets all of them back to border_top.
     */
    View audioSelector;
    View videoSelector;
    View textSelector;
    View moreSelector;
    TextView codeText;
    ScanRepository scanRepository;
    PageRepository pageRepository;
    ProgressDialog progressDialog;
    /**
     * Written by LookupTask.onPostExecute when scheduling fails, just before errorUpdater is
     * posted to the UI thread.
     */
    String errorMessage;
    String pendingText = "";
    String pendingKind = "";
    String pendingSource = "";
    String storageRoot = Environment.getExternalStorageDirectory().toString();
    String lastTitle = "";
    String lastLink = "";
    int selectedIndex = 0;
    /**
     * Persistent store for the active scan session.
     */
    public SharedPreferences prefs;
    /**
     * Cleared and refilled by loadItems on every call, then handed to a new ScanAdapter;
     * showContent declares a local String with the same name that hides this field.
     */
    List<ScanItem> itemList = new ArrayList<ScanItem>();
    private List<ScanItem> audioItems = new ArrayList<ScanItem>();
    private List<ScanItem> videoItems = new ArrayList<ScanItem>();
    private List<ScanItem> textItems = new ArrayList<ScanItem>();
    private List<ScanItem> moreItems = new ArrayList<ScanItem>();
    private ScanAdapter itemAdapter;

    /**
     * Converts density-independent pixels to pixels by multiplying by the screen density and
     * rounding to the nearest int, e.g. 38 dp at density 2.75 gives 104.5, which rounds to 105.
     */
    public static int dpToPx(int dp, Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        return Math.round((float) dp * density);
    }

    /**
     * Hands the text tab's clicks to TextTabClickListener, which receives this activity.
     */
    public void bindTextButton() {
        textButton.setOnClickListener(new TextTabClickListener(this));

    }

    /**
     * Hands the video tab's clicks to VideoTabClickListener, which receives this activity.
     */
    public void bindVideoButton() {
        videoButton.setOnClickListener(new VideoTabClickListener(this));
    }


    /**
     * Shows the welcome page and hides the content views.
     */
    public void showWelcome() {
        // The same gifNone web view that bindViews stores in noneWeb; the welcome page is rendered
        // into it.
        WebView webView = (WebView) findViewById(R.id.gifNone);

        // Inline CSS that loads the bundled iransans font from the asset folder and paints a light
        // top-to-bottom gradient behind the page.
        String iranSansFont = "<style>@font-face { font-family:'iransans'; src:url('file:///android_asset/fonts/iransans.ttf');"
                + "body{background: -moz-linear-gradient(top,  #fcfcfc 0%, #f2f2f2 100%);"
                + "background: -webkit-linear-gradient(top,  #fcfcfc 0%,#f2f2f2 100%);"
                + "\n"
                + "background: linear-gradient(to bottom,  #fcfcfc 0%,#f2f2f2 100%);"
                + "filter: progid:DXImageTransform.Microsoft.gradient( startColorstr='#fcfcfc', endColorstr='#f2f2f2',GradientType=0 );}"
                + " div{}"
                + " *{{pointer-events:none;}</style>";
        String code = "<body>" + "<div style='font-family:iransans;text-align:justify;line-height:40px;font-size:20px;color:#000;direction:rtl'>"
                + "<img style='display:block;margin:15% auto 10px;max-width:400px;width:60%;height:auto' src='file:///android_asset/img/logo_start.png' /><p style='padding:5px 10px;font-size:16px;color:#777'>\u0628\u0631\u0627\u06cc \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0627\u0632 \u0646\u0631\u0645 \u0627\u0641\u0632\u0627\u0631 \u0628\u0627\u06cc\u062f  \u0627\u0632 \u0642\u0633\u0645\u062a \u067e\u0627\u06cc\u06cc\u0646 \u0646\u0631\u0645 \u0627\u0641\u0632\u0627\u0631 \u0631\u0648\u06cc \u062f\u0648\u0631\u0628\u06cc\u0646 \u0636\u0631\u0628\u0647 \u0632\u062f\u0647  <img src='file:///android_asset/img/camera_48.png' style='width:28px;height:28px;vertical-align:middle;' /> \u0633\u067e\u0633 qrcode <img style='width:32px;height:32px;vertical-align:middle;' src='file:///android_asset/img/scanyar_qrcode_48.png' /> \u0645\u0648\u0631\u062f \u0646\u0638\u0631 \u062e\u0648\u062f \u0631\u0627 \u0627\u0633\u06a9\u0646 \u0646\u0645\u0627\u06cc\u06cc\u062f \u060c \u0628\u0639\u062f \u0627\u0632 \u0628\u0627\u0631\u06af\u0632\u0627\u0631\u06cc \u0645\u062d\u062a\u0648\u0627\u06cc \u0627\u0633\u06a9\u0646 \u0634\u062f\u0647 \u062f\u0631 \u0635\u0648\u0631\u062a\u06cc \u06a9\u0647 \u062d\u0627\u0648\u06cc \u0645\u062d\u062a\u0648\u0627 \u0628\u0627\u0634\u062f\u060c \u0628\u062e\u0634 \u0647\u0627\u06cc \u0686\u0646\u062f\u0631\u0633\u0627\u0646\u0647 \u0627\u06cc \u0641\u0639\u0627\u0644 \u062e\u0648\u0627\u0647\u062f \u0634\u062f\u060c \u062f\u0631 \u063a\u06cc\u0631 \u0627\u06cc\u0646\u0635\u0648\u0631\u062a \u0645\u062d\u062a\u0648\u0627\u06cc \u0627\u0633\u06a9\u0646 \u0634\u062f\u0647 \u0646\u0645\u0627\u06cc\u0634 \u062f\u0627\u062f\u0647 \u062e\u0648\u0627\u0647\u062f \u0634\u062f. "
                + "</p>" + "<p style='padding:5px 10px;font-size:16px;color:#777'>\u062f\u0631 \u0635\u0648\u0631\u062a\u06cc \u06a9\u0647 \u0646\u06cc\u0627\u0632 \u0628\u0647 \u060c \u0628\u0631\u0648\u0632\u0631\u0633\u0627\u0646\u06cc \u0645\u0637\u0644\u0628 \u0645\u0648\u0631\u062f \u0646\u0638\u0631 \u062e\u0648\u062f \u062f\u0627\u0631\u06cc\u062f \u0627\u0632 \u0645\u0646\u0648\u06cc \u0628\u0627\u0644\u0627\u06cc \u0635\u0641\u062d\u0647 \u0631\u0648\u06cc  <img src='file:///android_asset/img/autorenew_48.png' style='width:28px;height:28px;vertical-align:middle;' /> \u06a9\u0644\u06cc\u06a9 \u0646\u0645\u0627\u06cc\u06cc\u062f \u062a\u0627 \u0639\u0645\u0644\u06cc\u0627\u062a \u0628\u0631\u0648\u0632\u0631\u0633\u0627\u0646\u06cc \u0622\u063a\u0627\u0632 \u0634\u0648\u062f. </p><br /><br /><br />";
        code = code + "</div></body>";

        String fullData = iranSansFont + code;
        // The page is passed as a UTF-8 string so the escaped characters render as text.
        webView.loadDataWithBaseURL("", fullData, "text/html", "UTF-8", null);
        // Re-enables every tab and the scan fab before the content layouts are hidden.
        resetButtons();

        // Only the welcome layout stays visible; listLayout is not touched here and keeps whatever
        // visibility it had.
        homeLayout.setVisibility(View.GONE);
        webLayout.setVisibility(View.GONE);
        noneLayout.setVisibility(View.VISIBLE);
        pageLayout.setVisibility(View.GONE);
        itemsRecycler.setVisibility(View.GONE);

        // The three media recycler views are hidden too, so no list from an earlier tab shows
        // through the welcome page.
        audioRecycler.setVisibility(View.GONE);
        videoRecycler.setVisibility(View.GONE);
        moreRecycler.setVisibility(View.GONE);

    }

    /**
     * Shows an indeterminate progress dialog with the given message; any exception is printed and
     * swallowed.
     */
    public void showProgress(Context c, String message) {
        try {
            // A dialog that is still showing is dismissed first, so repeated calls leave only the
            // newest dialog on screen.
            if (progressDialog != null) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
            // The new dialog replaces the field, which hideProgress later dismisses.
            progressDialog = ProgressDialog.show(c, "", message, true);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Stores the raw scan, then either shows locally stored content or starts a server lookup;
     * every failure in either step is swallowed.
     */
    void handleBarcode(String rawScan) {
        // The raw scan is saved before the lookup, so it is kept even when the lookup below fails.
        try {
            SharedPreferences.Editor editor;
            editor = prefs.edit();
            editor.putString("lastBarCodeRead", rawScan);
            editor.apply();
        } catch (Exception ignored) {

        }

        // A failure anywhere in this block, including a null record, is caught by the empty catch
        // below and the scan is silently dropped.
        try {
            ScanRecord record = scanRepository.findByCode(rawScan);

            // The repository signals "not found" with an id of "0" rather than null.
            if (!record.getId().equals("0")) {
                SharedPreferences.Editor editor;

                // Both keys go through the same editor; each apply commits what has been put so
                // far. refreshContent reads lastId, so it has to be written before the call below.
                editor = prefs.edit();
                editor.putString("lastId", record.getCode());
                editor.apply();

                editor.putString("lastCode", record.getId());
                editor.apply();


                // Shows the loading dialog, then refreshContent(2) loads the content by lastId and
                // schedules the delayed list refresh in showContent.
                showProgress(this, "\u062f\u0631 \u062d\u0627\u0644 \u0628\u0627\u0631\u06af\u0632\u0627\u0631\u06cc . . .");
                refreshContent(2);
                resetButtons();
            } else {

                // Not stored locally, look it up on the server
                LookupTask task = new LookupTask();
                // execute runs onPreExecute on this thread first, which already shows the same
                // progress dialog.
                task.execute(rawScan);
                // showProgress dismisses the dialog shown by onPreExecute, so only one dialog
                // remains.
                showProgress(this, "\u062f\u0631 \u062d\u0627\u0644 \u0628\u0627\u0631\u06af\u0632\u0627\u0631\u06cc . . .");
                // StatusCheckRunnable runs one second later on this thread's looper, while the
                // server lookup is still in flight.
                new Handler().postDelayed(new StatusCheckRunnable(this), 1000);

            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Loads stored content by id and shows its title, body, page number and images.
     *
     * @param id    local content id to load
     * @param since when 2, a delayed refresh with the stored item list is also scheduled
     */
    public void showContent(final String id, final int since) {
        // Like findByCode, this returns a record whose id is "0" when nothing is stored, and
        // nothing is shown in that case.
        ScanRecord cursor = scanRepository.findById(id);

        // When no record is found, the views keep whatever an earlier call showed.
        if (!cursor.getId().equals("0")) {
            String code = cursor.getCode();
            String thumb = cursor.getThumb();
            String thumbLogo = cursor.getThumbLogo();
            String title = cursor.getTitle();
            String pages = cursor.getPages();
            String body = cursor.getBody();
            String itemList = cursor.getItems();
            SharedPreferences.Editor editor;
            editor = prefs.edit();
            // lastId is overwritten with the code read from this record.
            editor.putString("lastId", code);
            editor.apply();


            Typeface trado = Typeface.createFromAsset(getAssets(), "fonts/trado.ttf");
            Typeface iranSans = Typeface.createFromAsset(getAssets(), "fonts/iransans.ttf");
            Typeface font = Typeface.createFromAsset(getAssets(), "fonts/VBlack.ttf");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Html.fromHtml parses the stored strings so their markup is rendered as styled
                // text instead of literal tags.
                titleText.setText(Html.fromHtml("" + thumb));
                bodyText.setText(Html.fromHtml("<p>" + thumbLogo + "</p>"));

            } else {
                //noinspection deprecation
                titleText.setText(Html.fromHtml("" + thumb));
                bodyText.setText(Html.fromHtml("<p>" + thumbLogo + "</p>"));
            }
            // When the stored value is empty, pageText is not cleared and keeps the label from the
            // previous record.
            if (!"".equals(title)) {

                pageText.setText("\u0634\u0645\u0627\u0631\u0647 \u0635\u0641\u062d\u0647 : " + PersianDigits.toPersianDigits(title));

            }
            RequestCreator req = null;
            // Picasso loads asynchronously into the view; the gray image shows while loading and
            // also when the load fails.
            req = Picasso.get().load(pages).placeholder(R.drawable.ic_image_gray_24dp).error(R.drawable.ic_image_gray_24dp);
            req.into(thumbImage);

            RequestCreator logoReq = null;
            // The logo image is loaded the same way from the body column, with the same
            // placeholder and error drawable.
            logoReq = Picasso.get().load(body).placeholder(R.drawable.ic_image_gray_24dp).error(R.drawable.ic_image_gray_24dp);
            logoReq.into(productLogo);

            // Only the scan path passes 2, through refreshContent, so only a fresh scan schedules
            // RefreshRunnable with this record's item string after 500 ms.
            if (since == 2) {

                RefreshRunnable rRunnable = new RefreshRunnable(this, itemList);
                new Handler().postDelayed(rRunnable, 500);
            }

        }

    }

    /**
     * Rebuilds itemsRecycler from the child rows that PageRepository holds for the current lastId,
     * pid and parent.
     */
    public void loadItems(String pid, String parent) {

        // The lookup is scoped to the last opened scan, so this needs a lastId saved by
        // handleBarcode or showContent.
        String last = getLastId();


        try {

            // The list is emptied before the query, so if the query throws, the list stays empty
            // and the recycler keeps its previous adapter.
            itemList.clear();
            // With saveContent's mapping, pid here is the stored JSON data_type and parent is the
            // JSON id of the group row, as openEntry passes them.
            List<PageRecord> rows = pageRepository.findChildren(last, pid, parent);
            for (PageRecord row : rows) {
                String pid2 = row.getPid();
                String thumb2 = row.getThumb();
                String title = row.getId();
                String dataType2 = row.getDataType();
                // Under saveContent's crossed columns these four values are the JSON title,
                // thumb_url, id and text.
                ScanItem item = new ScanItem(pid2, thumb2, title, dataType2);
                itemList.add(item);
            }

            // Each call builds a fresh adapter and layout manager instead of notifying the old
            // adapter.
            itemAdapter = new ScanAdapter(itemList);
            itemsRecycler.setHasFixedSize(true);
            itemsRecycler.setLayoutManager(new LinearLayoutManager(this));
            itemsRecycler.setAdapter(itemAdapter);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Starts the player screen that matches the media type, passing the same five extras under
     * fixed keys.
     */
    void openItem(String path, String dataType, String imgFile, String dataText, String theme) {

        // Only an exactly empty path is skipped; null passes this check.
        if (!"".equals(path)) {
            // Types other than audio, video and more start nothing.
            if (dataType.equals("audio")) {

                Bundle bundle = new Bundle();
                bundle.putString("pathFile", path);
                bundle.putString("typeFile", dataType);
                bundle.putString("imgFile", imgFile);
                bundle.putString("text", dataText);
                bundle.putString("theme", theme);
                android.content.Intent mpIntent = new Intent(getApplicationContext(), AudioPlayerActivity.class);
                mpIntent.putExtras(bundle);
                // The players use request code 1, the same code as the scanner, so a RESULT_OK
                // from them also reaches handleBarcode through onActivityResult.
                startActivityForResult(mpIntent, 1);


            } else {
                // Both "video" and "more" open VideoPlayerActivity with identical extras.
                if (dataType.equals("video")) {

                    Bundle bundle = new Bundle();
                    bundle.putString("pathFile", path);
                    bundle.putString("typeFile", dataType);
                    bundle.putString("imgFile", imgFile);
                    bundle.putString("text", dataText);
                    bundle.putString("theme", theme);
                    android.content.Intent mpIntent = new Intent(getApplicationContext(), VideoPlayerActivity.class);
                    mpIntent.putExtras(bundle);
                    startActivityForResult(mpIntent, 1);

                } else {
                    if (dataType.equals("more")) {

                        Bundle bundle = new Bundle();
                        bundle.putString("pathFile", path);
                        bundle.putString("typeFile", dataType);
                        bundle.putString("imgFile", imgFile);
                        bundle.putString("text", dataText);
                        bundle.putString("theme", theme);
                        android.content.Intent mpIntent = new Intent(getApplicationContext(), VideoPlayerActivity.class);
                        mpIntent.putExtras(bundle);
                        startActivityForResult(mpIntent, 1);

                    }

                }
            }

        }
    }

    /**
     * The scan row is saved before the item JSON is parsed, so a malformed itemListObj still
     * leaves the scan stored. A missing key is stored as "". Parsing stops at the first element
     * that is not an object; pages before it are kept and later ones are skipped.
     */
    void saveContent(String code, String id, String thumb, String thumbLogo, String title, String page, String pages, String body, String itemList, String itemListObj) {
        // The scan row is built from the arguments in the same order they were given.
        ScanRecord row = new ScanRecord();
        row.setCode(code);
        row.setId(id);
        row.setThumb(thumb);
        row.setThumbLogo(thumbLogo);
        row.setTitle(title);
        row.setPage(page);
        row.setPages(pages);
        row.setBody(body);
        row.setItems(itemList);
        scanRepository.saveScan(row);
        try {
            // If the whole string is not a JSON array, the constructor throws here before any page
            // is saved. For example, with "[{a},{b},7,{c}]" the first two pages are saved and the
            // loop stops at the 7.
            final JSONArray items = new JSONArray(itemListObj);
            for (int i = 0; i < items.length(); i++) {
                final JSONObject object = items.getJSONObject(i);
                String itemId = object.optString("id");
                String itemPid = object.optString("pid");
                String itemTitle = object.optString("title");
                String text = object.optString("text");
                String itemThumb = object.optString("thumb_url");
                String fileUrl = object.optString("file_url");
                String dataType = object.optString("data_type");
                String type = object.optString("type");
                String parent = object.optString("parent");
                String theme = object.optString("theme");
                PageRecord pageRecord = new PageRecord();
                // The JSON fields are stored crosswise (title into pid, text into dataType,
                // file_url into title, data_type into url, type into body, parent into code, theme
                // into sortOrder); openEntry and loadItems read the columns with the same
                // crossing, so both sides must change together.
                pageRecord.setId(itemId);
                pageRecord.setParent(itemPid);
                pageRecord.setPid(itemTitle);
                pageRecord.setDataType(text);
                pageRecord.setThumb(itemThumb);
                pageRecord.setTitle(fileUrl);
                pageRecord.setUrl(dataType);
                pageRecord.setBody(type);
                pageRecord.setCode(parent);
                pageRecord.setSortOrder(theme);

                // Each array element produces one savePage call, in array order.
                pageRepository.savePage(pageRecord);
            }
        } catch (Throwable t) {
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context here, before onCreate inflates the layout, lets ViewPump's
        // interceptors act on every view inflated by this activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Shows the scanned text in a dialog with a copy button (neutral) and a close button
     * (negative).
     */
    public void showResultDialog(String barcode) {


        // Built with create() and then customised, because the title view, content view and
        // buttons are all set by hand.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .create();

        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/VBlack.ttf");
        TextView tv = new TextView(this);
        tv.setText("\u062e\u0631\u0648\u062c\u06cc \u0627\u0633\u06a9\u0646 \u0634\u062f\u0647:");
        tv.setPadding(10, 20, 10, 20);
        tv.setBackgroundColor(Color.parseColor("#555555"));
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(18f);
        tv.setTypeface(font);
        // A TextView on a dark background is used as the custom title in place of the default
        // title bar.
        dialog.setCustomTitle(tv);
        TextView count = new TextView(this);
        count.setText(barcode);
        count.setGravity(Gravity.CENTER_HORIZONTAL);
        count.setTextColor(Color.BLACK);
        count.setPadding(20, 120, 20, 120);
        tv.setTextSize(16f);
        tv.setTypeface(font);
        tv.setPadding(20, 40, 20, 40);
        dialog.setView(count);

        // The copy listener receives both this activity and the barcode; the close button uses
        // DismissDialogListener.
        dialog.setButton(DialogInterface.BUTTON_NEUTRAL, "\u0630\u062e\u06cc\u0631\u0647", new CopyToClipboardListener(this, barcode));

        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "\u0628\u0633\u062a\u0646", new DismissDialogListener(this));

        Dialog dialogType = new Dialog(getApplicationContext());

        // The dialog must be shown before styling, because AlertDialog creates its window layout
        // and buttons only on show, and getButton would return null earlier.
        dialog.show();

        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(attributes);

        window.setBackgroundDrawableResource(R.drawable.border_bottom);
        Button button = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
        // The cast relies on the button bar laying out its buttons in a LinearLayout; a different
        // parent would throw ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) button.getLayoutParams();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.setMargins(0, 30, 0, 20);
        button.setBackgroundResource(R.drawable.border_bottom);
        layoutParams.weight = 0.3f;
        // The fixed button height uses dpToPx so it scales with density; 38 dp becomes 76 px at
        // density 2.0.
        layoutParams.height = dpToPx(38, this);
        button.setPadding(0, 0, 0, 0);
        button.setTextColor(Color.BLACK);
        button.setTypeface(font);
        button.setLayoutParams(layoutParams);
        button.setGravity(Gravity.CENTER);


        Button button2 = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) button2.getLayoutParams();
        button2.setBackgroundResource(R.drawable.border_bottom);
        layoutParams2.weight = 0.2f;
        layoutParams2.gravity = Gravity.CENTER;
        layoutParams2.setMargins(0, 30, 0, 20);
        button2.setLayoutParams(layoutParams2);
        button2.setTextColor(Color.BLACK);

        button2.setPadding(0, 0, 0, 0);
        button2.setTypeface(font);
        button2.setGravity(Gravity.CENTER);
    }

    /**
     * Routes an item by its type: text opens TextActivity with just the text, while the three
     * media types go to openItem with videoLink as the path.
     */
    public void openContent(String dataType, String dataText, String videoLink, String imgFile, final String theme) {
        // Any other type, or a non-matching case, falls through and nothing opens.
        if (dataType.equals("text")) {

            Bundle bundle = new Bundle();
            bundle.putString("text", dataText);
            android.content.Intent mpIntent = new Intent(getApplicationContext(), TextActivity.class);
            mpIntent.putExtras(bundle);
            startActivityForResult(mpIntent, 1);
        } else if (dataType.equals("audio") || dataType.equals("video") || dataType.equals("more")) {
            openItem(videoLink, dataType, imgFile, dataText, theme);
        }
    }

    /**
     * Opens one stored page row: a file row is played or shown, and a group row drills into its
     * children.
     */
    public void openEntry(String id) {

        try {
            // All exceptions are caught below, so an unknown id only prints a stack trace.
            PageRecord cursor = pageRepository.findById(id);

            String pid = cursor.getPid();
            String thumb = cursor.getThumb();
            String title = cursor.getId();
            String dataType = cursor.getDataType();
            String file = cursor.getTitle();
            String compColumn = cursor.getUrl();
            String itemTyp = cursor.getBody();
            String ct = cursor.getCode();
            String theme = cursor.getSortOrder();
            // The body column holds the JSON type, which decides between opening a file and
            // listing a group.
            if (itemTyp.equals("file")) {

                // With saveContent's crossing, these arguments are the JSON data_type, text,
                // file_url, thumb_url and theme, matching openContent's parameters.
                openContent(compColumn, dataType, file, thumb, theme);
            } else if (itemTyp.equals("group")) {
                // Lists the group's children using the row's JSON data_type as pid and its JSON id
                // as parent.
                loadItems(compColumn, title);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows the content of the last stored id, or an error dialog when that id is empty.
     *
     * @param force passed on to showContent
     */
    public void refreshContent(int force) {
        // Every failure below is printed and swallowed, so the screen can be left half switched if
        // showContent throws.
        try {
            String last = getLastId();
            if (last.equals("")) {
                showErrorDialog();
            } else {

                // resetButtons re-enables home, so disabling it and setting the gray icon must
                // come after that call to mark the home tab as active.
                resetButtons();
                homeButton.setEnabled(false);
                homeButton.setBackgroundResource(R.drawable.ic_home_g_128dp);
                pageLayout.setVisibility(View.VISIBLE);
                homeLayout.setVisibility(View.VISIBLE);
                listLayout.setVisibility(View.GONE);
                webLayout.setVisibility(View.GONE);
                noneLayout.setVisibility(View.GONE);
                // The page layouts are made visible before showContent fills them.
                showContent(last, force);
            }
        } // try
        catch (Exception ex) {
            ex.printStackTrace();
        } // catch
    }

    public void showToast(String message) {
        Toast toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
        toast.show();
    }

    /*
     * hideStatusBar
     *
     * Generates a fullscreen mode
     *
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void hideStatusBar(View decorView) {
        // Before Jelly Bean the window flag is used; from Jelly Bean on, the decor view's system
        // UI flag hides the status bar.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            getWindow()
                    .setFlags(
                            WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN
                    );
        } else {
            // The parameter is replaced by the window's own decor view, so the flags always go to
            // this activity's window.
            decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    /*
     * showStatusBar
     *
     * returns to the default UI state
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void showStatusBar(View decorView) {
        // Reverses hideStatusBar by the same version split: the older path clears the window flag.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            getWindow()
                    .clearFlags(
                            WindowManager.LayoutParams.FLAG_FULLSCREEN
                    );

        } else {
            decorView = getWindow().getDecorView();
            // SYSTEM_UI_FLAG_VISIBLE is zero, so this clears every system UI flag on the decor
            // view, not just the fullscreen one.
            int uiOptions = View.SYSTEM_UI_FLAG_VISIBLE;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    /**
     * Hands the audio tab's clicks to AudioTabClickListener, which receives this activity.
     */
    public void bindAudioButton() {
        audioButton.setOnClickListener(new AudioTabClickListener(this));

    }


    /**
     * The help button's clicks go to MainButtonClickListener.
     */
    public void bindHelpButton() {
        helpButton.setOnClickListener(new MainButtonClickListener(this));
    }

    /**
     * Passes a barcode returned by the scanner on to handleBarcode.
     *
     * @param requestCode request code from startActivityForResult
     * @param resultCode  result status from downstream activity
     * @param data        payload containing the scanned barcode
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is shared by the scanner and the player screens, so every RESULT_OK with
        // code 1 is treated as a scan; data must then be non-null, and a missing extra passes null
        // on to handleBarcode.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            String barcode = data.getStringExtra("BARCODE_RESULT");
            handleBarcode(barcode);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order below matters: repositories and views must exist before anything reads them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // A failure here is swallowed and leaves the repositories null, and later lookups then
        // throw inside their callers' catch blocks.
        try {
            scanRepository = new ScanRepository();
            pageRepository = new PageRepository();
            storageRoot = Environment.getExternalStorageDirectory().toString();
        } catch (Exception ex) {
        }

        prefs = getSharedPreferences("lastBarCodeRead", 0);

        prefs = getSharedPreferences("lastBarCodeOK", 0);

        // Each assignment replaces the one before it, so every key read or written through prefs
        // in this activity lives in the "lastID" preferences file (mode 0 is private).
        prefs = getSharedPreferences("lastID", 0);

        // Must run before the lines below, which all dereference the view fields it sets.
        bindViews();

        // The fab is bound before showWelcome because showWelcome calls resetButtons, which uses
        // scanFab.
        scanFab = (FloatingActionButton) findViewById(R.id.fab);
        scanFab.setOnClickListener(new ReloadClickListener(this));

        // Taps on list rows reach ItemClickListener through RecyclerTouchListener.
        itemsRecycler.addOnItemTouchListener(new RecyclerTouchListener(this,
                new ItemClickListener(this)));
        // The welcome page is shown first; the content screen appears only after a scan or the
        // delayed reload.
        showWelcome();

        bindUpdateButton();
        bindHelpButton();
        bindInfoButton();
        bindHomeButton();
        bindVideoButton();
        bindAudioButton();
        bindTextButton();
        bindMoreButton();

        // ReloadRunnable runs 500 ms after creation, once the layout and listeners are in place.
        new Handler().postDelayed(new ReloadRunnable(this), 500);

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No menu resource is inflated here, so this method adds no items to the options menu.
        return true;
    }

    @Override
    protected void onDestroy() {
        // The player is released before super.onDestroy, and a failed release is ignored so the
        // activity still finishes.
        if (mediaPlayer != null) {
            try {
                mediaPlayer.release();
            } catch (Exception ex) {
            }
        }
        super.onDestroy();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The settings item is consumed without any action; every other item goes to the
        // superclass.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_setting) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public void bindInfoButton() {
        infoButton.setOnClickListener(new IntroClickListener(this));
    }

    /**
     * Hands the update button's clicks to UpdateClickListener.
     */
    public void bindUpdateButton() {
        updateButton.setOnClickListener(new UpdateClickListener(this));
    }

    /**
     * Opens the full-screen scanner only when camera permission is already granted; otherwise it
     * only asks for it, and the scanner is not opened on this call.
     */
    void startScanner() {
        resetButtons();
        // The buttons are reset first, so every tab is enabled whichever branch runs.
        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            // The permission request also uses code 1, which is delivered to the permission
            // callback, not to onActivityResult.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
        } else {
            android.content.Intent intent = new Intent(getApplicationContext(), FullScannerActivity.class);
            startActivityForResult(intent, 1);
        }

    }

    /**
     * Dismisses the dialog created by showProgress, if it is showing.
     */
    public void hideProgress() {
        try {
            // When no dialog has been created yet, the null field throws here and the catch only
            // prints the stack trace.
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the stored last code, or null when none has been saved.
     *
     * @return stored last code or null
     */
    public String getLastCode() {
        if (prefs.contains("lastCode")) {
            return prefs.getString("lastCode", null);

        }
        return null;
    }


    /**
     * Unlike getLastCode, a missing key returns an empty string rather than null, and
     * refreshContent relies on that to show the error dialog.
     */
    public String getLastId() {
        if (prefs.contains("lastId")) {
            return prefs.getString("lastId", null);
        } else {
            return "";

        }
    }

    public void bindHomeButton() {
        homeButton.setOnClickListener(new HomeButtonClickListener(this));
    }

    /**
     * Looks up every view field, builds the download dialog and sets the initial welcome-only
     * visibility; callers must run it once, right after setContentView.
     */
    public void bindViews() {
        audioText = (TextView) findViewById(R.id.txtAudio);
        titleText = (TextView) findViewById(R.id.txtTitle);
        pagesText = (TextView) findViewById(R.id.txtPages);
        pageText = (TextView) findViewById(R.id.txtPage);
        bodyText = (TextView) findViewById(R.id.txtBody);
        thumbImage = (ImageView) findViewById(R.id.imgThumb);
        productLogo = (ImageView) findViewById(R.id.imgProductLogo);
        textButton = (ImageButton) findViewById(R.id.btnText);
        homeButton = (ImageButton) findViewById(R.id.btnHome);
        videoButton = (ImageButton) findViewById(R.id.btnVideo);
        audioButton = (ImageButton) findViewById(R.id.btnAudio);
        moreButton = (ImageButton) findViewById(R.id.btnMore);
        noneWeb = (WebView) findViewById(R.id.gifNone);
        contentWeb = (WebView) findViewById(R.id.webContent);
        pageLayout = (LinearLayout) findViewById(R.id.ltPage);
        homeLayout = (LinearLayout) findViewById(R.id.ltHome);
        listLayout = (LinearLayout) findViewById(R.id.ltListItem);
        webLayout = (CoordinatorLayout) findViewById(R.id.ltWeb);
        noneLayout = (CoordinatorLayout) findViewById(R.id.ltNone);
        audioRecycler = (RecyclerView) findViewById(R.id.recyclerViewAudio);
        videoRecycler = (RecyclerView) findViewById(R.id.recyclerViewVideo);
        moreRecycler = (RecyclerView) findViewById(R.id.recyclerViewMore);
        itemsRecycler = (RecyclerView) findViewById(R.id.recyclerViewItems);
        // requestFeature has to come before setContentView on the dialog's window; called
        // afterwards, Android throws.
        downloadDialog = new Dialog(this);
        downloadDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        downloadDialog.setContentView(R.layout.download_box);
        downloadProgress = (ProgressBar) downloadDialog.findViewById(R.id.progressBarDownload);
        cancelButton = (Button) downloadDialog.findViewById(R.id.btnDownloadCancel);
        downloadButton = (Button) downloadDialog.findViewById(R.id.btnDownload);
        downloadText = (TextView) downloadDialog.findViewById(R.id.txtDownload);
        percentText = (TextView) downloadDialog.findViewById(R.id.txtPercent);
        videoLinkView = (TextView) downloadDialog.findViewById(R.id.txtVideoLink);
        codeText = (TextView) downloadDialog.findViewById(R.id.txtCode);
        // The tab underline views are looked up here, before resetButtons first uses them.
        audioSelector = (View) findViewById(R.id.selectAudio);
        videoSelector = (View) findViewById(R.id.selectVideo);
        textSelector = (View) findViewById(R.id.selectText);
        moreSelector = (View) findViewById(R.id.selectMore);
        // Only titleText gets the VBlack face here; the other texts keep the default font and only
        // get black text.
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/VBlack.ttf");
        titleText.setTypeface(font);
        bodyText.setTextColor(Color.parseColor("#000000"));
        titleText.setTextColor(Color.parseColor("#000000"));
        pagesText.setTextColor(Color.parseColor("#000000"));
        pageText.setTextColor(Color.parseColor("#000000"));
        // Matches showWelcome's layout state, so the first frame already shows only the welcome
        // page.
        pageLayout.setVisibility(View.GONE);
        homeLayout.setVisibility(View.GONE);
        listLayout.setVisibility(View.GONE);
        webLayout.setVisibility(View.GONE);
        noneLayout.setVisibility(View.VISIBLE);
        helpButton = (Button) findViewById(R.id.btnHelp);
        updateButton = (Button) findViewById(R.id.btnUpdate);
        infoButton = (Button) findViewById(R.id.btnInfo);
        // Long presses on the content web view go to ConsumeLongClickListener, long-click is
        // turned off, and haptic feedback is disabled.
        contentWeb.setOnLongClickListener(new ConsumeLongClickListener(this));
        contentWeb.setLongClickable(false);
        contentWeb.setHapticFeedbackEnabled(false);
    }

    public void bindMoreButton() {
        moreButton.setOnClickListener(new MoreTabClickListener(this));
    }


    /**
     * Shows an error dialog that explains how to scan, rendered as right-to-left HTML inside a web
     * view.
     */
    public void showErrorDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .create();
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/VBlack.ttf");

        TextView tv = new TextView(this);
        tv.setText("\u062e\u0637\u0627 ! ");
        tv.setPadding(10, 20, 10, 20);
        tv.setBackgroundColor(Color.parseColor("#555555"));
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(18f);
        tv.setTypeface(font);
        dialog.setCustomTitle(tv);

        // A new WebView owned by the dialog holds the message, separate from the activity's
        // gifNone view.
        WebView web = new WebView(this);

        WebView simpleWebView = (WebView) findViewById(R.id.gifNone);

        // Zero margins and padding let the message fill the dialog; the font face is loaded from
        // the app's assets.
        String iranSansFont2 = "<style>html, div {margin: 0;padding: 0;} @font-face { font-family:'iransans'; src:url('file:///android_asset/fonts/iransans.ttf');  "
                + "*{pointer-events:none;}</style>";
        String html = "<body style='background:#F5F5F5;border-bottom:solid 1px #ccc;'><div style='background:#F5F5F5;height:320px;margin:0;padding:30px 20px 0;margin:0;font-family:iransans;font-size:15px;text-align:justify;line-height:30px;color:#000;direction:rtl;height:auto'> \u0645\u062d\u062a\u0648\u0627\u06cc\u06cc \u06cc\u0627\u0641\u062a \u0646\u0634\u062f\u060c \u0628\u0631\u0627\u06cc \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0627\u0632 \u0646\u0631\u0645 \u0627\u0641\u0632\u0627\u0631 \u0628\u0627\u06cc\u062f  \u0627\u0632 \u0642\u0633\u0645\u062a \u067e\u0627\u06cc\u06cc\u0646 \u0646\u0631\u0645 \u0627\u0641\u0632\u0627\u0631 \u0631\u0648\u06cc \u062f\u0648\u0631\u0628\u06cc\u0646 \u0636\u0631\u0628\u0647 \u0632\u062f\u0647  <img src='file:///android_asset/img/camera_48.png' style='width:28px;height:28px;vertical-align:middle;' /> \u0633\u067e\u0633 qrcode <img style='width:32px;height:32px;vertical-align:middle;' src='file:///android_asset/img/scanyar_qrcode_48.png' /> \u0645\u0648\u0631\u062f \u0646\u0638\u0631 \u062e\u0648\u062f \u0631\u0627 \u0627\u0633\u06a9\u0646 \u0646\u0645\u0627\u06cc\u06cc\u062f \u060c \u0628\u0639\u062f \u0627\u0632 \u0628\u0627\u0631\u06af\u0632\u0627\u0631\u06cc \u0645\u062d\u062a\u0648\u0627\u06cc \u0627\u0633\u06a9\u0646 \u0634\u062f\u0647 \u062f\u0631 \u0635\u0648\u0631\u062a\u06cc \u06a9\u0647 \u062d\u0627\u0648\u06cc \u0645\u062d\u062a\u0648\u0627 \u0628\u0627\u0634\u062f\u060c \u0628\u062e\u0634 \u0647\u0627\u06cc \u0686\u0646\u062f\u0631\u0633\u0627\u0646\u0647 \u0627\u06cc \u0641\u0639\u0627\u0644 \u062e\u0648\u0627\u0647\u062f \u0634\u062f\u060c \u062f\u0631 \u063a\u06cc\u0631 \u0627\u06cc\u0646\u0635\u0648\u0631\u062a \u0645\u062d\u062a\u0648\u0627\u06cc \u0627\u0633\u06a9\u0646 \u0634\u062f\u0647 \u0646\u0645\u0627\u06cc\u0634 \u062f\u0627\u062f\u0647 \u062e\u0648\u0627\u0647\u062f \u0634\u062f. "
                + "</div></body>";
        html = iranSansFont2 + html;
        // The page is loaded as a UTF-8 string so the escaped characters render as text.
        web.loadDataWithBaseURL("", html, "text/html", "UTF-8", null);

        web.setPadding(0, 0, 0, 0);
        web.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        web.setPadding(0, 0, 0, 0);
        tv.setTextSize(16f);
        tv.setTypeface(font);
        tv.setPadding(20, 40, 20, 40);
        // The web view becomes the dialog's whole content area below the custom title.
        dialog.setView(web);

        // The only button added is the neutral close button, handled by NoOpDialogListener.
        dialog.setButton(DialogInterface.BUTTON_NEUTRAL, "\u0628\u0633\u062a\u0646", new NoOpDialogListener(this));

        Dialog dialogType = new Dialog(getApplicationContext());

        // Shown before styling, because the buttons and window exist only after show.
        dialog.show();

        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(attributes);

        window.setBackgroundDrawableResource(R.drawable.border_bottom);
        // The neutral button is styled like the one in showResultDialog, except for a smaller top
        // margin and gray text.
        Button button = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) button.getLayoutParams();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.setMargins(0, 20, 0, 20);
        button.setBackgroundResource(R.drawable.border_bottom);
        layoutParams.weight = 0.3f;
        layoutParams.height = dpToPx(38, this);
        button.setPadding(0, 0, 0, 0);
        button.setTextColor(Color.parseColor("#555555"));
        button.setTypeface(font);
        button.setLayoutParams(layoutParams);
        button.setGravity(Gravity.CENTER);


        Button button2 = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) button2.getLayoutParams();
        button2.setBackgroundResource(R.drawable.border_bottom);
        layoutParams2.weight = 0.2f;
        layoutParams2.gravity = Gravity.CENTER;
        layoutParams2.setMargins(0, 30, 0, 20);
        button2.setLayoutParams(layoutParams2);
        button2.setTextColor(Color.BLACK);

        button2.setPadding(0, 0, 0, 0);
        button2.setTypeface(font);
        button2.setGravity(Gravity.CENTER);
    }

    /**
     * Returns every tab to its enabled default look and pauses any player; callers that mark a tab
     * as active must do so after this call.
     */
    void resetButtons() {
        homeButton.setEnabled(true);
        homeButton.setBackgroundResource(R.drawable.ic_home_128dp);
        textButton.setEnabled(true);
        textButton.setBackgroundResource(R.drawable.ic_text_128dp);
        audioButton.setEnabled(true);
        audioButton.setBackgroundResource(R.drawable.ic_audio_128dp);
        videoButton.setEnabled(true);
        videoButton.setBackgroundResource(R.drawable.ic_video_128dp);
        moreButton.setEnabled(true);
        moreButton.setBackgroundResource(R.drawable.ic_more_128dp);
        textSelector.setBackgroundResource(R.drawable.border_top);
        audioSelector.setBackgroundResource(R.drawable.border_top);
        videoSelector.setBackgroundResource(R.drawable.border_top);
        moreSelector.setBackgroundResource(R.drawable.border_top);
        // Pausing only when a player exists keeps this safe on screens where none was created.
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
        // The fab is re-enabled with the camera icon, whatever state a previous screen left it in.
        scanFab.setEnabled(true);
        scanFab.setImageResource(R.drawable.ic_camera_alt_white_56dp);
    }


    /**
     * Server lookup for a barcode that is not stored locally; the request is made through
     * Retrofit, and follow-up work is scheduled on the UI thread.
     */
    class LookupTask extends AsyncTask<String, String, String> {
        /**
         * Explicit reference to the enclosing activity, for code that receives this task rather
         * than the activity.
         */
        final MainActivity owner = MainActivity.this;
        private InputStream stream = null;
        private String baseUrl = "https://content.example";


        public String result = "";
        /**
         * This private field hides the activity's pendingText inside the task.
         */
        private String pendingText = "";
        /**
         * Created with this task when the task is constructed, and posted to the UI thread when
         * onPostExecute fails.
         */
        Runnable errorUpdater = new UpdateMessageRunnable(this);

        private LookupTask() {
        }

        /**
         * enqueue returns at once, so this method finishes before the response arrives, and the
         * response is handled by SearchResponseCallback.
         */
        @Override
        protected String doInBackground(String... urls) {

            // Builds the service from the shared Retrofit client supplied by ApiClient.
            Retrofit service = ir.daldarel.app.scanyar.api.ApiClient.getClient();
            ir.daldarel.app.scanyar.api.ScanService scanService = service.create(ir.daldarel.app.scanyar.api.ScanService.class);
            // Fixed value sent with every query alongside the barcode.
            String area = "mobile";
            String barcode = urls[0];
            // urls[0] is the raw scan from handleBarcode; the callback also gets this task and the
            // whole argument array.
            scanService.query(barcode, area).enqueue(new SearchResponseCallback(this, urls));

            // Returns result unchanged from its initial value, because the enqueued call has not
            // completed yet.
            return result;
        }


        /**
         * Runs on the UI thread after doInBackground and schedules the reload three seconds later,
         * giving the enqueued call time to complete.
         */
        @Override
        protected void onPostExecute(String param3) {
            try {

                // MainReloadRunnable receives this task and runs after 3000 ms.
                MainReloadRunnable rRunnable = new MainReloadRunnable(this);
                new Handler().postDelayed(rRunnable, 3000);


            } catch (Exception ex) {
                // Sets the outer activity's errorMessage before errorUpdater is posted, so the
                // message is in place when the runnable runs.
                errorMessage = "\u062e\u0637\u0627 \u062f\u0631 \u062f\u0631\u06cc\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a";
                runOnUiThread(errorUpdater);
                ex.printStackTrace();
                // On failure, a retry runnable is scheduled with the same 3000 ms delay in place
                // of the reload.
                MainRetryRunnable eRunnable = new MainRetryRunnable(this);
                new Handler().postDelayed(eRunnable, 3000);


            }
        }

        /**
         * Runs on the calling thread before the background work starts.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Shows the loading dialog under the activity's context; handleBarcode shows it again
            // right after execute, and showProgress dismisses this one first.
            showProgress(MainActivity.this, "\u062f\u0631 \u062d\u0627\u0644 \u0628\u0627\u0631\u06af\u0632\u0627\u0631\u06cc . . .");
        }
    }

}
