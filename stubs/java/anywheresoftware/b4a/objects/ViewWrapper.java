// Stand-in for B4A's ViewWrapper: the view members that the generated code calls, and the layout loader
// that inflates res/layout/<name>.xml and binds each view whose id names a field "_<id>" of the module.
package anywheresoftware.b4a.objects;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import b4a.example3.customlistview;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	public static int lastId;

	public void setVisible(boolean visible) {
		getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
	}
	public boolean getVisible() {
		return getObject().getVisibility() == View.VISIBLE;
	}
	public void setTag(Object tag) {
		getObject().setTag(tag);
	}
	public Object getTag() {
		return getObject().getTag();
	}
	public void setColor(int color) {
		getObject().setBackgroundColor(color);
	}
	protected ViewGroup.MarginLayoutParams layoutParams() {
		ViewGroup.LayoutParams lp = getObject().getLayoutParams();
		if (!(lp instanceof ViewGroup.MarginLayoutParams)) {
			lp = lp == null ? new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
					: new ViewGroup.MarginLayoutParams(lp);
			getObject().setLayoutParams(lp);
		}
		return (ViewGroup.MarginLayoutParams) lp;
	}
	public void setTop(int top) {
		layoutParams().topMargin = top;
		getObject().requestLayout();
	}
	public void setWidth(int width) {
		layoutParams().width = width;
		getObject().requestLayout();
	}
	public void setHeight(int height) {
		layoutParams().height = height;
		getObject().requestLayout();
	}
	/** The size that was set, or the laid-out one where none was. */
	public int getWidth() {
		ViewGroup.LayoutParams lp = getObject().getLayoutParams();
		return lp != null && lp.width >= 0 ? lp.width : getObject().getWidth();
	}
	public int getHeight() {
		ViewGroup.LayoutParams lp = getObject().getLayoutParams();
		return lp != null && lp.height >= 0 ? lp.height : getObject().getHeight();
	}
	public void RemoveView() {
		if (getObject().getParent() != null)
			((ViewGroup) getObject().getParent()).removeView(getObject());
	}

	/**
	 * B4A's LoadLayout reads a Designer .bal file and raises each view's events under its
	 * EventName property; this stub inflates an Android XML resource and uses the view's id for
	 * both the field and the event names.
	 */
	public static void loadLayout(ViewGroup parent, String name, BA ba) throws Exception {
		LayoutInflater inflater = LayoutInflater.from(ba.activity != null ? ba.activity : parent.getContext());
		int id = parent.getResources().getIdentifier(name.toLowerCase(BA.cul), "layout", BA.applicationContext.getPackageName());
		View root = inflater.inflate(id, parent, false);
		parent.addView(root);
		bind(root, ba, Class.forName(ba.className));
	}
	private static void bind(View v, final BA ba, Class<?> module) throws Exception {
		if (v.getId() != View.NO_ID) {
			final String name = v.getResources().getResourceEntryName(v.getId()).toLowerCase(BA.cul);
			Field f = null;
			try {
				f = module.getField("_" + name);
			} catch (NoSuchFieldException e) {
			}
			Object target = f == null || Modifier.isStatic(f.getModifiers()) ? null : ba.activity;
			if (f != null && f.getType() == customlistview.class) {
				customlistview clv = new customlistview();
				clv._initialize(ba, name, (ViewGroup) v);
				f.set(target, clv);
				return;
			}
			final ViewWrapper<View> w = f == null ? new ViewWrapper<View>() : (ViewWrapper<View>) f.getType().getDeclaredConstructor().newInstance();
			w.setObject(v);
			if (f != null)
				f.set(target, w);
			if (ba.subExists(name + "_click")) {
				v.setOnClickListener(new View.OnClickListener() {
					public void onClick(View view) {
						ba.raiseEvent(w, name + "_click");
					}
				});
			}
			if (v instanceof SeekBar && ba.subExists(name + "_valuechanged")) {
				((SeekBar) v).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
					public void onProgressChanged(SeekBar s, int value, boolean userChanged) {
						ba.raiseEvent(w, name + "_valuechanged", value, userChanged);
					}
					public void onStartTrackingTouch(SeekBar s) {
					}
					public void onStopTrackingTouch(SeekBar s) {
					}
				});
			}
		}
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++)
				bind(g.getChildAt(i), ba, module);
		}
	}
}
