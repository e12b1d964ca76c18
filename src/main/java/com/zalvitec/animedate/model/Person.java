package com.zalvitec.animedate.model;

import com.zalvitec.animedate.manager.value.Gender;

/**
 * One character of the persons list. Gson fills the fields from the JSON keys of the same names;
 * nicknames may be absent.
 */
public class Person {
    private int id;
    private String name;
    private String nicknames;
    private String animeTitle;
    private String engAnimeTitle;
    /**
     * "boy" or "girl".
     */
    private String gender;
    private String imageUrl;

    public int getId() {
        return id;
    }

    /**
     * Match sides are keyed by this text, so it must stay String.valueOf(id).
     */
    public String idStr() {
        return String.valueOf(id);
    }

    public String getName() {
        return name;
    }

    public String takeName() {
        return name;
    }

    /**
     * The first word of the name.
     */
    public String takeFirstName() {
        return name.trim().split("\\s+")[0];
    }

    public String takeNameWithGender() {
        return takeName() + ("girl".equals(gender) ? " ♀" : " ♂");
    }

    /**
     * Null when the person has no nicknames.
     */
    public String takeNicknames() {
        return nicknames == null || nicknames.isEmpty() ? null : nicknames;
    }

    public String getAnimeTitle() {
        return animeTitle;
    }

    public String getEngAnimeTitle() {
        return engAnimeTitle;
    }

    public String getGender() {
        return gender;
    }

    public boolean isModeCompatible(Gender mode) {
        switch (mode) {
            case BOY:
                return "boy".equals(gender);
            case GIRL:
                return "girl".equals(gender);
            default:
                return true;
        }
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
