/*
 * Callback that receives the exception of a failed load.
 */
package com.zalvitec.animedate.domain.network;

public interface OnFailureListener
{
    void onFailure(Exception ee);
}
