// Stand-in for B4A's ActivityWrapper: the activity's root panel as the generated code sees it.
package anywheresoftware.b4a.objects;

import android.graphics.drawable.Drawable;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ActivityWrapper extends ViewWrapper<BALayout> {
	public ActivityWrapper(BA ba, String eventName) {
		setObject(ba.vg);
	}
	public void reinitializeForShell(BA ba, String eventName) {
		setObject(ba.vg);
	}
	public void LoadLayout(String name, BA ba) throws Exception {
		loadLayout(getObject(), name, ba);
	}
	public void setBackground(Drawable drawable) {
		getObject().setBackground(drawable);
	}
}
