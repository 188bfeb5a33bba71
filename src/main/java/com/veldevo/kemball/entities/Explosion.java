package com.veldevo.kemball.entities;

import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;

/**
 * A class to implement an explosion animation effect for
 * collision purposes
 */
public class Explosion{

	//particles of the explosion
	ArrayList<Circle> particles;

	//initial postiions of the particles
	private Vector2 initPos;

	//particles move with a speed of
	float speed;

	//geometric deceleration for particles
	private float geoDeceleration;

	/**
	 * Constructor
	 * @param pos ~ the initial position of the explosion
	 */
	public Explosion(Vector2 pos) {

		// Each Circle copies the x and y at construction, so moving the particles leaves initPos
		// unchanged.
		initPos = pos;
		particles = new ArrayList<>();

		speed = 20f;
		geoDeceleration = 0.7f;

		initParticles();

	}//end constructor


	/**
	 * Create the eight particles at the initial position
	 */
	private void initParticles() {
		// Eight particles with radius 3, all starting at the centre.
		for(int i = 0; i<8; i++) {
			particles.add(new Circle(initPos, 3f));
		}
	}//end initParticles

	public void update(float dt) {

		// Particle i moves along angle i * 45 degrees at a constant 20 units per second.
		for(int i = 0; i<particles.size(); i++) {

			float dx = MathUtils.cosDeg(i * 45);
			float dy = MathUtils.sinDeg(i * 45);

			particles.get(i).x += speed * dx * dt;
			particles.get(i).y += speed * dy * dt;
		}//end of for loop

	}//end method update

	public void draw(ShapeRenderer sr) {

		// The renderer must already be begun. It is left in white Line mode, whatever it was in
		// before.
		sr.setColor(1, 0, 0, 1);
		sr.set(ShapeRenderer.ShapeType.Filled);

		for(Circle circle : particles) {
			sr.circle(circle.x, circle.y, circle.radius);
		}

		sr.setColor(1, 1, 1, 1);
		sr.set(ShapeRenderer.ShapeType.Line);

	}//end method draw


	public Vector2 getInitpos() {
		return initPos;
	}

	public Vector2 getCurrentPos() {
		// Particle 1 travels at 45 degrees; a new vector is returned on each call.
		return new Vector2(particles.get(1).x, particles.get(1).y);
	}

}//end class Explosion
