package com.badlogic.gdx.f.a;

/**
 * Stand-in for libGDX's scene2d Action (no shrunk name is called; named a_2 beside the actions
 * package a). An action runs on its actor each time the stage acts, until act returns true.
 */
public abstract class a_2 {
    public b_2 actor;

    /** Advances by delta seconds; true when finished. */
    public abstract boolean act(float delta);

    /** Makes the action run again from its start (used by forever and sequences). */
    public void restart() {
    }

    public void setActor(b_2 actor) {
        this.actor = actor;
    }

    /** An action over a duration, eased by an interpolation (null: linear), as libGDX's TemporalAction. */
    public abstract static class Temporal extends a_2 {
        public float duration;
        public float time;
        public com.badlogic.gdx.math.d interpolation;
        private boolean began;

        @Override
        public boolean act(float delta) {
            if (!began) {
                begin();
                began = true;
            }
            time += delta;
            boolean complete = time >= duration;
            float percent = complete ? 1f : time / duration;
            if (interpolation != null) {
                percent = interpolation.apply(percent);
            }
            update(percent);
            return complete;
        }

        @Override
        public void restart() {
            time = 0;
            began = false;
        }

        /** Called once before the first update. */
        protected void begin() {
        }

        /** Applies the state at percent (0..1) of the way. */
        protected abstract void update(float percent);
    }
}
