/*
 * Builds a lookup table from layout resource ids to small positive integers, numbered 1 through
 * 500, for the data binding mapper declared below. Everything is kept in one public static
 * SparseIntArray that initLayoutIndexes fills with literal key/value pairs. A lookup returns 0 for
 * any id that was never put, so 0 can stand for "no entry". The table is empty until
 * initLayoutIndexes has run, so that call has to finish before any code reads from it. The class
 * holds no instance state, and every instance shares the one table.
 */
package me.daltavia;
import android.util.SparseIntArray;
import androidx.databinding.DataBinderMapper;

/**
 * Extends the androidx DataBinderMapper base class, but the only state here is the static table
 * below, so all instances see the same data. No constructor is declared, so Java's default
 * no-argument constructor applies. Nothing in this class fills the table when it is loaded; the
 * static initializer only creates the empty array, and the entries appear only through
 * initLayoutIndexes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are R.layout resource ids and values are the indexes 1 to 500. The capacity of 573 is
   * larger than the 500 entries put below, so the backing arrays never have to grow while the
   * method runs: 573 - 500 = 73 more entries fit before a resize. The final modifier fixes only
   * the reference. The contents can still be changed by any caller, because the field is public
   * and SparseIntArray is mutable.
   */
  public static final SparseIntArray layoutBindingIds = new SparseIntArray(573);

  /**
   * Puts exactly 500 pairs into the shared table. Each index is a literal, so the value a key gets
   * does not depend on the order of the calls. Moving lines around changes only the order of
   * insertion work, never the result of a lookup. Running the method again writes the same values
   * under the same keys and leaves the table unchanged, so repeated calls are harmless. The method
   * takes no lock, so it should finish before any thread reads the table.
   */
  public static void initLayoutIndexes() {
    // Numbering starts at 1, not 0, because SparseIntArray.get(key) returns 0 for a missing key.
    // If a real entry had value 0, a caller could not tell it apart from an id that was never
    // registered. With this start, get(R.layout.sb) returns 1, while get on any unlisted id
    // returns 0.
    layoutBindingIds.put(R.layout.sb, 1);
    // Each later put adds one to the value before it, so the value also counts how many entries
    // exist at that point. For example, after the put for R.layout.sc the table holds two pairs,
    // provided the keys so far are distinct.
    layoutBindingIds.put(R.layout.sc, 2);
    layoutBindingIds.put(R.layout.sf, 3);
    layoutBindingIds.put(R.layout.sk, 4);
    layoutBindingIds.put(R.layout.sn, 5);
    layoutBindingIds.put(R.layout.so, 6);
    layoutBindingIds.put(R.layout.sq, 7);
    layoutBindingIds.put(R.layout.saa, 8);
    layoutBindingIds.put(R.layout.sab, 9);
    layoutBindingIds.put(R.layout.sae, 10);
    layoutBindingIds.put(R.layout.sag, 11);
    layoutBindingIds.put(R.layout.san, 12);
    layoutBindingIds.put(R.layout.sap, 13);
    layoutBindingIds.put(R.layout.saq, 14);
    layoutBindingIds.put(R.layout.sax, 15);
    layoutBindingIds.put(R.layout.sbc, 16);
    layoutBindingIds.put(R.layout.sbl, 17);
    layoutBindingIds.put(R.layout.sbn, 18);
    layoutBindingIds.put(R.layout.sbw, 19);
    layoutBindingIds.put(R.layout.sbx, 20);
    layoutBindingIds.put(R.layout.sce, 21);
    layoutBindingIds.put(R.layout.sci, 22);
    layoutBindingIds.put(R.layout.scn, 23);
    layoutBindingIds.put(R.layout.scp, 24);
    layoutBindingIds.put(R.layout.scq, 25);
    layoutBindingIds.put(R.layout.scs, 26);
    layoutBindingIds.put(R.layout.sct, 27);
    layoutBindingIds.put(R.layout.scu, 28);
    layoutBindingIds.put(R.layout.sdj, 29);
    layoutBindingIds.put(R.layout.sdk, 30);
    layoutBindingIds.put(R.layout.sdl, 31);
    layoutBindingIds.put(R.layout.sdm, 32);
    layoutBindingIds.put(R.layout.sdo, 33);
    layoutBindingIds.put(R.layout.sdp, 34);
    layoutBindingIds.put(R.layout.sdq, 35);
    layoutBindingIds.put(R.layout.sdt, 36);
    layoutBindingIds.put(R.layout.sea, 37);
    layoutBindingIds.put(R.layout.seb, 38);
    layoutBindingIds.put(R.layout.seg, 39);
    layoutBindingIds.put(R.layout.seh, 40);
    layoutBindingIds.put(R.layout.sel, 41);
    layoutBindingIds.put(R.layout.sem, 42);
    layoutBindingIds.put(R.layout.ser, 43);
    layoutBindingIds.put(R.layout.ses, 44);
    layoutBindingIds.put(R.layout.sey, 45);
    layoutBindingIds.put(R.layout.sfa, 46);
    layoutBindingIds.put(R.layout.sfb, 47);
    layoutBindingIds.put(R.layout.sfc, 48);
    layoutBindingIds.put(R.layout.sfg, 49);
    // Keys are matched by int value, not by field name. If two R.layout fields here ever shared
    // one id, the later put would overwrite the earlier value. The table would then hold fewer
    // than 500 pairs, and the earlier index would never be returned by a lookup.
    layoutBindingIds.put(R.layout.sfi, 50);
    layoutBindingIds.put(R.layout.sfn, 51);
    layoutBindingIds.put(R.layout.sfo, 52);
    layoutBindingIds.put(R.layout.sft, 53);
    layoutBindingIds.put(R.layout.sfu, 54);
    layoutBindingIds.put(R.layout.sfv, 55);
    layoutBindingIds.put(R.layout.sfx, 56);
    layoutBindingIds.put(R.layout.sfz, 57);
    layoutBindingIds.put(R.layout.sga, 58);
    layoutBindingIds.put(R.layout.sgd, 59);
    layoutBindingIds.put(R.layout.sge, 60);
    layoutBindingIds.put(R.layout.sgk, 61);
    layoutBindingIds.put(R.layout.sgl, 62);
    layoutBindingIds.put(R.layout.sgp, 63);
    layoutBindingIds.put(R.layout.sgq, 64);
    layoutBindingIds.put(R.layout.sgr, 65);
    layoutBindingIds.put(R.layout.sgs, 66);
    layoutBindingIds.put(R.layout.sgw, 67);
    layoutBindingIds.put(R.layout.sgx, 68);
    layoutBindingIds.put(R.layout.sgy, 69);
    layoutBindingIds.put(R.layout.shb, 70);
    layoutBindingIds.put(R.layout.shc, 71);
    layoutBindingIds.put(R.layout.shf, 72);
    layoutBindingIds.put(R.layout.shg, 73);
    layoutBindingIds.put(R.layout.shh, 74);
    layoutBindingIds.put(R.layout.shi, 75);
    layoutBindingIds.put(R.layout.shj, 76);
    layoutBindingIds.put(R.layout.shk, 77);
    layoutBindingIds.put(R.layout.shv, 78);
    layoutBindingIds.put(R.layout.sic, 79);
    layoutBindingIds.put(R.layout.sie, 80);
    layoutBindingIds.put(R.layout.sif, 81);
    layoutBindingIds.put(R.layout.sih, 82);
    layoutBindingIds.put(R.layout.sii, 83);
    layoutBindingIds.put(R.layout.sij, 84);
    layoutBindingIds.put(R.layout.sik, 85);
    layoutBindingIds.put(R.layout.sim, 86);
    layoutBindingIds.put(R.layout.sio, 87);
    layoutBindingIds.put(R.layout.sir, 88);
    layoutBindingIds.put(R.layout.sis, 89);
    layoutBindingIds.put(R.layout.sit, 90);
    layoutBindingIds.put(R.layout.siw, 91);
    layoutBindingIds.put(R.layout.six, 92);
    layoutBindingIds.put(R.layout.siy, 93);
    layoutBindingIds.put(R.layout.siz, 94);
    layoutBindingIds.put(R.layout.sja, 95);
    layoutBindingIds.put(R.layout.sjc, 96);
    layoutBindingIds.put(R.layout.sjg, 97);
    layoutBindingIds.put(R.layout.sjh, 98);
    layoutBindingIds.put(R.layout.sji, 99);
    // The value of 100 marks the point where one fifth of the 500 entries are in. The table's
    // size() at this point is 100 if every key so far is distinct.
    layoutBindingIds.put(R.layout.sjk, 100);
    layoutBindingIds.put(R.layout.sjl, 101);
    layoutBindingIds.put(R.layout.sjm, 102);
    layoutBindingIds.put(R.layout.sjn, 103);
    layoutBindingIds.put(R.layout.sjo, 104);
    layoutBindingIds.put(R.layout.sjp, 105);
    layoutBindingIds.put(R.layout.sjq, 106);
    layoutBindingIds.put(R.layout.sjr, 107);
    layoutBindingIds.put(R.layout.sjs, 108);
    layoutBindingIds.put(R.layout.sjt, 109);
    layoutBindingIds.put(R.layout.sju, 110);
    layoutBindingIds.put(R.layout.sjv, 111);
    layoutBindingIds.put(R.layout.sjw, 112);
    layoutBindingIds.put(R.layout.sjx, 113);
    layoutBindingIds.put(R.layout.sjy, 114);
    layoutBindingIds.put(R.layout.skb, 115);
    layoutBindingIds.put(R.layout.skc, 116);
    layoutBindingIds.put(R.layout.ske, 117);
    layoutBindingIds.put(R.layout.skf, 118);
    layoutBindingIds.put(R.layout.skg, 119);
    layoutBindingIds.put(R.layout.skh, 120);
    layoutBindingIds.put(R.layout.skk, 121);
    layoutBindingIds.put(R.layout.sky, 122);
    layoutBindingIds.put(R.layout.slc, 123);
    layoutBindingIds.put(R.layout.sld, 124);
    layoutBindingIds.put(R.layout.sle, 125);
    layoutBindingIds.put(R.layout.slf, 126);
    layoutBindingIds.put(R.layout.slg, 127);
    layoutBindingIds.put(R.layout.slh, 128);
    layoutBindingIds.put(R.layout.sli, 129);
    layoutBindingIds.put(R.layout.slj, 130);
    layoutBindingIds.put(R.layout.slp, 131);
    layoutBindingIds.put(R.layout.slq, 132);
    layoutBindingIds.put(R.layout.slr, 133);
    layoutBindingIds.put(R.layout.slu, 134);
    layoutBindingIds.put(R.layout.slw, 135);
    layoutBindingIds.put(R.layout.slx, 136);
    layoutBindingIds.put(R.layout.sma, 137);
    layoutBindingIds.put(R.layout.smc, 138);
    layoutBindingIds.put(R.layout.smg, 139);
    layoutBindingIds.put(R.layout.smh, 140);
    layoutBindingIds.put(R.layout.smi, 141);
    layoutBindingIds.put(R.layout.smm, 142);
    layoutBindingIds.put(R.layout.smn, 143);
    layoutBindingIds.put(R.layout.smo, 144);
    layoutBindingIds.put(R.layout.smp, 145);
    layoutBindingIds.put(R.layout.smq, 146);
    layoutBindingIds.put(R.layout.smr, 147);
    layoutBindingIds.put(R.layout.sms, 148);
    layoutBindingIds.put(R.layout.smt, 149);
    // Halfway through the keys that start with s, the value passes 150. The step stays at exactly
    // one per put, with no gaps or repeats in the literal values.
    layoutBindingIds.put(R.layout.smu, 150);
    layoutBindingIds.put(R.layout.smw, 151);
    layoutBindingIds.put(R.layout.smz, 152);
    layoutBindingIds.put(R.layout.sna, 153);
    layoutBindingIds.put(R.layout.snd, 154);
    layoutBindingIds.put(R.layout.sne, 155);
    layoutBindingIds.put(R.layout.snf, 156);
    layoutBindingIds.put(R.layout.sng, 157);
    layoutBindingIds.put(R.layout.snh, 158);
    layoutBindingIds.put(R.layout.sni, 159);
    layoutBindingIds.put(R.layout.snj, 160);
    layoutBindingIds.put(R.layout.snk, 161);
    layoutBindingIds.put(R.layout.snl, 162);
    layoutBindingIds.put(R.layout.snm, 163);
    layoutBindingIds.put(R.layout.snn, 164);
    layoutBindingIds.put(R.layout.sno, 165);
    layoutBindingIds.put(R.layout.snp, 166);
    layoutBindingIds.put(R.layout.snt, 167);
    layoutBindingIds.put(R.layout.snu, 168);
    layoutBindingIds.put(R.layout.snx, 169);
    layoutBindingIds.put(R.layout.soa, 170);
    layoutBindingIds.put(R.layout.sob, 171);
    layoutBindingIds.put(R.layout.soc, 172);
    layoutBindingIds.put(R.layout.sod, 173);
    layoutBindingIds.put(R.layout.soe, 174);
    layoutBindingIds.put(R.layout.sof, 175);
    layoutBindingIds.put(R.layout.sog, 176);
    layoutBindingIds.put(R.layout.soh, 177);
    layoutBindingIds.put(R.layout.soi, 178);
    layoutBindingIds.put(R.layout.soj, 179);
    layoutBindingIds.put(R.layout.son, 180);
    layoutBindingIds.put(R.layout.sop, 181);
    layoutBindingIds.put(R.layout.sor, 182);
    layoutBindingIds.put(R.layout.sos, 183);
    layoutBindingIds.put(R.layout.sou, 184);
    layoutBindingIds.put(R.layout.soy, 185);
    layoutBindingIds.put(R.layout.soz, 186);
    layoutBindingIds.put(R.layout.spd, 187);
    layoutBindingIds.put(R.layout.spf, 188);
    layoutBindingIds.put(R.layout.spg, 189);
    layoutBindingIds.put(R.layout.spq, 190);
    layoutBindingIds.put(R.layout.spr, 191);
    layoutBindingIds.put(R.layout.sps, 192);
    layoutBindingIds.put(R.layout.spu, 193);
    layoutBindingIds.put(R.layout.spv, 194);
    layoutBindingIds.put(R.layout.spw, 195);
    layoutBindingIds.put(R.layout.sqb, 196);
    layoutBindingIds.put(R.layout.sqf, 197);
    layoutBindingIds.put(R.layout.sqs, 198);
    // SparseIntArray keeps its keys sorted and finds the insert position for each put by binary
    // search. The position a key ends up in therefore follows its numeric id, not this call order.
    // The values stay tied to their keys either way.
    layoutBindingIds.put(R.layout.sqx, 199);
    layoutBindingIds.put(R.layout.sqy, 200);
    layoutBindingIds.put(R.layout.sqz, 201);
    layoutBindingIds.put(R.layout.sra, 202);
    layoutBindingIds.put(R.layout.srb, 203);
    layoutBindingIds.put(R.layout.src, 204);
    layoutBindingIds.put(R.layout.sri, 205);
    layoutBindingIds.put(R.layout.srl, 206);
    layoutBindingIds.put(R.layout.srm, 207);
    layoutBindingIds.put(R.layout.srt, 208);
    layoutBindingIds.put(R.layout.sru, 209);
    layoutBindingIds.put(R.layout.srv, 210);
    layoutBindingIds.put(R.layout.sry, 211);
    layoutBindingIds.put(R.layout.ssa, 212);
    layoutBindingIds.put(R.layout.sse, 213);
    layoutBindingIds.put(R.layout.sso, 214);
    layoutBindingIds.put(R.layout.ssp, 215);
    layoutBindingIds.put(R.layout.sst, 216);
    layoutBindingIds.put(R.layout.ssx, 217);
    layoutBindingIds.put(R.layout.ssy, 218);
    layoutBindingIds.put(R.layout.ssz, 219);
    layoutBindingIds.put(R.layout.sta, 220);
    layoutBindingIds.put(R.layout.stb, 221);
    layoutBindingIds.put(R.layout.stc, 222);
    layoutBindingIds.put(R.layout.std, 223);
    layoutBindingIds.put(R.layout.ste, 224);
    layoutBindingIds.put(R.layout.stf, 225);
    layoutBindingIds.put(R.layout.stg, 226);
    layoutBindingIds.put(R.layout.sth, 227);
    layoutBindingIds.put(R.layout.suo, 228);
    layoutBindingIds.put(R.layout.sup, 229);
    layoutBindingIds.put(R.layout.sur, 230);
    layoutBindingIds.put(R.layout.sus, 231);
    layoutBindingIds.put(R.layout.sut, 232);
    layoutBindingIds.put(R.layout.suu, 233);
    layoutBindingIds.put(R.layout.suv, 234);
    layoutBindingIds.put(R.layout.suw, 235);
    layoutBindingIds.put(R.layout.sux, 236);
    layoutBindingIds.put(R.layout.suy, 237);
    layoutBindingIds.put(R.layout.suz, 238);
    layoutBindingIds.put(R.layout.sva, 239);
    layoutBindingIds.put(R.layout.svd, 240);
    layoutBindingIds.put(R.layout.sve, 241);
    layoutBindingIds.put(R.layout.svf, 242);
    layoutBindingIds.put(R.layout.svg, 243);
    layoutBindingIds.put(R.layout.svh, 244);
    layoutBindingIds.put(R.layout.svi, 245);
    layoutBindingIds.put(R.layout.svk, 246);
    layoutBindingIds.put(R.layout.svn, 247);
    layoutBindingIds.put(R.layout.svo, 248);
    layoutBindingIds.put(R.layout.svw, 249);
    // After this put, 250 entries exist, which is half of the 500 total. The arrays still have 573
    // - 250 = 323 free slots.
    layoutBindingIds.put(R.layout.svy, 250);
    layoutBindingIds.put(R.layout.swa, 251);
    layoutBindingIds.put(R.layout.swc, 252);
    layoutBindingIds.put(R.layout.swd, 253);
    layoutBindingIds.put(R.layout.swe, 254);
    layoutBindingIds.put(R.layout.swt, 255);
    layoutBindingIds.put(R.layout.swv, 256);
    layoutBindingIds.put(R.layout.sww, 257);
    layoutBindingIds.put(R.layout.sxc, 258);
    layoutBindingIds.put(R.layout.sxe, 259);
    layoutBindingIds.put(R.layout.sxf, 260);
    layoutBindingIds.put(R.layout.sxg, 261);
    layoutBindingIds.put(R.layout.sxh, 262);
    layoutBindingIds.put(R.layout.sxi, 263);
    layoutBindingIds.put(R.layout.sxj, 264);
    layoutBindingIds.put(R.layout.sxp, 265);
    layoutBindingIds.put(R.layout.sxr, 266);
    layoutBindingIds.put(R.layout.sya, 267);
    layoutBindingIds.put(R.layout.syb, 268);
    layoutBindingIds.put(R.layout.syg, 269);
    layoutBindingIds.put(R.layout.syi, 270);
    layoutBindingIds.put(R.layout.syl, 271);
    layoutBindingIds.put(R.layout.syn, 272);
    layoutBindingIds.put(R.layout.syp, 273);
    layoutBindingIds.put(R.layout.syq, 274);
    layoutBindingIds.put(R.layout.syr, 275);
    layoutBindingIds.put(R.layout.sza, 276);
    layoutBindingIds.put(R.layout.szb, 277);
    layoutBindingIds.put(R.layout.szc, 278);
    layoutBindingIds.put(R.layout.szd, 279);
    layoutBindingIds.put(R.layout.sze, 280);
    layoutBindingIds.put(R.layout.szh, 281);
    layoutBindingIds.put(R.layout.szi, 282);
    layoutBindingIds.put(R.layout.szk, 283);
    layoutBindingIds.put(R.layout.szl, 284);
    layoutBindingIds.put(R.layout.szm, 285);
    layoutBindingIds.put(R.layout.szn, 286);
    layoutBindingIds.put(R.layout.szp, 287);
    layoutBindingIds.put(R.layout.szq, 288);
    layoutBindingIds.put(R.layout.szr, 289);
    layoutBindingIds.put(R.layout.szt, 290);
    layoutBindingIds.put(R.layout.szx, 291);
    // This is the last key with a three-letter s name, and it carries value 292. The next put
    // continues at 293; the numbering does not restart when the naming changes.
    layoutBindingIds.put(R.layout.szz, 292);
    // Values 293 to 316 go to single-letter field names, used exactly as they appear in R.layout.
    // The one-per-put step carries on unchanged, so b gets 293 and Z gets 316.
    layoutBindingIds.put(R.layout.b, 293);
    layoutBindingIds.put(R.layout.g, 294);
    layoutBindingIds.put(R.layout.i, 295);
    layoutBindingIds.put(R.layout.l, 296);
    layoutBindingIds.put(R.layout.n, 297);
    layoutBindingIds.put(R.layout.o, 298);
    layoutBindingIds.put(R.layout.p, 299);
    layoutBindingIds.put(R.layout.v, 300);
    layoutBindingIds.put(R.layout.w, 301);
    layoutBindingIds.put(R.layout.A, 302);
    layoutBindingIds.put(R.layout.M, 303);
    layoutBindingIds.put(R.layout.N, 304);
    layoutBindingIds.put(R.layout.O, 305);
    layoutBindingIds.put(R.layout.P, 306);
    layoutBindingIds.put(R.layout.Q, 307);
    layoutBindingIds.put(R.layout.R, 308);
    layoutBindingIds.put(R.layout.S, 309);
    layoutBindingIds.put(R.layout.T, 310);
    layoutBindingIds.put(R.layout.U, 311);
    layoutBindingIds.put(R.layout.V, 312);
    layoutBindingIds.put(R.layout.W, 313);
    layoutBindingIds.put(R.layout.X, 314);
    layoutBindingIds.put(R.layout.Y, 315);
    layoutBindingIds.put(R.layout.Z, 316);
    // From a0 onward the keys are a letter followed by a digit, and their values run from 317 up
    // to 500. Lowercase and uppercase names are separate R.layout fields, so a0 and A0 are
    // separate keys unless their ids happen to be equal.
    layoutBindingIds.put(R.layout.a0, 317);
    layoutBindingIds.put(R.layout.b0, 318);
    layoutBindingIds.put(R.layout.c0, 319);
    layoutBindingIds.put(R.layout.d0, 320);
    layoutBindingIds.put(R.layout.e0, 321);
    layoutBindingIds.put(R.layout.f0, 322);
    layoutBindingIds.put(R.layout.g0, 323);
    layoutBindingIds.put(R.layout.h0, 324);
    layoutBindingIds.put(R.layout.i0, 325);
    layoutBindingIds.put(R.layout.j0, 326);
    layoutBindingIds.put(R.layout.k0, 327);
    layoutBindingIds.put(R.layout.l0, 328);
    layoutBindingIds.put(R.layout.m0, 329);
    layoutBindingIds.put(R.layout.n0, 330);
    layoutBindingIds.put(R.layout.o0, 331);
    layoutBindingIds.put(R.layout.p0, 332);
    layoutBindingIds.put(R.layout.q0, 333);
    layoutBindingIds.put(R.layout.r0, 334);
    layoutBindingIds.put(R.layout.s0, 335);
    layoutBindingIds.put(R.layout.t0, 336);
    layoutBindingIds.put(R.layout.u0, 337);
    layoutBindingIds.put(R.layout.v0, 338);
    layoutBindingIds.put(R.layout.w0, 339);
    layoutBindingIds.put(R.layout.x0, 340);
    layoutBindingIds.put(R.layout.y0, 341);
    layoutBindingIds.put(R.layout.z0, 342);
    layoutBindingIds.put(R.layout.A0, 343);
    layoutBindingIds.put(R.layout.B0, 344);
    layoutBindingIds.put(R.layout.C0, 345);
    layoutBindingIds.put(R.layout.D0, 346);
    layoutBindingIds.put(R.layout.E0, 347);
    layoutBindingIds.put(R.layout.F0, 348);
    layoutBindingIds.put(R.layout.G0, 349);
    layoutBindingIds.put(R.layout.H0, 350);
    layoutBindingIds.put(R.layout.I0, 351);
    layoutBindingIds.put(R.layout.J0, 352);
    layoutBindingIds.put(R.layout.K0, 353);
    layoutBindingIds.put(R.layout.L0, 354);
    layoutBindingIds.put(R.layout.M0, 355);
    layoutBindingIds.put(R.layout.N0, 356);
    layoutBindingIds.put(R.layout.O0, 357);
    layoutBindingIds.put(R.layout.P0, 358);
    layoutBindingIds.put(R.layout.Q0, 359);
    layoutBindingIds.put(R.layout.R0, 360);
    layoutBindingIds.put(R.layout.S0, 361);
    layoutBindingIds.put(R.layout.T0, 362);
    layoutBindingIds.put(R.layout.U0, 363);
    layoutBindingIds.put(R.layout.V0, 364);
    layoutBindingIds.put(R.layout.W0, 365);
    layoutBindingIds.put(R.layout.X0, 366);
    layoutBindingIds.put(R.layout.Y0, 367);
    // The values keep climbing by one per put. Z0 ends the run of names with digit 0 at value 368,
    // and a1 starts the run with digit 1 at 369.
    layoutBindingIds.put(R.layout.Z0, 368);
    layoutBindingIds.put(R.layout.a1, 369);
    layoutBindingIds.put(R.layout.b1, 370);
    layoutBindingIds.put(R.layout.c1, 371);
    layoutBindingIds.put(R.layout.d1, 372);
    layoutBindingIds.put(R.layout.e1, 373);
    layoutBindingIds.put(R.layout.f1, 374);
    layoutBindingIds.put(R.layout.g1, 375);
    layoutBindingIds.put(R.layout.h1, 376);
    layoutBindingIds.put(R.layout.i1, 377);
    layoutBindingIds.put(R.layout.j1, 378);
    layoutBindingIds.put(R.layout.k1, 379);
    layoutBindingIds.put(R.layout.l1, 380);
    layoutBindingIds.put(R.layout.m1, 381);
    layoutBindingIds.put(R.layout.n1, 382);
    layoutBindingIds.put(R.layout.o1, 383);
    layoutBindingIds.put(R.layout.p1, 384);
    layoutBindingIds.put(R.layout.q1, 385);
    layoutBindingIds.put(R.layout.r1, 386);
    layoutBindingIds.put(R.layout.s1, 387);
    layoutBindingIds.put(R.layout.t1, 388);
    layoutBindingIds.put(R.layout.u1, 389);
    layoutBindingIds.put(R.layout.v1, 390);
    layoutBindingIds.put(R.layout.w1, 391);
    layoutBindingIds.put(R.layout.x1, 392);
    layoutBindingIds.put(R.layout.y1, 393);
    layoutBindingIds.put(R.layout.z1, 394);
    layoutBindingIds.put(R.layout.A1, 395);
    layoutBindingIds.put(R.layout.B1, 396);
    layoutBindingIds.put(R.layout.C1, 397);
    layoutBindingIds.put(R.layout.D1, 398);
    layoutBindingIds.put(R.layout.E1, 399);
    layoutBindingIds.put(R.layout.F1, 400);
    layoutBindingIds.put(R.layout.G1, 401);
    layoutBindingIds.put(R.layout.H1, 402);
    layoutBindingIds.put(R.layout.I1, 403);
    layoutBindingIds.put(R.layout.J1, 404);
    layoutBindingIds.put(R.layout.K1, 405);
    layoutBindingIds.put(R.layout.L1, 406);
    layoutBindingIds.put(R.layout.M1, 407);
    layoutBindingIds.put(R.layout.N1, 408);
    layoutBindingIds.put(R.layout.O1, 409);
    layoutBindingIds.put(R.layout.P1, 410);
    layoutBindingIds.put(R.layout.Q1, 411);
    layoutBindingIds.put(R.layout.R1, 412);
    layoutBindingIds.put(R.layout.S1, 413);
    layoutBindingIds.put(R.layout.T1, 414);
    layoutBindingIds.put(R.layout.U1, 415);
    layoutBindingIds.put(R.layout.V1, 416);
    layoutBindingIds.put(R.layout.W1, 417);
    layoutBindingIds.put(R.layout.X1, 418);
    layoutBindingIds.put(R.layout.Y1, 419);
    // Z1 closes the full digit-1 run at value 420. Each of the runs for digits 0 and 1 covers all
    // 52 letters: 52 × 2 = 104, and 316 + 104 = 420.
    layoutBindingIds.put(R.layout.Z1, 420);
    layoutBindingIds.put(R.layout.a2, 421);
    layoutBindingIds.put(R.layout.b2, 422);
    layoutBindingIds.put(R.layout.c2, 423);
    layoutBindingIds.put(R.layout.d2, 424);
    layoutBindingIds.put(R.layout.e2, 425);
    layoutBindingIds.put(R.layout.f2, 426);
    layoutBindingIds.put(R.layout.g2, 427);
    layoutBindingIds.put(R.layout.h2, 428);
    layoutBindingIds.put(R.layout.i2, 429);
    layoutBindingIds.put(R.layout.j2, 430);
    layoutBindingIds.put(R.layout.k2, 431);
    layoutBindingIds.put(R.layout.l2, 432);
    // From q2 onward the letter/digit runs skip letters. The values still go up by exactly one per
    // put, so the skipped names leave no gaps in the numbering; for example, m2 is 433 and the
    // next key, q2, is 434.
    layoutBindingIds.put(R.layout.m2, 433);
    layoutBindingIds.put(R.layout.q2, 434);
    layoutBindingIds.put(R.layout.u2, 435);
    layoutBindingIds.put(R.layout.v2, 436);
    layoutBindingIds.put(R.layout.w2, 437);
    layoutBindingIds.put(R.layout.x2, 438);
    layoutBindingIds.put(R.layout.A2, 439);
    layoutBindingIds.put(R.layout.F2, 440);
    layoutBindingIds.put(R.layout.G2, 441);
    layoutBindingIds.put(R.layout.J2, 442);
    layoutBindingIds.put(R.layout.K2, 443);
    layoutBindingIds.put(R.layout.P2, 444);
    layoutBindingIds.put(R.layout.S2, 445);
    layoutBindingIds.put(R.layout.V2, 446);
    layoutBindingIds.put(R.layout.W2, 447);
    layoutBindingIds.put(R.layout.X2, 448);
    layoutBindingIds.put(R.layout.Y2, 449);
    // Digit 3 starts here at 450. Once the runs start skipping letters, the number of entries for
    // a digit no longer tells you how many names share it.
    layoutBindingIds.put(R.layout.b3, 450);
    layoutBindingIds.put(R.layout.e3, 451);
    layoutBindingIds.put(R.layout.f3, 452);
    layoutBindingIds.put(R.layout.y3, 453);
    layoutBindingIds.put(R.layout.A3, 454);
    layoutBindingIds.put(R.layout.B3, 455);
    layoutBindingIds.put(R.layout.C3, 456);
    layoutBindingIds.put(R.layout.L3, 457);
    layoutBindingIds.put(R.layout.M3, 458);
    layoutBindingIds.put(R.layout.O3, 459);
    layoutBindingIds.put(R.layout.S3, 460);
    layoutBindingIds.put(R.layout.U3, 461);
    layoutBindingIds.put(R.layout.V3, 462);
    layoutBindingIds.put(R.layout.W3, 463);
    layoutBindingIds.put(R.layout.X3, 464);
    layoutBindingIds.put(R.layout.Y3, 465);
    layoutBindingIds.put(R.layout.Z3, 466);
    layoutBindingIds.put(R.layout.a4, 467);
    layoutBindingIds.put(R.layout.d4, 468);
    layoutBindingIds.put(R.layout.e4, 469);
    layoutBindingIds.put(R.layout.f4, 470);
    layoutBindingIds.put(R.layout.g4, 471);
    layoutBindingIds.put(R.layout.h4, 472);
    layoutBindingIds.put(R.layout.i4, 473);
    layoutBindingIds.put(R.layout.q4, 474);
    layoutBindingIds.put(R.layout.s4, 475);
    layoutBindingIds.put(R.layout.u4, 476);
    layoutBindingIds.put(R.layout.w4, 477);
    layoutBindingIds.put(R.layout.E4, 478);
    layoutBindingIds.put(R.layout.O4, 479);
    layoutBindingIds.put(R.layout.P4, 480);
    // Entry 481 is Z4; the digit-5 names that follow take 482 to 497, and the digit-6 names take
    // the last three values, 498 to 500.
    layoutBindingIds.put(R.layout.Z4, 481);
    layoutBindingIds.put(R.layout.b5, 482);
    layoutBindingIds.put(R.layout.f5, 483);
    layoutBindingIds.put(R.layout.g5, 484);
    layoutBindingIds.put(R.layout.j5, 485);
    layoutBindingIds.put(R.layout.k5, 486);
    layoutBindingIds.put(R.layout.y5, 487);
    layoutBindingIds.put(R.layout.A5, 488);
    layoutBindingIds.put(R.layout.D5, 489);
    layoutBindingIds.put(R.layout.K5, 490);
    layoutBindingIds.put(R.layout.L5, 491);
    layoutBindingIds.put(R.layout.M5, 492);
    layoutBindingIds.put(R.layout.O5, 493);
    layoutBindingIds.put(R.layout.V5, 494);
    layoutBindingIds.put(R.layout.X5, 495);
    layoutBindingIds.put(R.layout.Y5, 496);
    layoutBindingIds.put(R.layout.Z5, 497);
    layoutBindingIds.put(R.layout.e6, 498);
    layoutBindingIds.put(R.layout.f6, 499);
    // This final put brings the table to 500 entries, with 573 - 500 = 73 slots still unused. Any
    // entry added later would continue the sequence at 501, and it needs a key that is not already
    // in the table, or it would overwrite an existing index. A lookup of any id not listed here
    // returns 0.
    layoutBindingIds.put(R.layout.g6, 500);
  }

}
