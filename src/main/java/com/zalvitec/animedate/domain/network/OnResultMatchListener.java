/*
 * Callback that receives one Match built from a shared answers entry.
 */
package com.zalvitec.animedate.domain.network;

import com.zalvitec.animedate.model.Match;

public interface OnResultMatchListener
{
    void onResult(Match match);
}
