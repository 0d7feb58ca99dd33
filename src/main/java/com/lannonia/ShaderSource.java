/*
 * Holds GLSL source pieces for a textured quad: a vertex shader, two fragment headers and a main
 * prefix that samples u_texture0 into texFragBase. addEffect grows declarations and body one
 * effect at a time. Body snippets use texFrag0 and texFragBase, so they only compile when placed
 * after mainStart.
 */
package com.lannonia;

public final class ShaderSource {
    public final String vertexShaderBase = "attribute vec4 a_position;\n" +
            "attribute vec2 a_texCoord0;\n\n" +
            "varying vec2 v_texCoord;\n\n" +
            "uniform mat4 u_projTrans;\n\n" +
            "void main(){\n" +
            "   v_texCoord = a_texCoord0;\n" +
            "   gl_Position = u_projTrans * a_position;\n" +
            "}";
    public final String fragmentShaderBase = "precision lowp float;\n" +
            "varying lowp vec2 v_texCoord;\n" +
            "uniform lowp sampler2D u_texture0;\n";
    /**
     * Variant header for external image textures, which need the OES extension, samplerExternalOES
     * and mediump precision.
     */
    public final String externalFragmentBase = "#extension GL_OES_EGL_image_external : require\n" +
            "precision mediump float;\n" +
            "varying vec2 v_texCoord;\n" +
            "uniform samplerExternalOES u_texture0;\n";
    public final String mainStart = "void main(){\n" +
            "lowp vec4 texFrag0 = texture2D(u_texture0, v_texCoord);\n" +
            "lowp vec4 texFragBase = texFrag0;\n";
    /**
     * The Decl and Step fields hold the same text that addEffect appends inline.
     */
    public final String textureSampler1Decl = "uniform lowp sampler2D u_texture1;\n" +
            "uniform lowp float u_alpha;\n";
    public final String blendStep = "lowp vec4 texFrag1 = texture2D(u_texture1, v_texCoord);\n" +
            "texFragBase = mix(texFrag0,texFrag1,u_alpha);\n";
    public final String matrixDecl = "uniform mat4 u_mat4;\n";
    public final String matrixStep = "texFragBase *= u_mat4;\n";
    public final String lightDecl = "uniform float u_light;\n";
    public final String lightStep = "texFragBase *= vec4(u_light,u_light,u_light,1.0);\n";
    /**
     * Both start empty. Calling addEffect twice with one effect appends its uniform twice, and
     * GLSL treats that as a redeclaration.
     */
    public String declarations = "";
    public String body = "";

    public final void addEffect(int effect) {
        // BLEND mixes a second texture by u_alpha, COLOR_MATRIX multiplies by u_mat4, and LIGHT
        // scales RGB by u_light while leaving alpha alone. BLEND rebuilds texFragBase from
        // texFrag0, so it discards any matrix or light step appended before it.
        switch (EffectOrdinalMap.ordinalMap[effect - 1]) {
            case 1:
                this.declarations += "uniform lowp sampler2D u_texture1;\n" + "uniform lowp float u_alpha;\n";
                this.body += "lowp vec4 texFrag1 = texture2D(u_texture1, v_texCoord);\n" + "texFragBase = mix(texFrag0,texFrag1,u_alpha);\n";
                break;
            case 2:
                this.declarations += "uniform mat4 u_mat4;\n";
                this.body += "texFragBase *= u_mat4;\n";
                break;
            case 3:
                this.declarations += "uniform float u_light;\n";
                this.body += "texFragBase *= vec4(u_light,u_light,u_light,1.0);\n";
            default:
        }
    }
}
