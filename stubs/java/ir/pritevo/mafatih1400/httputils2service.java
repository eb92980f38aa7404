// Stand-in for B4A's HttpUtils2Service module: sends each submitted job's GET on a thread of its own and
// raises "jobdone" for the job on the main thread.
package ir.pritevo.mafatih1400;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import anywheresoftware.b4a.BA;

public class httputils2service {
	public static void _submitjob(final httpjob _job) {
		// Posted first, so that what the caller sets on the request after _download goes out with it.
		BA.handler.post(new Runnable() {
			public void run() {
				new Thread(new Runnable() {
					public void run() {
						_send(_job);
						_job.ba.raiseEventFromDifferentThread(_job, null, 0, "jobdone", true, new Object[] {_job});
					}
				}).start();
			}
		});
	}
	private static void _send(httpjob _job) {
		try {
			HttpURLConnection c = (HttpURLConnection) new URL(_job._url).openConnection();
			for (Map.Entry<String, String> h : _job._getrequest().headers.entrySet())
				c.setRequestProperty(h.getKey(), h.getValue());
			int code = c.getResponseCode();
			InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			if (in != null)
				in.transferTo(out);
			_job._success = code >= 200 && code < 300;
			if (_job._success)
				_job._response = out.toByteArray();
			else
				_job._errormessage = code + " " + c.getResponseMessage() + " " + new String(out.toByteArray(), StandardCharsets.UTF_8);
			c.disconnect();
		} catch (Exception e) {
			_job._success = false;
			_job._errormessage = String.valueOf(e);
		}
	}
}
