// Stand-in for B4A's List.
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/**
 * Only Size and Get are imitated.
 */
public class List extends AbsObjectWrapper<java.util.List<Object>> implements BA.IterableList {
	public int getSize() {
		return getObject().size();
	}
	public Object Get(int index) {
		return getObject().get(index);
	}
}
