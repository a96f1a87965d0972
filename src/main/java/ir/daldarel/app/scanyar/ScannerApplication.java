/*
 * Process-wide setup that runs once when the application starts, before any activity. It
 * initializes the PRDownloader download library, installs a ViewPump font interceptor and sets the
 * default Realm database configuration.
 */
package ir.daldarel.app.scanyar;

import android.app.Application;

import com.downloader.PRDownloader;
import com.downloader.PRDownloaderConfig;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;
import io.realm.Realm;
import io.realm.RealmConfiguration;

public class ScannerApplication extends Application
{

    @Override
    public void onCreate()
    {
        super.onCreate();

        PRDownloaderConfig.Builder initBuilder = PRDownloaderConfig.newBuilder();
        // Turns on PRDownloader's database so that download records are stored there.
        initBuilder.setDatabaseEnabled(true);

        PRDownloader.initialize(this, initBuilder.build());

        ViewPump.Builder calligraphyBuilder = ViewPump.builder();

        // Calligraphy makes the bundled font the default for inflated views; an activity uses it
        // by wrapping its context, as the full scanner screen does.
        calligraphyBuilder.addInterceptor(
                new CalligraphyInterceptor(
                        new CalligraphyConfig.Builder()
                                .setDefaultFontPath("fonts/iransans.ttf")
                                .setFontAttrId(R.attr.fontPath)
                                .build()
                )
        );

        ViewPump.init(calligraphyBuilder.build());

        // database
        Realm.init(this);

        RealmConfiguration.Builder config = new RealmConfiguration.Builder();

        config.name("syDB.realm");

        config.schemaVersion(0L);

        // Later default Realm instances open the "syDB.realm" file at schema version 0.
        Realm.setDefaultConfiguration(config.build());
    }

}
