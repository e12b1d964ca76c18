/*
 * Returns a randomly chosen kaomoji string from a fixed list that is built once, when the class
 * loads. The list has 25 entries and one string appears twice, so that string is picked with
 * probability 2/25 and each of the others with 1/25.
 */
package com.zalvitec.animedate.view.tool;

import java.util.ArrayList;
import java.util.Random;

public class JapaneseEmojis {

    /**
     * Seeded from the current time in milliseconds, so runs started at different moments produce
     * different sequences.
     */
    private static Random random = new Random(System.currentTimeMillis());

    private static ArrayList<String> emojis = new ArrayList<>();

    static {

        emojis.add("(* ^ ω ^)");
        emojis.add("(´ ∀ ` *)");
        emojis.add("٩(◕‿◕｡)۶");
        emojis.add("(o^▽^o)");
        emojis.add("(⌒▽⌒)☆");
        emojis.add("ヽ(・∀・)ﾉ");
        emojis.add("(＠＾◡＾)");
        emojis.add("ヽ(*・ω・)ﾉ");
        emojis.add("(*^‿^*)");
        emojis.add("ヽ(>∀<☆)ノ");
        emojis.add("(♡-_-♡)");
        emojis.add("(≧◡≦) ♡");
        emojis.add("(♡μ_μ)");
        emojis.add("(´｡• ᵕ •｡`) ♡");
        emojis.add("♡( ◡‿◡ )");
        emojis.add("(*♡∀♡)");

        emojis.add("(>ω^)");
        emojis.add("(^_~)");
        emojis.add("(>ω^)");
        emojis.add("(^_<)〜☆");

        emojis.add("(=^･ｪ･^=)");
        emojis.add("(=^‥^=)");
        emojis.add("(= ; ｪ ; =)");
        emojis.add("(=^･ω･^=)");

        emojis.add("／(･ × ･)＼");

    }

    public static String next() {
        // nextInt(size) gives an index from 0 to size-1, which is 0..24 here. The list is never
        // empty, so nextInt never receives zero.
        return emojis.get(random.nextInt(emojis.size()));
    }

}
