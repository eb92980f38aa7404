// Stand-in for B4A's Map.
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;

/**
 * Only Get is imitated.
 */
public class Map extends AbsObjectWrapper<Map.MyMap> {
	public Object Get(Object key) {
		return getObject().get(key);
	}
	public static class MyMap extends java.util.LinkedHashMap<Object, Object> {
	}
}
