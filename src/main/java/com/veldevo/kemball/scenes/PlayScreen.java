/*
 * Runs one round of play. It builds the Box2D world, player, level, helper, background, HUD and
 * overlay scenes, then draws them each frame and advances them in fixed steps. render adds up
 * frame time and calls update once per Constants.STEP, and update branches on gameState, which
 * PauseScene and SettingsScene also write. Input passes through a multiplexer ordered pause stage,
 * HUD stage, this screen; when the player dies, the game-over stage is inserted at index 1. The
 * screen also counts missed bombs, gems spawned and evaded spikes and jacks for other classes to
 * read.
 */
package com.veldevo.kemball.scenes;

import com.veldevo.kemball.entities.B2DPlayer;
import com.veldevo.kemball.entities.Background;
import com.veldevo.kemball.entities.Bricks;
import com.veldevo.kemball.entities.Helper;
import com.veldevo.kemball.entities.Particles;
import com.veldevo.kemball.entities.managers.ExplosionManager;
import com.veldevo.kemball.managers.AchievementsManager;
import com.veldevo.kemball.managers.Constants;
import com.veldevo.kemball.managers.Kemball;
import com.veldevo.kemball.managers.LevelManager;
import com.veldevo.kemball.managers.MyContactListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class PlayScreen implements Screen, InputProcessor {

	// ============ VARIABLES ===============//

	// timer
	private float accum = 0;
	// gamestate
	public final int PLAY = 0, PAUSE = 1, GAME_OVER = 2, SETTINGS = 3;
	/**
	 * Static, so its value is shared by every PlayScreen instance; the constructor resets it to
	 * false for each new round.
	 */
	public static boolean explosion;

	/**
	 * Updated on each touch while playing and used to mirror the touch when the player is gassed.
	 */
	public Vector2 prevPosition;

    /**
     * Guards the death pop so that gameOver(dt), which runs on every step, starts the explosion
     * and sound only once.
     */
    private boolean popped = false;
    private boolean achieve = false;

	public Kemball game;
	public TextureAtlas playItems;
	public InputMultiplexer multiplexer;

	private Box2DDebugRenderer b2dr;
	private OrthographicCamera b2dCam;
	public World world;

	// player
	private B2DPlayer player;

	// scenes
	private Gameover gameOver;
	public PauseScene pauseScene;
	public SettingsScene settingsScene;
	public Stage pauseStage;

	// helper
	public Helper helper;

	// level managers
	public LevelManager levelManager;
	private ExplosionManager explosionManager;
	private AchievementsManager achievementsManager;

	// graphics
	private Background bgFx;
	private Image imgBackground;
	private Bricks bricks;

	private Hud hud;

	public int gameState;

	// particles
	public Particles particles;
	
	//stats
	private int missedBombs;
	/**
	 * Boxed; set to 0 in the constructor so the += in increaseNoOfGems never unboxes null.
	 */
	private Integer noOfGemsSpawned;
	private int evadedSpikes;
	private int evadedJacks;
	
	//fonts
	private BitmapFont font ;


	// =========================================//

	public PlayScreen(Kemball game) {
		this.game = game;
		missedBombs = 0;
		noOfGemsSpawned = 0;
		evadedSpikes = 0;
		evadedJacks = 0;
		prevPosition = new Vector2(0, 0);

		// AssetManager.get throws if the atlas has not finished loading, so it must be loaded
		// before this screen is built.
		playItems = game.myAssets.get("data/data.pack", TextureAtlas.class);
		multiplexer = new InputMultiplexer();

		explosion = false;

		// ============ B 2 D == STUFF ===================//

		b2dr = new Box2DDebugRenderer();

		// camera
		b2dCam = new OrthographicCamera(4.2f, 7f);
		// A 4.2 by 7 unit view centred at (2.1, 3.5), so it spans x 0 to 4.2 and y 0 to 7 in Box2D
		// units.
		b2dCam.position.set(2.1f, 3.5f, 0f);
		b2dCam.update();

		// ============= WORLD ====================================//

		world = new World(Constants.GRAVITY, true);

		// ========================================================//

		player = new B2DPlayer(this);
		
		//=============== TILE MAP SPIKES & JACKS ===================//
		
		levelManager = new LevelManager(this);
		
		//======================HELPER========================//

		helper = new Helper(this);

		// ========================================================//

		world.setContactListener(new MyContactListener(this));

		bgFx = new Background(this);
		bricks = new Bricks(this);

		// =============== THE HUD =============================//
		hud = new Hud(this);

		// Must follow the Hud because PauseScene takes it. Its pauseStage is added to the
		// multiplexer first, so the pause stage sees each event before the HUD stage and this
		// screen.
		initScenes(); 

		multiplexer.addProcessor(hud.stage);
		multiplexer.addProcessor(this);
		Gdx.input.setInputProcessor(multiplexer);

		// =====================================================//

		gameState = PLAY;

		particles = new Particles(this);
		
		//fonts
		font = new BitmapFont(Gdx.files.internal("data/myfont.fnt"),playItems.findRegion("myfont") );
        font.setColor(Color.BLACK);

		// Catching the back key keeps it from leaving the app; update polls it to pause instead.
		Gdx.input.setCatchBackKey(true);
		
		

	}

	private void initScenes() {
		gameOver = new Gameover(this); 
		pauseScene = new PauseScene(this, hud);
		pauseScene.setVisible(false);
		settingsScene = new SettingsScene(this);
		settingsScene.setVisible(false);

		pauseStage = new Stage(game.gameport, game.spriteBatch);
		multiplexer.addProcessor(pauseStage); 
	}

	@Override
	public void show() {
		// AchievementsManager is created here, not in the constructor, and update calls it while
		// playing, so show must run before the first update.
		gameState = PLAY;
		game.titleMusic.setLooping(true);
		if (game.musicChecked) {
			game.titleMusic.play();
		}
		achievementsManager = new AchievementsManager(this);
	}

	@Override
	public void render(float dt) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		// fixed 60 Hz update step
		accum += dt;
		// Example, with STEP at 1/60 s: a 0.04 s frame runs two updates and carries about 0.0067 s
		// over; a 0.01 s frame runs none and keeps it all.
		while (accum >= Constants.STEP) {
			accum -= Constants.STEP;
			update(Constants.STEP);
		}

		// The viewport is applied before its camera matrix is given to the batch, so drawing uses
		// the current screen size.
		game.gameport.apply();

		game.spriteBatch.setProjectionMatrix(game.gameport.getCamera().combined);

		bgFx.draw(game.spriteBatch);
		
		bricks.draw(game.spriteBatch);

		player.draw(game.spriteBatch);

		// draw the spikes and jacks
		levelManager.draw(game.spriteBatch);
		
		bricks.draw(game.spriteBatch);
		particles.draw(game.spriteBatch, dt);
		hud.draw(game.spriteBatch);
		
		// helper.draw expects a batch that is already open, so it is wrapped in begin and end
		// here.
		game.spriteBatch.begin();
		helper.draw(game.spriteBatch, 1.0f);
		game.spriteBatch.end();
		
		
		
		// The pause stage is drawn after the game scene so its panel overlays it; the game-over
		// stage is drawn last, and only in GAME_OVER.
		pauseStage.draw();

		if (gameState == GAME_OVER) {
			gameOver.draw();
		}

	}

	public void update(float dt) {
		
		if (gameState == PLAY) {

			// Six velocity and two position iterations per fixed step.
			world.step(dt, 6, 2);
			
			// Polled each step while playing; hud.setPause performs the switch to the paused
			// state.
			if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {
				hud.setPause();
			}

			bricks.update(dt);
			bgFx.update(dt);
			player.update(dt);
			helper.act(dt);
			
			levelManager.update(dt);
			
			hud.update(dt);
			particles.update(dt);
			
			achievementsManager.update(dt);

			// Runs on one step only, because gameState leaves PLAY right away and this branch is
			// not entered again.
			if (player.isDead()) {
				gameState = GAME_OVER; 
				game.stats.gems += player.getUserData().getNoOfCoins(); 
				if(hud.getAchieve()) {
					// The high score is taken only when the HUD reports an achievement; gameOver()
					// later raises the high score each step without saving.
					game.stats.highScore = hud.getScore(); 
				}
				// One save keeps the run's gems, and the new high score when there is one.
				game.stats.save();
				
				gameOver.setValues(hud.getScore(), game.stats.highScore, player.getUserData().getNoOfCoins(), hud.getAchieve());
				if(hud.getAchieve()){
					game.utils.submitScore(hud.getScore());			}
				game.saveAchievements();
				// Index 1 places the game-over stage after the pause stage but ahead of the HUD
				// stage and this screen.
				multiplexer.addProcessor(1, gameOver.getStage());
			}

		} else if (gameState == GAME_OVER) {
			particles.update(dt);
			gameOver(dt);
			
			// If gameState was set back to PLAY during this step, a fresh PlayScreen replaces this
			// one.
			if(gameState == PLAY){
				game.setScreen(new PlayScreen(game));
			}

		} else if (gameState == PAUSE) {
			
			// While paused, the world is not stepped; only the pause stage acts.
			pauseScene.setVisible(true);
			pauseStage.act();
			
			if(gameState == PLAY){
				// Once something has set gameState back to PLAY, the pause stage's actors are
				// removed.
				pauseStage.clear(); 
			}
			
			

		} else if (gameState == SETTINGS) {

		}

	}

	
	public Vector2 getPlayerPos(){
		// Position of the Box2D body in world units; multiply by Constants.PPM to get pixels, as
		// gameOver does.
		return player.getPlayerBody().getPosition();
	}
	

	/**
	 * Called on every fixed step in GAME_OVER: it keeps the high score at the larger of the two
	 * scores, stops the music, and keeps the HUD buttons disabled and hidden.
	 */
	private void gameOver(float dt) {
		
		game.stats.highScore = ((hud.getScore() > game.stats.highScore) ? hud.getScore(): game.stats.highScore); 
		  
		
		gameOver.update(dt);
		game.titleMusic.stop();
		hud.getPauseBtn().setDisabled(true);
		hud.getPauseBtn().setVisible(false);
		hud.getJumpBtn().setDisabled(true);
		hud.getJumpBtn().setVisible(false);
		hud.getSettingBtn().setDisabled(true);
		hud.getSettingBtn().setVisible(false);

		if (!popped) {
			// The body position is scaled by PPM to pixel coordinates for the pop effect.
			particles.setExplosion(true, player.getPlayerBody().getPosition().scl(Constants.PPM), Constants.POP);
			playSound(game.myAssets.get("soundfx/pop.wav", Sound.class));
			popped = true;
		} 
		
		
	}
	
	public void setMusicVolume(float volume){
		game.titleMusic.setVolume(volume);
	}
	
	public B2DPlayer getPlayer(){
		return player; 
	}
	


	/**
	 * Plays nothing when the sound preference is off; otherwise plays at the saved sound volume.
	 */
	public void playSound(Sound sound) {
		if (game.prefs.sound) {
			sound.play(game.prefs.soundVolume);
		}
	}
	
	public Hud getHud(){
		return hud; 
	}
	
	public void increaseMissedBombs(){
		missedBombs++;
	}
	
	public int evadedBombs(){
		return missedBombs;
	}
	
	public void increaseNoOfGems(int gems){
		noOfGemsSpawned += gems; 
	}
	
	public Integer getTotalGemsSpawned(){
		return noOfGemsSpawned;
	}
	
	public void increaseEvadedSpikes(){
		evadedSpikes++;
	}
	
	public int evadedSpikes(){
		return evadedSpikes; 
	}
	
	public void increaseEvadedJacks(){
		evadedJacks++;
	}
	
	public int evadedJacks(){
		return evadedJacks; 
	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void hide() {
	}

	@Override
	public void dispose() {
		world.dispose();
		gameOver.getStage().dispose();
		pauseStage.dispose();
		particles.dispose();
		b2dr.dispose();
		hud.dispose();
		helper.dispose();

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

	/**
	 * While playing, a touch moves the player. When the player is gassed, the touch x is mirrored
	 * around the player's pixel x: with the player at 200 and a touch at 260, diff is 60 and the
	 * input x becomes 140.
	 */
	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {

		if (gameState == PLAY) {
			
			prevPosition = player.getPlayerBody().getPosition();
			
			if(!player.gassed){	
				player.handleInput(screenX, screenY);
			} else if(player.gassed){
				float diff = screenX - (float)Math.ceil(prevPosition.x * Constants.PPM);
				
				player.handleInput((int) ((prevPosition.x * Constants.PPM) - diff), screenY); 
			}
			
		} 
			if (gameState == GAME_OVER) {
				// In GAME_OVER, only the mouse's forward button restarts the round from here.
				if (button == Input.Buttons.FORWARD){
					game.setScreen(new PlayScreen(game));
					dispose();
				}
			} 

		

		// Every touch is reported as handled, whatever the state.
		return true;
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
