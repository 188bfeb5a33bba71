/*
 * Reacts to the start of Box2D contacts between the player and hazards or coins: it plays a sound,
 * reports the hit to the player, and marks the other fixture's UserData for later handling. Each
 * pair is tested in both fixture orders because Box2D may report either fixture as A. Pairs not
 * listed, such as two hazards touching, do nothing.
 */
package com.veldevo.kemball.managers;

import com.veldevo.kemball.entities.B2DPlayer;
import com.veldevo.kemball.scenes.PlayScreen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.physics.box2d.World;

public class MyContactListener implements ContactListener {
    private B2DPlayer player;
    private World world;
    private PlayScreen play;

    public MyContactListener(PlayScreen play){
        this.world = play.world;
        this.play = play;
        this.player = play.getPlayer();
    }
    @Override
    public void beginContact(Contact contact) {
        // Every fixture must carry a UserData, since each test casts and reads its type without a
        // null check; the else-if chain runs at most one branch per contact.
        if (((UserData)contact.getFixtureA().getUserData()).getType().equals("player") &&
                ((UserData)contact.getFixtureB().getUserData()).getType().equals("spike")){
                ((UserData) contact.getFixtureB().getUserData()).setDestroy(true);
                // The spike is only flagged, not removed, because Box2D locks the world during the
                // step that calls this listener.
                play.playSound(play.game.myAssets.get("soundfx/spike.wav", Sound.class));
                player.hit("spike");
        } else if(((UserData)contact.getFixtureA().getUserData()).getType().equals("spike") &&
                ((UserData)contact.getFixtureB().getUserData()).getType().equals("player")){
                play.playSound(play.game.myAssets.get("soundfx/spike.wav", Sound.class));
                player.hit("spike");
                ((UserData) contact.getFixtureA().getUserData()).setDestroy(true);

                }
        else if (((UserData)contact.getFixtureA().getUserData()).getType().equals("coin") &&
                ((UserData)contact.getFixtureB().getUserData()).getType().equals("player")){
            ((UserData) contact.getFixtureB().getUserData()).addCoin();
            ((UserData) contact.getFixtureA().getUserData()).setHit(true);
            // The coin count went on the player's own UserData, and the coin was flagged hit but
            // not destroyed.
            play.playSound(play.game.myAssets.get("soundfx/pickup.wav", Sound.class));
        }else if(((UserData)contact.getFixtureA().getUserData()).getType().equals("player") &&
                ((UserData)contact.getFixtureB().getUserData()).getType().equals("coin")){
            ((UserData) contact.getFixtureA().getUserData()).addCoin();
            ((UserData) contact.getFixtureB().getUserData()).setHit(true);
            play.playSound(play.game.myAssets.get("soundfx/pickup.wav", Sound.class));
        }else if (((UserData)contact.getFixtureA().getUserData()).getType().equals("player") &&
                ((UserData)contact.getFixtureB().getUserData()).getType().equals("fireBall")){
                player.hit("fireBall");
                // Placed at the fireball's body position in screen units: (1.0, 3.0) times PPM
                // gives (100, 300).
                play.particles.setExplosion(true, contact.getFixtureB().getBody().getPosition().scl(Constants.PPM), Constants.EXPLOSION);
                play.playSound(play.game.myAssets.get("soundfx/sndExplosion.wav", Sound.class));
                ((UserData) contact.getFixtureB().getUserData()).setHit(true);
                ((UserData) contact.getFixtureB().getUserData()).setDestroy(true);
        }else if(((UserData)contact.getFixtureA().getUserData()).getType().equals("fireBall") &&
                ((UserData)contact.getFixtureB().getUserData()).getType().equals("player")){
                player.hit("fireBall");
                play.particles.setExplosion(true, contact.getFixtureA().getBody().getPosition().scl(Constants.PPM), Constants.EXPLOSION);
                play.playSound(play.game.myAssets.get("soundfx/sndExplosion.wav", Sound.class));
                ((UserData) contact.getFixtureA().getUserData()).setHit(true);
                ((UserData) contact.getFixtureA().getUserData()).setDestroy(true);
        }else if(((UserData)contact.getFixtureA().getUserData()).getType().equals("player") &&
                ((UserData)contact.getFixtureB().getUserData()).getType().equals("gas")){

                // Gas is flagged hit and destroyed like a fireball, but with no explosion.
                player.hit("gas");
                play.playSound(play.game.myAssets.get("soundfx/gas.wav", Sound.class));
                ((UserData) contact.getFixtureB().getUserData()).setHit(true);
                ((UserData) contact.getFixtureB().getUserData()).setDestroy(true);
                }else if(((UserData)contact.getFixtureA().getUserData()).getType().equals("gas") &&
                ((UserData)contact.getFixtureB().getUserData()).getType().equals("player")){
                player.hit("gas");
                play.playSound(play.game.myAssets.get("soundfx/gas.wav", Sound.class));
                ((UserData) contact.getFixtureA().getUserData()).setHit(true);
                ((UserData) contact.getFixtureA().getUserData()).setDestroy(true);
                }else if(((UserData)contact.getFixtureA().getUserData()).getType().equals("soul")&&
                ((UserData)contact.getFixtureB().getUserData()).getType().equals("player")){
            // The sound is skipped while the shield is active, yet the hit is still passed on; the
            // soul is never flagged, so it stays in play.
            if(!player.isShieldActive()){
        play.playSound(play.game.myAssets.get("soundfx/ghosty.wav", Sound.class));}


            player.hit("soul");
        }else if(((UserData)contact.getFixtureA().getUserData()).getType().equals("player")&&
                ((UserData)contact.getFixtureB().getUserData()).getType().equals("soul")){
            if(!player.isShieldActive()){
                play.playSound(play.game.myAssets.get("soundfx/ghosty.wav", Sound.class));}
            player.hit("soul");

            }
        }





    /**
     * The remaining callbacks are empty, so contact ends and solver steps have no game effect.
     */
    @Override
    public void endContact(Contact contact) {

    }


    @Override
    public void preSolve(Contact contact, Manifold oldManifold) {

    }

    @Override
    public void postSolve(Contact contact, ContactImpulse impulse) {

    }
}
