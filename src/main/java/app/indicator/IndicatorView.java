/*
 * Page indicator facade that owns one Indicator data object and hands it to a drawer and an
 * attribute reader at construction, so both work on the same data. Drawing, touch handling and
 * listener setup go to the drawer; coordinate calculation goes to a calculator given the current
 * data.
 */
package app.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.MotionEvent;

import app.animation.AnimationListener;
import app.drawing.AttributeReader;
import app.drawing.CoordinatesCalculator;
import app.drawing.IndicatorDrawer;
import com.rd.draw.data.Indicator;

public class IndicatorView {

    private IndicatorDrawer drawer;
    private CoordinatesCalculator calculator;
    private AttributeReader attributeReader;
    /**
     * Shared with drawer and attributeReader in the constructor; the field initializer runs first,
     * so they receive this instance.
     */
    private Indicator data = new Indicator();

    public IndicatorView() {
        drawer = new IndicatorDrawer(data);
        calculator = new CoordinatesCalculator();
        attributeReader = new AttributeReader(data);
    }

    public void draw(Canvas canvas) {
        drawer.a(canvas);
    }

    public Indicator getData() {
        // Lazily creates an Indicator if the field is null, so callers never get null.
        if (data == null) {
            data = new Indicator();
        }
        return data;
    }

    public void init(Context context, AttributeSet attrs) {
        attributeReader.c(context, attrs);
    }

    /**
     * The calculator gets the current data on each call rather than holding its own reference.
     */
    public Pair calculateCoordinates(int dimension, int paddingStart) {
        return calculator.a(data, dimension, paddingStart);
    }

    public void setListener(IndicatorDrawer.Listener listener) {
        drawer.e(listener);
    }

    public void handleTouchEvent(MotionEvent event) {
        drawer.f(event);
    }

    public void setAnimationListener(AnimationListener animationListener) {
        drawer.g(animationListener);
    }
}
