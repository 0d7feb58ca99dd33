package com.badlogic.gdx.d;

/**
 * Stand-in for libGDX's GestureDetector (shrunk name d.a): an input processor that turns touch
 * down, drag and lift into the gesture listener's three calls.
 */
public class a implements com.badlogic.gdx.o {
    private final c listener;
    private boolean dragged;

    public a(c listener) {
        this.listener = listener;
    }

    @Override
    public boolean a(int x, int y, int pointer, int button) {
        dragged = false;
        return listener.a(x, y);
    }

    @Override
    public boolean a(int x, int y, int pointer) {
        dragged = true;
        return listener.b(x, y);
    }

    @Override
    public boolean b(int x, int y, int pointer, int button) {
        if (!dragged) {
            return false;
        }
        dragged = false;
        return listener.a(x);
    }

    @Override
    public boolean a(int keycode) {
        return false;
    }

    @Override
    public boolean b(int keycode) {
        return false;
    }

    @Override
    public boolean a(char character) {
        return false;
    }

    @Override
    public boolean a(int x, int y) {
        return false;
    }

    @Override
    public boolean c(int amount) {
        return false;
    }
}
