/*
 * Front end for a page indicator. It creates one IndicatorOptions model and passes the same
 * instance to the renderer and the attribute reader, so attributes read from XML are what the
 * renderer draws with. It then forwards draw calls, touch events, listener setup, animation values
 * and point lookups to its helpers.
 */
package canvasview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.MotionEvent;

import animations.AnimationValue;

import controllers.AttributeReader;
import controllers.IndicatorRenderer;
import controllers.PointResolver;

import indicatormodel.IndicatorOptions;

public class OverlayController {
   private IndicatorOptions model = new IndicatorOptions();
   private IndicatorRenderer renderer;
   private PointResolver pointResolver;
   private AttributeReader attributeReader;

   public OverlayController() {
      // The renderer and the attribute reader get the same model instance, so the model is shared
      // rather than copied between them.
      this.renderer = new IndicatorRenderer(this.model);
      this.pointResolver = new PointResolver();
      this.attributeReader = new AttributeReader(this.model);
   }

   public void draw(Canvas canvas) {
      this.renderer.draw(canvas);
   }

   public IndicatorOptions getModel() {
      if (this.model == null) {
         this.model = new IndicatorOptions();
      }

      return this.model;
   }

   public void initAttributes(Context context, AttributeSet attrs) {
      this.attributeReader.init(context, attrs);
   }

   public Pair getPoint(int x, int y) {
      // The model is passed on every call, so point lookups always use the current options.
      return this.pointResolver.resolve(this.model, x, y);
   }

   public void setListener(IndicatorRenderer.Listener listener) {
      this.renderer.setListener(listener);
   }

   public void onTouchEvent(MotionEvent event) {
      this.renderer.onTouchEvent(event);
   }

   public void setRenderer(AnimationValue value) {
      // Passes the new animation value to the renderer, which is the only place it is stored.
      this.renderer.updateValue(value);
   }
}
