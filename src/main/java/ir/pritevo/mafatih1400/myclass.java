/*
 * Logs each error message under the B4A tag and, when _show is true, also shows it as a long
 * toast.
 */
package ir.pritevo.mafatih1400;

import anywheresoftware.b4a.BA;

/** The app's error reporter (main._myclass1). */
public class myclass {
public String  _seterror(String _message,boolean _show) throws Exception{
BA.LogInfo("Error: " + _message);
if (_show) {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_message),anywheresoftware.b4a.keywords.Common.True);
};
return "";
}
}
