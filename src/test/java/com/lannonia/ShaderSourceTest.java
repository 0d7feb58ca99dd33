/*
 * Builds a ShaderSource from three features and checks that declarations and body steps are
 * concatenated per feature in the order added, and that the external-texture base starts with the
 * OES extension directive.
 */
package com.lannonia;

import static org.junit.Assert.*;

import org.junit.Test;

public class ShaderSourceTest {
    /** Features append their declarations and steps, in the app's order (blend first); the external base opens with its extension directive. */
    @Test
    public void features() {
        ShaderSource s = new ShaderSource();
        s.addEffect(ShaderFeature.TEXTURE_BLEND);
        s.addEffect(ShaderFeature.COLOR_MATRIX);
        s.addEffect(ShaderFeature.BRIGHTNESS);
        assertEquals(s.textureSampler1Decl + s.matrixDecl + s.lightDecl, s.declarations);
        assertEquals(s.blendStep + s.matrixStep + s.lightStep, s.body);
        assertTrue(s.externalFragmentBase.startsWith("#extension GL_OES_EGL_image_external"));
    }
}
