// Stand-in for the dotsindicator library: Maven Central serves its 5.1.0 AAR, but its POM imports androidx.compose:compose-bom, which is not served, so Maven cannot resolve it. One dot per page of the attached ViewPager2, the current one opaque.
package com.tbuonomo.viewpagerdotsindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public class WormDotsIndicator extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float spacing;
    private ViewPager2 pager;

    /**
     * The dots are redrawn only once a page is selected, so the bright dot jumps between pages,
     * while the library's worm follows the scroll as it happens.
     */
    private final ViewPager2.OnPageChangeCallback pageCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            invalidate();
        }
    };

    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            requestLayout();
            invalidate();
        }
    };

    public WormDotsIndicator(Context context) {
        this(context, null);
    }

    /**
     * Dot colour, size and spacing here are fixed at white, 4 dp and 8 dp, and the XML attributes
     * are passed only to View, while the library reads its dots attributes from them.
     */
    public WormDotsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        radius = 4 * density;
        spacing = 8 * density;
        paint.setColor(Color.WHITE);
    }

    /** Follows this pager: one dot per page of its adapter, redrawn as pages change. */
    public void setViewPager2(ViewPager2 viewPager2) {
        if (pager != null) {
            pager.unregisterOnPageChangeCallback(pageCallback);
            if (pager.getAdapter() != null) {
                pager.getAdapter().unregisterAdapterDataObserver(dataObserver);
            }
        }
        pager = viewPager2;
        pager.registerOnPageChangeCallback(pageCallback);
        if (pager.getAdapter() != null) {
            pager.getAdapter().registerAdapterDataObserver(dataObserver);
        }
        requestLayout();
        invalidate();
    }

    private int count() {
        return pager == null || pager.getAdapter() == null ? 0 : pager.getAdapter().getItemCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = count();
        int width = (int) Math.ceil(count * 2 * radius + Math.max(0, count - 1) * spacing)
                + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(2 * radius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = count();
        int selection = pager == null ? 0 : pager.getCurrentItem();
        float y = getPaddingTop() + radius;
        for (int i = 0; i < count; i++) {
            float x = getPaddingLeft() + radius + i * (2 * radius + spacing);
            paint.setAlpha(i == selection ? 255 : 100);
            canvas.drawCircle(x, y, radius, paint);
        }
    }
}
