/*
 * Routes Android layout-change callbacks to one of two Material component owners chosen at
 * construction: a CarouselLayoutManager for variant 0 and a NavigationBarItemView for any other
 * value. The view and all eight bounds, new then old, are passed through unchanged after the
 * owner.
 */
package app.layout;

import android.view.View;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.navigation.NavigationBarItemView;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    /**
     * Its runtime type must match the variant or the cast in onLayoutChange throws.
     */
    public final Object owner;
    // Selects which owner type receives the layout change.
    public final int kind;

    public LayoutChangeListener(Object owner, int variant) {
        this.kind = variant;
        this.owner = owner;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (this.kind) {
            case 0:
                CarouselLayoutManager.b((CarouselLayoutManager) this.owner, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                return;
            // Reached for every variant except 0, negative ones included.
            default:
                NavigationBarItemView.a((NavigationBarItemView) this.owner, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                return;
        }
    }
}
