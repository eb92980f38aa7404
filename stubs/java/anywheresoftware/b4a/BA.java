// Stand-in for B4A's runtime core (anywheresoftware.b4a.BA): event dispatch by sub name, WaitFor
// resumption and the helpers that the generated modules call. Written for this project from its callers.
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class BA {
	public static Handler handler = new Handler(Looper.getMainLooper());
	public static Context applicationContext;
	public static final Locale cul = Locale.US;
	public final Context context;
	public final BALayout vg;
	public final BA processBA;
	public final String className;
	public Activity activity;
	public final SharedProcessBA sharedProcessBA = new SharedProcessBA();
	private final HashMap<String, Method> htSubs = new HashMap<String, Method>();
	private final ArrayList<Object[]> waiting = new ArrayList<Object[]>();
	private Exception lastException;

	public BA(Context context, BALayout vg, BA processBA, String packageName, String className) {
		this.context = context;
		this.vg = vg;
		this.processBA = processBA;
		this.className = className;
		if (context instanceof Activity)
			activity = (Activity) context;
		applicationContext = context.getApplicationContext();
	}
	public static class SharedProcessBA {
		public WeakReference<BA> activityBA;
	}
	/** A generated resumable sub: resume runs its state machine until the next WaitFor or the end. */
	public abstract static class ResumableSub {
		public int state;
		public int catchState;
		public abstract void resume(BA ba, Object[] result) throws Exception;
	}
	public interface IterableList {
		int getSize();
		Object Get(int index);
	}
	private BA root() {
		return processBA == null ? this : processBA;
	}
	public static void LogInfo(String msg) {
		Log.i("B4A", msg);
	}
	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}
	public static CharSequence ObjectToCharSequence(Object o) {
		return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
	}
	public static String ObjectToString(Object o) {
		return String.valueOf(o);
	}
	public static double ObjectToNumber(Object o) {
		return o instanceof Number ? ((Number) o).doubleValue() : Double.parseDouble(String.valueOf(o));
	}
	public static String NumberToString(double d) {
		return d == Math.rint(d) && !Double.isInfinite(d) ? Long.toString((long) d) : Double.toString(d);
	}
	public void loadHtSubs(Class<?> cls) {
		for (Method m : cls.getDeclaredMethods()) {
			if (m.getName().startsWith("_"))
				htSubs.put(m.getName().toLowerCase(cul), m);
		}
	}
	public boolean subExists(String sub) {
		return root().htSubs.containsKey("_" + sub.toLowerCase(cul));
	}
	/** Registers rs to be resumed by the next event of that name whose sender is the filter (any sender for null). */
	public void waitFor(String event, ResumableSub rs, Object senderFilter) {
		root().waiting.add(new Object[] {event.toLowerCase(cul), rs, senderFilter});
	}
	/** True while a resumable sub waits for its event (a download or a copy on another thread). */
	public boolean isWaiting() {
		return !root().waiting.isEmpty();
	}
	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}
	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
		BA ba = root();
		event = event.toLowerCase(cul);
		try {
			for (Object[] w : ba.waiting) {
				if (w[0].equals(event) && (w[2] == null || w[2] == sender)) {
					ba.waiting.remove(w);
					((ResumableSub) w[1]).resume(ba, params);
					return null;
				}
			}
			Method m = ba.htSubs.get("_" + event);
			if (m == null) {
				if (throwErrorIfMissingSub)
					throw new RuntimeException("Sub " + event + " was not found.");
				return null;
			}
			return m.invoke(null, params);
		} catch (InvocationTargetException e) {
			throw new RuntimeException(e.getCause());
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
		handler.post(new Runnable() {
			public void run() {
				raiseEvent(sender, event, params);
			}
		});
	}
	public void raiseEventFromDifferentThread(final Object sender, Object container, int taskId, final String event, final boolean throwErrorIfMissingSub, final Object[] params) {
		handler.post(new Runnable() {
			public void run() {
				raiseEvent2(sender, false, event, throwErrorIfMissingSub, params);
			}
		});
	}
	/** Runs the module's hook sub of that name, if it has one; true when the hook handled the call. */
	public boolean runHook(String hook, Object target, Object[] args) {
		return subExists(hook) && Boolean.TRUE.equals(raiseEvent2(target, true, hook, false, args));
	}
	/** Events reach the module whether or not its activity is paused. */
	public void setActivityPaused(boolean paused) {
	}
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}
	public void setLastException(Exception e) {
		root().lastException = e;
	}
	public Exception getLastException() {
		return root().lastException;
	}
}
