package c.a;

import android.content.Context;

/**
 * Stands in for the download manager, which is not served here: starts downloads through its
 * requests (c.a.f.f_2) and pauses, resumes, cancels and reports them by id.
 */
public class g_2 {
    static i_2 settings = i_2.f().a();

    public static void a(Context context, i_2 config) {
        settings = config;
    }

    public static c.a.f.f_2.a_2 a(String url, String dirPath, String fileName) {
        return new c.a.f.f_2.a_2(url, dirPath, fileName, settings.a);
    }

    public static m c(int id) {
        c.a.f.f_2 request = c.a.f.f_2.find(id);
        return request == null ? m.UNKNOWN : request.status();
    }

    public static void d(int id) {
        c.a.f.f_2 request = c.a.f.f_2.find(id);
        if (request != null) {
            request.pause();
        }
    }

    public static void e(int id) {
        c.a.f.f_2 request = c.a.f.f_2.find(id);
        if (request != null) {
            request.resume();
        }
    }

    public static void a(int id) {
        c.a.f.f_2 request = c.a.f.f_2.find(id);
        if (request != null) {
            request.cancel();
        }
    }
}
