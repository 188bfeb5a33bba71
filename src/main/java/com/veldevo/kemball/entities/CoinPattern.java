package com.veldevo.kemball.entities;

import com.veldevo.kemball.managers.Constants;
import com.veldevo.kemball.scenes.PlayScreen;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;

import java.util.ArrayList;

/**
 * class coinPattern creates different paths of coins
 * the number of coins are randomly generated
 */

public class CoinPattern {

	//reference to playscreen
	private PlayScreen playScreen;

	//store all our coins here
	private ArrayList<Coin>	pattern;

	//number of coins in a pattern
	private int noOfCoins;

	//padding between each coin horizontal and vertical direction
	private float coin_HPadding;
	private float coin_VPadding;

	//a coin
	private Coin coin;

	//screen area to position the coins randomly
	private final float COIN_AREA = 45f;

	//player reference
	private B2DPlayer player;

	//should the pattern be deleted
	private boolean canDelete;

	//number of coins removed from memory
	private int coinsRemoved;

	/**
	 * Constructor
	 * takes in reference to playscreen
	 */
	public CoinPattern(PlayScreen play) {

		//reference to playscreen
		playScreen = play;

		//set the player
		player = play.getPlayer();

		coin_VPadding  = 0.37f;

		canDelete = false;

		coinsRemoved = 0;

		//initialise the coins
		init();

	}//end constructor



	/**
	 * Builds 2 to 6 coins (both inclusive) of one jewel type, stacked upward from y = 7 m with
	 * 0.37 m between them.
	 */
	private void init() {

		//randomly generate number of coins in the pattern
		noOfCoins = MathUtils.random(2,6);

		//innitialise the pattern list
		pattern = new ArrayList<Coin>();

		//set the initial position of the coins
		//positioning them randomly in the horizontal direction
		float xP = MathUtils.random(40.605f, 415.395f) / Constants.PPM;
		// With six coins the top one starts at 7 + 5 * 0.37 = 8.85 m.
		float yP = 7f;

		int type = MathUtils.random(1, 5);


		//initialise a coin and add it to the pattern
		for (int i = 0; i < noOfCoins; i++) {

			coin = new Coin(playScreen, type);

			// Each coin gets its own jitter of up to ±0.225 m; Coin.init clamps the final x to
			// 0.39..3.81 m.
			coin_HPadding = MathUtils.random(- COIN_AREA / 2f, COIN_AREA / 2f) / Constants.PPM;

			pattern.add(coin);

			pattern.get(i).init(coin_HPadding + xP, yP + coin_VPadding * i);

		}

		//increase number of gems
		playScreen.increaseNoOfGems(noOfCoins);

	}//end method

	/**
	 * The update method
	 * @param dt ~ delta time
	 */
	public void update(float dt) {

		//update all coins in the pattern
		for(Coin coin : pattern) {
			coin.update(dt);
		}

		// A separate pass from the update loop, so removal never happens inside the for-each. i--
		// revisits the index the next coin shifted into.
		for(int i = 0; i < pattern.size(); i++) {

			if(pattern.get(i).coinData.getDestroy()) {
				// The body is destroyed before the list drops its only reference to the coin.
				playScreen.world.destroyBody(pattern.get(i).coinBody);
				pattern.get(i).dispose();
				pattern.remove(i);
				coinsRemoved++;
				i--;
			}//end destroy

		}//end for loop

		// When every coin is gone the first test short-circuits, so get() never runs on an empty
		// list. The last coin was spawned highest.
		if(coinsRemoved == noOfCoins || pattern.get(pattern.size() - 1).offscreen()) {
			canDelete = true;
		}

	}//end method update

	/**
	 * return whether the pattern should be removed from the game or not
	 * @return ~ T / F
	 */
	public boolean getDelete() {
		return canDelete;
	}

	/**
	 * the draw method
	 * @param sb ~ reference to spriteBatch
	 */
	public void draw(SpriteBatch sb) {

		for(Coin coin : pattern) {
			coin.draw(sb);
		}

	}//end method draw

}//end CoinPattern
