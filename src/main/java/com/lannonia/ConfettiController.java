/*
 * Keeps static state for a particle effect and for a paged, touch-driven layout. start takes the
 * emitter's particle array and derives a direction mode and velocity bounds from option. animate
 * then calls each particle's a methods with values that depend on the effect type, and update,
 * called repeatedly, periodically re-places particles that crossed a bound of the area on the
 * other side. setScreenSize supplies shortSide, which checkDrag and checkTouch use as their
 * distance scale, and setPageCount sets the page step and page that checkDrag later moves. All
 * fields are static, so every caller shares a single effect and a single page state.
 */
package com.lannonia;

import com.badlogic.gdx.f.a.a.a;
import com.badlogic.gdx.f.a.b.b;
import com.badlogic.gdx.math.ab;

public final class ConfettiController {
   /**
    * This is the same array object as the emitter's particles at the moment start ran. emit builds
    * a new array, so start must run after emit for animate to reach the current particles.
    */
   public static b[] particles;
   /**
    * Set by start. animate indexes EnumOrdinalMap.effectTypeOrdinals with type - 1, and update
    * compares it with EffectTypes.CONTINUOUS.
    */
   public static int type;
   public static int mode;
   /**
    * These are the bounds for the velocities that animate passes to particles. Each start call
    * rebuilds them, scaled by the density value read there.
    */
   public static float vxMin;
   public static float vxMax;
   public static float vyMin;
   public static float vyMax;
   static boolean landscape;
   /**
    * portrait is set when height exceeds width. landscape is set otherwise, including for a square
    * screen.
    */
   public static boolean portrait;
   public static int width;
   public static int height;
   /**
    * shortSide stays 0 until setScreenSize runs. Until then checkTouch never reports an item in
    * range, and checkDrag accepts any non-zero movement as a drag.
    */
   public static int shortSide;
   public static int longSide;
   /**
    * Holds the size of one page step from setPageCount; checkDrag keeps that size but gives it the
    * sign of the latest accepted drag.
    */
   public static int scrollOffset;
   /**
    * setPageCount resets page to 0, and checkDrag keeps it within plus or minus pages / 2.
    */
   public static int page;
   public static float pushScale;
   /**
    * checkDrag measures each drag's length and direction from this x.
    */
   public static float dragOrigin;
   /**
    * checkTouch writes these only when it sets inRange; otherwise they keep their previous values.
    */
   public static float targetX;
   public static float targetY;
   /**
    * Counts update calls between wrap passes. It starts at 1, so the first pass runs on the 40th
    * active call.
    */
   static int frame = 1;
   /**
    * True only after a checkDrag call that moved page; every other checkDrag call clears it.
    */
   public static boolean scrollTriggered = false;
   public static boolean scrollEnabled = true;
   public static boolean inRange = false;

   /**
    * Options 0 to 7 map to their ModeIds entry. Any other option maps to STILL.
    */
   private static int modeFor(int option) {
      int result;
      switch(option) {
      case 0:
         result = ModeIds.DOWN;
         break;
      case 1:
         result = ModeIds.UP;
         break;
      case 2:
         result = ModeIds.RIGHT;
         break;
      case 3:
         result = ModeIds.LEFT;
         break;
      case 4:
         result = ModeIds.UP_RIGHT;
         break;
      case 5:
         result = ModeIds.UP_LEFT;
         break;
      case 6:
         result = ModeIds.DOWN_RIGHT;
         break;
      case 7:
         result = ModeIds.DOWN_LEFT;
         break;
      default:
         result = ModeIds.STILL;
      }

      return result;
   }

   /**
    * Overwrites particles, mode, type and all four velocity bounds on every call.
    */
   public static void start(ParticleEmitter emitter, int option, int effectType) {
      particles = emitter.particles;
      mode = modeFor(option);
      type = effectType;
      float density = com.badlogic.gdx.g.b.f();
      // velocity ranges for the chosen direction
      switch(EnumOrdinalMap.modeIdOrdinals[mode - 1]) {
      case 1:
         vxMin = 0.0F;
         vxMax = 0.0F;
         vyMin = 0.0F;
         vyMax = 0.0F;
         break;
      case 2:
         // Example: with density 1.5, case 2 gives vx bounds -4.5 and 4.5, and vy bounds -4.5 and
         // -9.
         vxMin = -3.0F * density;
         vxMax = 3.0F * density;
         vyMin = -3.0F * density;
         vyMax = density * -6.0F;
         break;
      case 3:
         vxMin = -3.0F * density;
         vxMax = 3.0F * density;
         vyMin = 3.0F * density;
         vyMax = density * 6.0F;
         break;
      case 4:
         // Example: with density 2, case 4 gives vx bounds 6 and 12, and vy bounds -6 and 6.
         vxMin = 3.0F * density;
         vxMax = 6.0F * density;
         vyMin = -3.0F * density;
         vyMax = density * 3.0F;
         break;
      case 5:
         vxMin = -3.0F * density;
         vxMax = -6.0F * density;
         vyMin = -3.0F * density;
         vyMax = density * 3.0F;
         break;
      case 6:
         vxMin = 3.0F * density;
         vxMax = 6.0F * density;
         vyMin = 3.0F * density;
         vyMax = density * 6.0F;
         break;
      case 7:
         vxMin = -3.0F * density;
         vxMax = -6.0F * density;
         vyMin = 3.0F * density;
         vyMax = density * 6.0F;
         break;
      case 8:
         vxMin = 3.0F * density;
         vxMax = 6.0F * density;
         vyMin = -3.0F * density;
         vyMax = density * -6.0F;
         break;
      case 9:
         vxMin = -3.0F * density;
         vxMax = -6.0F * density;
         vyMin = -3.0F * density;
         vyMax = density * -6.0F;
         break;
      default:
         vxMin = 0.0F;
         vxMax = 0.0F;
         vyMin = 0.0F;
         vyMax = 0.0F;
      }

   }

   /**
    * Works on the array kept by start, so start must run first. type - 1 indexes the ordinal map,
    * and an unmatched type leaves every particle untouched. Each velocity is divided by
    * speedDivisor in float arithmetic, so a divisor of 0 yields infinite or NaN values instead of
    * an exception; a divisor of 2 halves each value that ab.a returns.
    */
   public static void animate(float areaWidth, float areaHeight, float speedDivisor) {
      switch(EnumOrdinalMap.effectTypeOrdinals[type - 1]) {
      case 1:
         for(b particle : particles) {
            // duration is drawn once per particle from ab.a(1, 4) and is shared by that particle's
            // two a.a calls and two a.b calls, so all four use the same length.
            float duration = ab.a(1.0F, 4.0F);
            // In every case, each particle's no-argument a() runs before any new values are passed
            // to it.
            particle.a();
            particle.a(a.a(a.a(ab.a(-3.0F, 3.0F))));
            // The bounds are 0.7 and 1.3 times l and m, which ParticleEmitter.emit sets to the
            // particle's scale; a scale of 2 gives 1.4 and 2.6.
            particle.a(a.a(a.a(a.a(particle.l * 0.7F, particle.m * 0.7F, duration), a.a(particle.l * 1.3F, particle.m * 1.3F, duration))));
            particle.a(a.a(a.a(a.b(0.0F, duration), a.b(1.0F, duration))));
            particle.a(ab.a(0.0F, areaWidth), ab.a(0.0F, areaHeight));
            particle.a(a.a(a.a(ab.a(vxMin, vxMax) * 1.0F / speedDivisor, ab.a(vyMin, vyMax) * 1.0F / speedDivisor)));
         }
         break;
      // Case 2 passes the same values as case 1.
      case 2:
         for(b particle : particles) {
            float duration = ab.a(1.0F, 4.0F);
            particle.a();
            particle.a(a.a(a.a(ab.a(-3.0F, 3.0F))));
            particle.a(a.a(a.a(a.a(particle.l * 0.7F, particle.m * 0.7F, duration), a.a(particle.l * 1.3F, particle.m * 1.3F, duration))));
            particle.a(a.a(a.a(a.b(0.0F, duration), a.b(1.0F, duration))));
            particle.a(ab.a(0.0F, areaWidth), ab.a(0.0F, areaHeight));
            particle.a(a.a(a.a(ab.a(vxMin, vxMax) * 1.0F / speedDivisor, ab.a(vyMin, vyMax) * 1.0F / speedDivisor)));
         }
         break;
      // Case 3 uses no duration. Its x velocity is 0, and its y velocity is ab.a(vyMin, vyMax)
      // times 10 over speedDivisor, ten times the factor used in cases 1 and 2.
      case 3:
         for(b particle : particles) {
            particle.a();
            particle.a(ab.a(0.0F, areaWidth), ab.a(0.0F, areaHeight));
            particle.a(a.a(a.a(0.0F, ab.a(vyMin, vyMax) * 10.0F / speedDivisor)));
         }
         break;
      // Case 4 repeats case 1 without the ab.a(-3, 3) value and without any velocity, so the four
      // velocity bounds have no effect here.
      case 4:
         for(b particle : particles) {
            float duration = ab.a(1.0F, 4.0F);
            particle.a();
            particle.a(a.a(a.a(a.a(particle.l * 0.7F, particle.m * 0.7F, duration), a.a(particle.l * 1.3F, particle.m * 1.3F, duration))));
            particle.a(a.a(a.a(a.b(0.0F, duration), a.b(1.0F, duration))));
            particle.a(ab.a(0.0F, areaWidth), ab.a(0.0F, areaHeight));
         }
         break;
      default:
      }
   }

   // Moves particles that left the area back to the opposite edge.
   public static void update(boolean active, ParticleEmitter emitter, float areaWidth, float areaHeight, float spread, int option) {
      // Does nothing unless active. The direction comes from modeFor(option), not from the mode
      // stored by start, so the option passed here decides which bound is checked.
      int index = 0;
      if(active) {
         // Unless type is CONTINUOUS, the pass runs once every 40 active calls: frame climbs from
         // 1 to 40 over 39 calls, and the 40th call finds frame at 40, runs the pass and resets
         // frame to 1. For CONTINUOUS, every active call runs the pass.
         if(frame < 40 && type != EffectTypes.CONTINUOUS) {
            ++frame;
         } else {
            frame = 1;
            b[] actors;
            int count;
            // Cases 2 to 5 compare g_3 or f with one bound of the area and pass actor.a a band on
            // the other side that is 10% of the area deep; with areaHeight 800, case 2 uses 800 to
            // 880. Case 1 and unmatched values re-place nothing.
            switch(EnumOrdinalMap.modeIdOrdinals[modeFor(option) - 1]) {
            case 2:
               actors = emitter.particles;
               count = actors.length;

               while(index < count) {
                  b actor = actors[index];
                  if(actor.g_3 < 0.0F) {
                     actor.a(ab.a(0.0F, areaWidth), ab.a(areaHeight, areaHeight * 1.1F));
                  }

                  ++index;
               }
               break;
            case 3:
               actors = emitter.particles;
               count = actors.length;

               while(index < count) {
                  b actor = actors[index];
                  if(actor.g_3 > areaHeight) {
                     actor.a(ab.a(0.0F, areaWidth), ab.a(-areaHeight * 0.1F, 0.0F));
                  }

                  ++index;
               }
               break;
            case 4:
               actors = emitter.particles;
               count = actors.length;

               while(index < count) {
                  b actor = actors[index];
                  if(actor.f > areaWidth) {
                     actor.a(ab.a(-areaWidth * 0.1F, 0.0F), ab.a(0.0F, areaHeight));
                  }

                  ++index;
               }
               break;
            case 5:
               actors = emitter.particles;
               count = actors.length;

               while(index < count) {
                  b actor = actors[index];
                  if(actor.f < 0.0F) {
                     actor.a(ab.a(areaWidth, areaWidth * 1.1F), ab.a(0.0F, areaHeight));
                  }

                  ++index;
               }
               break;
            // Cases 6 to 9 split particles by index: even ones get a band beside the area, odd
            // ones a band above or below it. Where spread appears, it scales the band depth; with
            // areaWidth 1000 and spread 2, the even band in case 6 runs from -200 to 0.
            case 6:
               count = emitter.particles.length;

               while(index < count) {
                  if(emitter.particles[index].f > areaWidth) {
                     if(index % 2 == 0) {
                        emitter.particles[index].a(ab.a(-areaWidth * spread * 0.1F, 0.0F), ab.a(0.0F, areaHeight));
                     } else {
                        emitter.particles[index].a(ab.a(0.0F, areaWidth), ab.a(-areaHeight * spread * 0.1F, 0.0F));
                     }
                  }

                  ++index;
               }
               break;
            case 7:
               count = emitter.particles.length;

               while(index < count) {
                  if(emitter.particles[index].f < 0.0F) {
                     if(index % 2 == 0) {
                        emitter.particles[index].a(ab.a(areaWidth, areaWidth * 1.1F), ab.a(0.0F, areaHeight));
                     } else {
                        emitter.particles[index].a(ab.a(0.0F, areaWidth), ab.a(-areaHeight * spread * 0.1F, 0.0F));
                     }
                  }

                  ++index;
               }
               break;
            case 8:
               count = emitter.particles.length;

               while(index < count) {
                  if(emitter.particles[index].g_3 < 0.0F) {
                     if(index % 2 == 0) {
                        emitter.particles[index].a(ab.a(-areaWidth * spread * 0.1F, 0.0F), ab.a(0.0F, areaHeight));
                     } else {
                        emitter.particles[index].a(ab.a(0.0F, areaWidth), ab.a(areaHeight, areaHeight * 1.1F));
                     }
                  }

                  ++index;
               }
               break;
            case 9:
               count = emitter.particles.length;

               while(index < count) {
                  if(emitter.particles[index].g_3 < 0.0F) {
                     if(index % 2 == 0) {
                        emitter.particles[index].a(ab.a(areaWidth, areaWidth * 1.1F), ab.a(0.0F, areaHeight));
                     } else {
                        emitter.particles[index].a(ab.a(0.0F, areaWidth), ab.a(areaHeight, areaHeight * 1.1F));
                     }
                  }

                  ++index;
               }
            }
         }
      }

   }

   /**
    * Example: 720 by 1280 gives shortSide 720, longSide 1280 and portrait true.
    */
   public static void setScreenSize(int newWidth, int newHeight) {
      width = newWidth;
      height = newHeight;
      longSide = Math.max(newWidth, newHeight);
      shortSide = Math.min(newWidth, newHeight);
      if(newHeight > newWidth) {
         portrait = true;
         landscape = false;
      } else {
         portrait = false;
         landscape = true;
      }

   }

   /**
    * The offset is baseWidth minus com.badlogic.gdx.g.b.a(), less the remainder of baseWidth minus
    * g.b.b() over pages, divided by pages. Example: with 4 pages, a first difference of 1003 and a
    * remainder of 1, the division 1002 / 4 gives 250.
    */
   public static void setPageCount(int pages, float baseWidth) {
      // The whole expression is cast to int before the integer division. Zero pages throws
      // ArithmeticException. Resets page to 0.
      scrollOffset = (int)(baseWidth - com.badlogic.gdx.g.b.a() - (baseWidth - com.badlogic.gdx.g.b.b()) % pages) / pages;
      page = 0;
   }

   /**
    * A drag counts only when x is more than 4% of shortSide from dragOrigin, so with shortSide
    * 1000 it must exceed 40. A drag that is too short or that would pass the page limit clears
    * scrollTriggered and leaves page and scrollOffset unchanged. With 4 pages the limits are also
    * -2 and 2.
    */
   public static void checkDrag(float x, int pages) {
      if(Math.abs(x - dragOrigin) > 0.04F * shortSide) {
         // page stays within plus or minus pages / 2 using integer division, so 5 pages allow
         // -2 to 2. Each accepted drag moves it by one.
         if(x > dragOrigin && page < pages / 2) {
            scrollTriggered = true;
            // A rightward drag makes the offset positive without changing its size.
            scrollOffset = Math.abs(scrollOffset);
            ++page;
            return;
         }

         if(x < dragOrigin && page > -pages / 2) {
            scrollTriggered = true;
            // The sign of scrollOffset follows the drag direction.
            scrollOffset = Math.abs(scrollOffset) * -1;
            --page;
            return;
         }

         scrollTriggered = false;
      } else {
         scrollTriggered = false;
      }

   }

   /**
    * Reads shortSide, so setScreenSize must run first. The results are left in inRange, pushScale,
    * targetX and targetY; when the item is out of range, only inRange changes.
    */
   public static void checkTouch(float touchX, float touchY, float itemX, float itemY) {
      float reach = shortSide * 0.2F;
      // Comparing squared distances against 0.04, which is 0.2 squared, means only items no
      // farther than a fifth of the short side from the touch count. An item right at the touch
      // has no direction, so it does not count.
      if((itemX != touchX || itemY != touchY) && (itemX - touchX) * (itemX - touchX) + (itemY - touchY) * (itemY - touchY) <= 0.040000003F * shortSide * shortSide) {
         inRange = true;
         // The distance here is never 0, because an item exactly at the touch point was excluded
         // above. Example: shortSide 1000 gives reach 200, so ab.a receives the bounds 160 and
         // 240.
         pushScale = ab.a(reach * 0.8F, reach * 1.2F) / (float)Math.sqrt((itemX - touchX) * (itemX - touchX) + (itemY - touchY) * (itemY - touchY));
         // Extends the line from the touch through the item by roughly reach. Example: with a short
         // side of 1000 and an item 100 pixels away with scale 2, the target lands 300 pixels from
         // the touch.
         targetX = (itemX - touchX) * (pushScale + 1.0F) + touchX;
         targetY = (itemY - touchY) * (pushScale + 1.0F) + touchY;
      } else {
         inRange = false;
      }

   }
}
