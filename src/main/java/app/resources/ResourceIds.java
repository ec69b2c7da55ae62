/*
 * Keeps integer positions and integer arrays as public static final fields with no methods, so the
 * only code that runs is class initialization, which builds each array object once. A reader
 * fetches an array from here and takes one element by passing one of the position constants as the
 * subscript. No field links a position to an array, so each reader chooses the pair, and a wrong
 * pair either yields another array's value or throws. The same value often sits at different
 * positions in different arrays, so a position only holds for the array it was counted in.
 */
package app.resources;

/**
 * Attribute id arrays and the indices of single attributes within them.
 */
public final class ResourceIds {
    /**
     * Each constant of this kind is a compile-time constant, since it is a static final int set
     * from a literal, so the Java compiler copies its value into every class that names it.
     * Editing a number here therefore reaches other classes only once they are compiled again. A
     * value is a zero-based subscript: reading an array with it works only when the value is below
     * that array's length, and otherwise throws ArrayIndexOutOfBoundsException. None of the
     * positions in this class is negative.
     */
    public static final int RES_INDEX_A0 = 12;
    public static final int RES_INDEX_A1 = 34;
    /**
     * The value 1 is declared again under many names, among them C5, E4, H, I3 and R4, and 0 and 2
     * repeat in the same way. Equal values are not interchangeable, because each name belongs to
     * whichever array its reader uses it with. After a change to one array, renumber only the
     * names that are read against that array.
     */
    public static final int RES_INDEX_A3 = 1;
    public static final int RES_INDEX_A4 = 9;
    public static final int RES_INDEX_A6 = 5;
    public static final int RES_INDEX_A7 = 20;
    public static final int RES_INDEX_A8 = 28;
    public static final int RES_INDEX_B0 = 13;
    public static final int RES_INDEX_B1 = 35;
    public static final int RES_INDEX_B3 = 2;
    public static final int RES_INDEX_B5 = 0;
    public static final int RES_INDEX_B6 = 6;
    public static final int RES_INDEX_B7 = 21;
    public static final int RES_INDEX_B8 = 29;
    public static final int RES_INDEX_C0 = 14;
    public static final int RES_INDEX_C1 = 36;
    public static final int RES_INDEX_C3 = 3;
    public static final int RES_INDEX_C5 = 1;
    public static final int RES_INDEX_C6 = 9;
    public static final int RES_INDEX_C7 = 22;
    public static final int RES_INDEX_C8 = 30;
    public static final int RES_INDEX_D0 = 15;
    public static final int RES_INDEX_D1 = 37;
    public static final int RES_INDEX_D3 = 4;
    public static final int RES_INDEX_D4 = 0;
    public static final int RES_INDEX_D5 = 2;
    public static final int RES_INDEX_D6 = 10;
    public static final int RES_INDEX_D7 = 23;
    public static final int RES_INDEX_D8 = 31;
    public static final int RES_INDEX_E0 = 16;
    /**
     * A1 to D1 run 34, 35, 36, 37, but E1 jumps to 39, and F1 and G1 carry on from there with 40
     * and 41, so 38 appears nowhere in this run. A neighbouring name's position cannot be found by
     * adding one to the name before it; use the declared value.
     */
    public static final int RES_INDEX_E1 = 39;
    public static final int RES_INDEX_E3 = 5;
    public static final int RES_INDEX_E4 = 1;
    public static final int RES_INDEX_E5 = 3;
    public static final int RES_INDEX_E7 = 24;
    public static final int RES_INDEX_E8 = 32;
    public static final int RES_INDEX_F0 = 17;
    public static final int RES_INDEX_F1 = 40;
    public static final int RES_INDEX_F2 = 0;
    public static final int RES_INDEX_F3 = 6;
    public static final int RES_INDEX_F4 = 2;
    public static final int RES_INDEX_F5 = 4;
    public static final int RES_INDEX_F6 = 2;
    public static final int RES_INDEX_F7 = 25;
    public static final int RES_INDEX_F8 = 33;
    /**
     * From G through Z the one-letter names climb by exactly one, from 0 to 19, twenty values in
     * all. If they are used together on one array, that array needs at least twenty elements for
     * Z. The value 19 is the last valid subscript of a length-20 array, and any shorter array
     * makes the read with Z throw.
     */
    public static final int RES_INDEX_G = 0;
    public static final int RES_INDEX_G0 = 18;
    public static final int RES_INDEX_G1 = 41;
    public static final int RES_INDEX_G2 = 1;
    public static final int RES_INDEX_G4 = 3;
    public static final int RES_INDEX_G5 = 5;
    public static final int RES_INDEX_G6 = 3;
    public static final int RES_INDEX_G7 = 26;
    public static final int RES_INDEX_G8 = 34;
    public static final int RES_INDEX_H = 1;
    public static final int RES_INDEX_H0 = 19;
    public static final int RES_INDEX_H3 = 0;
    public static final int RES_INDEX_H4 = 4;
    public static final int RES_INDEX_H5 = 6;
    public static final int RES_INDEX_H6 = 4;
    public static final int RES_INDEX_H8 = 35;
    public static final int RES_INDEX_I = 2;
    public static final int RES_INDEX_I0 = 20;
    public static final int RES_INDEX_I2 = 0;
    public static final int RES_INDEX_I3 = 1;
    public static final int RES_INDEX_I4 = 6;
    public static final int RES_INDEX_I5 = 7;
    public static final int RES_INDEX_I6 = 5;
    public static final int RES_INDEX_I7 = 0;
    public static final int RES_INDEX_I8 = 36;
    public static final int RES_INDEX_J = 3;
    public static final int RES_INDEX_J0 = 21;
    public static final int RES_INDEX_J2 = 1;
    public static final int RES_INDEX_J3 = 2;
    public static final int RES_INDEX_J4 = 7;
    public static final int RES_INDEX_J5 = 8;
    public static final int RES_INDEX_J6 = 6;
    public static final int RES_INDEX_J7 = 1;
    public static final int RES_INDEX_J8 = 37;
    public static final int RES_INDEX_K = 4;
    /**
     * The ...0 names from A0=12 up to J0=21 rise by one, but K0 holds 23, so 22 is not used in
     * this run. Lowercase a0=20 through g0=26 later reuse some of the same numbers under other
     * names. Two names with the same value, such as J0 and b0 at 21, still select different
     * elements when their readers pair them with different arrays.
     */
    public static final int RES_INDEX_K0 = 23;
    public static final int RES_INDEX_K1 = 0;
    public static final int RES_INDEX_K2 = 2;
    public static final int RES_INDEX_K3 = 3;
    public static final int RES_INDEX_K4 = 8;
    public static final int RES_INDEX_K5 = 9;
    public static final int RES_INDEX_K7 = 2;
    public static final int RES_INDEX_K8 = 38;
    public static final int RES_INDEX_L = 5;
    public static final int RES_INDEX_L1 = 1;
    public static final int RES_INDEX_L2 = 3;
    public static final int RES_INDEX_L3 = 4;
    public static final int RES_INDEX_L4 = 9;
    public static final int RES_INDEX_L5 = 10;
    public static final int RES_INDEX_L7 = 3;
    public static final int RES_INDEX_L8 = 39;
    public static final int RES_INDEX_M = 6;
    public static final int RES_INDEX_M2 = 4;
    public static final int RES_INDEX_M3 = 5;
    public static final int RES_INDEX_M4 = 10;
    public static final int RES_INDEX_M5 = 11;
    public static final int RES_INDEX_M7 = 4;
    public static final int RES_INDEX_M8 = 40;
    public static final int RES_INDEX_N = 7;
    public static final int RES_INDEX_N1 = 0;
    public static final int RES_INDEX_N2 = 5;
    public static final int RES_INDEX_N3 = 6;
    public static final int RES_INDEX_N5 = 12;
    public static final int RES_INDEX_N6 = 0;
    public static final int RES_INDEX_N7 = 5;
    public static final int RES_INDEX_N8 = 41;
    public static final int RES_INDEX_O = 8;
    public static final int RES_INDEX_O1 = 1;
    public static final int RES_INDEX_O2 = 6;
    public static final int RES_INDEX_O3 = 7;
    public static final int RES_INDEX_O5 = 13;
    public static final int RES_INDEX_O6 = 1;
    public static final int RES_INDEX_O7 = 6;
    public static final int RES_INDEX_O8 = 42;
    public static final int RES_INDEX_P = 9;
    public static final int RES_INDEX_P0 = 0;
    public static final int RES_INDEX_P1 = 2;
    public static final int RES_INDEX_P2 = 7;
    public static final int RES_INDEX_P3 = 8;
    public static final int RES_INDEX_P5 = 14;
    public static final int RES_INDEX_P6 = 2;
    public static final int RES_INDEX_P7 = 7;
    public static final int RES_INDEX_P8 = 43;
    public static final int RES_INDEX_Q = 10;
    public static final int RES_INDEX_Q2 = 8;
    public static final int RES_INDEX_Q3 = 9;
    public static final int RES_INDEX_Q4 = 0;
    public static final int RES_INDEX_Q5 = 15;
    public static final int RES_INDEX_Q6 = 3;
    public static final int RES_INDEX_Q7 = 8;
    public static final int RES_INDEX_Q8 = 44;
    public static final int RES_INDEX_R = 11;
    public static final int RES_INDEX_R1 = 0;
    public static final int RES_INDEX_R2 = 9;
    public static final int RES_INDEX_R3 = 10;
    public static final int RES_INDEX_R4 = 1;
    public static final int RES_INDEX_R6 = 4;
    public static final int RES_INDEX_R7 = 9;
    public static final int RES_INDEX_R8 = 45;
    public static final int RES_INDEX_S = 12;
    public static final int RES_INDEX_S0 = 0;
    public static final int RES_INDEX_S1 = 1;
    public static final int RES_INDEX_S2 = 10;
    public static final int RES_INDEX_S3 = 11;
    public static final int RES_INDEX_S6 = 5;
    public static final int RES_INDEX_S7 = 10;
    public static final int RES_INDEX_S8 = 46;
    public static final int RES_INDEX_T = 13;
    public static final int RES_INDEX_T0 = 1;
    public static final int RES_INDEX_T1 = 2;
    public static final int RES_INDEX_T2 = 11;
    public static final int RES_INDEX_T3 = 12;
    public static final int RES_INDEX_T4 = 0;
    public static final int RES_INDEX_T6 = 6;
    public static final int RES_INDEX_T7 = 12;
    public static final int RES_INDEX_T8 = 47;
    public static final int RES_INDEX_U = 14;
    public static final int RES_INDEX_U0 = 2;
    public static final int RES_INDEX_U1 = 3;
    public static final int RES_INDEX_U2 = 12;
    public static final int RES_INDEX_U3 = 13;
    public static final int RES_INDEX_U4 = 1;
    public static final int RES_INDEX_U6 = 7;
    public static final int RES_INDEX_U7 = 14;
    public static final int RES_INDEX_U8 = 48;
    public static final int RES_INDEX_V = 15;
    public static final int RES_INDEX_V0 = 3;
    public static final int RES_INDEX_V1 = 4;
    public static final int RES_INDEX_V2 = 15;
    public static final int RES_INDEX_V3 = 14;
    public static final int RES_INDEX_V6 = 8;
    public static final int RES_INDEX_V8 = 49;
    public static final int RES_INDEX_W = 16;
    public static final int RES_INDEX_W0 = 4;
    public static final int RES_INDEX_W1 = 5;
    public static final int RES_INDEX_W2 = 16;
    public static final int RES_INDEX_W3 = 15;
    public static final int RES_INDEX_W6 = 9;
    public static final int RES_INDEX_W7 = 0;
    public static final int RES_INDEX_W8 = 50;
    public static final int RES_INDEX_X = 17;
    public static final int RES_INDEX_X0 = 5;
    public static final int RES_INDEX_X1 = 6;
    public static final int RES_INDEX_X3 = 16;
    public static final int RES_INDEX_X4 = 0;
    public static final int RES_INDEX_X8 = 51;
    public static final int RES_INDEX_Y = 18;
    public static final int RES_INDEX_Y0 = 6;
    public static final int RES_INDEX_Y1 = 7;
    public static final int RES_INDEX_Y2 = 0;
    /**
     * X3=16 is followed by Y3=19 and Z3=20, so 17 and 18 go unused in this run, while Y2 beside
     * them drops back to 0. Names that sort next to each other can belong to unrelated counts.
     */
    public static final int RES_INDEX_Y3 = 19;
    public static final int RES_INDEX_Y4 = 1;
    public static final int RES_INDEX_Y7 = 0;
    public static final int RES_INDEX_Y8 = 52;
    public static final int RES_INDEX_Z = 19;
    public static final int RES_INDEX_Z0 = 7;
    public static final int RES_INDEX_Z1 = 8;
    public static final int RES_INDEX_Z3 = 20;
    public static final int RES_INDEX_Z4 = 2;
    /**
     * After Q5=15 the ...5 names start over at 0 four times: at Z5, at b5 with c5=1 and d5=2 after
     * it, at g5 running to k5=4, and at v5 running to z5=4. A shared last character therefore says
     * nothing about which count, or which array, a name belongs to.
     */
    public static final int RES_INDEX_Z5 = 0;
    public static final int RES_INDEX_Z7 = 1;
    public static final int RES_INDEX_Z8 = 53;
    public static final int RES_INDEX_a0 = 20;
    public static final int RES_INDEX_a1 = 8;
    public static final int RES_INDEX_a2 = 9;
    public static final int RES_INDEX_a4 = 21;
    public static final int RES_INDEX_a8 = 2;
    public static final int RES_INDEX_a9 = 54;
    public static final int RES_INDEX_b0 = 21;
    public static final int RES_INDEX_b1 = 9;
    public static final int RES_INDEX_b2 = 10;
    public static final int RES_INDEX_b5 = 0;
    public static final int RES_INDEX_b8 = 3;
    public static final int RES_INDEX_b9 = 55;
    public static final int RES_INDEX_c0 = 22;
    public static final int RES_INDEX_c1 = 10;
    public static final int RES_INDEX_c2 = 11;
    public static final int RES_INDEX_c4 = 0;
    public static final int RES_INDEX_c5 = 1;
    public static final int RES_INDEX_c8 = 4;
    public static final int RES_INDEX_c9 = 56;
    public static final int RES_INDEX_d0 = 23;
    public static final int RES_INDEX_d1 = 11;
    public static final int RES_INDEX_d2 = 12;
    public static final int RES_INDEX_d3 = 0;
    public static final int RES_INDEX_d4 = 1;
    public static final int RES_INDEX_d5 = 2;
    public static final int RES_INDEX_d6 = 0;
    public static final int RES_INDEX_d8 = 5;
    public static final int RES_INDEX_d9 = 57;
    public static final int RES_INDEX_e0 = 24;
    public static final int RES_INDEX_e1 = 12;
    public static final int RES_INDEX_e2 = 13;
    public static final int RES_INDEX_e3 = 1;
    public static final int RES_INDEX_e4 = 2;
    public static final int RES_INDEX_e8 = 6;
    public static final int RES_INDEX_e9 = 58;
    public static final int RES_INDEX_f0 = 25;
    public static final int RES_INDEX_f1 = 13;
    public static final int RES_INDEX_f2 = 14;
    public static final int RES_INDEX_f3 = 2;
    public static final int RES_INDEX_f4 = 3;
    public static final int RES_INDEX_f8 = 7;
    public static final int RES_INDEX_f9 = 59;
    public static final int RES_INDEX_g0 = 26;
    public static final int RES_INDEX_g1 = 14;
    public static final int RES_INDEX_g2 = 15;
    public static final int RES_INDEX_g5 = 0;
    public static final int RES_INDEX_g6 = 0;
    public static final int RES_INDEX_g7 = 0;
    public static final int RES_INDEX_g8 = 8;
    public static final int RES_INDEX_g9 = 60;
    public static final int RES_INDEX_h1 = 15;
    public static final int RES_INDEX_h2 = 16;
    public static final int RES_INDEX_h4 = 1;
    public static final int RES_INDEX_h5 = 1;
    public static final int RES_INDEX_h7 = 1;
    public static final int RES_INDEX_h8 = 9;
    /**
     * The ...9 run climbs by one from a9=54 to h9=61, then i9 holds 64, so 62 and 63 are skipped.
     * j9 through r9 continue by one from 65 to 73, the largest position in this class.
     */
    public static final int RES_INDEX_h9 = 61;
    public static final int RES_INDEX_i1 = 16;
    public static final int RES_INDEX_i2 = 17;
    public static final int RES_INDEX_i4 = 2;
    public static final int RES_INDEX_i5 = 2;
    public static final int RES_INDEX_i7 = 2;
    public static final int RES_INDEX_i8 = 10;
    public static final int RES_INDEX_i9 = 64;
    public static final int RES_INDEX_j1 = 17;
    public static final int RES_INDEX_j2 = 18;
    public static final int RES_INDEX_j4 = 3;
    public static final int RES_INDEX_j5 = 3;
    public static final int RES_INDEX_j7 = 3;
    public static final int RES_INDEX_j8 = 11;
    public static final int RES_INDEX_j9 = 65;
    /**
     * After g0=26 the ...0 names restart with k0=0, l0=1 and m0=2. Then o0 begins yet another
     * count at 0 that climbs by one to z0=11.
     */
    public static final int RES_INDEX_k0 = 0;
    public static final int RES_INDEX_k1 = 18;
    public static final int RES_INDEX_k2 = 19;
    public static final int RES_INDEX_k4 = 4;
    public static final int RES_INDEX_k5 = 4;
    public static final int RES_INDEX_k6 = 0;
    public static final int RES_INDEX_k7 = 4;
    public static final int RES_INDEX_k8 = 12;
    public static final int RES_INDEX_k9 = 66;
    /**
     * The one-letter lowercase names l through t hold 0 to 8 in order, and w, x and y begin again
     * at 0, 1 and 2. So l and w share 0, and n and y share 2.
     */
    public static final int RES_INDEX_l = 0;
    public static final int RES_INDEX_l0 = 1;
    public static final int RES_INDEX_l1 = 19;
    public static final int RES_INDEX_l2 = 20;
    public static final int RES_INDEX_l4 = 5;
    public static final int RES_INDEX_l6 = 1;
    public static final int RES_INDEX_l7 = 5;
    public static final int RES_INDEX_l8 = 13;
    public static final int RES_INDEX_l9 = 67;
    public static final int RES_INDEX_m = 1;
    public static final int RES_INDEX_m0 = 2;
    public static final int RES_INDEX_m1 = 20;
    public static final int RES_INDEX_m2 = 21;
    public static final int RES_INDEX_m4 = 7;
    public static final int RES_INDEX_m6 = 2;
    public static final int RES_INDEX_m7 = 6;
    public static final int RES_INDEX_m8 = 14;
    public static final int RES_INDEX_m9 = 68;
    public static final int RES_INDEX_n = 2;
    public static final int RES_INDEX_n1 = 21;
    public static final int RES_INDEX_n2 = 22;
    public static final int RES_INDEX_n4 = 8;
    public static final int RES_INDEX_n6 = 3;
    public static final int RES_INDEX_n7 = 7;
    public static final int RES_INDEX_n8 = 15;
    public static final int RES_INDEX_n9 = 69;
    public static final int RES_INDEX_o = 3;
    public static final int RES_INDEX_o0 = 0;
    public static final int RES_INDEX_o1 = 22;
    public static final int RES_INDEX_o2 = 23;
    public static final int RES_INDEX_o4 = 9;
    public static final int RES_INDEX_o6 = 4;
    public static final int RES_INDEX_o7 = 8;
    public static final int RES_INDEX_o8 = 16;
    public static final int RES_INDEX_o9 = 70;
    public static final int RES_INDEX_p = 4;
    public static final int RES_INDEX_p0 = 1;
    public static final int RES_INDEX_p1 = 23;
    public static final int RES_INDEX_p4 = 10;
    public static final int RES_INDEX_p6 = 5;
    public static final int RES_INDEX_p7 = 9;
    public static final int RES_INDEX_p8 = 17;
    public static final int RES_INDEX_p9 = 71;
    public static final int RES_INDEX_q = 5;
    public static final int RES_INDEX_q0 = 2;
    public static final int RES_INDEX_q1 = 24;
    public static final int RES_INDEX_q2 = 0;
    public static final int RES_INDEX_q6 = 6;
    public static final int RES_INDEX_q7 = 10;
    public static final int RES_INDEX_q8 = 18;
    public static final int RES_INDEX_q9 = 72;
    public static final int RES_INDEX_r = 6;
    public static final int RES_INDEX_r0 = 3;
    public static final int RES_INDEX_r1 = 25;
    public static final int RES_INDEX_r2 = 1;
    public static final int RES_INDEX_r4 = 0;
    public static final int RES_INDEX_r6 = 7;
    public static final int RES_INDEX_r7 = 11;
    public static final int RES_INDEX_r8 = 19;
    public static final int RES_INDEX_r9 = 73;
    public static final int RES_INDEX_s = 7;
    public static final int RES_INDEX_s0 = 4;
    public static final int RES_INDEX_s1 = 26;
    public static final int RES_INDEX_s4 = 1;
    public static final int RES_INDEX_s6 = 8;
    public static final int RES_INDEX_s7 = 12;
    public static final int RES_INDEX_s8 = 20;
    public static final int RES_INDEX_t = 8;
    public static final int RES_INDEX_t0 = 5;
    public static final int RES_INDEX_t1 = 27;
    public static final int RES_INDEX_t4 = 2;
    public static final int RES_INDEX_t6 = 9;
    public static final int RES_INDEX_t7 = 13;
    public static final int RES_INDEX_t8 = 21;
    /**
     * t9, u9 and v9 start a separate count at 0, 1 and 2 after r9=73. The ...9 names therefore
     * hold both the highest positions in this class and three of the lowest.
     */
    public static final int RES_INDEX_t9 = 0;
    public static final int RES_INDEX_u0 = 6;
    public static final int RES_INDEX_u1 = 28;
    public static final int RES_INDEX_u4 = 3;
    public static final int RES_INDEX_u7 = 14;
    public static final int RES_INDEX_u8 = 22;
    public static final int RES_INDEX_u9 = 1;
    public static final int RES_INDEX_v0 = 7;
    public static final int RES_INDEX_v1 = 29;
    public static final int RES_INDEX_v4 = 4;
    public static final int RES_INDEX_v5 = 0;
    public static final int RES_INDEX_v6 = 0;
    public static final int RES_INDEX_v7 = 15;
    public static final int RES_INDEX_v8 = 23;
    public static final int RES_INDEX_v9 = 2;
    public static final int RES_INDEX_w = 0;
    public static final int RES_INDEX_w0 = 8;
    public static final int RES_INDEX_w1 = 30;
    public static final int RES_INDEX_w4 = 5;
    public static final int RES_INDEX_w5 = 1;
    public static final int RES_INDEX_w6 = 1;
    public static final int RES_INDEX_w7 = 16;
    public static final int RES_INDEX_w8 = 24;
    public static final int RES_INDEX_x = 1;
    public static final int RES_INDEX_x0 = 9;
    public static final int RES_INDEX_x1 = 31;
    public static final int RES_INDEX_x4 = 6;
    public static final int RES_INDEX_x5 = 2;
    public static final int RES_INDEX_x6 = 2;
    public static final int RES_INDEX_x7 = 17;
    public static final int RES_INDEX_x8 = 25;
    public static final int RES_INDEX_y = 2;
    public static final int RES_INDEX_y0 = 10;
    public static final int RES_INDEX_y1 = 32;
    public static final int RES_INDEX_y4 = 7;
    public static final int RES_INDEX_y5 = 3;
    public static final int RES_INDEX_y6 = 3;
    public static final int RES_INDEX_y7 = 18;
    public static final int RES_INDEX_y8 = 26;
    public static final int RES_INDEX_z0 = 11;
    public static final int RES_INDEX_z1 = 33;
    public static final int RES_INDEX_z3 = 0;
    public static final int RES_INDEX_z4 = 8;
    public static final int RES_INDEX_z5 = 4;
    public static final int RES_INDEX_z6 = 4;
    public static final int RES_INDEX_z7 = 19;
    public static final int RES_INDEX_z8 = 27;
    /**
     * Holds 29 values that rise from first to last, so its valid subscripts are 0 to 28. For
     * example 2130969112 is the thirteenth value and is read with subscript 12. Inserting a value
     * moves every later value up by one, so any position constant used with this array at or past
     * the insertion point would then select a different element. Removing a value does the
     * opposite and can push the largest subscript out of range.
     */
    public static final int[] RES_ARRAY_a = new int[]{2130968675, 2130968682, 2130968683, 2130968955, 2130968956, 2130968957, 2130968958, 2130968959, 2130968960, 2130969002, 2130969069, 2130969070, 2130969112, 2130969247, 2130969255, 2130969263, 2130969264, 2130969268, 2130969312, 2130969357, 2130969501, 2130969718, 2130969803, 2130969825, 2130969826, 2130970067, 2130970071, 2130970239, 2130970253};
    /**
     * A one-element array: only subscript 0 is valid, and it returns 16842931. That is also the
     * value that opens RES_ARRAY_z2, RES_ARRAY_t3 and RES_ARRAY_S5, so subscript 0 gives the same
     * value in all four arrays. Later subscripts do not match across them.
     */
    public static final int[] RES_ARRAY_b = new int[]{16842931};
    /**
     * final fixes only the field's reference, not the contents. Any code can overwrite the single
     * element, and every reader sees the change because all of them share this one array object.
     * Its value, 16843071, recurs elsewhere at varying places, for example at subscript 11 in
     * RES_ARRAY_u2, 16 in RES_ARRAY_v2 and 4 in RES_ARRAY_x9.
     */
    public static final int[] RES_ARRAY_c = new int[]{16843071};
    /**
     * An empty array: its length is 0, so a loop over it runs no times and any subscript, even 0,
     * throws ArrayIndexOutOfBoundsException. RES_ARRAY_z below is also empty but is a separate
     * object. The two compare unequal with ==, while Arrays.equals reports them equal.
     */
    public static final int[] RES_ARRAY_d = new int[0];
    /**
     * Shares five of its six values with RES_ARRAY_a, but not all at the same places. 2130968675
     * and 2130968682 are at 0 and 1 in both arrays. 2130969247, 2130970071 and 2130970253 are at
     * 3, 4 and 5 here but at 13, 26 and 28 there. Subscript 3 therefore gives 2130969247 here but
     * 2130968955 in RES_ARRAY_a.
     */
    public static final int[] RES_ARRAY_e = new int[]{2130968675, 2130968682, 2130968848, 2130969247, 2130970071, 2130970253};
    public static final int[] RES_ARRAY_f = new int[]{2130969145, 2130969320};
    public static final int[] RES_ARRAY_g = new int[]{16842994, 2130968757, 2130968760, 2130969490, 2130969491, 2130969714, 2130970004, 2130970012};
    /**
     * Holds the same six values in the same order as RES_ARRAY_Z6 further down, but the two fields
     * are separate array objects. A write into one leaves the other unchanged, and == between them
     * is false. Arrays.equals between them is true only while neither has been altered.
     */
    public static final int[] RES_ARRAY_h = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static final int[] RES_ARRAY_i = new int[]{16842960, 16843161};
    public static final int[] RES_ARRAY_j = new int[]{16843161, 16843849, 16843850, 16843851};
    public static final int[] RES_ARRAY_k = new int[]{16842964, 16843919, 16844096, 2130969112, 2130969146, 2130969475, 2130969476, 2130969477, 2130970056};
    public static final int[] RES_ARRAY_u = new int[]{2130970047, 2130970048, 2130970052, 2130970053};
    public static final int[] RES_ARRAY_v = new int[]{2130969470, 2130969471, 2130969472};
    public static final int[] RES_ARRAY_z = new int[0];
    public static final int[] RES_ARRAY_A = new int[]{16843033, 2130970036, 2130970236, 2130970237};
    public static final int[] RES_ARRAY_B = new int[]{16843074, 2130970229, 2130970230, 2130970231};
    public static final int[] RES_ARRAY_C = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    /**
     * Has 22 values, subscripts 0 to 21. Its first value, 16842804, is also at subscript 0 in
     * RES_ARRAY_C, RES_ARRAY_R0, RES_ARRAY_a5, RES_ARRAY_h6, RES_ARRAY_i6, RES_ARRAY_s9 and
     * RES_ARRAY_x9. Its value at subscript 19, 2130969479, is the last value of both RES_ARRAY_W4
     * and RES_ARRAY_a5.
     */
    public static final int[] RES_ARRAY_D = new int[]{16842804, 2130968667, 2130968668, 2130968669, 2130968670, 2130968671, 2130969086, 2130969087, 2130969089, 2130969091, 2130969093, 2130969094, 2130969095, 2130969096, 2130969116, 2130969180, 2130969220, 2130969229, 2130969390, 2130969479, 2130970128, 2130970186};
    public static final int[] RES_ARRAY_E = new int[]{16842839, 16842926, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968592, 2130968593, 2130968594, 2130968595, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968612, 2130968613, 2130968614, 2130968615, 2130968621, 2130968626, 2130968627, 2130968628, 2130968629, 2130968665, 2130968725, 2130968749, 2130968750, 2130968751, 2130968752, 2130968753, 2130968762, 2130968763, 2130968793, 2130968804, 2130968867, 2130968868, 2130968869, 2130968871, 2130968872, 2130968873, 2130968874, 2130968899, 2130968901, 2130968924, 2130968970, 2130969031, 2130969050, 2130969051, 2130969075, 2130969080, 2130969101, 2130969102, 2130969106, 2130969107, 2130969110, 2130969263, 2130969283, 2130969486, 2130969487, 2130969488, 2130969489, 2130969492, 2130969493, 2130969494, 2130969495, 2130969496, 2130969497, 2130969498, 2130969499, 2130969500, 2130969777, 2130969778, 2130969779, 2130969802, 2130969804, 2130969839, 2130969841, 2130969842, 2130969843, 2130969868, 2130969873, 2130969875, 2130969876, 2130970024, 2130970025, 2130970083, 2130970151, 2130970153, 2130970154, 2130970155, 2130970157, 2130970158, 2130970159, 2130970160, 2130970173, 2130970175, 2130970264, 2130970265, 2130970268, 2130970269, 2130970317, 2130970333, 2130970334, 2130970335, 2130970337, 2130970338, 2130970339, 2130970340, 2130970341, 2130970342, 2130970343};
    public static final int[] RES_ARRAY_F = new int[]{2130968663, 2130968676, 2130968686, 2130968687, 2130968688, 2130968689, 2130968690, 2130968692, 2130968693, 2130968694, 2130968695, 2130968696, 2130968697, 2130968698, 2130968699, 2130968700, 2130968701, 2130968702, 2130969265, 2130969266, 2130969389, 2130969577, 2130969582, 2130969726, 2130969728, 2130970315, 2130970316};
    public static final int[] RES_ARRAY_h0 = new int[]{16843065, 2130969252, 2130969313, 2130969318, 2130969643, 2130969991, 2130969994, 2130970277, 2130970280, 2130970287};
    public static final int[] RES_ARRAY_i0 = new int[]{2130968623, 2130968684, 2130969112, 2130969164, 2130969165, 2130969166, 2130969167, 2130969168, 2130969169, 2130969170, 2130969256, 2130969638, 2130969717, 2130969763, 2130969765, 2130969766, 2130969853};
    public static final int[] RES_ARRAY_j0 = new int[]{16843072, 2130968945, 2130969351, 2130969889, 2130969897};
    public static final int[] RES_ARRAY_n0 = new int[]{16843039, 16843040, 16843840, 2130968684, 2130968709, 2130968710, 2130968711, 2130968712, 2130968713, 2130968715, 2130968716, 2130968717, 2130968718, 2130969238, 2130969524, 2130969525, 2130969526, 2130969763, 2130969765, 2130969766, 2130969770, 2130969889, 2130969897, 2130969990};
    public static final int[] RES_ARRAY_L0 = new int[]{2130968635};
    public static final int[] RES_ARRAY_M0 = new int[]{2130969832, 2130969988};
    public static final int[] RES_ARRAY_N0 = new int[]{16843071, 16843072, 2130968768, 2130968769, 2130968770, 2130968772, 2130968773, 2130968774, 2130968961, 2130968962, 2130968964, 2130968965, 2130968967};
    public static final int[] RES_ARRAY_O0 = new int[]{2130968776, 2130968777, 2130968778, 2130968779, 2130968780, 2130968781, 2130968782, 2130968783, 2130968784, 2130968785, 2130968786};
    public static final int[] RES_ARRAY_Q0 = new int[]{16843016, 2130968790, 2130968791, 2130968792};
    public static final int[] RES_ARRAY_R0 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968796, 2130968797, 2130968801, 2130968802, 2130968805, 2130968806, 2130968807, 2130968809, 2130968810, 2130968811, 2130968812, 2130968813, 2130968814, 2130968815, 2130968820, 2130968821, 2130968822, 2130968824, 2130968841, 2130968842, 2130968843, 2130968844, 2130968845, 2130968846, 2130968847, 2130969132, 2130969253, 2130969270, 2130969275, 2130969855, 2130969889, 2130969897, 2130970000, 2130970176, 2130970191};
    public static final int[] RES_ARRAY_H1 = new int[]{2130968795, 2130968816, 2130968817, 2130968818, 2130969885, 2130970013, 2130970015};
    public static final int[] RES_ARRAY_I1 = new int[]{2130969314, 2130969316, 2130969317};
    public static final int[] RES_ARRAY_J1 = new int[]{2130968837, 2130968840};
    public static final int[] RES_ARRAY_M1 = new int[]{2130968838, 2130969555, 2130969886};
    public static final int[] RES_ARRAY_Q1 = new int[]{2130968858, 2130968859, 2130968860, 2130968968, 2130969148, 2130969149, 2130969150, 2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969163, 2130969231, 2130969581, 2130969862, 2130969864, 2130970057, 2130970239, 2130970241, 2130970242, 2130970249, 2130970252, 2130970263};
    public static final int[] RES_ARRAY_p2 = new int[]{2130969400, 2130969401};
    public static final int[] RES_ARRAY_s2 = new int[]{16843173, 16843551, 16844359, 2130968636, 2130969385};
    public static final int[] RES_ARRAY_t2 = new int[]{16843015, 2130968754, 2130968764, 2130968765};
    public static final int[] RES_ARRAY_u2 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968640, 2130968643, 2130968704, 2130968705, 2130968706, 2130968788, 2130968950, 2130968951, 2130969085, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969242, 2130969402, 2130969403, 2130969404, 2130969405, 2130969406, 2130969407, 2130969408, 2130969409, 2130969410, 2130969411, 2130969412, 2130969413, 2130969414, 2130969415, 2130969416, 2130969417, 2130969418, 2130969419, 2130969420, 2130969421, 2130969422, 2130969423, 2130969424, 2130969425, 2130969426, 2130969427, 2130969428, 2130969429, 2130969430, 2130969431, 2130969432, 2130969433, 2130969434, 2130969435, 2130969436, 2130969437, 2130969438, 2130969439, 2130969440, 2130969441, 2130969442, 2130969443, 2130969444, 2130969445, 2130969446, 2130969447, 2130969449, 2130969450, 2130969454, 2130969455, 2130969456, 2130969457, 2130969458, 2130969459, 2130969460, 2130969463, 2130969474, 2130969695, 2130969696, 2130969786, 2130969794, 2130969800, 2130969827, 2130969828, 2130969829, 2130970290, 2130970292, 2130970294, 2130970323};
    public static final int[] RES_ARRAY_v2 = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968704, 2130968705, 2130968706, 2130968788, 2130968828, 2130968829, 2130968830, 2130968831, 2130968832, 2130968947, 2130968950, 2130968951, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969242, 2130969393, 2130969402, 2130969403, 2130969404, 2130969405, 2130969406, 2130969407, 2130969408, 2130969409, 2130969410, 2130969411, 2130969412, 2130969413, 2130969414, 2130969415, 2130969416, 2130969417, 2130969418, 2130969419, 2130969420, 2130969421, 2130969422, 2130969423, 2130969424, 2130969425, 2130969426, 2130969427, 2130969428, 2130969429, 2130969430, 2130969431, 2130969432, 2130969433, 2130969434, 2130969435, 2130969436, 2130969437, 2130969438, 2130969439, 2130969440, 2130969441, 2130969442, 2130969443, 2130969444, 2130969445, 2130969446, 2130969447, 2130969449, 2130969450, 2130969454, 2130969455, 2130969456, 2130969457, 2130969458, 2130969459, 2130969460, 2130969463, 2130969468, 2130969474};
    public static final int[] RES_ARRAY_w2 = new int[]{2130968953, 2130969799};
    /**
     * Matches RES_ARRAY_u2 for subscripts 0 to 12, ending with 16843072 at 12, then puts 16843189
     * and 16843190 at 13 and 14. The shared values right after that point therefore start two
     * places later here: 16843551 is at 13 in RES_ARRAY_u2 but at 15 in this array. A subscript
     * counted against one of the two cannot be reused for the other.
     */
    public static final int[] RES_ARRAY_x2 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968640, 2130968643, 2130968704, 2130968705, 2130968706, 2130968788, 2130968946, 2130968950, 2130968951, 2130969028, 2130969085, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969242, 2130969402, 2130969403, 2130969404, 2130969405, 2130969406, 2130969407, 2130969408, 2130969409, 2130969410, 2130969411, 2130969412, 2130969413, 2130969414, 2130969415, 2130969416, 2130969417, 2130969418, 2130969419, 2130969421, 2130969422, 2130969423, 2130969424, 2130969425, 2130969426, 2130969427, 2130969428, 2130969429, 2130969430, 2130969431, 2130969432, 2130969433, 2130969434, 2130969435, 2130969436, 2130969437, 2130969438, 2130969439, 2130969440, 2130969441, 2130969442, 2130969444, 2130969445, 2130969446, 2130969447, 2130969449, 2130969450, 2130969454, 2130969455, 2130969456, 2130969457, 2130969458, 2130969459, 2130969460, 2130969463, 2130969474, 2130969695, 2130969696, 2130969786, 2130969794, 2130969800, 2130969829, 2130970292, 2130970294};
    public static final int[] RES_ARRAY_y2 = new int[]{2130969384, 2130970055};
    public static final int[] RES_ARRAY_z2 = new int[]{16842931, 2130969397, 2130969398, 2130969399, 2130969448, 2130969461, 2130969462};
    public static final int[] RES_ARRAY_A2 = new int[]{2130968662, 2130968995, 2130968996, 2130968997, 2130968998, 2130968999, 2130969001, 2130969003, 2130969004, 2130969006, 2130969640};
    public static final int[] RES_ARRAY_B2 = new int[]{2130968648, 2130968649, 2130968703, 2130968866, 2130969092, 2130969237, 2130970023, 2130970210};
    /**
     * A one-element array holding 2130969112. That value is at subscript 0 here, 1 in
     * RES_ARRAY_D2, 2 in RES_ARRAY_i0, 3 in RES_ARRAY_k and 12 in RES_ARRAY_a, so reading it takes
     * the subscript that matches the array being read.
     */
    public static final int[] RES_ARRAY_C2 = new int[]{2130969112};
    public static final int[] RES_ARRAY_D2 = new int[]{2130968857, 2130969112, 2130969156, 2130969157, 2130969253, 2130970000, 2130970005};
    public static final int[] RES_ARRAY_E2 = new int[]{2130968707, 2130968708};
    public static final int[] RES_ARRAY_H2 = new int[]{16842766, 2130968684, 2130968685, 2130968724, 2130969112, 2130969132, 2130969171, 2130969172, 2130969253, 2130969267, 2130969579, 2130969823, 2130969855, 2130969889, 2130969897, 2130970000, 2130970310};
    /**
     * Equals the first element of RES_ARRAY_E2 above, so subscript 0 yields 2130968707 from either
     * array. Subscript 1 is valid only for the two-element RES_ARRAY_E2 and throws here.
     */
    public static final int[] RES_ARRAY_X2 = new int[]{2130968707};
    public static final int[] RES_ARRAY_Z2 = new int[]{2130969368, 2130969480};
    public static final int[] RES_ARRAY_a3 = new int[]{2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227};
    public static final int[] RES_ARRAY_b3 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969219, 2130969228, 2130969229, 2130969230, 2130970299};
    public static final int[] RES_ARRAY_c3 = new int[]{16843017, 16843264, 2130969233};
    public static final int[] RES_ARRAY_g3 = new int[]{16842755, 16842960, 16842961};
    /**
     * Holds the values of RES_ARRAY_g3 without its middle one. 16842755 stays at subscript 0 in
     * both, but 16842961 moves from 2 in RES_ARRAY_g3 to 1 here, and subscript 2 is out of range
     * for this two-element array.
     */
    public static final int[] RES_ARRAY_h3 = new int[]{16842755, 16842961};
    public static final int[] RES_ARRAY_i3 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] RES_ARRAY_j3 = new int[]{16843173, 16844052};
    public static final int[] RES_ARRAY_k3 = new int[]{2130968638, 2130968719, 2130968744, 2130968969, 2130968990, 2130969284, 2130969285, 2130969286, 2130969287, 2130969760, 2130969857, 2130969858, 2130969859, 2130970325};
    public static final int[] RES_ARRAY_l3 = new int[]{2130969524, 2130969525, 2130969526, 2130969763, 2130969765, 2130969766, 2130969768, 2130969770};
    /**
     * Has 19 values. 16843551 to 16843560 fill subscripts 0 to 9, 16843770 and 16843840 take 10
     * and 11, and the rest run on to 2130970294 at 18.
     */
    public static final int[] RES_ARRAY_m3 = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968994, 2130969236, 2130969695, 2130969697, 2130970290, 2130970292, 2130970294};
    public static final int[] RES_ARRAY_n3 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968994, 2130969236, 2130969695, 2130969697, 2130970292, 2130970294, 2130970327, 2130970328, 2130970329, 2130970330, 2130970331};
    public static final int[] RES_ARRAY_o3 = new int[]{2130968994, 2130969085, 2130969236, 2130969382, 2130969697, 2130969786, 2130969788, 2130969789, 2130969790, 2130969791, 2130970016, 2130970292};
    /**
     * This array and RES_ARRAY_n3 both hold 21 values and agree on subscripts 0 to 15, ending with
     * 2130970294 at 15. After that this one has 2130970326 to 2130970330, while RES_ARRAY_n3 has
     * 2130970327 to 2130970331. So 2130970327 is at 17 here but at 16 there, and subscript 20
     * gives 2130970330 here but 2130970331 there.
     */
    public static final int[] RES_ARRAY_p3 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968994, 2130969236, 2130969695, 2130969697, 2130970292, 2130970294, 2130970326, 2130970327, 2130970328, 2130970329, 2130970330};
    public static final int[] RES_ARRAY_q3 = new int[]{2130969236, 2130969697, 2130969698, 2130969699, 2130969729, 2130969731, 2130969732, 2130970296, 2130970297, 2130970298, 2130970319, 2130970320, 2130970321};
    public static final int[] RES_ARRAY_r3 = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968704, 2130968705, 2130968706, 2130968788, 2130968950, 2130968951, 2130969242, 2130969402, 2130969403, 2130969404, 2130969405, 2130969406, 2130969407, 2130969408, 2130969409, 2130969410, 2130969411, 2130969412, 2130969413, 2130969414, 2130969415, 2130969416, 2130969417, 2130969418, 2130969419, 2130969420, 2130969421, 2130969422, 2130969423, 2130969424, 2130969425, 2130969426, 2130969427, 2130969428, 2130969429, 2130969430, 2130969431, 2130969432, 2130969433, 2130969434, 2130969435, 2130969437, 2130969438, 2130969439, 2130969440, 2130969441, 2130969442, 2130969443, 2130969444, 2130969445, 2130969446, 2130969447, 2130969449, 2130969450, 2130969454, 2130969455, 2130969456, 2130969457, 2130969458, 2130969459, 2130969460, 2130969463, 2130969474, 2130969578, 2130969584, 2130969642, 2130969647};
    public static final int[] RES_ARRAY_s3 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130969070, 2130969078, 2130969634, 2130969998};
    public static final int[] RES_ARRAY_t3 = new int[]{16842931, 16842996, 16842997, 16843137};
    public static final int[] RES_ARRAY_u3 = new int[]{2130969311, 2130969315, 2130970286};
    public static final int[] RES_ARRAY_v3 = new int[]{16843436, 16843437};
    public static final int[] RES_ARRAY_w3 = new int[]{2130968677, 2130968678, 2130968679, 2130968680, 2130968684};
    public static final int[] RES_ARRAY_x3 = new int[]{2130969527, 2130969528, 2130969529, 2130969530, 2130969531, 2130969532};
    public static final int[] RES_ARRAY_y3 = new int[]{16843296, 16843916, 2130969100, 2130970008, 2130970009, 2130970010, 2130970011};
    public static final int[] RES_ARRAY_G3 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968684, 2130968685, 2130968978, 2130969112, 2130969268, 2130969271, 2130969272, 2130969273, 2130969276, 2130969277, 2130969855, 2130969889, 2130969897, 2130970058, 2130970059, 2130970254};
    /**
     * Shares two values with RES_ARRAY_H1, at other places: 2130969885 is at 2 here and 4 there,
     * and 2130970015 is at 3 here and 6 there. Its first value, 16842766, also opens RES_ARRAY_H2,
     * RES_ARRAY_l5, RES_ARRAY_K6 and RES_ARRAY_X7.
     */
    public static final int[] RES_ARRAY_b4 = new int[]{16842766, 2130968794, 2130969885, 2130970015};
    public static final int[] RES_ARRAY_g4 = new int[]{16843277, 2130968684, 2130969012, 2130969014, 2130969015, 2130969017, 2130969724, 2130969840, 2130970344, 2130970345, 2130970346};
    public static final int[] RES_ARRAY_q4 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969349, 2130969361, 2130969362, 2130969369, 2130969370, 2130969375};
    public static final int[] RES_ARRAY_B4 = new int[]{16843237, 2130968771, 2130968796, 2130968798, 2130968799, 2130968800, 2130968801, 2130969855, 2130969889, 2130969897, 2130970049, 2130970058, 2130970059};
    public static final int[] RES_ARRAY_C4 = new int[]{16843015, 2130968754, 2130968756, 2130968758, 2130968759, 2130968764, 2130968787, 2130968803, 2130969135, 2130969142, 2130970312};
    public static final int[] RES_ARRAY_N4 = new int[]{2130970050, 2130970051};
    public static final int[] RES_ARRAY_O4 = new int[]{2130969071, 2130969076, 2130969077, 2130969079, 2130969391};
    public static final int[] RES_ARRAY_P4 = new int[]{2130968764, 2130970312};
    /**
     * The pair 2130969889 then 2130969897 sits side by side in many other arrays, at subscripts
     * that vary. They are at 3 and 4 in RES_ARRAY_j0, 6 and 7 in RES_ARRAY_E6 and RES_ARRAY_R5,
     * and 8 and 9 in RES_ARRAY_M6, while here they are 0 and 1.
     */
    public static final int[] RES_ARRAY_S4 = new int[]{2130969889, 2130969897};
    public static final int[] RES_ARRAY_V4 = new int[]{2130970214, 2130970215, 2130970216, 2130970217, 2130970281, 2130970282, 2130970283};
    public static final int[] RES_ARRAY_W4 = new int[]{16843958, 16844159, 2130969479};
    /**
     * Differs from RES_ARRAY_W4 only at subscript 0, which holds 16842804 here against 16843958
     * there. Subscripts 1 and 2 return 16844159 and 2130969479 from both arrays.
     */
    public static final int[] RES_ARRAY_a5 = new int[]{16842804, 16844159, 2130969479};
    public static final int[] RES_ARRAY_e5 = new int[]{2130968684, 2130968839, 2130969383};
    public static final int[] RES_ARRAY_f5 = new int[]{2130969502, 2130969504, 2130969717, 2130970068, 2130970240};
    public static final int[] RES_ARRAY_l5 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    public static final int[] RES_ARRAY_m5 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968596, 2130968616, 2130968618, 2130968637, 2130968954, 2130969276, 2130969277, 2130969727, 2130969992, 2130970271};
    public static final int[] RES_ARRAY_n5 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969822, 2130970060};
    public static final int[] RES_ARRAY_o5 = new int[]{2130969648, 2130969649, 2130969650, 2130969651, 2130969652, 2130969653};
    public static final int[] RES_ARRAY_p5 = new int[]{2130968640, 2130968643, 2130969085, 2130969694, 2130969696, 2130969786, 2130969827, 2130969828, 2130969829, 2130970292};
    public static final int[] RES_ARRAY_q5 = new int[]{2130969730, 2130969733};
    public static final int[] RES_ARRAY_r5 = new int[]{2130968646, 2130968991, 2130969393, 2130969655, 2130969695, 2130970001};
    public static final int[] RES_ARRAY_s5 = new int[]{2130969018, 2130969394};
    public static final int[] RES_ARRAY_t5 = new int[]{2130970121, 2130970122, 2130970123};
    /**
     * Has 2130969889 as its last value, at subscript 4, without the 2130969897 that follows it in
     * RES_ARRAY_S4, RES_ARRAY_j0 and the other arrays holding that pair. The two values therefore
     * do not always appear together.
     */
    public static final int[] RES_ARRAY_u5 = new int[]{16843093, 16843097, 16843173, 2130969523, 2130969889};
    public static final int[] RES_ARRAY_A5 = new int[]{2130968619, 2130968684, 2130969112, 2130969347, 2130969348, 2130969353, 2130969354, 2130969358, 2130969359, 2130969360, 2130969372, 2130969373, 2130969374, 2130969375, 2130969388, 2130969637};
    public static final int[] RES_ARRAY_R5 = new int[]{2130969245, 2130969356, 2130969639, 2130969763, 2130969768, 2130969770, 2130969889, 2130969897};
    public static final int[] RES_ARRAY_S5 = new int[]{16842931, 16842964, 16842973, 16843039, 2130968727, 2130969076, 2130969077, 2130969098, 2130969112, 2130969245, 2130969348, 2130969350, 2130969352, 2130969353, 2130969354, 2130969355, 2130969360, 2130969361, 2130969362, 2130969363, 2130969364, 2130969365, 2130969366, 2130969367, 2130969371, 2130969373, 2130969375, 2130969376, 2130969637, 2130969889, 2130969897, 2130970062, 2130970063, 2130970064, 2130970065, 2130970272};
    public static final int[] RES_ARRAY_T5 = new int[]{2130968836, 2130970120};
    public static final int[] RES_ARRAY_U5 = new int[]{2130968664, 2130969082, 2130969083, 2130969084, 2130969478, 2130969574, 2130969583, 2130969700, 2130969722, 2130969735, 2130969856, 2130970031, 2130970032, 2130970033, 2130970034, 2130970035, 2130970273, 2130970274, 2130970275};
    public static final int[] RES_ARRAY_V5 = new int[]{16843126, 16843465, 2130969759};
    public static final int[] RES_ARRAY_W5 = new int[]{2130970046};
    public static final int[] RES_ARRAY_X5 = new int[]{16842972, 16843551, 2130969436, 2130969695, 2130970323};
    /**
     * A one-element array holding 2130969555, which RES_ARRAY_M1 keeps at subscript 1, between
     * 2130968838 and 2130969886.
     */
    public static final int[] RES_ARRAY_Y5 = new int[]{2130969555};
    public static final int[] RES_ARRAY_a6 = new int[]{2130969645, 2130970314};
    public static final int[] RES_ARRAY_b6 = new int[]{2130969762, 2130969769};
    public static final int[] RES_ARRAY_c6 = new int[]{16842948, 16842987, 16842993, 2130969173, 2130969174, 2130969175, 2130969176, 2130969177, 2130969395, 2130969854, 2130970022, 2130970037};
    public static final int[] RES_ARRAY_e6 = new int[]{2130969341};
    public static final int[] RES_ARRAY_f6 = new int[]{2130968714};
    public static final int[] RES_ARRAY_h6 = new int[]{16842804, 16843087, 16843088, 2130968684, 2130969019, 2130969021, 2130969112, 2130969232, 2130969254, 2130969717, 2130970058, 2130970059, 2130970238};
    public static final int[] RES_ARRAY_i6 = new int[]{16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968641, 2130968642, 2130968666, 2130968674, 2130968684, 2130968841, 2130968944, 2130969020, 2130969241, 2130969245, 2130969254, 2130969278, 2130969392, 2130969830, 2130969831, 2130969865, 2130969866, 2130969867, 2130970066, 2130970075, 2130970311, 2130970324};
    public static final int[] RES_ARRAY_j6 = new int[]{2130968973, 2130968974, 2130968975, 2130968976, 2130968977, 2130968979, 2130968980, 2130968981, 2130968982, 2130968983};
    public static final int[] RES_ARRAY_u6 = new int[]{2130968961, 2130968962, 2130968963, 2130968964, 2130968965, 2130968966, 2130968967, 2130969889, 2130969897, 2130970058, 2130970059};
    /**
     * Agrees with RES_ARRAY_n0 on its first five values, subscripts 0 to 4 ending at 2130968709,
     * then parts from it. Subscript 5 gives 2130968972 here but 2130968710 in RES_ARRAY_n0. Its
     * last two values are the 2130969889 and 2130969897 pair, at 6 and 7.
     */
    public static final int[] RES_ARRAY_E6 = new int[]{16843039, 16843040, 16843840, 2130968684, 2130968709, 2130968972, 2130969889, 2130969897};
    public static final int[] RES_ARRAY_K6 = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130969243, 2130969244, 2130969386, 2130969387, 2130969646, 2130970211, 2130970212, 2130970213, 2130970218, 2130970219, 2130970220, 2130970224, 2130970225, 2130970226, 2130970227, 2130970228, 2130970232, 2130970233, 2130970234, 2130970277, 2130970278, 2130970279, 2130970284, 2130970285, 2130970286};
    public static final int[] RES_ARRAY_L6 = new int[]{2130970018, 2130970019, 2130970020};
    public static final int[] RES_ARRAY_M6 = new int[]{16843039, 2130968617, 2130968644, 2130968681, 2130968684, 2130968685, 2130969112, 2130969575, 2130969889, 2130969897};
    public static final int[] RES_ARRAY_X6 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969803};
    public static final int[] RES_ARRAY_Y6 = new int[]{16842960, 2130968952};
    public static final int[] RES_ARRAY_Z6 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    /**
     * A one-element array holding 16843161, which RES_ARRAY_i keeps at subscript 1 and RES_ARRAY_j
     * keeps at subscript 0.
     */
    public static final int[] RES_ARRAY_a7 = new int[]{16843161};
    public static final int[] RES_ARRAY_b7 = new int[]{2130969022};
    public static final int[] RES_ARRAY_c7 = new int[]{16843044, 16843045, 16843074, 2130970003, 2130970030, 2130970079, 2130970080, 2130970084, 2130970221, 2130970222, 2130970223, 2130970276, 2130970288, 2130970289};
    /**
     * A one-element array holding 2130970312. The same value ends RES_ARRAY_P4 at subscript 1 and
     * RES_ARRAY_C4 at subscript 10. 2130968764, the other value of RES_ARRAY_P4, is at 5 in
     * RES_ARRAY_C4 and at 2 in RES_ARRAY_t2.
     */
    public static final int[] RES_ARRAY_d7 = new int[]{2130970312};
    public static final int[] RES_ARRAY_e7 = new int[]{16842754, 16842994, 16843087};
    public static final int[] RES_ARRAY_f7 = new int[]{2130970087, 2130970091, 2130970092, 2130970093, 2130970094, 2130970095, 2130970096, 2130970097, 2130970098, 2130970099, 2130970100, 2130970101, 2130970102, 2130970103, 2130970104, 2130970105, 2130970106, 2130970107, 2130970108, 2130970109, 2130970110, 2130970111, 2130970113, 2130970114, 2130970116, 2130970117, 2130970118};
    /**
     * Has 16 values. Its last four, 2130969220, 2130969229, 2130970128 and 2130970186 at
     * subscripts 12 to 15, are also the values at 16, 17, 20 and 21 of RES_ARRAY_D, where two
     * other values sit between the second and third.
     */
    public static final int[] RES_ARRAY_H7 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969220, 2130969229, 2130970128, 2130970186};
    public static final int[] RES_ARRAY_V7 = new int[]{2130970181};
    public static final int[] RES_ARRAY_X7 = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968733, 2130968734, 2130968735, 2130968736, 2130968737, 2130968738, 2130968739, 2130968740, 2130968741, 2130968742, 2130968743, 2130968984, 2130968985, 2130968986, 2130968987, 2130968988, 2130968989, 2130968992, 2130968993, 2130969122, 2130969123, 2130969124, 2130969125, 2130969126, 2130969127, 2130969128, 2130969129, 2130969136, 2130969137, 2130969138, 2130969139, 2130969140, 2130969141, 2130969143, 2130969144, 2130969147, 2130969248, 2130969249, 2130969250, 2130969251, 2130969257, 2130969258, 2130969259, 2130969260, 2130969780, 2130969781, 2130969782, 2130969783, 2130969784, 2130969796, 2130969797, 2130969798, 2130969816, 2130969817, 2130969818, 2130969889, 2130969897, 2130970039, 2130970040, 2130970041, 2130970042, 2130970043, 2130970044, 2130970045, 2130970072, 2130970073, 2130970074};
    public static final int[] RES_ARRAY_s9 = new int[]{16842804, 2130969130, 2130969131};
    public static final int[] RES_ARRAY_w9 = new int[]{16842927, 16843072, 2130968755, 2130968855, 2130968856, 2130968955, 2130968956, 2130968957, 2130968958, 2130968959, 2130968960, 2130969501, 2130969503, 2130969576, 2130969637, 2130969715, 2130969716, 2130969803, 2130970067, 2130970069, 2130970070, 2130970239, 2130970243, 2130970244, 2130970245, 2130970246, 2130970247, 2130970248, 2130970250, 2130970251};
    public static final int[] RES_ARRAY_x9 = new int[]{16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968684, 2130969999};
    /**
     * Holds 12 of the 19 values of RES_ARRAY_m3 in the same order. It lacks that array's first
     * value, the four values from 2130968994 to 2130969697, and its last two. So 16843552 is at 0
     * here and 1 there, and 2130970290 is at 11 here and 16 there.
     */
    public static final int[] RES_ARRAY_y9 = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130970290};
    public static final int[] RES_ARRAY_z9 = new int[]{16842960, 2130968672, 2130968948, 2130968949, 2130969104, 2130969394, 2130969692, 2130969786, 2130970038, 2130970291, 2130970293};
    public static final int[] RES_ARRAY_A9 = new int[]{2130968952, 2130969849, 2130969850, 2130969851, 2130969852};
    public static final int[] RES_ARRAY_B9 = new int[]{16842752, 16842970, 2130969764, 2130969767, 2130970196};
    public static final int[] RES_ARRAY_C9 = new int[]{16842964, 2130968684, 2130968685};
    /**
     * A one-element array holding 16842948. That value is also at subscript 0 in RES_ARRAY_u2,
     * RES_ARRAY_v2, RES_ARRAY_x2, RES_ARRAY_r3 and RES_ARRAY_c6, but at subscript 1 in
     * RES_ARRAY_s3, after 16842927.
     */
    public static final int[] RES_ARRAY_D9 = new int[]{16842948};
    /**
     * Three values. 16842960 at subscript 0 also opens RES_ARRAY_Y6 and RES_ARRAY_z9. 16842994 at
     * subscript 1 is the first value of RES_ARRAY_g and the second of RES_ARRAY_e7, so this array
     * too shares values with others at different subscripts.
     */
    public static final int[] RES_ARRAY_E9 = new int[]{16842960, 16842994, 16842995};
}
