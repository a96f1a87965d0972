package c.a;

/**
 * Stands in for the download manager's settings, which is not served here.
 */
public class i_2 {
    final boolean a;

    i_2(boolean keepPartialFiles) {
        a = keepPartialFiles;
    }

    public static a_2 f() {
        return new a_2();
    }

    public static class a_2 {
        private boolean keepPartialFiles;

        /**
         * Whether a paused or failed download keeps the bytes it has, for a later resume.
         */
        public a_2 a(boolean keepPartialFiles) {
            this.keepPartialFiles = keepPartialFiles;
            return this;
        }

        public i_2 a() {
            return new i_2(keepPartialFiles);
        }
    }
}
