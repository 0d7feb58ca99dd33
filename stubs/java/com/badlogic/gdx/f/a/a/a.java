package com.badlogic.gdx.f.a.a;

import com.badlogic.gdx.f.a.a_2;
import com.badlogic.gdx.f.a.b_2;

/** Stand-in for libGDX's scene2d Actions factory (shrunk name f.a.a.a). */
public final class a {
    private a() {
    }

    /** Rotates by degrees at once. */
    public static a_2 a(float degrees) {
        RotateBy action = new RotateBy();
        action.amount = degrees;
        return action;
    }

    /** Repeats an action forever. */
    public static a_2 a(a_2 action) {
        Forever forever = new Forever();
        forever.action = action;
        return forever;
    }

    /** Scales to (x, y) over duration seconds. */
    public static a_2 a(float x, float y, float duration) {
        ScaleTo action = new ScaleTo();
        action.endX = x;
        action.endY = y;
        action.duration = duration;
        return action;
    }

    /** Fades the colour's alpha to alpha over duration seconds. */
    public static a_2 b(float alpha, float duration) {
        AlphaTo action = new AlphaTo();
        action.end = alpha;
        action.duration = duration;
        return action;
    }

    /** Moves by (x, y) at once. */
    public static a_2 a(float x, float y) {
        MoveBy action = new MoveBy();
        action.amountX = x;
        action.amountY = y;
        return action;
    }

    /** Moves to (x, y) over duration seconds; a null interpolation is linear. */
    public static e a(float x, float y, float duration, com.badlogic.gdx.math.d interpolation) {
        e action = new e();
        action.endX = x;
        action.endY = y;
        action.duration = duration;
        action.interpolation = interpolation;
        return action;
    }

    /** A new action of the given class (no-argument constructor). */
    public static <T extends a_2> T a(Class<T> type) {
        try {
            return type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException ex) {
            throw new RuntimeException(ex);
        }
    }

    /** Runs first, then second. */
    public static a_2 a(a_2 first, a_2 second) {
        Sequence sequence = new Sequence();
        sequence.actions = new a_2[] {first, second};
        return sequence;
    }

    static final class RotateBy extends a_2 {
        float amount;

        @Override
        public boolean act(float delta) {
            actor.rotation += amount;
            return true;
        }
    }

    static final class MoveBy extends a_2 {
        float amountX, amountY;

        @Override
        public boolean act(float delta) {
            actor.a(actor.f + amountX, actor.g_3 + amountY);
            return true;
        }
    }

    static final class ScaleTo extends a_2.Temporal {
        float startX, startY, endX, endY;

        @Override
        protected void begin() {
            startX = actor.l;
            startY = actor.m;
        }

        @Override
        protected void update(float percent) {
            actor.l = startX + (endX - startX) * percent;
            actor.m = startY + (endY - startY) * percent;
        }
    }

    static final class AlphaTo extends a_2.Temporal {
        float start, end;

        @Override
        protected void begin() {
            start = actor.o.a;
        }

        @Override
        protected void update(float percent) {
            actor.o.a = start + (end - start) * percent;
        }
    }

    /** Restarts its action each time it finishes; never finishes. */
    static final class Forever extends a_2 {
        a_2 action;

        @Override
        public boolean act(float delta) {
            if (action.act(delta)) {
                action.restart();
            }
            return false;
        }

        @Override
        public void restart() {
            action.restart();
        }

        @Override
        public void setActor(b_2 actor) {
            super.setActor(actor);
            action.setActor(actor);
        }
    }

    /** Runs its actions one after another; the next starts on the act after one finishes. */
    static final class Sequence extends a_2 {
        a_2[] actions;
        int index;

        @Override
        public boolean act(float delta) {
            if (index >= actions.length) {
                return true;
            }
            if (actions[index].act(delta)) {
                index++;
            }
            return index >= actions.length;
        }

        @Override
        public void restart() {
            index = 0;
            for (a_2 action : actions) {
                action.restart();
            }
        }

        @Override
        public void setActor(b_2 actor) {
            super.setActor(actor);
            for (a_2 action : actions) {
                action.setActor(actor);
            }
        }
    }
}
