package com.veldevo.kemball.scenes;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

/**
 * Listener of a gem-pack button in the store's gems tab: a press buys that pack.
 */
public class BuyClick extends InputListener {

	private Store store;
	private long amount;

	public BuyClick(Store store, long amount) {
		this.store = store;
		this.amount = amount;
	}

	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		store.purchase(amount);
		return true;
	}
}
