// Stand-in for B4A's HttpJob class module: one GET request, sent by httputils2service after _download
// returns (so headers set right after it go out too); "jobdone" is raised with the job, on the BA given
// to _initialize, when it ends.
package ir.pritevo.mafatih1400;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

public class httpjob {
	public boolean _success = false;
	public String _errormessage = "";
	public BA ba;
	public String _url = "";
	public byte[] _response = null;
	private final request _request = new request();

	/** The request's headers, as B4A's OkHttpRequest takes them. */
	public static class request {
		public final LinkedHashMap<String, String> headers = new LinkedHashMap<String, String>();

		public void SetHeader(String name, String value) {
			headers.put(name, value);
		}
	}
	public String _initialize(BA _ba, String _name, Object _targetmodule) {
		ba = _ba;
		return "";
	}
	public String _download(String _link) {
		_url = _link;
		httputils2service._submitjob(this);
		return "";
	}
	public request _getrequest() {
		return _request;
	}
	public String _getstring() {
		return new String(_response, StandardCharsets.UTF_8);
	}
	public File.InputStreamWrapper _getinputstream() {
		return AbsObjectWrapper.ConvertToWrapper(new File.InputStreamWrapper(), new ByteArrayInputStream(_response));
	}
	public String _release() {
		_response = null;
		return "";
	}
}
