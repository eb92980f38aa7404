/*
 * Checks the page images: imgpic opens the confirmation dialog under the key "Picture", and after
 * butyes the doa's pages are downloaded from the site into the internal directory as P<n>.png and
 * shown in the WebView in place of the list and size buttons. A second imgpic brings the list
 * back; a third with every page present shows the pages again with no dialog or download. html()
 * returns the data last loaded into the WebView.
 */
package ir.pritevo.mafatih1400;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import site.SiteServer;

/** The page images downloaded from the site stand-in, and the confirmation dialog. */
@RunWith(RobolectricTestRunner.class)
public class PictureTest {
	private SiteServer site;

	@After
	public void stopSite() {
		site.stop();
	}
	private static File page(int n) {
		return new File(anywheresoftware.b4a.keywords.Common.File.getDirInternal(), "P" + n + ".png");
	}
	private static String html(doashow d) {
		return shadowOf(d._wvpic.getObject()).getLastLoadDataWithBaseURL().data;
	}

	@Test
	public void confirmedDownloadShowsThePagesAndImgpicRestoresTheList() throws Exception {
		site = Start.host(1);
		doashow d = Start.open();
		Start.click("imgpic");
		assertTrue(d._pandialog.getVisible());
		assertEquals("Picture", doashow.mostCurrent._dialogkey);
		Start.click("butyes");
		assertTrue(page(12).length() > 0 && page(13).length() > 0 && page(14).length() > 0);
		// Downloading doa 1's three pages must leave six toasts.
		assertEquals(6, ShadowToast.shownToastCount());
		assertTrue(d._wvpic.getVisible());
		assertFalse(d._clv3._asview().getVisible() || d._imgplus.getVisible() || d._imgminus.getVisible() || d._imgtrans.getVisible());
		int width = d._activity.getWidth();
		// Each image is as wide as the activity and 670/410 times as tall, truncated: a width of
		// 320 gives 522.9, so 522 px.
		String img = "style='height:" + (int) (width * 670 / 410.0) + "px;width:" + width + "px;'";
		// Splitting with limit -1 keeps trailing pieces, so the piece count minus one is the
		// number of images.
		assertEquals(3, html(d).split(img, -1).length - 1);
		assertTrue(html(d).contains(page(14).getPath()));
		Start.click("imgpic");
		assertFalse(d._wvpic.getVisible());
		assertTrue(d._clv3._asview().getVisible() && d._imgplus.getVisible() && d._imgtrans.getVisible());
		// All pages present: no dialog and no download.
		ShadowToast.reset();
		Start.click("imgpic");
		assertEquals(0, ShadowToast.shownToastCount());
		assertTrue(d._wvpic.getVisible());
	}
	@Test
	public void declinedDialogLeavesPicturesOffAndBlocksOtherButtonsWhileOpen() throws Exception {
		site = Start.host(1);
		doashow d = Start.open();
		// While the dialog is open, plus and pick clicks are ignored: the size stays 20 and the
		// doa is not picked.
		Start.click("imgpic");
		Start.click("imgplus");
		Start.click("imgpick");
		assertEquals(20, doashow._nfontsize);
		assertFalse(doashow._ispick);
		Start.click("butno");
		assertFalse(d._pandialog.getVisible() || d._wvpic.getVisible() || doashow._ispicture);
		assertFalse(page(12).exists());
		// Once the dialog is closed, plus works again and takes the size from 20 to 24.
		Start.click("imgplus");
		assertEquals(24, doashow._nfontsize);
	}
	@Test
	public void missingPageOrSilentSiteEndsInToastsNotACrash() throws Exception {
		site = Start.host(20);
		main._sql1.ExecNonQuery("INSERT INTO Mafatih (Id, Title, Text, PageNashr, PageNashr2) VALUES (20, 't', '1.a', 14, 15)");
		// With _disask at "0" no dialog is asked, so imgpic downloads at once.
		main._disask = "0";
		doashow d = Start.open();
		Start.click("imgpic");
		// Page 15 is missing on the site: its toast appears, yet page 14 is kept and the pages are
		// shown.
		assertTrue(ShadowToast.showedToast("تصویر شماره  15دانلود نشد"));
		assertTrue(page(14).exists() && !page(15).exists());
		assertTrue(d._wvpic.getVisible());
		Start.click("imgpic");
		page(14).delete();
		// With page 14 deleted and the site stopped, the download fails: a toast, no pages, and
		// the list is shown again.
		site.stop();
		ShadowToast.reset();
		Start.click("imgpic");
		assertTrue(ShadowToast.showedToast("تصویر شماره  14دانلود نشد"));
		assertFalse(d._wvpic.getVisible());
		assertTrue(d._clv3._asview().getVisible());
	}
}
