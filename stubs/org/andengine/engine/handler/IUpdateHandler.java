// Stand-in for AndEngine: something that an entity runs on each update.
package org.andengine.engine.handler;

/**
 * AndEngine's interface also declares reset(); this one has only onUpdate.
 */
public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);
}
