/*
 * Runs the store screen, where the player's gem total is shown and spent on upgrades. The
 * constructor builds a scene2d stage with two panes in the same spot. The upgrades pane has
 * buttons that call buy with an item index, and the gems pane has buttons that carry fixed
 * amounts. Tab images and the gem counter switch between the panes, and upgradesOn tracks which
 * one is showing. Each frame, render calls update, which polls the back key, advances the stage,
 * moves the scroll knob, tweens the counter after a purchase and times the red warning. Upgrade
 * levels and gems are mirrored in fields, then written back to game and saved through
 * updateGameStats.
 */
package com.veldevo.kemball.scenes;

import com.veldevo.kemball.managers.Constants;
import com.veldevo.kemball.managers.Kemball;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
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
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.viewport.FitViewport;

/**
 * Acts as both the libGDX Screen and an InputProcessor placed ahead of the stage in the
 * multiplexer. Every InputProcessor method here returns false, so all input falls through to the
 * stage.
 */
public class Store implements Screen,InputProcessor{

	private Texture storePanel;
	private Image imgHealthLvl,imgShieldLvl,imgMagnet,imgMultiplierLvl;
	/**
	 * Local copies of game's upgrade levels, loaded in initUpgrades. Each level picks its fill
	 * region by name, so level 3 shows fill3, and buy stops raising a level at 5.
	 */
	private int healthLevel,shieldLevel,multiplierLevel;
	private boolean magnet;
	/**
	 * gems is the value on the counter. While bought is true, gems steps toward temperalCoins,
	 * which is the total left after the pending purchase.
	 */
	private long gems,temperalCoins;
	/**
	 * Set by a refused buy. flagLength then counts seconds down from Constants.FLAG_LENGTH before
	 * the label turns back from red.
	 */
	private boolean flagInsufficentGems=false;
	private float flagLength=Constants.FLAG_LENGTH;

	/**
	 * Seconds the counter takes to reach temperalCoins. timer is clamped to this value, so the
	 * equality test in update is met exactly.
	 */
	private final float DURATION=3f;
	private float timer=0;
	private boolean bought=false;
	private Kemball game;
	private TextureRegion bgHorizon;
	private InputMultiplexer multiplexer;
	private BuyListener buyListener;
	private BuyClick buyClick;
	private Button addGems;
	/**
	 * True while the upgrades pane shows and false while the gems pane shows. The tab listeners,
	 * goBack and update all branch on it.
	 */
	private boolean upgradesOn;

	private OrthographicCamera cam;
	private FitViewport port;
	private Stage stage;
	private BitmapFont myFont,gemFont;
	private Image gemsBg;
	private Label label;
	private Color labelColor;
	private Table scrollTable;
	private Texture panels;
	private Button btnHealthBuy,btnMagnetBuy,btnShieldBuy,btnMultiplierBuy;
	private ScrollPane scrollPane;
	private Image scrollKnob,scrollBg;
	private Image tabsGems,tabsUpgrades;
	private Button btnBack;
	private Table buyTable;
	private Button buy0,buy1,buy2,buy3;
	private ScrollPane buyPane;
	private TextureAtlas atlas;
	
	public Store(Kemball game){
		this.game=game;

		// The atlas must already be loaded in game.myAssets, because every image, button and font
		// page below comes from it.
		atlas = game.myAssets.get("store/store.pack",TextureAtlas.class);
		bgHorizon=atlas.findRegion("bg");

		multiplexer = new InputMultiplexer();
		buyListener=new BuyListener(this);
		upgradesOn=true;

		cam = new OrthographicCamera();
		port= new FitViewport(Constants.GAME_WIDTH,Constants.GAME_HEIGHT,cam);
		stage=new Stage(port,game.spriteBatch);
		
		stage.addActor(new Image(atlas.findRegion("storebg")));

		myFont = new BitmapFont(Gdx.files.internal("store/4.fnt"),atlas.findRegion("4"),false);
		gemFont = new BitmapFont(Gdx.files.internal("store/6-export.fnt"),atlas.findRegion("6-export"),false);

		gemsBg=new Image(atlas.findRegion("gemsbg"));
		gemsBg.setPosition(Constants.GAME_WIDTH-gemsBg.getWidth()-20f,560f);
		// Touching the gem counter opens the gems pane. The click plays on touch down, and the
		// switch happens on touch up, only when the upgrades pane is showing.
		gemsBg.addListener(new InputListener(){

			@Override
			public boolean touchDown(InputEvent event, float x,float y, int pointer, int button) {
				playSound(game.myAssets.get("soundfx/click5.ogg", Sound.class));
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x,float y, int poiner, int button) {
				if(upgradesOn){
					upgradesOn=false;
					tabsUpgrades.setVisible(false);
					tabsGems.setVisible(true);
					scrollPane.setVisible(false);
					buyPane.setVisible(true);
					buyPane.setCancelTouchFocus(upgradesOn);
				}
			}

		});
		stage.addActor(gemsBg);

		Label.LabelStyle lbs=new Label.LabelStyle(gemFont,Color.WHITE);		
		label=new Label("",lbs);

		label.setPosition(247f,561.6f);
		// Keeps a copy of the label's starting colour so that update can restore it after the red
		// warning.
		labelColor=new Color(label.getColor());

		scrollTable=new Table();
		scrollTable.setName("scrollTable");

		Table health=new Table();
		Table magnet=new Table();
		Table shield=new Table();
		Table multiplier=new Table();

		// Must run after the label exists, since initUpgrades ends with setGems, which writes to
		// the label.
		initUpgrades();

		health.add(imgHealthLvl);
		shield.add(imgShieldLvl);
		magnet.add(imgMagnet);
		multiplier.add(imgMultiplierLvl);

		panels= atlas.findRegion("panel1").getTexture();
		scrollTable.setBackground(new TextureRegionDrawable(atlas.findRegion("panel1")));

		Button.ButtonStyle bts1=new Button.ButtonStyle();
		bts1.up=new TextureRegionDrawable(atlas.findRegion("btn2kup"));
		bts1.down=new TextureRegionDrawable(atlas.findRegion("btn2kdown"));

		btnHealthBuy=new Button(bts1);
		// Each upgrade button calls buy with its index on touch down: 0 for health, 1 for magnet,
		// 2 for shield and 3 for multiplier.
		btnHealthBuy.addListener(new InputListener(){
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button){
				buy(0);
				return true;
			}
		});
		btnHealthBuy.setPosition(217f, 286f);

		Button.ButtonStyle bts2=new Button.ButtonStyle();
		bts2.up=new TextureRegionDrawable(atlas.findRegion("btn8kup"));
		bts2.down=new TextureRegionDrawable(atlas.findRegion("btn8kdown"));

		btnMagnetBuy=new Button(bts2);
		btnMagnetBuy.setPosition(217f,196f);

		btnMagnetBuy.addListener(new InputListener(){
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button){
				buy(1);
				return true;
			}
		});

		Button.ButtonStyle bts3=new Button.ButtonStyle();
		bts3.up=new TextureRegionDrawable(atlas.findRegion("btn2kup"));
		bts3.down=new TextureRegionDrawable(atlas.findRegion("btn2kdown"));

		btnShieldBuy=new Button(bts3);
		btnShieldBuy.setPosition(217f,104f);

		btnShieldBuy.addListener(new InputListener(){
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button){
				buy(2);
				return true;
			}
		});

		Button.ButtonStyle bts4=new Button.ButtonStyle();
		bts4.up=new TextureRegionDrawable(atlas.findRegion("btn3kup"));
		bts4.down=new TextureRegionDrawable(atlas.findRegion("btn3kdown"));

		btnMultiplierBuy=new Button(bts4);
		btnMultiplierBuy.setPosition(217f,12f);

		btnMultiplierBuy.addListener(new InputListener(){
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button){
				buy(3);
				return true;
			}
		});

		// Each row holds a fill image in a table cell. Each buy button is added with addActor
		// instead, so it keeps its fixed position inside scrollTable rather than being laid out.
		scrollTable.add(health).padTop(56f).expandX().padLeft(-48f);		
		scrollTable.addActor(btnHealthBuy);
		scrollTable.row();
		scrollTable.add(magnet).padTop(81f).expandX().padLeft(-47.3f);	
		scrollTable.addActor(btnMagnetBuy);
		scrollTable.row();
		scrollTable.add(shield).padTop(82f).expandX().padLeft(-48f);
		scrollTable.addActor(btnShieldBuy);
		scrollTable.row();
		scrollTable.add(multiplier).expandY().padLeft(-47f).padTop(63f);
		scrollTable.addActor(btnMultiplierBuy);

		scrollTable.setName("scrollTable");

		// scrollTable scrolls inside a 332 by 280 window, and the pane also gets the BuyListener
		// built with this screen.
		scrollPane=new ScrollPane(scrollTable);
		scrollPane.setSize(332, 280f);
		scrollPane.setPosition(38.6f,155f);
		scrollPane.setName("scrollPane");
		scrollPane.addListener(buyListener);

		scrollBg=new Image(atlas.findRegion("scrollbg"));
		scrollKnob=new Image(atlas.findRegion("scrollknob"));
		// The track sits just right of the panel texture's width. The knob starts at the track's
		// top edge, which matches a scroll percent of zero in update.
		scrollBg.setPosition(panels.getWidth()+34f,100f);
		scrollKnob.setPosition(scrollBg.getX(),scrollBg.getY()+scrollBg.getHeight()-scrollKnob.getHeight());

		stage.addActor(scrollPane);
		stage.addActor(label);

		
		tabsGems=new Image(new TextureRegionDrawable(atlas.findRegion("upgradesoff")));
		// Touching the dimmed tab returns to the upgrades pane at once, on touch down. It also
		// sets cancel touch focus to false on the now hidden gems pane.
		tabsGems.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button){
				playSound(game.myAssets.get("soundfx/click5.ogg", Sound.class));
				if(!upgradesOn){
					upgradesOn=true;
					tabsUpgrades.setVisible(true);
					tabsGems.setVisible(false);
					scrollPane.setVisible(true);
					buyPane.setVisible(false);
					buyPane.setCancelTouchFocus(!upgradesOn);
				}
				return true;
			}
		});
		tabsGems.setPosition((Constants.GAME_WIDTH-tabsGems.getWidth())/2,460.32f);
		
		
		tabsUpgrades=new Image(atlas.findRegion("upgradeson"));
		// Reads tabsGems' x, so it must stay after tabsGems is placed. Both tabs share one spot,
		// and only one of them is visible at a time.
		tabsUpgrades.setPosition(tabsGems.getX(),460.32f);
		// Performs the same switch as the gem counter. From the upgrades pane, touch up hides this
		// tab, shows the dimmed one and swaps the panes.
		tabsUpgrades.addListener(new InputListener(){
			
			@Override
			public boolean touchDown(InputEvent event, float x,float y, int pointer, int button) {
				playSound(game.myAssets.get("soundfx/click5.ogg", Sound.class));
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x,float y, int poiner, int button) {
				if(upgradesOn){
					upgradesOn=false;
					tabsUpgrades.setVisible(false);
					tabsGems.setVisible(true);
					scrollPane.setVisible(false);
					buyPane.setVisible(true);
					buyPane.setCancelTouchFocus(upgradesOn);
				}	
			}
			
		});
		
		// Moves the counter so its right edge lines up with the tab's right edge and drops it 15
		// units. It depends on tabsGems' final position.
		gemsBg.setPosition(tabsGems.getX()+tabsGems.getWidth()-gemsBg.getWidth(),gemsBg.getY()-15f);
		
		tabsUpgrades.setVisible(true);
		tabsGems.setVisible(false);



		Button.ButtonStyle bts=new Button.ButtonStyle();
		bts.up = new TextureRegionDrawable(atlas.findRegion("addgems"));

		stage.addActor(tabsUpgrades);
		stage.addActor(tabsGems);
		
		
		Button.ButtonStyle btsBack=new Button.ButtonStyle();
		btsBack.up=new TextureRegionDrawable(atlas.findRegion("btnback"));
		btnBack=new Button(btsBack);
		btnBack.setPosition(75.4f,53.2f+btnBack.getHeight()/2-14);
		// The back button acts on touch up. Returning true from touchDown is what makes scene2d
		// deliver that touchUp.
		btnBack.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x,float y, int pointer, int button) {
				return true;
			}
			@Override
			public void touchUp(InputEvent event,float x, float y, int pointer, int button){
				goBack();
			}
		});
		
		buyTable=new Table();
		
		Button.ButtonStyle b0=new Button.ButtonStyle();
		b0.up=new TextureRegionDrawable(atlas.findRegion("btnc0up"));
		b0.down=new TextureRegionDrawable(atlas.findRegion("btnc0down"));
		
		buy0=new Button(b0);
		buy0.setPosition(217f,301f);
		// Each gems-pane button gets its own BuyClick, holding this screen and a fixed amount of
		// 1000, 5000, 10000 or 40000.
		buy0.addListener(new BuyClick(this,1000L));
		
		Button.ButtonStyle b1=new Button.ButtonStyle();
		b1.up=new TextureRegionDrawable(atlas.findRegion("btnc1up"));
		b1.down=new TextureRegionDrawable(atlas.findRegion("btnc1down"));
		
		buy1=new Button(b1);
		buy1.setPosition(217f,208.6f);
		buy1.addListener(new BuyClick(this,5000L));
		
		Button.ButtonStyle b2=new Button.ButtonStyle();
		b2.up=new TextureRegionDrawable(atlas.findRegion("btnc2up"));
		b2.down=new TextureRegionDrawable(atlas.findRegion("btnc2down"));
		
		buy2=new Button(b2);
		buy2.setPosition(217f,113.4f);
		buy2.addListener(new BuyClick(this,10000L));
		
		Button.ButtonStyle b3=new Button.ButtonStyle();
		b3.up=new TextureRegionDrawable(atlas.findRegion("btnc3up"));
		b3.down=new TextureRegionDrawable(atlas.findRegion("btnc3down"));
		
		buy3=new Button(b3);
		buy3.setPosition(217f,16.8f);
		buy3.addListener(new BuyClick(this,40000L));
		
			
		buyTable.setBackground(new TextureRegionDrawable(atlas.findRegion("panel2")));
		// As with the upgrade buttons, these are placed by their set positions rather than by
		// table cells.
		buyTable.addActor(buy0);
		buyTable.addActor(buy1);
		buyTable.addActor(buy2);
		buyTable.addActor(buy3);
		
		
		buyPane = new ScrollPane(buyTable);
		buyPane.setSize(332, 280);
		buyPane.setPosition(39.2f, 155f);
		buyPane.setVisible(false);
		// The gems pane is hidden at start, so the upgrades pane shows first.
		buyPane.setCancelTouchFocus(true);
		
		stage.addActor(btnBack);
		stage.addActor(buyPane);
		
		//======================= Multiplexer for combining stages,stage2,etc =============================
		InputMultiplexer multiplexer=new InputMultiplexer();
		// This screen goes first in the multiplexer. Since its handlers all return false, every
		// event reaches the stage next.
		multiplexer.addProcessor(this);
		multiplexer.addProcessor(stage);

		Gdx.input.setInputProcessor(multiplexer);

		// Keeps the Android back key from leaving the app, so handleInput can poll it and call
		// goBack.
		Gdx.input.setCatchBackKey(true);

	}

	
	/**
	 * Copies the saved levels and the magnet flag from game and builds a fill image for each. The
	 * magnet image always uses fill5 and shows only once the magnet is owned. The method then
	 * loads the gem total into the counter.
	 */
	private void initUpgrades(){
		healthLevel=game.healthLevel;
		shieldLevel=game.shieldLevel;
		magnet=game.isMagnet;
		multiplierLevel=game.multiplierLevel;
	
		imgMagnet=new Image(atlas.findRegion("fill5"));
		imgHealthLvl=new Image(atlas.findRegion("fill"+healthLevel));
		imgShieldLvl=new Image(atlas.findRegion("fill"+shieldLevel));
		imgMultiplierLvl=new Image(atlas.findRegion("fill"+multiplierLevel));
		imgMagnet.setVisible(magnet);
		
		gems=game.stats.gems;
		setGems(game.stats.gems);
	}
	
	/**
	 * Left-pads the total with zeros to six digits, so 1234 shows as 001234. A total of seven or
	 * more digits skips the loop and shows unchanged. It also stores the value in gems, which buy
	 * checks against.
	 */
	private void setGems(long gems){
		String noGems="";
		int noDigits=(""+gems).length();

		for(int i=0;i<6 -noDigits;i++){
			noGems="0".concat(noGems);
		}
		noGems=noGems+gems;

		this.gems=gems;
		label.setText(noGems);
	}
	

	private void update(float dt){
		handleInput();
		
		stage.act(dt);

		if(upgradesOn){
			// Maps the scroll percent onto the track. At 0 the knob's top meets the track's top,
			// and at 1 the knob rests at the track's y. With a track 200 high and a knob 40 high,
			// a percent of 0.25 puts the knob 120 above the track's base.
			scrollKnob.setY(scrollBg.getY()+(1-scrollPane.getScrollPercentY())*(scrollBg.getHeight()-scrollKnob.getHeight()));
		}else{
			scrollKnob.setY(scrollBg.getY()+(1-buyPane.getScrollPercentY())*(scrollBg.getHeight()-scrollKnob.getHeight()));
		}

		if(bought){
			timer=MathUtils.clamp(timer+dt,0,DURATION);

			// tween values while bought = true;
			gems=(int)Interpolation.linear.apply(gems, temperalCoins, timer/DURATION);
			setGems(gems);

			// bought is still true during this call, so updateGameStats saves temperalCoins. Only
			// after that is the flag cleared, which lets the next purchase through.
			if(timer==DURATION){
				timer=0;
				updateGameStats();
				bought=false;

				if (game.prefs.sound)game.myAssets.get("soundfx/click5.ogg", Sound.class).play();
			}
		}
		
		// When game.updateGems is set, the counter reloads from the saved total and the flag is
		// lowered.
		if(game.updateGems){
			setGems(game.stats.gems);
			game.updateGems=false;
		}
		
		// Another refused buy while the warning runs sets the flag again but does not restart the
		// countdown.
		if(flagInsufficentGems){
			flagLength-=dt;
			if(flagLength<=0){
				flagLength=Constants.FLAG_LENGTH;
				flagInsufficentGems=false;
				label.setColor(labelColor);
			}
		}
	}

	/**
	 * Polls the back key once per frame from update; keyDown below takes no part in it.
	 */
	private void handleInput(){
		if(Gdx.input.isKeyJustPressed(Keys.BACK)){
			goBack();
		}
	}

	
	/**
	 * Spends gems on an upgrade by index: health costs 2500, magnet 8000, shield 2500 and
	 * multiplier 3000. A purchase needs enough gems and no tween already running. Levels must also
	 * be below 5, and the magnet can be bought only once. On success, buy raises the level, sets
	 * temperalCoins to the new total, starts the tween and updates the image. Any refusal turns
	 * the counter red, including one caused by a running tween or a maxed level. Unknown indexes
	 * do nothing.
	 */
	public void buy(int itemType){
		switch(itemType){
		case 0:
			// For example, with 3000 gems and health at level 2, health rises to 3 and
			// temperalCoins becomes 500.
			if(gems>=2500&&!bought&&healthLevel<5){
				healthLevel++;
				temperalCoins=gems-2500;
				bought=true;
				imgHealthLvl.setDrawable(new TextureRegionDrawable(atlas.findRegion("fill"+healthLevel)));
			}else{
				flagInsufficentGems=true;
				label.setColor(Color.RED);
			}
			// This runs on success and failure alike. After a purchase it saves the new level with
			// the reduced total that the label then tweens toward.
			updateGameStats();
			break;
		case 1:
			if(gems>=8000&&!magnet&&!bought){
				magnet=true;
				temperalCoins=gems-8000;
				bought=true;
				imgMagnet.setVisible(true);
			}else{
				flagInsufficentGems=true;
				label.setColor(Color.RED);
			}
			updateGameStats();
			break;
		case 2:
			if(gems>=2500&&!bought&&shieldLevel<5){
				shieldLevel++;
				temperalCoins=gems-2500;
				bought=true;
				imgShieldLvl.setDrawable(new TextureRegionDrawable(atlas.findRegion("fill"+shieldLevel)));
			}else{
				flagInsufficentGems=true;
				label.setColor(Color.RED);
			}
			updateGameStats();
			break;
		case 3:
			if(gems>=3000&&!bought&&multiplierLevel<5){
				multiplierLevel++;
				temperalCoins=gems-3000;
				bought=true;
				imgMultiplierLvl.setDrawable(new TextureRegionDrawable(atlas.findRegion("fill"+multiplierLevel)));
			}else{
				flagInsufficentGems=true;
				label.setColor(Color.RED);
			}
			updateGameStats();
			break;
		}
	}

	/**
	 * Copies the local upgrade state and gems to game, upgrades and stats, then saves both. While
	 * the counter tweens, the gems saved are the total it is heading for.
	 */
	private void updateGameStats(){
		// Each value is written twice, once into game.upgrades and once into game's own fields,
		// before the upgrades are saved.
		game.upgrades.magnet=magnet;
		game.upgrades.shieldLevel=shieldLevel;
		game.upgrades.healthLevel=healthLevel;
		game.upgrades.multiplierLevel=multiplierLevel;
		game.isMagnet=magnet;
		game.shieldLevel=shieldLevel;
		game.healthLevel=healthLevel;
		game.multiplierLevel=multiplierLevel;
		game.upgrades.save();
		game.gems=bought?temperalCoins:gems;
		game.stats.gems=game.gems;
		game.stats.save();
	}

	/**
	 * Plays the sound at the saved volume, and only when sound is on in game.prefs.
	 */
	private void playSound(Sound sound){
		if(game.prefs.sound){
			sound.play(game.prefs.soundVolume);
		}
	}

	@Override
	public void show() {}

	@Override
	public void render(float dt) {
		Gdx.gl.glClearColor(0f, 0f, 0f, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		// Runs update before drawing, so each frame shows the state after this step.
		update(dt);

		game.spriteBatch.setProjectionMatrix(port.getCamera().combined);
		// The background is drawn with blending off, as an opaque copy. Blending is turned back on
		// before the stage draws its actors over it.
		game.spriteBatch.disableBlending();

		game.spriteBatch.begin();
		game.spriteBatch.draw(bgHorizon,0f,0f);
		game.spriteBatch.end();

		game.spriteBatch.enableBlending();

		stage.draw();
		
		if(upgradesOn){
		}
	}

	/**
	 * Only Constants.MAIN_MENU is handled, and it replaces this screen with a new Menu. Any other
	 * value does nothing.
	 */
	private void setScreen(int screenType){
		switch(screenType){
		case Constants.MAIN_MENU:
			game.setScreen(new Menu(game));
			break;
		}
	}
	
	/**
	 * From the gems pane, back returns to the upgrades pane. From the upgrades pane, it leaves for
	 * the main menu.
	 */
	private void goBack(){
		if(!upgradesOn){
			upgradesOn=true;
			tabsUpgrades.setVisible(true);
			tabsGems.setVisible(false);
			scrollPane.setVisible(true);
			buyPane.setVisible(false);
		}else if(upgradesOn){
			setScreen(Constants.MAIN_MENU);
		}
	}

	@Override
	public void resize(int width, int height) {
		// Refits the fixed game-size view into the new window while keeping its aspect ratio.
		port.update(width, height);
	}

	@Override
	public void pause() {}

	@Override
	public void resume() {}

	@Override
	public void hide() {}

	@Override
	public void dispose() {
		// Only the stage is released here.
		stage.dispose();
	}

	/**
	 * Passes the amount straight to game.buy without changing this screen's gems.
	 */
	public void purchase(long buyType){
		game.buy(buyType);
	}

	@Override
	public boolean keyDown(int keycode) {
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button){
		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		return false;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}

}
