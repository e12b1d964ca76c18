/*
 * Parameterless success callback; the type parameter D is not used by its method.
 */
package com.zalvitec.animedate.domain.network;

public interface OnSuccessListener<D>
{
    void onSuccess();
}
