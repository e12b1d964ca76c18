/*
 * Tests Match, which is built from a map of person id strings to answersAmount and answersPower.
 * The tests cover per-side ratios, the amount sum, looking up the other side's id, mutual like,
 * readiness and the comparator order.
 */
package com.zalvitec.animedate.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MatchTest {

    /** sides: id, answersAmount, answersPower, ... */
    private static Match match(long... sides) {
        Map<String, Map<String, Long>> data = new HashMap<>();
        for (int i = 0; i < sides.length; i += 3) {
            Map<String, Long> side = new HashMap<>();
            side.put("answersAmount", sides[i + 1]);
            side.put("answersPower", sides[i + 2]);
            data.put(String.valueOf(sides[i]), side);
        }
        return new Match(data);
    }

    @Test
    public void ratiosOtherSideAndMutualLike() {
        // Side 3 has power 2 over amount 4, a ratio of 0.5. Side 12 has -1 over 2, a ratio of
        // -0.5. The summed amount is 6.
        Match m = match(3, 4, 2, 12, 2, -1);
        assertEquals(0.5f, m.getAnswersRatio("3"), 0f);
        assertEquals(-0.5f, m.getAnswersRatio("12"), 0f);
        assertEquals(6, m.getSumAnswerAmount());
        assertEquals(Integer.valueOf(12), m.getAnswersPersonId(3));
        assertEquals(Integer.valueOf(3), m.getAnswersPersonId(12));
        // One negative side means no mutual like. With 1/1 and 2/4 both sides are positive. A zero
        // power on side 12 gives ratio 0, which is not a like.
        assertFalse(m.isLikeEachOther());
        assertFalse(m.notReadyYet());
        assertTrue(match(3, 4, 2, 12, 1, 1).isLikeEachOther());
        assertFalse(match(3, 4, 2, 12, 2, 0).isLikeEachOther());

        Match empty = match(3, 0, 0, 12, 2, 2);
        // An amount of 0 makes the ratio 0/0, which is NaN. An id that is not in the map also
        // gives NaN.
        assertTrue(Float.isNaN(empty.getAnswersRatio("3")));
        assertTrue(Float.isNaN(empty.getAnswersRatio("7")));
        assertTrue(empty.notReadyYet());
        assertFalse(empty.isLikeEachOther());
        // A match with only one side is not ready and cannot be a mutual like.
        assertTrue(match(3, 1, 1).notReadyYet());
        assertFalse(match(3, 1, 1).isLikeEachOther());
    }

    @Test
    public void comparatorPutsBestMatchFirst() {
        // The per-side ratios are high (1, 1), mid (0, 1) and low (-1, 0). The comparator must
        // order them high, mid, low.
        Match low = match(1, 2, -2, 2, 2, 0);
        Match high = match(1, 2, 2, 2, 4, 4);
        Match mid = match(1, 2, 0, 2, 2, 2);
        List<Match> list = new ArrayList<>(Arrays.asList(low, high, mid));
        list.sort(Match.getComparator());
        assertEquals(Arrays.asList(high, mid, low), list);
    }
}
