/*
 * Scrolls two side columns of three stripe sprites each downward at the level's speed, recycling
 * any stripe that leaves the bottom so that the walls appear endless. The left column sits at x 0
 * and the right column at the right edge of the game. Both lists are the same size and are indexed
 * together in every loop.
 */
package com.veldevo.kemball.entities;

import com.veldevo.kemball.managers.Constants;
import com.veldevo.kemball.managers.LevelManager;
import com.veldevo.kemball.scenes.PlayScreen;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.ArrayList;

public class Bricks {

    private ArrayList<Sprite> stripesLeft, stripesRight;
    private TextureRegion brickLeft, brickRight;

    private LevelManager levelManager;

    private float dy;

    public static float sideBound = Constants.SIDE_BAR_WIDTH;

    public Bricks(PlayScreen play) {
        levelManager = play.levelManager;

        stripesLeft = new ArrayList<>();
        stripesRight = new ArrayList<>();

        brickLeft = new TextureRegion(play.playItems.findRegion("stripeleft"));
        brickRight = new TextureRegion(play.playItems.findRegion("striperight"));

        // This starting value is overwritten by the level manager on the first update.
        dy = 0.4f;

        init();
    }

    public void init() {
        Sprite sp1 = new Sprite(brickLeft);
        sp1.setBounds(0, 0, brickLeft.getRegionWidth(), brickLeft.getRegionHeight());
        stripesLeft.add(sp1);

        Sprite sp2 = new Sprite(brickLeft);
        sp2.setBounds(0, 0, brickLeft.getRegionWidth(), brickLeft.getRegionHeight());
        stripesLeft.add(sp2);

        Sprite sp3 = new Sprite(brickLeft);
        sp3.setBounds(0, 0, brickLeft.getRegionWidth(), brickLeft.getRegionHeight());
        stripesLeft.add(sp3);

        Sprite sp4 = new Sprite(brickRight);
        sp4.setBounds(0, 0, brickRight.getRegionWidth(), brickRight.getRegionHeight());
        stripesRight.add(sp4);

        Sprite sp5 = new Sprite(brickRight);
        sp5.setBounds(0, 0, brickRight.getRegionWidth(), brickRight.getRegionHeight());
        stripesRight.add(sp5);

        Sprite sp6 = new Sprite(brickRight);
        sp6.setBounds(0, 0, brickRight.getRegionWidth(), brickRight.getRegionHeight());
        stripesRight.add(sp6);

        for(int i = 0 ; i < stripesLeft.size() ; i++) {
            // The stripes are stacked upward at multiples of their height, so the three cover
            // three stripe heights from y 0.
            stripesLeft.get(i).setPosition(0 , stripesLeft.get(i).getHeight() * i);

            stripesRight.get(i).setPosition(Constants.GAME_WIDTH - sp3.getWidth(), stripesRight.get(i).getHeight() * i);
        }

    }

    public void update(float dt) {
        dy = levelManager.getDy();
        int i;

        for(i  = 0 ; i < stripesLeft.size() ; i++){
            // Both columns move by the same amount each frame, so they stay level with each other.
            stripesLeft.get(i).translateY(-dt * dy * Constants.PPM);
            stripesRight.get(i).translateY(-dt * dy * Constants.PPM);
        }

        for(i = 0 ; i < stripesLeft.size() ; i++){
            // The threshold uses the height of stripe 0; all the stripes come from the same
            // region, so the heights match.
            if(stripesLeft.get(i).getY() <= - stripesLeft.get(0).getHeight()){
                // A stripe that is fully below the screen moves on top of the previous stripe,
                // index (i+2)%3, which assumes three stripes per column.
                stripesLeft.get(i).setPosition(0 , stripesLeft.get((i+2) % 3).getY() + stripesLeft.get((i+2) % 3).getHeight());
            }
            if(stripesRight.get(i).getY() <= -stripesRight.get(0).getHeight()){
                stripesRight.get(i).setPosition(Constants.GAME_WIDTH - stripesRight.get(0).getWidth() , stripesRight.get((i+2) % 3).getY() + stripesRight.get((i+2) % 3).getHeight());
            }
        }
    }

    public void draw(SpriteBatch sb) {
        // draw opens and closes the batch itself, so the caller must not already be inside
        // begin().
        sb.begin();

        for(int i  = 0 ; i < stripesLeft.size() ; i++) {
            stripesLeft.get(i).draw(sb);
            stripesRight.get(i).draw(sb);
        }

        sb.end();
    }

    public void dispose() {
    }
}
