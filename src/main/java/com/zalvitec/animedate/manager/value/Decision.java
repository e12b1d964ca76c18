package com.zalvitec.animedate.manager.value;

/**
 * The names are stored as JSON keys in MATCH_DATABASE, so they must not change.
 */
public enum Decision {
    LOVE, HATE
}
