package ir.pritevo.mafatih1400;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import anywheresoftware.b4a.BA;
import site.SiteServer;

/**
 * The start: does the host's part (the list screen that sets main._doaid, the app's database and
 * site), opens doashow in Robolectric and prints what it shows. Run it with
 * mvn -q test -Dtest=Start -Ddoa=1 [-Dclick=imgplus,imgpick,clv1:0,...] [-Dwait=3]
 * Each name in click is a view of the screen (or list:item) clicked in turn, the screen printed after each.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	/** Clears what the previous run of the process left in the modules' static state. */
	static void resetProcess() {
		doashow.processBA = null;
		doashow.mostCurrent = null;
		doashow.isFirst = true;
		main.processGlobalsRun = false;
		if (main._sql1 != null)
			main._sql1.getObject().close();
	}
	/** The host's part: the database with the sample doas, and SiteUrl pointed at the site stand-in. */
	static SiteServer host(int doaId) throws Exception {
		resetProcess();
		BA.applicationContext = RuntimeEnvironment.getApplication();
		main.initializeProcessGlobals();
		for (String line : Files.readAllLines(new File("stubs/sample/Mafatih.sql").toPath()))
			main._sql1.ExecNonQuery(line);
		SiteServer site = new SiteServer(new File("stubs/sample/site"), 0);
		myfunc._setvar(null, "SiteUrl", site.address());
		main._siteurl = site.address();
		main._doaid = doaId;
		// As a device would, the player knows each file's length (here, a minute).
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		return site;
	}
	static doashow open() {
		doashow d = Robolectric.buildActivity(doashow.class).setup().get();
		run(1);
		return d;
	}
	/**
	 * Runs the main looper for that many seconds. Work that doashow waits for on other threads (downloads,
	 * copies) comes back before the clock moves on, within 5 s of real time a step.
	 */
	static void run(double seconds) {
		for (int i = 0; i < seconds * 20; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			for (int n = 0; doashow.processBA.isWaiting() && n < 1000; n++) {
				try {
					Thread.sleep(5);
				} catch (InterruptedException e) {
					throw new RuntimeException(e);
				}
				shadowOf(Looper.getMainLooper()).idle();
			}
		}
	}
	/** Clicks the view of that id, or with "list:i" item i of a list (clv1:0). */
	static void click(String id) {
		doashow d = doashow.mostCurrent;
		String[] item = id.split(":");
		View v = d.findViewById(d.getResources().getIdentifier(item[0], "id", d.getPackageName()));
		if (item.length > 1)
			v = ((ViewGroup) ((ViewGroup) ((ViewGroup) v).getChildAt(0)).getChildAt(0)).getChildAt(Integer.parseInt(item[1]));
		v.performClick();
		run(Double.parseDouble(System.getProperty("wait", "1")));
	}
	/** The colour of an icon's disc, read above the word on it. */
	static int colour(Bitmap b) {
		return b.getPixel(b.getWidth() / 2, b.getHeight() / 6) & 0xFFFFFF;
	}
	private static String icon(ImageView v) {
		Bitmap b = v.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) v.getDrawable()).getBitmap() : null;
		return b == null ? "-" : String.format("#%06X", colour(b));
	}
	static void print() {
		doashow d = doashow.mostCurrent;
		System.out.println("== " + d._lbltitr.getObject().getText() + " (doa " + main._doaid + ")");
		ViewGroup items = (ViewGroup) d._clv3._sv.getScrollViewInnerPanel().getObject();
		for (int i = 0; d._clv3._asview().getVisible() && i < items.getChildCount(); i++) {
			View p = ((ViewGroup) items.getChildAt(i)).getChildAt(0);
			TextView l = p.findViewById(R.id.lblmenu1);
			System.out.println(l == null ? "  [" + p.getTag() + "] (not laid out yet)" : String.format("  type %s, %.0fpx, #%06X: %s",
					String.valueOf(p.getTag()).charAt(0), l.getTextSize(), l.getCurrentTextColor() & 0xFFFFFF, l.getText()));
		}
		StringBuilder b = new StringBuilder("  buttons:");
		for (ImageView v : new ImageView[] {d._imgplus.getObject(), d._imgminus.getObject(), d._imgtrans.getObject(), d._imgsound.getObject(),
				d._imgpic.getObject(), d._imgpick.getObject(), d._imglist.getObject()}) {
			if (v.getVisibility() == View.VISIBLE)
				b.append(" ").append(v.getResources().getResourceEntryName(v.getId())).append(" ").append(icon(v));
		}
		System.out.println(b);
		if (d._pandialog.getVisible())
			System.out.println("  dialog: " + d._lblmatndialog.getObject().getText() + " [butyes] [butno]");
		if (d._wvpic.getVisible())
			System.out.println("  pages: " + shadowOf(d._wvpic.getObject()).getLastLoadDataWithBaseURL().data);
		if (d._pansound.getVisible())
			System.out.println("  sound M" + main._mediaid + ".mp3 playing " + d._mediaplayer1.IsPlaying() + " at "
					+ d._barsound.getObject().getProgress() + "%, pause button " + icon(d._imgpause.getObject()));
		if (d._clv1._asview().getVisible()) {
			ViewGroup list = (ViewGroup) d._clv1._sv.getScrollViewInnerPanel().getObject();
			for (int i = 0; i < list.getChildCount(); i++)
				System.out.println("  list " + list.getChildAt(i).getTag() + ": " + ((TextView) list.getChildAt(i).findViewById(R.id.lbltitle)).getText());
		}
		if (ShadowToast.shownToastCount() > 0)
			System.out.println("  toasts: " + ShadowToast.shownToastCount() + ", the last: " + ShadowToast.getTextOfLatestToast());
		ShadowToast.reset();
	}
	@Test
	public void start() throws Exception {
		SiteServer site = host(Integer.getInteger("doa", 1));
		try {
			open();
			print();
			for (String id : System.getProperty("click", "").split(",")) {
				if (!id.isEmpty()) {
					System.out.println("-- click " + id);
					click(id);
					print();
				}
			}
		} finally {
			site.stop();
		}
	}
}
