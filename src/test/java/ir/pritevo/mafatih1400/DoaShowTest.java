/*
 * Checks the doa screen's own jobs under Robolectric: each test fills the database and site
 * through Start.host, opens doashow with Start.open, then reads the outcome from its views, the
 * Setting table and the toasts. items() flattens the main list into one line per item, so one
 * assertion compares type, text size, colour and text together. stopSite runs after each test and
 * stops the server that test started, so each test must set site before it opens the screen.
 */
package ir.pritevo.mafatih1400;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.PowerManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;

import site.SiteServer;

/** The doa screen's own jobs, through doashow as the app joins it. */
@RunWith(RobolectricTestRunner.class)
public class DoaShowTest {
	private SiteServer site;

	@After
	public void stopSite() {
		site.stop();
	}
	/**
	 * host must come first: it resets the static state, loads the sample rows and points SiteUrl
	 * at the server before the activity's setup reads them.
	 */
	private doashow open(int doaId) throws Exception {
		site = Start.host(doaId);
		return Start.open();
	}
	/** Each item as "type|text size|colour|text". */
	static String items() {
		StringBuilder b = new StringBuilder();
		// Each child of clv3's inner panel wraps the item panel at index 0; that panel's tag
		// begins with the item's type.
		ViewGroup list = (ViewGroup) doashow.mostCurrent._clv3._sv.getScrollViewInnerPanel().getObject();
		for (int i = 0; i < list.getChildCount(); i++) {
			View p = ((ViewGroup) list.getChildAt(i)).getChildAt(0);
			TextView l = p.findViewById(R.id.lblmenu1);
			// The text size is rounded (34.0 becomes 34) and the colour loses its alpha;
			// toHexString pads no zeros, so 0x00FF00 would print as ff00.
			b.append(String.valueOf(p.getTag()).charAt(0)).append('|').append(Math.round(l.getTextSize())).append('|')
					.append(Integer.toHexString(l.getCurrentTextColor() & 0xFFFFFF)).append('|').append(l.getText()).append('\n');
		}
		return b.toString();
	}
	/**
	 * Casts to BitmapDrawable, so an icon drawn any other way throws here.
	 */
	static int icon(ImageView v) {
		return Start.colour(((BitmapDrawable) v.getDrawable()).getBitmap());
	}
	/**
	 * A null default makes a missing Setting row come back as null, telling "never stored" apart
	 * from any stored value.
	 */
	private static String setting(String name) throws Exception {
		return myfunc._getvar(null, name, null);
	}

	@Test
	public void openShowsTitleMergedPartsAndPresentButtons() throws Exception {
		doashow d = open(1);
		assertEquals("دعای نمونه", d._lbltitr.getObject().getText().toString());
		// The middle expected item is a single type-3 item that holds the texts of two parts, each
		// after a space.
		assertEquals("1|34|1e3fc2|سرآغاز\n3|30|26380e| بند نخست بند دوم\n2|20|3f1665|بخش پایانی\n", items());
		assertTrue(d._imgtrans.getVisible() && d._imgsound.getVisible() && d._imgpic.getVisible() && d._imglist.getVisible());
		assertEquals(0xBDBDBD, icon(d._imgpick.getObject()));
		// Opening a doa stores its id under DDoaId.
		assertEquals("1", setting("DDoaId"));
		assertEquals(0, ShadowToast.shownToastCount());
	}
	@Test
	public void doaWithoutExtrasHidesItsButtons() throws Exception {
		doashow d = open(2);
		assertEquals("1|34|1e3fc2|سرآغاز\n2|20|3f1665|متن ذکر\n", items());
		assertFalse(d._imgtrans.getVisible());
		assertFalse(d._imgsound.getVisible());
		assertFalse(d._imgpic.getVisible());
		assertFalse(d._imglist.getVisible());
	}
	@Test
	public void nightFlagTakesTheNightColoursAndBackground() throws Exception {
		site = Start.host(1);
		// DIsShab is written after host already ran the globals; clearing processGlobalsRun lets
		// them run again so _disshab is re-read as "1".
		myfunc._setvar(null, "DIsShab", "1");
		main.processGlobalsRun = false;
		doashow d = Start.open();
		assertEquals("1|34|ed7d31|سرآغاز\n3|30|e2efd9| بند نخست بند دوم\n2|20|fff2cc|بخش پایانی\n", items());
		Bitmap bg = ((BitmapDrawable) d._activity.getObject().getBackground()).getBitmap();
		// A luminance below 0.1 at pixel (1,1) means the night background is dark.
		assertTrue(android.graphics.Color.luminance(bg.getPixel(1, 1)) < 0.1);
	}
	@Test
	public void firstVisibleItemIsKeptAndRestoredAtTheNextOpen() throws Exception {
		site = Start.host(30);
		// Row 30's text is "1.t" followed by 40 copies of "@2.line", 41 pieces in all, long enough
		// to scroll 500 px.
		main._sql1.ExecNonQuery("INSERT INTO Mafatih (Id, Title, Text) VALUES (30, 't', '1.t" + "@2.line".repeat(40) + "')");
		doashow d = Start.open();
		d._clv3._sv.getObject().scrollTo(0, 500);
		Start.run(1);
		int first = d._clv3._getfirstvisibleindex();
		assertTrue(first > 5);
		// The first visible index is both read back from the list and kept in main._doarow.
		assertEquals(first, main._doarow);
		d.finish();
		// Reopened without resetProcess, so _doarow carries over; the restored scroll equals the
		// item's top plus its parent's top, its offset within the inner panel.
		d = Start.open();
		assertEquals(first, d._clv3._getfirstvisibleindex());
		assertEquals(d._clv3._sv.getObject().getScrollY(), d._clv3._getpanel(first).getObject().getTop() + ((View) d._clv3._getpanel(first).getObject().getParent()).getTop());
	}
	@Test
	public void missingRowLeavesTheListEmptyWithoutError() throws Exception {
		// Id 99 has no row, so the list must stay empty with no error toast.
		open(99);
		assertEquals("", items());
		assertEquals(0, ShadowToast.shownToastCount());
	}
	@Test
	public void errorInASubIsShownAsAToast() throws Exception {
		site = Start.host(9);
		// The NULL PageNashr must end as a toast naming NullPointerException, not a crash.
		main._sql1.ExecNonQuery("INSERT INTO Mafatih (Id, Title, Text, PageNashr) VALUES (9, 'x', '1.a', NULL)");
		Start.open();
		assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("NullPointerException"));
	}
	@Test
	public void plusAndMinusResizeWithinBoundsAndAreKept() throws Exception {
		open(1);
		Start.click("imgplus");
		// One plus click from the default "20" stores "24", and the type-1 item grows from 34 to
		// 41 px.
		assertEquals("24", setting("DFontSize"));
		assertTrue(items().startsWith("1|41|"));
		for (int i = 0; i < 6; i++)
			Start.click("imgplus");
		// 55 is the upper bound after seven clicks, and 10 the lower after ten minus clicks.
		assertEquals(55, doashow._nfontsize);
		for (int i = 0; i < 10; i++)
			Start.click("imgminus");
		assertEquals(10, doashow._nfontsize);
		// Resetting the process and reopening shows the size is read back from Setting.
		Start.resetProcess();
		Start.open();
		assertEquals(10, doashow._nfontsize);
	}
	private static String types() {
		// Keeps each line's first character, so three items of types 1, 3 and 2 give "132".
		return items().replaceAll("(?m)^(.)[^\n]*\n", "$1");
	}
	@Test
	public void translationShowsEveryPartAndIsKept() throws Exception {
		open(1);
		Start.click("imgtrans");
		assertEquals("1", setting("DIsTranslate"));
		// With translation on, the merged item splits back into its two type-3 parts and type-4
		// translation items appear.
		assertEquals("133424", types());
		assertTrue(items().contains("4|16|930f0d|ترجمهٔ بندها\n"));
		Start.resetProcess();
		Start.open();
		assertEquals("133424", types());
		Start.click("imgtrans");
		assertEquals("0", setting("DIsTranslate"));
		assertEquals("132", types());
	}
	private static String favourites() throws Exception {
		StringBuilder b = new StringBuilder();
		// Lists each favourite as DoaId:No in No order.
		android.database.Cursor c = main._sql1.ExecQuery("SELECT DoaId, No FROM MafatihP ORDER BY No");
		while (c.moveToNext())
			b.append(c.getInt(0)).append(':').append(c.getInt(1)).append(' ');
		c.close();
		return b.toString().trim();
	}
	@Test
	public void favouriteIsAddedAtTheEndAndRemovedWithRenumbering() throws Exception {
		site = Start.host(1);
		// Pre-seeding doa 5 at No 1 checks that the added favourite goes to the end, No 2.
		main._sql1.ExecNonQuery("INSERT INTO MafatihP (DoaId, No) VALUES (5, 1)");
		doashow d = Start.open();
		Start.click("imgpick");
		assertEquals("5:1 1:2", favourites());
		assertEquals(0xE53935, icon(d._imgpick.getObject()));
		// Doa 6 at No 3 must drop to No 2 once doa 1 at No 2 is removed.
		main._sql1.ExecNonQuery("INSERT INTO MafatihP (DoaId, No) VALUES (6, 3)");
		Start.click("imgpick");
		assertEquals("5:1 6:2", favourites());
		assertEquals(0xBDBDBD, icon(d._imgpick.getObject()));
	}
	@Test
	public void pauseReleasesTheKeepAwakeThatResumeTakesAndBackFinishes() throws Exception {
		site = Start.host(1);
		// DIsRoshan set to "1" makes the screen hold a wake lock while resumed; the globals rerun
		// to read it.
		myfunc._setvar(null, "DIsRoshan", "1");
		main.processGlobalsRun = false;
		ActivityController<doashow> c = Robolectric.buildActivity(doashow.class).setup();
		Start.run(1);
		PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
		assertTrue(lock.isHeld());
		c.pause();
		assertFalse(lock.isHeld());
		c.resume();
		Start.run(1);
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		// Back needs both the down and the up event before the activity counts as finishing.
		c.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		c.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(c.get().isFinishing());
	}
}
