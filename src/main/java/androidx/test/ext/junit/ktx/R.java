package androidx.test.ext.junit.ktx;

public final class R {
    private R() {
    }

    public static final class style {
        public static int WhiteBackgroundDialogTheme = 2132083491;
        public static int WhiteBackgroundTheme = 2132083492;

        private style() {
        }
    }

    public static final class id {
        public static int view_tree_lifecycle_owner = 2131362408;

        private id() {
        }
    }
}
