// Stand-in for firebase-encoders' DataEncoder.
package com.google.firebase.encoders;

public interface DataEncoder {
    String encode(Object value);
}
