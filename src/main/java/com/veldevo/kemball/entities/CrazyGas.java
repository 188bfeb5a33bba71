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
 * Falling poison hazard with a sensor circle body. It never destroys its own body; it only flags
 * crazyGasData.
 */
public class CrazyGas {

	public Body gasBody;
	private FixtureDef fdef;
	private BodyDef bdef;

	private float speed = 0;
	private float time = 0;

	private float WIDTH;

	//for graphics
	private TextureRegion texCrazyGas;
	private Sprite spriteCrazyGas;

	//vertical movement from the level manager
	private float dy;

	private World world;

	public UserData crazyGasData = new UserData("gas"); //!important<- userdata name

	private PlayScreen play;

	public CrazyGas(PlayScreen play) {

		crazyGasData.setDestroy(false);

		speed = 6f;

		//reference to playScreen
		this.play = play;
		this.world = play.world;

		texCrazyGas = play.playItems.findRegion("poison1");

		spriteCrazyGas = new Sprite(texCrazyGas);
		// Drawn at 0.28 of the region size (1.4 / 5).
		spriteCrazyGas.setBounds(0, 0, texCrazyGas.getRegionWidth() * 1.4f / 5f,
				texCrazyGas.getRegionHeight() * 1.4f / 5f);

		//get the width of the gas sprite
		WIDTH = spriteCrazyGas.getWidth(); //to draw

		init();

	}//end constructor

	/**
	 * Initialise the gas
	 */
	private void init() {

		//basic body settings
		bdef = new BodyDef();

		//random horizontal position
		float randPos = MathUtils.random(WIDTH / 2 + Constants.SIDE_BAR_WIDTH, Constants.GAME_WIDTH - WIDTH / 2 - Constants.SIDE_BAR_WIDTH);

		// Spawn x keeps the sprite plus an 18 px margin inside 0..420 px. y starts half a sprite
		// above 700 px, so the gas enters from the top. Dividing by 100 turns pixels into meters.
		bdef.position.set(randPos / Constants.PPM, (Constants.GAME_HEIGHT + WIDTH / 2) / Constants.PPM);
		// Kinematic, so it keeps the set velocity with no gravity and no contact response.
		bdef.type = BodyDef.BodyType.KinematicBody;

		//create the fixture
		fdef = new FixtureDef();

		CircleShape cShape = new CircleShape();
		// Radius in meters, 2% over half the sprite width: a 56 px sprite gives 0.2856 m.
		cShape.setRadius(WIDTH * 1.02f / Constants.PPM / 2);

		//set the shape
		fdef.shape = cShape;

		//create the body
		gasBody = world.createBody(bdef);

		//set the gas to use
		fdef.isSensor = true;
		gasBody.createFixture(fdef).setUserData(crazyGasData);
		// The fixture keeps its own copy of the shape, so the shape can be freed here.
		cShape.dispose();

		//set its falling speed
		gasBody.setLinearVelocity(0, -2.7f);

		//proper bound setting
		spriteCrazyGas.setPosition(bdef.position.x * Constants.PPM - spriteCrazyGas.getWidth() / 2,
				bdef.position.y * Constants.PPM - spriteCrazyGas.getWidth() / 2);

	}//end init

	/**
	 * Update method
	 */
	public void update(float dt) {

		dy = play.levelManager.getFbDy();

		// The flag is set on every update while the gas is at or below y = 0, and it is never
		// cleared here.
		if(gasBody.getPosition().y <= 0f) {
			crazyGasData.setDestroy(true);
		}

		// Converts meters back to pixels, centred on the body.
		spriteCrazyGas.setPosition(gasBody.getPosition().x * Constants.PPM - spriteCrazyGas.getWidth() / 2,
				gasBody.getPosition().y * Constants.PPM - spriteCrazyGas.getWidth() / 2);

	}//end update

	/**
	 * Update the position of the gas in an interpolation manner
	 */
	private void updateBodyPosition(float dt) {

		//time counter
		if(time < speed) {
			time = MathUtils.clamp(time + dt, 0, speed);
		}

		gasBody.setTransform(gasBody.getPosition().x,
				Interpolation.linear.apply(7f, 0f, time / speed), 0);

	}//end method

	public void draw(SpriteBatch sb) {

		spriteCrazyGas.draw(sb);
	}

	public void dispose() {
	}

}//end class
