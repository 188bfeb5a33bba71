package com.veldevo.kemball.scenes;

import com.badlogic.gdx.scenes.scene2d.InputListener;

/**
 * Listener on the store's upgrades pane. The upgrade buttons in the pane buy through Store.buy
 * themselves, so this one claims no touch.
 */
public class BuyListener extends InputListener {

	private Store store;

	public BuyListener(Store store) {
		this.store = store;
	}
}
