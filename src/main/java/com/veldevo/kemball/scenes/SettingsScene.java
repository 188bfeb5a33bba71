/*
 * Options panel: a title, then one row each for music and sound effects (label, on/off checkbox, 0
 * to 1 volume slider), then a save button, all on the pause background. Music changes act at once:
 * the music checkbox starts or stops game.titleMusic, and the music slider sets its volume when
 * released. The checkboxes also write game.musicChecked and game.soundChecked. saveSettings copies
 * both checkboxes and both sliders into game.prefs, saves them, sets the PlayScreen back to PLAY
 * and hides the panel.
 */
package com.veldevo.kemball.scenes;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

public class SettingsScene extends Table {

	private PlayScreen playScreen;
	private Table table;
	private BitmapFont font;
	private Label lblTitle;
	private Slider sliderMusic, sliderSound; 
	private Label lblMusic, lblSfx;
	private CheckBox chkMusic, chkSfx;
	private Button btnSave, btnClose; 
	

	public SettingsScene(final PlayScreen playScreen) {

		this.playScreen = playScreen;

		table = new Table();

		// ======================================================== //

		Label.LabelStyle style = new Label.LabelStyle();
		// The default BitmapFont serves the title, the row labels and the checkbox style.
		font = new BitmapFont();
		style.font = font;

		lblTitle = new Label("Options", style); 
		// colspan(3) lets the title span the label, checkbox and slider columns of the rows below.
		table.add(lblTitle).padBottom(20).align(Align.center).colspan(3).padTop(10);

		CheckBox.CheckBoxStyle cbs = new CheckBox.CheckBoxStyle(); 
		cbs.checkboxOn =  new TextureRegionDrawable(playScreen.playItems.findRegion("checked"));
		cbs.checkboxOff = new TextureRegionDrawable(playScreen.playItems.findRegion("unchecked"));
		cbs.font = font; 
		
		Button.ButtonStyle btsSave = new Button.ButtonStyle();
		btsSave.down = new TextureRegionDrawable(playScreen.playItems.findRegion("accept"));
		btsSave.up = new TextureRegionDrawable(playScreen.playItems.findRegion("accept"));

		Button.ButtonStyle btsClose = new Button.ButtonStyle();
		btsClose.down = new TextureRegionDrawable(playScreen.playItems.findRegion("close"));
		btsClose.up = new TextureRegionDrawable(playScreen.playItems.findRegion("close"));

		Slider.SliderStyle ss = new Slider.SliderStyle();
		ss.background = new TextureRegionDrawable(playScreen.playItems.findRegion("sliderbg"));
		ss.knob = new TextureRegionDrawable(playScreen.playItems.findRegion("sliderknob"));

		// sound and music ......

		sliderMusic = new Slider(0f, 1f, 0.1f, false, ss);
		sliderMusic.setValue(playScreen.game.musicVolume);

		sliderMusic.addListener(new InputListener() {
			// Returning true is needed for this listener to receive touchUp, so the volume is
			// applied once, on release.
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				playScreen.game.titleMusic.setVolume(sliderMusic.getValue());

			}
		});

		sliderSound = new Slider(0f, 1f, 0.1f, false, ss);
		sliderSound.setValue(playScreen.game.soundVolume);
		sliderSound.addListener(new InputListener() {

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

			}
		});

		// ======================================================== //

		lblMusic = new Label(" Music", style);
		lblSfx = new Label("Sfx", style); 
		
		chkMusic = new CheckBox("", cbs); 
		chkSfx = new CheckBox("", cbs); 
		
		// The boxes are checked before their listeners are added, so setting the starting values
		// does not start or stop the music.
		chkMusic.setChecked(playScreen.game.musicChecked);
		chkSfx.setChecked(playScreen.game.soundChecked);
		
		//touch listeners
		
		chkMusic.addListener(new ChangeListener() {
			
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				playScreen.game.musicChecked = chkMusic.isChecked();
				if(!chkMusic.isChecked()){
					playScreen.game.titleMusic.stop(); 
				} else {
					playScreen.game.titleMusic.play();
				}
				// The slider is disabled whenever music is switched off.
				sliderMusic.setDisabled(!chkMusic.isChecked());

			}
		});
		
		chkSfx.addListener(new ChangeListener() {
			
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				playScreen.game.soundChecked = chkSfx.isChecked();
			
				sliderSound.setDisabled(!chkSfx.isChecked());
				

			}
		});
		
		//table
		
		table.row();
		table.add(lblMusic).padLeft(10);
		table.add(chkMusic).padLeft(6); 
		table.add(sliderMusic).padLeft(10).padRight(10);
		
		table.row(); 
		table.add(lblSfx).padLeft(10).padTop(10);
		table.add(chkSfx).padLeft(6).padTop(10);
		table.add(sliderSound).padLeft(10).padRight(10).padTop(10);
		
		table.row();

		btnSave = new Button(btsSave);
		btnClose = new Button(btsClose);
		
		// Saves as soon as the button is pressed, without waiting for release.
		btnSave.addListener(new InputListener() {
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				saveSettings();
				return true;
			}

		});

		
		// Spans all three columns, and expandX centres the 40 by 40 button under the rows.
		table.add(btnSave).width(40).height(40).colspan(3).expandX().padTop(5);
		
		add(table);
        setBackground(new TextureRegionDrawable(playScreen.playItems.findRegion("pausebg")));
		// pack() sizes the panel to its contents first; then its bottom-left corner is placed at
		// (25, 310).
		pack();
		setPosition(25, 310); 
		 

	}
	
	private void saveSettings(){
		// The choices go into game.prefs here, while the checkbox listeners write only
		// game.musicChecked and game.soundChecked.
		playScreen.game.prefs.music = chkMusic.isChecked();
		playScreen.game.prefs.sound = chkSfx.isChecked();
		
		playScreen.game.prefs.musicVolume = sliderMusic.getValue();
		playScreen.game.prefs.soundVolume = sliderSound.getValue();
		
		playScreen.game.prefs.save();
		// Returns the play screen to PLAY so update resumes stepping, then hides the panel.
		playScreen.gameState = playScreen.PLAY; 
		setVisible(false);
	}

}
