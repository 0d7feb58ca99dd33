package com.badlogic.gdx.f.a.a;

/** Stand-in for libGDX's RunnableAction (shrunk name f.a.a.j): runs d once when reached. */
public class j extends com.badlogic.gdx.f.a.a_2 {
    public Runnable d;
    /** Times d has been run. */
    public int runs;

    @Override
    public boolean act(float delta) {
        runs++;
        d.run();
        return true;
    }
}
