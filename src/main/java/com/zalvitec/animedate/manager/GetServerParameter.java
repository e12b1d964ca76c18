package com.zalvitec.animedate.manager;

import b7.h_2;
import b7.p_2;

import com.zalvitec.animedate.domain.network.OnFailureListener;

import java.util.HashMap;

import o7.i_2;
import o7.m;

/**
 * Parameters are read once from the "parameters" node. The getters need init to have finished,
 * because before that the map is null.
 */
public class GetServerParameter {
    private static HashMap<String, String> parameters = null;

    private static String execute(String name) {
        return parameters.get(name);
    }

    public static String get(String name) {
        return execute(name);
    }

    /**
     * getFloat and getLong throw if the name is missing or its value is not numeric.
     */
    public static float getFloat(String name) {
        return Float.parseFloat(execute(name));
    }

    public static Long getLong(String name) {
        return Long.parseLong(execute(name));
    }

    public static void init(OnInitFinished listener, OnFailureListener failureListener) {
        // Later calls reuse the cached map and call back at once on the caller's thread.
        if (parameters != null) {
            listener.onFinished();
            return;
        }

        h_2.a().b().b("parameters").a(new p_2() {
            @Override
            public void onDataChange(b7.a_2 snapshot) {
                try {
                    // The map is assigned before it is filled, so a failure partway leaves a
                    // partial map that later init calls treat as loaded.
                    parameters = new HashMap<>();

                    for (m child : snapshot.a) {
                        b7.a_2 rootSnapshot = new b7.a_2(snapshot.b_4.b(child.a.n), i_2.e(child.b_4));

                        parameters.put(rootSnapshot.b(), String.valueOf(rootSnapshot.c()));
                    }
                    listener.onFinished();
                } catch (Exception e) {
                    e.printStackTrace();

                    failureListener.onFailure(e);
                }
            }

            @Override
            public void onCancelled(b7.b_2 databaseError) {
                databaseError.b().printStackTrace();

                failureListener.onFailure(databaseError.b());
            }
        });
    }

    public interface OnInitFinished {
        void onFinished();
    }
}
