/*
 * Draws a full-screen background and three cloud sprites stacked upward that scroll down at the
 * level's current speed. A cloud that has fully passed below the screen is moved above the cloud
 * before it in the list, so the three loop endlessly. update must run each frame for the clouds to
 * move; draw opens and closes the batch itself.
 */
package com.veldevo.kemball.entities;

import com.veldevo.kemball.managers.Constants;
import com.veldevo.kemball.managers.GameObject;
import com.veldevo.kemball.managers.LevelManager;
import com.veldevo.kemball.scenes.PlayScreen;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import java.util.ArrayList;

public class Background extends GameObject{

    private PlayScreen play;
    private LevelManager levelManager;

    private Sprite background;
    private Sprite clouds1, clouds2, clouds3;
    private Image imgBackground;
    private TextureRegion backgroundTexture;
    private TextureRegion cloudsTexture;
    private ArrayList<Sprite> clouds;
    private float dy;

    public Background(PlayScreen play) {
        this.play = play;
        levelManager = play.levelManager;

        backgroundTexture  = new TextureRegion(play.playItems.findRegion("background"));
        cloudsTexture = new TextureRegion(play.playItems.findRegion("cloud"));
        background = new Sprite(backgroundTexture); //background
        // The full-screen Image is drawn before the background sprite.
        imgBackground = new Image(backgroundTexture);
        imgBackground.setSize(Constants.GAME_WIDTH, Constants.GAME_HEIGHT);
        background.setSize(Constants.GAME_WIDTH , Constants.GAME_HEIGHT);
        clouds1 = new Sprite(cloudsTexture);
        clouds2 = new Sprite(cloudsTexture);
        clouds3 = new Sprite(cloudsTexture);

        // setBounds replaces the game-sized setSize above with the region's own size.
        background.setBounds(0  , 0, backgroundTexture.getRegionWidth() , backgroundTexture.getRegionHeight());

        clouds1.setBounds(0 , 0, cloudsTexture.getRegionWidth(), cloudsTexture.getRegionHeight());

        clouds2.setBounds(0 , 0, cloudsTexture.getRegionWidth(), cloudsTexture.getRegionHeight());

        background.setPosition(0,0);
        // The clouds are stacked upward from y 0 and centred using the width of clouds1.
        clouds1.setPosition((Constants.GAME_WIDTH - clouds1.getWidth())/2 , 0);
        clouds2.setPosition((Constants.GAME_WIDTH - clouds1.getWidth())/2, clouds1.getY() + clouds1.getRegionHeight());
        clouds3.setPosition((Constants.GAME_WIDTH - clouds1.getWidth())/2, clouds2.getY() + clouds2.getRegionHeight());

        initClouds();
    }

    private void initClouds() {
        clouds = new ArrayList<>();

        clouds.add(clouds1);
        clouds.add(clouds2);
        clouds.add(clouds3);
    }

    @Override
    public void update(float dt) {
        dy = levelManager.getDy();
        int i;

        for(i = 0 ; i < clouds.size() ; i++) {
            // The level speed is in units per second, so it is scaled by dt and PPM into pixels
            // for this frame.
            clouds.get(i).translateY(-dy*dt*Constants.PPM);
        }

        for(i = 0 ; i < clouds.size() ; i++) {
            if(clouds.get(i).getY() <= -clouds.get(i).getRegionHeight()) {
                // (i+2)%3 is the previous cloud in cyclic order, which assumes exactly three
                // clouds; with heights of 200, cloud 0 at -200 moves to the y of cloud 2 plus 200.
                clouds.get(i).setY(clouds.get((i+2)%3).getY() + clouds.get((i+2)%3).getRegionHeight());
            }
        }
    }

    @Override
    public void draw(SpriteBatch sb) {
        sb.begin();

        imgBackground.draw(sb , 1);

        background.draw(sb); //draw background

        for(Sprite sp : clouds){ //draw each cloud
            sp.draw(sb);
        }

        sb.end();
    }
}
