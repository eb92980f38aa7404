// Stand-in for B4A's Common keywords: the built-in functions and objects that the generated code calls.
package anywheresoftware.b4a.keywords;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.regex.Pattern;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;

/**
 * Holds only the keywords, colours and helper classes that the generated modules call, not B4A's
 * full set.
 */
public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static float Density = 1;
	public static final File File = new File();

	public static boolean Not(boolean b) {
		return !b;
	}
	public static double Min(double a, double b) {
		return Math.min(a, b);
	}
	public static double Max(double a, double b) {
		return Math.max(a, b);
	}
	public static int DipToCurrent(int dip) {
		return (int) (dip * Density);
	}
	/** A percentage of the activity's width. */
	public static int PerXToCurrent(float percent, BA ba) {
		return (int) (percent / 100 * ba.vg.getWidth());
	}
	public static void ToastMessageShow(CharSequence text, boolean longDuration) {
		Toast.makeText(BA.applicationContext, text, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}
	public static AbsObjectWrapper<Bitmap> LoadBitmap(String dir, String fileName) throws java.io.IOException {
		InputStream in = File.OpenInput(dir, fileName);
		try {
			return AbsObjectWrapper.ConvertToWrapper(new AbsObjectWrapper<Bitmap>() {}, BitmapFactory.decodeStream(in));
		} finally {
			in.close();
		}
	}
	public static Exception LastException(BA ba) {
		Exception e = ba.getLastException();
		return new Exception(String.valueOf(e), e);
	}
	public static List ArrayToList(Object[] array) {
		return AbsObjectWrapper.ConvertToWrapper(new List(), new ArrayList<Object>(Arrays.asList(array)));
	}
	public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object senderFilter) {
		ba.waitFor(event, rs, senderFilter);
	}
	public static class Colors {
		public static final int Transparent = android.graphics.Color.TRANSPARENT;
		public static final int Gray = android.graphics.Color.GRAY;

		public static int RGB(int r, int g, int b) {
			return android.graphics.Color.rgb(r, g, b);
		}
	}
	public static class Typeface {
		public static android.graphics.Typeface LoadFromAssets(String fileName) {
			return android.graphics.Typeface.createFromAsset(BA.applicationContext.getAssets(), fileName);
		}
	}
	public static class Regex {
		public static String[] Split(String pattern, String text) {
			return Pattern.compile(pattern).split(text);
		}
	}
}
