/*
 * Draws the player's health bar and shield count at the top of the screen. The constructor loads a
 * font, a nine-patch from its own atlas and regions from the play screen's items. Each frame,
 * update copies the player's lives and shield into fields that draw then renders, so update should
 * run before draw. dispose releases the atlas created here.
 */
package com.veldevo.kemball.upgrades;

import com.veldevo.kemball.entities.B2DPlayer;
import com.veldevo.kemball.managers.Constants;
import com.veldevo.kemball.scenes.PlayScreen;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class Health {
    private B2DPlayer player;
    private BitmapFont myfont;
    private TextureAtlas atlas;
    private TextureRegion health_bg, health_bar, shieldIconBackground;
    private float healthRatio, shield;
    private NinePatch healthPatch;
    private Image shieldIcon;
    private float patchHeight;
    private float maxWidth;

    public Health(PlayScreen play) {
        player = play.getPlayer();

        // Create new font
        myfont = new BitmapFont(Gdx.files.internal("data/myfont.fnt"), play.playItems.findRegion("myfont"));
        myfont.setColor(Color.WHITE);

        // Create a fitting atlas
        atlas = new TextureAtlas(Gdx.files.internal("loading/loading.pack"));

        // Create TextureRegions for every element of the HUD
        health_bg = play.playItems.findRegion("healthbg");
        health_bar = play.playItems.findRegion("healthbar");
        healthPatch = atlas.createPatch("progress");

        shieldIconBackground = play.playItems.findRegion("shieldicon");
        shieldIcon = new Image(shieldIconBackground);
        // Places the icon just right of the health background, 24 pixels below the top edge of the
        // icon's height.
        shieldIcon.setPosition(health_bg.getRegionWidth() + 25, Constants.GAME_HEIGHT - shieldIcon.getHeight() - 24);
        shieldIcon.scaleBy(0.3f);

        patchHeight = healthPatch.getTotalHeight();
        
        // Bar width in pixels at full health.
        maxWidth = 104;
    }

    public void update(float dt) {
        // Fraction of full lives: 3 of 5 gives 0.6. The float cast keeps the division from
        // truncating to 0 or 1.
        healthRatio = (player.getLives()) / (float) player.MAX_LIVES;
        // Rounds up, so a shield of 4.2 shows as 5.
        shield = (float) Math.ceil(player.getShield());

        // At zero lives the bar's height becomes 0, so it draws nothing.
        if (healthRatio == 0.0f) patchHeight = 0;
    }

    public void draw(SpriteBatch sb) {
        // Draw the health background
        sb.draw(health_bg, 3, Constants.GAME_HEIGHT - (health_bg.getRegionHeight() + 6));

        // Draw the dynamic health bar
        healthPatch.draw(sb, 55, Constants.GAME_HEIGHT - (health_bg.getRegionHeight() - 7), healthRatio * maxWidth, patchHeight);

        // Draw the shield icon
        shieldIcon.draw(sb, 1);

        // Format the shield properly, if under 10 then a 0 will be prefixed
        // Example:
        // 5 -> "05"
        String s;
        if (shield < 10) {
            s = "0" + (int) shield;
        } else {
            s = "" + (int) shield;
        }

        // Draw the shield font
        myfont.draw(sb, s, shieldIcon.getX() + 10, shieldIcon.getY() + 39);

    }

    public void dispose() {
        atlas.dispose();
    }
}
