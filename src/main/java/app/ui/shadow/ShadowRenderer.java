/*
 * Paints shadow pieces whose color fades from startColor through midColor to a transparent
 * endColor, all three derived from one base color by setBaseColor. drawCorner fills a pie with a
 * radial gradient and drawEdge fills a strip with a linear gradient, each under the caller's
 * matrix and between save and restore. Both methods change the caller's RectF. The gradient arrays
 * are static, so every instance shares them, and each call rewrites them.
 */
package app.ui.shadow;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;
import androidx.core.graphics.ColorUtils;

/**
 * Renderer that draws a shadow.
 */
public class ShadowRenderer {

  private static final float[] linearPositions = new float[]{0f, .5f, 1f};
  private static final int[] linearColors = new int[3];

  private static final float[] radialPositions = new float[]{0f, 0f, .5f, 1f};
  private static final int[] radialColors = new int[4];

  private final Path clipPath = new Path();
  private final Paint clipPaint = new Paint();

  private final Paint cornerPaint = new Paint();

  private int startColor;
  private int midColor;
  private int endColor;

  private final Paint radialPaint;
  private final Paint linearPaint;

  public ShadowRenderer() {
    this(Color.BLACK);
  }

  public ShadowRenderer(int color) {
    setBaseColor(color);
    clipPaint.setColor(Color.TRANSPARENT);

    radialPaint = new Paint(Paint.DITHER_FLAG);
    radialPaint.setStyle(Paint.Style.FILL);

    // Copied before any shader is set, so the linear paint inherits only the dither flag and fill
    // style.
    linearPaint = new Paint(radialPaint);
  }

  public void drawCorner(
      Canvas canvas,
      Matrix matrix,
      RectF rect,
      int cornerRadius,
      float startAngle,
      float sweepAngle) {

    boolean drawingInnerRadius = sweepAngle < 0;

    // If we are drawing an inner radius, then we want to draw with the reverse mask of an
    // outer radius.
    Path drawingPath;
    // For an inner corner the clip path is not rebuilt and the rect is not inset. The colors run
    // reversed, so the dark end lies at the outer radius.
    if (drawingInnerRadius) {
      drawingPath = clipPath;
      radialColors[0] = 0;
      radialColors[1] = endColor;
      radialColors[2] = midColor;
      radialColors[3] = startColor;
    } else {
      drawingPath = clipPath;
      drawingPath.rewind();
      drawingPath.moveTo(rect.centerX(), rect.centerY());
      drawingPath.arcTo(rect, startAngle, sweepAngle);
      drawingPath.close();

      float shadowRadius = (-cornerRadius);
      // A negative inset grows the rect by cornerRadius on every side.
      rect.inset(shadowRadius, shadowRadius);

      radialColors[0] = 0;
      radialColors[1] = startColor;
      radialColors[2] = midColor;
      radialColors[3] = endColor;
    }

    float radius = rect.width() / 2f;
    // Stops on a zero-width rect, where a RadialGradient could not be built.
    if (radius <= 0) {
      return;
    }

    // Example: for an outer corner with a rect 20 wide and cornerRadius 10, the width after the
    // inset is 40, so the radius is 20, the stop is 0.5 and the midpoint stop is 0.75.
    float stopFraction = 1f - (cornerRadius / radius);
    radialPositions[1] = stopFraction;
    radialPositions[2] = stopFraction + ((1 - stopFraction) / 2f);

    RadialGradient shader = new RadialGradient(rect.centerX(), rect.centerY(), radius, radialColors,
        radialPositions, Shader.TileMode.CLAMP);

    radialPaint.setShader(shader);

    canvas.save();
    canvas.concat(matrix);
    // Squashes the circular gradient to the rect's aspect ratio.
    canvas.scale(1f, rect.height() / rect.width());

    if (!drawingInnerRadius) {
      canvas.clipPath(drawingPath, Region.Op.DIFFERENCE);
      canvas.drawPath(drawingPath, clipPaint);
    }

    canvas.drawArc(rect, startAngle, sweepAngle, true, radialPaint);
    canvas.restore();

  }

  public void drawEdge(
      Canvas canvas,
      Matrix matrix,
      RectF rect,
      int cornerRadius) {

    // Example: top 0, bottom 10 and cornerRadius 4 become top -4, bottom 10, which extends the
    // strip upward by cornerRadius. The strip is transparent at the top and darkest at the bottom.
    rect.bottom += cornerRadius;
    rect.offset(0, -cornerRadius);

    linearColors[0] = endColor;
    linearColors[1] = midColor;
    linearColors[2] = startColor;

    LinearGradient shader = new LinearGradient(rect.left, rect.top, rect.left, rect.bottom,
        linearColors, linearPositions, Shader.TileMode.CLAMP);
    linearPaint.setShader(shader);

    canvas.save();
    canvas.concat(matrix);
    canvas.drawRect(rect, linearPaint);
    canvas.restore();
  }

  public Paint getCornerPaint() {
    return cornerPaint;
  }

  public void setBaseColor(int color) {
    startColor = ColorUtils.setAlphaComponent(color, 68);
    midColor = ColorUtils.setAlphaComponent(color, 20);
    endColor = ColorUtils.setAlphaComponent(color, 0);
    cornerPaint.setColor(startColor);
  }
}
