/*
 * Draws one dot for each page of the attached ViewPager's adapter, filling the dot of the current
 * page and outlining the rest. setViewPager records the starting page and registers a listener
 * that updates currentPage and redraws on each page selection. onMeasure and onDraw both read the
 * page count through getCount, so the view is zero dots wide until a pager with an adapter is
 * attached. Dot size, stroke width and spacing all derive from one radius that scales with screen
 * density.
 */
package weldetro.netpoint.thirdparty.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots under a ViewPager, one per page; the dot of the page shown is filled.
 */
public class CirclePageIndicator extends View {

    private final float radius;
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private ViewPager viewPager;
    private int currentPage;

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The radius is 4dp in pixels. For example, density 2 gives a radius of 8 px, a stroke of
        // 8/3 ≈ 2.67 px and 32 px between dot centres.
        radius = 4 * getResources().getDisplayMetrics().density;
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(radius / 3);
        strokePaint.setColor(Color.GRAY);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.DKGRAY);
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        // Taken once here; after this only onPageSelected changes it.
        currentPage = viewPager.getCurrentItem();
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                invalidate();
            }
        });
        // The measured width depends on the page count, so a new pager needs a new layout pass as
        // well as a redraw.
        requestLayout();
        invalidate();
    }

    private int getCount() {
        // Gives 0 when no pager or no adapter is set, so measuring and drawing work before
        // setViewPager and simply show nothing.
        return viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each dot gets a slot of four radii. With 5 pages at radius 8 that is 160 px plus
        // horizontal padding; the height is one diameter plus a pixel.
        int width = getPaddingLeft() + getPaddingRight() + (int) (getCount() * 4 * radius);
        int height = getPaddingTop() + getPaddingBottom() + (int) (2 * radius + 1);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getCount();
        float spacing = 4 * radius;
        // Centres the row in the full view width, with the first dot half a slot in. With width
        // 200, 5 dots and spacing 32: (200 − 160) / 2 + 16 = 36.
        float left = (getWidth() - count * spacing) / 2 + spacing / 2;
        // The dots sit vertically centred within the padded area.
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(left + i * spacing, cy, radius, i == currentPage ? fillPaint : strokePaint);
        }
    }
}
