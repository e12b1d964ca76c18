package com.zalvitec.animedate.model;

import com.zalvitec.animedate.domain.network.CloudstoreKeys;

import java.util.Comparator;
import java.util.Map;

/**
 * One answers entry: two sides keyed by person id text, each with an answers amount and power.
 * Side X holds how much the other person likes X.
 */
public class Match {
    private final Map<String, Map<String, Number>> data;

    @SuppressWarnings("unchecked")
    public Match(Map data) {
        this.data = data;
    }

    public Map<String, Map<String, Number>> getData() {
        return data;
    }

    /**
     * power / amount of that side, in [-1, 1]. NaN when the side is missing or has no answers.
     */
    public float getAnswersRatio(String personIdStr) {
        Map<String, Number> side = data.get(personIdStr);
        if (side == null) return Float.NaN;
        Number amount = side.get(CloudstoreKeys.ANSWERS_AMOUNT);
        Number power = side.get(CloudstoreKeys.ANSWERS_POWER);
        if (amount == null || power == null || amount.longValue() == 0) return Float.NaN;
        return power.floatValue() / amount.floatValue();
    }

    public long getSumAnswerAmount() {
        long sum = 0;
        for (Map<String, Number> side : data.values()) {
            Number amount = side.get(CloudstoreKeys.ANSWERS_AMOUNT);
            if (amount != null) sum += amount.longValue();
        }
        return sum;
    }

    /**
     * The id of the side that is not selectedId.
     */
    public Integer getAnswersPersonId(int selectedId) {
        for (String id : data.keySet()) {
            if (!id.equals(String.valueOf(selectedId))) return Integer.valueOf(id);
        }
        return null;
    }

    public boolean isLikeEachOther() {
        for (String id : data.keySet()) {
            if (!(getAnswersRatio(id) > 0)) return false;
        }
        return data.size() == 2;
    }

    public boolean notReadyYet() {
        for (String id : data.keySet()) {
            if (Float.isNaN(getAnswersRatio(id))) return true;
        }
        return data.size() < 2;
    }

    /**
     * Mean of both sides' (ratio + 1) / 2, as shown in the match list.
     */
    private float getAllPercent() {
        float sum = 0;
        for (String id : data.keySet()) sum += (getAnswersRatio(id) + 1) / 2f;
        return sum / data.size();
    }

    /**
     * Best match first.
     */
    public static Comparator<Match> getComparator() {
        return (m1, m2) -> Float.compare(m2.getAllPercent(), m1.getAllPercent());
    }
}
