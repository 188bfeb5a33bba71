package com.veldevo.kemball.entities;

import com.veldevo.kemball.managers.Constants;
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

/**
 * A jack that rises from y = 0 or falls from y = 7 m, starting 1 m left of the target x. At the
 * target height it slides right, and reaching the target x flags it for destroy.
 */
public class LostSoul{

	public FixtureDef fdef;

	public BodyDef bdef;

	//reference to world
	private World world;

	private PlayScreen play;

	//offset distance for set orb variable y
	private float offSetDistance;

	//speed of the orbs
	private float speed;

	//target Position
	private Vector2 targetPos;

	private int initPosition;

	private float accum;
	private float waitTime;
	private boolean wait;

	public Body soulBody;

	UserData soulData;

	private Sprite jackSprite;

	private TextureRegion jack;

	/**
	 * Creates a soul that moves towards the target position
	 * @param targetPos ~ target position of the soul
	 */
	public LostSoul(PlayScreen play, Vector2 targetPos) {

		this.play = play;
		world = play.world;

		// Stored by reference, so later changes to the caller's vector move the target.
		this.targetPos = targetPos;

		offSetDistance = 2f; //2 meters away from x-axis

		// 0 or 1, both inclusive: 0 starts at the bottom and moves up, 1 starts at the top and
		// moves down.
		initPosition = MathUtils.random(0, 1);

		accum = 0;
		waitTime = 32f;
		wait = true;

		//user data of the soul
		soulData = new UserData("soul"); //set your own user data : to deal at collision handler

		soulData.setDestroy(false);

		jack = play.playItems.findRegion("jack");

		jackSprite = new Sprite(jack);
		jackSprite.setBounds(0, 0, jack.getRegionWidth() / 2.2f, jack.getRegionHeight() / 2.2f);

		//init the soul object
		initSoul(initPosition);

	}//end constructor

	/**
	 * Function that sets the variables
	 * and creates the object with the corresponding parameters
	 * @param up ~ switch 0 and 1
	 */
	private void initSoul(int up) {

		bdef = new BodyDef();
		bdef.type = BodyDef.BodyType.KinematicBody;
		bdef.gravityScale = 0;

		switch (up) {

			case 0: {
				// offSetDistance / 2 puts the start 1 m left of the target.
				bdef.position.set((targetPos.x - offSetDistance / 2), 0);
				break;
			}

			case 1: {
				bdef.position.set((targetPos.x - offSetDistance / 2), 7f);
				break;
			}
			default:
				break;

		}//end switch

		soulBody = world.createBody(bdef);

		PolygonShape shape = new PolygonShape();

		// Half extents are width / 220 rather than / 200, so the box is about 91% of the sprite: a
		// 44 px sprite gives 0.2 m instead of 0.22 m.
		shape.setAsBox(jackSprite.getWidth() / 220f, jackSprite.getHeight() / 220f);
		fdef = new FixtureDef();
		fdef.shape = shape;
		fdef.isSensor = true;
		soulBody.createFixture(fdef).setUserData(soulData);
		// The fixture keeps its own copy of the shape, so the shape can be freed here.
		shape.dispose();

		// Vertical speed is 2 m/s; going from 7 m down to a target at 3.5 m takes 1.75 s.
		if(up == 1) { //goes downwards
			soulBody.setLinearVelocity(0, -2f);
		} else { //goes	upwards
			soulBody.setLinearVelocity(0, 2f);
		}

		jackSprite.setPosition(soulBody.getPosition().x * Constants.PPM - jackSprite.getWidth() / 2,
				soulBody.getPosition().y * Constants.PPM - jackSprite.getHeight() / 2);

	}//end initMethod


	/**
	 * Move the soul vertically until it reaches the target height, then to the right
	 */
	public void update(float dt) {

		// Stays true every frame after the target height is reached, so the 3 m/s rightward
		// velocity is set again each time.
		if((soulBody.getPosition().y >= targetPos.y && initPosition == 0)
				|| (soulBody.getPosition().y <= targetPos.y && initPosition == 1)) {
			soulBody.setLinearVelocity(0, 0); //no y velocity
			soulBody.setLinearVelocity(3, 0); //move in x velocity
		}

		// With 1 m to cover at 3 m/s, this is reached about 0.33 s after the turn. Fixture 0 is
		// the only fixture created, so it carries soulData. The flag and the evaded count repeat
		// each update until the soul is removed.
		if(soulBody.getPosition().x >= targetPos.x) {
			((UserData) soulBody.getFixtureList().get(0).getUserData()).setDestroy(true);
			play.increaseEvadedJacks();
		}

		jackSprite.setPosition(soulBody.getPosition().x * Constants.PPM - jackSprite.getWidth() / 2,
				soulBody.getPosition().y * Constants.PPM - jackSprite.getHeight() / 2);

	}

	/**
	 * Draw the soul
	 */
	public void draw(SpriteBatch sb) {
		jackSprite.draw(sb);
	}

}//end LostSoul class
