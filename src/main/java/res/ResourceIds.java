/*
 * Holds integer resource constants sorted into final nested classes that cannot be instantiated.
 * Its int fields are compile-time constants, so their values are copied into each reading class,
 * and a change here only shows up there after recompiling that class. Styleable couples int arrays
 * with index constants, and every AttrIds value reappears in one of those arrays. The values match
 * app.res.ResourceIds one for one, so an edit made to only one of the two leaves them out of step.
 */
package res;

/**
 * Resource ids.
 */
public final class ResourceIds {

    /**
     * Private, so the class exists only to hold its nested groups.
     */
    private ResourceIds() {
    }

    /**
     * Seven values rising from a to g with uneven gaps; g minus a is 181, so no value can be
     * computed from its neighbour.
     */
    public static final class StringIds {

        private StringIds() {
        }

        public static final int a = 2131820861;
        public static final int b = 2131820862;
        public static final int c = 2131820864;
        public static final int d = 2131820867;
        public static final int e = 2131820869;
        public static final int f = 2131821041;
        public static final int g = 2131821042;

    }

    /**
     * Four rising values; b is a plus 1 and d is c plus 3.
     */
    public static final class ColorIds {

        private ColorIds() {
        }

        public static final int a = 2131099800;
        public static final int b = 2131099801;
        public static final int c = 2131099815;
        public static final int d = 2131099818;

    }

    /**
     * Every one of the twelve values reappears in Styleable: a in array a, c through h in array e,
     * and b, i, j, k and l in array l. Editing one here without its array entry leaves the two out
     * of step.
     */
    public static final class AttrIds {

        private AttrIds() {
        }

        public static final int a = 2130968618;
        public static final int b = 2130968902;
        public static final int c = 2130968904;
        public static final int d = 2130968905;
        public static final int e = 2130968906;
        public static final int f = 2130968907;
        public static final int g = 2130968908;
        public static final int h = 2130968909;
        public static final int i = 2130968910;
        public static final int j = 2130968911;
        public static final int k = 2130968912;
        public static final int l = 2130969432;

    }

    /**
     * Each int[] uses the next free letter, and the following letters up to the next array name
     * its positions from 0: a with b to d, e with f to k, l with m to v, w with x to I, and J with
     * K and L.
     */
    public static final class Styleable {

        private Styleable() {
        }

        /**
         * b, c and d are 0, 1 and 2 for the three entries of a.
         */
        public static final int b = 0;
        public static final int c = 1;
        public static final int d = 2;
        /**
         * f to k are 0 through 5 for the six entries of e.
         */
        public static final int f = 0;
        public static final int g = 1;
        public static final int h = 2;
        public static final int i = 3;
        public static final int j = 4;
        public static final int k = 5;
        /**
         * m to v are 0 through 9 for the ten entries of l.
         */
        public static final int m = 0;
        public static final int n = 1;
        public static final int o = 2;
        public static final int p = 3;
        public static final int q = 4;
        public static final int r = 5;
        public static final int s = 6;
        public static final int t = 7;
        public static final int u = 8;
        public static final int v = 9;
        public static final int x = 0;
        public static final int y = 1;
        public static final int z = 2;
        public static final int A = 3;
        public static final int B = 4;
        public static final int C = 5;
        public static final int D = 6;
        public static final int E = 7;
        public static final int F = 8;
        public static final int G = 9;
        public static final int H = 10;
        public static final int I = 11;
        /**
         * K and L are 0 and 1 for the two entries of J.
         */
        public static final int K = 0;
        public static final int L = 1;

        /**
         * The three entries ascend and the last equals AttrIds.a, so a[d] yields AttrIds.a; adding
         * an entry in front would move every index.
         */
        public static final int[] a = new int[]{16843173, 16843551,
                2130968618};
        /**
         * Holds AttrIds c, d, e, f, g and h in that order, so e[g], with g being 1, yields
         * AttrIds.d.
         */
        public static final int[] e = new int[]{
                2130968904, 2130968905, 2130968906,
                2130968907, 2130968908,
                2130968909};
        /**
         * Entries 0 to 4 are not AttrIds values, while entries 5 to 9 are AttrIds b, i, j, k and
         * l; l[s], with s being 6, therefore yields AttrIds.i.
         */
        public static final int[] l = new int[]{
                16844082, 16844083, 16844095,
                16844143,
                16844144,
                2130968902,
                2130968910, 2130968911, 2130968912,
                2130969432};
        /**
         * Twelve rising entries that match no AttrIds value; z, being 2, reads the third.
         */
        public static final int[] w = new int[]{
                16843165, 16843166,
                16843169,
                16843170,
                16843171,
                16843172,
                16843265,
                16843275,
                16844048,
                16844049,
                16844050,
                16844051};
        /**
         * Starts with the same value as a does, so J[K] equals a[b].
         */
        public static final int[] J = new int[]{16843173,
                16844052};

    }

    /**
     * Six rising values forming three consecutive pairs: a and b, c and d, and e and f.
     */
    public static final class LayoutIds {

        private LayoutIds() {
        }

        public static final int a = 2131493013;
        public static final int b = 2131493014;
        public static final int c = 2131493021;
        public static final int d = 2131493022;
        public static final int e = 2131493026;
        public static final int f = 2131493027;

    }

    /**
     * Twenty-eight rising values, lowercase a to z then A and B, spaced unevenly.
     */
    public static final class ViewIds {

        private ViewIds() {
        }

        public static final int a = 2131296285;
        public static final int b = 2131296287;
        public static final int c = 2131296288;
        public static final int d = 2131296294;
        public static final int e = 2131296295;
        public static final int f = 2131296318;
        public static final int g = 2131296341;
        public static final int h = 2131296387;
        public static final int i = 2131296522;
        public static final int j = 2131296546;
        public static final int k = 2131296547;
        public static final int l = 2131296555;
        public static final int m = 2131296559;
        public static final int n = 2131296601;
        public static final int o = 2131296602;
        public static final int p = 2131296660;
        public static final int q = 2131296661;
        public static final int r = 2131296662;
        public static final int s = 2131296663;
        public static final int t = 2131296730;
        public static final int u = 2131296731;
        public static final int v = 2131296832;
        public static final int w = 2131296833;
        public static final int x = 2131296834;
        public static final int y = 2131296835;
        public static final int z = 2131296836;
        public static final int A = 2131296847;
        public static final int B = 2131296851;

    }

    /**
     * A single value, inlined into readers like every int constant here.
     */
    public static final class MipmapIds {

        private MipmapIds() {
        }

        public static final int a = 2131755244;

    }

    /**
     * Twelve consecutive values, each one greater than the letter before it, so l equals a plus
     * 11.
     */
    public static final class DrawableIds {

        private DrawableIds() {
        }

        public static final int a = 2131230934;
        public static final int b = 2131230935;
        public static final int c = 2131230936;
        public static final int d = 2131230937;
        public static final int e = 2131230938;
        public static final int f = 2131230939;
        public static final int g = 2131230940;
        public static final int h = 2131230941;
        public static final int i = 2131230942;
        public static final int j = 2131230943;
        public static final int k = 2131230944;
        public static final int l = 2131230945;

    }

    /**
     * Two consecutive runs, seven values a to g and fifteen values h to v, with h sitting 130
     * above g.
     */
    public static final class DimenIds {

        private DimenIds() {
        }

        public static final int a = 2131165285;
        public static final int b = 2131165286;
        public static final int c = 2131165287;
        public static final int d = 2131165288;
        public static final int e = 2131165289;
        public static final int f = 2131165290;
        public static final int g = 2131165291;
        public static final int h = 2131165421;
        public static final int i = 2131165422;
        public static final int j = 2131165423;
        public static final int k = 2131165424;
        public static final int l = 2131165425;
        public static final int m = 2131165426;
        public static final int n = 2131165427;
        public static final int o = 2131165428;
        public static final int p = 2131165429;
        public static final int q = 2131165430;
        public static final int r = 2131165431;
        public static final int s = 2131165432;
        public static final int t = 2131165433;
        public static final int u = 2131165434;
        public static final int v = 2131165435;

    }

    /**
     * A single value, copied into readers when they compile.
     */
    public static final class AnimIds {

        private AnimIds() {
        }

        public static final int a = 2131361808;

    }
}
