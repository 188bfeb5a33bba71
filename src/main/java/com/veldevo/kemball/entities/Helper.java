/*
 * Shows a blinking tap hint for the player during the first few openings of the game. setAction
 * places the sprite and starts it, act runs a 1.5-second display window with a repeating fade-in,
 * and draw shows it only while active. setAct(false) ends it early and tells the HUD it is no
 * longer acting. The set flag records whether a hint has been placed and not yet ended.
 */
package com.veldevo.kemball.entities;

import com.veldevo.kemball.managers.Constants;
import com.veldevo.kemball.scenes.PlayScreen;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class Helper extends Actor{

    private int opens;
    private Sprite sprite;
    private float alpha;
    private float xPos;
    private float yPos;
    private boolean act;

    private float counter;
    private final float TIMER = 1.5f;

    private float blinkTimer;

    private final float BLINK_DURATION = 0.5f;

    public int currentType;

    private PlayScreen screen;
    private boolean set;

    public Helper(PlayScreen screen) {
        blinkTimer = 0;
        set = false;
        this.screen = screen;
        opens = screen.game.getOpens();
        counter = 0;
        Texture tex = new Texture(Gdx.files.internal("tap.png"));
        tex.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        sprite = new Sprite(tex);


    }//end constructor

    public void setAction(int type) {
        set = true;
        // The position is copied before scaling so the body's own vector is not changed; scaling
        // by PPM turns metres into screen pixels.
        Vector2 pos = screen.getPlayer().getPlayerBody().getPosition().cpy().scl(Constants.PPM);
        // Types 0 and 1 sit at the player's height on the left or right side; type 2 sits at a
        // fixed spot near the bottom, centred at x 210.
        if(type == 0) {
            yPos = pos.y;
            xPos = Constants.GAME_WIDTH * 0.15f;
            currentType = 0;
        } else if (type == 1) {
            yPos = pos.y;
            xPos = Constants.GAME_WIDTH * 0.7f;
            currentType = 1;
        } else if (type == 2) {
            xPos = 210f - sprite.getWidth() / 2f;
            yPos = 35f;
            currentType = 2;
        }

        sprite.setPosition(xPos, yPos);
        act = true;
        // Any other type value keeps the previous position but still starts the hint.
        currentType = type;
    }

    private void setAction() {
    }//end method

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Hidden after more than four openings, even while acting.
        if(screen.game.getOpens() <= 4 && act) {
            sprite.setAlpha(alpha);
            sprite.draw(batch);
        }
    }//end method draw

    @Override
    public void act(float dt) {
        // The counter only builds while acting, because the inactive branch below resets it to
        // zero each frame.
        counter = MathUtils.clamp(counter + dt, 0, TIMER);
        if(counter >= TIMER) {
            counter = 0;
            blinkTimer = 0f;
            act = false;
            set = false;
        }


        if(act) {
            // Alpha ramps from 0 to about 1 over 0.5 s, then restarts, so the 1.5 s window gives
            // about three fades.
            if(blinkTimer <= BLINK_DURATION) {
                blinkTimer += dt;
            } else {
                blinkTimer = 0;
            }
            alpha = Interpolation.linear.apply(blinkTimer / BLINK_DURATION);
        } else {
            alpha = 0;
            counter = 0;
            blinkTimer = 0f;
            act = false;
        }

    }//end method act

    public void setAct(boolean act) {
        this.act = act;
        if(!act) {
            blinkTimer = 0;
            counter = 0;
            alpha = 0;
            this.act = false;
            set = false;
            screen.getHud().setActing(false);
        }
    }

    public boolean getAct() {
        return act;
    }

    public boolean isSet() {
        return set;
    }

    public int getType() {
        return currentType;
    }

    public void dispose() {
        sprite.getTexture().dispose();
    }

}//end class Helper
