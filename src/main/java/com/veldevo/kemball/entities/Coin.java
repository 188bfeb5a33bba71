package com.veldevo.kemball.entities;

import com.veldevo.kemball.managers.Constants;
import com.veldevo.kemball.managers.GameObject;
import com.veldevo.kemball.managers.UserData;
import com.veldevo.kemball.scenes.PlayScreen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Disposable;

/**
 * A falling jewel pickup with a sensor body in play.world. It never destroys its own body; it only
 * flags coinData for destroy, and CoinPattern removes the body.
 */
public class Coin extends GameObject implements Disposable {

	//box2d object used for collision
	Body coinBody;
	BodyDef bdef;
	FixtureDef fdef;

	//for graphics
	private TextureRegion coin;
	private Sprite coinSprite;

	//dimensions
	public static final float COIN_WIDTH = 0.21f; //width of coin to apply into box2d

	//reference to the screen
	private PlayScreen play;
	private World world;

	//create userData
	public UserData coinData;

	//magnetism
	private boolean attract = false; //decides whether the coin is pick up by the ball
	private final float DURATION = 4f; //time taken to apply the interpolation magnetism
	private final float MOVEMENT_DURATION = 2f;

	private float time = 0f;
	private float startHeight;
	private float movementTime = 0;
	private float timeForMovement;

	//coin x
	float x;

	//reference to the player
	private B2DPlayer player;

	/**
	 * The coin constructor takes in a PlayScreen and the type of jewel to use
	 */
	public Coin(PlayScreen play, int jewelType) {

		//get the playScreen class
		this.play = play;

		//get the player
		this.player = play.getPlayer();

		//user data
		coinData = new UserData("coin");
		//reset destroy method
		coinData.setDestroy(false);
		coinData.setHit(false);

		//set the movement speed
		speed = 6f;

		switch(jewelType) {
			case 1:
				coin = play.playItems.findRegion("bluediamond");
				break;
			case 2:
				coin = play.playItems.findRegion("greendiamond");
				break;
			case 3:
				coin = play.playItems.findRegion("yellowdiamond");
				break;
			case 4:
				coin = play.playItems.findRegion("reddiamond");
				break;
			case 5:
				coin = play.playItems.findRegion("purplediamond");
				break;
			default:
				break;
		}

		//coin sprite used for graphics
		coinSprite = new Sprite(coin);
		// The sprite is the region scaled by 1.4 / 2.2, so a 44 px wide region is drawn 28 px
		// wide.
		coinSprite.setBounds(0, 0,
				coin.getRegionWidth() / 2.2f * 1.4f, coin.getRegionHeight() / 2.2f * 1.4f);

		//set the world
		world = play.world;

	}//end constructor

	/**
	 * Initialise the coin parameters
	 * @param xP ~ xPosition for the coin object
	 * @param yP ~ yPosition for the coin object
	 */
	public void init(float xP, float yP) {

		bdef = new BodyDef(); //bodyDef for creation of the coin
		// The body's x is kept between 0.39 m and 3.81 m. The sprite is repositioned from the body
		// on every update.
		x = MathUtils.clamp(xP, 0.39f, 3.81f);
		bdef.position.set(x, yP); //set the position
		bdef.type = BodyDef.BodyType.KinematicBody; //set the type of the body
		bdef.gravityScale = 0f; //gravity scale zero

		fdef = new FixtureDef(); //fixture def used to contain shape

		//simply use a box shape for the coin
		PolygonShape shape = new PolygonShape();
		// These are half extents, so the box is 0.294 m square.
		shape.setAsBox(0.147f, 0.147f);

		fdef.shape = shape; //set

		coinBody = world.createBody(bdef); //create coinBody
		// Sensor only: contacts are reported, but the coin never pushes the ball.
		fdef.isSensor = true; //sensor only, no physical response
		coinBody.createFixture(fdef).setUserData(coinData); //set its userData



		// The fixture holds its own copy of the shape, so the shape can be freed right after
		// createFixture.
		shape.dispose(); //dispose of the shape

		/**
		 * Set the sprite Position
		 */
		coinSprite.setPosition(xP - coinSprite.getWidth() / 2, yP - coinSprite.getHeight() / 2);

		startHeight = coinBody.getPosition().y;

		// Scales with spawn height: a coin starting at 7 m gets 2 s, one at 3.5 m gets 1 s.
		timeForMovement = (startHeight) / 7f * MOVEMENT_DURATION;

	}

	/**
	 * The update method
	 * @param dt ~ Delta time
	 */
	public void update(float dt) {

		//attract the coin once the player is close enough
		if(coinBody.getPosition().dst(player.getPlayerBody().getPosition()) <= 3f) {
			// Latched: nothing in this class sets attract back to false.
			attract = true;

		}

		if(coinBody.getPosition().y <= 0f || coinData.getHit()) {
			coinData.setDestroy(true);
		}


		//if not attracted, yPosition is -2.5f per second

		updateCoinPosition(dt);

		// Runs after the move, so the pickup distance uses this frame's position.
		collision();
		offScreen();

		//set Position for drawing
		coinSprite.setPosition(coinBody.getPosition().x * Constants.PPM - coinSprite.getWidth() / 2,
				coinBody.getPosition().y * Constants.PPM - coinSprite.getHeight() / 2);

	}//end update

	/**
	 * Update the Position of the coin. If attracted, the coin is pulled
	 * towards the ball
	 * @param dt delta time
	 */
	private void updateCoinPosition(float dt) {

		if(movementTime < timeForMovement) {
			movementTime = MathUtils.clamp(movementTime + dt, 0, timeForMovement);
		}

		// Both conditions are needed; with the magnet off, an attracted coin keeps falling.
		if(attract && play.game.isMagnet) {
			// time / DURATION goes from 0 to 1 over 4 s. Each frame the coin closes that fraction
			// of the remaining gap, and at 1 it sits on the player.
			if(time < DURATION) {
				time = MathUtils.clamp(time + dt, 0, DURATION);
			}
			coinBody.setTransform(coinBody.getPosition().interpolate(player.getPlayerBody().getPosition(),
					time / DURATION, Interpolation.linear), 0);
		} else {
			// Plain fall at 2.5 m/s, e.g. 0.04 m in a 16 ms frame.
			coinBody.setTransform(coinBody.getPosition().x, coinBody.getPosition().y - 2.5f * dt, 0);
		}


	}//end updateCoinPosition

	/**
	 * The draw method
	 * @param sb ~ reference to the spritebatch
	 */
	public void draw(SpriteBatch sb) {
		coinSprite.draw(sb);
	}

	/**
	 * Check if there is a collision between the player and the coin
	 * If so, the coin has to be destroyed
	 */
	private void collision() {

		// Pickup radius is 0.36 m plus half the coin width: 0.36 + 0.105 = 0.465 m.
		if(distFromPlayer() <= 36f / Constants.PPM + COIN_WIDTH / 2) {
			// Under CoinPattern the coin is removed in the same update that flags it, so the coin
			// and the sound are counted once.
			player.getUserData().addCoin();
			play.playSound(play.game.myAssets.get("soundfx/pickup.wav", Sound.class));
			coinData.setHit(true);
			coinData.setDestroy(true);
		}

	}//end method collision

	/**
	 * Check whether the coin is offscreen
	 */
	private void offScreen() {
		if(coinBody.getPosition().y <= 0f) {
			coinData.setDestroy(true);
		}
	}//end onScreen

	/**
	 * Return the distance from the player
	 * @return ~ T ~ return the dst
	 */
	private float distFromPlayer() {
		return player.getPlayerBody().getPosition().dst(coinBody.getPosition());
	}

	@Override
	public void dispose() {
	}

	/**
	 * Same test as offScreen(), public so the owner can check the last coin of a pattern.
	 */
	public boolean offscreen() {
		return coinBody.getPosition().y <= 0f;
	}

}//end class Coin
