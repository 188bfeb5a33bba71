/*
 * Draws a nine-patch bar that slides open from width 0 to MAX_WIDTH over DURATION seconds and
 * back, carrying a table of buttons on its moving right edge. act derives the state from the
 * current width each frame, moves the table while the width changes, hides buttons that are too
 * far left, then advances the timer and interpolates the next width. move reverses the slide from
 * whichever state act last set. setTexture must be called before the first draw, and
 * setTablePosition sets the table's resting x.
 */
package com.veldevo.kemball.scenes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

public class Base extends Group {
    private NinePatch basePatch;
    private TextureRegion base;
    private float x, y;
    private float width, height;
    private float prevWidth, to, from;
    private boolean open, closed, move;
    private float tbX;

    private float timer;
    private float MAX_WIDTH = 290;
    private float DURATION = 1f;

    private State state;

    private Table tbButtons;

    public Base() {
        tbButtons = new Table();
        tbButtons.setWidth(268);
        tbButtons.row().expandX();
        state = State.CLOSED;
        timer = 0;
        width = 0;
        to = 0;
        from = 0;
        addActor(tbButtons);
    }

    public void setTexture(NinePatch patch) {
        try {
            basePatch = patch;
        } catch (NullPointerException e) {
            Gdx.app.log("EXCEPTION", "Null pointer to patch");
            Gdx.app.exit();
        }
    }

    @Override
    public void draw(Batch sb, float alpha) {
        // Calls the table's draw directly because super.draw is not called; the bar is drawn at
        // the patch's full height.
        basePatch.draw(sb, x, y, width, basePatch.getTotalHeight());
        tbButtons.draw(sb, alpha);
    }

    @Override
    public void act(float dt) {
        // super.act is not called, so only the table is acted on and actions added to the Base
        // itself do not run.
        tbButtons.act(dt);

        if(width == 0) {
            state = State.CLOSED;
        } else if(width >= MAX_WIDTH) {
            state = State.OPEN;
        } else if(width > 0 && width < MAX_WIDTH) {
            state = State.MOVING;
        }
        open = state == State.OPEN;

        // Direction comes from comparing with last frame's width; when the two match the state
        // stays MOVING and move does nothing.
        if(state == State.MOVING) {
            if(width > prevWidth) {
                state = State.MOVING_RIGHT;
            } else if(width < prevWidth) {
                state = State.MOVING_LEFT;
            }
            tbButtons.setPosition(tbX + width, tbButtons.getY());
        }

        // hide buttons that are too far to the left
        for(Cell cell : tbButtons.getCells()) {
            if(tbX + cell.getActor().getX() + width <= 100) {
                cell.getActor().setVisible(false);
            } else {
                cell.getActor().setVisible(true);
            }
        }

        timer = MathUtils.clamp(timer + dt, 0, DURATION);

        prevWidth = width;
        // E.g. going from 0 to 290 with the timer at 0.25 of 1 s gives a width of 72.5.
        width = Interpolation.linear.apply(from, to, timer / DURATION);
    }

    @Override
    public void setPosition(float x, float y) {
        // Offsets of 40 and 5 apply to the bar's draw position only; the Group's own x and y stay
        // unchanged.
        this.x = 40 + x;
        this.y = 5 + y;
    }

    public void setMove(boolean move) {
        this.move = move;
    }

    public boolean isOpen() {
        return open;
    }

    public void move() {
        if(state == State.OPEN) {
            from = MAX_WIDTH;
            to = 0;
            timer = 0;
        } else if(state == State.CLOSED) {
            from = 0;
            to = MAX_WIDTH;
            timer = 0;
        } else if(state == State.MOVING_LEFT) { // the base is moving to the left
            to = MAX_WIDTH;
            from = 0;
            // Remaining time is DURATION minus timer, e.g. width 145 of 290 gives timer 0.5,
            // leaving 0.5 s. From 0 at that timer, the slide goes on from the current width.
            timer = width / MAX_WIDTH * DURATION;
        } else if(state == State.MOVING_RIGHT) { // the base is moving to the right
            to = 0;
            from = MAX_WIDTH;
            // Mirror of the case above: width 232 of 290 gives timer 0.2, and the slide from 290
            // to 0 at 0.2 yields 232 again, so the bar turns back without a jump.
            timer = (1 - width / MAX_WIDTH) * DURATION;
        }
    }

    public void addAfter(Actor actor) {
        tbButtons.add(actor);
    }

    // add actor to base in a cell of uniform size
    public void addLast(Actor actor) {
        tbButtons.add(actor).uniform();
    }

    public void setTablePosition(float x, float y) {
        tbButtons.setPosition(20 + x, y);
        // tbX is the table's x when the bar is closed; while the bar moves, act places the table
        // at tbX plus the current width.
        tbX = tbButtons.getX();
    }

    public void setMaxWidth(float width) {
        MAX_WIDTH = width;
    }

    public void setTableWidth(float width) {
        tbButtons.setWidth(width);
    }
}
