/*
 * Shows four store buttons, each calling Store.buy with its own index on touch-down: 0 health, 1
 * magnet, 2 shield, 3 multiplier. The health button sits at (0, 0) and the others at x 100 with y
 * 300, 200 and 100. Drawing runs health, magnet, multiplier, shield.
 */
package com.veldevo.kemball.scenes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * Actor wrapping the four store purchase buttons. They are fields, not children, so act, draw and
 * hit are forwarded by hand.
 */
public class Buttons extends Actor {

    private Button btnHealthBuy, btnMagnetBuy, btnShieldBuy, btnMultiplierBuy;

    private Store store;

    public Buttons( Store st) {
        store = st ;
        Button.ButtonStyle bts1 = new Button.ButtonStyle();
        // Each style loads new Texture objects, so the health and shield buttons hold separate
        // copies of the btn2 images.
        bts1.up = new TextureRegionDrawable(new TextureRegion(new Texture(Gdx.files.internal("btn2up.png"))));
        bts1.down = new TextureRegionDrawable(new TextureRegion(new Texture(Gdx.files.internal("btn2down.png"))));
        btnHealthBuy = new Button(bts1);
        btnHealthBuy.setName("health");
        btnHealthBuy.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Buying happens on touch-down, so a press that slides off the button before
                // release still buys.
                store.buy( 0 ) ;
                return true;
            }
        });

        Button.ButtonStyle bts2 = new Button.ButtonStyle();
        bts2.up = new TextureRegionDrawable(new TextureRegion(new Texture(Gdx.files.internal("btn8up.png"))));
        bts2.down = new TextureRegionDrawable(new TextureRegion(new Texture(Gdx.files.internal("btn8down.png"))));
        btnMagnetBuy = new Button(bts2);
        btnMagnetBuy.setName("magnet");
        btnMagnetBuy.setPosition(100, 300);
        btnMagnetBuy.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                store.buy( 1 ) ;
                return true;
            }
        });

        Button.ButtonStyle bts3 = new Button.ButtonStyle();
        bts3.up = new TextureRegionDrawable(new TextureRegion(new Texture(Gdx.files.internal("btn2up.png"))));
        bts3.down = new TextureRegionDrawable(new TextureRegion(new Texture(Gdx.files.internal("btn2down.png"))));
        btnShieldBuy = new Button(bts3);
        btnShieldBuy.setName("shield");
        btnShieldBuy.setPosition(100, 200);
        btnShieldBuy.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                store.buy( 2 ) ;
                return true;
            }
        });

        Button.ButtonStyle bts4 = new Button.ButtonStyle();
        bts4.up = new TextureRegionDrawable(new TextureRegion(new Texture(Gdx.files.internal("btn3up.png"))));
        bts4.down = new TextureRegionDrawable(new TextureRegion(new Texture(Gdx.files.internal("btn3down.png"))));
        btnMultiplierBuy = new Button(bts4);
        btnMultiplierBuy.setName("multiplier");
        // Positions set here are in the same space as this actor's own position, which is what hit
        // assumes.
        btnMultiplierBuy.setPosition(100, 100);
        btnMultiplierBuy.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                store.buy( 3 ) ;
                return true;
            }
        });
    }

    @Override
    public void act(float dt) {
        super.act(dt);
        btnHealthBuy.act(dt);
        btnMagnetBuy.act(dt);
        btnMultiplierBuy.act(dt);
        btnShieldBuy.act(dt);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Actor.draw draws nothing itself, so all visuals come from the four buttons.
        super.draw(batch, parentAlpha);
        btnHealthBuy.draw(batch, parentAlpha);
        btnMagnetBuy.draw(batch, parentAlpha);
        btnMultiplierBuy.draw(batch, parentAlpha);
        btnShieldBuy.draw(batch, parentAlpha);
    }

    @Override
    public Actor hit(float x, float y, boolean touchable) {
        // The buttons draw at their own positions in the parent's space, so they are hit there,
        // the last drawn first.
        for (Button button : new Button[] {btnShieldBuy, btnMultiplierBuy, btnMagnetBuy, btnHealthBuy}) {
            // With this actor at (50, 0) and the magnet at (100, 300), the point (60, 310) maps to
            // (110, 310) in the parent and to (10, 10) inside the magnet.
            Actor hit = button.hit(x + getX() - button.getX(), y + getY() - button.getY(), touchable);
            if (hit != null)
                return hit;
        }
        // Touches that miss all four buttons fall through; the bounds of this actor itself never
        // catch one.
        return null;
    }
}
