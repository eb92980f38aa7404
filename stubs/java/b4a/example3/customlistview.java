// Stand-in for B4A's CustomListView class module: a scrolling list of panels, each kept in a holder of
// its own that has the panel's height at the time it was added. It raises <event>_itemclick(index, value)
// and, posted once per change of the items or the scroll position, <event>_visiblerangechanged(first, last).
package b4a.example3;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;

public class customlistview {
	public B4XViewWrapper _sv;
	private BA ba;
	private String eventName;
	private ViewGroup base;
	private ScrollView sv;
	private LinearLayout items;
	private boolean rangePosted;
	private int jumpIndex = -1;
	private final Runnable raiseRange = new Runnable() {
		public void run() {
			rangePosted = false;
			ba.raiseEvent(customlistview.this, eventName + "_visiblerangechanged",
					Math.max(0, _getfirstvisibleindex()), indexAt(offset() + sv.getHeight()));
		}
	};

	/** Sets the list up inside base, the placeholder view of the layout. */
	public void _initialize(BA ba, String eventName, ViewGroup base) {
		this.ba = ba;
		this.eventName = eventName;
		this.base = base;
		sv = new ScrollView(base.getContext());
		items = new LinearLayout(base.getContext());
		items.setOrientation(LinearLayout.VERTICAL);
		sv.addView(items, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		base.addView(sv, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		_sv = AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), sv);
		sv.setOnScrollChangeListener(new View.OnScrollChangeListener() {
			public void onScrollChange(View v, int x, int y, int oldX, int oldY) {
				postRange();
			}
		});
		// Until the user touches the list, the item jumped to stays at the top while the items change height.
		sv.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, android.view.MotionEvent e) {
				jumpIndex = -1;
				return false;
			}
		});
		sv.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
			public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
				sv.scrollTo(0, offset());
				if (b - t != ob - ot)
					postRange();
			}
		});
	}
	private void postRange() {
		if (!rangePosted) {
			rangePosted = true;
			BA.handler.post(raiseRange);
		}
	}
	private int top(int index) {
		int y = 0;
		for (int i = 0; i < Math.min(index, items.getChildCount()); i++)
			y += items.getChildAt(i).getLayoutParams().height;
		return y;
	}
	/** The list's offset at the top of the view. */
	private int offset() {
		return jumpIndex >= 0 ? top(jumpIndex) : sv.getScrollY();
	}
	/** The item at offset y from the list's top: the last one past the end, -1 in an empty list. */
	private int indexAt(int y) {
		int i = 0;
		for (int bottom = 0; i < items.getChildCount(); i++) {
			bottom += items.getChildAt(i).getLayoutParams().height;
			if (bottom > y)
				return i;
		}
		return i - 1;
	}
	public void _add(B4XViewWrapper pnl, Object value) {
		_insertat(items.getChildCount(), pnl, value);
	}
	public void _insertat(int index, B4XViewWrapper pnl, Object value) {
		final FrameLayout holder = new FrameLayout(base.getContext());
		int height = pnl.getHeight();
		pnl.RemoveView();
		holder.addView(pnl.getObject());
		holder.setTag(value);
		holder.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ba.raiseEvent(customlistview.this, eventName + "_itemclick", items.indexOfChild(holder), holder.getTag());
			}
		});
		items.addView(holder, index, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
		postRange();
	}
	public void _removeat(int index) {
		items.removeViewAt(index);
		postRange();
	}
	public void _clear() {
		jumpIndex = -1;
		items.removeAllViews();
		postRange();
	}
	public int _getsize() {
		return items.getChildCount();
	}
	public B4XViewWrapper _getpanel(int index) {
		return AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), ((ViewGroup) items.getChildAt(index)).getChildAt(0));
	}
	public int _getfirstvisibleindex() {
		return indexAt(offset());
	}
	public void _jumptoitem(int index) {
		jumpIndex = Math.min(index, items.getChildCount() - 1);
		sv.scrollTo(0, top(jumpIndex));
		postRange();
	}
	public B4XViewWrapper _asview() {
		return AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), base);
	}
}
