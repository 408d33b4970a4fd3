/*
 * Holds compile-time int resource IDs, grouped by resource type in nested holder classes, plus
 * styleable attribute arrays and the index constants used to read values out of them. In
 * StyleableIds each int[] group is paired with constants giving each attribute's position in that
 * array, so the value at index X_GROUP_Y belongs to attribute Y. Styleables builds further arrays
 * by naming AttrIds fields instead of writing raw numbers. Nothing is computed at runtime, and the
 * private constructors block instantiation of the outer class and each ...Ids holder. Being static
 * final ints, these constants are inlined into callers at compile time, so a changed value only
 * takes effect in code that is recompiled.
 */
package app.resource;

/**
 * 资源引用ID。
 * 字段名由资源类型和该资源在类型中的序号（十六进制）组成；
 * ANDROID_ 开头的名字对应系统属性 0x0101xxxx 的序号。
 * StyleableIds 中的数组以其包含的属性命名，下标常量为 数组名_属性名。
 */
public final class ResourceIds {
    private ResourceIds() {}

    /**
     * These same values appear as raw numbers inside the StyleableIds arrays; for example
     * ATTR_002A equals the last entry of ATTR_002A_GROUP, so editing a value here without editing
     * it there splits the two apart.
     */
    public static final class AttrIds {
        public static final int ATTR_002A = 2130968618;
        public static final int ATTR_0146 = 2130968902;
        public static final int ATTR_0148 = 2130968904;
        public static final int ATTR_0149 = 2130968905;
        public static final int ATTR_014A = 2130968906;
        public static final int ATTR_014B = 2130968907;
        public static final int ATTR_014C = 2130968908;
        public static final int ATTR_014D = 2130968909;
        public static final int ATTR_014E = 2130968910;
        public static final int ATTR_014F = 2130968911;
        public static final int ATTR_0150 = 2130968912;
        public static final int ATTR_0358 = 2130969432;
        public static final int ATTR_0359 = 2130969433;
        public static final int ATTR_035A = 2130969434;

        private AttrIds() {}
    }

    /**
     * These are resource IDs, not color values, and must be resolved through the app's resources
     * before drawing.
     */
    public static final class ColorIds {
        public static final int COLOR_0098 = 2131099800;
        public static final int COLOR_0099 = 2131099801;
        public static final int COLOR_00A7 = 2131099815;
        public static final int COLOR_00AA = 2131099818;

        private ColorIds() {}
    }

    /**
     * Dimension resource IDs; each number must be resolved through resources to get a size and is
     * not itself a pixel count.
     */
    public static final class DimenIds {
        public static final int DIMEN_0065 = 2131165285;
        public static final int DIMEN_0066 = 2131165286;
        public static final int DIMEN_0067 = 2131165287;
        public static final int DIMEN_0068 = 2131165288;
        public static final int DIMEN_0069 = 2131165289;
        public static final int DIMEN_006A = 2131165290;
        public static final int DIMEN_006B = 2131165291;
        public static final int DIMEN_00ED = 2131165421;
        public static final int DIMEN_00EE = 2131165422;
        public static final int DIMEN_00EF = 2131165423;
        public static final int DIMEN_00F0 = 2131165424;
        public static final int DIMEN_00F1 = 2131165425;
        public static final int DIMEN_00F2 = 2131165426;
        public static final int DIMEN_00F3 = 2131165427;
        public static final int DIMEN_00F4 = 2131165428;
        public static final int DIMEN_00F5 = 2131165429;
        public static final int DIMEN_00F6 = 2131165430;
        public static final int DIMEN_00F7 = 2131165431;
        public static final int DIMEN_00F8 = 2131165432;
        public static final int DIMEN_00F9 = 2131165433;
        public static final int DIMEN_00FA = 2131165434;
        public static final int DIMEN_00FB = 2131165435;

        private DimenIds() {}
    }

    public static final class DrawableIds {
        public static final int DRAWABLE_00D6 = 2131230934;
        public static final int DRAWABLE_00D7 = 2131230935;
        public static final int DRAWABLE_00D8 = 2131230936;
        public static final int DRAWABLE_00D9 = 2131230937;
        public static final int DRAWABLE_00DA = 2131230938;
        public static final int DRAWABLE_00DB = 2131230939;
        public static final int DRAWABLE_00DC = 2131230940;
        public static final int DRAWABLE_00DD = 2131230941;
        public static final int DRAWABLE_00DE = 2131230942;
        public static final int DRAWABLE_00DF = 2131230943;
        public static final int DRAWABLE_00E0 = 2131230944;
        public static final int DRAWABLE_00E1 = 2131230945;

        private DrawableIds() {}
    }

    /**
     * Declaration order is not numeric order (ID_024F and ID_0253 come first), so these are looked
     * up by name, never by position.
     */
    public static final class IdIds {
        public static final int ID_024F = 2131296847;
        public static final int ID_0253 = 2131296851;
        public static final int ID_001D = 2131296285;
        public static final int ID_001F = 2131296287;
        public static final int ID_0020 = 2131296288;
        public static final int ID_0026 = 2131296294;
        public static final int ID_0027 = 2131296295;
        public static final int ID_003E = 2131296318;
        public static final int ID_0055 = 2131296341;
        public static final int ID_0083 = 2131296387;
        public static final int ID_010A = 2131296522;
        public static final int ID_0122 = 2131296546;
        public static final int ID_0123 = 2131296547;
        public static final int ID_012B = 2131296555;
        public static final int ID_012F = 2131296559;
        public static final int ID_0159 = 2131296601;
        public static final int ID_015A = 2131296602;
        public static final int ID_0194 = 2131296660;
        public static final int ID_0195 = 2131296661;
        public static final int ID_0196 = 2131296662;
        public static final int ID_0197 = 2131296663;
        public static final int ID_01DA = 2131296730;
        public static final int ID_01DB = 2131296731;
        public static final int ID_0240 = 2131296832;
        public static final int ID_0241 = 2131296833;
        public static final int ID_0242 = 2131296834;
        public static final int ID_0243 = 2131296835;
        public static final int ID_0244 = 2131296836;

        private IdIds() {}
    }

    public static final class IntegerIds {
        public static final int INTEGER_0010 = 2131361808;

        private IntegerIds() {}
    }

    public static final class LayoutIds {
        public static final int LAYOUT_0095 = 2131493013;
        public static final int LAYOUT_0096 = 2131493014;
        public static final int LAYOUT_009D = 2131493021;
        public static final int LAYOUT_009E = 2131493022;
        public static final int LAYOUT_00A2 = 2131493026;
        public static final int LAYOUT_00A3 = 2131493027;

        private LayoutIds() {}
    }

    public static final class StringIds {
        public static final int STRING_00EC = 2131755244;

        private StringIds() {}
    }

    public static final class StyleIds {
        public static final int STYLE_013D = 2131820861;
        public static final int STYLE_013E = 2131820862;
        public static final int STYLE_0140 = 2131820864;
        public static final int STYLE_0143 = 2131820867;
        public static final int STYLE_0145 = 2131820869;
        public static final int STYLE_01F1 = 2131821041;
        public static final int STYLE_01F2 = 2131821042;

        private StyleIds() {}
    }

    /**
     * Each *_GROUP array lists its IDs in ascending order, and each index constant equals the
     * position of its named attribute in that array; for example ATTR_0146_GROUP_ATTR_0358 = 9
     * because 2130969432, the value of AttrIds.ATTR_0358, is the tenth and last entry of
     * ATTR_0146_GROUP.
     */
    public static final class StyleableIds {
        /**
         * The ANDROID_019D_GROUP indices are split between 3 to 11 here and 0 to 2 further down;
         * together they cover all twelve entries of that array.
         */
        public static final int ANDROID_019D_GROUP_ANDROID_01A2 = 3;
        public static final int ANDROID_019D_GROUP_ANDROID_01A3 = 4;
        public static final int ANDROID_019D_GROUP_ANDROID_01A4 = 5;
        public static final int ANDROID_019D_GROUP_ANDROID_0201 = 6;
        public static final int ANDROID_019D_GROUP_ANDROID_020B = 7;
        public static final int ANDROID_019D_GROUP_ANDROID_0510 = 8;
        public static final int ANDROID_019D_GROUP_ANDROID_0511 = 9;
        public static final int ANDROID_019D_GROUP_ANDROID_0512 = 10;
        public static final int ANDROID_019D_GROUP_ANDROID_0513 = 11;
        /**
         * ANDROID_0514_GROUP and ATTR_002A_GROUP both begin with 16843173, so each array has its
         * own ..._ANDROID_01A5 = 0 constant for that shared first entry.
         */
        public static final int ANDROID_0514_GROUP_ANDROID_01A5 = 0;
        public static final int ANDROID_0514_GROUP_ANDROID_0514 = 1;
        public static final int ATTR_002A_GROUP_ANDROID_01A5 = 0;
        public static final int ATTR_002A_GROUP_ANDROID_031F = 1;
        public static final int ATTR_002A_GROUP_ATTR_002A = 2;
        /**
         * Indices 0 to 5 follow the six consecutive attributes ATTR_0148 through ATTR_014D, in the
         * order they sit in ATTR_0148_GROUP.
         */
        public static final int ATTR_0148_GROUP_ATTR_0148 = 0;
        public static final int ATTR_0148_GROUP_ATTR_0149 = 1;
        public static final int ATTR_0148_GROUP_ATTR_014A = 2;
        public static final int ATTR_0148_GROUP_ATTR_014B = 3;
        public static final int ATTR_0148_GROUP_ATTR_014C = 4;
        public static final int ATTR_0148_GROUP_ATTR_014D = 5;
        /**
         * The five platform attributes take positions 0 to 4, ahead of the app attributes, because
         * the array is kept in ascending numeric order.
         */
        public static final int ATTR_0146_GROUP_ANDROID_0532 = 0;
        public static final int ATTR_0146_GROUP_ANDROID_0533 = 1;
        public static final int ATTR_0146_GROUP_ANDROID_053F = 2;
        public static final int ATTR_0146_GROUP_ANDROID_056F = 3;
        public static final int ATTR_0146_GROUP_ANDROID_0570 = 4;
        public static final int ATTR_0146_GROUP_ATTR_0146 = 5;
        public static final int ATTR_0146_GROUP_ATTR_014E = 6;
        public static final int ATTR_0146_GROUP_ATTR_014F = 7;
        public static final int ATTR_0146_GROUP_ATTR_0150 = 8;
        public static final int ATTR_0146_GROUP_ATTR_0358 = 9;
        public static final int ANDROID_019D_GROUP_ANDROID_019D = 0;
        public static final int ANDROID_019D_GROUP_ANDROID_019E = 1;
        public static final int ANDROID_019D_GROUP_ANDROID_01A1 = 2;
        /**
         * Three entries, two platform attributes followed by AttrIds.ATTR_002A, read with the
         * ATTR_002A_GROUP_* indices above.
         */
        public static final int[] ATTR_002A_GROUP = {16843173, 16843551, 2130968618};
        /**
         * Six consecutive values, so the entry at index k is 2130968904 + k; index 3, for example,
         * holds 2130968907, which is ATTR_014B.
         */
        public static final int[] ATTR_0148_GROUP = {2130968904, 2130968905, 2130968906, 2130968907, 2130968908,
                2130968909};
        /**
         * Entries 5 to 9 are ATTR_0146, ATTR_014E, ATTR_014F, ATTR_0150 and ATTR_0358, which is
         * why their index constants run from 5 to 9.
         */
        public static final int[] ATTR_0146_GROUP = {16844082, 16844083, 16844095, 16844143, 16844144, 2130968902,
                2130968910, 2130968911, 2130968912, 2130969432};
        /**
         * Twelve platform attribute IDs and no app attribute; inserting an entry would shift every
         * ANDROID_019D_GROUP_* index after it.
         */
        public static final int[] ANDROID_019D_GROUP = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172,
                16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        public static final int[] ANDROID_0514_GROUP = {16843173, 16844052};

        private StyleableIds() {}
    }

    /**
     * These arrays have no index constants, and a position here is simply the order of
     * declaration, so indices from StyleableIds do not carry over even where the same attributes
     * appear.
     */
    public static final class Styleables {
        public static final int[] RatioLayout = {AttrIds.ATTR_002A};
        /**
         * Seven entries, ATTR_0146 followed by ATTR_0148 to ATTR_014D, so ATTR_0148 sits at index
         * 1 here while ATTR_0148_GROUP_ATTR_0148 is 0.
         */
        public static final int[] VerifyCodeView = {AttrIds.ATTR_0146, AttrIds.ATTR_0148, AttrIds.ATTR_0149, AttrIds.ATTR_014A,
                AttrIds.ATTR_014B, AttrIds.ATTR_014C, AttrIds.ATTR_014D};
        /**
         * The same four attributes occupy indices 6 to 9 in ATTR_0146_GROUP but 0 to 3 here.
         */
        public static final int[] SerialNumberView = {AttrIds.ATTR_014E, AttrIds.ATTR_014F, AttrIds.ATTR_0150, AttrIds.ATTR_0358};
        public static final int[] AlignTextView = {AttrIds.ATTR_0359, AttrIds.ATTR_035A};
    }
}
