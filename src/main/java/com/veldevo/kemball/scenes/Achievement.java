/*
 * Builds one row of the missions list: a background and label font that show whether the
 * achievement is done, and a button used to pick an unfinished one as the current mission. The
 * constructor loads both fonts from the shared atlas; init must then run once to read the achieved
 * flag and lay out the row, and setTextPosition works only after init. Picking goes through
 * Missions.selectedMissions and the mission key that every row shares.
 */
package com.veldevo.kemball.scenes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class Achievement extends Table {
    private Missions missions;
    private int position;
    private String type;
    private Label mission;

    private boolean achieved;

    private Button btnPosition;

    private final int CLICK = 0;

    private TextureAtlas atlas;
    private TextureRegion bgEnabled, bgDisabled;
    private BitmapFont fontEnabled, fontDisabled;

    public Achievement(Missions mission) {
        this.missions = mission;
        atlas = missions.items;

        bgEnabled = missions.items.findRegion("barbgenabled");
        bgDisabled = missions.items.findRegion("barbgdisabled");

        fontEnabled = new BitmapFont(
                Gdx.files.internal("missions/barfontenabled.fnt"),
                missions.items.findRegion("barfontenabled"),
                false);
        fontDisabled = new BitmapFont(
                Gdx.files.internal("missions/barfontdisabled.fnt"),
                missions.items.findRegion("barfontdisabled"),
                false);
    }

    public void init(String TYPE, String text) {
        this.type = TYPE;
        // Runs before the button style is built, because the disabled drawable's region name is
        // made from position.
        setPosition();
        achieved = missions.game.achievements.get(type);
        if(achieved) {
            System.out.println("achieved " + type);
            // Called once per init of an achieved row, so building the row again calls it again.
            missions.game.addAchievement();
            setBackground(new TextureRegionDrawable(atlas.findRegion("barbgenabled")));
        } else {
            setBackground(new TextureRegionDrawable(atlas.findRegion("barbgdisabled")));
        }

        Button.ButtonStyle bts = new Button.ButtonStyle();
        bts.up = new TextureRegionDrawable(atlas.findRegion("btnenabled"));
        bts.disabled = new TextureRegionDrawable(atlas.findRegion("btn" + position));

        btnPosition = new Button(bts);
        // Touch-down returns true only for an unfinished row while no mission is picked, and only
        // then does touchUp run here. Example: with the count at 0, tapping row 4 plays the click;
        // on release the disabled button is enabled, the key becomes row 4's type and the count
        // becomes 1. Tapping row 4 again matches the key, drops the count to 0 and disables the
        // button; tapping another row while one is picked changes nothing.
        btnPosition.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (!achieved && missions.selectedMissions == 0) {
                    playSound(CLICK);
                    return true;
                } else if (missions.selectedMissions >= 1) {
                    if (missions.getMissionKey().equals(type)) {
                        missions.selectedMissions--;
                        btnPosition.setDisabled(true);
                    }
                    return false;
                }
                return false;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (btnPosition.isDisabled()) {
                    btnPosition.setDisabled(false);
                    missions.setMissionKey(type);
                    missions.selectedMissions++;
                } else if(!btnPosition.isDisabled()) {

                }
            }
        });
        // Achieved rows ignore touches and show the btnenabled drawable; unfinished rows take
        // touches and show their numbered disabled drawable until picked.
        if(achieved) {
            btnPosition.setTouchable(Touchable.disabled);
            btnPosition.setDisabled(false);
        }
        else if(!achieved) {
            btnPosition.setTouchable(Touchable.enabled);
            btnPosition.setDisabled(true);
        }
        Label.LabelStyle ls = new Label.LabelStyle(achieved ? fontEnabled : fontDisabled, Color.WHITE);
        mission = new Label(text, ls);
        mission.setWrap(true);

        addActor(btnPosition);
        btnPosition.setPosition(10, 10);
        addActor(mission);
        mission.setPosition(70, 24);
        pack();
    }

    private void setPosition() {
        // Takes the number after the first underscore, e.g. ACHIEVEMENT_12 gives 12; a type with
        // no underscore or with a non-numeric part there throws.
        position = Integer.parseInt(type.split("_")[1]);
    }

    public String getType() {
        return type;
    }

    private void playSound(int TYPE) {
        if (missions.game.prefs.sound) {
            switch (TYPE) {
                case CLICK:
                    missions.game.myAssets.get("soundfx/click5.ogg", Sound.class).play();
                    break;
            }
        }
    }

    public void setTextPosition(float x, float y) {
        mission.setPosition(x, y);
    }
}
