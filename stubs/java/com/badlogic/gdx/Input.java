/*
 * Only the processor is kept; libGDX's Input also answers polling, such as touch and sensor state.
 */
package com.badlogic.gdx;

/** Stand-in for libGDX's Input (reached as g.d): holds the input processor. */
public class Input {
    public o processor;

    /** Sets the input processor that touches go to. */
    public void a(o processor) {
        this.processor = processor;
    }
}
