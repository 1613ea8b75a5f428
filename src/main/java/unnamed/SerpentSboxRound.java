/*
 * Runs one fixed, straight-line network of AND, OR, XOR and NOT operations over the numbered words
 * of a CipherState shared with the caller. It has no branches, loops or shifts, so each bit
 * position of the words is computed independently of every other. The constructor only stores the
 * state reference. processBlock then reads and overwrites those words in a set order, using many of
 * them first as inputs and later as scratch or as results. A caller must fill the relevant words
 * before calling processBlock and read them afterwards, and a second call starts from the already
 * changed words rather than from the first inputs.
 */
package unnamed;

/**
 * Holds nothing besides the state reference, so two instances built on one CipherState update the
 * very same words.
 */
final class SerpentSboxRound implements BlockTransform {

    /**
     * The only field; every step in processBlock reads and writes through it, so nothing carries
     * over between calls except what this object holds.
     */
    private CipherState state;

    /**
     * Stores the reference as given with no check; a null argument is accepted here and only fails
     * with a NullPointerException on the first field access inside processBlock.
     */
    SerpentSboxRound(CipherState cipherState) {
        state = cipherState;
    }

    // Bit-sliced boolean network that updates the shared state words in place; the arrays are not read or written.
    @Override
    public final void processBlock(byte[] input, byte[] output) {
        // The first three steps compute w91 = ((w91 ^ w95) & ~w121) ^ w28; for one bit with w91=1,
        // w95=0, w121=0, w28=1 this gives 1, then 1, then 0. w121 is read here long before it is
        // updated, so this line must stay ahead of that update.
        state.w91 ^= state.w95;
        state.w91 &= ~state.w121;
        state.w91 ^= state.w28;
        state.w66 ^= state.w91;
        // An assignment rather than a compound step: w66, already mixed with w91, is inverted and
        // masked, so it becomes the bits set in w123 and clear in the old w66.
        state.w66 = state.w123 & ~state.w66;
        state.w66 ^= state.w177;
        // w46 receives the folded result, and the lines below overwrite w66, w177, w123, w91, w28
        // and w95 outright as scratch built from w46, w164 and w38.
        state.w46 ^= state.w66;
        state.w66 = state.w46 & ~state.w164;
        state.w177 = state.w38 & state.w66;
        state.w123 = ~state.w46 & state.w38;
        state.w91 = state.w46 & state.w38;
        state.w28 = state.w46 & state.w164;
        // ~w28 & w164 with w28 = w46 & w164 reduces to w164 & ~w46: w46=1, w164=1 gives w28=1 and
        // w95=0, while w46=0, w164=1 gives w28=0 and w95=1. The same value is computed again into
        // w99 further down.
        state.w95 = ~state.w28 & state.w164;
        // w131 here, and w173, w58 and w6 below, are updated with ^= so their incoming values
        // still count, unlike the words assigned outright in this block.
        state.w131 ^= state.w28;
        state.w91 ^= state.w28;
        state.w33 = state.w91 & state.w76;
        state.w91 |= state.w76;
        state.w185 = state.w28 & state.w38;
        state.w185 ^= state.w46;
        state.w185 |= state.w76;
        state.w173 ^= state.w28;
        state.w74 = state.w173 & state.w76;
        state.w74 ^= state.w131;
        state.w85 = state.w173 | state.w76;
        state.w85 ^= state.w131;
        state.w58 ^= state.w46;
        state.w58 &= state.w76;
        state.w58 ^= state.w173;
        // w30 acts as a per-bit selector throughout this block, through &= ~w30 or |= w30 on w58,
        // w131, w73, w94, w119, w187, w74 and w173. It is itself updated only much later, after
        // all these reads.
        state.w58 &= ~state.w30;
        // w173 is reused as scratch, replacing the value that fed w74 and w85 just above.
        state.w173 = state.w46 | state.w164;
        state.w131 = ~state.w173 & state.w38;
        state.w131 ^= state.w164;
        state.w131 &= state.w76;
        state.w187 = state.w173 & state.w38;
        state.w187 ^= state.w95;
        state.w94 = state.w187 | state.w76;
        state.w94 ^= state.w119;
        state.w131 ^= state.w187;
        state.w131 &= ~state.w30;
        // w187 is rebuilt after w94 has consumed its previous value; the next step narrows w173
        // from w46 | w164 to w46 & ~w164, and w187's second term uses that narrower value.
        state.w187 = state.w173 & state.w38;
        state.w173 &= ~state.w164;
        state.w187 ^= state.w173;
        state.w187 |= state.w76;
        state.w119 = ~state.w173 & state.w38;
        state.w119 ^= state.w66;
        state.w119 &= ~state.w76;
        state.w99 = ~state.w46 & state.w164;
        state.w6 ^= state.w99;
        state.w73 = ~state.w76 & state.w6;
        state.w73 ^= state.w123;
        state.w73 |= state.w30;
        state.w73 ^= state.w94;
        state.w94 = ~state.w76 & state.w6;
        state.w94 ^= state.w46;
        state.w94 |= state.w30;
        state.w123 = state.w99 & state.w38;
        state.w123 ^= state.w173;
        state.w119 ^= state.w123;
        state.w119 |= state.w30;
        // From here w173 is w46 ^ w164. This lasts until the w46 term is folded back in, so w173 &
        // w38 picks the bits of w38 where the two differ and ~w173 & w38 picks those where they
        // agree.
        state.w173 = state.w46 ^ state.w164;
        state.w177 ^= state.w173;
        state.w185 ^= state.w177;
        state.w58 ^= state.w185;
        state.w185 = ~state.w173 & state.w38;
        state.w185 ^= state.w95;
        state.w187 ^= state.w185;
        state.w119 ^= state.w187;
        state.w187 = ~state.w173 & state.w38;
        state.w187 ^= state.w66;
        state.w187 &= state.w76;
        state.w187 ^= state.w6;
        state.w187 &= ~state.w30;
        state.w187 ^= state.w74;
        // The accumulated w187 is inverted and gated by w54, so only bits set in w54 can survive;
        // w74 below is gated by w54 without the inversion.
        state.w187 = ~state.w187 & state.w54;
        state.w74 = state.w173 & state.w38;
        state.w74 ^= state.w66;
        state.w74 &= ~state.w76;
        state.w74 ^= state.w28;
        state.w74 &= ~state.w30;
        state.w74 ^= state.w85;
        state.w74 &= state.w54;
        state.w74 ^= state.w119;
        // w74 is XORed into w129. The updated w129 then masks a run of words (w143, w49, w128,
        // w150, w65, w146). Most of these follow the shape: mask by w129, XOR another word, then
        // gate by w161.
        state.w129 ^= state.w74;
        state.w143 &= state.w129;
        state.w143 ^= state.w52;
        // w52 is overwritten only after its old value went into w143 one step earlier, so these
        // two lines cannot be swapped.
        state.w52 = state.w129 & state.w126;
        state.w52 ^= state.w90;
        state.w49 = state.w129 & state.w49;
        state.w49 ^= state.w8;
        state.w49 &= state.w161;
        state.w60 |= state.w129;
        state.w60 ^= state.w126;
        state.w49 ^= state.w60;
        // w49 ends XORed with w38. The lines below expand w49 and w64 into their pairwise forms
        // (AND, AND-NOT both ways, XOR, OR), and the w132 block reads those forms; w126 and w85
        // come out equal, both w64 & ~w49.
        state.w49 ^= state.w38;
        state.w60 = state.w49 & state.w64;
        state.w126 = ~state.w60 & state.w64;
        state.w8 = ~state.w64 & state.w49;
        state.w90 = state.w49 & state.w14;
        state.w74 = state.w64 ^ state.w49;
        state.w119 = state.w64 | state.w49;
        state.w85 = ~state.w49 & state.w64;
        state.w128 = state.w129 & ~state.w128;
        state.w128 ^= state.w3;
        state.w128 = state.w161 & ~state.w128;
        state.w128 ^= state.w143;
        // w24 absorbs the gated w128 term; the following lines derive its combinations with w86
        // and w44, including its plain complement in w143, for use much further on.
        state.w24 ^= state.w128;
        state.w128 = state.w86 | state.w24;
        state.w128 ^= state.w86;
        state.w128 &= ~state.w44;
        state.w143 = ~state.w24;
        state.w3 = ~state.w24 & state.w86;
        state.w3 |= state.w44;
        state.w66 = state.w24 ^ state.w86;
        state.w6 = state.w44 & state.w66;
        state.w185 = state.w86 | state.w24;
        state.w150 &= state.w129;
        state.w150 ^= state.w168;
        state.w150 = state.w161 & ~state.w150;
        state.w65 = state.w129 & ~state.w65;
        state.w65 ^= state.w17;
        state.w150 ^= state.w65;
        state.w93 ^= state.w150;
        // w150 and w65 receive the same value, the bits of w93 that are clear in w122.
        state.w150 = ~state.w122 & state.w93;
        state.w65 = ~state.w122 & state.w93;
        state.w146 &= state.w129;
        state.w146 ^= state.w165;
        state.w146 = state.w161 & ~state.w146;
        state.w146 ^= state.w52;
        state.w42 ^= state.w146;
        state.w146 = ~state.w42 & state.w124;
        state.w52 = ~state.w42;
        // Goes back to the first block's w173, w38 and w76, still unchanged, to finish the w131
        // term that flows through w187 into w121.
        state.w165 = ~state.w173 & state.w38;
        state.w165 ^= state.w164;
        state.w165 |= state.w76;
        state.w165 ^= state.w123;
        state.w131 ^= state.w165;
        state.w187 ^= state.w131;
        // w121 is updated only here and once more near the end, so every earlier read saw the
        // caller's value. The lines below use the new value as the selector in a long run of
        // mask-then-XOR steps.
        state.w121 ^= state.w187;
        state.w183 &= ~state.w121;
        state.w183 ^= state.w179;
        state.w179 = state.w88 | state.w121;
        state.w179 ^= state.w125;
        // ~x & w97 keeps the bits of w97 where x is clear: x=0, w97=1 gives 1, while x=1 gives 0.
        // w97 is read this way many times and is updated only in the last lines.
        state.w179 = ~state.w179 & state.w97;
        state.w179 ^= state.w0;
        // w83 is ORed in here and cleared out of w141 and w19 below; it is itself updated only
        // near the end, and that result is complemented.
        state.w179 |= state.w83;
        state.w96 = ~state.w121 & state.w96;
        state.w96 ^= state.w138;
        state.w96 = ~state.w96 & state.w97;
        state.w142 = state.w121 & ~state.w142;
        state.w142 ^= state.w163;
        state.w138 = ~state.w121 & state.w88;
        state.w138 ^= state.w163;
        state.w92 |= state.w121;
        state.w92 ^= state.w180;
        state.w92 = ~state.w92 & state.w97;
        state.w92 ^= state.w142;
        state.w48 |= state.w121;
        state.w48 ^= state.w43;
        state.w48 &= state.w97;
        state.w48 ^= state.w138;
        state.w48 |= state.w83;
        state.w48 ^= state.w92;
        // w132 takes the XOR and is paired with w49, w60, w64, w119, w85, w8 and w14 in the block
        // below, filling scratch words that the w22 block reads later.
        state.w132 ^= state.w48;
        // w48 and w92 start from the same value, ~w49 & w132; w48 then goes through w85 and a w14
        // mask, while w92 is only XORed with w49.
        state.w48 = ~state.w49 & state.w132;
        state.w48 ^= state.w85;
        state.w48 &= state.w14;
        state.w92 = ~state.w49 & state.w132;
        state.w92 ^= state.w49;
        state.w48 ^= state.w92;
        state.w138 = state.w132 & state.w60;
        state.w138 ^= state.w74;
        state.w90 ^= state.w138;
        state.w43 = ~state.w60 & state.w132;
        state.w142 = ~state.w14 & state.w43;
        state.w142 ^= state.w138;
        state.w43 |= state.w14;
        state.w43 ^= state.w92;
        state.w92 = ~state.w119 & state.w132;
        state.w92 ^= state.w119;
        state.w92 |= state.w14;
        state.w138 = state.w119 & state.w132;
        state.w138 ^= state.w8;
        state.w180 = state.w49 & state.w132;
        state.w180 ^= state.w74;
        state.w74 = ~state.w64 & state.w132;
        state.w74 ^= state.w64;
        state.w163 = ~state.w64 & state.w132;
        state.w163 &= ~state.w14;
        state.w163 ^= state.w74;
        state.w74 = state.w60 & state.w132;
        state.w0 = state.w85 & state.w132;
        state.w0 ^= state.w64;
        state.w125 = ~state.w60 & state.w132;
        state.w125 ^= state.w85;
        state.w187 = state.w8 & state.w132;
        state.w131 = state.w132 & state.w64;
        state.w131 ^= state.w8;
        state.w131 &= ~state.w14;
        state.w131 ^= state.w180;
        state.w180 = state.w132 ^ state.w49;
        state.w180 ^= state.w14;
        state.w126 ^= state.w132;
        // This makes w126 = w14 & ~(w126 ^ w132): with w126=1, w132=0, w14=1 the XOR is 1,
        // inverted to 0, so the bit becomes 0 before w74 is XORed in.
        state.w126 = state.w14 & ~state.w126;
        state.w126 ^= state.w74;
        state.w119 = ~state.w119 & state.w132;
        state.w119 |= state.w14;
        state.w119 ^= state.w0;
        state.w60 &= state.w132;
        state.w60 ^= state.w64;
        state.w60 &= state.w14;
        state.w60 ^= state.w74;
        // w121 again selects in the w88, w18, w182, w166, w19, w162 and w87 steps. Those steps
        // deliver into w141, w164, w34, w108, w144, w20, w135, w179 and w149.
        state.w88 ^= state.w121;
        state.w96 ^= state.w88;
        state.w88 = state.w121 | state.w181;
        state.w88 ^= state.w18;
        state.w141 ^= state.w88;
        state.w141 &= ~state.w83;
        state.w88 = ~state.w121 & state.w182;
        state.w88 ^= state.w184;
        // w164 is updated only now, after all its reads in the first block; w88 then keeps its
        // complement.
        state.w164 ^= state.w88;
        state.w88 = ~state.w164;
        state.w18 = state.w121 & state.w87;
        state.w18 ^= state.w57;
        state.w34 ^= state.w18;
        // w34 and w124 are expanded into their pairwise forms, and the w26 block selects from
        // them; w165 comes out equal to w0, and w177 equal to w18, each built by a different
        // route.
        state.w18 = ~state.w124 & state.w34;
        state.w0 = ~state.w34 & state.w124;
        state.w8 = state.w124 & state.w34;
        state.w165 = ~state.w8 & state.w124;
        state.w123 = state.w124 ^ state.w34;
        state.w17 = state.w42 & state.w123;
        state.w168 = ~state.w34;
        state.w95 = state.w124 | state.w34;
        state.w177 = ~state.w124 & state.w95;
        state.w157 |= state.w121;
        state.w157 ^= state.w114;
        state.w157 &= state.w97;
        state.w182 = state.w121 & ~state.w182;
        state.w182 ^= state.w184;
        state.w108 ^= state.w182;
        state.w182 = state.w122 & state.w108;
        state.w184 = ~state.w93 & state.w108;
        state.w166 |= state.w121;
        state.w166 ^= state.w162;
        state.w144 ^= state.w166;
        state.w141 ^= state.w144;
        state.w20 ^= state.w141;
        state.w19 &= state.w121;
        state.w19 ^= state.w181;
        state.w19 = ~state.w19 & state.w97;
        state.w19 ^= state.w183;
        state.w19 &= ~state.w83;
        state.w19 ^= state.w96;
        state.w135 ^= state.w19;
        state.w19 = state.w135 & state.w24;
        state.w162 &= ~state.w121;
        state.w162 ^= state.w70;
        state.w157 ^= state.w162;
        state.w179 ^= state.w157;
        // w179 collects the w121-selected terms and then the first block's w46. w46 is read here
        // before it is rebuilt a few lines later.
        state.w179 ^= state.w46;
        state.w157 = state.w179 | state.w44;
        state.w162 = state.w179 & state.w44;
        state.w70 = ~state.w179;
        state.w87 |= state.w121;
        state.w87 ^= state.w57;
        state.w149 ^= state.w87;
        state.w87 = ~state.w149;
        // w173 still holds the XOR of the old w46 and w164, and w99 still holds w164 & ~w46 from
        // the first block.
        state.w173 &= state.w38;
        state.w173 ^= state.w99;
        state.w173 &= state.w76;
        // w46 is rebuilt as the bits of w38 not in the old w46, then XORed with w28, which is
        // still w46 & w164 from the first block; both w173 and w33 absorb it.
        state.w46 = ~state.w46 & state.w38;
        state.w46 ^= state.w28;
        state.w173 ^= state.w46;
        state.w173 |= state.w30;
        state.w33 ^= state.w46;
        state.w173 ^= state.w33;
        state.w173 = ~state.w173 & state.w54;
        state.w173 ^= state.w58;
        // w9 absorbs the result and is then combined with w89, w112, w115, w134 and w63 to produce
        // the term XORed into w26.
        state.w9 ^= state.w173;
        state.w173 = state.w9 | state.w89;
        state.w58 = state.w115 | state.w173;
        state.w58 ^= state.w9;
        state.w33 = state.w173 & state.w112;
        state.w173 = ~state.w173 & state.w112;
        state.w173 ^= state.w58;
        state.w58 = ~state.w9 & state.w89;
        state.w28 = ~state.w58 & state.w89;
        state.w133 ^= state.w58;
        state.w133 &= ~state.w112;
        state.w133 ^= state.w158;
        state.w118 ^= state.w58;
        // w38 has finished its role as a mask and from here holds w9 & ~w89 for this block.
        state.w38 = state.w9 & ~state.w89;
        state.w76 = ~state.w38 & state.w112;
        state.w76 ^= state.w118;
        state.w35 ^= state.w76;
        state.w153 ^= state.w38;
        state.w153 = ~state.w153 & state.w112;
        state.w153 ^= state.w28;
        state.w153 = ~state.w153 & state.w134;
        state.w28 = state.w89 | state.w38;
        // w76 likewise switches roles and now holds w89 ^ w9.
        state.w76 = state.w89 ^ state.w9;
        state.w118 = state.w76 & ~state.w115;
        state.w118 ^= state.w76;
        state.w118 &= state.w112;
        state.w118 ^= state.w158;
        state.w118 = ~state.w118 & state.w134;
        state.w118 ^= state.w173;
        state.w118 |= state.w63;
        state.w109 ^= state.w76;
        state.w173 = ~state.w112 & state.w109;
        state.w173 ^= state.w109;
        state.w158 = state.w109 & state.w112;
        state.w109 = state.w112 & ~state.w109;
        state.w109 ^= state.w58;
        state.w58 = state.w115 | state.w76;
        state.w58 ^= state.w38;
        state.w58 = ~state.w58 & state.w112;
        state.w38 = state.w76 ^ state.w115;
        state.w33 ^= state.w38;
        state.w153 ^= state.w33;
        state.w118 ^= state.w153;
        // w26 takes the combined result and is immediately paired with w135, w95, w18, w34, w124
        // and w42 to fill the scratch words of the next block.
        state.w26 ^= state.w118;
        state.w118 = ~state.w26 & state.w135;
        state.w33 = state.w26 & state.w95;
        state.w38 = state.w26 & state.w18;
        state.w38 ^= state.w177;
        state.w99 = state.w26 & state.w34;
        state.w99 ^= state.w123;
        state.w99 &= state.w42;
        state.w57 = state.w26 ^ state.w135;
        state.w96 = state.w26 & state.w124;
        state.w96 ^= state.w34;
        state.w183 = ~state.w42 & state.w96;
        state.w181 = ~state.w34 & state.w26;
        state.w181 ^= state.w18;
        state.w181 &= ~state.w42;
        state.w177 = ~state.w177 & state.w26;
        state.w177 ^= state.w0;
        state.w177 &= ~state.w42;
        state.w18 = ~state.w8 & state.w26;
        state.w18 ^= state.w95;
        state.w141 = state.w26 & state.w124;
        state.w183 ^= state.w141;
        state.w141 = ~state.w165 & state.w26;
        state.w141 ^= state.w123;
        state.w144 = state.w141 | state.w42;
        state.w166 = ~state.w34 & state.w26;
        state.w166 ^= state.w124;
        state.w114 = state.w166 | state.w42;
        state.w166 |= state.w42;
        state.w0 &= state.w26;
        state.w0 |= state.w42;
        // Splits w26 and w135 into overlap (w175), w135 alone (w71), union (w127) and w26 alone
        // (both w101 and w139), and pre-masks some by w105 (w147 and w154 start equal) for the w2
        // block.
        state.w175 = state.w135 & state.w26;
        state.w71 = ~state.w175 & state.w135;
        state.w104 = state.w175 & state.w105;
        state.w127 = state.w26 | state.w135;
        state.w101 = ~state.w135 & state.w127;
        state.w139 = ~state.w135 & state.w26;
        state.w147 = state.w139 & state.w105;
        state.w154 = state.w139 & state.w105;
        state.w156 = ~state.w165 & state.w26;
        state.w156 ^= state.w95;
        state.w0 ^= state.w156;
        state.w144 ^= state.w156;
        state.w156 = ~state.w95 & state.w26;
        state.w156 ^= state.w95;
        state.w156 |= state.w42;
        state.w156 ^= state.w33;
        state.w33 = ~state.w165 & state.w26;
        state.w72 = state.w33 | state.w42;
        state.w72 ^= state.w141;
        state.w114 ^= state.w33;
        state.w33 = ~state.w123 & state.w26;
        state.w141 = ~state.w42 & state.w33;
        state.w141 ^= state.w18;
        state.w17 ^= state.w33;
        state.w33 = ~state.w124 & state.w26;
        state.w33 ^= state.w124;
        state.w33 = ~state.w42 & state.w33;
        state.w33 ^= state.w96;
        state.w96 = ~state.w34 & state.w26;
        state.w96 ^= state.w123;
        state.w166 ^= state.w96;
        // w42 is overwritten only after every ~w42 and | w42 read above has used its earlier
        // value.
        state.w42 = ~state.w42 & state.w96;
        state.w42 ^= state.w38;
        state.w177 ^= state.w96;
        state.w95 &= state.w26;
        state.w95 ^= state.w8;
        state.w146 ^= state.w95;
        // w95 switches role to w9 & ~w115; the same expression is recomputed into w173 a few lines
        // later, with w9 and w115 unchanged in between.
        state.w95 = state.w9 & ~state.w115;
        state.w8 = state.w95 & state.w112;
        state.w8 = state.w134 & state.w8;
        state.w8 ^= state.w173;
        state.w8 |= state.w63;
        state.w173 = state.w9 & state.w89;
        state.w36 ^= state.w173;
        state.w36 &= state.w112;
        state.w173 = state.w9 & ~state.w115;
        state.w173 ^= state.w76;
        state.w58 ^= state.w173;
        state.w58 = ~state.w58 & state.w134;
        state.w58 ^= state.w109;
        state.w58 &= state.w63;
        state.w58 ^= state.w153;
        // w30 is finally updated after all its uses as a selector; the lines after expand the new
        // w30 against w44 and w179.
        state.w30 ^= state.w58;
        state.w58 = state.w44 ^ state.w30;
        state.w153 = state.w44 & state.w30;
        state.w109 = ~state.w30 & state.w44;
        // w30 | (w44 & ~w30) equals w30 | w44, so w173 becomes the bits of that union not set in
        // w179.
        state.w173 = state.w30 | state.w109;
        state.w173 = ~state.w179 & state.w173;
        state.w76 = state.w30 & ~state.w44;
        // w96 works out to w30 & w44, the same value as w153: w30=1, w44=0 gives w76=1 and w96=0.
        state.w96 = ~state.w76 & state.w30;
        state.w38 = ~state.w179 & state.w96;
        state.w123 = state.w179 | state.w96;
        state.w18 = state.w44 | state.w30;
        state.w111 = ~state.w30;
        state.w69 = state.w115 | state.w9;
        state.w69 ^= state.w28;
        state.w28 = state.w112 | state.w69;
        state.w28 ^= state.w95;
        state.w28 = state.w134 & state.w28;
        state.w28 ^= state.w133;
        // w8 becomes w28 ^ w8 and is folded into w40, whose complement is then kept in w8.
        state.w8 = state.w28 ^ state.w8;
        state.w40 ^= state.w8;
        state.w8 = ~state.w40;
        state.w36 = state.w69 ^ state.w36;
        state.w36 &= state.w134;
        state.w158 = state.w69 ^ state.w158;
        state.w36 = state.w158 ^ state.w36;
        state.w36 &= ~state.w63;
        // w36 passes through XOR and mask stages with w69, w158 and then w35, the term built in
        // the w9 block, before landing in w12.
        state.w36 = state.w35 ^ state.w36;
        state.w12 ^= state.w36;
        // w20 and w12 are expanded into their pairwise forms (one-sided parts, XOR, OR, AND,
        // complement), and the w140 block at the end reads them.
        state.w36 = state.w20 & ~state.w12;
        state.w35 = state.w36 & ~state.w122;
        state.w158 = state.w20 ^ state.w12;
        state.w69 = state.w12 & ~state.w20;
        state.w28 = state.w20 | state.w69;
        state.w133 = ~state.w12;
        state.w95 = state.w20 & state.w12;
        // Still uses the first block's w91 and the rebuilt w46; w94 is then gated by w54, which
        // has not yet changed.
        state.w91 ^= state.w46;
        state.w94 ^= state.w91;
        state.w94 &= state.w54;
        state.w94 ^= state.w73;
        // w61 takes the result and masks the following run, mostly as w61 & x or w61 & ~x followed
        // by an XOR; w61 itself is overwritten only in the final block.
        state.w61 ^= state.w94;
        state.w94 = state.w61 & ~state.w100;
        state.w94 ^= state.w136;
        state.w73 = state.w61 & ~state.w39;
        state.w73 ^= state.w1;
        state.w73 &= ~state.w15;
        state.w73 ^= state.w81;
        state.w91 = state.w61 & ~state.w39;
        state.w91 ^= state.w39;
        state.w91 |= state.w31;
        state.w46 = state.w61 & state.w136;
        state.w46 ^= state.w39;
        state.w98 = state.w61 & state.w171;
        state.w98 ^= state.w155;
        state.w113 ^= state.w98;
        state.w98 = state.w61 & ~state.w136;
        state.w98 ^= state.w1;
        state.w68 = state.w61 & state.w171;
        state.w91 ^= state.w68;
        state.w91 &= state.w23;
        state.w68 = state.w61 & ~state.w186;
        state.w68 |= state.w15;
        state.w68 ^= state.w46;
        state.w46 = state.w61 & ~state.w100;
        state.w46 ^= state.w155;
        state.w13 = state.w61 & state.w171;
        state.w13 ^= state.w100;
        state.w13 |= state.w31;
        // Reads the caller's w151 before replacing it; w159 then receives the result.
        state.w151 = state.w61 & ~state.w151;
        state.w151 ^= state.w130;
        state.w159 ^= state.w151;
        // Expands w159 against w86 and w24. w6, w128 and w3 absorb some of these forms with ^=,
        // and the others are held for the w32 block near the end.
        state.w151 = state.w159 & state.w86;
        state.w151 &= ~state.w24;
        state.w151 ^= state.w86;
        state.w6 ^= state.w151;
        state.w130 = ~state.w159 & state.w86;
        state.w130 &= ~state.w24;
        state.w130 ^= state.w86;
        state.w137 = ~state.w86 & state.w159;
        state.w116 = state.w137 & ~state.w24;
        state.w116 ^= state.w137;
        state.w128 ^= state.w116;
        state.w116 = state.w24 | state.w137;
        state.w116 ^= state.w86;
        state.w137 |= state.w24;
        state.w79 = state.w159 | state.w86;
        state.w79 ^= state.w24;
        state.w79 &= state.w44;
        state.w106 = state.w159 & ~state.w24;
        state.w106 ^= state.w86;
        state.w152 = state.w44 | state.w106;
        state.w152 ^= state.w151;
        state.w151 = state.w106 & ~state.w44;
        state.w151 ^= state.w86;
        state.w79 ^= state.w106;
        state.w106 = ~state.w159;
        state.w80 = state.w159 ^ state.w86;
        state.w185 ^= state.w80;
        state.w59 = state.w44 | state.w185;
        state.w59 ^= state.w137;
        state.w185 &= ~state.w44;
        state.w137 = state.w24 | state.w80;
        state.w137 = state.w159 ^ state.w137;
        state.w16 = state.w44 | state.w137;
        state.w16 ^= state.w86;
        state.w137 |= state.w44;
        state.w137 ^= state.w116;
        state.w116 = state.w24 | state.w80;
        state.w116 ^= state.w86;
        // w86 is overwritten only after every read of its earlier value here. (~w44 & w116) ^ w116
        // reduces to w116 & w44: w116=1, w44=0 gives 1 ^ 1 = 0, and w44=1 gives 1.
        state.w86 = ~state.w44 & state.w116;
        state.w86 ^= state.w116;
        state.w116 = state.w80 ^ state.w24;
        state.w3 ^= state.w116;
        state.w116 = state.w80 & ~state.w24;
        state.w116 ^= state.w159;
        state.w185 ^= state.w116;
        state.w80 &= state.w44;
        state.w80 ^= state.w66;
        state.w159 &= ~state.w44;
        state.w159 ^= state.w130;
        state.w148 = state.w61 & ~state.w148;
        state.w148 ^= state.w172;
        // w2 receives the result and, with w135, w24, w127, w105, w149 and w10, drives the long
        // block below, whose results reach w45, w56 and w134 and later w37, w89 and w67.
        state.w2 ^= state.w148;
        state.w148 = state.w105 & state.w2;
        state.w148 ^= state.w57;
        state.w172 = state.w135 & state.w2;
        state.w101 |= state.w2;
        state.w101 ^= state.w118;
        state.w130 = state.w2 & ~state.w24;
        state.w66 = state.w130 ^ state.w135;
        state.w116 = state.w135 & state.w130;
        state.w116 ^= state.w130;
        state.w116 &= state.w149;
        state.w130 = ~state.w2 & state.w127;
        state.w130 ^= state.w139;
        state.w75 = state.w2 | state.w71;
        // ~x & w10 gates by w10 in the same way that w97 and w54 gate in other blocks.
        state.w75 = ~state.w75 & state.w10;
        state.w175 ^= state.w2;
        state.w104 = state.w175 ^ state.w104;
        state.w104 = ~state.w104 & state.w10;
        state.w104 ^= state.w148;
        state.w148 = state.w127 | state.w2;
        state.w148 ^= state.w127;
        state.w147 ^= state.w148;
        state.w147 &= state.w10;
        state.w175 = state.w2 | state.w24;
        state.w169 = ~state.w175 & state.w135;
        state.w169 ^= state.w175;
        state.w169 |= state.w149;
        state.w116 ^= state.w175;
        state.w120 = state.w175 & state.w135;
        state.w103 = state.w149 | state.w175;
        state.w25 = state.w135 & state.w175;
        state.w25 ^= state.w24;
        state.w169 ^= state.w25;
        state.w169 &= ~state.w40;
        state.w175 &= ~state.w24;
        state.w25 = ~state.w2 & state.w118;
        state.w25 ^= state.w57;
        state.w145 = ~state.w25 & state.w105;
        state.w77 = state.w105 & state.w25;
        state.w107 = ~state.w2;
        state.w188 = state.w2 | state.w127;
        state.w188 ^= state.w71;
        state.w188 &= state.w105;
        state.w188 ^= state.w101;
        state.w101 = state.w2 | state.w135;
        state.w101 ^= state.w127;
        state.w170 = ~state.w101 & state.w105;
        state.w62 = state.w24 & ~state.w2;
        state.w189 = state.w62 & state.w135;
        state.w189 = ~state.w149 & state.w189;
        state.w190 = state.w149 | state.w62;
        state.w190 ^= state.w66;
        state.w66 = state.w62 & state.w135;
        state.w62 &= state.w149;
        state.w191 = state.w139 & ~state.w2;
        state.w191 = ~state.w191 & state.w10;
        // w192 = w24 ^ w2 is kept because several later terms XOR it back in.
        state.w192 = state.w24 ^ state.w2;
        state.w193 = ~state.w149 & state.w192;
        state.w194 = ~state.w192 & state.w135;
        state.w194 ^= state.w24;
        state.w62 ^= state.w194;
        state.w62 |= state.w40;
        state.w62 ^= state.w116;
        state.w66 ^= state.w192;
        state.w193 ^= state.w66;
        state.w193 &= ~state.w40;
        state.w66 = state.w127 & ~state.w2;
        state.w66 ^= state.w57;
        state.w66 &= state.w105;
        state.w66 ^= state.w25;
        state.w75 ^= state.w66;
        // Through |= w34 or &= ~w34, w34 selects per bit between partial terms here and for w147,
        // w172 and w2 below.
        state.w75 |= state.w34;
        state.w57 = ~state.w2 & state.w57;
        state.w77 ^= state.w57;
        state.w71 = state.w2 | state.w71;
        state.w71 ^= state.w135;
        state.w66 = state.w71 | state.w105;
        state.w66 ^= state.w25;
        state.w191 ^= state.w66;
        state.w75 ^= state.w191;
        // w45 is only updated, never read, in this method.
        state.w45 ^= state.w75;
        state.w145 ^= state.w71;
        state.w127 = ~state.w2 & state.w127;
        state.w127 ^= state.w135;
        state.w170 ^= state.w127;
        state.w127 = ~state.w105 & state.w127;
        state.w127 ^= state.w101;
        state.w147 ^= state.w127;
        state.w147 |= state.w34;
        state.w127 = state.w2 & state.w24;
        state.w101 = state.w149 | state.w127;
        state.w101 ^= state.w19;
        state.w101 |= state.w40;
        state.w120 ^= state.w127;
        state.w19 = state.w135 & state.w127;
        state.w71 = state.w40 | state.w19;
        state.w101 ^= state.w19;
        state.w19 = state.w135 & ~state.w127;
        state.w19 ^= state.w2;
        state.w19 = ~state.w149 & state.w19;
        state.w19 ^= state.w120;
        state.w120 = state.w135 & ~state.w127;
        state.w120 = state.w149 | state.w120;
        state.w120 ^= state.w192;
        state.w71 = state.w120 ^ state.w71;
        state.w172 ^= state.w127;
        state.w120 = state.w135 & ~state.w127;
        state.w120 = state.w24 ^ state.w120;
        state.w189 = state.w120 ^ state.w189;
        state.w189 &= ~state.w40;
        state.w189 = state.w190 ^ state.w189;
        // Two nested AND-NOTs with w127 = w2 & w24 give w135 & ~(w24 & ~w2): for w2=0, w24=1,
        // w135=1 the inner term is 1, so the bit becomes 0.
        state.w127 = ~state.w127 & state.w24;
        state.w127 = ~state.w127 & state.w135;
        state.w127 ^= state.w175;
        state.w127 = ~state.w127 & state.w149;
        state.w175 = state.w135 & state.w2;
        state.w175 = state.w2 ^ state.w175;
        state.w175 &= ~state.w149;
        state.w175 = state.w172 ^ state.w175;
        state.w172 = ~state.w2 & state.w135;
        state.w172 ^= state.w135;
        // w24 is overwritten after all its reads as an input in this block and now carries a gated
        // term XORed with w188.
        state.w24 = state.w172 & ~state.w105;
        state.w24 = state.w148 ^ state.w24;
        state.w24 = state.w10 & ~state.w24;
        state.w24 = state.w188 ^ state.w24;
        state.w147 ^= state.w24;
        // w39 still holds the caller's value here; it is rebuilt further down.
        state.w147 ^= state.w39;
        state.w172 &= state.w105;
        state.w172 ^= state.w130;
        state.w172 &= state.w10;
        state.w172 ^= state.w170;
        state.w172 &= ~state.w34;
        state.w172 ^= state.w104;
        state.w56 ^= state.w172;
        // After the XOR the whole word is complemented: old w56=0 with w172=1 gives 1, which ends
        // as 0.
        state.w56 = ~state.w56;
        state.w118 &= ~state.w2;
        state.w118 ^= state.w26;
        state.w154 ^= state.w118;
        state.w154 = ~state.w154 & state.w10;
        state.w154 ^= state.w145;
        state.w145 = state.w135 & state.w2;
        state.w145 ^= state.w192;
        state.w127 ^= state.w145;
        state.w169 ^= state.w127;
        state.w103 ^= state.w145;
        state.w103 &= ~state.w40;
        state.w103 ^= state.w175;
        // w149 is overwritten after its many uses as a mask above; w40 then selects between this
        // term and w19.
        state.w149 = ~state.w149 & state.w145;
        state.w149 ^= state.w194;
        state.w149 |= state.w40;
        state.w149 ^= state.w19;
        // w2 is reused as scratch for the final term, which lands in w134, and is overwritten
        // again right after in the w61 block.
        state.w2 = state.w139 ^ state.w2;
        state.w2 = ~state.w2 & state.w105;
        state.w2 ^= state.w57;
        state.w2 = state.w10 & state.w2;
        state.w2 ^= state.w77;
        state.w2 |= state.w34;
        state.w2 ^= state.w154;
        // w134 was read as a mask in the w9 block and is only updated now.
        state.w134 ^= state.w2;
        // Reads w136's earlier value; the new value is next read when w186 is formed.
        state.w136 = state.w61 & ~state.w136;
        state.w81 = state.w61 & ~state.w81;
        state.w81 ^= state.w7;
        state.w81 |= state.w31;
        state.w81 ^= state.w98;
        state.w81 = ~state.w81 & state.w23;
        state.w98 = state.w61 & ~state.w7;
        state.w2 = ~state.w15 & state.w98;
        state.w2 ^= state.w61;
        state.w13 ^= state.w2;
        state.w13 = ~state.w13 & state.w23;
        state.w98 |= state.w15;
        state.w1 = state.w61 & state.w1;
        state.w1 ^= state.w39;
        state.w1 &= state.w15;
        // w39 is replaced only after all reads of the caller's value, including the one folded
        // into w147.
        state.w39 = state.w61 & ~state.w155;
        state.w39 ^= state.w7;
        state.w39 |= state.w15;
        state.w39 ^= state.w94;
        state.w39 |= state.w31;
        state.w39 ^= state.w68;
        state.w81 ^= state.w39;
        // w50 takes the result and its complement is kept in w81; w50 is then read as a per-bit
        // selector in the w4 block before being overwritten.
        state.w50 ^= state.w81;
        state.w81 = ~state.w50;
        state.w155 ^= state.w61;
        state.w98 ^= state.w155;
        state.w110 = state.w61 & ~state.w110;
        state.w110 ^= state.w78;
        // w22 gates the scratch words from the w132 block, with w30 as a second selector. Results
        // go to w55, w29, w112 and w51; w55 and w51 are complemented after their XOR.
        state.w22 ^= state.w110;
        state.w187 = state.w22 & ~state.w187;
        state.w187 ^= state.w142;
        state.w90 = state.w22 & ~state.w90;
        state.w90 ^= state.w92;
        state.w90 &= state.w30;
        state.w48 &= state.w22;
        state.w48 ^= state.w126;
        state.w90 ^= state.w48;
        state.w55 ^= state.w90;
        state.w55 = ~state.w55;
        state.w125 &= state.w22;
        state.w125 ^= state.w119;
        state.w85 &= state.w22;
        state.w85 ^= state.w43;
        state.w85 = state.w30 & ~state.w85;
        state.w85 ^= state.w187;
        state.w29 ^= state.w85;
        state.w163 = ~state.w163 & state.w22;
        state.w163 ^= state.w180;
        state.w74 = ~state.w74 & state.w22;
        state.w74 ^= state.w60;
        state.w74 &= state.w30;
        state.w74 ^= state.w163;
        state.w112 ^= state.w74;
        state.w138 &= state.w22;
        state.w138 ^= state.w131;
        state.w138 = state.w30 & ~state.w138;
        state.w138 ^= state.w125;
        state.w51 ^= state.w138;
        state.w51 = ~state.w51;
        state.w102 &= state.w61;
        state.w102 ^= state.w27;
        // w4 gates the terms built in the w26 block; results land in w7, w161, w47 and w21, and w7
        // and w161 are complemented.
        state.w4 ^= state.w102;
        state.w156 = state.w4 & ~state.w156;
        state.w156 ^= state.w72;
        state.w17 &= state.w4;
        state.w17 ^= state.w42;
        state.w17 |= state.w50;
        state.w114 = ~state.w114 & state.w4;
        state.w114 ^= state.w146;
        state.w114 &= ~state.w50;
        state.w144 = state.w4 & ~state.w144;
        state.w144 ^= state.w177;
        state.w17 ^= state.w144;
        state.w7 ^= state.w17;
        state.w7 = ~state.w7;
        state.w99 = state.w4 & ~state.w99;
        state.w99 ^= state.w33;
        state.w141 &= state.w4;
        state.w141 ^= state.w165;
        state.w141 |= state.w50;
        state.w141 ^= state.w156;
        // w161 served as a gate in the w129 run near the start and is only updated here.
        state.w161 ^= state.w141;
        state.w161 = ~state.w161;
        state.w181 = state.w4 & ~state.w181;
        state.w181 ^= state.w0;
        state.w114 ^= state.w181;
        state.w47 ^= state.w114;
        state.w183 &= state.w4;
        state.w183 ^= state.w166;
        state.w183 |= state.w50;
        state.w183 ^= state.w99;
        state.w21 ^= state.w183;
        // w183 is overwritten after its earlier value went into w21; (w61 & ~w100) ^ w100 equals
        // w61 | w100, so w61=1, w100=0 and w61=0, w100=1 both give 1.
        state.w183 = ~state.w100 & state.w61;
        state.w183 ^= state.w100;
        state.w176 ^= state.w183;
        state.w176 &= ~state.w31;
        state.w176 ^= state.w73;
        state.w176 = ~state.w176 & state.w23;
        state.w1 ^= state.w183;
        state.w1 |= state.w31;
        state.w1 ^= state.w113;
        state.w176 ^= state.w1;
        // w54 changes only here, after all its uses as a gate; the lines below expand it against
        // w44, w30, w76, w18, w58 and w179.
        state.w54 ^= state.w176;
        state.w176 = state.w44 ^ state.w54;
        state.w1 = state.w54 | state.w18;
        state.w1 ^= state.w58;
        state.w1 |= state.w179;
        state.w113 = state.w54 | state.w30;
        state.w113 ^= state.w58;
        state.w38 ^= state.w113;
        state.w113 = state.w76 & ~state.w54;
        state.w173 ^= state.w113;
        state.w173 |= state.w164;
        state.w73 = state.w54 | state.w76;
        state.w73 ^= state.w30;
        state.w100 = state.w58 & ~state.w54;
        state.w18 = state.w54 | state.w18;
        state.w18 ^= state.w44;
        state.w99 = state.w179 | state.w18;
        state.w157 ^= state.w18;
        state.w157 |= state.w164;
        state.w50 = state.w153 & ~state.w54;
        state.w50 = state.w50 & ~state.w179;
        state.w50 |= state.w164;
        state.w166 = state.w54 | state.w30;
        state.w166 ^= state.w96;
        state.w96 = state.w76 & ~state.w54;
        state.w96 ^= state.w76;
        state.w96 |= state.w179;
        state.w114 = state.w30 & ~state.w54;
        state.w96 ^= state.w114;
        state.w114 = state.w54 | state.w30;
        state.w114 ^= state.w30;
        state.w114 = ~state.w179 & state.w114;
        state.w114 ^= state.w100;
        state.w100 = ~state.w54 & state.w109;
        state.w100 ^= state.w109;
        state.w181 = state.w179 | state.w100;
        state.w181 ^= state.w176;
        state.w176 = ~state.w54 & state.w44;
        state.w176 ^= state.w30;
        state.w1 ^= state.w176;
        state.w50 ^= state.w1;
        state.w176 &= state.w179;
        state.w176 ^= state.w113;
        state.w157 ^= state.w176;
        state.w157 = ~state.w49 & state.w157;
        // w44 is overwritten after its last reads as an input, and a few lines later it is
        // replaced again by the complement of w54.
        state.w44 = state.w54 | state.w44;
        state.w44 ^= state.w76;
        state.w99 ^= state.w44;
        state.w44 = state.w54 | state.w76;
        state.w44 = ~state.w179 & state.w44;
        state.w44 ^= state.w18;
        state.w44 |= state.w164;
        state.w44 ^= state.w114;
        state.w157 ^= state.w44;
        state.w157 ^= state.w61;
        // w157 absorbs w61 before the whole word is complemented.
        state.w157 = ~state.w157;
        state.w44 = ~state.w54;
        state.w114 = ~state.w54 & state.w76;
        state.w114 ^= state.w153;
        state.w153 = state.w179 | state.w114;
        state.w153 ^= state.w100;
        state.w153 = ~state.w164 & state.w153;
        state.w153 ^= state.w38;
        state.w114 = ~state.w179 & state.w114;
        state.w114 ^= state.w166;
        state.w114 = ~state.w164 & state.w114;
        state.w114 ^= state.w181;
        state.w181 = ~state.w54 & state.w109;
        state.w181 ^= state.w58;
        state.w162 ^= state.w181;
        state.w162 |= state.w164;
        state.w162 ^= state.w96;
        state.w162 |= state.w49;
        state.w162 ^= state.w153;
        // w9, w121 and w129 receive their second updates from terms selected by w164 and w49, and
        // w129 ends complemented.
        state.w9 ^= state.w162;
        state.w179 = ~state.w179 & state.w181;
        state.w179 ^= state.w73;
        state.w173 ^= state.w179;
        state.w173 = ~state.w49 & state.w173;
        state.w173 ^= state.w114;
        state.w121 ^= state.w173;
        state.w76 = state.w54 | state.w76;
        state.w76 ^= state.w109;
        state.w123 ^= state.w76;
        state.w123 = ~state.w164 & state.w123;
        state.w123 ^= state.w99;
        state.w123 |= state.w49;
        state.w123 ^= state.w50;
        state.w129 ^= state.w123;
        state.w129 = ~state.w129;
        state.w183 = state.w15 | state.w183;
        state.w183 = ~state.w31 & state.w183;
        state.w183 ^= state.w98;
        state.w13 ^= state.w183;
        // w32 gates the held w159, w86 and w24 combinations. Results go to w37, w89, w83, w41,
        // w67, w84 and w101, and w137 also absorbs w31.
        state.w32 ^= state.w13;
        state.w193 |= state.w32;
        state.w193 ^= state.w149;
        state.w37 ^= state.w193;
        state.w137 = ~state.w137 & state.w32;
        state.w137 ^= state.w6;
        state.w137 = state.w164 & ~state.w137;
        state.w152 &= state.w32;
        state.w152 ^= state.w79;
        state.w152 = ~state.w164 & state.w152;
        state.w159 &= state.w32;
        state.w159 |= state.w164;
        state.w103 |= state.w32;
        state.w103 ^= state.w169;
        state.w89 ^= state.w103;
        state.w86 = ~state.w86 & state.w32;
        state.w86 ^= state.w3;
        state.w152 ^= state.w86;
        state.w83 ^= state.w152;
        state.w83 = ~state.w83;
        state.w137 ^= state.w86;
        state.w137 ^= state.w31;
        state.w137 = ~state.w137;
        state.w59 &= state.w32;
        state.w59 ^= state.w185;
        state.w159 ^= state.w59;
        state.w41 ^= state.w159;
        state.w62 &= ~state.w32;
        state.w62 ^= state.w189;
        state.w67 ^= state.w62;
        state.w16 = state.w32 & ~state.w16;
        state.w16 ^= state.w128;
        // w164 leaves its earlier role, becoming w16 & ~w164 and then absorbing the w151 term
        // before landing in w84.
        state.w164 = ~state.w164 & state.w16;
        state.w151 = state.w32 & ~state.w151;
        state.w151 ^= state.w80;
        state.w164 ^= state.w151;
        state.w84 ^= state.w164;
        state.w101 &= ~state.w32;
        state.w101 ^= state.w71;
        state.w101 ^= state.w15;
        state.w101 = ~state.w101;
        // Reads w186 before it is replaced on the next line.
        state.w171 &= state.w61;
        state.w171 ^= state.w186;
        state.w186 = ~state.w15 & state.w171;
        state.w186 ^= state.w136;
        // w31 is overwritten only after its last use as a selector; it then flows into w91 and the
        // result into w140.
        state.w31 = state.w186 & ~state.w31;
        state.w171 |= state.w15;
        state.w171 ^= state.w46;
        state.w31 ^= state.w171;
        state.w91 ^= state.w31;
        state.w140 ^= state.w91;
        // w140 gates the stored w20 and w12 pairwise forms together with w122, w108, w93 and w4;
        // results go into w11 and w97.
        state.w91 = ~state.w140 & state.w108;
        state.w95 = ~state.w140 & state.w95;
        state.w95 ^= state.w20;
        state.w95 &= state.w122;
        state.w31 = state.w93 & state.w140;
        state.w171 = ~state.w122 & state.w31;
        state.w171 = state.w108 & state.w171;
        state.w171 = ~state.w171 & state.w132;
        state.w46 = ~state.w140 & state.w28;
        state.w46 ^= state.w20;
        state.w15 = state.w122 | state.w140;
        state.w186 = state.w15 & ~state.w108;
        state.w15 |= state.w108;
        state.w136 = ~state.w140 & state.w20;
        state.w136 ^= state.w69;
        state.w136 = state.w122 & ~state.w136;
        state.w61 = ~state.w140 & state.w12;
        state.w61 ^= state.w20;
        state.w61 = state.w122 | state.w61;
        state.w61 ^= state.w158;
        state.w61 = ~state.w61 & state.w4;
        state.w71 = state.w140 | state.w20;
        state.w71 ^= state.w158;
        state.w164 = state.w71 & ~state.w122;
        state.w164 ^= state.w46;
        state.w95 ^= state.w71;
        state.w61 ^= state.w95;
        state.w95 = ~state.w140 & state.w93;
        state.w71 = ~state.w122 & state.w95;
        state.w71 ^= state.w31;
        state.w91 ^= state.w71;
        state.w71 = state.w108 & state.w95;
        state.w46 = ~state.w122 & state.w95;
        state.w184 ^= state.w46;
        state.w184 &= state.w132;
        state.w184 ^= state.w186;
        state.w184 &= ~state.w64;
        state.w95 ^= state.w122;
        state.w95 ^= state.w108;
        state.w186 = state.w140 | state.w158;
        state.w186 ^= state.w20;
        state.w46 = state.w140 | state.w20;
        state.w46 = state.w36 ^ state.w46;
        state.w46 = ~state.w122 & state.w46;
        state.w151 = state.w140 | state.w12;
        state.w151 = state.w20 ^ state.w151;
        state.w151 = state.w122 & ~state.w151;
        state.w151 = state.w158 ^ state.w151;
        state.w151 = state.w4 & state.w151;
        state.w80 = ~state.w122 & state.w140;
        state.w80 = state.w31 ^ state.w80;
        // x ^= x & y clears the bits of x that are set in y: w36=1, w140=1 gives 1 ^ 1 = 0, while
        // w140=0 leaves 1.
        state.w36 ^= state.w36 & state.w140;
        state.w36 = state.w122 | state.w36;
        state.w36 = state.w186 ^ state.w36;
        state.w151 ^= state.w36;
        state.w158 = state.w140 | state.w158;
        state.w158 ^= state.w12;
        state.w46 = state.w158 ^ state.w46;
        state.w46 = state.w4 & state.w46;
        state.w46 = state.w164 ^ state.w46;
        // w11 and w97 receive two variants of one term: w61 ^ (w46 & w124), then w61 ^ (w46 |
        // w124), formed after the first has been used.
        state.w164 = state.w46 & state.w124;
        state.w164 = state.w61 ^ state.w164;
        state.w11 ^= state.w164;
        state.w46 = state.w124 | state.w46;
        state.w46 = state.w61 ^ state.w46;
        state.w97 ^= state.w46;
        state.w136 = state.w158 ^ state.w136;
        state.w136 = state.w4 & ~state.w136;
        // The last assignments are not read again in this method; their values remain in the
        // shared state when the call returns.
        state.w158 = state.w122 | state.w140;
        state.w46 = ~state.w140;
    }
}
