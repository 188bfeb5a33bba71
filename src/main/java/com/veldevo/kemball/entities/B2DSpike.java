/*
 * Builds a thin triangular sensor spike on the right edge (side 0) or the left edge, at a given
 * pixel height, as a kinematic body that drifts down at 0.5 units per second. Each update flags
 * the spike for removal once it leaves the bounds and latches canShoot once it has sunk below a
 * random shootPosition. setHVelocity then sends it across toward the other side while it keeps
 * falling. The sprite follows the centre of the body.
 */
package com.veldevo.kemball.entities;

import com.veldevo.kemball.managers.Constants;
import com.veldevo.kemball.managers.GameObject;
import com.veldevo.kemball.managers.UserData;
import com.veldevo.kemball.scenes.PlayScreen;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;

public class B2DSpike extends GameObject{

    /**
     * The field is static, so every spike shares it and each constructor resets it to 8.
     */
    public static float baseThickness;
    private float spikeLength;
    private float xVertices[];
    private float yVertices[];
    private Vector2 vertices[];
    public Body spikeBody;
    private PolygonShape spikeShape;
    FixtureDef sFdef;
    BodyDef sBdef;

    private int side;

    private boolean offScreen;
    private float yPos;
    private boolean canShoot;

    private Sprite spikeSprite;
    private TextureRegion spikeTexture;

    private PlayScreen play;

    public World world;

    UserData data;
    private float shootPosition;

    public B2DSpike(PlayScreen play , float yP , int left_or_right) {
        this.play = play;
        this.world = play.world;
        data = new UserData("spike");
        // Values below 5 give side 0 and all other values give side 1; for example, 3 gives 0 and
        // 7 gives 1.
        side = left_or_right < 5 ? 0:1;

        xVertices = new float[3];
        yVertices = new float[3];
        vertices = new Vector2[xVertices.length];
        spikeShape = new PolygonShape();

        spikeLength = 50; //default
        baseThickness = 8;

        speed = 400; //in pixels ( default )
        yPos = yP;

        // shootPosition lies between 350 px and 350 minus the random range, converted to body
        // units; for example, a start height of 100 px gives a range of 146 and a lowest point of
        // 204 px.
        shootPosition = (350f - MathUtils.random(0f, 210f - (Constants.PLAYER_START_POS.y*Constants.PPM - 36f)))/Constants.PPM;

        spikeTexture = new TextureRegion((side == 0) ? (play.playItems.findRegion("spikeright")) : (play.playItems.findRegion("spikeleft")));

        init();
    }

    private void init() {
        //create body and fixture def
        sBdef = new BodyDef();
        sBdef.gravityScale = 0f;
        sFdef = new FixtureDef();

        // Side 0 spawns at x 4 and side 1 at x 0.2, in body units.
        sBdef.position.set(side == 0 ? 4f : 0.2f , yPos/Constants.PPM);

        sBdef.type = BodyDef.BodyType.KinematicBody; // change if necessary
        spikeBody = world.createBody(sBdef);
        //define shape
        if(side == 0){
            // The tip is at -length/2, pointing inward, and the base is at +length/2; side 1
            // mirrors this on the x axis.
            xVertices[0] = -(spikeLength/2)/Constants.PPM;
            xVertices[1] = xVertices[2] = (spikeLength/2)/Constants.PPM;
            yVertices[0] = 0;
            yVertices[1] = (baseThickness/2) / Constants.PPM;
            yVertices[2] = (-baseThickness/2) / Constants.PPM;
        }
        else {
            xVertices[0] = (spikeLength/2)/Constants.PPM;
            xVertices[1] = xVertices[2] = -(spikeLength/2)/Constants.PPM;
            yVertices[0] = 0;
            yVertices[1] = (baseThickness/2) / Constants.PPM;
            yVertices[2] = (-baseThickness/2) / Constants.PPM;
        }
        for(int i = 0 ; i < xVertices.length ; i++) {
            vertices[i] = new Vector2(xVertices[i] , yVertices[i]);
        }

        spikeShape.set(vertices);
        sFdef.shape = spikeShape;
        // A sensor reports contacts to the contact listener without any collision response.
        sFdef.isSensor = true;
        spikeBody.createFixture(sFdef).setUserData(data);
        spikeShape.dispose();

        spikeBody.setLinearVelocity(0f , -0.5f); //change if necessary

        spikeSprite = new Sprite(spikeTexture);
        spikeSprite.setBounds(0, 0, spikeTexture.getRegionWidth()/2f, spikeTexture.getRegionHeight()/2f);
        spikeSprite.setPosition(spikeBody.getPosition().x*Constants.PPM - spikeSprite.getWidth()/2 , spikeBody.getPosition().y*Constants.PPM - spikeSprite.getHeight()/2);
    }

    @Override
    public void update(float dt) {
        if(spikeBody.getPosition().x > 4.2f || spikeBody.getPosition().x < -(spikeLength/2)/Constants.PPM || spikeBody.getPosition().y <= -(baseThickness)/Constants.PPM) {
            // increaseEvadedSpikes runs on every update while the spike is outside these bounds,
            // so it counts once per frame until the spike stops being updated.
            offScreen = true;
            play.increaseEvadedSpikes();
        }
        else
            offScreen = false;

        // canShoot latches and is never cleared.
        if(spikeBody.getPosition().y <= shootPosition)
            canShoot = true;

        spikeSprite.setPosition(spikeBody.getPosition().x*Constants.PPM - spikeSprite.getWidth()/2 , spikeBody.getPosition().y*Constants.PPM - spikeSprite.getHeight()/2);
    }

    public void draw(SpriteBatch sb) {
        spikeSprite.draw(sb);
    }

    public float getBaseX() {
        // Returns the local x of the base edge in body units: positive for side 0 and negative for
        // side 1.
        return xVertices[1];
    }

    public float getLength() {
        // The length is in pixels, not body units.
        return spikeLength;
    }

    public boolean canRemove() {
        return offScreen;
    }

    public boolean canShoot() {
        return canShoot;
    }

    public void setHVelocity() {
        // Adds a horizontal speed of 2 units per second toward the opposite side and keeps the
        // downward drift of 0.5.
        spikeBody.setLinearVelocity((side == 0) ? -2f : 2f , -0.5f);
    }
}
