/*
 * Models the player's balloon as a Box2D circle body that the code moves directly with
 * setTransform rather than with forces. Each update applies the idle bob or the jump arc, clears
 * gas once its time has run out, clamps the body to the start height and advances the shield
 * charge. It then steps any horizontal move that handleInput started and moves the sprite onto the
 * body. handleInput turns a touch into a clamped target x and sets accel, and handleMovements runs
 * until that target is reached. jump, hit and the shield getters share the shield and lives state
 * with update.
 */
package com.veldevo.kemball.entities;

import com.veldevo.kemball.managers.Constants;
import com.veldevo.kemball.managers.UserData;
import com.veldevo.kemball.scenes.PlayScreen;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.TimeUtils;

public class B2DPlayer {

    public static final float RADIUS = 36f;

    private Sprite balloonSprite;  //player sprite
    private World world;
    private PlayScreen screen;

    private BodyDef bdef;

    private Body pBody;

    private UserData playerData; //user data for player

    //properties of motion
    public Vector2 velocity;
    /**
     * dy is a vertical rate that update multiplies by dt, while dx is a horizontal step that
     * handleMovements adds to x each frame without scaling it by dt.
     */
    private float speed, dy, dx;
    private float acc, decel;
    private float totalTime;
    private float amplitude, gravity;
    private float upperBound, lowerBound;
    /**
     * max_X is the horizontal target in body units and max_Y is the height captured when the move
     * began.
     */
    private float max_X, max_Y, newX, newY;

    private boolean up, dead;

    public boolean accel;

    //shield properties
    private float MAX_SHIELD_TIME;
    /**
     * shieldTime is the shield charge: it drains while the shield is active and refills while it
     * is not, between 0 and MAX_SHIELD_TIME.
     */
    private float shieldTime;
    private float shieldRemaining;

    private boolean isShieldFull;
    private boolean shieldActive;

    public boolean gassed = false;

    private long startGasTime;

    private boolean gameOver;

    //lives
    private int count, lives;

    public int MAX_LIVES;

    private Vector3 touch = new Vector3();

    private int noOfHits;

    public B2DPlayer(PlayScreen screen) {
        gravity = 15f;
        shieldActive = true; //initially active
        amplitude = 0f;
        totalTime = 0f;
        gassed = false;

        this.screen = screen;
        world = screen.world;

        //set user data
        playerData = new UserData("player");

        //initialize properties
        velocity = new Vector2();
        speed = 0;
        dy = 0;
        dx = 0;
        up = false;
        dead = false;

        MAX_SHIELD_TIME = Constants.SHIELD_TIME;
        shieldTime = MAX_SHIELD_TIME;
        isShieldFull = true;

        gameOver = false;

        // Lives scale with the upgrade level; for instance, healthLevel 2 with LIVES 3 gives 6,
        // and healthLevel 0 gives 0, so isDead is already true.
        lives = screen.game.healthLevel*Constants.LIVES;

        MAX_LIVES = lives;

        //player texture
        balloonTexture = new TextureRegion(screen.playItems.findRegion("balloon1"));

        init();
        initKinematics();

        noOfHits = 0;
    }

    private void initKinematics() {
        speed = 0;
        dx = 0;
        acc = 1;
        decel = 0;
        accel = false;
    }

    private void init() {
        FixtureDef fdef = new FixtureDef();
        bdef = new BodyDef();
        // The start position is also the floor that update clamps the body to.
        bdef.position.set(Constants.PLAYER_START_POS);

        bdef.type = BodyDef.BodyType.DynamicBody;
        pBody = world.createBody(bdef);

        //shape
        CircleShape cShape = new CircleShape();
        // The 0.36 radius is the margin that handleInput and handleMovements use for the side
        // bounds 0.36 and 3.84.
        cShape.setRadius(0.36f);
        fdef.shape = cShape;

        //create fixture
        pBody.createFixture(fdef).setUserData(playerData);
        cShape.dispose();

        balloonSprite = new Sprite(balloonTexture);
        balloonSprite.setBounds(0, 0, balloonTexture.getRegionWidth() * 1.4f, balloonTexture.getRegionHeight() * 1.4f);
        // The y term puts the sprite's top edge level with the top of the circle, so the 1.4x
        // sprite hangs below it.
        balloonSprite.setPosition(getPosition().x * Constants.PPM - (balloonSprite.getWidth() - getRadius() * 2) / 2, (getPosition().y + pBody.getFixtureList().get(0).getShape().getRadius()) * Constants.PPM - balloonSprite.getHeight());
    }

    public void update(float dt) {
        // The oscillation runs first so that amplitude is current when the idle branch copies it
        // into dy.
        updateOscillation(dt);

        if(up) {
            // This step is per frame and not per second: after a jump sets dy to 3.2, dy drops by
            // 0.15 each frame and turns negative on the 22nd frame.
            dy -= (gravity/100f);
        }
        else if(!up && !accel){
            // When idle, dy follows the sine bob in the range -0.15 to 0.15, so the balloon drifts
            // gently up and down.
            dy = amplitude;
        }

        // GAS_DURATION is 15000 ms, so gas wears off after 15 seconds.
        if(gassed && TimeUtils.timeSinceMillis(startGasTime) >= Constants.GAS_DURATION) {
            gassed = false;
        }

        pBody.setTransform(getPosition().x, getPosition().y + dy*dt, 0);

        // Landing on or below the start height snaps the body back to it and ends the jump, which
        // returns control of dy to the idle bob.
        if(getPosition().y <= Constants.PLAYER_START_POS.y) {
            pBody.setTransform(getPosition().x, Constants.PLAYER_START_POS.y, 0);
            up = false;
        }

        updateShield(dt);

        if(accel) {
            handleMovements(dt);
        }

        // The sprite is synced last so that it reflects both the vertical and the horizontal moves
        // made in this frame.
        balloonSprite.setPosition(getPosition().x * Constants.PPM - (balloonSprite.getWidth() - getRadius() * 2) / 2, (getPosition().y + pBody.getFixtureList().get(0).getShape().getRadius()) * Constants.PPM - balloonSprite.getHeight());
    }

    public void handleInput(int x , int y){

        if(screen.helper.getAct()) {
            // A touch on the left (x up to 210) dismisses helper type 0 and a touch on the right
            // (x from 210) dismisses type 1; x equal to 210 matches either.
            if (x <= 210 && screen.helper.currentType == 0)
                screen.helper.setAct(false);

            else if (x >= 210 && screen.helper.currentType == 1)
                screen.helper.setAct(false);
        }

        // A new target is taken only when no move is in progress, so touches made during a move
        // are ignored.
        if(!accel) {
            touch.set(x , y , 0);
            // The touch is unprojected into world pixels and then scaled by 0.01 into body units.
            screen.game.gameport.unproject(touch);
            touch.scl(0.01f);

            upperBound = 7f;
            lowerBound = getPosition().y - 0.72f;
            if (touch.y <= upperBound && touch.y >= lowerBound) {
                // The touch must lie outside the balloon's own horizontal span of plus or minus
                // 0.36.
                if (touch.x >= getPosition().x + 0.36f || touch.x <= getPosition().x - 0.36f) {
                    velocity.set(touch.x-getPosition().x, 0);
                    // A touch farther than 1.05 units away moves the balloon a fixed MAX_DISTANCE
                    // in that direction; a closer touch moves it to the touch itself.
                    if (velocity.len() > 1.05f) {
                        //direction of the touch: -1 for left, 1 for right
                        int dx = (int) Math.ceil(velocity.x / Math.abs(velocity.x));
                        float max_possible = getPosition().x * Constants.PPM + dx * Constants.MAX_DISTANCE;

                        // max_possible is in pixels and is bounded to 36..384, the same limits as
                        // the 0.36..3.84 body units.
                        if (max_possible > 384f) {
                            max_X = 3.84f;
                        }
                        else if (max_possible < 36f) {
                            max_X = 0.36f;
                        }
                        else if (max_possible >= 36f && max_possible <= 384f) {
                            max_X = getPosition().x + dx * Constants.MAX_DISTANCE / Constants.PPM;
                        }

                        max_Y = getPosition().y;
                        accel = true;
                    }
                    else {
                        if (touch.x > 3.84f)
                            max_X = 3.84f;
                        else if (touch.x <= 3.84f && touch.x >= 0.36f)
                            max_X = touch.x;
                        else if (touch.x < 0.36f)
                            max_X = 0.36f;

                        max_Y = getPosition().y;
                        accel = true;
                    }
                }
            }
            else if (touch.y > upperBound) {

            }
            else if (touch.y < getPosition().y) {

            }
        }
        else {
            if (accel) {

            }
        }

        // Every branch ends in this tighter clamp; for example, a touch at x 3.9 first becomes
        // 3.84 and then 3.66.
        max_X = MathUtils.clamp(max_X , 0.54f , 3.66f);
    }

    public Body getPlayerBody() {
        return pBody;
    }

    private void handleMovements(float dt) {

        if (accel && pBody.getPosition().x >= 0.36f && pBody.getPosition().x <= 3.84f) {
            // The velocity is horizontal, so the cosine is +1 or -1 and dx grows by dt each frame;
            // at dt 1/60 the balloon covers about 0.92 units in 10 frames.
            dx += acc * MathUtils.cosDeg(velocity.angle()) * dt;
        }

        newX = getPosition().x + dx;

        if(velocity.x < 0 && newX < max_X || velocity.x > 0 && newX > max_X) {
            // An overshoot in the direction of travel is cut back to the target.
            newX = max_X;
        }

        newY = getPosition().y + dy;
        if(newY >= max_Y)
            newY = max_Y;

        pBody.setTransform(newX , getPosition().y , 0 );

        // Reaching the target resets dx, acc and accel, so the next touch starts from rest.
        if((velocity.x < 0 && newX <= max_X || velocity.x > 0 && newX >= max_X) && accel) {
            initKinematics();
        }

        speed = (float) Math.sqrt(dx * dx + dy * dy);

        if (speed > 0) {
            acc = acc - decel;
        }
    }

    private Vector2 getPosition() {
        return pBody.getPosition();
    }

    public UserData getUserData() {
        return playerData;
    }

    public boolean jump() {
        // With the shield off, a full shield is switched on in place of a jump and a partial
        // shield allows a jump; with the shield on nothing happens. The method returns true only
        // for a jump.
        boolean jumped = false;
        if (isShieldFull && !shieldActive) {
            activateShield(true);
        } else if (!isShieldFull && !shieldActive) {
            if (!up) {
                up = true;
            }
            // Each call resets dy to 3.2, even in mid-air.
            dy = 3.2f;
            jumped = true;
        }
        return jumped;
    }

    private void updateShield(float dt) {
        // The inactive shield refills at 10 per second and turns itself on when full. Because this
        // check comes first, the frame that fills it also starts draining it.
        if(!shieldActive) {
            if(shieldTime <= MAX_SHIELD_TIME)
                shieldTime += dt*10;
            if (shieldTime >= MAX_SHIELD_TIME)
                shieldActive = true;
        }
        if(shieldTime > 0 && shieldActive) {
            // Higher shield levels drain more slowly; level 2 drains at 5 per second.
            shieldTime -= (dt * 10/screen.game.shieldLevel);
            if(shieldTime <= 0)
                shieldActive = false;
        }
        if(shieldTime >= MAX_SHIELD_TIME)
            isShieldFull = true;
        else if(shieldTime < MAX_SHIELD_TIME)
            isShieldFull = false;
    }

    public int getLives() {
        return lives;
    }

    /**
     * With the shield on, only a fireBall costs a life, and gas starts the 15 s gas timer and
     * counts as a second hit. Either way a hit costs a life only while lives remain.
     */
    public void hit(String type) {
        if(shieldActive) {
            if(type.equals("fireBall") && lives > 0)
                lives -= 1;

            increaseHits();

            if(type.equals("gas")) {
                startGasTime = TimeUtils.millis();
                gassed = true;
                increaseHits();
            }
        }
        else if(!shieldActive && lives > 0){
            lives -= 1;
            increaseHits();
        }
    }

    public void activateShield(boolean active) {
        shieldActive = active;
    }

    public boolean isShieldFull() {return isShieldFull;}

    public boolean isShieldActive() {return shieldActive;}

    public float getShield() {
        if(shieldActive)
            return Interpolation.linear.apply(0, 10f, shieldTime / MAX_SHIELD_TIME);
        else
            return 0;
    }

    public void draw(SpriteBatch sb) {
        // draw opens and closes the batch itself, so the caller must not already be inside
        // begin().
        sb.begin();
        if(!isDead()) {
            balloonSprite.draw(sb);
        }
        sb.end();
    }

    private float getRadius() {
        return pBody.getFixtureList().get(0).getShape().getRadius();
    }

    public boolean isDead(){
        // Death is tested at exactly zero; hit never takes lives below zero.
        return lives == 0;
    }

    private TextureRegion balloonTexture;

    private void updateOscillation(float dt) {
        // totalTime advances 100 degrees per second, so one full bob takes 3.6 seconds.
        totalTime += 100 * dt;
        amplitude = 0.15f * MathUtils.sinDeg(totalTime);
    }

    public void increaseHits() {
        noOfHits++;
    }

    public int getNoOfHits() {
        return noOfHits;
    }

    public Integer getNoOfGems(){
        return getUserData().getNoOfCoins();
    }

}
