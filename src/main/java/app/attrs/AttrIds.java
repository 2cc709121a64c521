/*
 * Holds fixed tables of numeric resource attribute ids, each a public static final int array, with
 * no methods that read or combine them. An entry's meaning comes only from its position: when an
 * array is passed to the platform's styled-attribute lookup, result index i refers to the array's
 * entry i. Several tables repeat, extend or split one another, so the same id can sit at different
 * indices in different arrays, and an index is valid only for the array it was taken from. The
 * final modifier fixes only each array reference; the elements stay writable, shared state seen by
 * every reader. The styled-attribute lookup expects ids in ascending order, so an inserted id must
 * go at its numeric place, which moves the index of every later entry.
 */
package app.attrs;

/**
 * Resource attribute id sets used for styled attribute lookups.
 */
public final class AttrIds {
    /**
     * Twenty-nine ids, all in the upper numeric band, read at indices 0 to 28. Several ids recur
     * in attrIdSet5 and attrIdSet133 at other positions. For example, 2130968948 is index 13 here
     * but index 3 in attrIdSet5, so reusing an index across the two arrays reads a different
     * attribute.
     */
    public static final int[] attrIdSet1 = new int[]{
        2130968635,
        2130968642,
        2130968643,
        2130968784,
        2130968785,
        2130968786,
        2130968787,
        2130968788,
        2130968789,
        2130968825,
        2130968841,
        2130968842,
        2130968866,
        2130968948,
        2130968954,
        2130968960,
        2130968961,
        2130968974,
        2130968994,
        2130969008,
        2130969122,
        2130969187,
        2130969230,
        2130969238,
        2130969239,
        2130969367,
        2130969370,
        2130969456,
        2130969466
    };
    /**
     * A single entry, so 0 is the only valid result index. The same id also opens attrIdSet38 and
     * attrIdSet72 at index 0, but those arrays diverge from the next position on.
     */
    public static final int[] attrIdSet2 = new int[]{16842931};
    /**
     * A single id that also opens attrIdSet26 at index 0. In the longer tables it sits at index 11
     * in attrIdSet33 and index 9 in attrIdSet34, so code moving between these arrays must change
     * the index it reads.
     */
    public static final int[] attrIdSet3 = new int[]{16843071};
    /**
     * An empty table, so a lookup made with it has length zero and any fixed index into that
     * result is out of range. Each new int[]{} creates its own object, so this array is not ==
     * attrIdSet64, attrIdSet65 or attrIdSet66, even though all four are empty.
     */
    public static final int[] attrIdSet4 = new int[]{};
    /**
     * Six ids, five of them shared with attrIdSet1; 2130968746 is the only one absent there.
     * Positions here run 0 for 2130968635, 2 for 2130968746 and 5 for 2130969466.
     */
    public static final int[] attrIdSet5 = new int[]{
        2130968635,
        2130968642,
        2130968746,
        2130968948,
        2130969370,
        2130969466
    };
    public static final int[] attrIdSet6 = new int[]{
        2130968885,
        2130968995
    };
    /**
     * Mixes the two numeric bands. The single lower-band id comes first because it is numerically
     * smaller, which keeps the array in ascending order, as in the other mixed tables here.
     */
    public static final int[] attrIdSet7 = new int[]{
        16842994,
        2130968692,
        2130968693,
        2130969111,
        2130969112,
        2130969184,
        2130969321,
        2130969323
    };
    /**
     * Only lower-band ids, with the same six values in the same order as attrIdSet122. The two are
     * separate arrays, so writing an element of one leaves the other unchanged, and Arrays.equals
     * finds them equal while == does not.
     */
    public static final int[] attrIdSet8 = new int[]{
        16843036,
        16843156,
        16843157,
        16843158,
        16843532,
        16843533
    };
    /**
     * 16843161 is index 1 here but index 0 in both attrIdSet10 and attrIdSet123. The numeric id
     * alone does not fix a position; the array chosen does.
     */
    public static final int[] attrIdSet9 = new int[]{
        16842960,
        16843161
    };
    public static final int[] attrIdSet10 = new int[]{
        16843161,
        16843849,
        16843850,
        16843851
    };
    /**
     * Opens with 16842964, as attrIdSet78, attrIdSet98 and attrIdSet139 do. Index 3 holds
     * 2130968866, after three lower-band entries at indices 0 to 2.
     */
    public static final int[] attrIdSet11 = new int[]{
        16842964,
        16843919,
        16844096,
        2130968866,
        2130968886,
        2130969102,
        2130969103,
        2130969361
    };
    /**
     * Four ids that skip 2130969357, which appears in attrIdSet82. Index 2 therefore holds
     * 2130969358, not the value one above index 1.
     */
    public static final int[] attrIdSet12 = new int[]{
        2130969355,
        2130969356,
        2130969358,
        2130969359
    };
    /**
     * Two consecutive ids that follow directly on 2130969099, the last entry of attrIdSet56. The
     * two tables are still separate, and each is read from index 0.
     */
    public static final int[] attrIdSet13 = new int[]{
        2130969100,
        2130969101
    };
    public static final int[] attrIdSet14 = new int[]{
        16843033,
        2130969346,
        2130969454,
        2130969455
    };
    public static final int[] attrIdSet15 = new int[]{
        16843074,
        2130969451,
        2130969452,
        2130969453
    };
    /**
     * Seven lower-band ids with no upper-band entries. 16842804 at index 0 also opens attrIdSet17,
     * attrIdSet27, attrIdSet88, attrIdSet132 and attrIdSet134.
     */
    public static final int[] attrIdSet16 = new int[]{
        16842804,
        16843117,
        16843118,
        16843119,
        16843120,
        16843666,
        16843667
    };
    /**
     * Twenty-one ids. 2130968930 sits at index 15 here but at index 12 in attrIdSet129, where
     * twelve lower-band entries come first. The trailing 2130969409 and 2130969437 appear in both
     * tables.
     */
    public static final int[] attrIdSet17 = new int[]{
        16842804,
        2130968629,
        2130968630,
        2130968631,
        2130968632,
        2130968633,
        2130968850,
        2130968851,
        2130968852,
        2130968853,
        2130968855,
        2130968856,
        2130968857,
        2130968858,
        2130968908,
        2130968930,
        2130968938,
        2130969029,
        2130969105,
        2130969409,
        2130969437
    };
    /**
     * The largest table, with 125 entries at indices 0 to 124. From index 2 to 14 the ids run
     * 2130968576 to 2130968588, so index equals value minus 2130968574 (576 gives 2). The run then
     * skips 2130968589, so 2130968590 lands at index 15 and that shortcut no longer holds.
     */
    public static final int[] attrIdSet18 = new int[]{
        16842839,
        16842926,
        2130968576,
        2130968577,
        2130968578,
        2130968579,
        2130968580,
        2130968581,
        2130968582,
        2130968583,
        2130968584,
        2130968585,
        2130968586,
        2130968587,
        2130968588,
        2130968590,
        2130968591,
        2130968592,
        2130968593,
        2130968594,
        2130968595,
        2130968596,
        2130968597,
        2130968598,
        2130968599,
        2130968600,
        2130968601,
        2130968602,
        2130968603,
        2130968604,
        2130968605,
        2130968606,
        2130968610,
        2130968611,
        2130968612,
        2130968613,
        2130968614,
        2130968628,
        2130968668,
        2130968685,
        2130968686,
        2130968687,
        2130968688,
        2130968689,
        2130968695,
        2130968696,
        2130968708,
        2130968715,
        2130968752,
        2130968753,
        2130968754,
        2130968755,
        2130968756,
        2130968757,
        2130968758,
        2130968765,
        2130968766,
        2130968773,
        2130968797,
        2130968838,
        2130968839,
        2130968840,
        2130968843,
        2130968845,
        2130968860,
        2130968861,
        2130968863,
        2130968864,
        2130968865,
        2130968960,
        2130968993,
        2130969107,
        2130969108,
        2130969109,
        2130969110,
        2130969113,
        2130969114,
        2130969115,
        2130969116,
        2130969117,
        2130969118,
        2130969119,
        2130969120,
        2130969121,
        2130969208,
        2130969209,
        2130969210,
        2130969229,
        2130969231,
        2130969272,
        2130969274,
        2130969275,
        2130969276,
        2130969306,
        2130969307,
        2130969308,
        2130969309,
        2130969343,
        2130969344,
        2130969377,
        2130969420,
        2130969422,
        2130969423,
        2130969424,
        2130969426,
        2130969427,
        2130969428,
        2130969429,
        2130969432,
        2130969433,
        2130969468,
        2130969469,
        2130969470,
        2130969471,
        2130969498,
        2130969507,
        2130969508,
        2130969509,
        2130969510,
        2130969511,
        2130969512,
        2130969513,
        2130969514,
        2130969515,
        2130969516
    };
    public static final int[] attrIdSet19 = new int[]{
        2130968636,
        2130968646,
        2130968648,
        2130968962,
        2130969158,
        2130969190,
        2130969497
    };
    /**
     * This array, attrIdSet41 and attrIdSet40 together cover each id from 2130969240 to 2130969269
     * exactly once, with no overlap. This table takes 243 to 246, 254 to 257, 261, 263, 264 and
     * 266 to 269.
     */
    public static final int[] attrIdSet20 = new int[]{
        2130969243,
        2130969244,
        2130969245,
        2130969246,
        2130969254,
        2130969255,
        2130969256,
        2130969257,
        2130969261,
        2130969263,
        2130969264,
        2130969266,
        2130969267,
        2130969268,
        2130969269
    };
    public static final int[] attrIdSet21 = new int[]{
        2130968664,
        2130968665,
        2130968666
    };
    /**
     * Eleven ids whose last three (2130969202, 2130969204, 2130969205) match attrIdSet60 in order.
     * They sit at indices 8, 9 and 10 here but at 0, 1 and 2 there.
     */
    public static final int[] attrIdSet22 = new int[]{
        2130968644,
        2130968866,
        2130968896,
        2130968897,
        2130968898,
        2130968899,
        2130968900,
        2130968955,
        2130969202,
        2130969204,
        2130969205
    };
    /**
     * Opens with the same two ids as attrIdSet22, so indices 0 and 1 read the same attributes in
     * both arrays. From index 2 on the two tables diverge.
     */
    public static final int[] attrIdSet23 = new int[]{
        2130968644,
        2130968866,
        2130969000,
        2130969003,
        2130969005,
        2130969006,
        2130969009,
        2130969021,
        2130969022,
        2130969023,
        2130969028,
        2130969165
    };
    /**
     * Skips 2130968660, which is held alone in attrIdSet112. As a result 2130968661 is index 7,
     * right after 2130968659 at index 6.
     */
    public static final int[] attrIdSet24 = new int[]{
        16843840,
        2130968644,
        2130968655,
        2130968656,
        2130968657,
        2130968658,
        2130968659,
        2130968661,
        2130968662,
        2130968663,
        2130968943,
        2130969311,
        2130969314
    };
    /**
     * A single entry, readable only at index 0.
     */
    public static final int[] attrIdSet25 = new int[]{2130968616};
    /**
     * Thirteen ids, two from the lower band first, then eleven upper-band ids. 2130968699 is at
     * index 2.
     */
    public static final int[] attrIdSet26 = new int[]{
        16843071,
        16843072,
        2130968699,
        2130968700,
        2130968701,
        2130968703,
        2130968704,
        2130968705,
        2130968790,
        2130968791,
        2130968792,
        2130968793,
        2130968794
    };
    /**
     * Forty-one ids, six lower-band ones first. 2130969311 and 2130969314 sit at indices 36 and
     * 37, ahead of three larger ids at 38 to 40.
     */
    public static final int[] attrIdSet27 = new int[]{
        16842804,
        16842904,
        16842923,
        16843039,
        16843087,
        16843237,
        2130968711,
        2130968712,
        2130968713,
        2130968714,
        2130968716,
        2130968717,
        2130968718,
        2130968720,
        2130968721,
        2130968722,
        2130968723,
        2130968724,
        2130968725,
        2130968726,
        2130968731,
        2130968732,
        2130968733,
        2130968735,
        2130968739,
        2130968740,
        2130968741,
        2130968742,
        2130968743,
        2130968744,
        2130968745,
        2130968877,
        2130968953,
        2130968975,
        2130968979,
        2130969283,
        2130969311,
        2130969314,
        2130969318,
        2130969434,
        2130969438
    };
    /**
     * Seven ids that share 2130969310 and 2130969325 with attrIdSet79. 2130969325 is the last
     * entry in both, at index 6 here and index 2 there.
     */
    public static final int[] attrIdSet28 = new int[]{
        2130968710,
        2130968727,
        2130968728,
        2130968729,
        2130969310,
        2130969324,
        2130969325
    };
    /**
     * Seventeen ids. The consecutive run 2130968887 to 2130968893 fills indices 3 to 9, so within
     * it index equals value minus 2130968884.
     */
    public static final int[] attrIdSet29 = new int[]{
        2130968749,
        2130968750,
        2130968795,
        2130968887,
        2130968888,
        2130968889,
        2130968890,
        2130968891,
        2130968892,
        2130968893,
        2130969161,
        2130969301,
        2130969303,
        2130969362,
        2130969456,
        2130969457,
        2130969467
    };
    public static final int[] attrIdSet30 = new int[]{
        2130969037,
        2130969038
    };
    public static final int[] attrIdSet31 = new int[]{
        16843173,
        16843551,
        2130968617
    };
    public static final int[] attrIdSet32 = new int[]{
        16843015,
        2130968690,
        2130968697,
        2130968698
    };
    /**
     * One hundred nine ids. attrIdSet36 is this table plus 16843189, 16843190 and 2130968837,
     * minus the final 2130969499. So 109 plus 3 minus 1 gives its 111 entries, and positions shift
     * between the two.
     */
    public static final int[] attrIdSet33 = new int[]{
        16842948,
        16842960,
        16842972,
        16842996,
        16842997,
        16842999,
        16843000,
        16843001,
        16843002,
        16843039,
        16843040,
        16843071,
        16843072,
        16843551,
        16843552,
        16843553,
        16843554,
        16843555,
        16843556,
        16843557,
        16843558,
        16843559,
        16843560,
        16843701,
        16843702,
        16843770,
        16843840,
        2130968620,
        2130968650,
        2130968651,
        2130968652,
        2130968707,
        2130968780,
        2130968849,
        2130968910,
        2130968911,
        2130968912,
        2130968913,
        2130968914,
        2130968915,
        2130968916,
        2130968917,
        2130968918,
        2130968919,
        2130968920,
        2130968921,
        2130968922,
        2130968924,
        2130968925,
        2130968926,
        2130968927,
        2130968928,
        2130969042,
        2130969043,
        2130969044,
        2130969045,
        2130969046,
        2130969047,
        2130969048,
        2130969049,
        2130969050,
        2130969051,
        2130969052,
        2130969053,
        2130969054,
        2130969055,
        2130969056,
        2130969057,
        2130969058,
        2130969059,
        2130969060,
        2130969061,
        2130969062,
        2130969063,
        2130969064,
        2130969065,
        2130969066,
        2130969067,
        2130969068,
        2130969069,
        2130969070,
        2130969071,
        2130969072,
        2130969073,
        2130969074,
        2130969075,
        2130969076,
        2130969077,
        2130969078,
        2130969079,
        2130969080,
        2130969081,
        2130969082,
        2130969083,
        2130969085,
        2130969086,
        2130969087,
        2130969088,
        2130969089,
        2130969090,
        2130969091,
        2130969092,
        2130969178,
        2130969179,
        2130969216,
        2130969223,
        2130969485,
        2130969487,
        2130969499
    };
    /**
     * Ninety ids sharing long runs with attrIdSet33. It adds 16842965 to 16842969 and ends with
     * 2130969096, which neither attrIdSet33 nor attrIdSet36 holds.
     */
    public static final int[] attrIdSet34 = new int[]{
        16842948,
        16842965,
        16842966,
        16842967,
        16842968,
        16842969,
        16842972,
        16843039,
        16843040,
        16843071,
        16843072,
        16843699,
        16843700,
        16843840,
        2130968650,
        2130968651,
        2130968652,
        2130968707,
        2130968777,
        2130968780,
        2130968910,
        2130968911,
        2130968912,
        2130968913,
        2130968914,
        2130968915,
        2130968916,
        2130968917,
        2130968918,
        2130968919,
        2130968920,
        2130968921,
        2130968922,
        2130968924,
        2130968925,
        2130968926,
        2130968927,
        2130968928,
        2130969031,
        2130969042,
        2130969043,
        2130969044,
        2130969045,
        2130969046,
        2130969047,
        2130969048,
        2130969049,
        2130969050,
        2130969051,
        2130969052,
        2130969053,
        2130969054,
        2130969055,
        2130969056,
        2130969057,
        2130969058,
        2130969059,
        2130969060,
        2130969061,
        2130969062,
        2130969063,
        2130969064,
        2130969065,
        2130969066,
        2130969067,
        2130969068,
        2130969069,
        2130969070,
        2130969071,
        2130969072,
        2130969073,
        2130969074,
        2130969075,
        2130969076,
        2130969077,
        2130969078,
        2130969079,
        2130969080,
        2130969081,
        2130969082,
        2130969083,
        2130969085,
        2130969086,
        2130969087,
        2130969088,
        2130969089,
        2130969090,
        2130969091,
        2130969092,
        2130969096
    };
    public static final int[] attrIdSet35 = new int[]{
        2130968782,
        2130969227
    };
    /**
     * One hundred eleven ids. The two extra lower-band ids after index 12 push 16843551 from index
     * 13 (in attrIdSet33) to index 15 here, and shift every later shared entry by at least two.
     */
    public static final int[] attrIdSet36 = new int[]{
        16842948,
        16842960,
        16842972,
        16842996,
        16842997,
        16842999,
        16843000,
        16843001,
        16843002,
        16843039,
        16843040,
        16843071,
        16843072,
        16843189,
        16843190,
        16843551,
        16843552,
        16843553,
        16843554,
        16843555,
        16843556,
        16843557,
        16843558,
        16843559,
        16843560,
        16843701,
        16843702,
        16843770,
        16843840,
        2130968620,
        2130968650,
        2130968651,
        2130968652,
        2130968707,
        2130968780,
        2130968837,
        2130968849,
        2130968910,
        2130968911,
        2130968912,
        2130968913,
        2130968914,
        2130968915,
        2130968916,
        2130968917,
        2130968918,
        2130968919,
        2130968920,
        2130968921,
        2130968922,
        2130968924,
        2130968925,
        2130968926,
        2130968927,
        2130968928,
        2130969042,
        2130969043,
        2130969044,
        2130969045,
        2130969046,
        2130969047,
        2130969048,
        2130969049,
        2130969050,
        2130969051,
        2130969052,
        2130969053,
        2130969054,
        2130969055,
        2130969056,
        2130969057,
        2130969058,
        2130969059,
        2130969060,
        2130969061,
        2130969062,
        2130969063,
        2130969064,
        2130969065,
        2130969066,
        2130969067,
        2130969068,
        2130969069,
        2130969070,
        2130969071,
        2130969072,
        2130969073,
        2130969074,
        2130969075,
        2130969076,
        2130969077,
        2130969078,
        2130969079,
        2130969080,
        2130969081,
        2130969082,
        2130969083,
        2130969085,
        2130969086,
        2130969087,
        2130969088,
        2130969089,
        2130969090,
        2130969091,
        2130969092,
        2130969178,
        2130969179,
        2130969216,
        2130969223,
        2130969485,
        2130969487
    };
    public static final int[] attrIdSet37 = new int[]{
        2130969025,
        2130969360
    };
    /**
     * Seven ids, including 2130969084. The long runs in attrIdSet33, attrIdSet34, attrIdSet36 and
     * attrIdSet70 step over that id.
     */
    public static final int[] attrIdSet38 = new int[]{
        16842931,
        2130969034,
        2130969035,
        2130969036,
        2130969084,
        2130969094,
        2130969095
    };
    /**
     * Nine ids that skip 2130968825, an entry of attrIdSet1. The run therefore goes 2130968824 at
     * index 6, then 2130968826 at index 7.
     */
    public static final int[] attrIdSet39 = new int[]{
        2130968627,
        2130968819,
        2130968820,
        2130968821,
        2130968822,
        2130968823,
        2130968824,
        2130968826,
        2130968827
    };
    /**
     * The two ids (2130969258 and 2130969262) that attrIdSet20 and attrIdSet41 leave out of the
     * range 2130969240 to 2130969269.
     */
    public static final int[] attrIdSet40 = new int[]{
        2130969258,
        2130969262
    };
    /**
     * Thirteen ids forming the third part of the partition shared with attrIdSet20 and
     * attrIdSet40. This part is 240 to 242, 247 to 253, 259, 260 and 265.
     */
    public static final int[] attrIdSet41 = new int[]{
        2130969240,
        2130969241,
        2130969242,
        2130969247,
        2130969248,
        2130969249,
        2130969250,
        2130969251,
        2130969252,
        2130969253,
        2130969259,
        2130969260,
        2130969265
    };
    public static final int[] attrIdSet42 = new int[]{
        2130968625,
        2130968626,
        2130968649,
        2130968751,
        2130968854,
        2130968942,
        2130969342,
        2130969441
    };
    public static final int[] attrIdSet43 = new int[]{
        2130968866,
        2130968894,
        2130968953,
        2130969318,
        2130969322
    };
    /**
     * Two consecutive ids. attrIdSet46 holds only the first of them, so index 0 reads the same id
     * in both arrays, and only this one has an index 1.
     */
    public static final int[] attrIdSet44 = new int[]{
        2130968653,
        2130968654
    };
    public static final int[] attrIdSet45 = new int[]{
        16842766,
        2130968644,
        2130968645,
        2130968667,
        2130968866,
        2130968877,
        2130968901,
        2130968902,
        2130968953,
        2130968963,
        2130969160,
        2130969237,
        2130969283,
        2130969311,
        2130969314,
        2130969318,
        2130969493
    };
    public static final int[] attrIdSet46 = new int[]{2130968653};
    public static final int[] attrIdSet47 = new int[]{
        2130969017,
        2130969106
    };
    /**
     * Six consecutive ids, so index equals value minus 2130968931. attrIdSet49 holds the
     * neighbours 2130968929 and 2130968937 to 2130968939.
     */
    public static final int[] attrIdSet48 = new int[]{
        2130968931,
        2130968932,
        2130968933,
        2130968934,
        2130968935,
        2130968936
    };
    public static final int[] attrIdSet49 = new int[]{
        16844082,
        16844083,
        16844095,
        16844143,
        16844144,
        2130968929,
        2130968937,
        2130968938,
        2130968939,
        2130969492
    };
    public static final int[] attrIdSet50 = new int[]{
        16843017,
        16843264,
        2130968940
    };
    /**
     * Three ids. attrIdSet52 drops the middle one, so 16842961 is index 2 here and index 1 there.
     */
    public static final int[] attrIdSet51 = new int[]{
        16842755,
        16842960,
        16842961
    };
    public static final int[] attrIdSet52 = new int[]{
        16842755,
        16842961
    };
    /**
     * Twelve ids, all from the lower band, with no upper-band entries.
     */
    public static final int[] attrIdSet53 = new int[]{
        16843165,
        16843166,
        16843169,
        16843170,
        16843171,
        16843172,
        16843265,
        16843275,
        16844048,
        16844049,
        16844050,
        16844051
    };
    public static final int[] attrIdSet54 = new int[]{
        16843173,
        16844052
    };
    public static final int[] attrIdSet55 = new int[]{
        2130968615,
        2130968774,
        2130968775,
        2130969198,
        2130969286,
        2130969287,
        2130969494
    };
    /**
     * Fourteen ids. Indices 0 to 6 hold the unbroken lower-band run 16842996 to 16843002, and the
     * upper-band ids follow at 7 to 13.
     */
    public static final int[] attrIdSet56 = new int[]{
        16842996,
        16842997,
        16842998,
        16842999,
        16843000,
        16843001,
        16843002,
        2130969039,
        2130969040,
        2130969041,
        2130969093,
        2130969097,
        2130969098,
        2130969099
    };
    /**
     * Ten consecutive ids from 2130968964 to 2130968973, so index equals value minus 2130968964.
     * For example, 2130968970 is index 6.
     */
    public static final int[] attrIdSet57 = new int[]{
        2130968964,
        2130968965,
        2130968966,
        2130968967,
        2130968968,
        2130968969,
        2130968970,
        2130968971,
        2130968972,
        2130968973
    };
    /**
     * Eight consecutive ids from 2130968983 to 2130968990. The last index, 7, holds 2130968990.
     */
    public static final int[] attrIdSet58 = new int[]{
        2130968983,
        2130968984,
        2130968985,
        2130968986,
        2130968987,
        2130968988,
        2130968989,
        2130968990
    };
    public static final int[] attrIdSet59 = new int[]{
        2130968619,
        2130968684,
        2130968796,
        2130968816,
        2130969200,
        2130969284,
        2130969285,
        2130969299,
        2130969501
    };
    public static final int[] attrIdSet60 = new int[]{
        2130969202,
        2130969204,
        2130969205
    };
    public static final int[] attrIdSet61 = new int[]{
        2130968997,
        2130969232
    };
    /**
     * Eighteen ids, the first ten being the full run 16843551 to 16843560. attrIdSet63 and
     * attrIdSet68 omit 16843552 and 16843553, so their shared tail sits two places earlier than
     * here.
     */
    public static final int[] attrIdSet62 = new int[]{
        16843551,
        16843552,
        16843553,
        16843554,
        16843555,
        16843556,
        16843557,
        16843558,
        16843559,
        16843560,
        16843770,
        16843840,
        2130968818,
        2130968941,
        2130969178,
        2130969180,
        2130969485,
        2130969487
    };
    /**
     * Twenty ids ending with 2130969503 to 2130969506. attrIdSet68 ends one lower, with 2130969502
     * to 2130969505, so 2130969503 is index 16 here but index 17 there.
     */
    public static final int[] attrIdSet63 = new int[]{
        16843551,
        16843554,
        16843555,
        16843556,
        16843557,
        16843558,
        16843559,
        16843560,
        16843770,
        16843840,
        2130968818,
        2130968941,
        2130969178,
        2130969180,
        2130969485,
        2130969487,
        2130969503,
        2130969504,
        2130969505,
        2130969506
    };
    /**
     * Another empty table; a lookup with it yields no readable index. It is a distinct object from
     * attrIdSet4, attrIdSet65 and attrIdSet66.
     */
    public static final int[] attrIdSet64 = new int[]{};
    public static final int[] attrIdSet65 = new int[]{};
    public static final int[] attrIdSet66 = new int[]{};
    public static final int[] attrIdSet67 = new int[]{
        2130968818,
        2130968849,
        2130968941,
        2130969024,
        2130969180,
        2130969216,
        2130969218,
        2130969219,
        2130969220,
        2130969221,
        2130969328,
        2130969485
    };
    /**
     * Shares its first sixteen entries with attrIdSet63. Its extra 2130969502 at index 16 shifts
     * the last three shared ids one place later than in attrIdSet63.
     */
    public static final int[] attrIdSet68 = new int[]{
        16843551,
        16843554,
        16843555,
        16843556,
        16843557,
        16843558,
        16843559,
        16843560,
        16843770,
        16843840,
        2130968818,
        2130968941,
        2130969178,
        2130969180,
        2130969485,
        2130969487,
        2130969502,
        2130969503,
        2130969504,
        2130969505
    };
    public static final int[] attrIdSet69 = new int[]{
        2130968941,
        2130969180,
        2130969181,
        2130969182,
        2130969192,
        2130969194,
        2130969195,
        2130969489,
        2130969490,
        2130969491
    };
    /**
     * Sixty-seven ids. 2130969042 at index 14 starts a run up to 2130969072 at index 44; the run
     * then skips 2130969073, so 2130969074 is index 45. attrIdSet33 does contain 2130969073.
     */
    public static final int[] attrIdSet70 = new int[]{
        16842948,
        16842996,
        16842997,
        16842999,
        16843000,
        16843001,
        16843002,
        16843701,
        16843702,
        2130968650,
        2130968651,
        2130968652,
        2130968707,
        2130968780,
        2130969042,
        2130969043,
        2130969044,
        2130969045,
        2130969046,
        2130969047,
        2130969048,
        2130969049,
        2130969050,
        2130969051,
        2130969052,
        2130969053,
        2130969054,
        2130969055,
        2130969056,
        2130969057,
        2130969058,
        2130969059,
        2130969060,
        2130969061,
        2130969062,
        2130969063,
        2130969064,
        2130969065,
        2130969066,
        2130969067,
        2130969068,
        2130969069,
        2130969070,
        2130969071,
        2130969072,
        2130969074,
        2130969075,
        2130969076,
        2130969077,
        2130969078,
        2130969079,
        2130969080,
        2130969081,
        2130969082,
        2130969083,
        2130969085,
        2130969086,
        2130969087,
        2130969088,
        2130969089,
        2130969090,
        2130969091,
        2130969092,
        2130969159,
        2130969163,
        2130969166,
        2130969168
    };
    public static final int[] attrIdSet71 = new int[]{
        16842927,
        16842948,
        16843046,
        16843047,
        16843048,
        2130968842,
        2130968844,
        2130969164,
        2130969317
    };
    public static final int[] attrIdSet72 = new int[]{
        16842931,
        16842996,
        16842997,
        16843137
    };
    public static final int[] attrIdSet73 = new int[]{
        16843436,
        16843437
    };
    public static final int[] attrIdSet74 = new int[]{
        2130968736,
        2130968991,
        2130968992
    };
    /**
     * Four consecutive ids, 2130968637 to 2130968640, at indices 0 to 3.
     */
    public static final int[] attrIdSet75 = new int[]{
        2130968637,
        2130968638,
        2130968639,
        2130968640
    };
    /**
     * Five consecutive ids, 2130969124 to 2130969128, so index equals value minus 2130969124.
     */
    public static final int[] attrIdSet76 = new int[]{
        2130969124,
        2130969125,
        2130969126,
        2130969127,
        2130969128
    };
    public static final int[] attrIdSet77 = new int[]{16843296};
    /**
     * Twenty-one ids. Four lower-band entries, 16843191 to 16843194, also open attrIdSet81, but
     * here they follow 16842964, so they sit at indices 1 to 4 rather than 0 to 3.
     */
    public static final int[] attrIdSet78 = new int[]{
        16842964,
        16843191,
        16843192,
        16843193,
        16843194,
        16843237,
        2130968644,
        2130968645,
        2130968804,
        2130968866,
        2130968974,
        2130968976,
        2130968977,
        2130968978,
        2130968980,
        2130968981,
        2130969283,
        2130969311,
        2130969314,
        2130969363,
        2130969364
    };
    public static final int[] attrIdSet79 = new int[]{
        2130968709,
        2130969310,
        2130969325
    };
    public static final int[] attrIdSet80 = new int[]{
        16843277,
        2130968828,
        2130968829,
        2130968830,
        2130968831,
        2130969273,
        2130969517,
        2130969518,
        2130969519
    };
    public static final int[] attrIdSet81 = new int[]{
        16843191,
        16843192,
        16843193,
        16843194,
        2130969001,
        2130969010,
        2130969011,
        2130969018,
        2130969019,
        2130969023
    };
    public static final int[] attrIdSet82 = new int[]{
        16843237,
        2130968702,
        2130968711,
        2130968713,
        2130969283,
        2130969311,
        2130969314,
        2130969357,
        2130969363,
        2130969364
    };
    /**
     * The same two ids in the same order as attrIdSet85, in a separate array. attrIdSet126 holds
     * only the second of them, at its index 0.
     */
    public static final int[] attrIdSet83 = new int[]{
        2130968697,
        2130969495
    };
    /**
     * Eleven consecutive ids from 2130969144 to 2130969154. For example, 2130969150 is index 6.
     */
    public static final int[] attrIdSet84 = new int[]{
        2130969144,
        2130969145,
        2130969146,
        2130969147,
        2130969148,
        2130969149,
        2130969150,
        2130969151,
        2130969152,
        2130969153,
        2130969154
    };
    public static final int[] attrIdSet85 = new int[]{
        2130968697,
        2130969495
    };
    /**
     * Two ids that also appear as an adjacent pair in attrIdSet24, attrIdSet45, attrIdSet82 and
     * attrIdSet115, at different indices in each.
     */
    public static final int[] attrIdSet86 = new int[]{
        2130969311,
        2130969314
    };
    public static final int[] attrIdSet87 = new int[]{
        16844159,
        2130969105
    };
    /**
     * attrIdSet87 with 16842804 added in front. So 16844159 moves from index 0 to 1, and
     * 2130969105 from index 1 to 2.
     */
    public static final int[] attrIdSet88 = new int[]{
        16842804,
        16844159,
        2130969105
    };
    public static final int[] attrIdSet89 = new int[]{
        16842766,
        16842960,
        16843156,
        16843230,
        16843231,
        16843232
    };
    /**
     * Twenty-three ids. Thirteen lower-band ids come first, so the first upper-band id,
     * 2130968589, is at index 13.
     */
    public static final int[] attrIdSet90 = new int[]{
        16842754,
        16842766,
        16842960,
        16843014,
        16843156,
        16843230,
        16843231,
        16843233,
        16843234,
        16843235,
        16843236,
        16843237,
        16843375,
        2130968589,
        2130968607,
        2130968609,
        2130968618,
        2130968783,
        2130968980,
        2130968981,
        2130969191,
        2130969316,
        2130969473
    };
    public static final int[] attrIdSet91 = new int[]{
        16842926,
        16843052,
        16843053,
        16843054,
        16843055,
        16843056,
        16843057,
        2130969236,
        2130969365
    };
    public static final int[] attrIdSet92 = new int[]{
        2130969169,
        2130969170,
        2130969171,
        2130969172,
        2130969173,
        2130969174
    };
    public static final int[] attrIdSet93 = new int[]{
        2130968620,
        2130968849,
        2130969177,
        2130969179,
        2130969216,
        2130969485
    };
    public static final int[] attrIdSet94 = new int[]{
        2130969193,
        2130969196
    };
    public static final int[] attrIdSet95 = new int[]{
        2130968623,
        2130968817,
        2130969031,
        2130969175,
        2130969178,
        2130969319
    };
    public static final int[] attrIdSet96 = new int[]{
        2130968832,
        2130969032
    };
    public static final int[] attrIdSet97 = new int[]{
        2130969406,
        2130969407,
        2130969408
    };
    public static final int[] attrIdSet98 = new int[]{
        16842964,
        16842973,
        16843039,
        2130968866,
        2130968947,
        2130969000,
        2130969002,
        2130969004,
        2130969005,
        2130969006,
        2130969007,
        2130969010,
        2130969011,
        2130969012,
        2130969013,
        2130969014,
        2130969015,
        2130969016,
        2130969020,
        2130969023,
        2130969165
    };
    public static final int[] attrIdSet99 = new int[]{
        2130968738,
        2130969405
    };
    public static final int[] attrIdSet100 = new int[]{
        2130968846,
        2130968847,
        2130968848,
        2130969104,
        2130969155,
        2130969162,
        2130969183,
        2130969189,
        2130969197,
        2130969474,
        2130969475,
        2130969476
    };
    public static final int[] attrIdSet101 = new int[]{
        16843126,
        16843465,
        2130969199
    };
    public static final int[] attrIdSet102 = new int[]{2130969354};
    public static final int[] attrIdSet103 = new int[]{
        16842972,
        16843551,
        2130969073,
        2130969178,
        2130969499
    };
    public static final int[] attrIdSet104 = new int[]{2130969496};
    /**
     * Seven consecutive ids, 2130969288 to 2130969294. attrIdSet106 continues the run from
     * 2130969295 as a separate table starting again at index 0.
     */
    public static final int[] attrIdSet105 = new int[]{
        2130969288,
        2130969289,
        2130969290,
        2130969291,
        2130969292,
        2130969293,
        2130969294
    };
    public static final int[] attrIdSet106 = new int[]{
        2130969295,
        2130969296,
        2130969297,
        2130969298
    };
    public static final int[] attrIdSet107 = new int[]{
        2130969201,
        2130969207
    };
    public static final int[] attrIdSet108 = new int[]{
        16842948,
        16842987,
        16842993,
        2130968903,
        2130968904,
        2130968905,
        2130968906,
        2130968907,
        2130969033,
        2130969282,
        2130969341,
        2130969347
    };
    public static final int[] attrIdSet109 = new int[]{2130968996};
    /**
     * A single id, one below the single id of attrIdSet111. The two are still separate tables,
     * each read only at index 0.
     */
    public static final int[] attrIdSet110 = new int[]{2130969326};
    public static final int[] attrIdSet111 = new int[]{2130969327};
    public static final int[] attrIdSet112 = new int[]{2130968660};
    public static final int[] attrIdSet113 = new int[]{
        16842970,
        16843039,
        16843296,
        16843364,
        2130968739,
        2130968776,
        2130968833,
        2130968944,
        2130968982,
        2130969030,
        2130969270,
        2130969271,
        2130969304,
        2130969305,
        2130969366,
        2130969374,
        2130969500
    };
    /**
     * Ten ids that skip 2130968804, which appears in attrIdSet78. So 2130968805 is index 5,
     * directly after 2130968803 at index 4.
     */
    public static final int[] attrIdSet114 = new int[]{
        2130968799,
        2130968800,
        2130968801,
        2130968802,
        2130968803,
        2130968805,
        2130968806,
        2130968807,
        2130968808,
        2130968809
    };
    public static final int[] attrIdSet115 = new int[]{
        2130969311,
        2130969314,
        2130969363,
        2130969364
    };
    public static final int[] attrIdSet116 = new int[]{
        2130968694,
        2130968769,
        2130969300
    };
    public static final int[] attrIdSet117 = new int[]{
        16842766,
        16842788,
        16843078,
        16843486,
        16843487,
        2130968945,
        2130968946,
        2130969026,
        2130969027,
        2130969442,
        2130969443,
        2130969444,
        2130969448,
        2130969449,
        2130969450,
        2130969478,
        2130969479,
        2130969480,
        2130969481
    };
    public static final int[] attrIdSet118 = new int[]{
        2130969338,
        2130969339,
        2130969340
    };
    public static final int[] attrIdSet119 = new int[]{
        16843039,
        2130968608,
        2130968621,
        2130968641,
        2130968644,
        2130968645,
        2130968866,
        2130969156
    };
    public static final int[] attrIdSet120 = new int[]{
        16842930,
        16843126,
        16843131,
        16843362,
        2130969230
    };
    public static final int[] attrIdSet121 = new int[]{
        16842960,
        2130968781
    };
    /**
     * The same six lower-band ids, in order, as attrIdSet8. Code may take either array and get the
     * same positions, but the two are distinct objects.
     */
    public static final int[] attrIdSet122 = new int[]{
        16843036,
        16843156,
        16843157,
        16843158,
        16843532,
        16843533
    };
    /**
     * One id, 16843161, which is index 1 in attrIdSet9 but index 0 here.
     */
    public static final int[] attrIdSet123 = new int[]{16843161};
    public static final int[] attrIdSet124 = new int[]{2130968834};
    public static final int[] attrIdSet125 = new int[]{
        16843044,
        16843045,
        16843074,
        2130969320,
        2130969345,
        2130969375,
        2130969376,
        2130969378,
        2130969445,
        2130969446,
        2130969447,
        2130969477,
        2130969482,
        2130969483
    };
    public static final int[] attrIdSet126 = new int[]{2130969495};
    public static final int[] attrIdSet127 = new int[]{
        16842754,
        16842994,
        16843087
    };
    /**
     * Twenty-five ids. 2130969379 to 2130969400 fill indices 0 to 21. The run skips 2130969401, so
     * 2130969402 is index 22 and the last, 2130969404, is index 24.
     */
    public static final int[] attrIdSet128 = new int[]{
        2130969379,
        2130969380,
        2130969381,
        2130969382,
        2130969383,
        2130969384,
        2130969385,
        2130969386,
        2130969387,
        2130969388,
        2130969389,
        2130969390,
        2130969391,
        2130969392,
        2130969393,
        2130969394,
        2130969395,
        2130969396,
        2130969397,
        2130969398,
        2130969399,
        2130969400,
        2130969402,
        2130969403,
        2130969404
    };
    public static final int[] attrIdSet129 = new int[]{
        16842901,
        16842902,
        16842903,
        16842904,
        16842906,
        16842907,
        16843105,
        16843106,
        16843107,
        16843108,
        16843692,
        16844165,
        2130968930,
        2130968938,
        2130969409,
        2130969437
    };
    public static final int[] attrIdSet130 = new int[]{2130969435};
    /**
     * Sixty-two ids, three lower-band ones first, so the upper-band entries start at index 3 with
     * 2130968673.
     */
    public static final int[] attrIdSet131 = new int[]{
        16842766,
        16842906,
        16843088,
        2130968673,
        2130968674,
        2130968675,
        2130968676,
        2130968677,
        2130968678,
        2130968679,
        2130968680,
        2130968681,
        2130968682,
        2130968683,
        2130968810,
        2130968811,
        2130968812,
        2130968813,
        2130968814,
        2130968815,
        2130968869,
        2130968870,
        2130968871,
        2130968872,
        2130968873,
        2130968874,
        2130968878,
        2130968879,
        2130968880,
        2130968881,
        2130968882,
        2130968883,
        2130968884,
        2130968949,
        2130968950,
        2130968951,
        2130968952,
        2130968956,
        2130968957,
        2130968958,
        2130968959,
        2130969211,
        2130969212,
        2130969213,
        2130969214,
        2130969215,
        2130969224,
        2130969225,
        2130969226,
        2130969233,
        2130969234,
        2130969235,
        2130969311,
        2130969314,
        2130969349,
        2130969350,
        2130969351,
        2130969352,
        2130969353,
        2130969371,
        2130969372,
        2130969373
    };
    public static final int[] attrIdSet132 = new int[]{
        16842804,
        2130968875,
        2130968876
    };
    /**
     * Thirty ids sharing 2130968784 to 2130968789 with attrIdSet1. Two lower-band ids and three
     * other upper-band ids come first, so these sit at indices 5 to 10 here instead of 3 to 8
     * there.
     */
    public static final int[] attrIdSet133 = new int[]{
        16842927,
        16843072,
        2130968691,
        2130968747,
        2130968748,
        2130968784,
        2130968785,
        2130968786,
        2130968787,
        2130968788,
        2130968789,
        2130969122,
        2130969123,
        2130969157,
        2130969165,
        2130969185,
        2130969186,
        2130969230,
        2130969367,
        2130969368,
        2130969369,
        2130969456,
        2130969458,
        2130969459,
        2130969460,
        2130969461,
        2130969462,
        2130969463,
        2130969464,
        2130969465
    };
    public static final int[] attrIdSet134 = new int[]{
        16842804,
        16842965,
        16842998,
        16843071,
        16843072,
        16843087,
        2130968644
    };
    /**
     * Eleven lower-band ids: the run 16843552 to 16843560, then 16843770 and 16843840. These match
     * attrIdSet62's indices 1 to 11, one position earlier here.
     */
    public static final int[] attrIdSet135 = new int[]{
        16843552,
        16843553,
        16843554,
        16843555,
        16843556,
        16843557,
        16843558,
        16843559,
        16843560,
        16843770,
        16843840
    };
    public static final int[] attrIdSet136 = new int[]{
        16842960,
        2130968634,
        2130968778,
        2130968779,
        2130968862,
        2130969032,
        2130969176,
        2130969216,
        2130969348,
        2130969484,
        2130969486
    };
    public static final int[] attrIdSet137 = new int[]{
        2130968781,
        2130969278,
        2130969279,
        2130969280,
        2130969281
    };
    public static final int[] attrIdSet138 = new int[]{
        16842752,
        16842970,
        2130969203,
        2130969206,
        2130969439
    };
    public static final int[] attrIdSet139 = new int[]{
        16842964,
        2130968644,
        2130968645
    };
    /**
     * A single id that opens attrIdSet33, attrIdSet34, attrIdSet70 and attrIdSet108 at index 0 as
     * well.
     */
    public static final int[] attrIdSet140 = new int[]{16842948};
    public static final int[] attrIdSet141 = new int[]{
        16842960,
        16842994,
        16842995
    };
    /**
     * Two consecutive ids, 2130969330 and 2130969331, immediately below the run in attrIdSet143.
     */
    public static final int[] attrIdSet142 = new int[]{
        2130969330,
        2130969331
    };
    /**
     * Six consecutive ids from 2130969332 to 2130969337, so index equals value minus 2130969332.
     * The next id, 2130969338, begins attrIdSet118.
     */
    public static final int[] attrIdSet143 = new int[]{
        2130969332,
        2130969333,
        2130969334,
        2130969335,
        2130969336,
        2130969337
    };
    /**
     * The attributes of InstructionHeader, declared in res/values/attrs.xml: index 0 the header
     * text, index 1 the preference key that remembers the dismissal.
     */
    public static final int[] instructionHeaderAttrs = new int[]{
        com.talsaria.randomworkoutgenerator.R.attr.instructionText,
        com.talsaria.randomworkoutgenerator.R.attr.preferenceKey
    };
}
