// Stand-in for a nested Firebase callback interface whose real name use does not show: SharedCallbacks implements it and nothing calls it.
package com.google.firebase;

public interface ComponentCallback {
}
