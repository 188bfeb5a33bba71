/*
 * Runs the upgrades shop screen, where gems buy health, shield and magnet upgrades. The
 * constructor loads atlas regions and a font, reads the saved levels through initUpgrades, and
 * builds a Stage with one table per upgrade row: marker images followed by a plus button. A touch
 * on a plus button goes to upgrade(), which charges 100 gems through buyItem and buyWithCoins,
 * reveals the next marker, and saves the levels to game.upgrades. Each frame, render() calls
 * update() so the shown gem count slides to the new balance, then draws the background, the stage
 * and the count. The close button copies the levels back onto the game, disposes the stage and
 * switches to Menu.
 */
package com.veldevo.kemball.scenes;

import com.veldevo.kemball.managers.Constants;
import com.veldevo.kemball.managers.Kemball;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.viewport.FitViewport;

public class Upgrades implements Screen{
    /**
     * Shared game object that supplies assets, the sprite batch, stats and the saved upgrade
     * levels.
     */
    private Kemball game;
    private TextureRegion backgroundImage;
    private BitmapFont font;
    private TextureRegion background, texIncrement;
    private OrthographicCamera cam;
    private FitViewport port;
    private Stage stage;
    private Table tbMain, tbHealth, tbShield, tbMagnet, tbMultiplier;
    private Button.ButtonStyle bts;
    private Button btnHealthPlus, btnShieldPlus, btnMagnetPlus, btnMultiplierPlus, btnClose;
    /**
     * gems is the count drawn on screen and the start of each countdown step; temperalCoins is the
     * balance after the latest purchase, which gems moves toward in update().
     */
    private long gems, temperalCoins;
    /**
     * Each level runs from 0 to 4 and equals the number of visible markers in its row.
     */
    private int healthLevel, shieldLevel, multiplierLevel;
    private boolean magnet;
    private Image imgHealth1, imgHealth2, imgHealth3, imgHealth4, imgShield1, imgShield2,
            imgShield3, imgShield4, imgMagnet1, imgMultiplier1, imgMultiplier2, imgMultiplier3,
            imgMultiplier4;
    /**
     * True from a successful purchase until update() finishes the countdown; while it is true,
     * buyWithCoins charges from temperalCoins instead of gems.
     */
    private boolean bought = false;
    /**
     * Item codes shared by upgrade, buyItem and buyWithCoins.
     */
    private final int HEALTH = 0, SHIELD = 1, MAGNET = 2, MULTIPLIER = 3;
    private final float DURATION = 3;
    /**
     * Seconds elapsed in the current countdown, kept within 0 to DURATION.
     */
    private float timer = 0;
    private int buyType;
    public Upgrades (Kemball game) {
        this.game = game;
        backgroundImage = game.myAssets.get("data/data.pack", TextureAtlas.class)
                .findRegion("background");
        font = new BitmapFont(Gdx.files.internal("myfont.fnt"), game.myAssets
                .get("upgrades/upgrades.pack", TextureAtlas.class).findRegion("myfont"));
        font.setColor(Color.BLACK);

        background = new TextureRegion(game.myAssets.get("upgrades/upgrades.pack",
                TextureAtlas.class).findRegion("upgradesbg"));
        texIncrement = new TextureRegion(game.myAssets.get("upgrades/upgrades.pack",
                TextureAtlas.class).findRegion("increment"));

        // initUpgrades must run before the row tables are filled, because it creates the marker
        // images they add; otherwise those fields would still be null when added.
        initUpgrades();
        cam = new OrthographicCamera();
        port = new FitViewport(Constants.GAME_WIDTH, Constants.GAME_HEIGHT, cam);
        cam.setToOrtho(false);
        stage = new Stage(port, game.spriteBatch);
        tbMain = new Table();
        tbHealth = new Table();
        tbShield = new Table();
        tbMagnet = new Table();
        tbMultiplier = new Table();

        tbMain.setBackground(new TextureRegionDrawable(background));
        tbMain.setPosition(0, 0);
        tbMain.debug();
        tbHealth.debug();
        tbShield.debug();
        tbMagnet.debug();
        tbMultiplier.debug();

        bts = new Button.ButtonStyle();
        bts.up = new TextureRegionDrawable(game.myAssets.get("upgrades/upgrades.pack",
                TextureAtlas.class).findRegion("increase"));
        bts.down = new TextureRegionDrawable(game.myAssets.get("upgrades/upgrades.pack",
                TextureAtlas.class).findRegion("increase"));

        btnHealthPlus = new Button(bts);
        btnHealthPlus.addListener(new InputListener(){
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                upgrade(HEALTH);
                return true;
            }
        });
        // Cell order matters: cells 0 to 3 hold the four markers, so upgrade() reveals marker n by
        // taking cell n-1, and the plus button is cell 4.
        tbHealth.add(imgHealth1).padLeft(51);
        tbHealth.add(imgHealth2);
        tbHealth.add(imgHealth3);
        tbHealth.add(imgHealth4);
        tbHealth.add(btnHealthPlus).padLeft(6);

        btnShieldPlus = new Button(bts);
        btnShieldPlus.addListener(new InputListener(){
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                upgrade(SHIELD);
                return true;
            }
        });
        tbShield.add(imgShield1).padLeft(51);
        tbShield.add(imgShield2);
        tbShield.add(imgShield3);
        tbShield.add(imgShield4);
        tbShield.add(btnShieldPlus).padLeft(6);

        btnMagnetPlus = new Button(bts);
        btnMagnetPlus.addListener(new InputListener(){
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                upgrade(MAGNET);
                return true;
            }
        });
        // The magnet row has a single marker in cell 0 because the magnet is owned or not.
        tbMagnet.add(imgMagnet1).padLeft(44);
        tbMagnet.add(btnMagnetPlus).padLeft(84);

        btnMultiplierPlus = new Button(bts);
        btnMultiplierPlus.addListener(new InputListener(){
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }
        });
        tbMultiplier.add(imgMultiplier1).padLeft(44);
        tbMultiplier.add(imgMultiplier2);
        tbMultiplier.add(imgMultiplier3);
        tbMultiplier.add(imgMultiplier4);
        tbMultiplier.add(btnMultiplierPlus).padLeft(10);

        // The rows stack vertically, with top padding of 154 and then 51 placing each row lower on
        // the background; pack() then sizes tbMain to its content.
        tbMain.add(tbHealth).top().padTop(154).expandX().padRight(18);
        tbMain.row();
        tbMain.add(tbShield).top().padTop(51).expandX().padRight(18);
        tbMain.row();
        tbMain.add(tbMagnet).top().padTop(51).expandX().expandY().padRight(11);
        tbMain.row();
        tbMain.pack();

        Button.ButtonStyle bts2 = new Button.ButtonStyle();
        bts2.up = new TextureRegionDrawable(game.myAssets.get("upgrades/upgrades.pack",
                TextureAtlas.class).findRegion("btnclose"));
        bts2.down = new TextureRegionDrawable(game.myAssets.get("upgrades/upgrades.pack",
                TextureAtlas.class).findRegion("btnclose"));
        btnClose = new Button(bts2);
        // Puts the close button's top-right corner at (300, 500) in world units by subtracting the
        // button's own width and height.
        btnClose.setPosition(300 - btnClose.getWidth(), 500 -
                btnClose.getHeight());
        btnClose.addListener(new InputListener(){
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                playSound(game.myAssets.get("soundfx/click5.ogg", Sound.class));
                // The levels are copied onto the game before the stage is disposed and replaced by
                // Menu, so the next Upgrades screen reads them back in initUpgrades.
                updateGameStats();
                dispose();
                game.setScreen(new Menu(game));
                return true;
            }
        });

        stage.addActor(tbMain);
        stage.addActor(btnClose);
        stage.getViewport().apply();

        // The stage must receive touches for the button listeners to fire.
        Gdx.input.setInputProcessor(stage);
        // The display starts from the saved balance in stats.
        gems = game.stats.gems;
    }
    /**
     * Copies the four levels from the game object and builds the thirteen marker images, all
     * hidden. It then shows the first healthLevel, shieldLevel and multiplierLevel markers in each
     * row, and the magnet marker if the magnet is owned. A level outside 1 to 4, such as 0,
     * matches no case and leaves that row hidden; for example, shieldLevel 2 shows imgShield1 and
     * imgShield2.
     */
    private void initUpgrades() {
        healthLevel = game.healthLevel;
        System.out.println("The health level is " + healthLevel);
        shieldLevel = game.shieldLevel;
        magnet = game.isMagnet;
        multiplierLevel = game.multiplierLevel;

        imgHealth1 = new Image(texIncrement);
        imgHealth1.setVisible(false);
        imgHealth2 = new Image(texIncrement);
        imgHealth2.setVisible(false);
        imgHealth3 = new Image(texIncrement);
        imgHealth3.setVisible(false);
        imgHealth4 = new Image(texIncrement);
        imgHealth4.setVisible(false);
        imgShield1 = new Image(texIncrement);
        imgShield1.setVisible(false);
        imgShield2 = new Image(texIncrement);
        imgShield2.setVisible(false);
        imgShield3 = new Image(texIncrement);
        imgShield3.setVisible(false);
        imgShield4 = new Image(texIncrement);
        imgShield4.setVisible(false);
        imgMagnet1 = new Image(texIncrement);
        imgMagnet1.setVisible(false);
        imgMultiplier1 = new Image(texIncrement);
        imgMultiplier1.setVisible(false);
        imgMultiplier2 = new Image(texIncrement);
        imgMultiplier2.setVisible(false);
        imgMultiplier3 = new Image(texIncrement);
        imgMultiplier3.setVisible(false);
        imgMultiplier4 = new Image(texIncrement);
        imgMultiplier4.setVisible(false);

        switch (healthLevel) {
            case 1:
                imgHealth1.setVisible(true);
                break;
            case 2:
                imgHealth1.setVisible(true); imgHealth2.setVisible(true);
                break;
            case 3:
                imgHealth1.setVisible(true); imgHealth2.setVisible(true);
                imgHealth3.setVisible(true);
                break;
            case 4:
                imgHealth1.setVisible(true); imgHealth2.setVisible(true);
                imgHealth3.setVisible(true); imgHealth4.setVisible(true);
                break;
        }
        switch (shieldLevel) {
            case 1:
                imgShield1.setVisible(true);
                break;
            case 2:
                imgShield1.setVisible(true); imgShield2.setVisible(true);
                break;
            case 3:
                imgShield1.setVisible(true); imgShield2.setVisible(true);
                imgShield3.setVisible(true);
                break;
            case 4:
                imgShield1.setVisible(true); imgShield2.setVisible(true);
                imgShield3.setVisible(true); imgShield4.setVisible(true);
                break;
        }
        switch (multiplierLevel) {
            case 1:
                imgMultiplier1.setVisible(true);
                break;
            case 2:
                imgMultiplier1.setVisible(true); imgMultiplier2.setVisible(true);
                break;
            case 3:
                imgMultiplier1.setVisible(true); imgMultiplier2.setVisible(true);
                imgMultiplier3.setVisible(true);
                break;
            case 4:
                imgMultiplier1.setVisible(true); imgMultiplier2.setVisible(true);
                imgMultiplier3.setVisible(true); imgMultiplier4.setVisible(true);
                break;
        }
        if (magnet)
            imgMagnet1.setVisible(true);
    }

    /**
     * Called once per frame from render with the frame time dt.
     */
    private void update(float dt) {
        // After a purchase, count the displayed gems down to the new balance over DURATION seconds
        if (bought) {
            timer = MathUtils.clamp(timer + dt, 0, DURATION);
            // The interpolation starts from the current gems each frame rather than from a fixed
            // start, so the count eases toward the target. For example, with gems 300, target 200
            // and timer 1.5 of 3, alpha is 0.5 and gives 250, and the next frame starts from 250;
            // at alpha 1 gems equals temperalCoins.
            gems = (int) Interpolation.linear.apply(gems, temperalCoins, timer / DURATION);
            // The exact comparison works because clamp returns DURATION itself once the sum passes
            // it.
            if (timer == DURATION) {
                timer = 0;
                bought = false;
                // The purchase already saved this balance; the countdown has now reached it.
                updateMoney(gems);
            }
        }
    }

    private void handleInput() {

    }
    /**
     * Checks the cap, charges through buyItem, then increments the level and reveals the marker in
     * cell level-1, so reaching level 2 shows cell 1, the second marker. Whatever the outcome,
     * including a failed purchase, all four levels are written to game.upgrades and saved.
     */
    private void upgrade (int upgrade) {
        switch (upgrade) {
            case HEALTH:
                if (healthLevel < 4) {
                    if (buyItem(HEALTH, healthLevel)) {
                        bought = true;
                        healthLevel++;
                        tbHealth.getCells().get(healthLevel-1).getActor().setVisible(true);
                    }
                }
                break;
            case SHIELD:
                if (shieldLevel < 4) {
                    if (buyItem(SHIELD, shieldLevel)) {
                        bought = true;
                        shieldLevel++;
                        tbShield.getCells().get(shieldLevel-1).getActor().setVisible(true);
                    }
                }
                break;
            case MAGNET:
                if (!magnet) {
                    // The magnet has only one level, so level 0 is passed.
                    if (buyItem(MAGNET, 0)) {
                        bought = true;
                        magnet = true;
                        tbMagnet.getCells().get(0).getActor().setVisible(true);
                    }
                }
                break;
            case MULTIPLIER:
                // This branch calls no purchase; at level 4 the level stays at 4 and cell 3 is
                // shown again.
                if (multiplierLevel < 4)
                    multiplierLevel++;
                tbMultiplier.getCells().get(multiplierLevel-1).getActor().setVisible(true);
                break;
        }
        game.upgrades.healthLevel = healthLevel;
        game.upgrades.shieldLevel = shieldLevel;
        game.upgrades.magnet = magnet;
        game.upgrades.multiplierLevel = this.multiplierLevel;
        game.upgrades.save();
    }
    /**
     * Sends the three paid item types to buyWithCoins; any other type, such as MULTIPLIER, returns
     * false.
     */
    private boolean buyItem(int itemType, int itemLevel) {
        boolean itemBought = false;
        switch (itemType) {
            case HEALTH:
                itemBought = buyWithCoins(HEALTH, itemLevel);
                break;
            case SHIELD:
                itemBought = buyWithCoins(SHIELD, itemLevel);
                break;
            case MAGNET:
                itemBought = buyWithCoins(MAGNET, itemLevel);
                break;
        }
        return itemBought;
    }

    /**
     * Every item costs a flat 100 gems whatever its level. During a countdown the balance is
     * temperalCoins, not the shown gems. On success the new balance is saved in temperalCoins and
     * to stats, and gems drops to it later through update().
     */
    private boolean buyWithCoins(int itemType, int itemLevel) {
        boolean boughtWithCoins = false;
        // Example: with gems 250 and no countdown running, the balance is 250 and temperalCoins
        // becomes 150; a second buy during that countdown starts from 150 and leaves 50, so each
        // buy charges from the previous result.
        long balance = bought ? temperalCoins : gems;
        if (balance >= 100) {
            boughtWithCoins = true;
            temperalCoins = balance - 100;
            updateMoney(temperalCoins);
            playSound(game.myAssets.get("soundfx/upgrade.mp3", Sound.class));
        }
        else
            boughtWithCoins = buyWithGoogle(itemType, itemLevel);
        return boughtWithCoins;
    }


    private boolean buyWithGoogle(int itemType, int itemLevel) {
        return false;
    }

    /**
     * Writes the balance to both the stats record and the game object, and copies game.highScore
     * into stats before saving, so every call also stores the current high score. A purchase calls
     * this twice: once on buying and once when the countdown ends, with the same value.
     */
    private void updateMoney(long amount) {
        game.stats.gems = amount;
        game.gems = amount;
        game.stats.highScore = game.highScore;
        game.stats.save();
    }

    /**
     * Copies the health, shield and magnet levels both to game.upgrades and to the game's own
     * fields, which initUpgrades reads on the next visit, then saves.
     */
    private void updateGameStats() {
        game.upgrades.magnet = magnet;
        game.upgrades.shieldLevel = shieldLevel;
        game.upgrades.healthLevel = healthLevel;
        
        game.isMagnet = magnet;
        game.shieldLevel = shieldLevel;
        game.healthLevel = healthLevel;

        game.upgrades.save();
    }

    private void playSound(Sound sound) {
        sound.play(game.soundVolume);
    }


    @Override
    public void show() {

    }

    /**
     * The background is drawn in its own begin/end pair, because the stage shares game.spriteBatch
     * and begins the batch itself in stage.draw. The gem count is drawn last so it sits on top of
     * the stage.
     */
    @Override
    public void render(float dt) {
        Gdx.gl.glClearColor(0f, 0f, 0f, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        update(dt);

        // Passing true centres the camera on the viewport before the projection is copied to the
        // batch.
        stage.getViewport().apply(true);
        game.spriteBatch.setProjectionMatrix(stage.getCamera().combined);

        game.spriteBatch.begin();
        game.spriteBatch.draw(backgroundImage, 0, 0);
        game.spriteBatch.end();

        stage.draw();

        game.spriteBatch.begin();
        // The count is cast to int and concatenated with an empty string to get its text, then
        // drawn at (115, 60) in world units.
        font.draw(game.spriteBatch, (int)gems+"", 115, 60);
        game.spriteBatch.end();
    }

    @Override
    public void resize(int width, int height) {
        // The FitViewport keeps the GAME_WIDTH by GAME_HEIGHT aspect ratio, adding bars where the
        // window shape differs.
        port.update(width, height);
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void hide() {
        // Saves all four levels, multiplierLevel included, whenever the game switches away from
        // this screen.
        game.upgrades.healthLevel = healthLevel;
        game.upgrades.shieldLevel = shieldLevel;
        game.upgrades.magnet = magnet;
        game.upgrades.multiplierLevel = multiplierLevel;
        game.upgrades.save();
    }

    @Override
    public void dispose() {
        // The stage was given the shared game batch, so disposing the stage leaves that batch
        // usable by the next screen.
        stage.dispose();
    }
}
