// Stand-in for B4A's File object: the app's internal folder and its assets (the "AssetsDir" folder).
package anywheresoftware.b4a.objects.streams;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class File {
	private static final String ASSETS = "AssetsDir";

	public String getDirAssets() {
		return ASSETS;
	}
	public String getDirInternal() {
		return BA.applicationContext.getFilesDir().getPath();
	}
	public String Combine(String dir, String fileName) {
		return new java.io.File(dir, fileName).getPath();
	}
	/**
	 * In B4A, Exists also finds files in File.DirAssets; here only a real file counts, so any
	 * asset gives false.
	 */
	public boolean Exists(String dir, String fileName) {
		return new java.io.File(dir, fileName).exists();
	}
	public long Size(String dir, String fileName) {
		return new java.io.File(dir, fileName).length();
	}
	public boolean Delete(String dir, String fileName) {
		return new java.io.File(dir, fileName).delete();
	}
	public InputStream OpenInput(String dir, String fileName) throws IOException {
		if (dir.equals(ASSETS))
			return BA.applicationContext.getAssets().open(fileName);
		return new FileInputStream(new java.io.File(dir, fileName));
	}
	public OutputStreamWrapper OpenOutput(String dir, String fileName, boolean append) throws IOException {
		return AbsObjectWrapper.ConvertToWrapper(new OutputStreamWrapper(), new FileOutputStream(new java.io.File(dir, fileName), append));
	}
	public String ReadString(String dir, String fileName) throws IOException {
		InputStream in = OpenInput(dir, fileName);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			in.transferTo(out);
		} finally {
			in.close();
		}
		return new String(out.toByteArray(), StandardCharsets.UTF_8);
	}
	public void WriteString(String dir, String fileName, String text) throws IOException {
		OutputStream out = OpenOutput(dir, fileName, false).getObject();
		try {
			out.write(text.getBytes(StandardCharsets.UTF_8));
		} finally {
			out.close();
		}
	}
	/** Copies on another thread, then raises "complete"(success) on the main thread with the returned object as sender. */
	public Object Copy2Async(final BA ba, final InputStream in, final OutputStream out) {
		final Object sender = new Object();
		new Thread(new Runnable() {
			public void run() {
				boolean success = true;
				try {
					in.transferTo(out);
					out.flush();
				} catch (IOException e) {
					ba.setLastException(e);
					success = false;
				}
				ba.raiseEventFromDifferentThread(sender, null, 0, "complete", false, new Object[] {success});
			}
		}).start();
		return sender;
	}
	public static class OutputStreamWrapper extends AbsObjectWrapper<OutputStream> {
		public void Close() throws IOException {
			getObject().close();
		}
	}
	public static class InputStreamWrapper extends AbsObjectWrapper<InputStream> {
	}
}
