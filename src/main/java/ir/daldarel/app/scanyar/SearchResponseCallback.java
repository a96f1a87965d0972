/*
 * Handles the Retrofit reply to a MainActivity.LookupTask lookup and compares the returned code
 * with expectedCodes[0]. On a match it saves the content, stores lastId and lastCode in prefs, and
 * switches the owner to its page layout. It then fills in the title, body, page number and images,
 * and opens each item whose id equals the default value. A mismatch shows the welcome view and the
 * result dialog and clears lastId, and a network failure does the same after posting an error
 * message. An unsuccessful HTTP status, or a null or "NOT" code, only shows a toast.
 */
package ir.daldarel.app.scanyar;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.text.Html;
import android.view.View;

import com.squareup.picasso.Picasso;

import ir.daldarel.app.scanyar.model.ScanDto;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SearchResponseCallback implements Callback<ScanDto> {
    final MainActivity.LookupTask holder;
    final String[] expectedCodes;

    SearchResponseCallback(MainActivity.LookupTask task, String[] codes) {
        holder = task;
        expectedCodes = codes;
    }

    @Override
    public void onResponse(Call<ScanDto> call, Response<ScanDto> response) {
        MainActivity activity;
        String errorText;

        if (response.isSuccessful()) {
            ScanDto result = response.body();

            // A null or "NOT" code goes to the toast ending in 1 and changes neither prefs nor
            // layouts.
            if (result.getCode() != null && !result.getCode().equals("NOT")) {
                // Only the first expected code is compared, and the equals check is
                // case-sensitive.
                if (expectedCodes[0].equals(result.getCode())) {
                    String itemsJson = result.getItems();
                    holder.owner.saveContent(result.getId(), result.getCode(), result.getTitle(), result.getBody(), result.getPage(), result.getPages(), result.getThumb(), result.getThumbLogo(), result.getDefaultValue(), result.getItems());
                    // After these writes, lastId and lastCode both name the item now on screen.
                    SharedPreferences.Editor editor = holder.owner.prefs.edit();
                    editor.putString("lastId", result.getId());
                    editor.apply();
                    editor.putString("lastCode", result.getCode());
                    editor.apply();
                    holder.owner.resetButtons();
                    holder.owner.pageLayout.setVisibility(View.VISIBLE);
                    holder.owner.homeLayout.setVisibility(View.VISIBLE);
                    holder.owner.listLayout.setVisibility(View.GONE);
                    holder.owner.webLayout.setVisibility(View.GONE);
                    holder.owner.noneLayout.setVisibility(View.GONE);
                    Typeface.createFromAsset(holder.owner.getAssets(), "fonts/trado.ttf");
                    Typeface.createFromAsset(holder.owner.getAssets(), "fonts/iransans.ttf");

                    String title = result.getTitle();
                    String body = result.getBody();
                    String page = result.getPage();
                    String thumbLogo = result.getThumbLogo();
                    String thumb = result.getThumb();
                    result.getDefaultValue();

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        holder.owner.titleText.setText(Html.fromHtml(title));
                        holder.owner.bodyText.setText(Html.fromHtml("<p>" + body + "</p>"));
                    } else {
                        holder.owner.titleText.setText(Html.fromHtml(title));
                        holder.owner.bodyText.setText(Html.fromHtml("<p>" + body + "</p>"));
                    }

                    // An empty page leaves the page label as it was; otherwise its digits are
                    // shown through PersianDigits.
                    if (!"".equals(page)) {
                        holder.owner.pageText.setText("شماره صفحه : " + PersianDigits.toPersianDigits(page));
                    }

                    // Picasso fetches both images asynchronously, so they can appear after this
                    // method returns.
                    Picasso.get().load(thumb).into(holder.owner.thumbImage);
                    Picasso.get().load(thumbLogo).into(holder.owner.productLogo);

                    new Handler().postDelayed(new NoOpRunnable(this), 5000);
                    try {
                        // A missing key reads as "". Bad JSON ends the loop after earlier items
                        // were handled, and the reader is told.
                        JSONArray itemsArray = new JSONArray(itemsJson);
                        // Every item whose id equals the default value is opened, so duplicate ids
                        // open more than once. For example, default "7" with item ids "3" and "7"
                        // opens only the second item, using its data_type, text, file_url,
                        // thumb_url and theme.
                        for (int p = 0; p < itemsArray.length(); p++) {
                            JSONObject item = itemsArray.getJSONObject(p);
                            String child = item.optString("id");
                            item.optString("pid");
                            item.optString("title");
                            String itemText = item.optString("text");
                            String thumbUrl = item.optString("thumb_url");
                            String fileUrl = item.optString("file_url");
                            String dataType = item.optString("data_type");
                            item.optString("type");
                            item.optString("parent");
                            String theme = item.optString("theme");
                            if (child.equals(result.getDefaultValue())) {
                                holder.owner.openContent(dataType, itemText, fileUrl, thumbUrl, theme);
                            }
                        }
                    } catch (Throwable t) {
                        holder.owner.showToast("خطا در دریافت اطلاعات");
                    }
                } else {
                    // On a mismatch, lastId is cleared while lastCode is kept, and
                    // DelayedRefreshRunnable hides the progress three seconds later. The dialog
                    // shows the code that was searched for.
                    holder.owner.showWelcome();
                    new Handler().postDelayed(new DelayedRefreshRunnable(this), 3000);
                    holder.owner.showResultDialog(expectedCodes[0]);
                    SharedPreferences.Editor editor = holder.owner.prefs.edit();
                    editor.putString("lastId", "");
                    editor.apply();
                }
            } else {
                activity = holder.owner;
                // The trailing 1 and 2 tell a rejected body code apart from an unsuccessful HTTP
                // status.
                errorText = "خطا در دریافت اطلاعات 1";
                activity.showToast(errorText);
            }
        } else {
            activity = holder.owner;
            errorText = "خطا در دریافت اطلاعات2";
            activity.showToast(errorText);
        }
    }

    @Override
    public void onFailure(Call<ScanDto> call, Throwable t) {
        // This is set before errorUpdater runs, so a runnable that reads errorMessage, as
        // UpdateMessageRunnable does, shows this text.
        holder.owner.errorMessage = "خطا در دریافت اطلاعات";
        holder.owner.runOnUiThread(holder.errorUpdater);
        // new Handler() binds to the calling thread's looper, and Retrofit on Android calls back
        // on the main thread.
        new Handler().postDelayed(new RetryRefreshRunnable(this), 3000);
        SharedPreferences.Editor editor = holder.owner.prefs.edit();
        editor.putString("lastId", "");
        editor.apply();
        holder.owner.showWelcome();
        holder.owner.showResultDialog(expectedCodes[0]);
    }
}
