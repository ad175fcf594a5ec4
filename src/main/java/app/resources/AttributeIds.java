/*
 * Holds fixed groups of style attribute IDs as public static int arrays, and names positions
 * inside some of those groups with int constants. The file has no methods and no state beyond the
 * arrays. Callers pick an array to get a set of IDs, then use the INDEX constants declared right
 * after that array to reach single entries by slot. Every array here is strictly ascending by
 * numeric value, so no array repeats an ID, and any 0x0101 value comes before any 0x7F03 value in
 * the same array. Slots depend on that order, so inserting or reordering an entry moves every
 * later entry and changes what each later INDEX constant reaches.
 */
package app.resources;

/**
 * 样式属性ID数组，以及紧跟在各数组之后、指向该数组中属性位置的下标常量。
 * 数组名由首个属性ID与属性个数组成；两者都相同时再加上末个属性ID，内容完全相同的第二个数组加 _COPY。
 */
public final class AttributeIds {

    /**
     * Named by the class rule: the first entry is 0x7F030053 and there are 29 entries, ending at
     * 0x7F030532. Every entry shares the 0x7F03 high half. No INDEX constants follow this array,
     * so code that reads a given slot has no named position for it. As with every array here,
     * final fixes only the reference. The elements can still be written, and all users of the
     * array share those writes.
     */
    public static final int[] ATTRS_7F030053_29 = new int[]{
            0x7F030053,
            0x7F03005A,
            0x7F03005B,
            0x7F030129,
            0x7F03012A,
            0x7F03012B,
            0x7F03012C,
            0x7F03012D,
            0x7F03012E,
            0x7F030154,
            0x7F030173,
            0x7F030174,
            0x7F030195,
            0x7F0301FF,
            0x7F030206,
            0x7F03020D,
            0x7F03020E,
            0x7F030211,
            0x7F030225,
            0x7F03023F,
            0x7F0302C8,
            0x7F03039A,
            0x7F0303E4,
            0x7F0303FB,
            0x7F0303FC,
            0x7F030496,
            0x7F03049A,
            0x7F030525,
            0x7F030532,
    };
    /**
     * One entry. The trailing count is the only thing that separates this name from
     * ATTRS_010100B3_7 and ATTRS_010100B3_4, which start with the same ID 0x010100b3.
     */
    public static final int[] ATTRS_010100B3_1 = new int[]{
            0x010100b3,
    };
    /**
     * A single ID, 0x0101013f. The same value starts ATTRS_0101013F_13 and sits at slot 3 of both
     * ATTRS_0101000E_65 and ATTRS_01010034_7_7F03005C, so its position depends on which array is
     * used.
     */
    public static final int[] ATTRS_0101013F_1 = new int[]{
            0x0101013f,
    };
    /**
     * Length 0. There is no first ID to build a name from, so it is called EMPTY. A for-each over
     * it runs no iterations, and reading any index, 0 included, throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int[] ATTRS_EMPTY = new int[]{};
    /**
     * Has the same first ID as ATTRS_7F030053_29 and is told apart only by the count 6. Five of
     * its entries also occur in that larger array: 0x7F030053, 0x7F03005A, 0x7F0301FF, 0x7F03049A
     * and 0x7F030532. The sixth, 0x7F0300FD, does not.
     */
    public static final int[] ATTRS_7F030053_6 = new int[]{
            0x7F030053,
            0x7F03005A,
            0x7F0300FD,
            0x7F0301FF,
            0x7F03049A,
            0x7F030532,
    };
    /**
     * A two-entry group with no index constants. 0x7F0301B0 sorts before 0x7F03022C.
     */
    public static final int[] ATTRS_7F0301B0_2 = new int[]{
            0x7F0301B0,
            0x7F03022C,
    };
    /**
     * One 0x0101 ID followed by seven 0x7F03 IDs. Ascending order keeps 0x010100f2 in slot 0,
     * because 0x010100f2 is below any value starting 0x7F.
     */
    public static final int[] ATTRS_010100F2_8 = new int[]{
            0x010100f2,
            0x7F03009E,
            0x7F03009F,
            0x7F0302BC,
            0x7F0302BD,
            0x7F030392,
            0x7F030464,
            0x7F030467,
    };
    /**
     * Its contents are identical to ATTRS_0101011C_6_COPY, which is declared further down and
     * named under the _COPY rule. The two are separate array objects. Comparing them with == is
     * false and Arrays.equals is true, and a write to one leaves the other unchanged.
     */
    public static final int[] ATTRS_0101011C_6 = new int[]{
            0x0101011c,
            0x01010194,
            0x01010195,
            0x01010196,
            0x0101030c,
            0x0101030d,
    };
    /**
     * Shares its first ID 0x010100d0 and its count 2 with ATTRS_010100D0_2_7F030126. The last ID
     * is therefore appended to the name: 0x01010199 here, 0x7F030126 there.
     */
    public static final int[] ATTRS_010100D0_2_01010199 = new int[]{
            0x010100d0,
            0x01010199,
    };
    /**
     * 0x01010199 starts this array, is slot 1 of the array above, and is the only entry of
     * ATTRS_01010199_1. All four entries are 0x0101 values in ascending order.
     */
    public static final int[] ATTRS_01010199_4 = new int[]{
            0x01010199,
            0x01010449,
            0x0101044a,
            0x0101044b,
    };
    /**
     * The first array followed by INDEX constants. Each constant equals the slot it names, so
     * INDEX_0 reaches 0x010100d4, INDEX_3 reaches 0x7F030195 and INDEX_7 reaches 0x7F030490. All
     * eight slots have a constant.
     */
    public static final int[] ATTRS_010100D4_8 = new int[]{
            0x010100d4,
            0x0101048f,
            0x01010540,
            0x7F030195,
            0x7F0301B1,
            0x7F0302B1,
            0x7F0302B2,
            0x7F030490,
    };
    /**
     * Each constant is a static final int set from a literal, which makes it a compile-time
     * constant. The Java compiler copies such values into the classes that use them, so a caller
     * compiled against an older value keeps that value until it is recompiled.
     */
    public static final int ATTRS_010100D4_8_INDEX_0 = 0;
    public static final int ATTRS_010100D4_8_INDEX_1 = 1;
    public static final int ATTRS_010100D4_8_INDEX_2 = 2;
    public static final int ATTRS_010100D4_8_INDEX_3 = 3;
    public static final int ATTRS_010100D4_8_INDEX_4 = 4;
    public static final int ATTRS_010100D4_8_INDEX_5 = 5;
    public static final int ATTRS_010100D4_8_INDEX_6 = 6;
    public static final int ATTRS_010100D4_8_INDEX_7 = 7;
    /**
     * Four IDs that skip 0x7F03048C. That value appears instead in ATTRS_010101E5_12, at slot 9.
     */
    public static final int[] ATTRS_7F03048A_4 = new int[]{
            0x7F03048A,
            0x7F03048B,
            0x7F03048D,
            0x7F03048E,
    };
    /**
     * Two entries, each with its own constant: INDEX_0 reaches 0x7F0302AC and INDEX_1 reaches
     * 0x7F0302AD.
     */
    public static final int[] ATTRS_7F0302AC_2 = new int[]{
            0x7F0302AC,
            0x7F0302AD,
    };
    public static final int ATTRS_7F0302AC_2_INDEX_0 = 0;
    public static final int ATTRS_7F0302AC_2_INDEX_1 = 1;
    /**
     * One 0x0101 ID, then three 0x7F03 IDs. No position constants follow.
     */
    public static final int[] ATTRS_01010119_4 = new int[]{
            0x01010119,
            0x7F030480,
            0x7F030523,
            0x7F030524,
    };
    /**
     * 0x01010142 heads this group and also sits at slot 2 of ATTRS_01010124_14, after 0x01010124
     * and 0x01010125.
     */
    public static final int[] ATTRS_01010142_4 = new int[]{
            0x01010142,
            0x7F03051F,
            0x7F030520,
            0x7F030521,
    };
    /**
     * Seven entries, all with the 0x0101 high half. It shares first ID and count with
     * ATTRS_01010034_7_7F03005C, so the name ends with its last ID, 0x01010393.
     */
    public static final int[] ATTRS_01010034_7_01010393 = new int[]{
            0x01010034,
            0x0101016d,
            0x0101016e,
            0x0101016f,
            0x01010170,
            0x01010392,
            0x01010393,
    };
    /**
     * 0x01010034 starts six arrays here, with counts 7, 7, 22, 42, 3 and 3; the count or the
     * appended last ID tells them apart. Four of these entries, 0x7F0301E4, 0x7F0301F0, 0x7F0304E0
     * and 0x7F030506, also occupy slots 12 to 15 of ATTRS_01010095_16, in a different position
     * than here.
     */
    public static final int[] ATTRS_01010034_22 = new int[]{
            0x01010034,
            0x7F03004A,
            0x7F03004B,
            0x7F03004C,
            0x7F03004D,
            0x7F03004E,
            0x7F03017D,
            0x7F03017F,
            0x7F030181,
            0x7F030183,
            0x7F030186,
            0x7F030187,
            0x7F030188,
            0x7F03018A,
            0x7F030198,
            0x7F0301CB,
            0x7F0301E4,
            0x7F0301F0,
            0x7F03025A,
            0x7F0302B4,
            0x7F0304E0,
            0x7F030506,
    };
    /**
     * The largest array in the class, with 127 entries: two 0x0101 IDs, then 125 0x7F03 IDs. The
     * last ten, 0x7F030575 through 0x7F03057E, are consecutive values. No constants name its
     * slots.
     */
    public static final int[] ATTRS_01010057_127 = new int[]{
            0x01010057,
            0x010100ae,
            0x7F030004,
            0x7F030005,
            0x7F030006,
            0x7F030007,
            0x7F030008,
            0x7F030009,
            0x7F03000A,
            0x7F03000B,
            0x7F03000C,
            0x7F03000D,
            0x7F03000E,
            0x7F03000F,
            0x7F030010,
            0x7F030012,
            0x7F030013,
            0x7F030014,
            0x7F030015,
            0x7F030016,
            0x7F030017,
            0x7F030018,
            0x7F030019,
            0x7F03001A,
            0x7F03001B,
            0x7F03001C,
            0x7F03001D,
            0x7F03001E,
            0x7F03001F,
            0x7F030020,
            0x7F030021,
            0x7F030022,
            0x7F030023,
            0x7F030024,
            0x7F03002B,
            0x7F03002E,
            0x7F03002F,
            0x7F030030,
            0x7F030031,
            0x7F030049,
            0x7F030085,
            0x7F030097,
            0x7F030098,
            0x7F030099,
            0x7F03009A,
            0x7F03009B,
            0x7F0300A3,
            0x7F0300A4,
            0x7F0300C9,
            0x7F0300D2,
            0x7F030105,
            0x7F030106,
            0x7F030107,
            0x7F030108,
            0x7F030109,
            0x7F03010A,
            0x7F03010B,
            0x7F030112,
            0x7F030113,
            0x7F03011A,
            0x7F030138,
            0x7F030168,
            0x7F03016D,
            0x7F03016E,
            0x7F030175,
            0x7F030177,
            0x7F03018D,
            0x7F03018E,
            0x7F030191,
            0x7F030192,
            0x7F030194,
            0x7F03020D,
            0x7F03021F,
            0x7F0302B8,
            0x7F0302B9,
            0x7F0302BA,
            0x7F0302BB,
            0x7F0302BE,
            0x7F0302BF,
            0x7F0302C0,
            0x7F0302C1,
            0x7F0302C2,
            0x7F0302C3,
            0x7F0302C4,
            0x7F0302C5,
            0x7F0302C6,
            0x7F0303BE,
            0x7F0303BF,
            0x7F0303C0,
            0x7F0303E3,
            0x7F0303E5,
            0x7F030403,
            0x7F030405,
            0x7F030406,
            0x7F030407,
            0x7F030449,
            0x7F03044E,
            0x7F030450,
            0x7F030451,
            0x7F030472,
            0x7F030473,
            0x7F0304B1,
            0x7F0304ED,
            0x7F0304EF,
            0x7F0304F0,
            0x7F0304F1,
            0x7F0304F3,
            0x7F0304F4,
            0x7F0304F5,
            0x7F0304F6,
            0x7F030500,
            0x7F030501,
            0x7F030534,
            0x7F030535,
            0x7F030536,
            0x7F030537,
            0x7F030566,
            0x7F030575,
            0x7F030576,
            0x7F030577,
            0x7F030578,
            0x7F030579,
            0x7F03057A,
            0x7F03057B,
            0x7F03057C,
            0x7F03057D,
            0x7F03057E,
    };
    /**
     * Seven 0x7F03 IDs, with no position constants.
     */
    public static final int[] ATTRS_7F030054_7 = new int[]{
            0x7F030054,
            0x7F03005E,
            0x7F030060,
            0x7F03020F,
            0x7F03034A,
            0x7F0303A6,
            0x7F030565,
    };
    /**
     * One 0x0101 ID in slot 0, then eight 0x7F03 IDs ending at 0x7F030543.
     */
    public static final int[] ATTRS_01010139_9 = new int[]{
            0x01010139,
            0x7F030204,
            0x7F030227,
            0x7F03035B,
            0x7F03045C,
            0x7F03045E,
            0x7F03053E,
            0x7F030541,
            0x7F030543,
    };
    /**
     * Shares first ID 0x7F03005C and count 11 with ATTRS_7F03005C_11_7F030354, and the name ends
     * in its last ID, 0x7F0303B9. The two arrays agree only at slots 0 and 1 (0x7F03005C,
     * 0x7F030195). The last three entries here, 0x7F0303B6, 0x7F0303B8 and 0x7F0303B9, are also
     * slots 0 to 2 of ATTRS_7F0303B6_4.
     */
    public static final int[] ATTRS_7F03005C_11_7F0303B9 = new int[]{
            0x7F03005C,
            0x7F030195,
            0x7F0301BD,
            0x7F0301BE,
            0x7F0301BF,
            0x7F0301C0,
            0x7F0301C1,
            0x7F030207,
            0x7F0303B6,
            0x7F0303B8,
            0x7F0303B9,
    };
    /**
     * A one-entry array. The constant that follows, INDEX_0 = 0, is its only valid index.
     */
    public static final int[] ATTRS_7F03023A_1 = new int[]{
            0x7F03023A,
    };
    public static final int ATTRS_7F03023A_1_INDEX_0 = 0;
    /**
     * Constants follow for slots 0 through 16, which is 17 of its 18 slots. Slot 17, holding
     * 0x7F030458, has none. For example, INDEX_2 reaches 0x7F03005C and INDEX_11 reaches
     * 0x7F0301F7. The same 0x7F03005C is slot 4 of ATTRS_0101011F_8 and slot 0 of
     * ATTRS_7F03005C_11_7F030354, so a constant is only meaningful with its own array.
     */
    public static final int[] ATTRS_0101011F_18 = new int[]{
            0x0101011f,
            0x01010440,
            0x7F03005C,
            0x7F030078,
            0x7F030079,
            0x7F03007A,
            0x7F03007B,
            0x7F03007C,
            0x7F03007E,
            0x7F03007F,
            0x7F030080,
            0x7F0301F7,
            0x7F0303B6,
            0x7F0303B8,
            0x7F0303B9,
            0x7F0303BC,
            0x7F030455,
            0x7F030458,
    };
    public static final int ATTRS_0101011F_18_INDEX_0 = 0;
    public static final int ATTRS_0101011F_18_INDEX_1 = 1;
    public static final int ATTRS_0101011F_18_INDEX_2 = 2;
    public static final int ATTRS_0101011F_18_INDEX_3 = 3;
    public static final int ATTRS_0101011F_18_INDEX_4 = 4;
    public static final int ATTRS_0101011F_18_INDEX_5 = 5;
    public static final int ATTRS_0101011F_18_INDEX_6 = 6;
    public static final int ATTRS_0101011F_18_INDEX_7 = 7;
    public static final int ATTRS_0101011F_18_INDEX_8 = 8;
    public static final int ATTRS_0101011F_18_INDEX_9 = 9;
    public static final int ATTRS_0101011F_18_INDEX_10 = 10;
    public static final int ATTRS_0101011F_18_INDEX_11 = 11;
    public static final int ATTRS_0101011F_18_INDEX_12 = 12;
    public static final int ATTRS_0101011F_18_INDEX_13 = 13;
    public static final int ATTRS_0101011F_18_INDEX_14 = 14;
    public static final int ATTRS_0101011F_18_INDEX_15 = 15;
    public static final int ATTRS_0101011F_18_INDEX_16 = 16;
    /**
     * A single entry, 0x7F030036. Unlike ATTRS_7F03023A_1, no INDEX constant follows it.
     */
    public static final int[] ATTRS_7F030036_1 = new int[]{
            0x7F030036,
    };
    /**
     * Two 0x0101 IDs, then eleven 0x7F03 IDs. Five of them, 0x7F03012F, 0x7F030130, 0x7F030132,
     * 0x7F030133 and 0x7F030135, are drawn from the run 0x7F03012F..0x7F030135 that opens
     * ATTRS_7F03012F_11. This array leaves out 0x7F030131 and 0x7F030134.
     */
    public static final int[] ATTRS_0101013F_13 = new int[]{
            0x0101013f,
            0x01010140,
            0x7F0300AF,
            0x7F0300B0,
            0x7F0300B1,
            0x7F0300B3,
            0x7F0300B4,
            0x7F0300B5,
            0x7F03012F,
            0x7F030130,
            0x7F030132,
            0x7F030133,
            0x7F030135,
    };
    /**
     * Constants name 40 of its 42 slots. Slot 2 (0x01010098) and slot 38 (0x7F030458) have none.
     * For example, INDEX_4 reaches 0x0101011f, INDEX_37 reaches 0x7F030455 and INDEX_41 reaches
     * 0x7F03050B. Slots 0 to 6 hold the seven 0x0101 IDs, and the 0x7F03 IDs begin at slot 7 with
     * 0x7F0300CC.
     */
    public static final int[] ATTRS_01010034_42 = new int[]{
            0x01010034,
            0x01010095,
            0x01010098,
            0x010100ab,
            0x0101011f,
            0x0101014f,
            0x010101e5,
            0x7F0300CC,
            0x7F0300CD,
            0x7F0300D0,
            0x7F0300D1,
            0x7F0300D3,
            0x7F0300D4,
            0x7F0300D5,
            0x7F0300D7,
            0x7F0300D8,
            0x7F0300D9,
            0x7F0300DA,
            0x7F0300DB,
            0x7F0300DC,
            0x7F0300DD,
            0x7F0300E2,
            0x7F0300E3,
            0x7F0300E4,
            0x7F0300E6,
            0x7F0300F6,
            0x7F0300F7,
            0x7F0300F8,
            0x7F0300F9,
            0x7F0300FA,
            0x7F0300FB,
            0x7F0300FC,
            0x7F0301A4,
            0x7F030205,
            0x7F030212,
            0x7F030217,
            0x7F030414,
            0x7F030455,
            0x7F030458,
            0x7F030460,
            0x7F030502,
            0x7F03050B,
    };
    /**
     * Each constant name carries its own number, so a slot with no constant shows up as a jump in
     * the suffix: 1 to 3 here, and 37 to 39 further down.
     */
    public static final int ATTRS_01010034_42_INDEX_0 = 0;
    public static final int ATTRS_01010034_42_INDEX_1 = 1;
    public static final int ATTRS_01010034_42_INDEX_3 = 3;
    public static final int ATTRS_01010034_42_INDEX_4 = 4;
    public static final int ATTRS_01010034_42_INDEX_5 = 5;
    public static final int ATTRS_01010034_42_INDEX_6 = 6;
    public static final int ATTRS_01010034_42_INDEX_7 = 7;
    public static final int ATTRS_01010034_42_INDEX_8 = 8;
    public static final int ATTRS_01010034_42_INDEX_9 = 9;
    public static final int ATTRS_01010034_42_INDEX_10 = 10;
    public static final int ATTRS_01010034_42_INDEX_11 = 11;
    public static final int ATTRS_01010034_42_INDEX_12 = 12;
    public static final int ATTRS_01010034_42_INDEX_13 = 13;
    public static final int ATTRS_01010034_42_INDEX_14 = 14;
    public static final int ATTRS_01010034_42_INDEX_15 = 15;
    public static final int ATTRS_01010034_42_INDEX_16 = 16;
    public static final int ATTRS_01010034_42_INDEX_17 = 17;
    public static final int ATTRS_01010034_42_INDEX_18 = 18;
    public static final int ATTRS_01010034_42_INDEX_19 = 19;
    public static final int ATTRS_01010034_42_INDEX_20 = 20;
    public static final int ATTRS_01010034_42_INDEX_21 = 21;
    public static final int ATTRS_01010034_42_INDEX_22 = 22;
    public static final int ATTRS_01010034_42_INDEX_23 = 23;
    public static final int ATTRS_01010034_42_INDEX_24 = 24;
    public static final int ATTRS_01010034_42_INDEX_25 = 25;
    public static final int ATTRS_01010034_42_INDEX_26 = 26;
    public static final int ATTRS_01010034_42_INDEX_27 = 27;
    public static final int ATTRS_01010034_42_INDEX_28 = 28;
    public static final int ATTRS_01010034_42_INDEX_29 = 29;
    public static final int ATTRS_01010034_42_INDEX_30 = 30;
    public static final int ATTRS_01010034_42_INDEX_31 = 31;
    public static final int ATTRS_01010034_42_INDEX_32 = 32;
    public static final int ATTRS_01010034_42_INDEX_33 = 33;
    public static final int ATTRS_01010034_42_INDEX_34 = 34;
    public static final int ATTRS_01010034_42_INDEX_35 = 35;
    public static final int ATTRS_01010034_42_INDEX_36 = 36;
    public static final int ATTRS_01010034_42_INDEX_37 = 37;
    public static final int ATTRS_01010034_42_INDEX_39 = 39;
    public static final int ATTRS_01010034_42_INDEX_40 = 40;
    public static final int ATTRS_01010034_42_INDEX_41 = 41;
    /**
     * All seven slots are named. 0x7F030452 and 0x7F03046A sit at slots 4 and 6 here but at slots
     * 1 and 2 of ATTRS_7F0300CA_3. The same ID is reached through different constants depending on
     * the array.
     */
    public static final int[] ATTRS_7F0300CB_7 = new int[]{
            0x7F0300CB,
            0x7F0300DE,
            0x7F0300DF,
            0x7F0300E0,
            0x7F030452,
            0x7F030468,
            0x7F03046A,
    };
    public static final int ATTRS_7F0300CB_7_INDEX_0 = 0;
    public static final int ATTRS_7F0300CB_7_INDEX_1 = 1;
    public static final int ATTRS_7F0300CB_7_INDEX_2 = 2;
    public static final int ATTRS_7F0300CB_7_INDEX_3 = 3;
    public static final int ATTRS_7F0300CB_7_INDEX_4 = 4;
    public static final int ATTRS_7F0300CB_7_INDEX_5 = 5;
    public static final int ATTRS_7F0300CB_7_INDEX_6 = 6;
    /**
     * Three 0x7F03 IDs, with no position constants.
     */
    public static final int[] ATTRS_7F030228_3 = new int[]{
            0x7F030228,
            0x7F03022A,
            0x7F03022B,
    };
    /**
     * Both slots are named by the two constants that follow: 0 reaches 0x7F0300F2 and 1 reaches
     * 0x7F0300F5.
     */
    public static final int[] ATTRS_7F0300F2_2 = new int[]{
            0x7F0300F2,
            0x7F0300F5,
    };
    public static final int ATTRS_7F0300F2_2_INDEX_0 = 0;
    public static final int ATTRS_7F0300F2_2_INDEX_1 = 1;
    /**
     * 0x7F030342 is slot 1 here, reached by INDEX_1. It is also the only entry of
     * ATTRS_7F030342_1, where its constant is INDEX_0.
     */
    public static final int[] ATTRS_7F0300F3_3 = new int[]{
            0x7F0300F3,
            0x7F030342,
            0x7F030453,
    };
    public static final int ATTRS_7F0300F3_3_INDEX_0 = 0;
    public static final int ATTRS_7F0300F3_3_INDEX_1 = 1;
    public static final int ATTRS_7F0300F3_3_INDEX_2 = 2;
    /**
     * Twenty 0x7F03 IDs with no constants. The run 0x7F0301B3 through 0x7F0301B9 fills slots 3 to
     * 9 as consecutive values.
     */
    public static final int[] ATTRS_7F030101_20 = new int[]{
            0x7F030101,
            0x7F030102,
            0x7F030136,
            0x7F0301B3,
            0x7F0301B4,
            0x7F0301B5,
            0x7F0301B6,
            0x7F0301B7,
            0x7F0301B8,
            0x7F0301B9,
            0x7F0301BC,
            0x7F0301F2,
            0x7F03034F,
            0x7F030444,
            0x7F030446,
            0x7F030491,
            0x7F030525,
            0x7F030527,
            0x7F030528,
            0x7F030533,
    };
    /**
     * Two consecutive IDs, 0x7F030267 and 0x7F030268.
     */
    public static final int[] ATTRS_7F030267_2 = new int[]{
            0x7F030267,
            0x7F030268,
    };
    /**
     * Shares its first ID with ATTRS_010101A5_2, and the count (5 versus 2) keeps the names apart.
     * Three 0x0101 entries come first, then two 0x7F03 entries.
     */
    public static final int[] ATTRS_010101A5_5 = new int[]{
            0x010101a5,
            0x0101031f,
            0x01010647,
            0x7F030038,
            0x7F030253,
    };
    /**
     * One 0x0101 ID, then three 0x7F03 IDs, with no position constants.
     */
    public static final int[] ATTRS_01010107_4 = new int[]{
            0x01010107,
            0x7F03009C,
            0x7F0300A6,
            0x7F0300A7,
    };
    /**
     * One of six arrays that start with 0x010100c4, with counts 123, 114, 121, 75, 12 and 1. Its
     * long run from 0x7F03026C to 0x7F0302A3 steps over 0x7F03029A, which appears in
     * ATTRS_010100B3_7 instead. Because the arrays overlap heavily but not completely, the slot of
     * a shared ID differs between them.
     */
    public static final int[] ATTRS_010100C4_123 = new int[]{
            0x010100c4,
            0x010100d0,
            0x010100dc,
            0x010100f4,
            0x010100f5,
            0x010100f7,
            0x010100f8,
            0x010100f9,
            0x010100fa,
            0x0101011f,
            0x01010120,
            0x0101013f,
            0x01010140,
            0x0101031f,
            0x01010320,
            0x01010321,
            0x01010322,
            0x01010323,
            0x01010324,
            0x01010325,
            0x01010326,
            0x01010327,
            0x01010328,
            0x010103b5,
            0x010103b6,
            0x010103fa,
            0x01010440,
            0x7F03003D,
            0x7F03003E,
            0x7F030064,
            0x7F030065,
            0x7F030066,
            0x7F0300C3,
            0x7F030124,
            0x7F030125,
            0x7F03017B,
            0x7F0301CF,
            0x7F0301D0,
            0x7F0301D1,
            0x7F0301D2,
            0x7F0301D3,
            0x7F0301D4,
            0x7F0301D5,
            0x7F0301D6,
            0x7F0301D7,
            0x7F0301D8,
            0x7F0301D9,
            0x7F0301DA,
            0x7F0301DB,
            0x7F0301DD,
            0x7F0301DE,
            0x7F0301DF,
            0x7F0301E0,
            0x7F0301E1,
            0x7F03026C,
            0x7F03026D,
            0x7F03026E,
            0x7F03026F,
            0x7F030270,
            0x7F030271,
            0x7F030272,
            0x7F030273,
            0x7F030274,
            0x7F030275,
            0x7F030276,
            0x7F030277,
            0x7F030278,
            0x7F030279,
            0x7F03027A,
            0x7F03027B,
            0x7F03027C,
            0x7F03027D,
            0x7F03027E,
            0x7F03027F,
            0x7F030280,
            0x7F030281,
            0x7F030282,
            0x7F030283,
            0x7F030284,
            0x7F030285,
            0x7F030286,
            0x7F030287,
            0x7F030288,
            0x7F030289,
            0x7F03028A,
            0x7F03028B,
            0x7F03028C,
            0x7F03028D,
            0x7F03028E,
            0x7F03028F,
            0x7F030290,
            0x7F030291,
            0x7F030292,
            0x7F030293,
            0x7F030294,
            0x7F030295,
            0x7F030296,
            0x7F030297,
            0x7F030298,
            0x7F030299,
            0x7F03029B,
            0x7F03029C,
            0x7F03029D,
            0x7F03029E,
            0x7F03029F,
            0x7F0302A0,
            0x7F0302A1,
            0x7F0302A2,
            0x7F0302A3,
            0x7F0302A7,
            0x7F0302AE,
            0x7F03037D,
            0x7F03037E,
            0x7F0303C6,
            0x7F0303D5,
            0x7F0303DC,
            0x7F0303FD,
            0x7F0303FE,
            0x7F0303FF,
            0x7F030546,
            0x7F030548,
            0x7F03054A,
            0x7F03056B,
    };
    /**
     * Overlaps ATTRS_010100C4_123 but is not a subset of it. This array adds IDs such as
     * 0x010100d5..0x010100d9, 0x0101053b, 0x0101053c, 0x7F0300EA..0x7F0300EE and 0x7F0302A8. It
     * lacks others such as 0x010100d0 and 0x0101031f..0x01010328. Like that array, it steps over
     * 0x7F03029A in the 0x7F03026C..0x7F0302A3 run.
     */
    public static final int[] ATTRS_010100C4_114 = new int[]{
            0x010100c4,
            0x010100d5,
            0x010100d6,
            0x010100d7,
            0x010100d8,
            0x010100d9,
            0x010100dc,
            0x010100f4,
            0x010100f5,
            0x010100f6,
            0x010100f7,
            0x010100f8,
            0x010100f9,
            0x010100fa,
            0x0101011f,
            0x01010120,
            0x0101013f,
            0x01010140,
            0x010103b3,
            0x010103b4,
            0x010103b5,
            0x010103b6,
            0x01010440,
            0x0101053b,
            0x0101053c,
            0x7F030064,
            0x7F030065,
            0x7F030066,
            0x7F0300C3,
            0x7F0300EA,
            0x7F0300EB,
            0x7F0300EC,
            0x7F0300ED,
            0x7F0300EE,
            0x7F030121,
            0x7F030124,
            0x7F030125,
            0x7F0301CF,
            0x7F0301D0,
            0x7F0301D1,
            0x7F0301D2,
            0x7F0301D3,
            0x7F0301D4,
            0x7F0301D5,
            0x7F0301D6,
            0x7F0301D7,
            0x7F0301D8,
            0x7F0301D9,
            0x7F0301DA,
            0x7F0301DB,
            0x7F0301DD,
            0x7F0301DE,
            0x7F0301DF,
            0x7F0301E0,
            0x7F0301E1,
            0x7F030261,
            0x7F03026C,
            0x7F03026D,
            0x7F03026E,
            0x7F03026F,
            0x7F030270,
            0x7F030271,
            0x7F030272,
            0x7F030273,
            0x7F030274,
            0x7F030275,
            0x7F030276,
            0x7F030277,
            0x7F030278,
            0x7F030279,
            0x7F03027A,
            0x7F03027B,
            0x7F03027C,
            0x7F03027D,
            0x7F03027E,
            0x7F03027F,
            0x7F030280,
            0x7F030281,
            0x7F030282,
            0x7F030283,
            0x7F030284,
            0x7F030285,
            0x7F030286,
            0x7F030287,
            0x7F030288,
            0x7F030289,
            0x7F03028A,
            0x7F03028B,
            0x7F03028C,
            0x7F03028D,
            0x7F03028E,
            0x7F03028F,
            0x7F030290,
            0x7F030291,
            0x7F030292,
            0x7F030293,
            0x7F030294,
            0x7F030295,
            0x7F030296,
            0x7F030297,
            0x7F030298,
            0x7F030299,
            0x7F03029B,
            0x7F03029C,
            0x7F03029D,
            0x7F03029E,
            0x7F03029F,
            0x7F0302A0,
            0x7F0302A1,
            0x7F0302A2,
            0x7F0302A3,
            0x7F0302A7,
            0x7F0302A8,
            0x7F0302AE,
    };
    /**
     * Two 0x7F03 IDs, with no position constants.
     */
    public static final int[] ATTRS_7F030127_2 = new int[]{
            0x7F030127,
            0x7F0303DB,
    };
    /**
     * Close to ATTRS_010100C4_123. It adds 0x010101b5, 0x010101b6, 0x7F030120 and 0x7F030166.
     * Within the 0x7F03026C..0x7F0302A3 run it also steps over 0x7F03027E and 0x7F030295, as well
     * as 0x7F03029A.
     */
    public static final int[] ATTRS_010100C4_121 = new int[]{
            0x010100c4,
            0x010100d0,
            0x010100dc,
            0x010100f4,
            0x010100f5,
            0x010100f7,
            0x010100f8,
            0x010100f9,
            0x010100fa,
            0x0101011f,
            0x01010120,
            0x0101013f,
            0x01010140,
            0x010101b5,
            0x010101b6,
            0x0101031f,
            0x01010320,
            0x01010321,
            0x01010322,
            0x01010323,
            0x01010324,
            0x01010325,
            0x01010326,
            0x01010327,
            0x01010328,
            0x010103b5,
            0x010103b6,
            0x010103fa,
            0x01010440,
            0x7F03003D,
            0x7F03003E,
            0x7F030064,
            0x7F030065,
            0x7F030066,
            0x7F0300C3,
            0x7F030120,
            0x7F030124,
            0x7F030125,
            0x7F030166,
            0x7F03017B,
            0x7F0301CF,
            0x7F0301D0,
            0x7F0301D1,
            0x7F0301D2,
            0x7F0301D3,
            0x7F0301D4,
            0x7F0301D5,
            0x7F0301D6,
            0x7F0301D7,
            0x7F0301D8,
            0x7F0301D9,
            0x7F0301DA,
            0x7F0301DB,
            0x7F0301DD,
            0x7F0301DE,
            0x7F0301DF,
            0x7F0301E0,
            0x7F0301E1,
            0x7F03026C,
            0x7F03026D,
            0x7F03026E,
            0x7F03026F,
            0x7F030270,
            0x7F030271,
            0x7F030272,
            0x7F030273,
            0x7F030274,
            0x7F030275,
            0x7F030276,
            0x7F030277,
            0x7F030278,
            0x7F030279,
            0x7F03027A,
            0x7F03027B,
            0x7F03027C,
            0x7F03027D,
            0x7F03027F,
            0x7F030280,
            0x7F030281,
            0x7F030282,
            0x7F030283,
            0x7F030284,
            0x7F030285,
            0x7F030286,
            0x7F030287,
            0x7F030288,
            0x7F030289,
            0x7F03028A,
            0x7F03028B,
            0x7F03028C,
            0x7F03028D,
            0x7F03028E,
            0x7F03028F,
            0x7F030290,
            0x7F030291,
            0x7F030292,
            0x7F030293,
            0x7F030294,
            0x7F030296,
            0x7F030297,
            0x7F030298,
            0x7F030299,
            0x7F03029B,
            0x7F03029C,
            0x7F03029D,
            0x7F03029E,
            0x7F03029F,
            0x7F0302A0,
            0x7F0302A1,
            0x7F0302A2,
            0x7F0302A3,
            0x7F0302A7,
            0x7F0302AE,
            0x7F03037D,
            0x7F03037E,
            0x7F0303C6,
            0x7F0303D5,
            0x7F0303DC,
            0x7F0303FF,
            0x7F030548,
            0x7F03054A,
    };
    /**
     * A two-entry group. 0x7F030252 sorts before 0x7F03048F.
     */
    public static final int[] ATTRS_7F030252_2 = new int[]{
            0x7F030252,
            0x7F03048F,
    };
    /**
     * Third array headed by 0x010100b3. It holds 0x7F03029A, the value the three large 0x010100c4
     * arrays step over.
     */
    public static final int[] ATTRS_010100B3_7 = new int[]{
            0x010100b3,
            0x7F030264,
            0x7F030265,
            0x7F030266,
            0x7F03029A,
            0x7F0302A5,
            0x7F0302A6,
    };
    /**
     * The run 0x7F03014E..0x7F030157 steps over 0x7F030154. That value is slot 9 of
     * ATTRS_7F030053_29.
     */
    public static final int[] ATTRS_7F030047_11 = new int[]{
            0x7F030047,
            0x7F03014E,
            0x7F03014F,
            0x7F030150,
            0x7F030151,
            0x7F030152,
            0x7F030153,
            0x7F030155,
            0x7F030156,
            0x7F030157,
            0x7F030356,
    };
    /**
     * Eight 0x7F03 IDs, with no position constants.
     */
    public static final int[] ATTRS_7F030044_8 = new int[]{
            0x7F030044,
            0x7F030045,
            0x7F030062,
            0x7F030104,
            0x7F030184,
            0x7F0301F6,
            0x7F030471,
            0x7F030513,
    };
    /**
     * Six 0x7F03 IDs. 0x7F030195 at slot 1 also appears in ATTRS_7F030053_29, ATTRS_010100D4_8 and
     * several others, each at its own slot.
     */
    public static final int[] ATTRS_7F030100_6 = new int[]{
            0x7F030100,
            0x7F030195,
            0x7F0301BA,
            0x7F030205,
            0x7F030460,
            0x7F030465,
    };
    /**
     * Two entries with both slots named. ATTRS_7F030076_1 holds only the first of them, and the
     * count is what separates the two names.
     */
    public static final int[] ATTRS_7F030076_2 = new int[]{
            0x7F030076,
            0x7F030077,
    };
    public static final int ATTRS_7F030076_2_INDEX_0 = 0;
    public static final int ATTRS_7F030076_2_INDEX_1 = 1;
    /**
     * One 0x0101 ID followed by sixteen 0x7F03 IDs, with no position constants.
     */
    public static final int[] ATTRS_0101000E_17 = new int[]{
            0x0101000e,
            0x7F03005C,
            0x7F03005D,
            0x7F030084,
            0x7F030195,
            0x7F0301A4,
            0x7F0301C2,
            0x7F0301C3,
            0x7F030205,
            0x7F030210,
            0x7F03034D,
            0x7F0303F5,
            0x7F030414,
            0x7F030455,
            0x7F030458,
            0x7F030460,
            0x7F03055C,
    };
    /**
     * Its one entry matches slot 0 of ATTRS_7F030076_2. The INDEX_0 below is its only valid index.
     */
    public static final int[] ATTRS_7F030076_1 = new int[]{
            0x7F030076,
    };
    public static final int ATTRS_7F030076_1_INDEX_0 = 0;
    /**
     * Both slots are named: 0 reaches 0x7F030248 and 1 reaches 0x7F0302B5.
     */
    public static final int[] ATTRS_7F030248_2 = new int[]{
            0x7F030248,
            0x7F0302B5,
    };
    public static final int ATTRS_7F030248_2_INDEX_0 = 0;
    public static final int ATTRS_7F030248_2_INDEX_1 = 1;
    /**
     * Seven consecutive values, 0x7F0301E7 through 0x7F0301ED.
     */
    public static final int[] ATTRS_7F0301E7_7 = new int[]{
            0x7F0301E7,
            0x7F0301E8,
            0x7F0301E9,
            0x7F0301EA,
            0x7F0301EB,
            0x7F0301EC,
            0x7F0301ED,
    };
    /**
     * Five 0x0101 IDs, then five 0x7F03 IDs, with no position constants.
     */
    public static final int[] ATTRS_01010532_10 = new int[]{
            0x01010532,
            0x01010533,
            0x0101053f,
            0x0101056f,
            0x01010570,
            0x7F0301E2,
            0x7F0301EF,
            0x7F0301F0,
            0x7F0301F1,
            0x7F03054F,
    };
    /**
     * All three slots are named, for example INDEX_2 reaches 0x7F0301F3.
     */
    public static final int[] ATTRS_01010109_3 = new int[]{
            0x01010109,
            0x01010200,
            0x7F0301F3,
    };
    public static final int ATTRS_01010109_3_INDEX_0 = 0;
    public static final int ATTRS_01010109_3_INDEX_1 = 1;
    public static final int ATTRS_01010109_3_INDEX_2 = 2;
    /**
     * Twelve entries, all with the 0x0101 high half, with no position constants.
     */
    public static final int[] ATTRS_0101019D_12 = new int[]{
            0x0101019d,
            0x0101019e,
            0x010101a1,
            0x010101a2,
            0x010101a3,
            0x010101a4,
            0x01010201,
            0x0101020b,
            0x01010510,
            0x01010511,
            0x01010512,
            0x01010513,
    };
    /**
     * The shorter of the two arrays headed by 0x010101a5. Its second entry, 0x01010514, does not
     * appear in the five-entry one.
     */
    public static final int[] ATTRS_010101A5_2 = new int[]{
            0x010101a5,
            0x01010514,
    };
    /**
     * Fourteen 0x7F03 IDs, with no position constants.
     */
    public static final int[] ATTRS_7F03003A_14 = new int[]{
            0x7F03003A,
            0x7F030081,
            0x7F030095,
            0x7F030137,
            0x7F03014B,
            0x7F030220,
            0x7F030221,
            0x7F030222,
            0x7F030223,
            0x7F0303B4,
            0x7F030416,
            0x7F030417,
            0x7F03043D,
            0x7F03056D,
    };
    /**
     * These four IDs also appear in order at slots 12 to 15 of ATTRS_0101011F_18. The first three
     * also close ATTRS_7F03005C_11_7F0303B9.
     */
    public static final int[] ATTRS_7F0303B6_4 = new int[]{
            0x7F0303B6,
            0x7F0303B8,
            0x7F0303B9,
            0x7F0303BC,
    };
    /**
     * Slots 0 to 9 hold the consecutive values 0x0101031f..0x01010328. Slots 12 to 18 hold seven
     * 0x7F03 IDs.
     */
    public static final int[] ATTRS_0101031F_19 = new int[]{
            0x0101031f,
            0x01010320,
            0x01010321,
            0x01010322,
            0x01010323,
            0x01010324,
            0x01010325,
            0x01010326,
            0x01010327,
            0x01010328,
            0x010103fa,
            0x01010440,
            0x7F03014D,
            0x7F0301F5,
            0x7F03037D,
            0x7F03037F,
            0x7F030546,
            0x7F030548,
            0x7F03054A,
    };
    /**
     * Shares first ID and count with ATTRS_0101031F_21_7F030572, so the name ends with its last
     * ID. Slots 0 to 15 of the two are equal. The tails differ by one step: here
     * 0x7F03056F..0x7F030573, there 0x7F03056E..0x7F030572.
     */
    public static final int[] ATTRS_0101031F_21_7F030573 = new int[]{
            0x0101031f,
            0x01010322,
            0x01010323,
            0x01010324,
            0x01010325,
            0x01010326,
            0x01010327,
            0x01010328,
            0x010103fa,
            0x01010440,
            0x7F03014D,
            0x7F0301F5,
            0x7F03037D,
            0x7F03037F,
            0x7F030548,
            0x7F03054A,
            0x7F03056F,
            0x7F030570,
            0x7F030571,
            0x7F030572,
            0x7F030573,
    };
    /**
     * Twelve 0x7F03 IDs, with no position constants.
     */
    public static final int[] ATTRS_7F03014D_12 = new int[]{
            0x7F03014D,
            0x7F03017B,
            0x7F0301F5,
            0x7F030250,
            0x7F03037F,
            0x7F0303C6,
            0x7F0303C8,
            0x7F0303C9,
            0x7F0303CA,
            0x7F0303CB,
            0x7F03046B,
            0x7F030548,
    };
    /**
     * Pair of ATTRS_0101031F_21_7F030573. Its last five slots hold 0x7F03056E..0x7F030572.
     */
    public static final int[] ATTRS_0101031F_21_7F030572 = new int[]{
            0x0101031f,
            0x01010322,
            0x01010323,
            0x01010324,
            0x01010325,
            0x01010326,
            0x01010327,
            0x01010328,
            0x010103fa,
            0x01010440,
            0x7F03014D,
            0x7F0301F5,
            0x7F03037D,
            0x7F03037F,
            0x7F030548,
            0x7F03054A,
            0x7F03056E,
            0x7F03056F,
            0x7F030570,
            0x7F030571,
            0x7F030572,
    };
    /**
     * Thirteen 0x7F03 IDs, starting with 0x7F0301F5, which also appears in the 0x0101031f arrays.
     */
    public static final int[] ATTRS_7F0301F5_13 = new int[]{
            0x7F0301F5,
            0x7F03037F,
            0x7F030380,
            0x7F030381,
            0x7F0303A8,
            0x7F0303AA,
            0x7F0303AB,
            0x7F03054C,
            0x7F03054D,
            0x7F03054E,
            0x7F030568,
            0x7F030569,
            0x7F03056A,
    };
    /**
     * A 75-entry member of the 0x010100c4 family. Within the 0x7F03026C..0x7F0302A3 run it steps
     * over 0x7F03028E, which appears in ATTRS_010100DC_5. It ends with four IDs,
     * 0x7F03034C..0x7F03035F, not found in the other 0x010100c4 arrays.
     */
    public static final int[] ATTRS_010100C4_75 = new int[]{
            0x010100c4,
            0x010100f4,
            0x010100f5,
            0x010100f7,
            0x010100f8,
            0x010100f9,
            0x010100fa,
            0x010103b5,
            0x010103b6,
            0x7F030064,
            0x7F030065,
            0x7F030066,
            0x7F0300C3,
            0x7F030124,
            0x7F030125,
            0x7F03026C,
            0x7F03026D,
            0x7F03026E,
            0x7F03026F,
            0x7F030270,
            0x7F030271,
            0x7F030272,
            0x7F030273,
            0x7F030274,
            0x7F030275,
            0x7F030276,
            0x7F030277,
            0x7F030278,
            0x7F030279,
            0x7F03027A,
            0x7F03027B,
            0x7F03027C,
            0x7F03027D,
            0x7F03027E,
            0x7F03027F,
            0x7F030280,
            0x7F030281,
            0x7F030282,
            0x7F030283,
            0x7F030284,
            0x7F030285,
            0x7F030286,
            0x7F030287,
            0x7F030288,
            0x7F030289,
            0x7F03028A,
            0x7F03028B,
            0x7F03028C,
            0x7F03028D,
            0x7F03028F,
            0x7F030290,
            0x7F030291,
            0x7F030292,
            0x7F030293,
            0x7F030294,
            0x7F030295,
            0x7F030296,
            0x7F030297,
            0x7F030298,
            0x7F030299,
            0x7F03029B,
            0x7F03029C,
            0x7F03029D,
            0x7F03029E,
            0x7F03029F,
            0x7F0302A0,
            0x7F0302A1,
            0x7F0302A2,
            0x7F0302A3,
            0x7F0302A7,
            0x7F0302AE,
            0x7F03034C,
            0x7F030352,
            0x7F03035A,
            0x7F03035F,
    };
    /**
     * Shares its first ID with ATTRS_010100AF_30, and the count (9 versus 30) separates the names.
     * Five 0x0101 entries come first.
     */
    public static final int[] ATTRS_010100AF_9 = new int[]{
            0x010100af,
            0x010100c4,
            0x01010126,
            0x01010127,
            0x01010128,
            0x7F030174,
            0x7F030176,
            0x7F030353,
            0x7F03045F,
    };
    /**
     * Four entries, all with the 0x0101 high half.
     */
    public static final int[] ATTRS_010100B3_4 = new int[]{
            0x010100b3,
            0x010100f4,
            0x010100f5,
            0x01010181,
    };
    /**
     * Two 0x7F03 IDs, with no position constants.
     */
    public static final int[] ATTRS_7F030224_2 = new int[]{
            0x7F030224,
            0x7F030229,
    };
    /**
     * Two consecutive 0x0101 values.
     */
    public static final int[] ATTRS_010102AC_2 = new int[]{
            0x010102ac,
            0x010102ad,
    };
    /**
     * Four consecutive values, 0x7F030055..0x7F030058.
     */
    public static final int[] ATTRS_7F030055_4 = new int[]{
            0x7F030055,
            0x7F030056,
            0x7F030057,
            0x7F030058,
    };
    /**
     * Five consecutive values, 0x7F03032B..0x7F03032F.
     */
    public static final int[] ATTRS_7F03032B_5 = new int[]{
            0x7F03032B,
            0x7F03032C,
            0x7F03032D,
            0x7F03032E,
            0x7F03032F,
    };
    /**
     * A single entry with INDEX_0. The same 0x01010220 is slot 2 of ATTRS_010100DA_17.
     */
    public static final int[] ATTRS_01010220_1 = new int[]{
            0x01010220,
    };
    public static final int ATTRS_01010220_1_INDEX_0 = 0;
    /**
     * Constants name 19 of its 21 slots. Slots 17 (0x7F030455) and 18 (0x7F030458) have none. For
     * example, INDEX_9 reaches 0x7F030195 and INDEX_20 reaches 0x7F030493. Slots 1 to 4 hold
     * 0x010101b7..0x010101ba, which are slots 0 to 3 of ATTRS_010101B7_10.
     */
    public static final int[] ATTRS_010100D4_21 = new int[]{
            0x010100d4,
            0x010101b7,
            0x010101b8,
            0x010101b9,
            0x010101ba,
            0x010101e5,
            0x7F03005C,
            0x7F03005D,
            0x7F03013F,
            0x7F030195,
            0x7F030211,
            0x7F030213,
            0x7F030214,
            0x7F030215,
            0x7F030218,
            0x7F030219,
            0x7F030414,
            0x7F030455,
            0x7F030458,
            0x7F030492,
            0x7F030493,
    };
    public static final int ATTRS_010100D4_21_INDEX_0 = 0;
    public static final int ATTRS_010100D4_21_INDEX_1 = 1;
    public static final int ATTRS_010100D4_21_INDEX_2 = 2;
    public static final int ATTRS_010100D4_21_INDEX_3 = 3;
    public static final int ATTRS_010100D4_21_INDEX_4 = 4;
    public static final int ATTRS_010100D4_21_INDEX_5 = 5;
    public static final int ATTRS_010100D4_21_INDEX_6 = 6;
    public static final int ATTRS_010100D4_21_INDEX_7 = 7;
    public static final int ATTRS_010100D4_21_INDEX_8 = 8;
    public static final int ATTRS_010100D4_21_INDEX_9 = 9;
    public static final int ATTRS_010100D4_21_INDEX_10 = 10;
    public static final int ATTRS_010100D4_21_INDEX_11 = 11;
    public static final int ATTRS_010100D4_21_INDEX_12 = 12;
    public static final int ATTRS_010100D4_21_INDEX_13 = 13;
    public static final int ATTRS_010100D4_21_INDEX_14 = 14;
    public static final int ATTRS_010100D4_21_INDEX_15 = 15;
    public static final int ATTRS_010100D4_21_INDEX_16 = 16;
    public static final int ATTRS_010100D4_21_INDEX_19 = 19;
    public static final int ATTRS_010100D4_21_INDEX_20 = 20;
    /**
     * All three slots are named. Its 0x7F030452 and 0x7F03046A are at slots 1 and 2 here, but at 4
     * and 6 in ATTRS_7F0300CA_3's neighbour ATTRS_7F0300CB_7.
     */
    public static final int[] ATTRS_7F0300CA_3 = new int[]{
            0x7F0300CA,
            0x7F030452,
            0x7F03046A,
    };
    public static final int ATTRS_7F0300CA_3_INDEX_0 = 0;
    public static final int ATTRS_7F0300CA_3_INDEX_1 = 1;
    public static final int ATTRS_7F0300CA_3_INDEX_2 = 2;
    /**
     * Constants name eight of its ten slots. Slot 0 (0x0101020d) and slot 5 (0x7F0303A0) have
     * none. For example, INDEX_6 reaches 0x7F030404.
     */
    public static final int[] ATTRS_0101020D_10 = new int[]{
            0x0101020d,
            0x7F03015A,
            0x7F03015B,
            0x7F03015C,
            0x7F03015D,
            0x7F0303A0,
            0x7F030404,
            0x7F030583,
            0x7F030584,
            0x7F030585,
    };
    public static final int ATTRS_0101020D_10_INDEX_1 = 1;
    public static final int ATTRS_0101020D_10_INDEX_2 = 2;
    public static final int ATTRS_0101020D_10_INDEX_3 = 3;
    public static final int ATTRS_0101020D_10_INDEX_4 = 4;
    public static final int ATTRS_0101020D_10_INDEX_6 = 6;
    public static final int ATTRS_0101020D_10_INDEX_7 = 7;
    public static final int ATTRS_0101020D_10_INDEX_8 = 8;
    public static final int ATTRS_0101020D_10_INDEX_9 = 9;
    /**
     * All ten slots are named. Four 0x0101 IDs come first, then six 0x7F03 IDs.
     */
    public static final int[] ATTRS_010101B7_10 = new int[]{
            0x010101b7,
            0x010101b8,
            0x010101b9,
            0x010101ba,
            0x7F030238,
            0x7F030241,
            0x7F030242,
            0x7F030249,
            0x7F03024A,
            0x7F03024E,
    };
    public static final int ATTRS_010101B7_10_INDEX_0 = 0;
    public static final int ATTRS_010101B7_10_INDEX_1 = 1;
    public static final int ATTRS_010101B7_10_INDEX_2 = 2;
    public static final int ATTRS_010101B7_10_INDEX_3 = 3;
    public static final int ATTRS_010101B7_10_INDEX_4 = 4;
    public static final int ATTRS_010101B7_10_INDEX_5 = 5;
    public static final int ATTRS_010101B7_10_INDEX_6 = 6;
    public static final int ATTRS_010101B7_10_INDEX_7 = 7;
    public static final int ATTRS_010101B7_10_INDEX_8 = 8;
    public static final int ATTRS_010101B7_10_INDEX_9 = 9;
    /**
     * One 0x0101 ID, then eleven 0x7F03 IDs, with no position constants.
     */
    public static final int[] ATTRS_010101E5_12 = new int[]{
            0x010101e5,
            0x7F0300B2,
            0x7F0300CC,
            0x7F0300CE,
            0x7F0300CF,
            0x7F0300D0,
            0x7F030414,
            0x7F030455,
            0x7F030458,
            0x7F03048C,
            0x7F030492,
            0x7F030493,
    };
    /**
     * Has the same contents as ATTRS_7F0300A6_2_COPY, but each has its own object and its own pair
     * of constants. The constant values are equal (0 and 1), so either pair gives the same slots
     * in either array.
     */
    public static final int[] ATTRS_7F0300A6_2 = new int[]{
            0x7F0300A6,
            0x7F03055E,
    };
    public static final int ATTRS_7F0300A6_2_INDEX_0 = 0;
    public static final int ATTRS_7F0300A6_2_INDEX_1 = 1;
    /**
     * Named with _COPY by the class rule because its contents match the array just above, though
     * it is a separate object.
     */
    public static final int[] ATTRS_7F0300A6_2_COPY = new int[]{
            0x7F0300A6,
            0x7F03055E,
    };
    public static final int ATTRS_7F0300A6_2_COPY_INDEX_0 = 0;
    public static final int ATTRS_7F0300A6_2_COPY_INDEX_1 = 1;
    /**
     * This pair, 0x7F030455 then 0x7F030458, also sits next to itself in several larger arrays.
     * Examples are slots 16 and 17 of ATTRS_0101011F_18, 37 and 38 of ATTRS_01010034_42, 17 and 18
     * of ATTRS_010100D4_21, and 55 and 56 of ATTRS_0101000E_65.
     */
    public static final int[] ATTRS_7F030455_2 = new int[]{
            0x7F030455,
            0x7F030458,
    };
    public static final int ATTRS_7F030455_2_INDEX_0 = 0;
    public static final int ATTRS_7F030455_2_INDEX_1 = 1;
    /**
     * Slots 1 and 2 (0x0101057f, 0x7F0302B4) equal those of ATTRS_01010034_3_7F0302B4. Only slot 0
     * differs.
     */
    public static final int[] ATTRS_010104B6_3 = new int[]{
            0x010104b6,
            0x0101057f,
            0x7F0302B4,
    };
    public static final int ATTRS_010104B6_3_INDEX_0 = 0;
    public static final int ATTRS_010104B6_3_INDEX_1 = 1;
    public static final int ATTRS_010104B6_3_INDEX_2 = 2;
    /**
     * Shares first ID and count with ATTRS_01010034_3_7F0301A3, so the name ends with its last ID,
     * 0x7F0302B4. All three slots are named.
     */
    public static final int[] ATTRS_01010034_3_7F0302B4 = new int[]{
            0x01010034,
            0x0101057f,
            0x7F0302B4,
    };
    public static final int ATTRS_01010034_3_7F0302B4_INDEX_0 = 0;
    public static final int ATTRS_01010034_3_7F0302B4_INDEX_1 = 1;
    public static final int ATTRS_01010034_3_7F0302B4_INDEX_2 = 2;
    /**
     * Two 0x7F03 IDs, with no position constants.
     */
    public static final int[] ATTRS_7F0300F4_2 = new int[]{
            0x7F0300F4,
            0x7F030251,
    };
    /**
     * All three slots are named: 0 reaches 0x7F030399, 1 reaches 0x7F030497 and 2 reaches
     * 0x7F030526.
     */
    public static final int[] ATTRS_7F030399_3 = new int[]{
            0x7F030399,
            0x7F030497,
            0x7F030526,
    };
    public static final int ATTRS_7F030399_3_INDEX_0 = 0;
    public static final int ATTRS_7F030399_3_INDEX_1 = 1;
    public static final int ATTRS_7F030399_3_INDEX_2 = 2;
    /**
     * Six entries, all with the 0x0101 high half. The smaller of the arrays headed by 0x0101000e,
     * along with those of 17, 22 and 65 entries.
     */
    public static final int[] ATTRS_0101000E_6 = new int[]{
            0x0101000e,
            0x010100d0,
            0x01010194,
            0x010101de,
            0x010101df,
            0x010101e0,
    };
    /**
     * Thirteen 0x0101 IDs, then ten 0x7F03 IDs, with no position constants.
     */
    public static final int[] ATTRS_01010002_23 = new int[]{
            0x01010002,
            0x0101000e,
            0x010100d0,
            0x01010106,
            0x01010194,
            0x010101de,
            0x010101df,
            0x010101e1,
            0x010101e2,
            0x010101e3,
            0x010101e4,
            0x010101e5,
            0x0101026f,
            0x7F030011,
            0x7F030025,
            0x7F030029,
            0x7F030039,
            0x7F030128,
            0x7F030218,
            0x7F030219,
            0x7F0303A7,
            0x7F03045D,
            0x7F030539,
    };
    /**
     * 0x010100ae and six consecutive 0x0101 values 0x0101012c..0x01010131, then two 0x7F03 IDs.
     */
    public static final int[] ATTRS_010100AE_9 = new int[]{
            0x010100ae,
            0x0101012c,
            0x0101012d,
            0x0101012e,
            0x0101012f,
            0x01010130,
            0x01010131,
            0x7F0303F4,
            0x7F030494,
    };
    /**
     * Six consecutive values, 0x7F030360..0x7F030365.
     */
    public static final int[] ATTRS_7F030360_6 = new int[]{
            0x7F030360,
            0x7F030361,
            0x7F030362,
            0x7F030363,
            0x7F030364,
            0x7F030365,
    };
    /**
     * Ten 0x7F03 IDs. The first two, 0x7F03003D and 0x7F03003E, also appear in ATTRS_010100C4_123
     * and ATTRS_010100C4_121.
     */
    public static final int[] ATTRS_7F03003D_10 = new int[]{
            0x7F03003D,
            0x7F03003E,
            0x7F03017B,
            0x7F03037C,
            0x7F03037E,
            0x7F0303C6,
            0x7F0303FD,
            0x7F0303FE,
            0x7F0303FF,
            0x7F030548,
    };
    /**
     * Two 0x7F03 IDs, with no position constants.
     */
    public static final int[] ATTRS_7F0303A9_2 = new int[]{
            0x7F0303A9,
            0x7F0303AC,
    };
    /**
     * Six 0x7F03 IDs, with no position constants.
     */
    public static final int[] ATTRS_7F030041_6 = new int[]{
            0x7F030041,
            0x7F03014C,
            0x7F030261,
            0x7F030366,
            0x7F03037D,
            0x7F030461,
    };
    /**
     * Two 0x7F03 IDs, with no position constants.
     */
    public static final int[] ATTRS_7F03015E_2 = new int[]{
            0x7F03015E,
            0x7F030262,
    };
    /**
     * Three consecutive values, 0x7F0304DC..0x7F0304DE.
     */
    public static final int[] ATTRS_7F0304DC_3 = new int[]{
            0x7F0304DC,
            0x7F0304DD,
            0x7F0304DE,
    };
    /**
     * All eleven slots are named. It shares only slots 0 and 1 with ATTRS_7F03005C_11_7F0303B9.
     * For example, INDEX_10 reaches 0x7F030354 here.
     */
    public static final int[] ATTRS_7F03005C_11_7F030354 = new int[]{
            0x7F03005C,
            0x7F030195,
            0x7F030237,
            0x7F03023C,
            0x7F03023D,
            0x7F030240,
            0x7F03024C,
            0x7F03024D,
            0x7F03024E,
            0x7F030259,
            0x7F030354,
    };
    public static final int ATTRS_7F03005C_11_7F030354_INDEX_0 = 0;
    public static final int ATTRS_7F03005C_11_7F030354_INDEX_1 = 1;
    public static final int ATTRS_7F03005C_11_7F030354_INDEX_2 = 2;
    public static final int ATTRS_7F03005C_11_7F030354_INDEX_3 = 3;
    public static final int ATTRS_7F03005C_11_7F030354_INDEX_4 = 4;
    public static final int ATTRS_7F03005C_11_7F030354_INDEX_5 = 5;
    public static final int ATTRS_7F03005C_11_7F030354_INDEX_6 = 6;
    public static final int ATTRS_7F03005C_11_7F030354_INDEX_7 = 7;
    public static final int ATTRS_7F03005C_11_7F030354_INDEX_8 = 8;
    public static final int ATTRS_7F03005C_11_7F030354_INDEX_9 = 9;
    public static final int ATTRS_7F03005C_11_7F030354_INDEX_10 = 10;
    /**
     * Two 0x7F03 IDs. 0x7F0301FE is also slot 4 of ATTRS_010100D4_23.
     */
    public static final int[] ATTRS_7F0301FE_2 = new int[]{
            0x7F0301FE,
            0x7F030355,
    };
    /**
     * The largest of four arrays headed by 0x010100d4 (8, 21, 23 and 3 entries). Unlike the 8- and
     * 21-entry ones, it has no position constants.
     */
    public static final int[] ATTRS_010100D4_23 = new int[]{
            0x010100d4,
            0x010100dd,
            0x0101011f,
            0x7F030195,
            0x7F0301FE,
            0x7F030237,
            0x7F030239,
            0x7F03023B,
            0x7F03023C,
            0x7F03023D,
            0x7F03023E,
            0x7F030241,
            0x7F030242,
            0x7F030243,
            0x7F030244,
            0x7F030245,
            0x7F030246,
            0x7F030247,
            0x7F03024B,
            0x7F03024E,
            0x7F030354,
            0x7F030455,
            0x7F030458,
    };
    /**
     * Two 0x7F03 IDs, with no position constants.
     */
    public static final int[] ATTRS_7F0300F1_2 = new int[]{
            0x7F0300F1,
            0x7F0304DA,
    };
    /**
     * Nineteen 0x7F03 IDs. The run 0x7F03047B..0x7F03047F fills slots 11 to 15.
     */
    public static final int[] ATTRS_7F030048_19 = new int[]{
            0x7F030048,
            0x7F030178,
            0x7F030179,
            0x7F03017A,
            0x7F0302B3,
            0x7F030347,
            0x7F030351,
            0x7F030382,
            0x7F03039E,
            0x7F0303AE,
            0x7F030415,
            0x7F03047B,
            0x7F03047C,
            0x7F03047D,
            0x7F03047E,
            0x7F03047F,
            0x7F03053A,
            0x7F03053B,
            0x7F03053C,
    };
    /**
     * 0x01010176 heads this array and is slot 1 of ATTRS_010100B2_5.
     */
    public static final int[] ATTRS_01010176_3 = new int[]{
            0x01010176,
            0x010102c9,
            0x7F0303B3,
    };
    /**
     * One entry, with no INDEX constant.
     */
    public static final int[] ATTRS_7F030489_1 = new int[]{
            0x7F030489,
    };
    /**
     * Holds 0x7F03028E, the ID that ATTRS_010100C4_75 steps over in its long run.
     */
    public static final int[] ATTRS_010100DC_5 = new int[]{
            0x010100dc,
            0x0101031f,
            0x7F03028E,
            0x7F03037D,
            0x7F03056B,
    };
    /**
     * A single entry with INDEX_0. The same ID is slot 1 of ATTRS_7F0300F3_3.
     */
    public static final int[] ATTRS_7F030342_1 = new int[]{
            0x7F030342,
    };
    public static final int ATTRS_7F030342_1_INDEX_0 = 0;
    /**
     * Two 0x7F03 IDs, with no position constants.
     */
    public static final int[] ATTRS_7F03035C_2 = new int[]{
            0x7F03035C,
            0x7F030564,
    };
    /**
     * Two 0x7F03 IDs, with no position constants.
     */
    public static final int[] ATTRS_7F0303B5_2 = new int[]{
            0x7F0303B5,
            0x7F0303BB,
    };
    /**
     * The 12-entry member of the 0x010100c4 family. Apart from that first ID, it shares few values
     * with the larger ones.
     */
    public static final int[] ATTRS_010100C4_12 = new int[]{
            0x010100c4,
            0x010100eb,
            0x010100f1,
            0x7F0301C4,
            0x7F0301C5,
            0x7F0301C6,
            0x7F0301C7,
            0x7F0301C8,
            0x7F030263,
            0x7F030412,
            0x7F030470,
            0x7F030481,
    };
    /**
     * One entry, with no INDEX constant.
     */
    public static final int[] ATTRS_7F030230_1 = new int[]{
            0x7F030230,
    };
    /**
     * One entry with INDEX_0 as its only valid index.
     */
    public static final int[] ATTRS_7F03007D_1 = new int[]{
            0x7F03007D,
    };
    public static final int ATTRS_7F03007D_1_INDEX_0 = 0;
    /**
     * Four 0x0101 IDs, then thirteen 0x7F03 IDs, with no position constants.
     */
    public static final int[] ATTRS_010100DA_17 = new int[]{
            0x010100da,
            0x0101011f,
            0x01010220,
            0x01010264,
            0x7F0300F6,
            0x7F03011F,
            0x7F030160,
            0x7F0301F8,
            0x7F03021A,
            0x7F030260,
            0x7F030400,
            0x7F030401,
            0x7F030447,
            0x7F030448,
            0x7F030495,
            0x7F03049E,
            0x7F03056C,
    };
    /**
     * All ten slots are named. The run 0x7F03013A..0x7F030144 steps over 0x7F03013F, so from slot
     * 5 on, each slot is one less than the ID's offset from 0x7F03013A. For example, INDEX_5
     * reaches 0x7F030140.
     */
    public static final int[] ATTRS_7F03013A_10 = new int[]{
            0x7F03013A,
            0x7F03013B,
            0x7F03013C,
            0x7F03013D,
            0x7F03013E,
            0x7F030140,
            0x7F030141,
            0x7F030142,
            0x7F030143,
            0x7F030144,
    };
    public static final int ATTRS_7F03013A_10_INDEX_0 = 0;
    public static final int ATTRS_7F03013A_10_INDEX_1 = 1;
    public static final int ATTRS_7F03013A_10_INDEX_2 = 2;
    public static final int ATTRS_7F03013A_10_INDEX_3 = 3;
    public static final int ATTRS_7F03013A_10_INDEX_4 = 4;
    public static final int ATTRS_7F03013A_10_INDEX_5 = 5;
    public static final int ATTRS_7F03013A_10_INDEX_6 = 6;
    public static final int ATTRS_7F03013A_10_INDEX_7 = 7;
    public static final int ATTRS_7F03013A_10_INDEX_8 = 8;
    public static final int ATTRS_7F03013A_10_INDEX_9 = 9;
    /**
     * Slots 0 to 6 are the consecutive values 0x7F03012F..0x7F030135. The tail 0x7F030455,
     * 0x7F030458, 0x7F030492, 0x7F030493 also fills slots 17 to 20 of ATTRS_010100D4_21.
     */
    public static final int[] ATTRS_7F03012F_11 = new int[]{
            0x7F03012F,
            0x7F030130,
            0x7F030131,
            0x7F030132,
            0x7F030133,
            0x7F030134,
            0x7F030135,
            0x7F030455,
            0x7F030458,
            0x7F030492,
            0x7F030493,
    };
    /**
     * Five 0x0101 IDs, then seventeen 0x7F03 IDs. The run 0x7F030514..0x7F030518 fills slots 9 to
     * 13.
     */
    public static final int[] ATTRS_0101000E_22 = new int[]{
            0x0101000e,
            0x01010024,
            0x01010146,
            0x010102de,
            0x010102df,
            0x7F0301FC,
            0x7F0301FD,
            0x7F030254,
            0x7F030256,
            0x7F030514,
            0x7F030515,
            0x7F030516,
            0x7F030517,
            0x7F030518,
            0x7F03051C,
            0x7F03051D,
            0x7F03051E,
            0x7F030522,
            0x7F03053E,
            0x7F03053F,
            0x7F030540,
            0x7F030542,
    };
    /**
     * Three consecutive values, 0x7F03046D..0x7F03046F.
     */
    public static final int[] ATTRS_7F03046D_3 = new int[]{
            0x7F03046D,
            0x7F03046E,
            0x7F03046F,
    };
    /**
     * All eight slots are named. INDEX_4 reaches 0x7F03005C and INDEX_6 reaches 0x7F030195, which
     * are at other slots in other arrays.
     */
    public static final int[] ATTRS_0101011F_8 = new int[]{
            0x0101011f,
            0x7F030027,
            0x7F03003F,
            0x7F030059,
            0x7F03005C,
            0x7F03005D,
            0x7F030195,
            0x7F030348,
    };
    public static final int ATTRS_0101011F_8_INDEX_0 = 0;
    public static final int ATTRS_0101011F_8_INDEX_1 = 1;
    public static final int ATTRS_0101011F_8_INDEX_2 = 2;
    public static final int ATTRS_0101011F_8_INDEX_3 = 3;
    public static final int ATTRS_0101011F_8_INDEX_4 = 4;
    public static final int ATTRS_0101011F_8_INDEX_5 = 5;
    public static final int ATTRS_0101011F_8_INDEX_6 = 6;
    public static final int ATTRS_0101011F_8_INDEX_7 = 7;
    /**
     * Four 0x0101 IDs, then one 0x7F03 ID in slot 4.
     */
    public static final int[] ATTRS_010100B2_5 = new int[]{
            0x010100b2,
            0x01010176,
            0x0101017b,
            0x01010262,
            0x7F0303E4,
    };
    /**
     * The second array with first ID 0x010100d0 and count 2, named by its last ID. 0x7F030126 also
     * starts ATTRS_7F030126_5.
     */
    public static final int[] ATTRS_010100D0_2_7F030126 = new int[]{
            0x010100d0,
            0x7F030126,
    };
    /**
     * The same six values as ATTRS_0101011C_6, held in a separate object.
     */
    public static final int[] ATTRS_0101011C_6_COPY = new int[]{
            0x0101011c,
            0x01010194,
            0x01010195,
            0x01010196,
            0x0101030c,
            0x0101030d,
    };
    /**
     * One entry, the value that also starts ATTRS_01010199_4.
     */
    public static final int[] ATTRS_01010199_1 = new int[]{
            0x01010199,
    };
    /**
     * One entry, with no INDEX constant.
     */
    public static final int[] ATTRS_7F030161_1 = new int[]{
            0x7F030161,
    };
    /**
     * Three 0x0101 IDs, then eleven 0x7F03 IDs. 0x01010142 at slot 2 also heads ATTRS_01010142_4.
     */
    public static final int[] ATTRS_01010124_14 = new int[]{
            0x01010124,
            0x01010125,
            0x01010142,
            0x7F030463,
            0x7F03047A,
            0x7F0304AC,
            0x7F0304AD,
            0x7F0304B2,
            0x7F030519,
            0x7F03051A,
            0x7F03051B,
            0x7F03053D,
            0x7F030544,
            0x7F030545,
    };
    /**
     * One entry. The same value is slot 1 of both ATTRS_7F0300A6_2 and its copy.
     */
    public static final int[] ATTRS_7F03055E_1 = new int[]{
            0x7F03055E,
    };
    /**
     * Three entries, all with the 0x0101 high half.
     */
    public static final int[] ATTRS_01010002_3 = new int[]{
            0x01010002,
            0x010100f2,
            0x0101014f,
    };
    /**
     * Twenty-three consecutive values, 0x7F0304BF..0x7F0304D5, then 0x7F0304D7..0x7F0304D9.
     * 0x7F0304D6 is left out, so 26 in all.
     */
    public static final int[] ATTRS_7F0304BF_26 = new int[]{
            0x7F0304BF,
            0x7F0304C0,
            0x7F0304C1,
            0x7F0304C2,
            0x7F0304C3,
            0x7F0304C4,
            0x7F0304C5,
            0x7F0304C6,
            0x7F0304C7,
            0x7F0304C8,
            0x7F0304C9,
            0x7F0304CA,
            0x7F0304CB,
            0x7F0304CC,
            0x7F0304CD,
            0x7F0304CE,
            0x7F0304CF,
            0x7F0304D0,
            0x7F0304D1,
            0x7F0304D2,
            0x7F0304D3,
            0x7F0304D4,
            0x7F0304D5,
            0x7F0304D7,
            0x7F0304D8,
            0x7F0304D9,
    };
    /**
     * Constants name 13 of its 16 slots. Slot 11 (0x01010585), slot 13 (0x7F0301F0) and slot 15
     * (0x7F030506) have none. For example, INDEX_12 reaches 0x7F0301E4 and INDEX_14 reaches
     * 0x7F0304E0.
     */
    public static final int[] ATTRS_01010095_16 = new int[]{
            0x01010095,
            0x01010096,
            0x01010097,
            0x01010098,
            0x0101009a,
            0x0101009b,
            0x01010161,
            0x01010162,
            0x01010163,
            0x01010164,
            0x010103ac,
            0x01010585,
            0x7F0301E4,
            0x7F0301F0,
            0x7F0304E0,
            0x7F030506,
    };
    public static final int ATTRS_01010095_16_INDEX_0 = 0;
    public static final int ATTRS_01010095_16_INDEX_1 = 1;
    public static final int ATTRS_01010095_16_INDEX_2 = 2;
    public static final int ATTRS_01010095_16_INDEX_3 = 3;
    public static final int ATTRS_01010095_16_INDEX_4 = 4;
    public static final int ATTRS_01010095_16_INDEX_5 = 5;
    public static final int ATTRS_01010095_16_INDEX_6 = 6;
    public static final int ATTRS_01010095_16_INDEX_7 = 7;
    public static final int ATTRS_01010095_16_INDEX_8 = 8;
    public static final int ATTRS_01010095_16_INDEX_9 = 9;
    public static final int ATTRS_01010095_16_INDEX_10 = 10;
    public static final int ATTRS_01010095_16_INDEX_12 = 12;
    public static final int ATTRS_01010095_16_INDEX_14 = 14;
    /**
     * One entry with INDEX_0 as its only valid index.
     */
    public static final int[] ATTRS_7F030504_1 = new int[]{
            0x7F030504,
    };
    public static final int ATTRS_7F030504_1_INDEX_0 = 0;
    /**
     * Constants name 63 of its 65 slots. Slots 55 (0x7F030455) and 56 (0x7F030458) have none. For
     * example, INDEX_3 reaches 0x0101013f, INDEX_5 reaches 0x7F03008A and INDEX_64 reaches
     * 0x7F03049D. Slots 0 to 4 hold the five 0x0101 IDs.
     */
    public static final int[] ATTRS_0101000E_65 = new int[]{
            0x0101000e,
            0x0101009a,
            0x0101011f,
            0x0101013f,
            0x01010150,
            0x7F03008A,
            0x7F03008B,
            0x7F03008C,
            0x7F03008D,
            0x7F03008E,
            0x7F03008F,
            0x7F030090,
            0x7F030091,
            0x7F030092,
            0x7F030093,
            0x7F030094,
            0x7F030145,
            0x7F030146,
            0x7F030147,
            0x7F030148,
            0x7F030149,
            0x7F03014A,
            0x7F03019C,
            0x7F03019D,
            0x7F03019E,
            0x7F03019F,
            0x7F0301A0,
            0x7F0301A1,
            0x7F0301A8,
            0x7F0301A9,
            0x7F0301AA,
            0x7F0301AB,
            0x7F0301AC,
            0x7F0301AD,
            0x7F0301AE,
            0x7F0301B2,
            0x7F030200,
            0x7F030201,
            0x7F030202,
            0x7F030203,
            0x7F030209,
            0x7F03020A,
            0x7F03020B,
            0x7F03020C,
            0x7F0303C1,
            0x7F0303C2,
            0x7F0303C3,
            0x7F0303C4,
            0x7F0303C5,
            0x7F0303D8,
            0x7F0303D9,
            0x7F0303DA,
            0x7F0303F1,
            0x7F0303F2,
            0x7F0303F3,
            0x7F030455,
            0x7F030458,
            0x7F030484,
            0x7F030485,
            0x7F030486,
            0x7F030487,
            0x7F030488,
            0x7F03049B,
            0x7F03049C,
            0x7F03049D,
    };
    /**
     * The numbers run 0 to 54, then jump to 57. That jump is the two unnamed slots.
     */
    public static final int ATTRS_0101000E_65_INDEX_0 = 0;
    public static final int ATTRS_0101000E_65_INDEX_1 = 1;
    public static final int ATTRS_0101000E_65_INDEX_2 = 2;
    public static final int ATTRS_0101000E_65_INDEX_3 = 3;
    public static final int ATTRS_0101000E_65_INDEX_4 = 4;
    public static final int ATTRS_0101000E_65_INDEX_5 = 5;
    public static final int ATTRS_0101000E_65_INDEX_6 = 6;
    public static final int ATTRS_0101000E_65_INDEX_7 = 7;
    public static final int ATTRS_0101000E_65_INDEX_8 = 8;
    public static final int ATTRS_0101000E_65_INDEX_9 = 9;
    public static final int ATTRS_0101000E_65_INDEX_10 = 10;
    public static final int ATTRS_0101000E_65_INDEX_11 = 11;
    public static final int ATTRS_0101000E_65_INDEX_12 = 12;
    public static final int ATTRS_0101000E_65_INDEX_13 = 13;
    public static final int ATTRS_0101000E_65_INDEX_14 = 14;
    public static final int ATTRS_0101000E_65_INDEX_15 = 15;
    public static final int ATTRS_0101000E_65_INDEX_16 = 16;
    public static final int ATTRS_0101000E_65_INDEX_17 = 17;
    public static final int ATTRS_0101000E_65_INDEX_18 = 18;
    public static final int ATTRS_0101000E_65_INDEX_19 = 19;
    public static final int ATTRS_0101000E_65_INDEX_20 = 20;
    public static final int ATTRS_0101000E_65_INDEX_21 = 21;
    public static final int ATTRS_0101000E_65_INDEX_22 = 22;
    public static final int ATTRS_0101000E_65_INDEX_23 = 23;
    public static final int ATTRS_0101000E_65_INDEX_24 = 24;
    public static final int ATTRS_0101000E_65_INDEX_25 = 25;
    public static final int ATTRS_0101000E_65_INDEX_26 = 26;
    public static final int ATTRS_0101000E_65_INDEX_27 = 27;
    public static final int ATTRS_0101000E_65_INDEX_28 = 28;
    public static final int ATTRS_0101000E_65_INDEX_29 = 29;
    public static final int ATTRS_0101000E_65_INDEX_30 = 30;
    public static final int ATTRS_0101000E_65_INDEX_31 = 31;
    public static final int ATTRS_0101000E_65_INDEX_32 = 32;
    public static final int ATTRS_0101000E_65_INDEX_33 = 33;
    public static final int ATTRS_0101000E_65_INDEX_34 = 34;
    public static final int ATTRS_0101000E_65_INDEX_35 = 35;
    public static final int ATTRS_0101000E_65_INDEX_36 = 36;
    public static final int ATTRS_0101000E_65_INDEX_37 = 37;
    public static final int ATTRS_0101000E_65_INDEX_38 = 38;
    public static final int ATTRS_0101000E_65_INDEX_39 = 39;
    public static final int ATTRS_0101000E_65_INDEX_40 = 40;
    public static final int ATTRS_0101000E_65_INDEX_41 = 41;
    public static final int ATTRS_0101000E_65_INDEX_42 = 42;
    public static final int ATTRS_0101000E_65_INDEX_43 = 43;
    public static final int ATTRS_0101000E_65_INDEX_44 = 44;
    public static final int ATTRS_0101000E_65_INDEX_45 = 45;
    public static final int ATTRS_0101000E_65_INDEX_46 = 46;
    public static final int ATTRS_0101000E_65_INDEX_47 = 47;
    public static final int ATTRS_0101000E_65_INDEX_48 = 48;
    public static final int ATTRS_0101000E_65_INDEX_49 = 49;
    public static final int ATTRS_0101000E_65_INDEX_50 = 50;
    public static final int ATTRS_0101000E_65_INDEX_51 = 51;
    public static final int ATTRS_0101000E_65_INDEX_52 = 52;
    public static final int ATTRS_0101000E_65_INDEX_53 = 53;
    public static final int ATTRS_0101000E_65_INDEX_54 = 54;
    public static final int ATTRS_0101000E_65_INDEX_57 = 57;
    public static final int ATTRS_0101000E_65_INDEX_58 = 58;
    public static final int ATTRS_0101000E_65_INDEX_59 = 59;
    public static final int ATTRS_0101000E_65_INDEX_60 = 60;
    public static final int ATTRS_0101000E_65_INDEX_61 = 61;
    public static final int ATTRS_0101000E_65_INDEX_62 = 62;
    public static final int ATTRS_0101000E_65_INDEX_63 = 63;
    public static final int ATTRS_0101000E_65_INDEX_64 = 64;
    /**
     * All three slots are named. Slots 1 and 2 hold the consecutive 0x7F0301A2 and 0x7F0301A3.
     */
    public static final int[] ATTRS_01010034_3_7F0301A3 = new int[]{
            0x01010034,
            0x7F0301A2,
            0x7F0301A3,
    };
    public static final int ATTRS_01010034_3_7F0301A3_INDEX_0 = 0;
    public static final int ATTRS_01010034_3_7F0301A3_INDEX_1 = 1;
    public static final int ATTRS_01010034_3_7F0301A3_INDEX_2 = 2;
    /**
     * Thirty entries, with no position constants. It shares 0x7F030129..0x7F03012E, 0x7F0302C8,
     * 0x7F0303E4, 0x7F030496 and 0x7F030525 with ATTRS_7F030053_29, each at a different slot.
     */
    public static final int[] ATTRS_010100AF_30 = new int[]{
            0x010100af,
            0x01010140,
            0x7F03009D,
            0x7F0300FE,
            0x7F0300FF,
            0x7F030129,
            0x7F03012A,
            0x7F03012B,
            0x7F03012C,
            0x7F03012D,
            0x7F03012E,
            0x7F0302C8,
            0x7F0302C9,
            0x7F030349,
            0x7F030354,
            0x7F030397,
            0x7F030398,
            0x7F0303E4,
            0x7F030496,
            0x7F030498,
            0x7F030499,
            0x7F030525,
            0x7F030529,
            0x7F03052A,
            0x7F03052B,
            0x7F03052C,
            0x7F03052D,
            0x7F03052E,
            0x7F030530,
            0x7F030531,
    };
    /**
     * Six 0x0101 IDs, then 0x7F03005C in slot 6. Shares first ID and count with
     * ATTRS_01010034_7_01010393, so the name ends with 0x7F03005C.
     */
    public static final int[] ATTRS_01010034_7_7F03005C = new int[]{
            0x01010034,
            0x010100d5,
            0x010100f6,
            0x0101013f,
            0x01010140,
            0x0101014f,
            0x7F03005C,
    };
    /**
     * Matches slots 1 to 11 of ATTRS_0101031F_19 (0x01010320..0x01010440), with 0x7F030546 added
     * as slot 11.
     */
    public static final int[] ATTRS_01010320_12 = new int[]{
            0x01010320,
            0x01010321,
            0x01010322,
            0x01010323,
            0x01010324,
            0x01010325,
            0x01010326,
            0x01010327,
            0x01010328,
            0x010103fa,
            0x01010440,
            0x7F030546,
    };
    /**
     * One 0x0101 ID, then ten 0x7F03 IDs, with no position constants.
     */
    public static final int[] ATTRS_010100D0_11 = new int[]{
            0x010100d0,
            0x7F03004F,
            0x7F030122,
            0x7F030123,
            0x7F030190,
            0x7F030262,
            0x7F03037A,
            0x7F0303C6,
            0x7F030482,
            0x7F030547,
            0x7F030549,
    };
    /**
     * 0x7F030126 heads this array. The next four, 0x7F03040D..0x7F030410, are consecutive.
     */
    public static final int[] ATTRS_7F030126_5 = new int[]{
            0x7F030126,
            0x7F03040D,
            0x7F03040E,
            0x7F03040F,
            0x7F030410,
    };
    /**
     * Starts with 0x01010000, the lowest value in the class, followed by one more 0x0101 ID and
     * three 0x7F03 IDs.
     */
    public static final int[] ATTRS_01010000_5 = new int[]{
            0x01010000,
            0x010100da,
            0x7F0303B7,
            0x7F0303BA,
            0x7F030511,
    };
    /**
     * The smallest of the four arrays headed by 0x010100d4. Its last two IDs are consecutive,
     * 0x7F03005C and 0x7F03005D.
     */
    public static final int[] ATTRS_010100D4_3 = new int[]{
            0x010100d4,
            0x7F03005C,
            0x7F03005D,
    };
    /**
     * One entry, equal to the first entry of each array in the 0x010100c4 family.
     */
    public static final int[] ATTRS_010100C4_1 = new int[]{
            0x010100c4,
    };
    /**
     * Three 0x0101 IDs. The count 3 separates this name from the other arrays that start with
     * 0x010100d0.
     */
    public static final int[] ATTRS_010100D0_3 = new int[]{
            0x010100d0,
            0x010100f2,
            0x010100f3,
    };
}
