// Stand-in for B4A's PanelWrapper.
package anywheresoftware.b4a.objects;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import anywheresoftware.b4a.BA;

public class PanelWrapper extends ViewWrapper<ViewGroup> {
	public void Initialize(BA ba, String eventName) {
		// Makes a FrameLayout, where B4A makes a BALayout.
		setObject(new FrameLayout(ba.context));
	}
	public int getNumberOfViews() {
		return getObject().getChildCount();
	}
	public void LoadLayout(String name, BA ba) throws Exception {
		loadLayout(getObject(), name, ba);
	}
}
