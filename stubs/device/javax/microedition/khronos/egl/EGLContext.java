/*
 * Stand-in for the device's EGL, on the test classpath only: Robolectric has no GPU or EGL. Its
 * EGL10 answers eglInitialize and offers one config, so AndroidApplication.initialize passes its
 * OpenGL ES 2.0 check; every other call answers 0, false or null.
 */
package javax.microedition.khronos.egl;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public abstract class EGLContext {
	private static final EGL EGL_INSTANCE = (EGL) Proxy.newProxyInstance(EGL10.class.getClassLoader(),
			new Class<?>[] {EGL10.class}, new InvocationHandler() {
				@Override
				public Object invoke(Object proxy, Method method, Object[] args) {
					if (method.getName().equals("eglChooseConfig")) {
						((EGLConfig[]) args[2])[0] = new EGLConfig() {
						};
						((int[]) args[4])[0] = 1;
					}
					return method.getReturnType() == boolean.class ? Boolean.TRUE
							: method.getReturnType() == int.class ? Integer.valueOf(0) : null;
				}
			});

	public static EGL getEGL() {
		return EGL_INSTANCE;
	}

	public abstract javax.microedition.khronos.opengles.GL getGL();
}
