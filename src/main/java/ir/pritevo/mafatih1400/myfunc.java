package ir.pritevo.mafatih1400;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.LabelWrapper;

/** Shared subs: the stored settings (table Setting) and label heights. */
public class myfunc {
public static String  _setvar(BA _ba,String _key,String _value) throws Exception{
main._sql1.ExecNonQuery2("INSERT OR REPLACE INTO Setting (Name, Value) VALUES (?, ?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_key,_value}));
return "";
}
/** The stored value of _key, or _default when none is stored. */
public static String  _getvar(BA _ba,String _key,String _default) throws Exception{
String _value = main._sql1.ExecQuerySingleResult2("SELECT Value FROM Setting WHERE Name=?",new String[]{_key});
return _value == null ? _default : _value;
}
public static int  _gethightlabel(BA _ba,LabelWrapper _lbl) throws Exception{
return _gethightlabelorginal(_ba,_lbl);
}
/** The height in pixels that the label's text needs at its width, text size and typeface, padding included. */
public static int  _gethightlabelorginal(BA _ba,LabelWrapper _lbl) throws Exception{
TextView _tv = _lbl.getObject();
int _width = 0;
// An unlaid-out label takes the width set on it or on the nearest parent that has one.
for (View _v = _tv; _v != null && _width <= 0; _v = _v.getParent() instanceof View ? (View) _v.getParent() : null) {
ViewGroup.LayoutParams _lp = _v.getLayoutParams();
_width = _lp != null && _lp.width > 0 ? _lp.width : _v.getWidth();
}
if (_width <= 0) {
_width = _tv.getResources().getDisplayMetrics().widthPixels;
}
_width = Math.max(1, _width - _tv.getPaddingLeft() - _tv.getPaddingRight());
TextPaint _paint = new TextPaint(_tv.getPaint());
StaticLayout _layout = StaticLayout.Builder.obtain(_tv.getText(), 0, _tv.getText().length(), _paint, _width).setAlignment(Layout.Alignment.ALIGN_NORMAL).build();
return _layout.getHeight() + _tv.getPaddingTop() + _tv.getPaddingBottom();
}
}
