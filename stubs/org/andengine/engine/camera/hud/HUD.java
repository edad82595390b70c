// Stand-in for AndEngine's HUD (org.andengine.engine.camera.hud.HUD): a scene shown over the scene on screen.
package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.Scene;

public class HUD extends Scene {
}
