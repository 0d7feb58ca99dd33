/*
 * Builds 4x4 color matrices that reorder or invert the red, green and blue channels. matrixFor
 * either returns a fresh matrix from channelMatrix, chosen by order, or, when animated, advances
 * three static phases and hands a blend between channel orders to the shared static matrix, which
 * it then returns. The phases persist across calls, so each animated call continues where the
 * previous one stopped, and every caller shares the same phases and matrix.
 */
package com.lannonia;

import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.aj;

public final class ChannelMatrix {
   /**
    * Every animated call returns this one instance, so all callers on that path hold the same
    * object.
    */
   public static Matrix4 matrix = new Matrix4();
   /**
    * The phases advance strictly in turn: phase2 moves only after phase1 exceeds 1, and phase3
    * only after phase2 does.
    */
   private static float phase1 = 0.0F;
   private static float phase2 = 0.0F;
   private static float phase3 = 0.0F;

   /**
    * Orders 0 to 5 pick one of six channel orders, and any other value falls back to the order of
    * case 0. Non-animated calls allocate a new Matrix4 each time, while animated calls ignore
    * order entirely.
    */
   public static Matrix4 matrixFor(int order, boolean inverted, boolean animated) {
      Matrix4 result;
      if(!animated) {
         switch(order) {
         case 0:
            result = channelMatrix(Channel.Red, Channel.Green, Channel.Blue, inverted);
            break;
         case 1:
            result = channelMatrix(Channel.Red, Channel.Blue, Channel.Green, inverted);
            break;
         case 2:
            result = channelMatrix(Channel.Green, Channel.Red, Channel.Blue, inverted);
            break;
         case 3:
            result = channelMatrix(Channel.Green, Channel.Blue, Channel.Red, inverted);
            break;
         case 4:
            result = channelMatrix(Channel.Blue, Channel.Red, Channel.Green, inverted);
            break;
         case 5:
            result = channelMatrix(Channel.Blue, Channel.Green, Channel.Red, inverted);
            break;
         default:
            result = channelMatrix(Channel.Red, Channel.Green, Channel.Blue, inverted);
         }
      } else {
         // Blends through three channel rotations, one phase at a time, then starts over.
         if(inverted) {
            // Each inverted step is its non-inverted counterpart with the nine blend entries
            // negated and a 1 in the fourth slot of each of the first three groups, matching
            // channelMatrix's inverted layout; at phase1 = 0, firstStep equals channelMatrix(Red,
            // Green, Blue, true).
            float[] firstStep = new float[]{phase1 - 1.0F, 0.0F, -phase1, 1.0F, -phase1, phase1 - 1.0F, 0.0F, 1.0F, 0.0F, -phase1, phase1 - 1.0F, 1.0F, 0.0F, 0.0F, 0.0F, 1.0F};
            float[] secondStep = new float[]{0.0F, -phase2, phase2 - 1.0F, 1.0F, phase2 - 1.0F, 0.0F, -phase2, 1.0F, -phase2, phase2 - 1.0F, 0.0F, 1.0F, 0.0F, 0.0F, 0.0F, 1.0F};
            float[] thirdStep = new float[]{-phase3, phase3 - 1.0F, 0.0F, 1.0F, 0.0F, -phase3, phase3 - 1.0F, 1.0F, phase3 - 1.0F, 0.0F, -phase3, 1.0F, 0.0F, 0.0F, 0.0F, 1.0F};
            // The array handed over is built from the phase before it is increased, and a step is
            // used only while its phase is at most 1. Once phase1 passes 1, the next call moves on
            // to secondStep and never touches phase1 again until the reset.
            if(phase1 <= 1.0F) {
               matrix.a(firstStep);
               phase1 += com.badlogic.gdx.g.b.e() / 8.3F;
            } else if(phase2 <= 1.0F) {
               matrix.a(secondStep);
               phase2 += com.badlogic.gdx.g.b.e() / 8.3F;
            } else if(phase3 <= 1.0F) {
               matrix.a(thirdStep);
               phase3 += com.badlogic.gdx.g.b.e() / 8.3F;
            } else {
               // This branch runs on the call after phase3 passes 1. It restarts all three phases
               // and hands no array to matrix, so this call returns whatever matrix already held.
               phase1 = 0.0F;
               phase2 = 0.0F;
               phase3 = 0.0F;
            }
         } else {
            // Each step blends linearly between two channel orders, and each step ends where the
            // next one starts. Example: firstStep is {1,0,0,0, 0,1,0,0, 0,0,1,0, 0,0,0,1} at
            // phase1 = 0 and {0,0,1,0, 1,0,0,0, 0,1,0,0, 0,0,0,1} at 1, which is secondStep at
            // phase2 = 0; thirdStep at phase3 = 1 is the first layout again, which closes the
            // cycle.
            float[] firstStep = new float[]{1.0F - phase1, 0.0F, phase1, 0.0F, phase1, 1.0F - phase1, 0.0F, 0.0F, 0.0F, phase1, 1.0F - phase1, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F};
            float[] secondStep = new float[]{0.0F, phase2, 1.0F - phase2, 0.0F, 1.0F - phase2, 0.0F, phase2, 0.0F, phase2, 1.0F - phase2, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F};
            float[] thirdStep = new float[]{phase3, 1.0F - phase3, 0.0F, 0.0F, 0.0F, phase3, 1.0F - phase3, 0.0F, 1.0F - phase3, 0.0F, phase3, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F};
            if(phase1 <= 1.0F) {
               matrix.a(firstStep);
               phase1 += com.badlogic.gdx.g.b.e() / 8.3F;
            } else if(phase2 <= 1.0F) {
               matrix.a(secondStep);
               phase2 += com.badlogic.gdx.g.b.e() / 8.3F;
            } else if(phase3 <= 1.0F) {
               matrix.a(thirdStep);
               phase3 += com.badlogic.gdx.g.b.e() / 8.3F;
            } else {
               phase1 = 0.0F;
               phase2 = 0.0F;
               phase3 = 0.0F;
            }
         }

         result = matrix;
      }

      return result;
   }

   /**
    * Writes the x components of the first, second and third channels, then their y and then their
    * z components, follows each group of three with its shift, and ends with 0, 0, 0, 1.
    */
   private static Matrix4 channelMatrix(Channel firstChannel, Channel secondChannel, Channel thirdChannel, boolean inverted) {
      aj firstAxis = new aj();
      aj secondAxis = new aj();
      aj thirdAxis = new aj();
      firstAxis.a = firstChannel.dx;
      firstAxis.b = firstChannel.dy;
      firstAxis.c = firstChannel.dz;
      secondAxis.a = secondChannel.dx;
      secondAxis.b = secondChannel.dy;
      secondAxis.c = secondChannel.dz;
      thirdAxis.a = thirdChannel.dx;
      thirdAxis.b = thirdChannel.dy;
      thirdAxis.c = thirdChannel.dz;
      float zShift;
      float yShift;
      float xShift;
      // Inverting negates every vector component and sets each shift to 1; otherwise every shift
      // is 0.
      if(inverted) {
         firstAxis.a *= -1.0F;
         firstAxis.b *= -1.0F;
         firstAxis.c *= -1.0F;
         secondAxis.a *= -1.0F;
         secondAxis.b *= -1.0F;
         secondAxis.c *= -1.0F;
         thirdAxis.a *= -1.0F;
         thirdAxis.b *= -1.0F;
         thirdAxis.c *= -1.0F;
         zShift = 1.0F;
         yShift = 1.0F;
         xShift = 1.0F;
      } else {
         zShift = 0.0F;
         yShift = 0.0F;
         xShift = 0.0F;
      }

      // Example: order 1 (Red, Blue, Green) gives {1,0,0,0, 0,0,1,0, 0,1,0,0, 0,0,0,1}, and the
      // inverted form gives {-1,0,0,1, 0,0,-1,1, 0,-1,0,1, 0,0,0,1}.
      float[] values = new float[]{firstAxis.a, secondAxis.a, thirdAxis.a, xShift, firstAxis.b, secondAxis.b, thirdAxis.b, yShift, firstAxis.c, secondAxis.c, thirdAxis.c, zShift, 0.0F, 0.0F, 0.0F, 1.0F};
      return new Matrix4(values);
   }
}
