/*
 * Checks the sound and the related sounds under Robolectric, where Start.host gives every media
 * file a length of 60000 ms. imgsound, after the dialog under "Sound", downloads M<Audio>.mp3 into
 * the internal directory and plays it in the sound panel; imglist, after the dialog under
 * "ListTxt", fetches the related list and caches it as T1.txt. Playback progress and pause/resume
 * run through main._mediapos, which the seek bar and the pause button follow.
 */
package ir.pritevo.mafatih1400;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.SeekBar;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import site.SiteServer;

/** The sound and the related sounds from the site stand-in, and the sound across pause and resume. */
@RunWith(RobolectricTestRunner.class)
public class SoundTest {
	private SiteServer site;

	@After
	public void stopSite() {
		site.stop();
	}
	private static File internal(String name) {
		return new File(anywheresoftware.b4a.keywords.Common.File.getDirInternal(), name);
	}

	@Test
	public void confirmedSoundDownloadsPlaysPausesSeeksAndStops() throws Exception {
		site = Start.host(1);
		doashow d = Start.open();
		Start.click("imgsound");
		assertEquals("Sound", doashow.mostCurrent._dialogkey);
		Start.click("butyes");
		// Doa 1's sound is number 5, so M5.mp3 is the file expected.
		assertTrue(internal("M5.mp3").length() > 0);
		assertTrue(ShadowToast.showedToast("صوت شماره  5دانلود شد"));
		assertTrue(d._pansound.getVisible() && d._mediaplayer1.IsPlaying());
		assertEquals(0x43A047, DoaShowTest.icon(d._imgsound.getObject()));
		Start.run(2);
		assertTrue(main._mediapos >= 2000);
		// Progress is the position as a truncated percent of 60000 ms: 2500 ms gives 4.
		assertEquals((int) (main._mediapos / 60000.0 * 100), d._barsound.getObject().getProgress());
		Start.click("imgpause");
		assertFalse(d._mediaplayer1.IsPlaying());
		assertEquals(0x43A047, DoaShowTest.icon(d._imgpause.getObject()));
		Start.click("imgpause");
		assertTrue(d._mediaplayer1.IsPlaying());
		assertEquals(0xFFB300, DoaShowTest.icon(d._imgpause.getObject()));
		SeekBar bar = d._barsound.getObject();
		// A user move of the bar to 50 must seek to half of 60000 ms, 30000, within 500 ms.
		shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 50, true);
		Start.run(0.1);
		assertTrue(Math.abs(d._mediaplayer1.getPosition() - 30000) < 500);
		Start.click("imgsound");
		assertFalse(d._pansound.getVisible() || d._mediaplayer1.IsPlaying());
		// The file is there now: played again without a dialog or download.
		Start.click("imgsound");
		assertFalse(d._pandialog.getVisible());
		assertTrue(d._mediaplayer1.IsPlaying());
	}
	@Test
	public void emptyMissingOrDeclinedSoundDoesNotPlay() throws Exception {
		site = Start.host(1);
		doashow d = Start.open();
		// An empty M5.mp3 already present counts as unusable: it is deleted and a toast is shown.
		assertTrue(internal("M5.mp3").createNewFile());
		Start.click("imgsound");
		assertFalse(internal("M5.mp3").exists());
		assertTrue(ShadowToast.showedToast("فایل صوتی در سایت مزبور قابل استفاده نبود !"));
		Start.click("imgsound");
		Start.click("imgsound");
		assertTrue(d._pandialog.getVisible());
		Start.click("butno");
		assertFalse(doashow._issound || d._pandialog.getVisible());
		// Declining the dialog stores "0" as the sound flag.
		assertEquals("0", main._dissound);
		// Sound 77 is not on the site, so the "not available" toast appears and no M77.mp3 is
		// left.
		main._sql1.ExecNonQuery("UPDATE Mafatih SET Audio=77 WHERE Id=1");
		Start.resetProcess();
		Start.open();
		main._disask = "0";
		Start.click("imgsound");
		assertTrue(ShadowToast.showedToast("فایل صوتی در سایت مزبور در دسترس نبود !"));
		assertFalse(internal("M77.mp3").exists());
	}
	@Test
	public void relatedListIsDownloadedCachedAndPlaysThePickedItem() throws Exception {
		site = Start.host(1);
		doashow d = Start.open();
		Start.click("imglist");
		assertEquals("ListTxt", doashow.mostCurrent._dialogkey);
		Start.click("butyes");
		assertTrue(d._clv1._asview().getVisible());
		assertEquals(2, d._clv1._getsize());
		assertEquals("صوت نخست", ((android.widget.TextView) d._clv1._getpanel(0).getObject().findViewById(R.id.lbltitle)).getText().toString());
		// The cached T1.txt must match the site's list byte for byte.
		assertEquals(new String(Files.readAllBytes(new File("stubs/sample/site/about/3").toPath()), "UTF-8"),
				new String(Files.readAllBytes(internal("T1.txt").toPath()), "UTF-8"));
		Start.click("imglist");
		assertFalse(d._clv1._asview().getVisible());
		site.stop();
		// With the site stopped, the list is shown from the cache without a dialog.
		Start.click("imglist");
		assertTrue(d._clv1._asview().getVisible() && !d._pandialog.getVisible());
		assertEquals(2, d._clv1._getsize());
		site = new SiteServer(new File("stubs/sample/site"), 0);
		// The new server's address goes into main._siteurl so the item's download reaches it.
		main._siteurl = site.address();
		main._disask = "0";
		// Picked after the doa's own sound played to 30 s: the item's own file (from MediaNavi), from its start.
		main._mediapos = 30000;
		Start.click("clv1:0");
		// Picking the item plays its own M7.mp3 rather than the doa's sound: the default-sound
		// flag is cleared and M5.mp3 is not fetched.
		assertFalse(d._clv1._asview().getVisible() || main._isdefaultsound || internal("M5.mp3").exists());
		assertTrue(internal("M7.mp3").length() > 0 && d._mediaplayer1.IsPlaying());
		assertTrue(d._mediaplayer1.getPosition() < 5000);
	}
	@Test
	public void emptyListReplyDeletesTheCache() throws Exception {
		site = Start.host(1);
		doashow d = Start.open();
		// A cache holding an empty JSON array must be deleted when imglist is clicked, and the
		// list must stay hidden.
		Files.write(internal("T1.txt").toPath(), "[]".getBytes());
		Start.click("imglist");
		assertFalse(internal("T1.txt").exists() || d._clv1._asview().getVisible());
	}
	@Test
	public void pauseStopsAPlayingSoundAndResumePlaysItFromTheSavedPosition() throws Exception {
		site = Start.host(1);
		// Copying the sound in beforehand lets imgsound play it with no dialog or download.
		Files.copy(new File("stubs/sample/site/relate/71/5").toPath(), internal("M5.mp3").toPath());
		ActivityController<doashow> c = Robolectric.buildActivity(doashow.class).setup();
		Start.run(1);
		Start.click("imgsound");
		Start.run(3);
		doashow d = c.get();
		assertTrue(d._mediaplayer1.IsPlaying());
		c.pause();
		assertFalse(d._mediaplayer1.IsPlaying());
		int saved = main._mediapos;
		Start.run(2);
		// While paused, _mediapos stays fixed over 2 s of looper time.
		assertEquals(saved, main._mediapos);
		c.resume();
		Start.run(0.1);
		assertTrue(d._mediaplayer1.IsPlaying());
		// Resume must play again within 500 ms of the saved position.
		assertTrue(Math.abs(d._mediaplayer1.getPosition() - saved) < 500);
	}
}
