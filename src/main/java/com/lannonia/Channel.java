/*
 * Pairs each color channel with a unit vector whose matching component is 1.
 */
package com.lannonia;

enum Channel {
   Red(1.0F, 0.0F, 0.0F),
   Green(0.0F, 1.0F, 0.0F),
   Blue(0.0F, 0.0F, 1.0F);

   float dx;
   float dy;
   float dz;

   private Channel(float dx, float dy, float dz) {
      this.dx = dx;
      this.dy = dy;
      this.dz = dz;
   }
}
