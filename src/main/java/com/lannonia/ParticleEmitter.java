/*
 * Creates the particle array that ConfettiController.start takes, and adds each particle to the
 * group passed to the latest constructor call. emit replaces particles with a new array of count
 * entries and builds each entry from regions, region or texture, in that order of preference. It
 * then gives each particle a scale and sets several of its fields.
 */
package com.lannonia;

import com.badlogic.gdx.f.a.b.b;
import com.badlogic.gdx.f.a.e;
import com.badlogic.gdx.graphics.g2d.af;
import com.badlogic.gdx.graphics.r;
import com.badlogic.gdx.math.ab;

public final class ParticleEmitter {
   /**
    * Static, so the group passed to the latest constructor is used by every emitter.
    */
   private static e group;
   public b[] particles;
   private af region = null;
   private af[] regions = null;
   private r texture = null;

   public ParticleEmitter(r texture, e group) {
      this.texture = texture;
      ParticleEmitter.group = group;
   }

   /**
    * Each call drops the previous array for a new one; a count of 0 gives an empty array and adds
    * nothing to the group.
    */
   public final void emit(int count, float scale) {
      this.particles = new b[count];
      if(this.regions != null) {
         for(int index = 0; index < count; ++index) {
            this.particles[index] = new b(this.regions[ab.a(this.regions.length - 1)]);
         }
      } else if(this.region != null) {
         for(int index = 0; index < count; ++index) {
            this.particles[index] = new b(this.region);
         }
      } else if(this.texture != null) {
         for(int index = 0; index < count; ++index) {
            this.particles[index] = new b(this.texture);
         }
      }

      // Example: if com.badlogic.gdx.g.b.f() returns 2 and scale is 1.5, baseScale is 3, so index
      // 0 gets ab.a(0.8, 0.9) times 3, index 1 gets ab.a(1.1, 1.2) times 3, and index 2 gets
      // exactly 3.
      float baseScale = com.badlogic.gdx.g.b.f() * scale;

      for(int index = 0; index < this.particles.length; ++index) {
         float particleScale;
         // every third particle keeps the base scale, the others vary slightly
         switch(index % 3) {
         case 0:
            particleScale = ab.a(0.8F, 0.9F) * baseScale;
            break;
         case 1:
            particleScale = ab.a(1.1F, 1.2F) * baseScale;
            break;
         default:
            particleScale = baseScale;
         }

         this.particles[index].o.a(240.0F / 255.0F, 222.0F / 255.0F, 91.0F / 255.0F, 1.0F);
         // j_2 and k get half of h_3 and half of i. l and m both get particleScale, which
         // ConfettiController.animate later multiplies by 0.7 and 1.3.
         this.particles[index].j_2 = this.particles[index].h_3 / 2.0F;
         this.particles[index].k = this.particles[index].i / 2.0F;
         this.particles[index].l = particleScale;
         this.particles[index].m = particleScale;
         // Every particle is added to the shared group.
         group.b(this.particles[index]);
      }

   }
}
