/*
 * Draws a layered scene: a background mesh warped by a wave simulation and shifted by flings and
 * filtered accelerometer values, a cross-fade between selected background textures, a particle
 * group, point-spawned effects and a foreground whose alpha is cut away by fading dots. a() must
 * run first; it loads assets and shaders, then calls loadSettings, which reads preferences and
 * rebuilds shader, textures and emitter, and updateLayout, which sizes meshes and groups from the
 * loaded textures. a_ repeats these on a settings change or a new size. b() draws each frame from
 * fields that the input methods fill with dents, dots and effects. FrameTiming channels are
 * switched on and off as features start and stop.
 */
package com.zaldavia.eagle;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.preference.PreferenceManager;

import com.lannonia.ChannelMatrix;
import com.lannonia.ConfettiController;
import com.lannonia.EffectTypes;
import com.lannonia.FrameTiming;
import com.lannonia.OffsetFileHandle;
import com.lannonia.ParticleEmitter;
import com.lannonia.SettingKey;
import com.lannonia.ShaderFeature;
import com.lannonia.ShaderSource;
import com.lannonia.TextureSet;
import com.lannonia.WarpGrid;
import com.quametor.ActivitySetting;
import com.badlogic.gdx.c_2;
import com.badlogic.gdx.g;
import com.badlogic.gdx.f.a.h;
import com.badlogic.gdx.graphics.g2d.x;
import com.badlogic.gdx.graphics.glutils.r;
import com.badlogic.gdx.graphics.o;
import com.badlogic.gdx.graphics.t;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.aj;
import com.badlogic.gdx.utils.BufferUtils;
import com.badlogic.gdx.utils.a_2;

import java.nio.Buffer;
import java.nio.FloatBuffer;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Set;

/**
 * Only the public static fields are meant for other classes, and this class only reads them; the
 * rest are package-private state shared by a(), loadSettings, updateLayout, b() and the input
 * methods, and also reachable from helpers such as ScrollDoneRunnable that receive this.
 */
public final class EagleWallpaperRenderer implements c_2,
        com.badlogic.gdx.d.c, LifecycleListener {
    /**
     * Only read here, by onPause, which keeps the sensor listener registered while this lies
     * within 2000 ms of the current time.
     */
    public static long lastTouchTime = 0L;

    /**
     * Read by b() into gravitySmooth each frame while parallaxEnabled is set; nothing in this
     * class assigns them.
     */
    public static float gravityX = 0.0F;
    public static float gravityY = 0.0F;
    public static float gravityZ = 0.0F;

    /**
     * Used by drawEffects and sized to the g.b values in updateLayout.
     */
    x batch;
    /**
     * Looked up again each time loadSettings compiles shader; b() sets texture1, light, alpha and
     * matrix only when the matching ShaderFeature was added.
     */
    int texture0Location;
    int texture1Location;
    int lightLocation;
    int alphaLocation;
    int matrixLocation;
    int projTransLocation;
    /**
     * Holds the zoom that loadSettings builds from scale and that b() sends as u_projTrans.
     */
    Matrix4 projection = new Matrix4();
    /**
     * Stays the identity, so fogShader receives the foreground mesh coordinates unchanged.
     */
    Matrix4 identityMatrix;

    r shader;
    /**
     * Draws the fading dots into maskBuffer; its three locations are fetched once in a().
     */
    r pointShader;
    int pointPosLocation;
    int pointSizeLocation;
    int pointTransLocation;
    /**
     * Draws the foreground with maskBuffer as a second sampler; locations are fetched once in a().
     */
    r fogShader;
    int fogTexture1Location;
    int fogTexture0Location;
    int fogProjTransLocation;
    int fogAlphaLocation;

    final SensorManager sensorManager;

    final Sensor accelerometer;

    /**
     * When set, the scroll, parallax, ripple and effect channels are forced off in loadSettings
     * even though those features still run.
     */
    boolean saving = false;
    /**
     * Set while the accelerometer reads over 1.0 on either axis, so AccelerometerListener turns
     * the tilt channel on and off once per crossing.
     */
    boolean tilted = false;
    boolean scrolling = false;
    boolean parallaxEnabled;
    boolean foregroundEnabled;
    boolean rippleEnabled;
    boolean localImage;
    boolean rippleDrag;
    boolean invertColor;
    boolean autoColor;
    int colorSelect;
    int brightness;

    boolean effectEnabled;

    /**
     * Position of the last dot added by b(float, float), used to space new dots.
     */
    float lastSwipeX = 0.0F;
    float lastSwipeY = 0.0F;

    /**
     * Fractions of the displayed size that b() recomputes each frame and passes to applyWarp.
     */
    float currentOffsetX, currentOffsetY;
    /**
     * Position of backgroundGroup right after layout; the zero point for every offset b()
     * computes.
     */
    float originX, originY;

    float invWidth, invHeight;

    /**
     * Short side over long side, at most 1, used for the dot transform in updateLayout.
     */
    float aspectRatio;

    /**
     * Passed to buildMesh and used by touchRipple to map screen points to grid cells, so both must
     * use the same value.
     */
    int rippleSize;

    int rippleSound;

    /**
     * Counts up to 6.0 between random drops in b().
     */
    float rippleTimer = 0.0F;

    /**
     * Counts down in b(); touchRipple puts it back to 2.0.
     */
    float soundTimer = 2.0F;

    boolean effectActive = false;

    /**
     * Filtered accelerometer values, one per axis, kept across frames by b().
     */
    float[] gravitySmooth = {0.0F, 0.0F, 0.0F};

    WarpGrid warpGrid;
    WarpGrid foregroundGrid;

    /**
     * Last point where touchRipple made a dent, or where a(float, float) was called; unforced
     * dents measure their distance from it.
     */
    float lastX = 0.0F;
    float lastY = 0.0F;

    com.badlogic.gdx.graphics.r foregroundTexture;

    com.badlogic.gdx.graphics.r itemTexture;

    /**
     * Reused by every touchRipple call; holds the dent centre in grid cells with z at 0.
     */
    aj rippleCenter = new aj();

    /**
     * Time taken after the sleep in b(), from which the next frame measures elapsed time.
     */
    long lastFrameTime;

    Random random = new Random();

    /**
     * Slideshow blend clock; negative values delay the first fade and are clamped to 0.001 when
     * sent.
     */
    float animTime = -0.5F;

    String packageName;
    Context context;
    SharedPreferences preferences;

    boolean particleEnabled;
    boolean particleTouch;
    float particleSpeed;
    int particleQuantity;
    float particleSize;

    /**
     * Texture numbers, not positions, so a reload can restore the same pair to the front of
     * textureIndices.
     */
    int currentTexture = 0;
    int nextTexture = 1;

    /**
     * Number of entries shown in turn; 1 disables blending and the slideshow channel.
     */
    int trackCount = 1;
    /**
     * Texture numbers in display order, rebuilt by loadSettings from preferences.
     */
    int[] textureIndices = new int[8];

    /**
     * Rebuilt by updateLayout; the old mesh gets c() before each rebuild.
     */
    com.badlogic.gdx.graphics.i backgroundMesh;
    com.badlogic.gdx.graphics.i foregroundMesh;

    /**
     * Used only for the dots drawn into maskBuffer.
     */
    Matrix4 foregroundMatrix = new Matrix4();

    /**
     * Dot size for pointShader, and a quarter of it is the spacing between swipe dots.
     */
    float pointSize = 50.0F;

    /**
     * Subtracted from the foreground alpha by fogShader; drawForeground lowers it each frame.
     */
    float fogStrength = 0.618F;

    h stage;
    com.badlogic.gdx.f.a.e backgroundGroup;
    com.badlogic.gdx.f.a.e shiftGroup;
    com.badlogic.gdx.f.a.e particleGroup;
    com.badlogic.gdx.graphics.g2d.g effectTemplate;
    com.badlogic.gdx.graphics.g2d.h effectPool;
    com.badlogic.gdx.graphics.glutils.d maskBuffer;
    /**
     * Effects added by b(float, float) and advanced and removed by drawEffects.
     */
    a_2 effects;
    int particlePath;

    com.badlogic.gdx.b.c dropSound1;
    com.badlogic.gdx.b.c dropSound2;
    com.badlogic.gdx.b.c panSound;
    /**
     * Positions in textureIndices of the texture shown and the one blended in.
     */
    int currentIndex = 0;
    int nextIndex = 0;
    ParticleEmitter particleEmitter;
    TextureSet textures;

    /**
     * Replaced in a() by a folder chosen from the g.b values.
     */
    String texturePrefix = "texture";
    String textureSuffix = ".jpg";
    /**
     * 1.15 with parallax and 1.0 without, set by loadSettings and used by updateLayout,
     * touchRipple and the particle calls.
     */
    float scale = 1.0F;

    // recent touch points drawn into the foreground mask, oldest first
    ArrayDeque<aj> touchPoints = new ArrayDeque<>();

    /**
     * Receives this, so the listener can reach the renderer's fields.
     */
    SensorEventListener sensorListener = new AccelerometerListener(this);

    boolean effectTouched = false;

    /**
     * Chosen in updateLayout from the image width and passed to ConfettiController and checkDrag.
     */
    int pageCount = 4;

    /**
     * Only fetches services and registers this; every GL object, texture and sound is created
     * later in a().
     */
    EagleWallpaperRenderer(Context context) {
        this.context = context;

        packageName = context.getPackageName();

        preferences = PreferenceManager.getDefaultSharedPreferences(this.context);

        sensorManager = (SensorManager) this.context.getSystemService(Context.SENSOR_SERVICE);

        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

        LwpService.callbackHolder.listener = this;
    }

    @Override
    public final void onPause() {
        // A pause within 2000 ms of lastTouchTime leaves the listener registered; any exception
        // while unregistering is swallowed.
        if (System.currentTimeMillis() - lastTouchTime > 2000L) {
            try {
                sensorManager.unregisterListener(sensorListener, accelerometer);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public final void onResume() {
        // Registers again only when the last loadSettings enabled parallax; resetting fogStrength
        // makes the foreground fade back in through drawForeground after each resume.
        if (parallaxEnabled) {
            sensorManager.registerListener(sensorListener, accelerometer, SensorManager.SENSOR_DELAY_GAME);
        }
        fogStrength = 0.618F;
    }


    /**
     * Setup that must finish before b() runs: textures and itemTexture exist before loadSettings
     * builds the emitter and loads the set, and loadSettings runs before updateLayout, which reads
     * textures.images[0].
     */
    @Override
    public final void a() {
        // Unless the package name has exactly 18 characters, nothing below runs and every resource
        // stays null.
        if (packageName.length() != 18) {
            return;
        }

        // If either g.b value exceeds 940 the "texture/a" folder is used, otherwise "texture/b";
        // the prefix is used for the foreground file and for every TextureSet.load.
        if (g.b.b() > 940 || g.b.a() > 940) {
            texturePrefix = "texture/a";
        } else {
            texturePrefix = "texture/b";
        }


        itemTexture = new com.badlogic.gdx.graphics.r(new OffsetFileHandle("item/item.png", context, 76));
        itemTexture.b(t.Linear, t.Linear);

        dropSound1 = g.c.a(g.e.b("sound/drop1.ogg"));
        dropSound2 = g.c.a(g.e.b("sound/drop2.ogg"));
        panSound = g.c.a(g.e.b("sound/pan.ogg"));


        // loadSettings reads this set's images, guarded against null, before it replaces the set
        // with a loaded one.
        textures = new TextureSet(context, packageName.length());

        foregroundTexture = new com.badlogic.gdx.graphics.r(
                new OffsetFileHandle(texturePrefix + "g.png", context, 17));

        r.a = false;
        // The vertex stage passes each point's z to the fragment stage as alpha and sizes it by
        // u_size, with a_position multiplied on the left of u_pointjTrans; the fragment stage
        // paints black at that alpha inside radius 0.5 of the point centre and leaves the corners
        // at alpha 0, so every point becomes a round dot.
        pointShader = new r(
                "precision lowp float;\n"
                        + "attribute vec4 a_position;\n"
                        + "attribute vec2 a_texCoord0;\n"
                        + "varying float v_alpha;\n"
                        + "uniform mat4 u_pointjTrans;\n"
                        + "uniform float u_size;\n"
                        + "void main() {\n"
                        + "   v_alpha = a_position.z;\n"
                        + "   gl_PointSize = u_size;\n"
                        + "   gl_Position = a_position * u_pointjTrans ;\n"
                        + "}", "precision lowp float;\n"
                + "varying float v_alpha;\n"
                + "varying vec2 v_texCoords;\n"
                + "void main() {\n"
                + "   float dist = distance(gl_PointCoord.xy, vec2(0.5,0.5));\n"
                + "   if (dist<0.5) gl_FragColor = vec4(0.0,0.0,0.0,v_alpha);\n"
                + "   else gl_FragColor = vec4(0.0,0.0,0.0,0.0);}");

        pointPosLocation = pointShader.b("a_position");
        pointSizeLocation = pointShader.c("u_size");
        pointTransLocation = pointShader.c("u_pointjTrans");

        // The foreground alpha is multiplied by one minus the mask alpha and then lowered by
        // u_alpha: where a dot of alpha 1 was drawn the foreground vanishes, and a u_alpha of 0.3
        // leaves an opaque unmasked spot at 0.7.
        fogShader = new r("precision lowp float;\n"
                + "attribute vec4 a_position;\n"
                + "attribute vec2 a_texCoord0;\n"
                + "varying vec2 v_texCoord;\n"
                + "uniform mat4 u_projTrans;\n"
                + "void main(){\n"
                + "   v_texCoord = a_texCoord0;\n"
                + "   gl_Position = u_projTrans * a_position;\n"
                + "}"
                , "precision lowp float;\n"
                + "varying vec2 v_texCoord;\n"
                + "uniform sampler2D u_texture0;\n"
                + "uniform sampler2D u_texture1;\n"
                + "uniform float u_alpha;\n"

                + "void main() {\n"
                + "\tvec4 texColor0 = texture2D(u_texture0, v_texCoord);\n"
                + "\tfloat alpha =1.0 - texture2D(u_texture1, v_texCoord).a;\n"
                + "\ttexColor0.a =  texColor0.a * alpha - u_alpha;\n"
                + "\tgl_FragColor = texColor0;\n"
                + "}");

        identityMatrix = new Matrix4();
        fogProjTransLocation = fogShader.c("u_projTrans");
        fogTexture0Location = fogShader.c("u_texture0");
        fogTexture1Location = fogShader.c("u_texture1");
        fogAlphaLocation = fogShader.c("u_alpha");

        // The mask buffer is square with the long side on both edges, and aspectRatio is short
        // over long; 1080 and 1920 give 0.5625.
        int backBufferSize = Math.max(g.b.a(), g.b.b());
        int screenShortestSide = Math.min(g.b.a(), g.b.b());
        aspectRatio = (float) screenShortestSide / backBufferSize;
        maskBuffer = new com.badlogic.gdx.graphics.glutils.d(o.RGBA8888, backBufferSize, backBufferSize);

        batch = new x();

        effectTemplate = new com.badlogic.gdx.graphics.g2d.g();
        // Loaded from item/item.p with its images from the item folder; effectPool builds the
        // effects that b(float, float) adds.
        effectTemplate.a(g.e.b("item/item.p"), g.e.b("item"));

        effectPool = new com.badlogic.gdx.graphics.g2d.h(effectTemplate);


        effects = new a_2();

        warpGrid = new WarpGrid();
        foregroundGrid = new WarpGrid();

        stage = new h();
        backgroundGroup = new com.badlogic.gdx.f.a.e();
        shiftGroup = new com.badlogic.gdx.f.a.e();
        particleGroup = new com.badlogic.gdx.f.a.e();

        // loadSettings and updateLayout are also rerun from a_, so what they create must be
        // released or replaced inside them, not here.
        loadSettings();
        updateLayout();

        // GL_TEXTURE_2D, GL_CULL_FACE, GL_BACK
        g.g.glEnable(3553);
        g.g.glEnable(2884);
        g.g.glCullFace(1028);
        // This instance is handed to g.d.a last, once every field the input methods use has been
        // created.
        g.d.a(new com.badlogic.gdx.d.a(this));

    }

    /**
     * Rereads every preference, then rebuilds what depends on them: FrameTiming channels, the
     * background shader, the projection zoom, the texture set and the particle emitter. Each read
     * has its own try, so a malformed value such as a non-numeric ripple size falls back to its
     * default without affecting the others.
     */
    private void loadSettings()
    {
        // These calls on stage and the three groups come first because backgroundGroup and
        // particleGroup are added to stage again at the end, on every reload.
        stage.d();
        stage.b();
        backgroundGroup.b();
        shiftGroup.b();
        particleGroup.b();

        SharedPreferences pref = preferences;

        try {
            saving = pref.getBoolean("settings_saving_key", false);
        } catch (Exception e) {
            saving = false;
        }

        try {
            brightness = pref.getInt("settings_Brightness_key", 10);
        } catch (Exception e) {
            brightness = 10;
        }

        try {
            scrolling = pref.getBoolean("settings_scroll_key", true);
        } catch (Exception e) {
            scrolling = true;
        }

        try {
            parallaxEnabled = pref.getBoolean("settings_parallax_key", false);
        } catch (Exception e) {
            parallaxEnabled = false;
        }

        // Above GINGERBREAD_MR1 the selection is a string set; below that it is one string with
        // entries joined by "_Orz3_", so "3_Orz3_1" becomes [3, 1] and is sorted to [1, 3]. A null
        // or empty set, or any entry that fails to parse, falls back to all eight indices 0 to 7.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
            try {
                Set<String> stringSet = pref.getStringSet("settings_bg_multiselect_key", null);
                if (stringSet == null || stringSet.isEmpty()) {
                    textureIndices = new int[8];
                    for (int i = 0; i < textureIndices.length; i++)
                        textureIndices[i] = i;
                } else {
                    textureIndices = new int[stringSet.size()];
                    Iterator<String> iterator = stringSet.iterator();
                    int i = 0;
                    while (iterator.hasNext()) {
                        textureIndices[i] = Integer.parseInt(iterator.next().toString());
                        i++;
                    }
                    Arrays.sort(textureIndices);
                }
            } catch (Exception e) {
                textureIndices = new int[8];
                for (int i = 0; i < textureIndices.length; i++)
                    textureIndices[i] = i;
            }
        } else {
            try {
                // bg_multiselect_key
                String str = pref.getString("settings_bg_multiselect_key", "");
                String[] stringArray = str.split("_Orz3_");
                if (stringArray.length > 0) {
                    List<String> selectedItems = Arrays.asList(stringArray);
                    Iterator<String> iterator = selectedItems.iterator();
                    textureIndices = new int[selectedItems.size()];
                    int i = 0;
                    while (iterator.hasNext()) {
                        textureIndices[i] = Integer.parseInt(iterator.next().toString());
                        i++;
                    }
                    Arrays.sort(textureIndices);
                } else {
                    textureIndices = new int[8];
                    for (int i = 0; i < textureIndices.length; i++)
                        textureIndices[i] = i;
                }
            } catch (Exception e) {
                textureIndices = new int[8];
                for (int i = 0; i < textureIndices.length; i++)
                    textureIndices[i] = i;
            }
        }

        // Moves currentTexture to position 0 and nextTexture to position 1 so the slideshow
        // resumes where it was. Example: [0..7] with current 2 and next 3 swaps positions 0 and 2
        // to give [2, 1, 0, 3, …], then 1 and 3 to give [2, 3, 0, 1, …]; with one entry, next goes
        // to position 0.
        for (int i = 0; i < textureIndices.length; i++) {
            if (textureIndices[i] == currentTexture) {
                int tmp = textureIndices[0];
                textureIndices[0] = textureIndices[i];
                textureIndices[i] = tmp;
            }
            if (textureIndices[i] == nextTexture) {
                if (textureIndices.length > 1) {
                    int tmp = textureIndices[1];
                    textureIndices[1] = textureIndices[i];
                    textureIndices[i] = tmp;
                } else {
                    int tmp = textureIndices[0];
                    textureIndices[0] = textureIndices[i];
                    textureIndices[i] = tmp;
                }
            }
        }
        // With a single entry nextIndex wraps to 0, so both positions point at the same texture.
        currentIndex = 0;
        nextIndex = 1;
        trackCount = textureIndices.length;

        if (nextIndex >= trackCount)
            nextIndex = 0;

        try {
            foregroundEnabled = pref.getBoolean("settings_fg_key", true);
        } catch (Exception e) {
            foregroundEnabled = true;
        }

        try {
            localImage = pref.getBoolean("settings_localimage_key", false);
            // A local image replaces the whole selection, so trackCount drops to 1 and neither
            // TEXTURE_BLEND nor the SLIDESHOW channel is enabled below.
            if (localImage) {
                trackCount = 1;
            }
        } catch (Exception e) {
            localImage = false;
        }

        try {
            rippleEnabled = pref.getBoolean("settings_ripple_key", true);
        } catch (Exception e) {
            rippleEnabled = true;
        }

        try {
            rippleDrag = pref.getBoolean("settings_ripple_drag", true);
        } catch (Exception e) {
            rippleDrag = true;
        }

        try {
            rippleSound = Integer.parseInt(pref.getString("settings_ripple_sound_select", "0"));
        } catch (Exception e) {
            rippleSound = 0;
        }

        try {
            rippleSize = Integer.parseInt(pref.getString("settings_ripple_size_key", "55"));
        } catch (Exception e) {
            rippleSize = 55;
        }

        try {
            invertColor = pref.getBoolean("settings_invert_color_key", false);
        } catch (Exception e) {
            invertColor = false;
        }

        try {
            autoColor = pref.getBoolean("settings_auto_color_key", false);
        } catch (Exception e) {
            autoColor = false;
        }
        try {
            colorSelect = Integer.parseInt(pref.getString("settings_color_select_key", "0"));
        } catch (Exception e) {
            colorSelect = 0;
        }


        try {
            particleEnabled = pref.getBoolean("settings_particle_key", true);
        } catch (Exception e) {
            particleEnabled = true;
        }

        try {
            particleTouch = pref.getBoolean("settings_particle_touch_key", true);
        } catch (Exception e) {
            particleTouch = true;
        }

        try {
            particlePath = Integer.parseInt(pref.getString("settings_particle_path_key", "0"));
        } catch (Exception e) {
            particlePath = 0;
        }

        try {
            particleQuantity = Integer.parseInt(pref.getString("settings_particle_quantity", "50"));
        } catch (Exception e) {
            particleQuantity = 50;
        }

        try {
            particleSize = Float.parseFloat(pref.getString("settings_particle_size", "1.0"));
        } catch (Exception e) {
            particleSize = 1.0f;
        }

        try {
            particleSpeed = Float.parseFloat(pref.getString("settings_particle_speed", "5"));
        } catch (Exception e) {
            particleSpeed = 5;
        }

        try {
            effectEnabled = pref.getBoolean("settings_effect_key", false);
        } catch (Exception e) {
            effectEnabled = false;
        }

        // Each channel is set explicitly on or off so that a reload also clears channels left on
        // by an earlier configuration; saving forces scroll, parallax, ripple and effect off,
        // while slideshow, auto colour and particles ignore it.
        if (scrolling && !saving) {
            FrameTiming.adjustChannel(SettingKey.SCROLL, true);
        } else {
            FrameTiming.adjustChannel(SettingKey.SCROLL, false);
        }

        if (parallaxEnabled && !saving) {
            FrameTiming.adjustChannel(SettingKey.PARALLAX, true);
        } else {
            FrameTiming.adjustChannel(SettingKey.PARALLAX, false);
        }

        if (trackCount > 1) {
            FrameTiming.adjustChannel(SettingKey.SLIDESHOW, true);
        } else {
            FrameTiming.adjustChannel(SettingKey.SLIDESHOW, false);
        }

        if (rippleEnabled && !saving) {
            FrameTiming.adjustChannel(SettingKey.RIPPLE, true);
        } else {
            FrameTiming.adjustChannel(SettingKey.RIPPLE, false);
        }

        if (autoColor) {
            FrameTiming.adjustChannel(SettingKey.AUTO_COLOR, true);
        } else {
            FrameTiming.adjustChannel(SettingKey.AUTO_COLOR, false);
        }

        if (particleEnabled) {
            FrameTiming.adjustChannel(SettingKey.PARTICLE, true);
        } else {
            FrameTiming.adjustChannel(SettingKey.PARTICLE, false);
        }

        if (effectEnabled && !saving) {
            FrameTiming.adjustChannel(SettingKey.EFFECT, true);
        } else {
            FrameTiming.adjustChannel(SettingKey.EFFECT, false);
        }

        // Only the features this configuration needs are compiled in; b() sets their uniforms
        // under the same three conditions, so these tests and the ones in b() must stay in step.
        ShaderSource builder = new ShaderSource();
        if (trackCount > 1) {
            builder.addEffect(ShaderFeature.TEXTURE_BLEND);
        }
        if (autoColor || invertColor || colorSelect != 0) {
            builder.addEffect(ShaderFeature.COLOR_MATRIX);
        }
        if (brightness != 10) {
            builder.addEffect(ShaderFeature.BRIGHTNESS);
        }

        r.a = false;
        // builder.declarations goes before main and builder.body between reading texFragBase and
        // writing it out, so the output is whatever the body leaves in texFragBase.
        String fragmentSource = "precision lowp float;\n" + "varying lowp vec2 v_texCoord;\n"
                + "uniform lowp sampler2D u_texture0;\n" + builder.declarations
                + "void main(){\n" + "lowp vec4 texFrag0 = texture2D(u_texture0, v_texCoord);\n"
                + "lowp vec4 texFragBase = texFrag0;\n" + builder.body + "gl_FragColor = texFragBase;" + "}";


        String vertexSource = "attribute vec4 a_position;\n"
                + "attribute vec2 a_texCoord0;\n"
                + "\n"
                + "varying vec2 v_texCoord;\n"
                + "\n"
                + "uniform mat4 u_projTrans;\n"
                + "\n"
                + "void main(){\n"
                + "   v_texCoord = a_texCoord0;\n"
                + "   gl_Position = u_projTrans * a_position;\n"
                + "}";

        if (shader != null) {
            shader.c();
        }
        shader = new r(vertexSource, fragmentSource);

        // Every optional uniform is looked up even when its feature is absent; b() only sets the
        // ones whose feature is present.
        texture0Location = shader.c("u_texture0");
        texture1Location = shader.c("u_texture1");
        matrixLocation = shader.c("u_mat4");
        lightLocation = shader.c("u_light");
        alphaLocation = shader.c("u_alpha");
        projTransLocation = shader.c("u_projTrans");

        // zoom in a little so the parallax shift never reveals the edges
        scale = parallaxEnabled ? 1.15f : 1.0f;

        // Scales x and y by scale, zeroes z and keeps w; with 1.15 the background is drawn 15 %
        // larger, and updateLayout turns the excess into margins of 7.5 % of the base size on each
        // side.
        float[] mat = {scale, 0, 0, 0, 0, scale, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1};

        projection.a(mat);

        // Registering here as well as in onResume starts sensor input on a reload that turns
        // parallax on, without waiting for a resume.
        if (parallaxEnabled) {
            sensorManager.registerListener(sensorListener, accelerometer, SensorManager.SENSOR_DELAY_GAME);
        }

        // The textures that the previous set loaded are released before a new set replaces it.
        for (int i = 0; textures.images != null && i < textures.images.length; i++) {
            if (textures.assets.c(textures.basePath + textures.indices[i] + textures.suffix)) {
                textures.get(i).c();
            }
        }

        // A local image is loaded as the single index 0 under "xxoo_p"; if that throws, the
        // packaged selection is loaded instead.
        if (localImage) {
            try {
                textures = new TextureSet();
                int[] ints = {0};
                textures.load("xxoo_p", ints, ".jpg", scale);
            } catch (Exception e) {
                textures = new TextureSet(context, packageName.length());
                textures.load(texturePrefix, textureIndices, textureSuffix, scale);

            }
        } else {
            textures = new TextureSet(context, packageName.length());
            textures.load(texturePrefix, textureIndices, textureSuffix, scale);
        }


        // A new emitter replaces the old one on each reload; its particles go into particleGroup
        // at particleSize × 1.5, so the default 1.0 gives 1.5.
        if (particleEnabled) {
            particleEmitter = null;

            particleEmitter = new ParticleEmitter(itemTexture, particleGroup);
            particleEmitter.emit(particleQuantity, particleSize * 1.5f);

            ConfettiController.start(particleEmitter, particlePath, EffectTypes.DEFAULT);
            ConfettiController.animate(textures.displayWidth, textures.displayHeight, particleSpeed);
        }


        stage.a(backgroundGroup);
        stage.a(particleGroup);

        // Clearing the flag stops a_ from rerunning loadSettings until something sets it again.
        ActivitySetting.settingsChanged = false;
    }

    /**
     * The viewport and scrollEnabled are updated on every call; the costlier rebuild below is
     * guarded.
     */
    @Override
    public final void a_(final int width, final int height) {

        g.g.glViewport(0, 0, width, height);

        ConfettiController.scrollEnabled = true;

        // setScreenSize must run before updateLayout, which reads ConfettiController.longSide.
        // Without a settings change, the layout is rebuilt only when the size differs from the one
        // stored there.
        if (ActivitySetting.settingsChanged) {
            ConfettiController.setScreenSize(width, height);
            loadSettings();
            updateLayout();
        } else {
            if (ConfettiController.width != width || ConfettiController.height != height) {
                ConfettiController.setScreenSize(width, height);
                updateLayout();
            }
        }


    }

    /**
     * Rebuilds the background mesh and, when enabled, the foreground mesh, then centres
     * backgroundGroup at the display size and records its position as originX/originY. It also
     * picks pageCount from the image width relative to the long side and sizes stage and batch to
     * the current g.b values.
     */
    private void updateLayout() {

        backgroundGroup.a();

        if (backgroundMesh != null) {
            backgroundMesh.c();
        }
        // buildMesh gets rippleSize when ripples are on and 1 otherwise; the same rippleSize maps
        // screen points to grid cells in touchRipple.
        backgroundMesh = warpGrid.buildMesh(textures.imageWidth, textures.imageHeight, rippleEnabled ? rippleSize : 1);

        if (textures.images[0] != null) {
            textures.imageWidth = textures.images[0].b();
        }
        if (textures.images[0] != null) {
            textures.imageHeight = textures.images[0].d();
        }
        textures.baseWidth = TextureSet.fitWidth(textures.imageWidth, textures.imageHeight);
        textures.baseHeight = TextureSet.fitHeight(textures.imageWidth, textures.imageHeight);
        // Example: a fitted base of 1200 × 1920 with scale 1.15 gives a display of 1380 × 2208 and
        // margins of 90 and 144.
        textures.displayWidth = textures.baseWidth * scale;
        textures.displayHeight = scale * textures.baseHeight;
        textures.marginX = (textures.displayWidth - textures.baseWidth) * 0.5F;
        textures.marginY = (textures.displayHeight - textures.baseHeight) * 0.5F;

        // center the background on screen
        backgroundGroup.b(textures.displayWidth, textures.displayHeight);
        // With h_3 at 1380 and 1080 from g.b.a(), x becomes (1080 − 1380) / 2 = −150, so equal
        // parts hang off each side.
        backgroundGroup.a((g.b.a() - backgroundGroup.h_3) / 2.0F, (g.b.b() - backgroundGroup.i) / 2.0F);
        shiftGroup.a(backgroundGroup.f + textures.marginX, backgroundGroup.g_3 + textures.marginY);
        // Reciprocals turn backgroundGroup pixel offsets into fractions of the displayed size for
        // applyWarp.
        invWidth = 1.0F / backgroundGroup.h_3;
        invHeight = 1.0F / backgroundGroup.i;
        originX = backgroundGroup.f;
        originY = backgroundGroup.g_3;

        // Example: a base width of 2160 against a long side of 1080 gives 2.0, above 1.9, so 8
        // pages; 1440 gives about 1.33 and 6 pages; up to 1.2 keeps 4.
        if (textures.baseWidth / ConfettiController.longSide > 1.9F) {
            pageCount = 8;
        } else if (textures.baseWidth / ConfettiController.longSide > 1.2F) {
            pageCount = 6;
        } else {
            pageCount = 4;
        }
        ConfettiController.setPageCount(pageCount, textures.baseWidth);

        // The axis along the shorter g.b value is multiplied by aspectRatio in the dot transform,
        // e.g. 0.5625 for 1080 by 1920; pointSize is 8.4 % of the longer value, about 161 for
        // 1920.
        if (foregroundEnabled) {
            if (g.b.a() < g.b.b()) {
                float[] mat = {aspectRatio, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                        1.0F};
                foregroundMatrix.a(mat);
            } else {
                float[] mat = {1.0F, 0.0F, 0.0F, 0.0F, 0.0F, aspectRatio, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                        1.0F};
                foregroundMatrix.a(mat);
            }
            if (foregroundMesh != null) {
                foregroundMesh.c();
            }
            foregroundMesh = foregroundGrid.buildMesh(foregroundTexture.b(), foregroundTexture.d(), 1);
            pointSize = (g.b.a() < g.b.b() ? g.b.b() : g.b.a()) * 0.084F;
        }

        stage.b.a((float) g.b.a(), (float) g.b.b());
        stage.b.a(g.b.a(), g.b.b());
        batch.h.a(g.b.a(), g.b.b());
    }

    /**
     * Draws one frame in a fixed order: throttle, background offsets, ripple step, background with
     * slideshow and colour uniforms, particle update and stage calls, effects, and finally the
     * masked foreground. The value of g.b.e() advances every timer here.
     */
    @Override
    public final void b() {
        g.g.glClearColor(0.0F, 0.0F, 0.0F, 0.0F);
        g.g.glClear(16384);

        // limit the frame rate
        long frameDelay = FrameTiming.frameInterval;
        // Sleeps only for what is left of FrameTiming.frameInterval. lastFrameTime is taken after the
        // sleep, so the next frame's work counts towards its delay. Example: a 33 ms delay after
        // 20 ms of work sleeps 13 ms.
        long elapsed = System.currentTimeMillis() - lastFrameTime;
        if (frameDelay > elapsed) {
            try {
                Thread.sleep(frameDelay - elapsed);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        lastFrameTime = System.currentTimeMillis();

        if (parallaxEnabled) {
            // low-pass filter on the accelerometer values
            float[] gravity = {gravityX, gravityY, gravityZ};
            for (int i = 0; i < 3; i++) {
                // Each axis keeps 90 % of its old value: a steady reading of 5 starting from 0
                // gives 0.5, then 0.95, approaching 5 over tens of frames.
                gravitySmooth[i] = gravity[i] * 0.1F + 0.9F * gravitySmooth[i];
            }
            // Which reading shifts x depends on which g.b value is smaller, so turning the device
            // swaps the X and Y readings. The vertical term uses 10 minus the magnitude, so a
            // reading of 10 adds nothing and 0 adds the whole marginY, plus half the difference
            // between backgroundGroup.i and g.b.b(); particleGroup takes the opposite sign of the
            // same terms.
            if (g.b.a() < g.b.b()) {
                currentOffsetX = (backgroundGroup.f - originX + gravitySmooth[0] * textures.marginX * 0.1F) * invWidth;
                currentOffsetY = (backgroundGroup.g_3 - originY + originY + (backgroundGroup.i - g.b.b()) / 2.0F
                        + (10.0F - Math.abs(gravitySmooth[1])) * textures.marginY * 0.1F) * invHeight;
                particleGroup.a(backgroundGroup.f - gravitySmooth[0] * 0.1F * textures.marginX,
                        backgroundGroup.g_3 - (10.0F - Math.abs(gravitySmooth[1])) * 0.1F * textures.marginY);
            } else {
                currentOffsetX = (backgroundGroup.f - originX + gravitySmooth[1] * textures.marginX * 0.1F) * invWidth;
                currentOffsetY = (backgroundGroup.g_3 - originY + originY + (backgroundGroup.i - g.b.b()) / 2.0F
                        + (10.0F - Math.abs(gravitySmooth[0])) * textures.marginY * 0.1F) * invHeight;
                particleGroup.a(backgroundGroup.f - gravitySmooth[1] * 0.1F * textures.marginX,
                        backgroundGroup.g_3 - (10.0F - Math.abs(gravitySmooth[0])) * 0.1F * textures.marginY);
            }
        } else {
            // Without parallax the offsets are only the group's movement from originX/originY,
            // which a fling changes, divided by the displayed size.
            currentOffsetX = (backgroundGroup.f - originX) * invWidth;
            currentOffsetY = (backgroundGroup.g_3 - originY) * invHeight;
            particleGroup.a(backgroundGroup.f, backgroundGroup.g_3);
        }

        if (rippleEnabled) {
            // Once soundTimer runs below zero the RIPPLE channel goes off, until the next random
            // drop or a call to a(float, float) turns it on again.
            soundTimer -= g.b.e();
            // drop a random ripple every six seconds
            if (rippleTimer < 6.0F) {
                rippleTimer += g.b.e();
            } else {
                FrameTiming.adjustChannel(SettingKey.RIPPLE, true);
                rippleTimer = 0.0F;
                touchRipple(random.nextFloat() * g.b.a(), random.nextFloat() * g.b.b(), true);
            }
            if (soundTimer < 0.0F) {
                FrameTiming.adjustChannel(SettingKey.RIPPLE, false);
            }
        }

        if (rippleEnabled) {
            // The accumulator carries leftover time across frames so the simulation steps by a
            // fixed 0.033; 0.07 runs two steps and leaves 0.004.
            warpGrid.accumulator += g.b.e();
            // advance the wave simulation in fixed steps
            while (warpGrid.accumulator > 0.033F) {
                // Each inner cell's new height is half the sum of its four neighbours minus its
                // height from two steps back, capped at 10 above only; every cell, border
                // included, is then damped by 0.86, so border cells only decay. The loops include
                // rows and columns, so the arrays must hold (columns + 1) × (rows + 1) cells.
                for (int row = 0; row < warpGrid.rows + 1; row++) {
                    for (int column = 0; column < warpGrid.columns + 1; column++) {
                        if (column > 0 && column < warpGrid.columns && row > 0 && row < warpGrid.rows) {
                            warpGrid.previous[column][row] = (warpGrid.current[column - 1][row] + warpGrid.current[column + 1][row]
                                    + warpGrid.current[column][row + 1] + warpGrid.current[column][row - 1])
                                    / 2.0F - warpGrid.previous[column][row];
                            if (warpGrid.previous[column][row] > 10.0F) {
                                warpGrid.previous[column][row] = 10.0F;
                            }
                        }
                        warpGrid.previous[column][row] *= 0.86F;
                    }
                }
                // After the swap current holds the newest heights and previous the step before,
                // which the next step overwrites.
                float[][] swap = warpGrid.previous;
                warpGrid.previous = warpGrid.current;
                warpGrid.current = swap;
                warpGrid.accumulator -= 0.033F;
            }
            // interpolate between the last two steps
            float blend = warpGrid.accumulator / 0.033F;
            for (int row = 0; row < warpGrid.rows; row++) {
                for (int column = 0; column < warpGrid.columns; column++) {
                    warpGrid.blended[column][row] = warpGrid.current[column][row] * blend + (1.0F - blend) * warpGrid.previous[column][row];
                }
            }
            warpGrid.applyWarp(backgroundMesh, warpGrid.blended, currentOffsetX, currentOffsetY);
        } else {
            // With ripples off nothing updates blended, so the warp reuses the heights it last
            // held and only the offsets move the mesh.
            warpGrid.applyWarp(backgroundMesh, warpGrid.blended, currentOffsetX, currentOffsetY);
        }

        shader.a();
        shader.a(projTransLocation, projection);
        if (trackCount > 1) {
            // pick up the remaining backgrounds once they have finished loading
            if (textures.assets.a() && !textures.allLoaded) {
                for (int i = 1; i < textures.images.length; i++) {
                    textures.images[i] = textures.assets.a(
                            textures.basePath + textures.indices[i] + textures.suffix);
                }
                textures.allLoaded = true;
            }
            if (textures.allLoaded) {
                // animTime rises at a third of g.b.e(); the alpha sent is clamped to 0.001–0.999,
                // so each cycle changes alpha during its first unit and holds 0.999 for the
                // remaining four before passing 5 advances the pair. With three textures and
                // currentIndex 2, the pair becomes 0 and 1.
                animTime += g.b.e() / 3.0F;
                if (animTime > 5.0F) {
                    animTime = 0.001F;
                    currentIndex++;
                    if (currentIndex >= trackCount) {
                        currentIndex = 0;
                    }
                    nextIndex = currentIndex + 1;
                    if (nextIndex >= trackCount) {
                        nextIndex = 0;
                    }
                    // Storing the texture numbers lets loadSettings move the same pair back to
                    // positions 0 and 1 after a reload.
                    currentTexture = textureIndices[currentIndex];
                    nextTexture = textureIndices[nextIndex];
                }
                textures.get(nextIndex).a(1);
                shader.a(texture1Location, 1);
                textures.get(currentIndex).a(0);
                shader.a(texture0Location, 0);
                shader.a(alphaLocation, animTime > 0.999F ? 0.999F : animTime < 0.001F ? 0.001F : animTime);
            } else {
                // Until every image is in, only the first is bound and animTime is pinned at −0.5,
                // so the first blend starts 1.5 units of g.b.e() after loading finishes.
                textures.get(0).a(0);
                animTime = -0.5F;
            }
        } else {
            textures.get(0).a(0);
            animTime = -0.5F;
        }
        if (autoColor || invertColor || colorSelect != 0) {
            shader.a(matrixLocation, ChannelMatrix.matrixFor(colorSelect, invertColor, autoColor));
        }
        if (brightness != 10) {
            // 0.05 × brightness + 0.5 maps the default 10 to 1.0, the value at which BRIGHTNESS is
            // left out of the shader; 4 gives 0.7 and 20 gives 1.5.
            shader.a(lightLocation, 0.05F * brightness + 0.5F);
        }
        backgroundMesh.a(shader, 4);
        r.b();

        // ConfettiController.update gets the current display size, scale and path every frame;
        // drawEffects and drawForeground follow the stage calls, in that order.
        ConfettiController.update(particleEnabled, particleEmitter, textures.displayWidth, textures.displayHeight, scale, particlePath);
        stage.a(g.b.e());
        stage.a();
        drawEffects(effectEnabled, batch, effects);
        if (foregroundEnabled) {
            drawForeground();
        }
    }

    /**
     * Advances and draws every effect in effects with its own copy of the emitter update, working
     * on the emitters' fields directly; finished effects are removed from effects and passed to
     * effect.b.a, and the EFFECT channel goes off when none remain. Although static, it still
     * reads g.b.e() for timing.
     */
    private static void drawEffects(boolean enabled, x spriteBatch, a_2 effects) {
        if (enabled && effects.b != 0) {
            spriteBatch.a();
            for (com.badlogic.gdx.graphics.g2d.i effect : (Iterable<com.badlogic.gdx.graphics.g2d.i>) effects) {
                float delta = g.b.e();
                int emitterCount = effect.a.b;
                for (int index = 0; index < emitterCount; index++) {
                    com.badlogic.gdx.graphics.g2d.j emitter = effect.a.a(index);
                    // emitter.b collects 1000 × g.b.e(); under 1 no whole step is due and the
                    // particles are drawn unchanged, otherwise the whole part is taken off as
                    // deltaMillis and the fraction kept, so 16.7 gives 16 and leaves 0.7.
                    emitter.b += 1000.0F * delta;
                    if (emitter.b < 1.0F) {
                        // less than a millisecond passed: only draw
                        if (emitter.x) {
                            spriteBatch.a(1, 771);
                        } else if (emitter.w) {
                            spriteBatch.a(770, 1);
                        } else {
                            spriteBatch.a(770, 771);
                        }
                        com.badlogic.gdx.graphics.g2d.m[] particles = emitter.d;
                        boolean[] active = emitter.k_2;
                        int length = active.length;
                        for (int p = 0; p < length; p++) {
                            if (active[p]) {
                                particles[p].a(spriteBatch);
                            }
                        }
                        if (emitter.y && (emitter.w || emitter.x)) {
                            spriteBatch.a(770, 771);
                        }
                    } else {
                        int deltaMillis = (int) emitter.b;
                        emitter.b -= deltaMillis;
                        if (emitter.x) {
                            spriteBatch.a(1, 771);
                        } else if (emitter.w) {
                            spriteBatch.a(770, 1);
                        } else {
                            spriteBatch.a(770, 771);
                        }
                        com.badlogic.gdx.graphics.g2d.m[] particles = emitter.d;
                        boolean[] active = emitter.k_2;
                        int activeCount = emitter.j;
                        int length = active.length;
                        for (int p = 0; p < length; p++) {
                            if (active[p]) {
                                com.badlogic.gdx.graphics.g2d.m particle = particles[p];
                                // Particles for which emitter.a returns false are flagged inactive
                                // and counted out; the count is written back to emitter.j after
                                // the loop.
                                if (emitter.a(particle, delta, deltaMillis)) {
                                    particle.a(spriteBatch);
                                } else {
                                    active[p] = false;
                                    activeCount--;
                                }
                            }
                        }
                        emitter.j = activeCount;
                        if (emitter.y && (emitter.w || emitter.x)) {
                            spriteBatch.a(770, 771);
                        }
                        // Nothing below runs until emitter.t reaches emitter.s; after that,
                        // emitter.l, when set, activates one inactive particle once, provided
                        // emitter.j differs from emitter.f.
                        if (emitter.t < emitter.s) {
                            emitter.t += deltaMillis;
                        } else {
                            if (emitter.l) {
                                emitter.l = false;
                                int count = emitter.j;
                                if (count != emitter.f) {
                                    boolean[] flags = emitter.k_2;
                                    int flagCount = flags.length;
                                    for (int p = 0; p < flagCount; p++) {
                                        if (!flags[p]) {
                                            emitter.b(p);
                                            flags[p] = true;
                                            emitter.j = count + 1;
                                            break;
                                        }
                                    }
                                }
                            }
                            // When emitter.r reaches emitter.q, the emitter is restarted through
                            // emitter.a(), or, if emitter.v is off or emitter.m on, skipped for
                            // the rest of this frame by continue.
                            if (emitter.r < emitter.q) {
                                emitter.r += deltaMillis;
                            } else {
                                if (!emitter.v || emitter.m) {
                                    continue;
                                }
                                emitter.a();
                            }
                            emitter.p += deltaMillis;
                            // Emission mixes emitter.n and emitter.o through the curve emitter.a
                            // at r / q. Emission 50 gives an interval of 20, so with p at 45 two
                            // particles are added, limited by emitter.f − activeCount, and p keeps
                            // 5; the modulo keeps p under one interval when that limit cut the
                            // count short.
                            float emission = emitter.n + emitter.o * emitter.a.a(emitter.r / emitter.q);
                            if (emission > 0.0F) {
                                float interval = 1000.0F / emission;
                                if (emitter.p >= interval) {
                                    int min = Math.min((int) (emitter.p / interval), emitter.f - activeCount);
                                    emitter.p = (int) (emitter.p - min * interval);
                                    emitter.p = (int) (emitter.p % interval);
                                    emitter.a(min);
                                }
                            }
                            // If fewer than emitter.e particles are active, the shortfall is added
                            // at once.
                            if (activeCount < emitter.e) {
                                emitter.a(emitter.e - activeCount);
                            }
                        }
                    }
                }

                // free the effect once every emitter has finished
                int remaining = effect.a.b;
                boolean complete = true;
                for (int index = 0; index < remaining; index++) {
                    com.badlogic.gdx.graphics.g2d.j emitter = effect.a.a(index);
                    // An effect is complete only when each emitter has v off, t at or past s, r at
                    // or past q and no active particles; one emitter still running keeps the whole
                    // effect.
                    if (!(!emitter.v && !(emitter.t < emitter.s) && emitter.r >= emitter.q && emitter.j == 0)) {
                        complete = false;
                        break;
                    }
                }
                if (complete) {
                    effects.b(effect, true);
                    effect.b.a(effect);
                }
            }
            // When effects.b reaches 0 after the removals, the EFFECT channel goes off; b(float,
            // float) turns it on again with the next effect.
            if (effects.b == 0) {
                FrameTiming.adjustChannel(SettingKey.EFFECT, false);
            }
            spriteBatch.b();
        }
    }

    /**
     * Draws fading touch dots into maskBuffer, then draws the foreground with that buffer as a
     * mask, so touched spots show the background until the dots fade.
     */
    private void drawForeground() {
        // fogStrength falls by g.b.e() / 6 per frame, so the 0.618 set in onResume reaches 0 after
        // about 3.7 units; the uniform is clamped at 0 below that.
        fogStrength -= g.b.e() / 6.0F;
        g.g.glEnable(3042);
        g.g.glBlendFunc(770, 771);

        // draw the touch points as fading dots into the mask buffer
        maskBuffer.b();
        // Cleared each frame, so the mask holds only the dots still fading.
        g.g.glClear(16384);
        pointShader.a();
        // size is taken before the loop, so a point removed this frame is still in the buffer and
        // drawn once more.
        int size = touchPoints.size();
        FloatBuffer buffer = BufferUtils.a(size * 3);
        // Each dot loses 0.001 of its z, which pointShader uses as alpha, per frame, so it lasts
        // 1000 frames; all start at 1.0 and drop equally, so the oldest always expires first,
        // which is why removal takes the head.
        for (aj point : touchPoints) {
            buffer.put(new float[]{point.a, point.b, point.c});
            point.b(0.0F, 0.0F, -0.001F);
            if (point.c <= 0.0F) {
                touchPoints.removeFirst();
            }
        }
        ((Buffer) buffer).position(0);
        pointShader.a(pointSizeLocation, pointSize);
        pointShader.a(pointTransLocation, foregroundMatrix);
        g.g.glEnableVertexAttribArray(pointPosLocation);
        // Each point is three floats, x, y and alpha, read from the start of the buffer after its
        // position was reset.
        g.g.glVertexAttribPointer(pointPosLocation, 3, 5126, false, 0, buffer);
        g.g.glDrawArrays(0, 0, size);
        g.g.glDisableVertexAttribArray(pointPosLocation);
        r.b();
        com.badlogic.gdx.graphics.glutils.d.d();

        // draw the foreground, cut out where the mask has been painted
        fogShader.a();
        // maskBuffer.e().a(1) and foregroundTexture.a(0) use the same numbers as the u_texture1
        // and u_texture0 values set below.
        maskBuffer.e().a(1);
        foregroundTexture.a(0);
        fogShader.a(fogProjTransLocation, identityMatrix);
        fogShader.a(fogTexture0Location, 0);
        fogShader.a(fogTexture1Location, 1);
        fogShader.a(fogAlphaLocation, fogStrength > 0.0F ? fogStrength : 0.0F);
        foregroundMesh.a(fogShader, 4);
        r.b();
    }

    /**
     * Pushes a dent into the ripple grid at a screen point. Unless force is set, it does nothing
     * until the point has moved more than 2.3 % of ConfettiController.longSide from lastX/lastY
     * on either axis. Example: 1080 gives about 24.8.
     */
    private void touchRipple(float x, float y, boolean force) {
        if (Math.abs(x - lastX) > ConfettiController.longSide * 0.023F
                || Math.abs(y - lastY) > ConfettiController.longSide * 0.023F || force) {
            // Resetting soundTimer keeps the RIPPLE channel on for two more units of g.b.e() after
            // this dent.
            soundTimer = 2.0F;
            // undo the parallax zoom
            float scaledX = g.b.a() * ((x / g.b.a() - 0.5F) / scale + 0.5F);
            float scaledY = g.b.b() * ((y / g.b.b() - 0.5F) / scale + 0.5F);
            this.rippleCenter.a(scaledX * rippleSize / ConfettiController.longSide,
                    scaledY * rippleSize / ConfettiController.longSide, 0.0F);
            // Touches a 4 × 4 block of cells, from two below the centre to one above it, clipped
            // to the warpGrid.
            for (int row = Math.max(0, (int) rippleCenter.b - 2); row < Math.min(warpGrid.rows, (int) rippleCenter.b + 2); row++) {
                for (int column = Math.max(0, (int) rippleCenter.a - 2); column < Math.min(warpGrid.columns, (int) rippleCenter.a + 2); column++) {
                    float height = warpGrid.previous[column][row];
                    float dx = column - rippleCenter.a;
                    float dy = row - rippleCenter.b;
                    float dz = 0.0F - rippleCenter.c;
                    // The dent is −60 at the centre and falls along a quarter cosine to 0 at 2
                    // cells: cos(π/2 × d / 2) is 1 at d = 0 and 0 at d = 2. It is added to the
                    // existing height and clamped to ±60, so repeated dents deepen a spot only
                    // down to −60.
                    float depth = height + -60.0F * Math.max(0.0F,
                            (float) Math.cos(Math.PI / 2 * Math.sqrt(dx * dx + dy * dy + dz * dz) / 2.0));
                    if (depth < -60.0F) {
                        depth = -60.0F;
                    } else if (depth > 60.0F) {
                        depth = 60.0F;
                    }
                    warpGrid.previous[column][row] = depth;
                }
            }
            // Updating lastX/lastY only when a dent is made spaces drag dents from the last dent,
            // not from the last call.
            lastX = x;
            lastY = y;
        }
    }

    /**
     * At point (x, y) it switches channels on, pulls particles in range, makes a forced dent with
     * an optional sound and adds a mask dot; it always returns false.
     */
    @Override
    public final boolean a(float x, float y) {
        if (rippleEnabled) {
            FrameTiming.adjustChannel(SettingKey.RIPPLE, true);
        }
        ConfettiController.dragOrigin = x;
        if (scrolling) {
            FrameTiming.adjustChannel(SettingKey.SCROLL, true);
        }
        if (particleEnabled && particleTouch) {
            for (com.badlogic.gdx.f.a.b.b item : particleEmitter.particles) {
                // y is flipped against g.b.b() and both coordinates are made relative to
                // particleGroup before comparison with each item's centre; items in range get a
                // move to ConfettiController.targetX/Y less half of h_3 and i, whose third
                // argument scales with particleSpeed.
                ConfettiController.checkTouch(x - particleGroup.f, g.b.b() - y - particleGroup.g_3,
                        item.f + item.h_3 / 2.0F, item.g_3 + item.i / 2.0F);
                if (ConfettiController.inRange) {
                    item.a(com.badlogic.gdx.f.a.a.a.a(ConfettiController.targetX - item.h_3 / 2.0F,
                            ConfettiController.targetY - item.i / 2.0F,
                            4.0F * particleSpeed * g.b.e(), null));
                }
            }
        }
        // Set before the forced dent so that the next unforced dent from b(float, float) measures
        // its distance from this point.
        lastX = x;
        lastY = y;
        if (rippleEnabled) {
            touchRipple(x, y, true);
            // rippleSound 0 and any value above 3 play nothing.
            switch (rippleSound) {
                case 1:
                    dropSound1.a();
                    break;
                case 2:
                    dropSound2.a();
                    break;
                case 3:
                    panSound.a();
                    break;
                default:
                    break;
            }
        }
        if (foregroundEnabled) {
            // Screen coordinates are mapped to −1..1, so x = 540 on 1080 becomes 0; unlike
            // b(float, float), every call here adds a dot without spacing.
            float pointX = 2.0F * x / g.b.a() - 1.0F;
            float pointY = 2.0F * y / g.b.b() - 1.0F;
            touchPoints.addLast(new aj(pointX, pointY, 1.0F));
        }
        return false;
    }

    /**
     * At each point (x, y) it adds an effect when effects are on, makes an unforced dent when drag
     * ripples are on, and adds a mask dot once the point is far enough from the last one; it
     * always returns false.
     */
    @Override
    public final boolean b(float x, float y) {
        if (effectEnabled) {
            if (!effectTouched) {
                FrameTiming.adjustChannel(SettingKey.EFFECT, true);
                effectActive = true;
            }
            // Each call takes another effect from effectPool and adds it to effects; drawEffects
            // removes it once all its emitters have finished.
            com.badlogic.gdx.graphics.g2d.g effect = effectPool.b();
            float flippedY = g.b.b() - y;
            int emitterCount = effect.a.b;
            for (int index = 0; index < emitterCount; index++) {
                com.badlogic.gdx.graphics.g2d.j emitter = effect.a.a(index);
                // For emitters with u set, active particles are moved by the same step as the
                // emitter so they travel with it; the emitter then takes the new point, with y
                // flipped against g.b.b().
                if (emitter.u) {
                    float dx = x - emitter.g;
                    float dy = flippedY - emitter.h;
                    boolean[] active = emitter.k_2;
                    int length = active.length;
                    for (int p = 0; p < length; p++) {
                        if (active[p]) {
                            emitter.d[p].b(dx, dy);
                        }
                    }
                }
                emitter.g = x;
                emitter.h = flippedY;
            }
            effects.a(effect);
        }
        if (rippleEnabled && rippleDrag) {
            touchRipple(x, y, false);
        }
        // Dots are spaced by a quarter of pointSize on either axis, about 40 for 161, so slow
        // drags don't pile dots on one spot.
        if (foregroundEnabled && (Math.abs(x - lastSwipeX) > pointSize * 0.25F || Math.abs(y - lastSwipeY) > pointSize * 0.25F)) {
            float pointX = 2.0F * x / g.b.a() - 1.0F;
            float pointY = 2.0F * y / g.b.b() - 1.0F;
            touchPoints.addLast(new aj(pointX, pointY, 1.0F));
            lastSwipeX = x;
            lastSwipeY = y;
        }
        return false;
    }

    /**
     * Fling: when ConfettiController reports a scroll, moves backgroundGroup by scrollOffset and
     * then runs ScrollDoneRunnable. ConfettiController.scrollEnabled stays false in the meantime,
     * which blocks further flings; a_ also sets it back to true.
     */
    @Override
    public final boolean a(float x) {
        // Only counts while scrolling is on, ConfettiController.portrait is set and no earlier
        // scroll is still running.
        if (scrolling && ConfettiController.portrait && ConfettiController.scrollEnabled) {
            ConfettiController.checkDrag(x, pageCount);
            if (ConfettiController.scrollTriggered) {
                ConfettiController.scrollEnabled = false;
                // The move targets the current x plus scrollOffset and keeps y, with 30 × g.b.e()
                // and com.badlogic.gdx.math.d.q as its other arguments; b() sees the changed x
                // through currentOffsetX.
                com.badlogic.gdx.f.a.a.e move = com.badlogic.gdx.f.a.a.a.a(this.backgroundGroup.f + ConfettiController.scrollOffset,
                        this.backgroundGroup.g_3, g.b.e() * 30.0F, com.badlogic.gdx.math.d.q);
                com.badlogic.gdx.f.a.a.j runAction = com.badlogic.gdx.f.a.a.a.a(com.badlogic.gdx.f.a.a.j.class);
                runAction.d = new ScrollDoneRunnable(this);
                this.backgroundGroup.a(com.badlogic.gdx.f.a.a.a.a(move, runAction));
            }
        }
        return false;
    }

    @Override
    public final void c() {
    }

    @Override
    public final void d() {
    }
}
