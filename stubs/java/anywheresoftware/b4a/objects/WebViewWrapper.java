// Stand-in for B4A's WebViewWrapper.
package anywheresoftware.b4a.objects;

import android.webkit.WebView;

public class WebViewWrapper extends ViewWrapper<WebView> {
	public void LoadHtml(String html) {
		getObject().getSettings().setAllowFileAccess(true);
		getObject().loadDataWithBaseURL("file:///", html, "text/html", "UTF-8", null);
	}
}
