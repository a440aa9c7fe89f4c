/*
 * Works out how much to shrink or scale a source image to meet a target size. FILL means covering
 * the target, and FIT means fitting inside it. calculateSampleSize picks a power-of-two integer
 * divisor, and the three computeScale overloads give the exact ratio in double or float.
 */
package app.image3;

import app.ranges.RangeUtils;
import app.size.Scale;

import kotlin.NoWhenBranchMatchedException;

public final class ScaleCalculator {
   public static final ScaleCalculator INSTANCE = new ScaleCalculator();

   private ScaleCalculator() {
   }

   public static final int calculateSampleSize(int srcWidth, int srcHeight, int dstWidth, int dstHeight, Scale scale) {
      // Integer division followed by highestOneBit keeps the largest power of two that is not
      // above each ratio. A zero target side makes the division throw ArithmeticException. For
      // example, 4000x3000 into 1000x1000 gives ratios 4 and 3, which become 4 and 2.
      int widthSampleSize = Integer.highestOneBit(srcWidth / dstWidth);
      int heightSampleSize = Integer.highestOneBit(srcHeight / dstHeight);
      int sampleSize;
      switch (scale) {
         case FILL:
            // FILL takes the smaller divisor so that neither side drops below the target; FIT
            // takes the larger so that both sides fit. With 4 and 2, FILL gives 2 and FIT gives 4.
            sampleSize = Math.min(widthSampleSize, heightSampleSize);
            break;
         case FIT:
            sampleSize = Math.max(widthSampleSize, heightSampleSize);
            break;
         default:
            throw new NoWhenBranchMatchedException();
      }

      // When the source is smaller than the target, the ratio is 0 and highestOneBit(0) is 0; this
      // floors the result to 1.
      return RangeUtils.coerceAtLeast(sampleSize, 1);
   }

   public static final double computeScale(double srcWidth, double srcHeight, double dstWidth, double dstHeight, Scale scale) {
      // Ratios are target over source. For example, 400x200 into 100x100 gives 0.25 and 0.5. FILL
      // picks 0.5, giving 200x100, which covers the target. FIT picks 0.25, giving 100x50, which
      // fits inside it.
      double widthPercent = dstWidth / srcWidth;
      double heightPercent = dstHeight / srcHeight;
      double result;
      switch (scale) {
         case FILL:
            result = Math.max(widthPercent, heightPercent);
            break;
         case FIT:
            result = Math.min(widthPercent, heightPercent);
            break;
         default:
            throw new NoWhenBranchMatchedException();
      }

      return result;
   }

   public static final double computeScale(int srcWidth, int srcHeight, int dstWidth, int dstHeight, Scale scale) {
      // Casting before dividing avoids integer division, which would turn 100/400 into 0.
      double widthPercent = (double)dstWidth / srcWidth;
      double heightPercent = (double)dstHeight / srcHeight;
      double result;
      switch (scale) {
         case FILL:
            result = Math.max(widthPercent, heightPercent);
            break;
         case FIT:
            result = Math.min(widthPercent, heightPercent);
            break;
         default:
            throw new NoWhenBranchMatchedException();
      }

      return result;
   }

   public static final float computeScale(float srcWidth, float srcHeight, float dstWidth, float dstHeight, Scale scale) {
      float widthPercent = dstWidth / srcWidth;
      float heightPercent = dstHeight / srcHeight;
      float result;
      switch (scale) {
         case FILL:
            result = Math.max(widthPercent, heightPercent);
            break;
         case FIT:
            result = Math.min(widthPercent, heightPercent);
            break;
         default:
            throw new NoWhenBranchMatchedException();
      }

      return result;
   }
}
