// Stand-in for the card stack view's CardStackListener: callbacks of the card stack layout manager.
package u8;

import android.view.View;

public interface a_2 {
    void onCardDragging(b_2 direction, float ratio);

    void onCardSwiped(b_2 direction);

    void onCardRewound();

    void onCardCanceled();

    void onCardAppeared(View view, int position);

    void onCardDisappeared(View view, int position);
}
