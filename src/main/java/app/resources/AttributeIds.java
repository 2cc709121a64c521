/*
 * Declares a table of public static final constants of two kinds. The first kind is int values
 * named INDEX_ plus a suffix; the second is int arrays named ATTRS_ plus a suffix, filled from
 * literals when the class initializes. The class has no methods and no instance state, so every
 * value is fixed in source and shared by every reader. Each non-empty array is in strictly
 * ascending order. Every INDEX value lies between 0 and 61, which is inside the bounds of the two
 * largest arrays, ATTRS_B and ATTRS_Z4.
 */
package app.resources;

/**
 * Declared final, so it cannot be subclassed. It holds only static members, so its values are read
 * through the class name, as in AttributeIds.INDEX_A0, and no instance is needed.
 */
public final class AttributeIds {
  /**
   * INDEX constants are listed by suffix, uppercase before lowercase, not by value, so related
   * values are scattered through the list. One suffix-0 run goes c0=0, d0=1 and up to z0=23, then
   * continues with A0=24 here and B0=25 through M0=36. It skips 37 and resumes at N0=38 through
   * P0=40. A separate suffix-0 run, R0=0 through X0=6, starts again at zero, and Z0 is also 0.
   */
  public static final int INDEX_A0 = 24;
  /**
   * Many constants share a value: INDEX_A1, INDEX_D, INDEX_D1, INDEX_E3, INDEX_H3 and others all
   * equal 0. An int alone therefore cannot be traced back to one constant, and a switch that used
   * two of these as case labels would not compile, because duplicate case labels are rejected.
   */
  public static final int INDEX_A1 = 0;
  public static final int INDEX_A2 = 12;
  public static final int INDEX_A4 = 16;
  /**
   * The suffix-5 constants form one unbroken run across both alphabets: a5=0 through z5=25, then
   * A5=26 through Z5=51. A lowercase letter's value is its place counted from zero; an uppercase
   * letter's value is 26 plus its place. For C5, C is place 2, giving 26+2=28. INDEX_A5 therefore
   * equals INDEX_C0, both 26.
   */
  public static final int INDEX_A5 = 26;
  public static final int INDEX_B0 = 25;
  public static final int INDEX_B1 = 1;
  public static final int INDEX_B2 = 13;
  public static final int INDEX_B4 = 17;
  public static final int INDEX_B5 = 27;
  public static final int INDEX_C0 = 26;
  public static final int INDEX_C2 = 14;
  public static final int INDEX_C4 = 18;
  public static final int INDEX_C5 = 28;
  /**
   * INDEX_D starts an unsuffixed run, D=0, E=1 and up to J=6. A second unsuffixed run starts over
   * at N=0 and climbs one per letter to Y=11, so INDEX_D and INDEX_N are both 0. Lowercase l=0 to
   * s=7, and v=0 with w=1, form two more short runs.
   */
  public static final int INDEX_D = 0;
  public static final int INDEX_D0 = 27;
  public static final int INDEX_D1 = 0;
  public static final int INDEX_D2 = 15;
  public static final int INDEX_D4 = 19;
  public static final int INDEX_D5 = 29;
  public static final int INDEX_E = 1;
  public static final int INDEX_E0 = 28;
  public static final int INDEX_E1 = 1;
  public static final int INDEX_E2 = 16;
  /**
   * Suffix-3 values come in several short runs, each starting at 0 or 1. E3 stands alone at 0.
   * H3=0 through Q3=9 climbs one per letter. V3=0 through Z3=4 starts over. The lowercase pairs
   * e3/f3, h3/i3 and k3/l3 each run 0 and 1, and q3=0 to s3=2 runs to 2.
   */
  public static final int INDEX_E3 = 0;
  public static final int INDEX_E4 = 20;
  public static final int INDEX_E5 = 30;
  public static final int INDEX_F = 2;
  public static final int INDEX_F0 = 29;
  public static final int INDEX_F1 = 2;
  /**
   * Within the suffix-2 run that begins at o2=0 and climbs through z2=11 and A2=12 to E2=16, no
   * constant has the value 17 or 18. The run then jumps to F2=19 and G2=20, so counting letters
   * from o2 predicts F2 wrongly after E2.
   */
  public static final int INDEX_F2 = 19;
  public static final int INDEX_F4 = 21;
  public static final int INDEX_F5 = 31;
  public static final int INDEX_G = 3;
  public static final int INDEX_G0 = 30;
  public static final int INDEX_G1 = 3;
  public static final int INDEX_G2 = 20;
  public static final int INDEX_G4 = 22;
  public static final int INDEX_G5 = 32;
  public static final int INDEX_H = 4;
  public static final int INDEX_H0 = 31;
  public static final int INDEX_H1 = 4;
  public static final int INDEX_H3 = 0;
  public static final int INDEX_H4 = 23;
  public static final int INDEX_H5 = 33;
  public static final int INDEX_I = 5;
  public static final int INDEX_I0 = 32;
  public static final int INDEX_I1 = 5;
  public static final int INDEX_I3 = 1;
  public static final int INDEX_I4 = 24;
  public static final int INDEX_I5 = 34;
  public static final int INDEX_J = 6;
  public static final int INDEX_J0 = 33;
  public static final int INDEX_J1 = 6;
  /**
   * A second suffix-2 run climbs from J2=1 to Q2=8 with no member equal to 0. A third runs S2=0 to
   * Z2=7, and lowercase a2=0 to c2=2 starts over once more.
   */
  public static final int INDEX_J2 = 1;
  public static final int INDEX_J3 = 2;
  public static final int INDEX_J5 = 35;
  public static final int INDEX_K0 = 34;
  public static final int INDEX_K1 = 7;
  public static final int INDEX_K2 = 2;
  public static final int INDEX_K3 = 3;
  /**
   * INDEX_K4 opens a run K4=0 through U4=10. It then steps by two, V4=12 and W4=14, so 11 and 13
   * have no uppercase suffix-4 constant. The lowercase run k4=0 through z4=15 carries on unbroken
   * into A4=16 through I4=24. For example, D4 is fourth after A4, so 16+3=19.
   */
  public static final int INDEX_K4 = 0;
  public static final int INDEX_K5 = 36;
  public static final int INDEX_L0 = 35;
  public static final int INDEX_L1 = 8;
  public static final int INDEX_L2 = 3;
  public static final int INDEX_L3 = 4;
  public static final int INDEX_L4 = 1;
  public static final int INDEX_L5 = 37;
  public static final int INDEX_M0 = 36;
  public static final int INDEX_M1 = 9;
  public static final int INDEX_M2 = 4;
  public static final int INDEX_M3 = 5;
  public static final int INDEX_M4 = 2;
  public static final int INDEX_M5 = 38;
  public static final int INDEX_N = 0;
  public static final int INDEX_N0 = 38;
  public static final int INDEX_N1 = 10;
  public static final int INDEX_N2 = 5;
  public static final int INDEX_N3 = 6;
  public static final int INDEX_N4 = 3;
  public static final int INDEX_N5 = 39;
  public static final int INDEX_O = 1;
  public static final int INDEX_O0 = 39;
  public static final int INDEX_O1 = 11;
  public static final int INDEX_O2 = 6;
  public static final int INDEX_O3 = 7;
  public static final int INDEX_O4 = 4;
  public static final int INDEX_O5 = 40;
  public static final int INDEX_P = 2;
  public static final int INDEX_P0 = 40;
  public static final int INDEX_P1 = 12;
  public static final int INDEX_P2 = 7;
  public static final int INDEX_P3 = 8;
  public static final int INDEX_P4 = 5;
  public static final int INDEX_P5 = 41;
  public static final int INDEX_Q = 3;
  /**
   * The suffix-1 run D1=0 through P1=12 has no members at 13 or 14 and resumes with Q1=15 and
   * R1=16. The lowercase run starts at a1=1 rather than 0 and climbs to p1=16, so INDEX_Q1 equals
   * INDEX_o1 and INDEX_R1 equals INDEX_p1.
   */
  public static final int INDEX_Q1 = 15;
  public static final int INDEX_Q2 = 8;
  public static final int INDEX_Q3 = 9;
  public static final int INDEX_Q4 = 6;
  public static final int INDEX_Q5 = 42;
  public static final int INDEX_R = 4;
  public static final int INDEX_R0 = 0;
  public static final int INDEX_R1 = 16;
  public static final int INDEX_R4 = 7;
  public static final int INDEX_R5 = 43;
  public static final int INDEX_S = 5;
  public static final int INDEX_S0 = 1;
  public static final int INDEX_S2 = 0;
  public static final int INDEX_S4 = 8;
  public static final int INDEX_S5 = 44;
  public static final int INDEX_T = 6;
  public static final int INDEX_T0 = 2;
  public static final int INDEX_T1 = 0;
  public static final int INDEX_T2 = 1;
  public static final int INDEX_T4 = 9;
  public static final int INDEX_T5 = 45;
  public static final int INDEX_U = 7;
  public static final int INDEX_U0 = 3;
  public static final int INDEX_U2 = 2;
  public static final int INDEX_U4 = 10;
  public static final int INDEX_U5 = 46;
  public static final int INDEX_V = 8;
  public static final int INDEX_V0 = 4;
  public static final int INDEX_V1 = 0;
  public static final int INDEX_V2 = 3;
  public static final int INDEX_V3 = 0;
  public static final int INDEX_V4 = 12;
  public static final int INDEX_V5 = 47;
  public static final int INDEX_W = 9;
  public static final int INDEX_W0 = 5;
  public static final int INDEX_W1 = 1;
  public static final int INDEX_W2 = 4;
  public static final int INDEX_W3 = 1;
  public static final int INDEX_W4 = 14;
  public static final int INDEX_W5 = 48;
  public static final int INDEX_X = 10;
  public static final int INDEX_X0 = 6;
  public static final int INDEX_X2 = 5;
  public static final int INDEX_X3 = 2;
  public static final int INDEX_X5 = 49;
  public static final int INDEX_Y = 11;
  public static final int INDEX_Y2 = 6;
  public static final int INDEX_Y3 = 3;
  public static final int INDEX_Y4 = 0;
  public static final int INDEX_Y5 = 50;
  public static final int INDEX_Z0 = 0;
  public static final int INDEX_Z2 = 7;
  public static final int INDEX_Z3 = 4;
  public static final int INDEX_Z5 = 51;
  public static final int INDEX_a1 = 1;
  public static final int INDEX_a2 = 0;
  /**
   * INDEX_a3=8 and INDEX_b3=9 do not continue from Z3=4. They repeat the values of INDEX_P3 and
   * INDEX_Q3.
   */
  public static final int INDEX_a3 = 8;
  public static final int INDEX_a4 = 5;
  public static final int INDEX_a5 = 0;
  /**
   * The suffix-6 run a6=54 through h6=61 leaves 52 and 53 unused after Z5=51. INDEX_h6, at 61, is
   * the largest INDEX value. A separate suffix-6 run, j6=0 to l6=2, restarts at zero.
   */
  public static final int INDEX_a6 = 54;
  public static final int INDEX_b1 = 2;
  public static final int INDEX_b2 = 1;
  public static final int INDEX_b3 = 9;
  public static final int INDEX_b4 = 6;
  public static final int INDEX_b5 = 1;
  public static final int INDEX_b6 = 55;
  public static final int INDEX_c0 = 0;
  public static final int INDEX_c1 = 3;
  public static final int INDEX_c2 = 2;
  public static final int INDEX_c4 = 7;
  public static final int INDEX_c5 = 2;
  public static final int INDEX_c6 = 56;
  public static final int INDEX_d0 = 1;
  public static final int INDEX_d1 = 4;
  public static final int INDEX_d5 = 3;
  public static final int INDEX_d6 = 57;
  public static final int INDEX_e0 = 2;
  public static final int INDEX_e1 = 5;
  public static final int INDEX_e3 = 0;
  public static final int INDEX_e5 = 4;
  public static final int INDEX_e6 = 58;
  public static final int INDEX_f0 = 3;
  public static final int INDEX_f1 = 6;
  public static final int INDEX_f3 = 1;
  public static final int INDEX_f5 = 5;
  public static final int INDEX_f6 = 59;
  public static final int INDEX_g0 = 4;
  public static final int INDEX_g1 = 7;
  public static final int INDEX_g5 = 6;
  public static final int INDEX_g6 = 60;
  public static final int INDEX_h0 = 5;
  public static final int INDEX_h1 = 8;
  public static final int INDEX_h3 = 0;
  public static final int INDEX_h5 = 7;
  public static final int INDEX_h6 = 61;
  public static final int INDEX_i0 = 6;
  public static final int INDEX_i1 = 9;
  public static final int INDEX_i3 = 1;
  public static final int INDEX_i5 = 8;
  public static final int INDEX_j0 = 7;
  public static final int INDEX_j1 = 10;
  public static final int INDEX_j5 = 9;
  public static final int INDEX_j6 = 0;
  public static final int INDEX_k0 = 8;
  public static final int INDEX_k1 = 11;
  public static final int INDEX_k3 = 0;
  public static final int INDEX_k4 = 0;
  public static final int INDEX_k5 = 10;
  public static final int INDEX_k6 = 1;
  public static final int INDEX_l = 0;
  public static final int INDEX_l0 = 9;
  public static final int INDEX_l1 = 12;
  public static final int INDEX_l3 = 1;
  public static final int INDEX_l4 = 1;
  public static final int INDEX_l5 = 11;
  public static final int INDEX_l6 = 2;
  public static final int INDEX_m = 1;
  public static final int INDEX_m0 = 10;
  public static final int INDEX_m1 = 13;
  public static final int INDEX_m2 = 0;
  public static final int INDEX_m4 = 2;
  public static final int INDEX_m5 = 12;
  public static final int INDEX_n = 2;
  public static final int INDEX_n0 = 11;
  public static final int INDEX_n1 = 14;
  public static final int INDEX_n3 = 0;
  public static final int INDEX_n4 = 3;
  public static final int INDEX_n5 = 13;
  public static final int INDEX_o = 3;
  public static final int INDEX_o0 = 12;
  public static final int INDEX_o1 = 15;
  public static final int INDEX_o2 = 0;
  public static final int INDEX_o3 = 1;
  public static final int INDEX_o4 = 4;
  public static final int INDEX_o5 = 14;
  public static final int INDEX_p = 4;
  public static final int INDEX_p0 = 13;
  public static final int INDEX_p1 = 16;
  public static final int INDEX_p2 = 1;
  public static final int INDEX_p4 = 5;
  public static final int INDEX_p5 = 15;
  public static final int INDEX_q = 5;
  public static final int INDEX_q0 = 14;
  public static final int INDEX_q2 = 2;
  public static final int INDEX_q3 = 0;
  public static final int INDEX_q4 = 6;
  public static final int INDEX_q5 = 16;
  public static final int INDEX_r = 6;
  public static final int INDEX_r0 = 15;
  public static final int INDEX_r1 = 0;
  public static final int INDEX_r2 = 3;
  public static final int INDEX_r3 = 1;
  public static final int INDEX_r4 = 7;
  public static final int INDEX_r5 = 17;
  public static final int INDEX_s = 7;
  public static final int INDEX_s0 = 16;
  public static final int INDEX_s1 = 1;
  public static final int INDEX_s2 = 4;
  public static final int INDEX_s3 = 2;
  public static final int INDEX_s4 = 8;
  public static final int INDEX_s5 = 18;
  public static final int INDEX_t0 = 17;
  public static final int INDEX_t2 = 5;
  public static final int INDEX_t4 = 9;
  public static final int INDEX_t5 = 19;
  public static final int INDEX_u0 = 18;
  public static final int INDEX_u2 = 6;
  public static final int INDEX_u4 = 10;
  public static final int INDEX_u5 = 20;
  public static final int INDEX_v = 0;
  public static final int INDEX_v0 = 19;
  public static final int INDEX_v2 = 7;
  public static final int INDEX_v4 = 11;
  public static final int INDEX_v5 = 21;
  public static final int INDEX_w = 1;
  public static final int INDEX_w0 = 20;
  public static final int INDEX_w2 = 8;
  public static final int INDEX_w4 = 12;
  public static final int INDEX_w5 = 22;
  public static final int INDEX_x0 = 21;
  public static final int INDEX_x2 = 9;
  public static final int INDEX_x4 = 13;
  public static final int INDEX_x5 = 23;
  public static final int INDEX_y0 = 22;
  public static final int INDEX_y2 = 10;
  public static final int INDEX_y4 = 14;
  public static final int INDEX_y5 = 24;
  public static final int INDEX_z0 = 23;
  public static final int INDEX_z2 = 11;
  public static final int INDEX_z4 = 15;
  public static final int INDEX_z5 = 25;
  /**
   * ATTRS_a holds 29 elements, so its valid positions are 0 through 28. Like every non-empty ATTRS
   * array it is strictly ascending with no repeats, which is the order Arrays.binarySearch needs,
   * so a new value has to be placed where it sorts. Being static final fixes only the array
   * reference: elements can still be assigned, and such a write would be seen by every reader of
   * the field.
   */
  public static final int[] ATTRS_a = new int[] {
    2130968635, 2130968642, 2130968643, 2130968784, 2130968785, 2130968786,
    2130968787, 2130968788, 2130968789, 2130968825, 2130968841, 2130968842,
    2130968866, 2130968948, 2130968954, 2130968960, 2130968961, 2130968974,
    2130968994, 2130969008, 2130969122, 2130969187, 2130969230, 2130969238,
    2130969239, 2130969367, 2130969370, 2130969456, 2130969466
  };
  /**
   * The single element of ATTRS_b, 16842931, is also the first element of ATTRS_w1 and ATTRS_h2.
   * Each initializer creates its own array, so the three are distinct objects, and changing an
   * element in one leaves the others as they were.
   */
  public static final int[] ATTRS_b = new int[] {
    16842931
  };
  /**
   * The value 16843071 in ATTRS_c also opens ATTRS_a0 and sits at position 3 of ATTRS_n6, after
   * three smaller values.
   */
  public static final int[] ATTRS_c = new int[] {
    16843071
  };
  /**
   * ATTRS_d is empty. Its length is 0, a loop over it runs no times, and reading ATTRS_d[0] throws
   * ArrayIndexOutOfBoundsException.
   */
  public static final int[] ATTRS_d = new int[] {
  };
  public static final int[] ATTRS_e = new int[] {
    2130968635, 2130968642, 2130968746, 2130968948, 2130969370, 2130969466
  };
  public static final int[] ATTRS_f = new int[] {
    2130968885, 2130968995
  };
  public static final int[] ATTRS_g = new int[] {
    16842994, 2130968692, 2130968693, 2130969111, 2130969112, 2130969184, 2130969321,
    2130969323
  };
  /**
   * ATTRS_h and ATTRS_e4 hold the same six elements in the same order. Arrays.equals reports them
   * equal, but == on the two fields is false because they are separate arrays.
   */
  public static final int[] ATTRS_h = new int[] {
    16843036, 16843156, 16843157, 16843158, 16843532, 16843533
  };
  public static final int[] ATTRS_i = new int[] {
    16842960, 16843161
  };
  public static final int[] ATTRS_j = new int[] {
    16843161, 16843849, 16843850, 16843851
  };
  public static final int[] ATTRS_k = new int[] {
    16842964, 16843919, 16844096, 2130968866, 2130968886, 2130969102, 2130969103,
    2130969361
  };
  public static final int[] ATTRS_t = new int[] {
    2130969355, 2130969356, 2130969358, 2130969359
  };
  public static final int[] ATTRS_u = new int[] {
    2130969100, 2130969101
  };
  public static final int[] ATTRS_x = new int[] {
    16843033, 2130969346, 2130969454, 2130969455
  };
  public static final int[] ATTRS_y = new int[] {
    16843074, 2130969451, 2130969452, 2130969453
  };
  public static final int[] ATTRS_z = new int[] {
    16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667
  };
  /**
   * Elements fall into two bands: values just under 17 million and values just over 2.13 billion.
   * In arrays holding both, as here, all values of the smaller band come first, as ascending order
   * requires. The largest literal in the class, 2130969519, is below Integer.MAX_VALUE
   * (2147483647), so every element fits an int.
   */
  public static final int[] ATTRS_A = new int[] {
    16842804, 2130968629, 2130968630, 2130968631, 2130968632, 2130968633, 2130968850,
    2130968851, 2130968852, 2130968853, 2130968855, 2130968856, 2130968857, 2130968858,
    2130968908, 2130968930, 2130968938, 2130969029, 2130969105, 2130969409, 2130969437
  };
  /**
   * ATTRS_B is the largest array at 125 elements, so its positions run 0 to 124. Two small-band
   * values lead, so 2130968576 sits at position 2. Long stretches climb by exactly one, but with
   * gaps, for example 2130968588 followed directly by 2130968590, so a position cannot be computed
   * from the first value.
   */
  public static final int[] ATTRS_B = new int[] {
    16842839, 16842926, 2130968576, 2130968577, 2130968578, 2130968579, 2130968580,
    2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587,
    2130968588, 2130968590, 2130968591, 2130968592, 2130968593, 2130968594, 2130968595,
    2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602,
    2130968603, 2130968604, 2130968605, 2130968606, 2130968610, 2130968611, 2130968612,
    2130968613, 2130968614, 2130968628, 2130968668, 2130968685, 2130968686, 2130968687,
    2130968688, 2130968689, 2130968695, 2130968696, 2130968708, 2130968715, 2130968752,
    2130968753, 2130968754, 2130968755, 2130968756, 2130968757, 2130968758, 2130968765,
    2130968766, 2130968773, 2130968797, 2130968838, 2130968839, 2130968840, 2130968843,
    2130968845, 2130968860, 2130968861, 2130968863, 2130968864, 2130968865, 2130968960,
    2130968993, 2130969107, 2130969108, 2130969109, 2130969110, 2130969113, 2130969114,
    2130969115, 2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121,
    2130969208, 2130969209, 2130969210, 2130969229, 2130969231, 2130969272, 2130969274,
    2130969275, 2130969276, 2130969306, 2130969307, 2130969308, 2130969309, 2130969343,
    2130969344, 2130969377, 2130969420, 2130969422, 2130969423, 2130969424, 2130969426,
    2130969427, 2130969428, 2130969429, 2130969432, 2130969433, 2130969468, 2130969469,
    2130969470, 2130969471, 2130969498, 2130969507, 2130969508, 2130969509, 2130969510,
    2130969511, 2130969512, 2130969513, 2130969514, 2130969515, 2130969516
  };
  public static final int[] ATTRS_C = new int[] {
    2130968636, 2130968646, 2130968648, 2130968962, 2130969158, 2130969190, 2130969497
  };
  public static final int[] ATTRS_K = new int[] {
    2130968644, 2130968866, 2130968896, 2130968897, 2130968898, 2130968899, 2130968900,
    2130968955, 2130969202, 2130969204, 2130969205
  };
  public static final int[] ATTRS_L = new int[] {
    2130968644, 2130968866, 2130969000, 2130969003, 2130969005, 2130969006, 2130969009,
    2130969021, 2130969022, 2130969023, 2130969028, 2130969165
  };
  public static final int[] ATTRS_M = new int[] {
    16843840, 2130968644, 2130968655, 2130968656, 2130968657, 2130968658, 2130968659,
    2130968661, 2130968662, 2130968663, 2130968943, 2130969311, 2130969314
  };
  public static final int[] ATTRS_Z = new int[] {
    2130968616
  };
  public static final int[] ATTRS_a0 = new int[] {
    16843071, 16843072, 2130968699, 2130968700, 2130968701, 2130968703, 2130968704,
    2130968705, 2130968790, 2130968791, 2130968792, 2130968793, 2130968794
  };
  public static final int[] ATTRS_b0 = new int[] {
    16842804, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968711, 2130968712,
    2130968713, 2130968714, 2130968716, 2130968717, 2130968718, 2130968720, 2130968721,
    2130968722, 2130968723, 2130968724, 2130968725, 2130968726, 2130968731, 2130968732,
    2130968733, 2130968735, 2130968739, 2130968740, 2130968741, 2130968742, 2130968743,
    2130968744, 2130968745, 2130968877, 2130968953, 2130968975, 2130968979, 2130969283,
    2130969311, 2130969314, 2130969318, 2130969434, 2130969438
  };
  public static final int[] ATTRS_Q0 = new int[] {
    2130968710, 2130968727, 2130968728, 2130968729, 2130969310, 2130969324, 2130969325
  };
  public static final int[] ATTRS_Y0 = new int[] {
    2130968749, 2130968750, 2130968795, 2130968887, 2130968888, 2130968889, 2130968890,
    2130968891, 2130968892, 2130968893, 2130969161, 2130969301, 2130969303, 2130969362,
    2130969456, 2130969457, 2130969467
  };
  public static final int[] ATTRS_q1 = new int[] {
    2130969037, 2130969038
  };
  public static final int[] ATTRS_t1 = new int[] {
    16843173, 16843551, 2130968617
  };
  public static final int[] ATTRS_u1 = new int[] {
    16843015, 2130968690, 2130968697, 2130968698
  };
  public static final int[] ATTRS_v1 = new int[] {
    2130969025, 2130969360
  };
  public static final int[] ATTRS_w1 = new int[] {
    16842931, 2130969034, 2130969035, 2130969036, 2130969084, 2130969094, 2130969095
  };
  public static final int[] ATTRS_x1 = new int[] {
    2130968625, 2130968626, 2130968649, 2130968751, 2130968854, 2130968942, 2130969342,
    2130969441
  };
  public static final int[] ATTRS_y1 = new int[] {
    2130968866, 2130968894, 2130968953, 2130969318, 2130969322
  };
  public static final int[] ATTRS_z1 = new int[] {
    2130968653, 2130968654
  };
  public static final int[] ATTRS_C1 = new int[] {
    16842766, 2130968644, 2130968645, 2130968667, 2130968866, 2130968877, 2130968901,
    2130968902, 2130968953, 2130968963, 2130969160, 2130969237, 2130969283, 2130969311,
    2130969314, 2130969318, 2130969493
  };
  /**
   * The lone element of ATTRS_S1 is the first of the two elements of ATTRS_z1.
   */
  public static final int[] ATTRS_S1 = new int[] {
    2130968653
  };
  public static final int[] ATTRS_U1 = new int[] {
    2130969017, 2130969106
  };
  public static final int[] ATTRS_X1 = new int[] {
    2130968931, 2130968932, 2130968933, 2130968934, 2130968935, 2130968936
  };
  public static final int[] ATTRS_Y1 = new int[] {
    16844082, 16844083, 16844095, 16844143, 16844144, 2130968929, 2130968937,
    2130968938, 2130968939, 2130969492
  };
  public static final int[] ATTRS_Z1 = new int[] {
    16843017, 16843264, 2130968940
  };
  public static final int[] ATTRS_d2 = new int[] {
    16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275,
    16844048, 16844049, 16844050, 16844051
  };
  public static final int[] ATTRS_e2 = new int[] {
    16843173, 16844052
  };
  public static final int[] ATTRS_f2 = new int[] {
    2130969202, 2130969204, 2130969205
  };
  public static final int[] ATTRS_g2 = new int[] {
    16842927, 16842948, 16843046, 16843047, 16843048, 2130968842, 2130968844, 2130969164,
    2130969317
  };
  public static final int[] ATTRS_h2 = new int[] {
    16842931, 16842996, 16842997, 16843137
  };
  public static final int[] ATTRS_i2 = new int[] {
    16843436, 16843437
  };
  public static final int[] ATTRS_j2 = new int[] {
    2130968637, 2130968638, 2130968639, 2130968640
  };
  public static final int[] ATTRS_k2 = new int[] {
    2130969124, 2130969125, 2130969126, 2130969127, 2130969128
  };
  public static final int[] ATTRS_l2 = new int[] {
    16843296
  };
  public static final int[] ATTRS_n2 = new int[] {
    16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968644, 2130968645,
    2130968804, 2130968866, 2130968974, 2130968976, 2130968977, 2130968978, 2130968980,
    2130968981, 2130969283, 2130969311, 2130969314, 2130969363, 2130969364
  };
  public static final int[] ATTRS_H2 = new int[] {
    2130968709, 2130969310, 2130969325
  };
  public static final int[] ATTRS_I2 = new int[] {
    16843277, 2130968828, 2130968829, 2130968830, 2130968831, 2130969273, 2130969517,
    2130969518, 2130969519
  };
  public static final int[] ATTRS_R2 = new int[] {
    16843191, 16843192, 16843193, 16843194, 2130969001, 2130969010, 2130969011, 2130969018,
    2130969019, 2130969023
  };
  public static final int[] ATTRS_c3 = new int[] {
    16843237, 2130968702, 2130968711, 2130968713, 2130969283, 2130969311, 2130969314,
    2130969357, 2130969363, 2130969364
  };
  /**
   * ATTRS_d3 and ATTRS_g3 have identical contents but are separate arrays. Their second value,
   * 2130969495, is also the only element of ATTRS_h4.
   */
  public static final int[] ATTRS_d3 = new int[] {
    2130968697, 2130969495
  };
  public static final int[] ATTRS_g3 = new int[] {
    2130968697, 2130969495
  };
  public static final int[] ATTRS_j3 = new int[] {
    2130969311, 2130969314
  };
  /**
   * ATTRS_p3 is ATTRS_m3 with 16842804 placed in front. The same value therefore sits at a
   * different position in each: 16844159 is at position 0 in ATTRS_m3 and at position 1 in
   * ATTRS_p3.
   */
  public static final int[] ATTRS_m3 = new int[] {
    16844159, 2130969105
  };
  public static final int[] ATTRS_p3 = new int[] {
    16842804, 16844159, 2130969105
  };
  public static final int[] ATTRS_t3 = new int[] {
    16842766, 16842960, 16843156, 16843230, 16843231, 16843232
  };
  public static final int[] ATTRS_u3 = new int[] {
    16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231,
    16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968589,
    2130968607, 2130968609, 2130968618, 2130968783, 2130968980, 2130968981,
    2130969191, 2130969316, 2130969473
  };
  public static final int[] ATTRS_v3 = new int[] {
    16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057,
    2130969236, 2130969365
  };
  public static final int[] ATTRS_w3 = new int[] {
    16842964, 16842973, 16843039, 2130968866, 2130968947, 2130969000, 2130969002,
    2130969004, 2130969005, 2130969006, 2130969007, 2130969010, 2130969011,
    2130969012, 2130969013, 2130969014, 2130969015, 2130969016, 2130969020,
    2130969023, 2130969165
  };
  public static final int[] ATTRS_x3 = new int[] {
    16843126, 16843465, 2130969199
  };
  public static final int[] ATTRS_y3 = new int[] {
    2130969354
  };
  public static final int[] ATTRS_z3 = new int[] {
    2130969496
  };
  public static final int[] ATTRS_A3 = new int[] {
    2130969201, 2130969207
  };
  public static final int[] ATTRS_B3 = new int[] {
    16842948, 16842987, 16842993, 2130968903, 2130968904, 2130968905, 2130968906,
    2130968907, 2130969033, 2130969282, 2130969341, 2130969347
  };
  public static final int[] ATTRS_C3 = new int[] {
    2130968996
  };
  public static final int[] ATTRS_D3 = new int[] {
    2130968660
  };
  public static final int[] ATTRS_F3 = new int[] {
    16842970, 16843039, 16843296, 16843364, 2130968739, 2130968776, 2130968833,
    2130968944, 2130968982, 2130969030, 2130969270, 2130969271, 2130969304,
    2130969305, 2130969366, 2130969374, 2130969500
  };
  /**
   * Ten consecutive-looking values run from 2130968799 to 2130968809, but 2130968804 is absent
   * here. That value appears instead in ATTRS_n2.
   */
  public static final int[] ATTRS_G3 = new int[] {
    2130968799, 2130968800, 2130968801, 2130968802, 2130968803, 2130968805,
    2130968806, 2130968807, 2130968808, 2130968809
  };
  public static final int[] ATTRS_R3 = new int[] {
    2130969311, 2130969314, 2130969363, 2130969364
  };
  public static final int[] ATTRS_S3 = new int[] {
    16842766, 16842788, 16843078, 16843486, 16843487, 2130968945, 2130968946,
    2130969026, 2130969027, 2130969442, 2130969443, 2130969444, 2130969448,
    2130969449, 2130969450, 2130969478, 2130969479, 2130969480, 2130969481
  };
  public static final int[] ATTRS_T3 = new int[] {
    2130969338, 2130969339, 2130969340
  };
  public static final int[] ATTRS_U3 = new int[] {
    16843039, 2130968608, 2130968621, 2130968641, 2130968644, 2130968645,
    2130968866, 2130969156
  };
  public static final int[] ATTRS_d4 = new int[] {
    16842930, 16843126, 16843131, 16843362, 2130969230
  };
  public static final int[] ATTRS_e4 = new int[] {
    16843036, 16843156, 16843157, 16843158, 16843532, 16843533
  };
  /**
   * The single value in ATTRS_f4, 16843161, is the last element of ATTRS_i, at position 1, and the
   * first element of ATTRS_j, at position 0.
   */
  public static final int[] ATTRS_f4 = new int[] {
    16843161
  };
  public static final int[] ATTRS_g4 = new int[] {
    16843044, 16843045, 16843074, 2130969320, 2130969345, 2130969375, 2130969376,
    2130969378, 2130969445, 2130969446, 2130969447, 2130969477, 2130969482,
    2130969483
  };
  public static final int[] ATTRS_h4 = new int[] {
    2130969495
  };
  public static final int[] ATTRS_i4 = new int[] {
    16842754, 16842994, 16843087
  };
  /**
   * ATTRS_j4 has 25 elements. The 22 values 2130969379 through 2130969400 are consecutive,
   * 2130969401 is absent, and 2130969402 to 2130969404 follow. The element at position p is
   * 2130969379+p for p up to 21 and 2130969380+p from 22 on; for p=22 that gives 2130969402.
   */
  public static final int[] ATTRS_j4 = new int[] {
    2130969379, 2130969380, 2130969381, 2130969382, 2130969383, 2130969384,
    2130969385, 2130969386, 2130969387, 2130969388, 2130969389, 2130969390,
    2130969391, 2130969392, 2130969393, 2130969394, 2130969395, 2130969396,
    2130969397, 2130969398, 2130969399, 2130969400, 2130969402, 2130969403,
    2130969404
  };
  /**
   * The last four elements of ATTRS_J4 all occur in ATTRS_A, but not next to each other there. A
   * shared value's position differs between the two arrays.
   */
  public static final int[] ATTRS_J4 = new int[] {
    16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105,
    16843106, 16843107, 16843108, 16843692, 16844165, 2130968930, 2130968938,
    2130969409, 2130969437
  };
  public static final int[] ATTRS_X4 = new int[] {
    2130969435
  };
  /**
   * ATTRS_Z4 has 62 elements, positions 0 to 61. Three small-band values come first, so its first
   * large value, 2130968673, is at position 3.
   */
  public static final int[] ATTRS_Z4 = new int[] {
    16842766, 16842906, 16843088, 2130968673, 2130968674, 2130968675, 2130968676,
    2130968677, 2130968678, 2130968679, 2130968680, 2130968681, 2130968682,
    2130968683, 2130968810, 2130968811, 2130968812, 2130968813, 2130968814,
    2130968815, 2130968869, 2130968870, 2130968871, 2130968872, 2130968873,
    2130968874, 2130968878, 2130968879, 2130968880, 2130968881, 2130968882,
    2130968883, 2130968884, 2130968949, 2130968950, 2130968951, 2130968952,
    2130968956, 2130968957, 2130968958, 2130968959, 2130969211, 2130969212,
    2130969213, 2130969214, 2130969215, 2130969224, 2130969225, 2130969226,
    2130969233, 2130969234, 2130969235, 2130969311, 2130969314, 2130969349,
    2130969350, 2130969351, 2130969352, 2130969353, 2130969371, 2130969372,
    2130969373
  };
  public static final int[] ATTRS_i6 = new int[] {
    16842804, 2130968875, 2130968876
  };
  /**
   * ATTRS_m6 holds 30 elements, positions 0 to 29, with two small-band values leading. Its run
   * 2130968784 to 2130968789 also appears in ATTRS_a, at positions 3 to 8.
   */
  public static final int[] ATTRS_m6 = new int[] {
    16842927, 16843072, 2130968691, 2130968747, 2130968748, 2130968784, 2130968785,
    2130968786, 2130968787, 2130968788, 2130968789, 2130969122, 2130969123,
    2130969157, 2130969165, 2130969185, 2130969186, 2130969230, 2130969367,
    2130969368, 2130969369, 2130969456, 2130969458, 2130969459, 2130969460,
    2130969461, 2130969462, 2130969463, 2130969464, 2130969465
  };
  public static final int[] ATTRS_n6 = new int[] {
    16842804, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968644
  };
  public static final int[] ATTRS_o6 = new int[] {
    16842752, 16842970, 2130969203, 2130969206, 2130969439
  };
  public static final int[] ATTRS_p6 = new int[] {
    16842964, 2130968644, 2130968645
  };
  public static final int[] ATTRS_q6 = new int[] {
    16842948
  };
  /**
   * ATTRS_r6 shares 16842960 with ATTRS_i and ATTRS_t3, and 16842994 with ATTRS_g and ATTRS_i4.
   * Each is a separate array, so a shared value has its own position in each.
   */
  public static final int[] ATTRS_r6 = new int[] {
    16842960, 16842994, 16842995
  };
}
