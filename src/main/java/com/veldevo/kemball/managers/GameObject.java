/*
 * Base for world objects: holds position, rotation, speed and a y value, and its update and draw
 * do nothing until overridden.
 */
package com.veldevo.kemball.managers;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;

public class GameObject {
    protected Vector2 position;
    protected float rotation;
    protected float speed;
    protected float ypos;


    public GameObject(){
    }

    public void update(float dt){
    }

    public void draw(SpriteBatch sb){
    }
}
