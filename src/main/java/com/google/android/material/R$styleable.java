/*
 * Holds only constants: over three hundred public static final int scalars whose values run from 0
 * to 66, and public static final int arrays whose elements are mostly large numbers, a few of them
 * empty. The class has no methods beyond a private constructor, so other code reads these fields
 * directly by name. The scalars are compile-time constants, so their values are copied into
 * calling code when it compiles. The arrays are built once when the class is first initialized,
 * and every reader shares those same array objects. Nothing in this class links any scalar to any
 * array.
 */
package com.google.android.material;

/**
 * Being final, the class cannot be subclassed, and with every field static it never needs an
 * instance.
 */
public final class R$styleable {
    public static final int A = 3;
    /**
     * A0 through Z0 rise by one from 11 to 36. Counting down, p0 through z0 cover 0 to 10, so p0
     * to Z0 form one unbroken run from 0 to 36. The run goes on as a1 = 37 but then jumps to b1 =
     * 39, so no name in it holds 38.
     */
    public static final int A0 = 11;
    /**
     * A2 to E2 run 12 to 16 and then F2 jumps to 19. Nothing in the o2 to H2 sequence takes 17 or
     * 18. Code that steps through these values by adding one would land on numbers no name here
     * carries.
     */
    public static final int A2 = 12;
    /**
     * r4 through S4 run without a gap from 0 to 27, and A4 = 9 sits in that run. The next one, T4,
     * jumps to 30, so 28 and 29 are skipped. From T4 on, the values again rise by one up to X4 =
     * 34.
     */
    public static final int A4 = 9;
    /**
     * m6 through q7 form the longest unbroken run here, 0 to 56, with A6 = 14 in the middle. The
     * run then skips 57 and 58, resuming at r7 = 59 and ending at y7 = 66, the largest scalar in
     * the class.
     */
    public static final int A6 = 14;
    /**
     * A7, B7 and C7 give 0, 1 and 2. Because these are compile-time constants, any class that used
     * the old values keeps them until it is recompiled. So changing a number here without
     * rebuilding every user leaves the program disagreeing with itself.
     */
    public static final int A7 = 0;
    public static final int B = 4;
    public static final int B0 = 12;
    public static final int B2 = 13;
    public static final int B4 = 10;
    public static final int B6 = 15;
    public static final int B7 = 1;
    public static final int C = 5;
    public static final int C0 = 13;
    public static final int C1 = 0;
    public static final int C2 = 14;
    /**
     * C3, D3 and E3 are 0, 1 and 2. G3, H3 and I3 repeat the same three values under other names.
     */
    public static final int C3 = 0;
    public static final int C4 = 11;
    /**
     * C5 through L5 rise by one from 0 to 9. o5 through x5 cover exactly the same 0 to 9 under
     * other names.
     */
    public static final int C5 = 0;
    public static final int C6 = 16;
    public static final int C7 = 2;
    public static final int D = 6;
    public static final int D0 = 14;
    public static final int D1 = 1;
    public static final int D2 = 15;
    public static final int D3 = 1;
    public static final int D4 = 12;
    public static final int D5 = 1;
    public static final int D6 = 17;
    public static final int E = 7;
    public static final int E0 = 15;
    public static final int E2 = 16;
    public static final int E3 = 2;
    public static final int E4 = 13;
    public static final int E5 = 2;
    public static final int E6 = 18;
    public static final int F = 8;
    public static final int F0 = 16;
    public static final int F2 = 19;
    public static final int F4 = 14;
    public static final int F5 = 3;
    public static final int F6 = 19;
    public static final int G = 9;
    public static final int G0 = 17;
    /**
     * G1 is 0, equal to C1, L1, h1 and k1. Equal values under different names compare equal with
     * ==, so a check against one of them also matches all the others.
     */
    public static final int G1 = 0;
    public static final int G2 = 20;
    public static final int G3 = 0;
    public static final int G4 = 15;
    public static final int G5 = 4;
    public static final int G6 = 20;
    public static final int H = 10;
    public static final int H0 = 18;
    public static final int H2 = 21;
    public static final int H3 = 1;
    public static final int H4 = 16;
    public static final int H5 = 5;
    public static final int H6 = 21;
    public static final int I = 11;
    public static final int I0 = 19;
    public static final int I3 = 2;
    public static final int I4 = 17;
    public static final int I5 = 6;
    public static final int I6 = 22;
    public static final int J0 = 20;
    /**
     * J2, K2 and L2 are 0, 1 and 2.
     */
    public static final int J2 = 0;
    public static final int J4 = 18;
    public static final int J5 = 7;
    public static final int J6 = 23;
    public static final int K0 = 21;
    public static final int K2 = 1;
    public static final int K4 = 19;
    public static final int K5 = 8;
    public static final int K6 = 24;
    public static final int L0 = 22;
    public static final int L1 = 0;
    public static final int L2 = 2;
    public static final int L4 = 20;
    public static final int L5 = 9;
    public static final int L6 = 25;
    public static final int M = 0;
    public static final int M0 = 23;
    public static final int M1 = 1;
    public static final int M4 = 21;
    public static final int M6 = 26;
    public static final int N = 1;
    public static final int N0 = 24;
    public static final int N1 = 2;
    /**
     * N2 begins at 1, not 0, because no scalar here is named M2. M2 is declared below as an array.
     * N2 through Q2 then run 1 to 4.
     */
    public static final int N2 = 1;
    public static final int N4 = 22;
    public static final int N6 = 27;
    public static final int O0 = 25;
    public static final int O2 = 2;
    public static final int O4 = 23;
    public static final int O6 = 28;
    public static final int P = 0;
    public static final int P0 = 26;
    public static final int P2 = 3;
    public static final int P4 = 24;
    public static final int P6 = 29;
    public static final int Q = 1;
    public static final int Q0 = 27;
    public static final int Q2 = 4;
    public static final int Q4 = 25;
    public static final int Q6 = 30;
    public static final int R = 2;
    public static final int R0 = 28;
    /**
     * R2 jumps from Q2's 4 to 6, so no name in the N2 to U2 sequence holds 5.
     */
    public static final int R2 = 6;
    public static final int R4 = 26;
    public static final int R6 = 31;
    public static final int S = 3;
    public static final int S0 = 29;
    public static final int S2 = 7;
    public static final int S4 = 27;
    public static final int S6 = 32;
    public static final int T = 4;
    public static final int T0 = 30;
    public static final int T2 = 8;
    /**
     * T4 shares the value 30 with T0, and U4 shares 31 with U0. A switch statement cannot use both
     * names of such a pair as case labels, because Java rejects duplicate case constants.
     */
    public static final int T4 = 30;
    public static final int T6 = 33;
    public static final int U = 5;
    public static final int U0 = 31;
    public static final int U2 = 9;
    public static final int U4 = 31;
    public static final int U6 = 34;
    public static final int V = 6;
    public static final int V0 = 32;
    /**
     * V3 through Z3 run 0 to 4. The next name, a3, repeats 4 rather than going on to 5, and b3
     * through f3 then continue from 5 to 9.
     */
    public static final int V3 = 0;
    public static final int V4 = 32;
    public static final int V6 = 35;
    public static final int W = 7;
    public static final int W0 = 33;
    /**
     * W2 through Z2 run 0 to 3. W5 through Z5 hold the same four values.
     */
    public static final int W2 = 0;
    public static final int W3 = 1;
    public static final int W4 = 33;
    public static final int W5 = 0;
    public static final int W6 = 36;
    public static final int X = 8;
    public static final int X0 = 34;
    public static final int X2 = 1;
    public static final int X3 = 2;
    public static final int X4 = 34;
    public static final int X5 = 1;
    public static final int X6 = 37;
    public static final int Y = 9;
    public static final int Y0 = 35;
    public static final int Y2 = 2;
    public static final int Y3 = 3;
    public static final int Y5 = 2;
    public static final int Y6 = 38;
    public static final int Z = 10;
    public static final int Z0 = 36;
    public static final int Z2 = 3;
    public static final int Z3 = 4;
    public static final int Z5 = 3;
    public static final int Z6 = 39;
    /**
     * a0 through j0 hold 11 to 20, repeating exactly the values of A0 through J0. They also
     * continue P through Z, which count 0 to 10.
     */
    public static final int a0 = 11;
    public static final int a1 = 37;
    public static final int a3 = 4;
    public static final int a6 = 4;
    public static final int a7 = 40;
    public static final int b0 = 12;
    public static final int b1 = 39;
    public static final int b3 = 5;
    public static final int b4 = 0;
    public static final int b6 = 5;
    public static final int b7 = 41;
    public static final int c0 = 13;
    public static final int c1 = 40;
    public static final int c3 = 6;
    public static final int c4 = 1;
    public static final int c6 = 6;
    public static final int c7 = 42;
    public static final int d0 = 14;
    public static final int d1 = 41;
    public static final int d3 = 7;
    public static final int d4 = 2;
    public static final int d6 = 7;
    public static final int d7 = 43;
    public static final int e0 = 15;
    public static final int e3 = 8;
    public static final int e4 = 3;
    public static final int e5 = 0;
    public static final int e6 = 8;
    public static final int e7 = 44;
    public static final int f0 = 16;
    public static final int f3 = 9;
    public static final int f4 = 4;
    public static final int f6 = 9;
    public static final int f7 = 45;
    public static final int g0 = 17;
    public static final int g4 = 5;
    public static final int g6 = 10;
    public static final int g7 = 46;
    public static final int h0 = 18;
    public static final int h1 = 0;
    public static final int h2 = 0;
    public static final int h4 = 6;
    /**
     * h6 skips 11 after g6 = 10, and i6 skips 13. So the a6 to i6 sequence does not rise by one
     * throughout, unlike m6 to z6 just after it.
     */
    public static final int h6 = 12;
    public static final int h7 = 47;
    public static final int i0 = 19;
    public static final int i1 = 1;
    public static final int i2 = 1;
    public static final int i3 = 0;
    public static final int i4 = 7;
    public static final int i6 = 14;
    public static final int i7 = 48;
    public static final int j0 = 20;
    public static final int j2 = 2;
    public static final int j3 = 1;
    public static final int j4 = 8;
    public static final int j5 = 0;
    public static final int j7 = 49;
    public static final int k1 = 0;
    public static final int k2 = 3;
    public static final int k3 = 2;
    public static final int k4 = 9;
    public static final int k6 = 0;
    public static final int k7 = 50;
    public static final int l1 = 1;
    public static final int l2 = 4;
    public static final int l3 = 3;
    public static final int l4 = 10;
    public static final int l5 = 0;
    public static final int l7 = 51;
    public static final int m1 = 2;
    public static final int m2 = 5;
    public static final int m3 = 4;
    public static final int m4 = 11;
    public static final int m6 = 0;
    public static final int m7 = 52;
    public static final int n = 0;
    /**
     * n3 jumps to 6 after m3 = 4, leaving 5 unused in the i3 to r3 sequence. Meanwhile c3 and u2
     * elsewhere both hold 6.
     */
    public static final int n3 = 6;
    public static final int n4 = 12;
    public static final int n6 = 1;
    public static final int n7 = 53;
    public static final int o = 1;
    public static final int o2 = 0;
    public static final int o3 = 7;
    public static final int o4 = 13;
    public static final int o5 = 0;
    public static final int o6 = 2;
    public static final int o7 = 54;
    public static final int p = 2;
    public static final int p0 = 0;
    public static final int p2 = 1;
    public static final int p3 = 8;
    public static final int p5 = 1;
    public static final int p6 = 3;
    public static final int p7 = 55;
    public static final int q0 = 1;
    public static final int q2 = 2;
    public static final int q3 = 9;
    public static final int q5 = 2;
    public static final int q6 = 4;
    public static final int q7 = 56;
    public static final int r0 = 2;
    public static final int r2 = 3;
    public static final int r3 = 10;
    public static final int r4 = 0;
    public static final int r5 = 3;
    public static final int r6 = 5;
    /**
     * r7 is 59, two more than q7's 56. It starts the final short run, which ends at y7 = 66.
     */
    public static final int r7 = 59;
    public static final int s0 = 3;
    public static final int s2 = 4;
    public static final int s4 = 1;
    public static final int s5 = 4;
    public static final int s6 = 6;
    public static final int s7 = 60;
    public static final int t0 = 4;
    public static final int t2 = 5;
    public static final int t4 = 2;
    public static final int t5 = 5;
    public static final int t6 = 7;
    public static final int t7 = 61;
    public static final int u0 = 5;
    public static final int u2 = 6;
    public static final int u4 = 3;
    public static final int u5 = 6;
    public static final int u6 = 8;
    public static final int u7 = 62;
    public static final int v0 = 6;
    public static final int v2 = 7;
    public static final int v3 = 0;
    public static final int v4 = 4;
    public static final int v5 = 7;
    public static final int v6 = 9;
    public static final int v7 = 63;
    public static final int w0 = 7;
    public static final int w2 = 8;
    public static final int w3 = 1;
    public static final int w4 = 5;
    public static final int w5 = 8;
    public static final int w6 = 10;
    public static final int w7 = 64;
    public static final int x = 0;
    public static final int x0 = 8;
    public static final int x2 = 9;
    public static final int x4 = 6;
    public static final int x5 = 9;
    public static final int x6 = 11;
    public static final int x7 = 65;
    public static final int y = 1;
    public static final int y0 = 9;
    public static final int y2 = 10;
    public static final int y3 = 0;
    public static final int y4 = 7;
    public static final int y6 = 12;
    public static final int y7 = 66;
    public static final int z = 2;
    public static final int z0 = 10;
    public static final int z2 = 11;
    public static final int z3 = 1;
    public static final int z4 = 8;
    public static final int z6 = 13;
    /**
     * Each array field below is final only as a reference. Any code can still assign to its
     * elements, and because every reader shares the one object, such a write is seen everywhere.
     * This array holds 29 values, rising from first to last. Five of the six values of e appear in
     * it, and its run 2130968869 to 2130968874 also appears in D7.
     */
    public static final int[] a = {2130968678, 2130968685, 2130968686, 2130968869, 2130968870, 2130968871, 2130968872, 2130968873,
            2130968874, 2130968913, 2130968929, 2130968930, 2130968961, 2130969073, 2130969080, 2130969086,
            2130969087, 2130969091, 2130969104, 2130969126, 2130969242, 2130969364, 2130969410, 2130969417,
            2130969418, 2130969522, 2130969526, 2130969640, 2130969654};
    /**
     * A single-element array, so index 0 is its only valid position. The same value also starts
     * w1, b2 and q4.
     */
    public static final int[] b = {16842931};
    /**
     * Holds one value, which is also the first element of m0.
     */
    public static final int[] c = {16843071};
    /**
     * Empty: length is 0 and reading any index throws ArrayIndexOutOfBoundsException. Code that
     * loops by length simply does nothing. Although q is also empty, d and q are separate objects,
     * so d == q is false even though Arrays.equals(d, q) is true.
     */
    public static final int[] d = new int[0];
    /**
     * Six values, five of which also occur in a. 2130968807 is the only one not found there.
     */
    public static final int[] e = {2130968678, 2130968685, 2130968807, 2130969073, 2130969526, 2130969654};
    public static final int[] f = {2130968985, 2130969110};
    /**
     * Eight values, rising from 16842994 to 2130969475.
     */
    public static final int[] g = {16842994, 2130968738, 2130968741, 2130969230, 2130969231, 2130969360, 2130969469, 2130969475};
    /**
     * Identical in length and contents to O5, yet a distinct object. Writing into one leaves the
     * other unchanged, and == between them is false.
     */
    public static final int[] h = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static final int[] i = {16842960, 16843161};
    /**
     * Its first value repeats the second value of i and the only value of P5.
     */
    public static final int[] j = {16843161, 16843849, 16843850, 16843851};
    public static final int[] k = {16842964, 16843919, 16844096, 2130968961, 2130968986, 2130969220, 2130969221, 2130969512};
    public static final int[] l = {2130969503, 2130969504, 2130969508, 2130969509};
    public static final int[] m = {2130969217, 2130969218, 2130969219};
    /**
     * Empty and distinct from d, with the same out-of-bounds behaviour on any index.
     */
    public static final int[] q = new int[0];
    /**
     * r and s each hold four values. They share no element.
     */
    public static final int[] r = {16843033, 2130969494, 2130969638, 2130969639};
    public static final int[] s = {16843074, 2130969634, 2130969635, 2130969636};
    public static final int[] t = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    /**
     * Begins with 16842804, the same first value as t, z7 and E7. It has 22 elements in all.
     */
    public static final int[] u = {16842804, 2130968672, 2130968673, 2130968674, 2130968675, 2130968676, 2130968942, 2130968943,
            2130968944, 2130968945, 2130968947, 2130968948, 2130968949, 2130968950, 2130968965, 2130969017,
            2130969053, 2130969062, 2130969152, 2130969223, 2130969567, 2130969616};
    /**
     * The longest array in the class, with well over a hundred elements. Its values rise from
     * 16842839 to 2130969712, and it shares its value 2130969086 with a.
     */
    public static final int[] v = {16842839, 16842926, 2130968576, 2130968577, 2130968578, 2130968579, 2130968580, 2130968581,
            2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968590,
            2130968591, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598,
            2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606,
            2130968607, 2130968608, 2130968612, 2130968655, 2130968656, 2130968657, 2130968658, 2130968671,
            2130968711, 2130968730, 2130968731, 2130968732, 2130968733, 2130968734, 2130968743, 2130968744,
            2130968760, 2130968771, 2130968820, 2130968821, 2130968822, 2130968824, 2130968825, 2130968826,
            2130968827, 2130968845, 2130968847, 2130968858, 2130968884, 2130968926, 2130968927, 2130968928,
            2130968932, 2130968937, 2130968954, 2130968955, 2130968958, 2130968959, 2130968960, 2130969086,
            2130969102, 2130969226, 2130969227, 2130969228, 2130969229, 2130969232, 2130969233, 2130969234,
            2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969388, 2130969389,
            2130969390, 2130969409, 2130969411, 2130969422, 2130969424, 2130969425, 2130969426, 2130969444,
            2130969445, 2130969446, 2130969447, 2130969491, 2130969492, 2130969533, 2130969590, 2130969592,
            2130969593, 2130969594, 2130969596, 2130969597, 2130969598, 2130969599, 2130969605, 2130969606,
            2130969657, 2130969658, 2130969660, 2130969661, 2130969694, 2130969703, 2130969704, 2130969705,
            2130969706, 2130969707, 2130969708, 2130969709, 2130969710, 2130969711, 2130969712};
    /**
     * Twelve values. Its last two, 2130969692 and 2130969693, are next to each other.
     */
    public static final int[] w = {2130968679, 2130968689, 2130968690, 2130968692, 2130968693, 2130968694, 2130969088, 2130969089,
            2130969295, 2130969370, 2130969692, 2130969693};
    public static final int[] J = {16843065, 2130969078, 2130969105, 2130969312, 2130969462, 2130969464, 2130969669, 2130969672,
            2130969677};
    /**
     * Sixteen values, including the run 2130969003 to 2130969009 and the three values 2130969381,
     * 2130969383 and 2130969384. O and T1 also hold those three.
     */
    public static final int[] K = {2130968687, 2130968961, 2130969003, 2130969004, 2130969005, 2130969006, 2130969007, 2130969008,
            2130969009, 2130969081, 2130969309, 2130969363, 2130969381, 2130969383, 2130969384, 2130969432};
    public static final int[] L = {16843072, 2130969120};
    /**
     * Contains T1's seven values in the same order, from 2130969247 to 2130969387. It also ends
     * with the pair 2130969450, 2130969458 that makes up x3.
     */
    public static final int[] O = {16843039, 16843040, 16843840, 2130968687, 2130968701, 2130968702, 2130968703, 2130968704,
            2130968705, 2130968707, 2130968708, 2130968709, 2130969068, 2130969247, 2130969248, 2130969249,
            2130969381, 2130969383, 2130969384, 2130969387, 2130969450, 2130969458};
    /**
     * A one-element array, so index 0 is its only valid position.
     */
    public static final int[] k0 = {2130968659};
    public static final int[] l0 = {2130969421, 2130969461};
    /**
     * Shares 2130968875, 2130968876, 2130968878, 2130968879 and 2130968881 with y5. y5 also has
     * 2130968877 and 2130968880, which are missing here.
     */
    public static final int[] m0 = {16843071, 16843072, 2130968747, 2130968748, 2130968749, 2130968751, 2130968752, 2130968753,
            2130968875, 2130968876, 2130968878, 2130968879, 2130968881};
    public static final int[] n0 = {16843016, 2130968757, 2130968758, 2130968759};
    /**
     * Forty-two values. Like O, E1, n2, g3, q4, y5, B5 and l6, it contains the pair held in x3.
     */
    public static final int[] o0 = {16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968763, 2130968764,
            2130968768, 2130968769, 2130968772, 2130968773, 2130968774, 2130968776, 2130968777, 2130968778,
            2130968779, 2130968780, 2130968781, 2130968782, 2130968787, 2130968788, 2130968789, 2130968791,
            2130968800, 2130968801, 2130968802, 2130968803, 2130968804, 2130968805, 2130968806, 2130968975,
            2130969079, 2130969092, 2130969096, 2130969434, 2130969450, 2130969458, 2130969466, 2130969607,
            2130969617};
    /**
     * Seven values. It shares 2130969448 and 2130969477 with I2 but holds 2130969476 as well.
     */
    public static final int[] e1 = {2130968762, 2130968783, 2130968784, 2130968785, 2130969448, 2130969476, 2130969477};
    public static final int[] f1 = {2130969106, 2130969108, 2130969109};
    public static final int[] g1 = {2130968796, 2130968799};
    /**
     * Its middle value, 2130969278, is the only element of d5.
     */
    public static final int[] j1 = {2130968797, 2130969278, 2130969449};
    public static final int[] n1 = {2130968811, 2130968812, 2130968813, 2130968882, 2130968988, 2130968989, 2130968990, 2130968991,
            2130968992, 2130968993, 2130968994, 2130968995, 2130969002, 2130969064, 2130969298, 2130969439,
            2130969441, 2130969513, 2130969640, 2130969642, 2130969643, 2130969650, 2130969653, 2130969656};
    public static final int[] o1 = {2130969161, 2130969162};
    public static final int[] p1 = {16843173, 16843551, 16844359, 2130968660, 2130969148};
    public static final int[] q1 = {16843015, 2130968735, 2130968745, 2130968746};
    /**
     * A long array starting with 16842948, the value also held alone in K7. Its middle holds the
     * runs 2130969033 to 2130969045, 2130969047 to 2130969051, 2130969163 to 2130969204 and
     * 2130969206 to 2130969213, which skip 2130969046 and 2130969205. It ends with 2130969695.
     */
    public static final int[] r1 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
            16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968663, 2130968696,
            2130968697, 2130968698, 2130968756, 2130968865, 2130968941, 2130969033, 2130969034, 2130969035,
            2130969036, 2130969037, 2130969038, 2130969039, 2130969040, 2130969041, 2130969042, 2130969043,
            2130969044, 2130969045, 2130969047, 2130969048, 2130969049, 2130969050, 2130969051, 2130969163,
            2130969164, 2130969165, 2130969166, 2130969167, 2130969168, 2130969169, 2130969170, 2130969171,
            2130969172, 2130969173, 2130969174, 2130969175, 2130969176, 2130969177, 2130969178, 2130969179,
            2130969180, 2130969181, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187,
            2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195,
            2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203,
            2130969204, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212,
            2130969213, 2130969354, 2130969355, 2130969396, 2130969403, 2130969681, 2130969683, 2130969695};
    /**
     * Shares with r1 the runs from 2130969163 to 2130969213, with the same gap at 2130969205. It
     * ends with 2130969216, which r1 lacks.
     */
    public static final int[] s1 = {16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16843039, 16843040,
            16843071, 16843072, 16843699, 16843700, 16843840, 2130968696, 2130968697, 2130968698, 2130968756,
            2130968862, 2130968865, 2130969033, 2130969034, 2130969035, 2130969036, 2130969037, 2130969038,
            2130969039, 2130969040, 2130969041, 2130969042, 2130969043, 2130969044, 2130969045, 2130969047,
            2130969048, 2130969049, 2130969050, 2130969051, 2130969155, 2130969163, 2130969164, 2130969165,
            2130969166, 2130969167, 2130969168, 2130969169, 2130969170, 2130969171, 2130969172, 2130969173,
            2130969174, 2130969175, 2130969176, 2130969177, 2130969178, 2130969179, 2130969180, 2130969181,
            2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189,
            2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197,
            2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969206,
            2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969216};
    public static final int[] t1 = {2130968867, 2130969407};
    /**
     * Holds the same values as r1 except r1's last one, 2130969695. It adds 16843189, 16843190 and
     * 2130968925, so code reading an element by position gets a different value here than at the
     * same position in r1.
     */
    public static final int[] u1 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
            16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
            2130968663, 2130968696, 2130968697, 2130968698, 2130968756, 2130968865, 2130968925, 2130968941,
            2130969033, 2130969034, 2130969035, 2130969036, 2130969037, 2130969038, 2130969039, 2130969040,
            2130969041, 2130969042, 2130969043, 2130969044, 2130969045, 2130969047, 2130969048, 2130969049,
            2130969050, 2130969051, 2130969163, 2130969164, 2130969165, 2130969166, 2130969167, 2130969168,
            2130969169, 2130969170, 2130969171, 2130969172, 2130969173, 2130969174, 2130969175, 2130969176,
            2130969177, 2130969178, 2130969179, 2130969180, 2130969181, 2130969182, 2130969183, 2130969184,
            2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192,
            2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200,
            2130969201, 2130969202, 2130969203, 2130969204, 2130969206, 2130969207, 2130969208, 2130969209,
            2130969210, 2130969211, 2130969212, 2130969213, 2130969354, 2130969355, 2130969396, 2130969403,
            2130969681, 2130969683};
    public static final int[] v1 = {2130969147, 2130969511};
    public static final int[] w1 = {16842931, 2130969158, 2130969159, 2130969160, 2130969205, 2130969214, 2130969215};
    public static final int[] x1 = {2130968670, 2130968907, 2130968908, 2130968909, 2130968910, 2130968911, 2130968912, 2130968914,
            2130968915};
    public static final int[] y1 = {2130968668, 2130968669, 2130968695, 2130968819, 2130968946, 2130969067, 2130969490, 2130969619};
    /**
     * A single value, 2130968961. That value also appears in many larger arrays, among them a, k,
     * K, A1, E1, n2, a4, q4 and B5.
     */
    public static final int[] z1 = {2130968961};
    public static final int[] A1 = {2130968810, 2130968961, 2130968996, 2130969079, 2130969466, 2130969470};
    public static final int[] B1 = {2130968699, 2130968700};
    /**
     * Seventeen values, ending with 2130969689.
     */
    public static final int[] E1 = {16842766, 2130968687, 2130968688, 2130968710, 2130968961, 2130968975, 2130969010, 2130969011,
            2130969079, 2130969090, 2130969297, 2130969416, 2130969434, 2130969450, 2130969458, 2130969466,
            2130969689};
    /**
     * Its only value equals the first element of B1.
     */
    public static final int[] F1 = {2130968699};
    public static final int[] H1 = {2130969137, 2130969224};
    public static final int[] I1 = {2130969054, 2130969055, 2130969056, 2130969057, 2130969058, 2130969059, 2130969060};
    public static final int[] J1 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969052, 2130969061, 2130969062, 2130969063,
            2130969688};
    public static final int[] K1 = {16843017, 16843264, 2130969065};
    /**
     * P1 is this array with its middle value, 16842960, removed. The two share their first and
     * last elements.
     */
    public static final int[] O1 = {16842755, 16842960, 16842961};
    public static final int[] P1 = {16842755, 16842961};
    /**
     * Twelve values, the last four of which run 16844048 to 16844051.
     */
    public static final int[] Q1 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
            16844049, 16844050, 16844051};
    public static final int[] R1 = {16843173, 16844052};
    public static final int[] S1 = {2130968662, 2130968729, 2130968883, 2130968904, 2130969379, 2130969435, 2130969436, 2130969437,
            2130969697};
    public static final int[] T1 = {2130969247, 2130969248, 2130969249, 2130969381, 2130969383, 2130969384, 2130969387};
    /**
     * Its elements from the second through the twelfth are exactly the eleven values of F7. Its
     * last six values repeat positions 11 to 16 of V1 and X1.
     */
    public static final int[] U1 = {16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
            16843560, 16843770, 16843840, 2130968906, 2130969066, 2130969354, 2130969356, 2130969681, 2130969683};
    /**
     * V1 and X1 agree in their first sixteen values, which skip 16843552 and 16843553. They differ
     * only in their four-value tails: V1 runs 2130969699 to 2130969702, while X1 runs 2130969698
     * to 2130969701.
     */
    public static final int[] V1 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130968906, 2130969066, 2130969354, 2130969356, 2130969681, 2130969683, 2130969699,
            2130969700, 2130969701, 2130969702};
    public static final int[] W1 = {2130968906, 2130968941, 2130969066, 2130969145, 2130969356, 2130969396, 2130969398, 2130969399,
            2130969400, 2130969401, 2130969479, 2130969681};
    public static final int[] X1 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130968906, 2130969066, 2130969354, 2130969356, 2130969681, 2130969683, 2130969698,
            2130969699, 2130969700, 2130969701};
    public static final int[] Y1 = {2130969066, 2130969356, 2130969357, 2130969358, 2130969372, 2130969374, 2130969375, 2130969685,
            2130969686, 2130969687};
    /**
     * Its run from 2130969163 to 2130969213 skips both 2130969194 and 2130969205, so it is shorter
     * than the matching run in r1 and s1. c5 holds 2130969194.
     */
    public static final int[] Z1 = {16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
            2130968696, 2130968697, 2130968698, 2130968756, 2130968865, 2130969163, 2130969164, 2130969165,
            2130969166, 2130969167, 2130969168, 2130969169, 2130969170, 2130969171, 2130969172, 2130969173,
            2130969174, 2130969175, 2130969176, 2130969177, 2130969178, 2130969179, 2130969180, 2130969181,
            2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189,
            2130969190, 2130969191, 2130969192, 2130969193, 2130969195, 2130969196, 2130969197, 2130969198,
            2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969206, 2130969207,
            2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969296, 2130969300,
            2130969311, 2130969315};
    public static final int[] a2 = {16842927, 16842948, 16843046, 16843047, 16843048, 2130968930, 2130968935, 2130969307, 2130969465};
    public static final int[] b2 = {16842931, 16842996, 16842997, 16843137};
    public static final int[] c2 = {2130969103, 2130969107};
    public static final int[] d2 = {16843436, 16843437};
    public static final int[] e2 = {2130968680, 2130968681, 2130968682, 2130968683};
    public static final int[] f2 = {2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255};
    public static final int[] g2 = {16843296, 16843916, 2130969471, 2130969472, 2130969473, 2130969474};
    public static final int[] n2 = {16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968687, 2130968688, 2130968892,
            2130968961, 2130969091, 2130969093, 2130969094, 2130969095, 2130969097, 2130969098, 2130969434,
            2130969450, 2130969458, 2130969514, 2130969515, 2130969655};
    public static final int[] I2 = {2130968761, 2130969448, 2130969477};
    /**
     * Elements such as 2130969715 here still fit in int, whose maximum is 2147483647, so the
     * literals need no long suffix.
     */
    public static final int[] M2 = {16843277, 2130968916, 2130968917, 2130968918, 2130968919, 2130969369, 2130969423, 2130969713,
            2130969714, 2130969715};
    public static final int[] V2 = {16843191, 16843192, 16843193, 16843194, 2130969118, 2130969130, 2130969131, 2130969138,
            2130969139, 2130969143};
    public static final int[] g3 = {16843237, 2130968750, 2130968763, 2130968765, 2130968766, 2130968767, 2130968768, 2130969434,
            2130969450, 2130969458, 2130969505, 2130969514, 2130969515};
    public static final int[] h3 = {16843015, 2130968735, 2130968737, 2130968739, 2130968740, 2130968745, 2130968755, 2130968770,
            2130968976, 2130968982, 2130969690};
    public static final int[] s3 = {2130969506, 2130969507};
    public static final int[] t3 = {2130968931, 2130968933, 2130968934, 2130968936, 2130969153};
    public static final int[] u3 = {2130968745, 2130969690};
    /**
     * This two-value pair appears in the same order inside O, o0, E1, n2, g3, q4, y5, B5 and l6.
     */
    public static final int[] x3 = {2130969450, 2130969458};
    public static final int[] A3 = {2130969622, 2130969623, 2130969624, 2130969673, 2130969674, 2130969675};
    /**
     * B3 and F3 differ only in their first element. Their last two values, 16844159 and
     * 2130969223, are the same.
     */
    public static final int[] B3 = {16843958, 16844159, 2130969223};
    public static final int[] F3 = {16842804, 16844159, 2130969223};
    public static final int[] J3 = {2130968798, 2130969146};
    public static final int[] K3 = {2130969243, 2130969245, 2130969363, 2130969523, 2130969641};
    public static final int[] L3 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    /**
     * Begins with 16842754 and includes every value of L3 except 16843232. It adds many more, up
     * to 2130969663.
     */
    public static final int[] M3 = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
            16843235, 16843236, 16843237, 16843375, 2130968589, 2130968609, 2130968611, 2130968661, 2130968868,
            2130969097, 2130969098, 2130969371, 2130969463, 2130969663};
    public static final int[] N3 = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969415, 2130969516};
    public static final int[] O3 = {2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321};
    public static final int[] P3 = {2130968663, 2130968941, 2130969353, 2130969355, 2130969396, 2130969681};
    public static final int[] Q3 = {2130969373, 2130969376};
    public static final int[] R3 = {2130968666, 2130968905, 2130969155, 2130969322, 2130969354, 2130969467};
    public static final int[] S3 = {2130968920, 2130969156};
    public static final int[] T3 = {2130969564, 2130969565, 2130969566};
    public static final int[] U3 = {16843093, 16843097, 16843173, 2130969246, 2130969450};
    public static final int[] a4 = {2130968687, 2130968961, 2130969116, 2130969117, 2130969122, 2130969123, 2130969127, 2130969128,
            2130969129, 2130969141, 2130969142, 2130969143, 2130969151, 2130969308};
    public static final int[] p4 = {2130969072, 2130969125, 2130969310, 2130969381, 2130969387};
    /**
     * Thirty-five values, beginning with 16842931, the value held alone in b. It shares 2130969072
     * with p4.
     */
    public static final int[] q4 = {16842931, 16842964, 16842973, 16843039, 2130968713, 2130968933, 2130968934, 2130968952,
            2130968961, 2130969072, 2130969117, 2130969119, 2130969121, 2130969122, 2130969123, 2130969124,
            2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134, 2130969135, 2130969136,
            2130969140, 2130969143, 2130969144, 2130969308, 2130969450, 2130969458, 2130969517, 2130969518,
            2130969519, 2130969520, 2130969664};
    public static final int[] Y4 = {2130968795, 2130969563};
    public static final int[] Z4 = {2130968938, 2130968939, 2130968940, 2130969222, 2130969292, 2130969299, 2130969359, 2130969367,
            2130969377, 2130969665, 2130969666, 2130969667};
    public static final int[] a5 = {16843126, 16843465, 2130969378};
    public static final int[] b5 = {2130969502};
    public static final int[] c5 = {16842972, 16843551, 2130969194, 2130969354, 2130969695};
    public static final int[] d5 = {2130969278};
    public static final int[] f5 = {2130969313, 2130969691};
    public static final int[] g5 = {2130969380, 2130969386};
    /**
     * Starts with 16842948, like K7, r1, s1, u1 and Z1. It has twelve values.
     */
    public static final int[] h5 = {16842948, 16842987, 16842993, 2130969012, 2130969013, 2130969014, 2130969015, 2130969016,
            2130969157, 2130969433, 2130969489, 2130969495};
    public static final int[] i5 = {2130969111};
    public static final int[] k5 = {2130968706};
    public static final int[] m5 = {16842970, 16843039, 16843296, 16843364, 2130968800, 2130968861, 2130968921, 2130969069,
            2130969099, 2130969154, 2130969419, 2130969420, 2130969442, 2130969443, 2130969521, 2130969530,
            2130969696};
    public static final int[] n5 = {2130968887, 2130968888, 2130968889, 2130968890, 2130968891, 2130968893, 2130968894, 2130968895,
            2130968896, 2130968897};
    public static final int[] y5 = {2130968875, 2130968876, 2130968877, 2130968878, 2130968879, 2130968880, 2130968881, 2130969450,
            2130969458, 2130969514, 2130969515};
    public static final int[] z5 = {16842766, 16842788, 16843078, 16843486, 16843487, 2130969070, 2130969071, 2130969149, 2130969150,
            2130969620, 2130969621, 2130969625, 2130969626, 2130969627, 2130969631, 2130969632, 2130969633,
            2130969637, 2130969669, 2130969670, 2130969671, 2130969676};
    public static final int[] A5 = {2130969486, 2130969487, 2130969488};
    public static final int[] B5 = {16843039, 2130968610, 2130968664, 2130968684, 2130968687, 2130968688, 2130968961, 2130969293,
            2130969450, 2130969458};
    public static final int[] M5 = {16842930, 16843126, 16843131, 16843362, 2130969410};
    public static final int[] N5 = {16842960, 2130968866};
    /**
     * Same contents as h but a separate object, so a write into one leaves the other unchanged.
     */
    public static final int[] O5 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    /**
     * Its single value also appears in i and as the first element of j.
     */
    public static final int[] P5 = {16843161};
    public static final int[] Q5 = {2130968922};
    public static final int[] R5 = {16843044, 16843045, 16843074, 2130969468, 2130969493, 2130969531, 2130969532, 2130969534,
            2130969628, 2130969629, 2130969630, 2130969668, 2130969678, 2130969679};
    /**
     * Its single value ends both u3 and h3.
     */
    public static final int[] S5 = {2130969690};
    public static final int[] T5 = {16842754, 16842994, 16843087};
    /**
     * Twenty-six values, mostly consecutive from 2130969535. Gaps fall after 2130969556 and
     * 2130969558.
     */
    public static final int[] U5 = {2130969535, 2130969536, 2130969537, 2130969538, 2130969539, 2130969540, 2130969541, 2130969542,
            2130969543, 2130969544, 2130969545, 2130969546, 2130969547, 2130969548, 2130969549, 2130969550,
            2130969551, 2130969552, 2130969553, 2130969554, 2130969555, 2130969556, 2130969558, 2130969560,
            2130969561, 2130969562};
    public static final int[] V5 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
            16843108, 16843692, 16844165, 2130969053, 2130969062, 2130969567, 2130969616};
    public static final int[] j6 = {2130969611};
    /**
     * A long array beginning with 16842766. It contains the x3 pair 2130969450, 2130969458 near
     * its end.
     */
    public static final int[] l6 = {16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968718, 2130968719,
            2130968720, 2130968721, 2130968722, 2130968723, 2130968724, 2130968725, 2130968726, 2130968727,
            2130968728, 2130968898, 2130968899, 2130968900, 2130968901, 2130968902, 2130968903, 2130968967,
            2130968968, 2130968969, 2130968970, 2130968971, 2130968972, 2130968977, 2130968978, 2130968979,
            2130968980, 2130968981, 2130968983, 2130968984, 2130968987, 2130969074, 2130969075, 2130969076,
            2130969077, 2130969082, 2130969083, 2130969084, 2130969085, 2130969391, 2130969392, 2130969393,
            2130969394, 2130969395, 2130969404, 2130969405, 2130969406, 2130969412, 2130969413, 2130969414,
            2130969450, 2130969458, 2130969497, 2130969498, 2130969499, 2130969500, 2130969501, 2130969527,
            2130969528, 2130969529};
    public static final int[] z7 = {16842804, 2130968973, 2130968974};
    /**
     * Thirty values, among them the run 2130968869 to 2130968874 that also appears in a.
     */
    public static final int[] D7 = {16842927, 16843072, 2130968736, 2130968808, 2130968809, 2130968869, 2130968870, 2130968871,
            2130968872, 2130968873, 2130968874, 2130969242, 2130969244, 2130969294, 2130969308, 2130969361,
            2130969362, 2130969410, 2130969522, 2130969524, 2130969525, 2130969640, 2130969644, 2130969645,
            2130969646, 2130969647, 2130969648, 2130969649, 2130969651, 2130969652};
    public static final int[] E7 = {16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968687};
    /**
     * Eleven values, equal to elements two through twelve of U1.
     */
    public static final int[] F7 = {16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
            16843770, 16843840};
    public static final int[] G7 = {16842960, 2130968677, 2130968863, 2130968864, 2130968956, 2130969156, 2130969351, 2130969396,
            2130969496, 2130969680, 2130969682};
    public static final int[] H7 = {2130968866, 2130969428, 2130969429, 2130969430, 2130969431};
    public static final int[] I7 = {16842752, 16842970, 2130969382, 2130969385, 2130969618};
    public static final int[] J7 = {16842964, 2130968687, 2130968688};
    /**
     * One value, 16842948, which is also the first element of r1, s1, u1, Z1 and h5.
     */
    public static final int[] K7 = {16842948};
    /**
     * Three values. The last two, 16842994 and 16842995, are next to each other.
     */
    public static final int[] L7 = {16842960, 16842994, 16842995};

    /**
     * Private and empty, so no code outside this class can create an instance, and nothing inside
     * does so either.
     */
    private R$styleable() {
    }
}
