// Stand-in for B4A's JSONParser, on org.json: objects become Map.MyMap and arrays List.
package anywheresoftware.b4a.objects.collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;

import anywheresoftware.b4a.AbsObjectWrapper;

/**
 * Only NextArray is imitated, and each call parses the whole stored text again.
 */
public class JSONParser {
	private String text;

	public void Initialize(String text) {
		this.text = text;
	}
	public List NextArray() throws JSONException {
		return AbsObjectWrapper.ConvertToWrapper(new List(), toList(new JSONArray(text)));
	}
	private static java.util.List<Object> toList(JSONArray a) throws JSONException {
		java.util.List<Object> l = new ArrayList<Object>();
		for (int i = 0; i < a.length(); i++)
			l.add(convert(a.get(i)));
		return l;
	}
	private static Object convert(Object o) throws JSONException {
		if (o instanceof JSONArray)
			return toList((JSONArray) o);
		if (o instanceof JSONObject) {
			Map.MyMap m = new Map.MyMap();
			JSONObject j = (JSONObject) o;
			for (Iterator<String> keys = j.keys(); keys.hasNext();) {
				String k = keys.next();
				m.put(k, convert(j.get(k)));
			}
			return m;
		}
		return o;
	}
}
