// Stand-in for B4A's B4XViewWrapper (any view) and its XUI helper object.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class B4XViewWrapper extends ViewWrapper<View> {
	/**
	 * The duration is ignored and the new bounds apply at once, whereas B4X's SetLayoutAnimated
	 * animates the change over that many milliseconds.
	 */
	public void SetLayoutAnimated(int duration, int left, int top, int width, int height) {
		ViewGroup.MarginLayoutParams lp = layoutParams();
		lp.leftMargin = left;
		lp.topMargin = top;
		lp.width = width;
		lp.height = height;
		getObject().requestLayout();
	}
	public void LoadLayout(String name, BA ba) throws Exception {
		loadLayout((ViewGroup) getObject(), name, ba);
	}
	public B4XViewWrapper getScrollViewInnerPanel() {
		return AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), ((ScrollView) getObject()).getChildAt(0));
	}

	public static class XUI {
		public final int Color_Transparent = android.graphics.Color.TRANSPARENT;

		public B4XViewWrapper CreatePanel(BA ba, String eventName) {
			return AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), new FrameLayout(ba.context));
		}
	}
}
