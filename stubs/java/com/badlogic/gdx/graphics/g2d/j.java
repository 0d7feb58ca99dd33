package com.badlogic.gdx.graphics.g2d;

import java.util.Arrays;
import java.util.Map;

/**
 * Stand-in for libGDX's ParticleEmitter (shrunk name g2d.j). The renderer runs the update loop
 * itself (EagleWallpaperRenderer.drawEffects); this class keeps the state under the names that
 * loop reads and supplies its pieces: stepping one particle, activating, adding and restarting.
 * Times are in ms, positions in px, speeds in px per second. Settings come from g.a's file.
 */
public class j {
    /** Ms accumulator. */
    public float b;
    /** Position. */
    public float g, h;
    /** Delay timer and delay. */
    public float t, s;
    /** Duration timer and duration. */
    public float r, q;
    /** Emission low and range (high - low), particles per second. */
    public float n, o;
    /** Emission delta (ms since the last spawn). */
    public int p;
    /** Active count, max count, min count. */
    public int j, f, e;
    /** Premultiplied alpha, additive, restore blend, first update, continuous, allow completion, attached. */
    public boolean x, w, y = true, l, v, m, u;
    public m[] d;
    /** Active flags, one per particle slot. */
    public boolean[] k_2;
    /** Scales the emission range over the duration. */
    public final Scale a = new Scale();

    public com.badlogic.gdx.graphics.r texture;
    /** Particle life and speed ranges. */
    public int lifeMin, lifeMax;
    public float speedMin, speedMax;

    /** An emitter from one block of settings; its image is read from imagesDir. */
    public j(Map<String, String> settings, com.badlogic.gdx.c.a imagesDir) {
        texture = new com.badlogic.gdx.graphics.r(imagesDir.child(settings.get("image")));
        float[] count = numbers(settings, "count");
        e = (int) count[0];
        f = (int) count[1];
        float[] emission = numbers(settings, "emission");
        n = emission[0];
        o = emission[1] - emission[0];
        float[] scale = numbers(settings, "emissionScale");
        a.from = scale[0];
        a.to = scale[1];
        float[] life = numbers(settings, "life");
        lifeMin = (int) life[0];
        lifeMax = (int) life[1];
        q = numbers(settings, "duration")[0];
        s = numbers(settings, "delay")[0];
        float[] speed = numbers(settings, "velocity");
        speedMin = speed[0];
        speedMax = speed[1];
        v = Boolean.parseBoolean(settings.get("continuous"));
        w = Boolean.parseBoolean(settings.get("additive"));
        x = Boolean.parseBoolean(settings.get("premultiplied"));
        u = Boolean.parseBoolean(settings.get("attached"));
        d = new m[f];
        k_2 = new boolean[f];
    }

    /** A copy of template's settings with fresh particles. */
    public j(j template) {
        texture = template.texture;
        e = template.e;
        f = template.f;
        n = template.n;
        o = template.o;
        a.from = template.a.from;
        a.to = template.a.to;
        lifeMin = template.lifeMin;
        lifeMax = template.lifeMax;
        q = template.q;
        s = template.s;
        speedMin = template.speedMin;
        speedMax = template.speedMax;
        v = template.v;
        w = template.w;
        x = template.x;
        y = template.y;
        u = template.u;
        d = new m[f];
        k_2 = new boolean[f];
    }

    private static float[] numbers(Map<String, String> settings, String key) {
        String value = settings.get(key);
        if (value == null) {
            throw new IllegalArgumentException("Missing emitter setting: " + key);
        }
        String[] parts = value.trim().split("\\s+");
        float[] result = new float[parts.length];
        for (int n = 0; n < parts.length; n++) {
            result[n] = Float.parseFloat(parts[n]);
        }
        return result;
    }

    /** Starts from scratch: no particles, timers at zero. */
    public void start() {
        Arrays.fill(k_2, false);
        j = 0;
        b = 0;
        p = 0;
        t = 0;
        r = 0;
        l = true;
        m = false;
    }

    /** Restarts the duration (a continuous emitter's next run). */
    public void a() {
        t = 0;
        r -= q;
    }

    /** Steps one particle by delta s / deltaMillis ms; false when its life has ended. */
    public boolean a(m particle, float delta, int deltaMillis) {
        int life = particle.currentLife - deltaMillis;
        if (life <= 0) {
            return false;
        }
        particle.currentLife = life;
        particle.b(particle.velocityX * delta, particle.velocityY * delta);
        return true;
    }

    /** Activates the particle in slot index at the emitter position with a random life and direction. */
    public void b(int index) {
        m particle = d[index];
        if (particle == null) {
            particle = d[index] = new m(texture);
        }
        particle.x = g;
        particle.y = h;
        particle.life = particle.currentLife = lifeMin + com.badlogic.gdx.math.ab.a(lifeMax - lifeMin);
        double angle = com.badlogic.gdx.math.ab.a(0f, (float) (2 * Math.PI));
        float speed = com.badlogic.gdx.math.ab.a(speedMin, speedMax);
        particle.velocityX = (float) Math.cos(angle) * speed;
        particle.velocityY = (float) Math.sin(angle) * speed;
    }

    /** Activates up to count free slots and adds them to the active count. */
    public void a(int count) {
        count = Math.min(count, f - j);
        int added = 0;
        for (int index = 0; index < k_2.length && added < count; index++) {
            if (!k_2[index]) {
                b(index);
                k_2[index] = true;
                added++;
            }
        }
        j += added;
    }

    /** Stand-in for libGDX's ScaledNumericValue: a scale going linearly from "from" to "to". */
    public static final class Scale {
        public float from = 1f, to = 1f;

        /** The scale at percent (0..1) of the duration. */
        public float a(float percent) {
            return from + (to - from) * percent;
        }
    }
}
