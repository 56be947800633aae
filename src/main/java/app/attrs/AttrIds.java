/*
 * Holds 143 int arrays, styleable1 through styleable143, and 423 int constants, each of which
 * names one position inside one of those arrays. Every field is a blank final that only the static
 * initializer at the bottom fills in, so nothing holds a value until the JVM initializes the class
 * on the first read of any field. The intended read is styleableN[styleableNIndexK], which gives
 * the value at position K of array N. No field reads another during initialization, so the order
 * of assignments carries no dependency. The one rule to keep is that each index stays below its
 * array's length and still points at the entry its readers expect.
 */
package app.attrs;

/**
 * Attribute id arrays and, for each array, the positions of single attributes within it.
 * An index constant named {@code styleableNIndexK} holds the position K in {@code styleableN}.
 */
public abstract class AttrIds {
    /**
     * The index constants are assigned in the static block rather than at their declarations, so
     * Java does not treat them as compile-time constants. Their values are therefore not copied
     * into other classes at compile time, and they cannot be used as case labels in a switch.
     * Every read goes through this class, and the first read triggers class initialization, which
     * builds all 143 arrays. For example, styleable24Index6 holds 6, and
     * styleable24[styleable24Index6] reads position 6 of the 24-entry array styleable24.
     */
    public static final int styleable24Index6;
    /**
     * styleable30 has 42 entries, so its valid positions run from 0 to 41. Constants exist for
     * positions 0, 1, 3 through 37 and 39 through 41. Positions 2 and 38 have no constant and can
     * only be reached with a literal index. This one selects position 29.
     */
    public static final int styleable30Index29;
    /**
     * styleable77 holds 11 entries, so 10 is its last valid position. Positions 0 and 6 have no
     * constant of their own. Adding an entry to the array after position 10 would not make this
     * constant stale, but inserting one earlier would shift every later entry away from its
     * constant.
     */
    public static final int styleable77Index10;
    /**
     * styleable111 has 12 entries, yet this is the only constant that points into it. It selects
     * the first entry, 16842948. The other eleven positions are reachable only by literal index,
     * so reordering that array changes what those literal reads return without any constant here
     * reflecting it.
     */
    public static final int styleable111Index0;
    public static final int styleable130Index5;
    /**
     * styleable133 is the longest array that has index constants: 74 entries at positions 0
     * through 73. Constants cover positions 0 to 61 and 64 to 73. The declarations for this array
     * are spread throughout the field list rather than grouped together, but the order of
     * declaration has no effect on the values.
     */
    public static final int styleable133Index13;
    /**
     * Worked read: styleable133[styleable133Index67] is styleable133[67]. Counting nine entries on
     * the array's first row and eight on each later row puts 2130969724 at position 67. Any edit
     * before that position in the styleable133 literal moves that value, and this constant would
     * then select a different entry.
     */
    public static final int styleable133Index67;
    public static final int styleable24Index7;
    public static final int styleable30Index30;
    public static final int styleable130Index6;
    public static final int styleable133Index14;
    public static final int styleable133Index68;
    public static final int styleable24Index8;
    public static final int styleable30Index31;
    public static final int styleable78Index0;
    /**
     * styleable112 is a one-element array, so 0 is its only valid position and this constant
     * covers it fully. The same holds for styleable113Index0 below. Reading index 1 of either
     * array would throw ArrayIndexOutOfBoundsException.
     */
    public static final int styleable112Index0;
    public static final int styleable130Index7;
    public static final int styleable133Index15;
    public static final int styleable133Index69;
    public static final int styleable24Index9;
    public static final int styleable30Index32;
    /**
     * styleable70 holds three entries, and styleable70Index0 through styleable70Index2 cover all
     * of them. Because each constant's value equals the number in its own name, a reader can check
     * the bound by eye: any Index value must be less than the length of the array named in the
     * same constant.
     */
    public static final int styleable70Index0;
    public static final int styleable78Index1;
    public static final int styleable130Index8;
    public static final int styleable133Index16;
    public static final int styleable133Index70;
    public static final int styleable24Index10;
    public static final int styleable30Index33;
    public static final int styleable70Index1;
    public static final int styleable78Index2;
    public static final int styleable113Index0;
    public static final int styleable130Index9;
    public static final int styleable133Index17;
    public static final int styleable133Index71;
    public static final int styleable24Index11;
    public static final int styleable30Index34;
    public static final int styleable70Index2;
    public static final int styleable78Index3;
    public static final int styleable130Index10;
    public static final int styleable133Index18;
    public static final int styleable133Index72;
    /**
     * styleable20 has 27 entries, and constants Index0 through Index26 name every one of them, so
     * no position in this array is reachable only by a literal. Position 26 is the last, and it
     * holds 2130969961.
     */
    public static final int styleable20Index0;
    public static final int styleable24Index12;
    public static final int styleable30Index35;
    public static final int styleable78Index4;
    public static final int styleable130Index11;
    public static final int styleable133Index19;
    public static final int styleable133Index73;
    public static final int styleable20Index1;
    public static final int styleable24Index13;
    public static final int styleable30Index36;
    public static final int styleable78Index5;
    public static final int styleable130Index12;
    public static final int styleable133Index20;
    public static final int styleable20Index2;
    public static final int styleable24Index14;
    public static final int styleable30Index37;
    public static final int styleable78Index6;
    /**
     * styleable116 has ten entries, and Index0 through Index9 cover all of them. Its values are
     * not consecutive: position 4 holds 2130968936 and position 5 holds 2130968939. A position
     * therefore cannot be derived from a value by subtracting the first entry. The constants are
     * the only mapping.
     */
    public static final int styleable116Index0;
    public static final int styleable130Index13;
    public static final int styleable133Index21;
    /**
     * styleable134 is a three-entry array whose first value, 16842804, also opens styleable17,
     * styleable18, styleable30, styleable87, styleable114, styleable115 and styleable136. Each of
     * those arrays needs its own constant, because a shared value does not imply a shared position
     * in later entries.
     */
    public static final int styleable134Index0;
    public static final int styleable20Index3;
    public static final int styleable24Index15;
    public static final int styleable30Index39;
    public static final int styleable78Index7;
    /**
     * styleable102 has 36 entries. Its constants cover positions 1 through 28 and 31 through 35.
     * Positions 0, 29 and 30 have none, and positions 29 and 30 hold 2130969647 and 2130969655.
     * This constant reads position 1, which is 16842964.
     */
    public static final int styleable102Index1;
    public static final int styleable116Index1;
    public static final int styleable130Index14;
    public static final int styleable133Index22;
    public static final int styleable134Index1;
    public static final int styleable20Index4;
    public static final int styleable24Index16;
    public static final int styleable30Index40;
    /**
     * styleable74 has seven entries, and Index0 through Index6 name each of them. Position 0 holds
     * 16843296 and position 6 holds 2130969698.
     */
    public static final int styleable74Index0;
    public static final int styleable78Index8;
    public static final int styleable102Index2;
    public static final int styleable116Index2;
    public static final int styleable130Index15;
    public static final int styleable133Index23;
    public static final int styleable134Index2;
    public static final int styleable20Index5;
    public static final int styleable24Index17;
    public static final int styleable30Index41;
    public static final int styleable74Index1;
    public static final int styleable78Index9;
    public static final int styleable102Index3;
    public static final int styleable116Index3;
    public static final int styleable130Index16;
    public static final int styleable133Index24;
    public static final int styleable20Index6;
    public static final int styleable24Index18;
    public static final int styleable74Index2;
    public static final int styleable102Index4;
    public static final int styleable116Index4;
    public static final int styleable130Index17;
    public static final int styleable133Index25;
    public static final int styleable20Index7;
    public static final int styleable24Index19;
    /**
     * styleable49 has exactly two entries, 2130968695 and 2130968696, with constants for both.
     * styleable51 contains only 2130968695, at position 0. That shows the same value sitting at
     * position 0 in two different arrays, each with its own constant.
     */
    public static final int styleable49Index0;
    public static final int styleable74Index3;
    public static final int styleable102Index5;
    public static final int styleable116Index5;
    public static final int styleable130Index18;
    public static final int styleable133Index26;
    public static final int styleable20Index8;
    public static final int styleable24Index20;
    /**
     * styleable32 holds three entries and styleable32Index0 through Index2 name them all. Its
     * neighbour styleable33 holds two entries and styleable34 holds three, each fully covered by
     * constants declared further down the list.
     */
    public static final int styleable32Index0;
    public static final int styleable49Index1;
    public static final int styleable74Index4;
    /**
     * styleable80 has 11 entries. Constants cover positions 0 to 4 and 6 to 10, and position 5,
     * which holds 2130968750, has no constant. That same value sits at position 0 of styleable83,
     * so an index taken from one array cannot stand in for the other.
     */
    public static final int styleable80Index0;
    public static final int styleable102Index6;
    public static final int styleable116Index6;
    public static final int styleable130Index19;
    public static final int styleable133Index27;
    public static final int styleable20Index9;
    public static final int styleable24Index21;
    public static final int styleable32Index1;
    public static final int styleable74Index5;
    public static final int styleable80Index1;
    public static final int styleable102Index7;
    public static final int styleable116Index7;
    public static final int styleable130Index20;
    public static final int styleable133Index28;
    public static final int styleable20Index10;
    /**
     * styleable24 has 24 entries, so 23 is its last position. Constants cover 0 through 21 and 23,
     * and position 22 is skipped. As a worked example, 2130969647 sits at position 21 here, at 37
     * in styleable30, at 62 in styleable133 and at 0 in styleable84. An index constant is only
     * valid for the array its name carries.
     */
    public static final int styleable24Index23;
    public static final int styleable32Index2;
    /**
     * styleable50 has 17 entries. Its constants cover 0 through 12, then 15 and 16. Positions 13
     * and 14 are skipped, and they hold 2130969647 and 2130969655. The same pair goes without
     * constants in styleable75, styleable102 and styleable133.
     */
    public static final int styleable50Index0;
    public static final int styleable74Index6;
    public static final int styleable80Index2;
    public static final int styleable102Index8;
    public static final int styleable116Index8;
    public static final int styleable130Index21;
    public static final int styleable133Index29;
    public static final int styleable20Index11;
    public static final int styleable50Index1;
    public static final int styleable80Index3;
    public static final int styleable102Index9;
    public static final int styleable116Index9;
    public static final int styleable130Index22;
    public static final int styleable133Index30;
    public static final int styleable20Index12;
    public static final int styleable33Index0;
    public static final int styleable50Index2;
    /**
     * styleable75 has 22 entries, with constants for 0 through 16 and 19 through 21. Positions 17
     * and 18 hold 2130969647 and 2130969655 and are skipped. styleable75Index21 therefore
     * addresses the last entry, 2130969918.
     */
    public static final int styleable75Index0;
    public static final int styleable80Index4;
    public static final int styleable102Index10;
    public static final int styleable130Index23;
    public static final int styleable133Index31;
    public static final int styleable20Index13;
    public static final int styleable33Index1;
    public static final int styleable50Index3;
    public static final int styleable75Index1;
    public static final int styleable80Index6;
    public static final int styleable102Index11;
    public static final int styleable130Index24;
    public static final int styleable133Index32;
    public static final int styleable20Index14;
    public static final int styleable50Index4;
    public static final int styleable75Index2;
    public static final int styleable80Index7;
    public static final int styleable102Index12;
    /**
     * styleable118 holds eight entries, but constants exist only for positions 2 through 6.
     * Position 0 holds 16843039, position 1 holds 16843040 and position 7 holds 2130969655, and
     * none of these has a name.
     */
    public static final int styleable118Index2;
    public static final int styleable130Index25;
    public static final int styleable133Index33;
    public static final int styleable20Index15;
    /**
     * styleable28 holds 11 entries. This constant names only its first position, which holds
     * 2130968760.
     */
    public static final int styleable28Index0;
    public static final int styleable34Index0;
    public static final int styleable50Index5;
    public static final int styleable75Index3;
    public static final int styleable80Index8;
    public static final int styleable102Index13;
    public static final int styleable118Index3;
    public static final int styleable130Index26;
    public static final int styleable133Index34;
    public static final int styleable20Index16;
    public static final int styleable34Index1;
    public static final int styleable50Index6;
    public static final int styleable75Index4;
    public static final int styleable80Index9;
    public static final int styleable102Index14;
    public static final int styleable118Index4;
    public static final int styleable133Index35;
    public static final int styleable20Index17;
    public static final int styleable34Index2;
    public static final int styleable50Index7;
    public static final int styleable75Index5;
    public static final int styleable80Index10;
    public static final int styleable102Index15;
    public static final int styleable118Index5;
    /**
     * styleable131 has 16 entries. Constants exist for positions 0 to 10, 12 and 14, and positions
     * 11, 13 and 15 are skipped. styleable131Index14 is the highest of them, while the array's
     * last entry, 2130969850 at position 15, has no constant.
     */
    public static final int styleable131Index0;
    public static final int styleable133Index36;
    public static final int styleable20Index18;
    public static final int styleable30Index0;
    public static final int styleable50Index8;
    public static final int styleable75Index6;
    public static final int styleable102Index16;
    public static final int styleable118Index6;
    public static final int styleable131Index1;
    public static final int styleable133Index37;
    public static final int styleable20Index19;
    public static final int styleable30Index1;
    /**
     * styleable35 holds 24 entries, and Index0 through Index23 cover it fully. The index constants
     * for several arrays are declared here in interleaved rounds, with one per array in each
     * round, rather than array by array. When adding or removing a constant, find it by name, not
     * by its neighbours.
     */
    public static final int styleable35Index0;
    public static final int styleable50Index9;
    public static final int styleable75Index7;
    public static final int styleable102Index17;
    public static final int styleable131Index2;
    public static final int styleable133Index38;
    public static final int styleable20Index20;
    public static final int styleable30Index3;
    public static final int styleable35Index1;
    public static final int styleable50Index10;
    public static final int styleable75Index8;
    public static final int styleable102Index18;
    public static final int styleable131Index3;
    public static final int styleable133Index39;
    public static final int styleable20Index21;
    public static final int styleable30Index4;
    public static final int styleable35Index2;
    public static final int styleable50Index11;
    public static final int styleable75Index9;
    public static final int styleable83Index0;
    public static final int styleable102Index19;
    public static final int styleable131Index4;
    public static final int styleable133Index40;
    public static final int styleable20Index22;
    public static final int styleable30Index5;
    public static final int styleable35Index3;
    public static final int styleable50Index12;
    public static final int styleable75Index10;
    public static final int styleable83Index1;
    public static final int styleable102Index20;
    /**
     * styleable121 has ten entries and constants Index0 through Index9 for all of them. Position 0
     * holds 16843039, the same value found at position 3 of styleable102 and position 0 of
     * styleable118.
     */
    public static final int styleable121Index0;
    public static final int styleable131Index5;
    public static final int styleable133Index41;
    public static final int styleable20Index23;
    public static final int styleable30Index6;
    public static final int styleable35Index4;
    public static final int styleable50Index15;
    public static final int styleable75Index11;
    public static final int styleable102Index21;
    public static final int styleable121Index1;
    public static final int styleable131Index6;
    public static final int styleable133Index42;
    public static final int styleable20Index24;
    public static final int styleable30Index7;
    public static final int styleable35Index5;
    public static final int styleable50Index16;
    public static final int styleable75Index12;
    public static final int styleable84Index0;
    public static final int styleable102Index22;
    public static final int styleable121Index2;
    public static final int styleable131Index7;
    public static final int styleable133Index43;
    public static final int styleable20Index25;
    public static final int styleable30Index8;
    public static final int styleable35Index6;
    public static final int styleable75Index13;
    public static final int styleable84Index1;
    public static final int styleable102Index23;
    public static final int styleable121Index3;
    public static final int styleable131Index8;
    public static final int styleable133Index44;
    public static final int styleable20Index26;
    public static final int styleable30Index9;
    public static final int styleable35Index7;
    public static final int styleable51Index0;
    public static final int styleable75Index14;
    public static final int styleable102Index24;
    public static final int styleable121Index4;
    public static final int styleable131Index9;
    public static final int styleable133Index45;
    public static final int styleable30Index10;
    public static final int styleable35Index8;
    public static final int styleable75Index15;
    public static final int styleable102Index25;
    public static final int styleable121Index5;
    public static final int styleable131Index10;
    public static final int styleable133Index46;
    /**
     * styleable21 has ten entries. Constants start at position 1, so its first entry, 16843065, is
     * reachable only as styleable21[0].
     */
    public static final int styleable21Index1;
    public static final int styleable30Index11;
    public static final int styleable35Index9;
    public static final int styleable75Index16;
    public static final int styleable86Index0;
    public static final int styleable102Index26;
    public static final int styleable121Index6;
    public static final int styleable131Index12;
    public static final int styleable133Index47;
    public static final int styleable21Index2;
    public static final int styleable30Index12;
    public static final int styleable35Index10;
    public static final int styleable75Index19;
    public static final int styleable86Index1;
    public static final int styleable102Index27;
    public static final int styleable121Index7;
    public static final int styleable131Index14;
    public static final int styleable133Index48;
    public static final int styleable21Index3;
    public static final int styleable30Index13;
    public static final int styleable35Index11;
    public static final int styleable75Index20;
    public static final int styleable86Index2;
    public static final int styleable102Index28;
    public static final int styleable121Index8;
    public static final int styleable133Index49;
    /**
     * styleable11 has nine entries, and Index0 through Index8 name all of them. Position 3 holds
     * 2130969055, which also appears at position 9 of styleable75, at position 8 of styleable102
     * and as the only entry of styleable47.
     */
    public static final int styleable11Index0;
    public static final int styleable21Index4;
    public static final int styleable30Index14;
    public static final int styleable35Index12;
    public static final int styleable55Index0;
    public static final int styleable75Index21;
    public static final int styleable102Index31;
    public static final int styleable121Index9;
    public static final int styleable132Index0;
    public static final int styleable133Index50;
    public static final int styleable11Index1;
    public static final int styleable21Index5;
    public static final int styleable30Index15;
    public static final int styleable35Index13;
    public static final int styleable55Index1;
    public static final int styleable87Index0;
    public static final int styleable102Index32;
    public static final int styleable133Index51;
    public static final int styleable11Index2;
    public static final int styleable21Index6;
    public static final int styleable30Index16;
    public static final int styleable35Index14;
    public static final int styleable55Index2;
    public static final int styleable76Index0;
    public static final int styleable87Index1;
    public static final int styleable102Index33;
    /**
     * This constant is declared among the high styleable133 positions instead of next to
     * styleable133Index1. Declaration order does not affect values, because each field receives
     * exactly one assignment in the static block. styleable133[0] is 16842766.
     */
    public static final int styleable133Index0;
    public static final int styleable133Index52;
    public static final int styleable11Index3;
    public static final int styleable21Index7;
    public static final int styleable30Index17;
    public static final int styleable35Index15;
    public static final int styleable76Index1;
    public static final int styleable87Index2;
    public static final int styleable102Index34;
    public static final int styleable133Index1;
    public static final int styleable133Index53;
    public static final int styleable11Index4;
    public static final int styleable21Index8;
    public static final int styleable30Index18;
    public static final int styleable35Index16;
    public static final int styleable76Index2;
    public static final int styleable102Index35;
    public static final int styleable133Index2;
    public static final int styleable133Index54;
    public static final int styleable11Index5;
    public static final int styleable21Index9;
    public static final int styleable30Index19;
    public static final int styleable35Index17;
    public static final int styleable76Index3;
    public static final int styleable133Index3;
    public static final int styleable133Index55;
    public static final int styleable11Index6;
    public static final int styleable30Index20;
    public static final int styleable35Index18;
    /**
     * styleable89 holds five entries, and Index0 through Index4 cover it. Its declarations begin
     * much later in the list than those of arrays with lower numbers, so a gap in the list says
     * nothing about how long an array is.
     */
    public static final int styleable89Index0;
    public static final int styleable133Index4;
    public static final int styleable133Index56;
    public static final int styleable11Index7;
    public static final int styleable30Index21;
    public static final int styleable35Index19;
    /**
     * The constants for styleable77 start at Index1 because position 0 of that array, 16843277,
     * has no constant. Position 6, 2130969543, is also unnamed.
     */
    public static final int styleable77Index1;
    public static final int styleable89Index1;
    public static final int styleable133Index5;
    public static final int styleable133Index57;
    public static final int styleable11Index8;
    public static final int styleable30Index22;
    public static final int styleable35Index20;
    public static final int styleable77Index2;
    public static final int styleable89Index2;
    public static final int styleable133Index6;
    public static final int styleable133Index58;
    public static final int styleable24Index0;
    public static final int styleable30Index23;
    public static final int styleable35Index21;
    public static final int styleable77Index3;
    public static final int styleable89Index3;
    public static final int styleable133Index7;
    public static final int styleable133Index59;
    public static final int styleable24Index1;
    public static final int styleable30Index24;
    public static final int styleable35Index22;
    public static final int styleable77Index4;
    public static final int styleable89Index4;
    public static final int styleable130Index0;
    public static final int styleable133Index8;
    public static final int styleable133Index60;
    /**
     * styleable13 holds three entries, 2130969347, 2130969348 and 2130969349, and Index0 through
     * Index2 cover each of them.
     */
    public static final int styleable13Index0;
    public static final int styleable24Index2;
    public static final int styleable30Index25;
    public static final int styleable35Index23;
    public static final int styleable77Index5;
    public static final int styleable108Index0;
    public static final int styleable130Index1;
    public static final int styleable133Index9;
    public static final int styleable133Index61;
    public static final int styleable13Index1;
    public static final int styleable24Index3;
    public static final int styleable30Index26;
    public static final int styleable77Index7;
    public static final int styleable130Index2;
    public static final int styleable133Index10;
    /**
     * After styleable133Index61 the sequence resumes here at 64. Positions 62 and 63 of
     * styleable133 hold 2130969647 and 2130969655 and have no constants.
     */
    public static final int styleable133Index64;
    public static final int styleable13Index2;
    public static final int styleable24Index4;
    public static final int styleable30Index27;
    /**
     * styleable36 has two entries, and this constant together with styleable36Index1 covers both.
     */
    public static final int styleable36Index0;
    public static final int styleable77Index8;
    public static final int styleable130Index3;
    public static final int styleable133Index11;
    public static final int styleable133Index65;
    public static final int styleable24Index5;
    public static final int styleable30Index28;
    public static final int styleable36Index1;
    public static final int styleable77Index9;
    public static final int styleable130Index4;
    public static final int styleable133Index12;
    public static final int styleable133Index66;
    /**
     * final fixes which array each of these fields refers to, not the elements inside it. A write
     * such as styleable1[0] = x therefore compiles, and every reader of the field sees the change.
     * styleable1 has 29 entries and no index constants.
     */
    public static final int[] styleable1;
    public static final int[] styleable2;
    public static final int[] styleable3;
    /**
     * styleable4 is a zero-length array. Its length is 0, and reading any index of it throws
     * ArrayIndexOutOfBoundsException. No index constants refer to it, and the same applies to
     * styleable14.
     */
    public static final int[] styleable4;
    public static final int[] styleable5;
    public static final int[] styleable6;
    public static final int[] styleable7;
    public static final int[] styleable8;
    public static final int[] styleable9;
    public static final int[] styleable10;
    public static final int[] styleable11;
    public static final int[] styleable12;
    public static final int[] styleable13;
    public static final int[] styleable14;
    public static final int[] styleable15;
    public static final int[] styleable16;
    public static final int[] styleable17;
    public static final int[] styleable18;
    public static final int[] styleable19;
    public static final int[] styleable20;
    public static final int[] styleable21;
    public static final int[] styleable22;
    public static final int[] styleable23;
    public static final int[] styleable24;
    public static final int[] styleable25;
    public static final int[] styleable26;
    public static final int[] styleable27;
    public static final int[] styleable28;
    public static final int[] styleable29;
    public static final int[] styleable30;
    public static final int[] styleable31;
    public static final int[] styleable32;
    public static final int[] styleable33;
    public static final int[] styleable34;
    public static final int[] styleable35;
    public static final int[] styleable36;
    public static final int[] styleable37;
    public static final int[] styleable38;
    public static final int[] styleable39;
    public static final int[] styleable40;
    public static final int[] styleable41;
    public static final int[] styleable42;
    public static final int[] styleable43;
    public static final int[] styleable44;
    public static final int[] styleable45;
    public static final int[] styleable46;
    public static final int[] styleable47;
    public static final int[] styleable48;
    public static final int[] styleable49;
    public static final int[] styleable50;
    public static final int[] styleable51;
    public static final int[] styleable52;
    public static final int[] styleable53;
    public static final int[] styleable54;
    /**
     * styleable55 has three entries, and constants name all of them. Position 2 holds 2130969166.
     */
    public static final int[] styleable55;
    public static final int[] styleable56;
    public static final int[] styleable57;
    public static final int[] styleable58;
    public static final int[] styleable59;
    public static final int[] styleable60;
    public static final int[] styleable61;
    public static final int[] styleable62;
    public static final int[] styleable63;
    public static final int[] styleable64;
    public static final int[] styleable65;
    public static final int[] styleable66;
    public static final int[] styleable67;
    public static final int[] styleable68;
    public static final int[] styleable69;
    public static final int[] styleable70;
    public static final int[] styleable71;
    public static final int[] styleable72;
    public static final int[] styleable73;
    public static final int[] styleable74;
    public static final int[] styleable75;
    public static final int[] styleable76;
    public static final int[] styleable77;
    public static final int[] styleable78;
    public static final int[] styleable79;
    public static final int[] styleable80;
    public static final int[] styleable81;
    public static final int[] styleable82;
    public static final int[] styleable83;
    public static final int[] styleable84;
    public static final int[] styleable85;
    public static final int[] styleable86;
    public static final int[] styleable87;
    public static final int[] styleable88;
    public static final int[] styleable89;
    public static final int[] styleable90;
    public static final int[] styleable91;
    public static final int[] styleable92;
    public static final int[] styleable93;
    public static final int[] styleable94;
    public static final int[] styleable95;
    public static final int[] styleable96;
    public static final int[] styleable97;
    public static final int[] styleable98;
    public static final int[] styleable99;
    public static final int[] styleable100;
    public static final int[] styleable101;
    public static final int[] styleable102;
    public static final int[] styleable103;
    public static final int[] styleable104;
    public static final int[] styleable105;
    public static final int[] styleable106;
    public static final int[] styleable107;
    public static final int[] styleable108;
    public static final int[] styleable109;
    public static final int[] styleable110;
    public static final int[] styleable111;
    public static final int[] styleable112;
    public static final int[] styleable113;
    public static final int[] styleable114;
    public static final int[] styleable115;
    /**
     * styleable116 is one of the arrays whose every position has a constant. By contrast, the
     * large arrays such as styleable19, styleable39, styleable40, styleable42 and styleable67 have
     * no constants at all.
     */
    public static final int[] styleable116;
    public static final int[] styleable117;
    public static final int[] styleable118;
    public static final int[] styleable119;
    public static final int[] styleable120;
    public static final int[] styleable121;
    public static final int[] styleable122;
    public static final int[] styleable123;
    public static final int[] styleable124;
    public static final int[] styleable125;
    public static final int[] styleable126;
    public static final int[] styleable127;
    public static final int[] styleable128;
    public static final int[] styleable129;
    public static final int[] styleable130;
    public static final int[] styleable131;
    public static final int[] styleable132;
    public static final int[] styleable133;
    public static final int[] styleable134;
    public static final int[] styleable135;
    public static final int[] styleable136;
    public static final int[] styleable137;
    public static final int[] styleable138;
    public static final int[] styleable139;
    public static final int[] styleable140;
    public static final int[] styleable141;
    public static final int[] styleable142;
    /**
     * styleable143 is the last array field. Like the others, it is a blank final assigned only at
     * the end of the static block.
     */
    public static final int[] styleable143;

    static {
        // The static block runs once, during class initialization, and executes its statements top
        // to bottom. Java requires each blank static final to be assigned exactly once here.
        // Removing a field's declaration without its assignment, or the reverse, fails
        // compilation, and so does a second assignment. Each index assignment stores the number
        // from the constant's own name: styleable24Index6 gets 6.
        styleable24Index6 = 6;
        styleable30Index29 = 29;
        styleable77Index10 = 10;
        styleable111Index0 = 0;
        styleable130Index5 = 5;
        styleable133Index13 = 13;
        styleable133Index67 = 67;
        styleable24Index7 = 7;
        styleable30Index30 = 30;
        styleable130Index6 = 6;
        styleable133Index14 = 14;
        styleable133Index68 = 68;
        styleable24Index8 = 8;
        styleable30Index31 = 31;
        styleable78Index0 = 0;
        styleable112Index0 = 0;
        styleable130Index7 = 7;
        styleable133Index15 = 15;
        styleable133Index69 = 69;
        styleable24Index9 = 9;
        styleable30Index32 = 32;
        styleable70Index0 = 0;
        styleable78Index1 = 1;
        styleable130Index8 = 8;
        styleable133Index16 = 16;
        styleable133Index70 = 70;
        styleable24Index10 = 10;
        styleable30Index33 = 33;
        styleable70Index1 = 1;
        styleable78Index2 = 2;
        styleable113Index0 = 0;
        styleable130Index9 = 9;
        styleable133Index17 = 17;
        styleable133Index71 = 71;
        // Index values are plain ints that are never checked against array lengths. If an array
        // literal below is shortened so that a constant points past its end, the error appears
        // only as an ArrayIndexOutOfBoundsException at the read, not here.
        styleable24Index11 = 11;
        styleable30Index34 = 34;
        styleable70Index2 = 2;
        styleable78Index3 = 3;
        styleable130Index10 = 10;
        styleable133Index18 = 18;
        styleable133Index72 = 72;
        styleable20Index0 = 0;
        styleable24Index12 = 12;
        styleable30Index35 = 35;
        styleable78Index4 = 4;
        styleable130Index11 = 11;
        styleable133Index19 = 19;
        styleable133Index73 = 73;
        styleable20Index1 = 1;
        styleable24Index13 = 13;
        styleable30Index36 = 36;
        styleable78Index5 = 5;
        styleable130Index12 = 12;
        styleable133Index20 = 20;
        styleable20Index2 = 2;
        styleable24Index14 = 14;
        styleable30Index37 = 37;
        styleable78Index6 = 6;
        styleable116Index0 = 0;
        styleable130Index13 = 13;
        styleable133Index21 = 21;
        styleable134Index0 = 0;
        styleable20Index3 = 3;
        styleable24Index15 = 15;
        styleable30Index39 = 39;
        styleable78Index7 = 7;
        styleable102Index1 = 1;
        styleable116Index1 = 1;
        styleable130Index14 = 14;
        styleable133Index22 = 22;
        styleable134Index1 = 1;
        styleable20Index4 = 4;
        styleable24Index16 = 16;
        styleable30Index40 = 40;
        styleable74Index0 = 0;
        styleable78Index8 = 8;
        styleable102Index2 = 2;
        styleable116Index2 = 2;
        styleable130Index15 = 15;
        styleable133Index23 = 23;
        styleable134Index2 = 2;
        styleable20Index5 = 5;
        styleable24Index17 = 17;
        styleable30Index41 = 41;
        styleable74Index1 = 1;
        styleable78Index9 = 9;
        styleable102Index3 = 3;
        styleable116Index3 = 3;
        styleable130Index16 = 16;
        styleable133Index24 = 24;
        styleable20Index6 = 6;
        styleable24Index18 = 18;
        styleable74Index2 = 2;
        styleable102Index4 = 4;
        styleable116Index4 = 4;
        styleable130Index17 = 17;
        styleable133Index25 = 25;
        styleable20Index7 = 7;
        styleable24Index19 = 19;
        styleable49Index0 = 0;
        styleable74Index3 = 3;
        styleable102Index5 = 5;
        styleable116Index5 = 5;
        styleable130Index18 = 18;
        styleable133Index26 = 26;
        styleable20Index8 = 8;
        styleable24Index20 = 20;
        styleable32Index0 = 0;
        styleable49Index1 = 1;
        styleable74Index4 = 4;
        styleable80Index0 = 0;
        styleable102Index6 = 6;
        styleable116Index6 = 6;
        styleable130Index19 = 19;
        styleable133Index27 = 27;
        styleable20Index9 = 9;
        styleable24Index21 = 21;
        styleable32Index1 = 1;
        styleable74Index5 = 5;
        styleable80Index1 = 1;
        styleable102Index7 = 7;
        styleable116Index7 = 7;
        styleable130Index20 = 20;
        styleable133Index28 = 28;
        styleable20Index10 = 10;
        styleable24Index23 = 23;
        styleable32Index2 = 2;
        styleable50Index0 = 0;
        styleable74Index6 = 6;
        styleable80Index2 = 2;
        styleable102Index8 = 8;
        styleable116Index8 = 8;
        styleable130Index21 = 21;
        styleable133Index29 = 29;
        styleable20Index11 = 11;
        styleable50Index1 = 1;
        styleable80Index3 = 3;
        styleable102Index9 = 9;
        styleable116Index9 = 9;
        styleable130Index22 = 22;
        styleable133Index30 = 30;
        styleable20Index12 = 12;
        styleable33Index0 = 0;
        styleable50Index2 = 2;
        styleable75Index0 = 0;
        styleable80Index4 = 4;
        styleable102Index10 = 10;
        styleable130Index23 = 23;
        styleable133Index31 = 31;
        styleable20Index13 = 13;
        styleable33Index1 = 1;
        styleable50Index3 = 3;
        styleable75Index1 = 1;
        styleable80Index6 = 6;
        styleable102Index11 = 11;
        styleable130Index24 = 24;
        styleable133Index32 = 32;
        styleable20Index14 = 14;
        styleable50Index4 = 4;
        styleable75Index2 = 2;
        styleable80Index7 = 7;
        styleable102Index12 = 12;
        styleable118Index2 = 2;
        styleable130Index25 = 25;
        styleable133Index33 = 33;
        styleable20Index15 = 15;
        styleable28Index0 = 0;
        styleable34Index0 = 0;
        styleable50Index5 = 5;
        styleable75Index3 = 3;
        styleable80Index8 = 8;
        styleable102Index13 = 13;
        styleable118Index3 = 3;
        styleable130Index26 = 26;
        styleable133Index34 = 34;
        styleable20Index16 = 16;
        styleable34Index1 = 1;
        styleable50Index6 = 6;
        styleable75Index4 = 4;
        styleable80Index9 = 9;
        styleable102Index14 = 14;
        styleable118Index4 = 4;
        styleable133Index35 = 35;
        styleable20Index17 = 17;
        styleable34Index2 = 2;
        styleable50Index7 = 7;
        styleable75Index5 = 5;
        styleable80Index10 = 10;
        styleable102Index15 = 15;
        styleable118Index5 = 5;
        styleable131Index0 = 0;
        styleable133Index36 = 36;
        styleable20Index18 = 18;
        // styleable30Index0 is 0, and styleable30[0] is 16842804. The assignment for position 2 of
        // styleable30 is absent from this block, matching the field list.
        styleable30Index0 = 0;
        styleable50Index8 = 8;
        styleable75Index6 = 6;
        styleable102Index16 = 16;
        styleable118Index6 = 6;
        styleable131Index1 = 1;
        styleable133Index37 = 37;
        styleable20Index19 = 19;
        styleable30Index1 = 1;
        styleable35Index0 = 0;
        styleable50Index9 = 9;
        styleable75Index7 = 7;
        styleable102Index17 = 17;
        styleable131Index2 = 2;
        styleable133Index38 = 38;
        styleable20Index20 = 20;
        styleable30Index3 = 3;
        styleable35Index1 = 1;
        styleable50Index10 = 10;
        styleable75Index8 = 8;
        styleable102Index18 = 18;
        styleable131Index3 = 3;
        styleable133Index39 = 39;
        styleable20Index21 = 21;
        styleable30Index4 = 4;
        styleable35Index2 = 2;
        styleable50Index11 = 11;
        styleable75Index9 = 9;
        styleable83Index0 = 0;
        styleable102Index19 = 19;
        styleable131Index4 = 4;
        styleable133Index40 = 40;
        styleable20Index22 = 22;
        styleable30Index5 = 5;
        styleable35Index3 = 3;
        styleable50Index12 = 12;
        styleable75Index10 = 10;
        styleable83Index1 = 1;
        styleable102Index20 = 20;
        styleable121Index0 = 0;
        styleable131Index5 = 5;
        styleable133Index41 = 41;
        styleable20Index23 = 23;
        styleable30Index6 = 6;
        styleable35Index4 = 4;
        styleable50Index15 = 15;
        styleable75Index11 = 11;
        styleable102Index21 = 21;
        styleable121Index1 = 1;
        styleable131Index6 = 6;
        styleable133Index42 = 42;
        styleable20Index24 = 24;
        styleable30Index7 = 7;
        styleable35Index5 = 5;
        styleable50Index16 = 16;
        styleable75Index12 = 12;
        styleable84Index0 = 0;
        styleable102Index22 = 22;
        styleable121Index2 = 2;
        styleable131Index7 = 7;
        styleable133Index43 = 43;
        styleable20Index25 = 25;
        styleable30Index8 = 8;
        styleable35Index6 = 6;
        styleable75Index13 = 13;
        styleable84Index1 = 1;
        styleable102Index23 = 23;
        styleable121Index3 = 3;
        styleable131Index8 = 8;
        styleable133Index44 = 44;
        styleable20Index26 = 26;
        styleable30Index9 = 9;
        styleable35Index7 = 7;
        styleable51Index0 = 0;
        styleable75Index14 = 14;
        styleable102Index24 = 24;
        styleable121Index4 = 4;
        styleable131Index9 = 9;
        styleable133Index45 = 45;
        styleable30Index10 = 10;
        styleable35Index8 = 8;
        styleable75Index15 = 15;
        styleable102Index25 = 25;
        styleable121Index5 = 5;
        styleable131Index10 = 10;
        styleable133Index46 = 46;
        styleable21Index1 = 1;
        styleable30Index11 = 11;
        styleable35Index9 = 9;
        styleable75Index16 = 16;
        styleable86Index0 = 0;
        styleable102Index26 = 26;
        styleable121Index6 = 6;
        styleable131Index12 = 12;
        styleable133Index47 = 47;
        styleable21Index2 = 2;
        styleable30Index12 = 12;
        styleable35Index10 = 10;
        styleable75Index19 = 19;
        styleable86Index1 = 1;
        styleable102Index27 = 27;
        styleable121Index7 = 7;
        styleable131Index14 = 14;
        styleable133Index48 = 48;
        styleable21Index3 = 3;
        styleable30Index13 = 13;
        styleable35Index11 = 11;
        styleable75Index20 = 20;
        styleable86Index2 = 2;
        styleable102Index28 = 28;
        styleable121Index8 = 8;
        styleable133Index49 = 49;
        styleable11Index0 = 0;
        styleable21Index4 = 4;
        styleable30Index14 = 14;
        styleable35Index12 = 12;
        styleable55Index0 = 0;
        styleable75Index21 = 21;
        styleable102Index31 = 31;
        styleable121Index9 = 9;
        styleable132Index0 = 0;
        styleable133Index50 = 50;
        styleable11Index1 = 1;
        styleable21Index5 = 5;
        styleable30Index15 = 15;
        styleable35Index13 = 13;
        styleable55Index1 = 1;
        styleable87Index0 = 0;
        styleable102Index32 = 32;
        styleable133Index51 = 51;
        styleable11Index2 = 2;
        styleable21Index6 = 6;
        styleable30Index16 = 16;
        styleable35Index14 = 14;
        styleable55Index2 = 2;
        styleable76Index0 = 0;
        styleable87Index1 = 1;
        styleable102Index33 = 33;
        styleable133Index0 = 0;
        styleable133Index52 = 52;
        styleable11Index3 = 3;
        styleable21Index7 = 7;
        styleable30Index17 = 17;
        styleable35Index15 = 15;
        styleable76Index1 = 1;
        styleable87Index2 = 2;
        styleable102Index34 = 34;
        styleable133Index1 = 1;
        styleable133Index53 = 53;
        styleable11Index4 = 4;
        styleable21Index8 = 8;
        styleable30Index18 = 18;
        styleable35Index16 = 16;
        styleable76Index2 = 2;
        styleable102Index35 = 35;
        styleable133Index2 = 2;
        styleable133Index54 = 54;
        styleable11Index5 = 5;
        styleable21Index9 = 9;
        styleable30Index19 = 19;
        styleable35Index17 = 17;
        styleable76Index3 = 3;
        styleable133Index3 = 3;
        styleable133Index55 = 55;
        styleable11Index6 = 6;
        styleable30Index20 = 20;
        styleable35Index18 = 18;
        styleable89Index0 = 0;
        styleable133Index4 = 4;
        styleable133Index56 = 56;
        styleable11Index7 = 7;
        styleable30Index21 = 21;
        styleable35Index19 = 19;
        styleable77Index1 = 1;
        styleable89Index1 = 1;
        styleable133Index5 = 5;
        styleable133Index57 = 57;
        styleable11Index8 = 8;
        styleable30Index22 = 22;
        styleable35Index20 = 20;
        styleable77Index2 = 2;
        styleable89Index2 = 2;
        styleable133Index6 = 6;
        styleable133Index58 = 58;
        styleable24Index0 = 0;
        styleable30Index23 = 23;
        styleable35Index21 = 21;
        styleable77Index3 = 3;
        styleable89Index3 = 3;
        styleable133Index7 = 7;
        styleable133Index59 = 59;
        styleable24Index1 = 1;
        styleable30Index24 = 24;
        styleable35Index22 = 22;
        styleable77Index4 = 4;
        styleable89Index4 = 4;
        styleable130Index0 = 0;
        styleable133Index8 = 8;
        styleable133Index60 = 60;
        styleable13Index0 = 0;
        styleable24Index2 = 2;
        styleable30Index25 = 25;
        styleable35Index23 = 23;
        styleable77Index5 = 5;
        styleable108Index0 = 0;
        styleable130Index1 = 1;
        styleable133Index9 = 9;
        styleable133Index61 = 61;
        styleable13Index1 = 1;
        styleable24Index3 = 3;
        styleable30Index26 = 26;
        styleable77Index7 = 7;
        styleable130Index2 = 2;
        styleable133Index10 = 10;
        styleable133Index64 = 64;
        styleable13Index2 = 2;
        styleable24Index4 = 4;
        styleable30Index27 = 27;
        styleable36Index0 = 0;
        styleable77Index8 = 8;
        styleable130Index3 = 3;
        styleable133Index11 = 11;
        styleable133Index65 = 65;
        styleable24Index5 = 5;
        styleable30Index28 = 28;
        styleable36Index1 = 1;
        styleable77Index9 = 9;
        styleable130Index4 = 4;
        styleable133Index12 = 12;
        styleable133Index66 = 66;
        // The array literals follow the index assignments, and each builds a fresh int[] whose
        // length equals the number of listed values. styleable1 gets 29 values. styleable1 and
        // styleable5 share their first two values, 2130968652 and 2130968659, but then differ.
        styleable1 = new int[]{2130968652, 2130968659, 2130968660, 2130968914, 2130968915, 2130968916, 2130968917, 2130968918,
                2130968919, 2130969000, 2130969019, 2130969020, 2130969055, 2130969175, 2130969183, 2130969191,
                2130969192, 2130969196, 2130969215, 2130969238, 2130969375, 2130969538, 2130969596, 2130969603,
                2130969604, 2130969748, 2130969752, 2130969903, 2130969917};
        styleable2 = new int[]{16842931};
        styleable3 = new int[]{16843071};
        // An empty literal such as this yields a length-0 array, not null. Loops over it run zero
        // times, but any indexed read fails.
        styleable4 = new int[0];
        styleable5 = new int[]{2130968652, 2130968659, 2130968829, 2130969175, 2130969752, 2130969917};
        styleable6 = new int[]{2130969082, 2130969222};
        styleable7 = new int[]{16842994, 2130968743, 2130968746, 2130969364, 2130969365, 2130969534, 2130969691, 2130969699};
        // styleable8 and styleable124 receive the same six values in the same order, yet each
        // literal creates its own array. Comparing them with == gives false, while Arrays.equals
        // gives true. Editing one of them leaves the other unchanged.
        styleable8 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        styleable9 = new int[]{16842960, 16843161};
        styleable10 = new int[]{16843161, 16843849, 16843850, 16843851};
        styleable11 = new int[]{16842964, 16843919, 16844096, 2130969055, 2130969083, 2130969353, 2130969354, 2130969355,
                2130969738};
        styleable12 = new int[]{2130969729, 2130969730, 2130969734, 2130969735};
        styleable13 = new int[]{2130969347, 2130969348, 2130969349};
        styleable14 = new int[0];
        styleable15 = new int[]{16843033, 2130969718, 2130969900, 2130969901};
        styleable16 = new int[]{16843074, 2130969894, 2130969895, 2130969896};
        styleable17 = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
        styleable18 = new int[]{16842804, 2130968645, 2130968646, 2130968647, 2130968648, 2130968649, 2130969035, 2130969036,
                2130969037, 2130969038, 2130969040, 2130969041, 2130969042, 2130969043, 2130969059, 2130969115,
                2130969153, 2130969162, 2130969267, 2130969357, 2130969795, 2130969850};
        // styleable19 is one of the largest arrays, and it has no index constants. Any read of it
        // relies on literal positions, so inserting a value shifts the positions of every entry
        // that follows.
        styleable19 = new int[]{16842839, 16842926, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583,
                2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968592,
                2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600,
                2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608,
                2130968609, 2130968610, 2130968615, 2130968620, 2130968621, 2130968622, 2130968623, 2130968643,
                2130968711, 2130968735, 2130968736, 2130968737, 2130968738, 2130968739, 2130968748, 2130968749,
                2130968776, 2130968787, 2130968842, 2130968843, 2130968844, 2130968846, 2130968847, 2130968848,
                2130968849, 2130968874, 2130968876, 2130968898, 2130968929, 2130969016, 2130969017, 2130969018,
                2130969025, 2130969030, 2130969048, 2130969049, 2130969052, 2130969053, 2130969054, 2130969191,
                2130969209, 2130969360, 2130969361, 2130969362, 2130969363, 2130969366, 2130969367, 2130969368,
                2130969369, 2130969370, 2130969371, 2130969372, 2130969373, 2130969374, 2130969572, 2130969573,
                2130969574, 2130969595, 2130969597, 2130969611, 2130969613, 2130969614, 2130969615, 2130969640,
                2130969641, 2130969642, 2130969643, 2130969710, 2130969711, 2130969760, 2130969818, 2130969820,
                2130969821, 2130969822, 2130969824, 2130969825, 2130969826, 2130969827, 2130969838, 2130969839,
                2130969920, 2130969921, 2130969923, 2130969924, 2130969962, 2130969977, 2130969978, 2130969979,
                2130969980, 2130969981, 2130969982, 2130969983, 2130969984, 2130969985, 2130969986};
        styleable20 = new int[]{2130968641, 2130968653, 2130968663, 2130968664, 2130968665, 2130968666, 2130968667, 2130968669,
                2130968670, 2130968671, 2130968672, 2130968673, 2130968674, 2130968675, 2130968676, 2130968677,
                2130968678, 2130968679, 2130969193, 2130969194, 2130969266, 2130969451, 2130969456, 2130969544,
                2130969546, 2130969960, 2130969961};
        styleable21 = new int[]{16843065, 2130969180, 2130969216, 2130969221, 2130969465, 2130969680, 2130969682, 2130969932,
                2130969935, 2130969942};
        styleable22 = new int[]{2130968619, 2130968661, 2130969055, 2130969101, 2130969102, 2130969103, 2130969104, 2130969105,
                2130969106, 2130969107, 2130969184, 2130969461, 2130969537, 2130969564, 2130969566, 2130969567,
                2130969625};
        styleable23 = new int[]{16843072, 2130968904, 2130969232, 2130969647, 2130969655};
        // styleable24 has 24 values in three rows of eight. Counting gives styleable24[21] =
        // 2130969647 and styleable24[23] = 2130969679, the entry that styleable24Index23 selects.
        styleable24 = new int[]{16843039, 16843040, 16843840, 2130968661, 2130968697, 2130968698, 2130968699, 2130968700,
                2130968701, 2130968703, 2130968704, 2130968705, 2130968706, 2130969169, 2130969398, 2130969399,
                2130969400, 2130969564, 2130969566, 2130969567, 2130969571, 2130969647, 2130969655, 2130969679};
        styleable25 = new int[]{2130968626};
        styleable26 = new int[]{2130969610, 2130969678};
        styleable27 = new int[]{16843071, 16843072, 2130968752, 2130968753, 2130968754, 2130968756, 2130968757, 2130968758,
                2130968920, 2130968921, 2130968923, 2130968924, 2130968926};
        styleable28 = new int[]{2130968760, 2130968761, 2130968762, 2130968763, 2130968764, 2130968765, 2130968766, 2130968767,
                2130968768, 2130968769, 2130968770};
        styleable29 = new int[]{16843016, 2130968773, 2130968774, 2130968775};
        // styleable30 has 42 values: nine on the first row, eight on each of the next four, and
        // one on the last. Counting that way gives styleable30[37] = 2130969647 and
        // styleable30[41] = 2130969855.
        styleable30 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968779, 2130968780,
                2130968784, 2130968785, 2130968788, 2130968789, 2130968790, 2130968792, 2130968793, 2130968794,
                2130968795, 2130968796, 2130968797, 2130968798, 2130968803, 2130968804, 2130968805, 2130968807,
                2130968822, 2130968823, 2130968824, 2130968825, 2130968826, 2130968827, 2130968828, 2130969071,
                2130969181, 2130969197, 2130969201, 2130969627, 2130969647, 2130969655, 2130969688, 2130969840,
                2130969855};
        styleable31 = new int[]{2130968778, 2130968799, 2130968800, 2130968801, 2130969644, 2130969700, 2130969701};
        styleable32 = new int[]{2130969217, 2130969219, 2130969220};
        styleable33 = new int[]{2130968818, 2130968821};
        styleable34 = new int[]{2130968819, 2130969429, 2130969645};
        styleable35 = new int[]{2130968833, 2130968834, 2130968835, 2130968927, 2130969085, 2130969086, 2130969087, 2130969088,
                2130969089, 2130969090, 2130969091, 2130969092, 2130969100, 2130969164, 2130969455, 2130969634,
                2130969636, 2130969739, 2130969903, 2130969905, 2130969906, 2130969913, 2130969916, 2130969919};
        styleable36 = new int[]{2130969277, 2130969278};
        styleable37 = new int[]{16843173, 16843551, 16844359, 2130968627, 2130969262};
        styleable38 = new int[]{16843015, 2130968740, 2130968750, 2130968751};
        styleable39 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
                16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
                16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968630, 2130968633,
                2130968692, 2130968693, 2130968694, 2130968772, 2130968909, 2130968910, 2130969034, 2130969133,
                2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139, 2130969140, 2130969141,
                2130969142, 2130969143, 2130969144, 2130969145, 2130969147, 2130969148, 2130969149, 2130969150,
                2130969151, 2130969171, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284,
                2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292,
                2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300,
                2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308,
                2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316,
                2130969317, 2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324,
                2130969326, 2130969327, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336,
                2130969337, 2130969340, 2130969351, 2130969515, 2130969516, 2130969580, 2130969587, 2130969593,
                2130969605, 2130969606, 2130969607, 2130969945, 2130969947, 2130969949, 2130969967};
        styleable40 = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
                16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
                16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968692, 2130968693, 2130968694,
                2130968772, 2130968811, 2130968812, 2130968813, 2130968814, 2130968815, 2130968906, 2130968909,
                2130968910, 2130969133, 2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139,
                2130969140, 2130969141, 2130969142, 2130969143, 2130969144, 2130969145, 2130969147, 2130969148,
                2130969149, 2130969150, 2130969151, 2130969171, 2130969270, 2130969279, 2130969280, 2130969281,
                2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289,
                2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297,
                2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305,
                2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313,
                2130969314, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321,
                2130969322, 2130969323, 2130969324, 2130969326, 2130969327, 2130969331, 2130969332, 2130969333,
                2130969334, 2130969335, 2130969336, 2130969337, 2130969340, 2130969345, 2130969351};
        styleable41 = new int[]{2130968912, 2130969592};
        styleable42 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
                16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
                16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
                2130968630, 2130968633, 2130968692, 2130968693, 2130968694, 2130968772, 2130968905, 2130968909,
                2130968910, 2130969015, 2130969034, 2130969133, 2130969134, 2130969135, 2130969136, 2130969137,
                2130969138, 2130969139, 2130969140, 2130969141, 2130969142, 2130969143, 2130969144, 2130969145,
                2130969147, 2130969148, 2130969149, 2130969150, 2130969151, 2130969171, 2130969279, 2130969280,
                2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288,
                2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296,
                2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305,
                2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313,
                2130969314, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969321, 2130969322,
                2130969323, 2130969324, 2130969326, 2130969327, 2130969331, 2130969332, 2130969333, 2130969334,
                2130969335, 2130969336, 2130969337, 2130969340, 2130969351, 2130969515, 2130969516, 2130969580,
                2130969587, 2130969593, 2130969607, 2130969947, 2130969949};
        styleable43 = new int[]{2130969261, 2130969737};
        styleable44 = new int[]{16842931, 2130969274, 2130969275, 2130969276, 2130969325, 2130969338, 2130969339};
        styleable45 = new int[]{2130968640, 2130968994, 2130968995, 2130968996, 2130968997, 2130968998, 2130968999, 2130969001,
                2130969002, 2130969003, 2130969463};
        styleable46 = new int[]{2130968638, 2130968639, 2130968680, 2130968841, 2130969039, 2130969168, 2130969709, 2130969875};
        styleable47 = new int[]{2130969055};
        styleable48 = new int[]{2130968832, 2130969055, 2130969093, 2130969094, 2130969181, 2130969688, 2130969692};
        styleable49 = new int[]{2130968695, 2130968696};
        // styleable50 has 17 values. Positions 13 and 14 hold 2130969647 and 2130969655, and
        // position 16 holds 2130969956, the entry that styleable50Index16 selects.
        styleable50 = new int[]{16842766, 2130968661, 2130968662, 2130968710, 2130969055, 2130969071, 2130969108, 2130969109,
                2130969181, 2130969195, 2130969453, 2130969602, 2130969627, 2130969647, 2130969655, 2130969688,
                2130969956};
        styleable51 = new int[]{2130968695};
        styleable52 = new int[]{2130969249, 2130969358};
        styleable53 = new int[]{2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159, 2130969160};
        styleable54 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969152, 2130969161, 2130969162, 2130969163,
                2130969954};
        styleable55 = new int[]{16843017, 16843264, 2130969166};
        // styleable56 and styleable57 show why a position is array-specific. 16842961 sits at
        // position 2 in styleable56 but at position 1 in styleable57, because styleable57 lacks
        // the middle value 16842960.
        styleable56 = new int[]{16842755, 16842960, 16842961};
        styleable57 = new int[]{16842755, 16842961};
        styleable58 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
                16844049, 16844050, 16844051};
        styleable59 = new int[]{16843173, 16844052};
        styleable60 = new int[]{2130968629, 2130968707, 2130968734, 2130968928, 2130968989, 2130969210, 2130969211, 2130969212,
                2130969213, 2130969562, 2130969629, 2130969630, 2130969631, 2130969969};
        styleable61 = new int[]{2130969398, 2130969399, 2130969400, 2130969564, 2130969566, 2130969567, 2130969569, 2130969571};
        styleable62 = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
                16843560, 16843770, 16843840, 2130968993, 2130969167, 2130969515, 2130969517, 2130969945, 2130969947,
                2130969949};
        styleable63 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
                16843840, 2130968993, 2130969167, 2130969515, 2130969517, 2130969947, 2130969949, 2130969971,
                2130969972, 2130969973, 2130969974, 2130969975};
        styleable64 = new int[]{2130968993, 2130969034, 2130969167, 2130969259, 2130969517, 2130969580, 2130969582, 2130969583,
                2130969584, 2130969585, 2130969702, 2130969947};
        styleable65 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
                16843840, 2130968993, 2130969167, 2130969515, 2130969517, 2130969947, 2130969949, 2130969970,
                2130969971, 2130969972, 2130969973, 2130969974};
        styleable66 = new int[]{2130969167, 2130969517, 2130969518, 2130969519, 2130969547, 2130969549, 2130969550, 2130969951,
                2130969952, 2130969953, 2130969964, 2130969965, 2130969966};
        styleable67 = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
                2130968692, 2130968693, 2130968694, 2130968772, 2130968909, 2130968910, 2130969171, 2130969279,
                2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287,
                2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295,
                2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303,
                2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311,
                2130969312, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320,
                2130969321, 2130969322, 2130969323, 2130969324, 2130969326, 2130969327, 2130969331, 2130969332,
                2130969333, 2130969334, 2130969335, 2130969336, 2130969337, 2130969340, 2130969351, 2130969452,
                2130969458, 2130969464, 2130969468};
        styleable68 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130969020, 2130969028, 2130969459, 2130969686};
        styleable69 = new int[]{16842931, 16842996, 16842997, 16843137};
        styleable70 = new int[]{2130969214, 2130969218, 2130969941};
        styleable71 = new int[]{16843436, 16843437};
        styleable72 = new int[]{2130968654, 2130968655, 2130968656, 2130968657, 2130968661};
        styleable73 = new int[]{2130969401, 2130969402, 2130969403, 2130969404, 2130969405, 2130969406};
        styleable74 = new int[]{16843296, 16843916, 2130969047, 2130969695, 2130969696, 2130969697, 2130969698};
        // styleable75 has 22 values, and position 17 holds 2130969647. With Index17 and Index18
        // skipped, the final constant, Index21, reads 2130969918.
        styleable75 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968661, 2130968662, 2130968937,
                2130969055, 2130969196, 2130969198, 2130969199, 2130969200, 2130969202, 2130969203, 2130969627,
                2130969647, 2130969655, 2130969740, 2130969741, 2130969918};
        styleable76 = new int[]{16842766, 2130968777, 2130969644, 2130969701};
        // styleable77 has 11 values. Position 0 is 16843277 and position 10 is 2130969989, which
        // styleable77Index10 selects.
        styleable77 = new int[]{16843277, 2130968661, 2130969004, 2130969005, 2130969006, 2130969007, 2130969543, 2130969612,
                2130969987, 2130969988, 2130969989};
        styleable78 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969230, 2130969242, 2130969243, 2130969250,
                2130969251, 2130969256};
        styleable79 = new int[]{16843237, 2130968755, 2130968779, 2130968781, 2130968782, 2130968783, 2130968784, 2130969627,
                2130969647, 2130969655, 2130969731, 2130969740, 2130969741};
        styleable80 = new int[]{16843015, 2130968740, 2130968742, 2130968744, 2130968745, 2130968750, 2130968771, 2130968786,
                2130969072, 2130969079, 2130969958};
        styleable81 = new int[]{2130969732, 2130969733};
        styleable82 = new int[]{2130969021, 2130969026, 2130969027, 2130969029, 2130969268};
        styleable83 = new int[]{2130968750, 2130969958};
        // styleable84 consists only of 2130969647 and 2130969655, at positions 0 and 1, and
        // styleable84Index0 and Index1 name them.
        styleable84 = new int[]{2130969647, 2130969655};
        styleable85 = new int[]{2130969879, 2130969880, 2130969881, 2130969882, 2130969936, 2130969937, 2130969938};
        // styleable86 and styleable87 differ only in their first value, 16843958 against 16842804.
        // Both hold 16844159 at position 1 and 2130969357 at position 2, so the Index1 and Index2
        // constants of either array read equal values.
        styleable86 = new int[]{16843958, 16844159, 2130969357};
        styleable87 = new int[]{16842804, 16844159, 2130969357};
        styleable88 = new int[]{2130968661, 2130968820, 2130969260};
        styleable89 = new int[]{2130969376, 2130969378, 2130969537, 2130969749, 2130969904};
        styleable90 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
        styleable91 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
                16843235, 16843236, 16843237, 16843375, 2130968591, 2130968611, 2130968613, 2130968628, 2130968913,
                2130969202, 2130969203, 2130969545, 2130969681, 2130969926};
        styleable92 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969601, 2130969742};
        styleable93 = new int[]{2130969469, 2130969470, 2130969471, 2130969472, 2130969473, 2130969474};
        styleable94 = new int[]{2130968630, 2130968633, 2130969034, 2130969514, 2130969516, 2130969580, 2130969605, 2130969606,
                2130969607, 2130969947};
        styleable95 = new int[]{2130969548, 2130969551};
        styleable96 = new int[]{2130968636, 2130968990, 2130969270, 2130969475, 2130969515, 2130969689};
        styleable97 = new int[]{2130969008, 2130969271};
        styleable98 = new int[]{2130969792, 2130969793, 2130969794};
        styleable99 = new int[]{16843093, 16843097, 16843173, 2130969397, 2130969647};
        styleable100 = new int[]{2130968614, 2130968661, 2130969055, 2130969228, 2130969229, 2130969234, 2130969235, 2130969239,
                2130969240, 2130969241, 2130969253, 2130969254, 2130969255, 2130969256, 2130969265, 2130969460};
        styleable101 = new int[]{2130969174, 2130969237, 2130969462, 2130969564, 2130969569, 2130969571, 2130969647, 2130969655};
        // styleable102 has 36 values in rows of eight, with four on the last row. Counting that
        // way gives position 29 as 2130969647, position 30 as 2130969655 and position 35 as
        // 2130969927.
        styleable102 = new int[]{16842931, 16842964, 16842973, 16843039, 2130968713, 2130969026, 2130969027, 2130969045,
                2130969055, 2130969174, 2130969229, 2130969231, 2130969233, 2130969234, 2130969235, 2130969236,
                2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248,
                2130969252, 2130969254, 2130969256, 2130969257, 2130969460, 2130969647, 2130969655, 2130969743,
                2130969744, 2130969745, 2130969746, 2130969927};
        styleable103 = new int[]{2130968817, 2130969791};
        styleable104 = new int[]{2130968642, 2130969031, 2130969032, 2130969033, 2130969356, 2130969448, 2130969457, 2130969520,
                2130969541, 2130969553, 2130969628, 2130969713, 2130969714, 2130969715, 2130969716, 2130969717,
                2130969928, 2130969929, 2130969930};
        styleable105 = new int[]{16843126, 16843465, 2130969561};
        styleable106 = new int[]{2130969728};
        styleable107 = new int[]{16842972, 16843551, 2130969313, 2130969515, 2130969967};
        styleable108 = new int[]{2130969429};
        styleable109 = new int[]{2130969466, 2130969959};
        styleable110 = new int[]{2130969563, 2130969570};
        styleable111 = new int[]{16842948, 16842987, 16842993, 2130969110, 2130969111, 2130969112, 2130969113, 2130969114,
                2130969272, 2130969626, 2130969708, 2130969719};
        styleable112 = new int[]{2130969223};
        styleable113 = new int[]{2130968702};
        styleable114 = new int[]{16842804, 16843087, 16843088, 2130968661, 2130969009, 2130969011, 2130969055, 2130969165,
                2130969182, 2130969537, 2130969740, 2130969741, 2130969902};
        styleable115 = new int[]{16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968631, 2130968632,
                2130968644, 2130968651, 2130968661, 2130968822, 2130968903, 2130969010, 2130969170, 2130969174,
                2130969182, 2130969204, 2130969269, 2130969608, 2130969609, 2130969637, 2130969638, 2130969639,
                2130969747, 2130969756, 2130969957, 2130969968};
        styleable116 = new int[]{2130968932, 2130968933, 2130968934, 2130968935, 2130968936, 2130968939, 2130968940, 2130968941,
                2130968942, 2130968943};
        styleable117 = new int[]{2130968920, 2130968921, 2130968922, 2130968923, 2130968924, 2130968925, 2130968926, 2130969647,
                2130969655, 2130969740, 2130969741};
        styleable118 = new int[]{16843039, 16843040, 16843840, 2130968661, 2130968697, 2130968931, 2130969647, 2130969655};
        styleable119 = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130969172, 2130969173, 2130969263, 2130969264,
                2130969467, 2130969876, 2130969877, 2130969878, 2130969883, 2130969884, 2130969885, 2130969889,
                2130969890, 2130969891, 2130969892, 2130969893, 2130969897, 2130969898, 2130969899, 2130969932,
                2130969933, 2130969934, 2130969939, 2130969940, 2130969941};
        styleable120 = new int[]{2130969704, 2130969705, 2130969706};
        styleable121 = new int[]{16843039, 2130968612, 2130968634, 2130968658, 2130968661, 2130968662, 2130969055, 2130969449,
                2130969647, 2130969655};
        styleable122 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969596};
        styleable123 = new int[]{16842960, 2130968911};
        // This literal repeats the six values of styleable8 exactly, in the same order, and still
        // produces a separate array object.
        styleable124 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        styleable125 = new int[]{16843161};
        styleable126 = new int[]{2130969012};
        styleable127 = new int[]{16843044, 16843045, 16843074, 2130969690, 2130969712, 2130969758, 2130969759, 2130969761,
                2130969886, 2130969887, 2130969888, 2130969931, 2130969943, 2130969944};
        styleable128 = new int[]{2130969958};
        styleable129 = new int[]{16842754, 16842994, 16843087};
        // styleable130 has 27 values, and constants cover positions 0 through 26. The values rise
        // by one up to 2130969783 at position 21, then jump: position 22 holds 2130969785, not
        // 2130969784. A position therefore cannot be computed as a value minus the first entry.
        styleable130 = new int[]{2130969762, 2130969763, 2130969764, 2130969765, 2130969766, 2130969767, 2130969768, 2130969769,
                2130969770, 2130969771, 2130969772, 2130969773, 2130969774, 2130969775, 2130969776, 2130969777,
                2130969778, 2130969779, 2130969780, 2130969781, 2130969782, 2130969783, 2130969785, 2130969786,
                2130969788, 2130969789, 2130969790};
        // styleable131 has 16 values: nine on the first row and seven on the second. Position 11
        // holds 16844165, position 13 holds 2130969162 and position 15 holds 2130969850, and none
        // of these three has a constant.
        styleable131 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
                16843108, 16843692, 16844165, 2130969153, 2130969162, 2130969795, 2130969850};
        styleable132 = new int[]{2130969845};
        // styleable133 holds 74 values: nine on the first row, eight on each of the next eight
        // rows, and one on the last. Counting that way gives styleable133[67] = 2130969724,
        // styleable133[73] = 2130969755, and 2130969647 and 2130969655 at positions 62 and 63.
        styleable133 = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968718, 2130968719,
                2130968720, 2130968721, 2130968722, 2130968723, 2130968724, 2130968725, 2130968726, 2130968727,
                2130968728, 2130968944, 2130968945, 2130968946, 2130968947, 2130968948, 2130968949, 2130968991,
                2130968992, 2130969061, 2130969062, 2130969063, 2130969064, 2130969065, 2130969066, 2130969067,
                2130969068, 2130969073, 2130969074, 2130969075, 2130969076, 2130969077, 2130969078, 2130969080,
                2130969081, 2130969084, 2130969176, 2130969177, 2130969178, 2130969179, 2130969187, 2130969188,
                2130969189, 2130969190, 2130969575, 2130969576, 2130969577, 2130969578, 2130969579, 2130969589,
                2130969590, 2130969591, 2130969598, 2130969599, 2130969600, 2130969647, 2130969655, 2130969721,
                2130969722, 2130969723, 2130969724, 2130969725, 2130969726, 2130969727, 2130969753, 2130969754,
                2130969755};
        // styleable134 has three values. All three have constants, starting with 16842804 at
        // position 0.
        styleable134 = new int[]{16842804, 2130969069, 2130969070};
        styleable135 = new int[]{16842927, 16843072, 2130968741, 2130968830, 2130968831, 2130968914, 2130968915, 2130968916,
                2130968917, 2130968918, 2130968919, 2130969375, 2130969377, 2130969450, 2130969460, 2130969535,
                2130969536, 2130969596, 2130969748, 2130969750, 2130969751, 2130969903, 2130969907, 2130969908,
                2130969909, 2130969910, 2130969911, 2130969912, 2130969914, 2130969915};
        styleable136 = new int[]{16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968661, 2130969687};
        styleable137 = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
                16843770, 16843840, 2130969945};
        styleable138 = new int[]{16842960, 2130968650, 2130968907, 2130968908, 2130969050, 2130969271, 2130969512, 2130969580,
                2130969720, 2130969946, 2130969948};
        styleable139 = new int[]{2130968911, 2130969621, 2130969622, 2130969623, 2130969624};
        styleable140 = new int[]{16842752, 16842970, 2130969565, 2130969568, 2130969861};
        styleable141 = new int[]{16842964, 2130968661, 2130968662};
        styleable142 = new int[]{16842948};
        // This is the last statement of the static block. Once it completes, class initialization
        // is finished and every field holds its final reference or value. Any read from another
        // thread waits for this point, as the JVM rules for class initialization require.
        styleable143 = new int[]{16842960, 16842994, 16842995};
    }
}
