package com.veldevo.kemball.entities;

import com.veldevo.kemball.managers.Constants;
import com.veldevo.kemball.managers.UserData;
import com.veldevo.kemball.scenes.PlayScreen;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.World;

/**
 * Falling bomb with a sensor circle body. Reaching y = 0 calls play.increaseMissedBombs(). It
 * never destroys its own body.
 */
public class FireBall {

	public Body fireBody;
	private FixtureDef fdef;
	private BodyDef bdef;

	private float speed = 0;
	private float time = 0;
	private int fireBallCounter = 0;

	//for graphics
	private TextureRegion texFireball;
	private Sprite fireballSprite;

	private float WIDTH;

	//direction of the flame
	private float dy;

	public UserData fireBallData = new UserData("fireBall");

	private PlayScreen play;
	private World world;

	public FireBall(PlayScreen play) {

		fireBallData.setDestroy(false);

		speed = 6f;

		//reference to playScreen
		this.play = play;
		this.world = play.world;

		texFireball = new TextureRegion(play.playItems.findRegion("bomb"));

		fireballSprite = new Sprite(texFireball);
		// Drawn at 1.4 times the region size, so WIDTH is 1.4 times the region width.
		fireballSprite.setBounds(0, 0,
				texFireball.getRegionWidth() * 1.4f, texFireball.getRegionHeight() * 1.4f);

		//get the width of the texFireBall
		WIDTH = fireballSprite.getWidth(); //to draw

		init();

	}//end constructor

	/**
	 * Initialise the fireball
	 */
	private void init() {

		//basic body settings
		bdef = new BodyDef();

		//random horizontal position
		float randPos = MathUtils.random(WIDTH / 2 + Constants.SIDE_BAR_WIDTH, Constants.GAME_WIDTH - WIDTH / 2 - Constants.SIDE_BAR_WIDTH);

		// Spawn x keeps the sprite and an 18 px margin within 0..420 px. y starts half a sprite
		// above 700 px. Dividing by 100 gives meters.
		bdef.position.set(randPos / Constants.PPM, (Constants.GAME_HEIGHT + WIDTH / 2) / Constants.PPM);
		bdef.type = BodyDef.BodyType.KinematicBody;

		//create the fixture
		fdef = new FixtureDef();

		CircleShape cShape = new CircleShape();
		// Radius in meters, 2% larger than half the sprite width.
		cShape.setRadius(WIDTH * 1.02f / Constants.PPM / 2);

		//set the shape
		fdef.shape = cShape;

		//create the body
		fireBody = world.createBody(bdef);

		//set the fireball to use
		fdef.isSensor = true;
		// Sensor: contacts are reported through fireBallData, but the bomb is never pushed. It is
		// kinematic, so it falls at the constant set velocity.
		fireBody.createFixture(fdef).setUserData(fireBallData);
		// The fixture keeps its own copy of the shape, so the shape can be freed here.
		cShape.dispose();

		//set its flame speed
		fireBody.setLinearVelocity(0, -2.5f);

		//proper bound setting
		fireballSprite.setPosition(bdef.position.x * Constants.PPM - fireballSprite.getWidth() / 2,
				bdef.position.y * Constants.PPM - fireballSprite.getWidth() / 2);

	}//end init

	/**
	 * Update method
	 */
	public void update(float dt) {

		dy = play.levelManager.getFbDy();

		if(fireBody.getPosition().y <= 0f) {
			// Runs on every update while y <= 0, so the bomb must be removed right after this
			// frame for the miss to be counted once.
			play.increaseMissedBombs();
			fireBallData.setDestroy(true);
		}

		// Pixel position from body meters, centred on the body.
		fireballSprite.setPosition(fireBody.getPosition().x * Constants.PPM - fireballSprite.getWidth() / 2,
				fireBody.getPosition().y * Constants.PPM - fireballSprite.getWidth() / 2);

	}//end update

	/**
	 * Update the position of the flame in an interpolation manner
	 */
	private void updateBodyPosition(float dt) {

		//time counter
		if(time < speed) {
			time = MathUtils.clamp(time + dt, 0, speed);
		}

		fireBody.setTransform(fireBody.getPosition().x,
				Interpolation.linear.apply(7f, 0f, time / speed), 0);

	}//end method

	public void draw(SpriteBatch sb) {

		fireballSprite.draw(sb);
	}

	public void dispose() {
	}

}//end class
