/*
 * Modifier node that sizes and draws a painter. Layout narrows the incoming constraints to the
 * painter's intrinsic size after j1 scales it through the content scale. Draw scales that size
 * into the draw area, offsets it by the alignment, and paints it with the stored alpha and color
 * filter before drawing the child content. The four intrinsic measurement overrides run the same
 * narrowing and scaling, so they agree with layout. The setters only overwrite the painter,
 * alignment, content scale, alpha and color filter fields.
 */
package coil.compose;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.N_2;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.layout.ScaleFactor;
import androidx.compose.ui.layout.ScaleFactorKt;
import androidx.compose.ui.node.LayoutModifierNode;
import androidx.compose.ui.node.DrawModifierNode;

import drawing.ContentDrawScope;

import geometry.Size;
import geometry.Sizes;

import lang.Unit;

import math.NumberConverter;

import painting.PaintSpec;

import units.Constraints;
import units.ConstraintsKt;
import units.IntOffset;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.IntrinsicMeasureScope;
import androidx.compose.ui.layout.IntrinsicMeasurable;

public final class n_2 extends Modifier.Node implements DrawModifierNode, LayoutModifierNode {
    private PaintSpec a;
    private Alignment b;
    private ContentScale c;
    private float d;
    private ColorFilter e;

    public n_2(PaintSpec painter, Alignment alignment, ContentScale contentScale, float alpha, ColorFilter colorFilter) {
        this.a = painter;
        this.b = alignment;
        this.c = contentScale;
        this.d = alpha;
        this.e = colorFilter;
    }

    // Scales the painter's intrinsic size into the given size using the content scale.
    private final long j1(long size) {
        // An empty target size returns zero at once, before the painter is consulted.
        if (Size.isEmpty(size)) {
            return Size.Companion.getZero();
        } else {
            long intrinsicSize = this.a.getIntrinsicSize();
            // A painter with no intrinsic size takes the target size unchanged.
            if (intrinsicSize == Size.Companion.getUnspecified()) {
                return size;
            } else {
                float intrinsicWidth = Size.getWidth(intrinsicSize);
                // An infinite or NaN intrinsic dimension is replaced by the target's; e.g.
                // intrinsic (Infinity, 50) drawn into target (200, 100) gives a source size of
                // (200, 50).
                float srcWidth = Float.isInfinite(intrinsicWidth) || Float.isNaN(intrinsicWidth) ? Size.getWidth(size) : intrinsicWidth;
                float intrinsicHeight = Size.getHeight(intrinsicSize);
                long srcSize = Sizes.of(srcWidth, Float.isInfinite(intrinsicHeight) || Float.isNaN(intrinsicHeight) ? Size.getHeight(size) : intrinsicHeight);
                long scaleFactor = this.c.a(srcSize, size);
                float scaleX = ScaleFactor.getScaleX(scaleFactor);
                // The product is used only when both scale components are finite; otherwise the
                // target size is returned. E.g. source (100, 50) with factor (2, 2) gives (200,
                // 100).
                if (!Float.isInfinite(scaleX) && !Float.isNaN(scaleX)) {
                    float scaleY = ScaleFactor.getScaleY(scaleFactor);
                    if (!Float.isInfinite(scaleY) && !Float.isNaN(scaleY)) {
                        size = ScaleFactorKt.times(scaleFactor, srcSize);
                    }
                }
                return size;
            }
        }
    }

    /**
     * Placement block of the measure result: it puts the child at offset (0, 0) of this layout.
     */
    private static final Unit l1(Placeable placeable, Placeable.PlacementScope placementScope) {
        Placeable.PlacementScope.placeRelative$default(placementScope, placeable, 0, 0, 0.0F, 4, null);
        return Unit.INSTANCE;
    }

    // Narrows the constraints to the scaled intrinsic size of the painter.
    private final long m1(long constraints) {
        boolean hasFixedWidth = Constraints.hasFixedWidth(constraints);
        boolean hasFixedHeight = Constraints.hasFixedHeight(constraints);
        // Constraints fixed in both directions leave nothing to choose, so they pass through
        // unchanged.
        if (hasFixedWidth && hasFixedHeight) {
            return constraints;
        } else {
            // The name tight here only means both maximums are bounded; the minimums may still be
            // smaller.
            boolean tight = Constraints.hasBoundedWidth(constraints) && Constraints.hasBoundedHeight(constraints);
            long intrinsicSize = this.a.getIntrinsicSize();
            if (intrinsicSize == Size.Companion.getUnspecified()) {
                // With no intrinsic size, bounded constraints get both minimums raised to their
                // maximums (mask 10 keeps the maximums), so the child fills the area; unbounded
                // constraints pass through.
                return tight ? Constraints.copy(constraints, Constraints.getMaxWidth(constraints), 0, Constraints.getMaxHeight(constraints), 0, 10, null) : constraints;
            } else {
                float scaleX;
                float scaleY;
                // When one side is fixed and both are bounded, the whole maximum box is the target
                // handed to j1.
                if (tight && (hasFixedWidth || hasFixedHeight)) {
                    scaleX = Constraints.getMaxWidth(constraints);
                    scaleY = Constraints.getMaxHeight(constraints);
                } else {
                    float intrinsicWidth = Size.getWidth(intrinsicSize);
                    float intrinsicHeight = Size.getHeight(intrinsicSize);
                    // Each side comes from the intrinsic size through E_2 when it is finite, and
                    // falls back to the constraint minimum when it is infinite or NaN.
                    scaleX = !Float.isInfinite(intrinsicWidth) && !Float.isNaN(intrinsicWidth) ? E_2.e(constraints, intrinsicWidth) : Constraints.getMinWidth(constraints);
                    if (!Float.isInfinite(intrinsicHeight) && !Float.isNaN(intrinsicHeight)) {
                        scaleY = E_2.d(constraints, intrinsicHeight);
                    } else {
                        scaleY = Constraints.getMinHeight(constraints);
                    }
                }

                // The box is scaled by j1, then rounded and clamped into the constraints; e.g.
                // 120.6 by 80.2 rounds to 121 by 80 before clamping.
                long scaledSize = this.j1(Sizes.of(scaleX, scaleY));
                scaleX = Size.getWidth(scaledSize);
                scaleY = Size.getHeight(scaledSize);
                // Only the minimums are replaced (mask 10 leaves both maximums), so the child must
                // be at least the scaled size but may still grow up to the old bounds.
                return Constraints.copy(constraints, ConstraintsKt.constrainWidth(constraints, NumberConverter.roundToInt(scaleX)), 0, ConstraintsKt.constrainHeight(constraints, NumberConverter.roundToInt(scaleY)), 0, 10, null);
            }
        }
    }

    @Override
    public MeasureResult a(MeasureScope measureScope, Measurable measurable, long constraints) {
        // Measures the child through measurable.L with the narrowed constraints and reports the
        // placeable's width and height as this node's size.
        Placeable placeable = measurable.L(this.m1(constraints));
        return N_2.a(measureScope, placeable.getWidth(), placeable.getHeight(), null, placementScope -> l1(placeable, placementScope), 4, null);
    }

    public final void d(float alpha) {
        this.d = alpha;
    }

    @Override
    public void draw(ContentDrawScope drawScope) {
        long scaledSize = this.j1(drawScope.getSize());
        // The alignment gets the scaled box and the full area, both converted by E_2.n, plus the
        // layout direction, and its result is read as an integer offset.
        long alignedPosition = this.b.a(E_2.n(scaledSize), E_2.n(drawScope.getSize()), drawScope.getLayoutDirection());
        int x = IntOffset.getX(alignedPosition);
        int y = IntOffset.getY(alignedPosition);
        float offsetX = x;
        float offsetY = y;
        // The translation wraps only the painter draw and is undone afterwards, so drawContent
        // paints the child at the unshifted origin; dropping the second translate would move the
        // child too.
        drawScope.getDrawContext().getTransform().translate(offsetX, offsetY);
        this.a.draw(drawScope, scaledSize, this.d, this.e);
        drawScope.getDrawContext().getTransform().translate(-offsetX, -offsetY);
        drawScope.drawContent();
    }

    /**
     * With an intrinsic size, this queries measurable.h at the maximum width of narrowed
     * width-only constraints (mask 13 sets only maxWidth to width). It scales (width, that result)
     * through j1 and returns the larger of the rounded scaled height and the child's result.
     * Without an intrinsic size it passes width straight to measurable.h.
     */
    @Override
    public int g(IntrinsicMeasureScope measureScope, IntrinsicMeasurable measurable, int width) {
        int max;
        if (this.a.getIntrinsicSize() != Size.Companion.getUnspecified()) {
            int measuredHeight = measurable.h(Constraints.getMaxWidth(this.m1(ConstraintsKt.create(0, width, 0, 0, 13, null))));
            max = Math.max(NumberConverter.roundToInt(Size.getHeight(this.j1(Sizes.of(width, measuredHeight)))), measuredHeight);
        } else {
            max = measurable.h(width);
        }

        return max;
    }

    public final PaintSpec k1() {
        return this.a;
    }

    /**
     * Same steps as g, but it queries measurable.A, so the result is never below the child's own
     * answer.
     */
    @Override
    public int n(IntrinsicMeasureScope measureScope, IntrinsicMeasurable measurable, int width) {
        int max;
        if (this.a.getIntrinsicSize() != Size.Companion.getUnspecified()) {
            int measuredHeight = measurable.A(Constraints.getMaxWidth(this.m1(ConstraintsKt.create(0, width, 0, 0, 13, null))));
            max = Math.max(NumberConverter.roundToInt(Size.getHeight(this.j1(Sizes.of(width, measuredHeight)))), measuredHeight);
        } else {
            max = measurable.A(width);
        }

        return max;
    }

    public final void n1(Alignment alignment) {
        this.b = alignment;
    }

    public final void o1(ColorFilter colorFilter) {
        this.e = colorFilter;
    }

    @Override
    public void onMeasureResultChanged() {
        androidx.compose.ui.node.q_2.a(this);
    }

    public final void p1(ContentScale contentScale) {
        this.c = contentScale;
    }

    /**
     * Replaces the painter; later layout and draw calls use its intrinsic size.
     */
    public final void q1(PaintSpec painter) {
        this.a = painter;
    }

    /**
     * Height-driven mirror of g: the constraints carry only maxHeight = height (mask 7),
     * measurable.J gives the child's value, and the larger of that value and the rounded scaled
     * width is returned.
     */
    @Override
    public int r(IntrinsicMeasureScope measureScope, IntrinsicMeasurable measurable, int height) {
        int max;
        if (this.a.getIntrinsicSize() != Size.Companion.getUnspecified()) {
            int measuredWidth = measurable.J(Constraints.getMaxHeight(this.m1(ConstraintsKt.create(0, 0, 0, height, 7, null))));
            max = Math.max(NumberConverter.roundToInt(Size.getWidth(this.j1(Sizes.of(measuredWidth, height)))), measuredWidth);
        } else {
            max = measurable.J(height);
        }

        return max;
    }

    /**
     * Same as r, but it queries measurable.K.
     */
    @Override
    public int u(IntrinsicMeasureScope measureScope, IntrinsicMeasurable measurable, int height) {
        int max;
        if (this.a.getIntrinsicSize() != Size.Companion.getUnspecified()) {
            int measuredWidth = measurable.K(Constraints.getMaxHeight(this.m1(ConstraintsKt.create(0, 0, 0, height, 7, null))));
            max = Math.max(NumberConverter.roundToInt(Size.getWidth(this.j1(Sizes.of(measuredWidth, height)))), measuredWidth);
        } else {
            max = measurable.K(height);
        }

        return max;
    }

    /**
     * Returning false opts the node out of automatic invalidation when its modifier element is
     * updated.
     */
    @Override
    public boolean getShouldAutoInvalidate() {
        return false;
    }
}
