/*
 * Five package-private states: OPEN, CLOSED, MOVING, MOVING_LEFT, MOVING_RIGHT.
 */
package com.veldevo.kemball.scenes;

enum State {
	OPEN, CLOSED, MOVING, MOVING_LEFT, MOVING_RIGHT;
}
