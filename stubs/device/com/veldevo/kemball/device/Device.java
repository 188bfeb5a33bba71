/*
 * Stand-in for the device's GPU and GL thread, on the test classpath only. It builds the
 * AndroidLauncher with Robolectric as the host, gives it a GL20 that compiles every shader and
 * draws nothing, and does what Android's GL thread does: surface created and changed, then one
 * frame at a time (a 60 Hz step each), with touches and keys sent through the game's view.
 */
package com.veldevo.kemball.device;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.GL20;
import com.veldevo.kemball.AndroidLauncher;
import com.veldevo.kemball.managers.Kemball;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import javax.microedition.khronos.opengles.GL10;

public class Device {
	public static final int WIDTH = 420, HEIGHT = 700;
	private static final int COMPILE_STATUS = 0x8B81, LINK_STATUS = 0x8B82, VERSION = 0x1F02;

	public final ActivityController<AndroidLauncher> controller;
	public final AndroidLauncher launcher;
	public final AndroidGraphics graphics;
	private final GL10 gl10;
	private final Field lastFrameTime;

	private Device() throws Exception {
		String pkg = RuntimeEnvironment.getApplication().getPackageName();
		// The signing certificate as an installer records it; printKeyHash reads it.
		PackageInfo info = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.getInternalMutablePackageInfo(pkg);
		info.signatures = new Signature[] {new Signature("CN=Android Debug,O=Android,C=US".getBytes("UTF-8"))};
		// Music is played through MediaPlayer, which asks what each file holds.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(200, 0));

		controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
		launcher = controller.get();
		graphics = (AndroidGraphics) launcher.getGraphics();
		gl10 = (GL10) stub(GL10.class);
		graphics.setGL20((GL20) stub(GL20.class));
		graphics.onSurfaceCreated(gl10, null);
		lastFrameTime = AndroidGraphics.class.getDeclaredField("lastFrameTime");
		lastFrameTime.setAccessible(true);
		// The first change runs Kemball.create, then resize.
		graphics.onSurfaceChanged(gl10, WIDTH, HEIGHT);
	}

	/** Starts the game as the launcher icon does, up to its first frame. */
	public static Device start() throws Exception {
		Device device = new Device();
		device.frames(1);
		return device;
	}

	/** A GL that keeps ids, compiles and links every program and draws nothing. */
	private static Object stub(Class<?> type) {
		AtomicInteger ids = new AtomicInteger();
		return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
			String name = method.getName();
			Class<?> result = method.getReturnType();
			if (name.startsWith("glGen") && args != null && args.length == 2 && args[1] instanceof IntBuffer) {
				IntBuffer buffer = (IntBuffer) args[1];
				for (int i = 0; i < (Integer) args[0]; i++)
					buffer.put(buffer.position() + i, ids.incrementAndGet());
			} else if ((name.equals("glGetShaderiv") || name.equals("glGetProgramiv"))
					&& ((Integer) args[1] == COMPILE_STATUS || (Integer) args[1] == LINK_STATUS)) {
				IntBuffer buffer = (IntBuffer) args[2];
				buffer.put(buffer.position(), 1);
			}
			if (result == String.class)
				return args != null && args.length == 1 && Integer.valueOf(VERSION).equals(args[0]) ? "OpenGL ES 2.0" : "";
			if (result == int.class)
				return name.startsWith("glGen") || name.startsWith("glCreate") ? ids.incrementAndGet() : 0;
			if (result == boolean.class)
				return false;
			if (result == float.class)
				return 0f;
			return null;
		});
	}

	public Kemball game() {
		return (Kemball) launcher.getApplicationListener();
	}

	public Screen screen() {
		return game().getScreen();
	}

	/** Runs n frames, each a 60 Hz step for the game's clock. */
	public void frames(int n) throws Exception {
		for (int i = 0; i < n; i++) {
			lastFrameTime.setLong(graphics, System.nanoTime() - 1000000000L / 60);
			graphics.onDrawFrame(gl10);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs frames until the loading screen has every asset. */
	public void load() throws Exception {
		while (!game().myAssets.isFinished())
			frames(1);
		frames(1);
	}

	/** A finger down and up at (x, y) of the 420 x 700 world, one frame each. */
	public void touch(float x, float y) throws Exception {
		send(MotionEvent.ACTION_DOWN, x, y);
		frames(1);
		send(MotionEvent.ACTION_UP, x, y);
		frames(1);
	}

	public void send(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, HEIGHT - y, 0);
		view().dispatchTouchEvent(event);
		event.recycle();
	}

	/** The key held down for one frame, then let go for one. */
	public void key(int keyCode) throws Exception {
		view().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		frames(1);
		view().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
		frames(1);
	}

	public View view() {
		return graphics.getView();
	}

	/** Finishes the activity the way Android does, with the GL thread still drawing frames. */
	public void finish() throws Exception {
		AtomicBoolean done = new AtomicBoolean();
		Thread glThread = new Thread(() -> {
			while (!done.get()) {
				graphics.onDrawFrame(gl10);
				Thread.yield();
			}
		});
		glThread.start();
		try {
			launcher.finish();
			controller.pause().stop().destroy();
		} finally {
			done.set(true);
			glThread.join();
			ShadowMediaPlayer.resetStaticState();
		}
	}
}
