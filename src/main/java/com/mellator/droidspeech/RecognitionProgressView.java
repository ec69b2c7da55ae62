/*
 * Draws five rounded bars as speech-recognition feedback and animates them. onLayout builds the
 * DotShape list from the view size and the density-scaled radius, spacing and heights. onDraw
 * paints each dot's rect and, while animating is true, advances the current animator and
 * invalidates itself so drawing repeats every frame. play() starts a BounceAnimation, the first
 * setProgress level of at least 1 swaps it for a ProgressAnimation fed by later levels, and stop()
 * drops the animator and returns the dots to rest.
 */
package com.mellator.droidspeech;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

class RecognitionProgressView extends View {
   /**
    * Default bar heights in dp, one per dot; getScaledHeights multiplies them by density, so at
    * density 2 the first bar becomes 120 px.
    */
   private static final int[] DEFAULT_HEIGHTS = new int[]{60, 46, 70, 54, 64};
   private final List<DotShape> dots = new ArrayList();
   private float density;
   private Paint paint;
   private int dotSpacing;
   private int dotRadius;
   private int[] dotHeights;
   private int bounceDistance;
   private ProgressAnimator animator;
   private boolean animating;
   /**
    * -1 marks no override, in which case onDraw leaves the paint colour unchanged unless dotColors
    * is set.
    */
   private int color = -1;
   /**
    * Once set it always has exactly five entries, because onDraw indexes it with the dot index.
    */
   private int[] dotColors;

   public RecognitionProgressView(Context context) {
      super(context);
      this.init();
   }

   public RecognitionProgressView(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.init();
   }

   public RecognitionProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.init();
   }

   private void init() {
      this.paint = new Paint();
      this.paint.setFlags(1);
      this.paint.setColor(-7829368);
      // Pixel sizes are dp times density: at density 2.0 the radius is 10 px, the spacing 22 px
      // and the bounce 6 px.
      this.density = this.getResources().getDisplayMetrics().density;
      this.dotRadius = (int)(5.0F * this.density);
      this.dotSpacing = (int)(11.0F * this.density);
      this.bounceDistance = (int)(3.0F * this.density);
      // Low density screens get a doubled bounce distance
      if (this.density <= 1.5F) {
         // At density 1.5 the bounce is (int) 4.5 = 4 px, doubled to 8.
         this.bounceDistance *= 2;
      }

   }

   /**
    * Returns five heights in pixels, using heights from setDotHeights when present; that array is
    * always length five, so the fixed loop bound holds.
    */
   private List<Integer> getScaledHeights() {
      List<Integer> heights = new ArrayList();
      int index;
      if (this.dotHeights == null) {
         for(index = 0; index < 5; ++index) {
            heights.add((int)((float)DEFAULT_HEIGHTS[index] * this.density));
         }
      } else {
         for(index = 0; index < 5; ++index) {
            heights.add((int)((float)this.dotHeights[index] * this.density));
         }
      }

      return heights;
   }

   private void createDots() {
      List<Integer> heights = this.getScaledHeights();
      // Five dots centered horizontally in the view
      int startX = this.getMeasuredWidth() / 2 - 2 * this.dotSpacing - 4 * this.dotRadius;

      // With width 400 and density 2, startX is 200 - 44 - 40 = 116 and each step is 2 * 10 + 22 =
      // 42, giving x = 116, 158, 200, 242, 284; the middle dot always lands at width / 2.
      for(int i = 0; i < 5; ++i) {
         int dotX = startX + i * (this.dotRadius * 2 + this.dotSpacing);
         DotShape dotShape = new DotShape(dotX, this.getMeasuredHeight() / 2, this.dotRadius * 2, (Integer)heights.get(i), this.dotRadius);
         this.dots.add(dotShape);
      }

   }

   /**
    * Returns every dot to its start position and a resting height of two radii, so neither
    * animation inherits shapes left by the other.
    */
   private void resetDots() {
      for (DotShape dot : this.dots) {
         dot.setX(dot.getStartX());
         dot.setY(dot.getStartY());
         dot.setHeight(this.dotRadius * 2);
         dot.update();
      }

   }

   private void startBounce() {
      this.animator = new BounceAnimation(this.dots, this.bounceDistance);
      this.animator.start();
   }

   private void startProgress() {
      this.resetDots();
      this.animator = new ProgressAnimation(this.dots);
      this.animator.start();
   }

   /**
    * Setting animating keeps onDraw invalidating, but nothing is drawn until onLayout has created
    * the dots.
    */
   public void play() {
      this.startBounce();
      this.animating = true;
   }

   /**
    * Ignored until play() has created an animator, and whenever the level is below 1. The first
    * qualifying call replaces the bounce with a ProgressAnimation, and that call and every later
    * one pass the level on.
    */
   public void setProgress(float rmsDb) {
      if (this.animator != null) {
         if (!(rmsDb < 1.0F)) {
            if (!(this.animator instanceof ProgressAnimation)) {
               this.startProgress();
            }
            if (this.animator instanceof ProgressAnimation) {
               ((ProgressAnimation)this.animator).setProgress(rmsDb);
            }
         }
      }

   }

   /**
    * Existing dots keep their size until onLayout rebuilds them, but onDraw's corner radius and
    * resetDots use the new value at once.
    */
   public void setDotRadius(int dotRadius) {
      this.dotRadius = (int)((float)dotRadius * this.density);
   }

   /**
    * Copies into a fresh five-slot array: a shorter array is padded with its first value, so {40,
    * 50} becomes {40, 50, 40, 40, 40}, and a longer one is cut to five. null keeps the current
    * heights.
    */
   public void setDotHeights(int[] dotHeights) {
      if (dotHeights != null) {
         this.dotHeights = new int[5];
         if (dotHeights.length < 5) {
            System.arraycopy(dotHeights, 0, this.dotHeights, 0, dotHeights.length);

            for(int i = dotHeights.length; i < 5; ++i) {
               this.dotHeights[i] = dotHeights[0];
            }
         } else {
            System.arraycopy(dotHeights, 0, this.dotHeights, 0, 5);
         }

      }
   }

   /**
    * Works with or without a running animator; clearing animating ends onDraw's invalidate loop,
    * and the reset means the next draw shows the dots at rest.
    */
   public void stop() {
      if (this.animator != null) {
         this.animator.stop();
         this.animator = null;
      }

      this.animating = false;
      this.resetDots();
   }

   public void setBounceDistance(int bounceDistance) {
      this.bounceDistance = (int)((float)bounceDistance * this.density);
   }

   public void setDotColor(int color) {
   }

   /**
    * Same padding rule as setDotHeights, so a one-colour array yields five dots of that colour.
    */
   public void setDotColors(int[] dotColors) {
      if (dotColors != null) {
         this.dotColors = new int[5];
         if (dotColors.length < 5) {
            System.arraycopy(dotColors, 0, this.dotColors, 0, dotColors.length);

            for(int i = dotColors.length; i < 5; ++i) {
               this.dotColors[i] = dotColors[0];
            }
         } else {
            System.arraycopy(dotColors, 0, this.dotColors, 0, 5);
         }

      }
   }

   public void setDotSpacing(int dotSpacing) {
      this.dotSpacing = (int)((float)dotSpacing * this.density);
   }

   protected void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      if (!this.dots.isEmpty()) {
         if (this.animating) {
            this.animator.animate();
         }

         for(int i = 0; i < this.dots.size(); ++i) {
            DotShape dot = (DotShape)this.dots.get(i);
            // Per-dot colours take precedence over the single colour.
            if (this.dotColors != null) {
               this.paint.setColor(this.dotColors[i]);
            } else if (this.color != -1) {
               this.paint.setColor(this.color);
            }

            RectF rect = dot.getRect();
            canvas.drawRoundRect(rect, (float)this.dotRadius, (float)this.dotRadius, this.paint);
         }

         // Invalidating inside onDraw schedules the next frame, so animation continues until
         // stop() clears animating.
         if (this.animating) {
            this.invalidate();
         }

      }
   }

   /**
    * Dots are built on the first layout, then rebuilt only when the bounds changed; an unchanged
    * layout returns early so running animations keep their shapes.
    */
   protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
      super.onLayout(changed, left, top, right, bottom);
      if (!this.dots.isEmpty()) {
         if (!changed) {
            return;
         }

         this.dots.clear();
      }

      this.createDots();
   }
}
