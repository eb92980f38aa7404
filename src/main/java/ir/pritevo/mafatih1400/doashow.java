/*
 * Shows one text record from the local SQLite table Mafatih as a scrolling list that fills in
 * lazily, along with optional images, an audio track, a list of related audio and a bookmark flag.
 * The Android lifecycle methods at the top drive the BA runtime. onCreate waits for the first
 * layout, then afterFirstLayout raises globals, activity_create and activity_resume by name, and
 * the underscore-prefixed methods answer those and the view events. _readdata loads the row and
 * sets each toggle, _loaditems turns the '@'-separated text into placeholder items, and
 * _clv3_visiblerangechanged styles them as they come near the screen. Missing images, audio or
 * audio lists are fetched by three resumable subs over httpjob, after a yes/no panel when
 * main._disask is '1', and cached in the internal directory.
 */
package ir.pritevo.mafatih1400;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.sql.SQL;

import java.io.InputStream;
import java.lang.ref.WeakReference;

/**
 * Most state sits in static fields or in fields reached through mostCurrent, so every handler
 * works on the instance in front. Static fields outlive the instance, so a new instance keeps
 * their values until _globals or _process_globals assigns them again.
 */
public class doashow extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume, and cleared in onPause unless dontPause is set; lifecycle
	 * callbacks and queued runnables compare against it so they can ignore an instance that is no
	 * longer in front.
	 */
	public static doashow mostCurrent;
	/**
	 * Static so that WaitForLayout, a static runnable, can stop once the first layout has been
	 * handled; onCreate clears it for every new instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create of the process has been raised; afterFirstLayout
	 * passes it along and then clears it.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created once per process in the first onCreate and reused by later instances; every named
	 * event and hook of this class goes through it.
	 */
	public static BA processBA;
	/**
	 * Built per instance in afterFirstLayout and null until then, which is how onResume tells that
	 * the activity is still being created.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak link to an instance that paused without finishing, so the next onCreate can finish it
     * and only one instance stays alive.
     */
    public static WeakReference<Activity> previousOne;
    public static boolean dontPause;
    /**
     * Cached result of subExists for activity_keyup; null means it has not been looked up yet.
     */
    private Boolean onKeyUpSubExist = null;
    private Boolean onKeySubExist = null;
    	public anywheresoftware.b4a.keywords.Common __c = null;
	public static Timer _timer1 = null;
public static boolean _gbtimer = false;
public static Phone.PhoneWakeState _pws = null;
public static String _strid = "";
public static String _strtitle = "";
public static String _strmatn = "";
public static String _strmatn0 = "";
/**
 * Collects consecutive kind '3' parts in _loaditems until a kind '1' or '2' part, or the end of
 * the list, flushes them as one item.
 */
public static String _strmatna = "";
public static String _strlast = "";
/**
 * Parts of _strmatn split on '@'; each part is expected to hold its kind in character 0 and its
 * text from character 2 on.
 */
public anywheresoftware.b4a.objects.collections.List _lstmatn = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgplus = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgminus = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgtrans = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgsound = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgpic = null;
public b4a.example3.customlistview _clv3 = null;
public static String _strmatn2 = "";
/**
 * Base text size for all list rows; _readdata loads it from main._dfontsize, and the plus and
 * minus buttons keep it between 9 and 55.
 */
public static int _nfontsize = 0;
/**
 * First and last image numbers for picture mode, read from PageNashr and PageNashr2; the files
 * P{n}.png cover this range inclusive.
 */
public static int _npagenashr = 0;
public static int _npagenashr2 = 0;
public static int _nmediaaboutid = 0;
public static int _naudio = 0;
public B4XViewWrapper.XUI _xui = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitr = null;
public static int _nnoitem = 0;
public anywheresoftware.b4a.objects.WebViewWrapper _wvpic = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblmenu1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgpick = null;
public static boolean _ispick = false;
public static boolean _ispicture = false;
public static boolean _istranslate = false;
public anywheresoftware.b4a.objects.SeekBarWrapper _barsound = null;
public static boolean _issound = false;
public static boolean _islisttxt = false;
public anywheresoftware.b4a.objects.MediaPlayerWrapper _mediaplayer1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pansound = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgpause = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imglist = null;
public static String _surl = "";
public static int _nheight = 0;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _listbmp = null;
/**
 * Output stream of the download in progress; _getou stores it here and the resumable subs close it
 * after Copy2Async completes.
 */
public anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _ou = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblmatndialog = null;
public anywheresoftware.b4a.objects.PanelWrapper _pandialog = null;
/**
 * Names the feature the yes/no panel is asking about, 'Sound', 'ListTxt' or 'Picture';
 * _butyes_click and _butno_click branch on it.
 */
public static String _dialogkey = "";
/**
 * True while the yes/no panel is shown; most click handlers do nothing until it is cleared.
 */
public static boolean _isdialog = false;
public static boolean _isfilesforsound = false;
public static boolean _isfilesforpic = false;
public static String _strjson = "";
public anywheresoftware.b4a.objects.LabelWrapper _lbltitle = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgicon = null;
public b4a.example3.customlistview _clv1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgsep = null;
public starter _starter = null;
public main _main = null;
public abilitymenu _abilitymenu = null;
public listmenu1 _listmenu1 = null;
public listmenu2 _listmenu2 = null;
public listmenuup _listmenuup = null;
public menu _menu = null;
public myfunc _myfunc = null;
public pollanswers _pollanswers = null;
public polling _polling = null;
public scrolling _scrolling = null;
public searching _searching = null;
public setting _setting = null;
public spec _spec = null;
public httputils2service _httputils2service = null;

/**
 * Downloads the audio for main._mediaid into M{id}.mp3 in the internal directory and then plays
 * it. As in the other resumable subs, resume runs a switch over state inside a loop. WaitFor
 * stores the state to come back to and returns, and the runtime calls resume again with the event
 * result.
 */
public static class ResumableSub_SoundYes extends BA.ResumableSub {
public ResumableSub_SoundYes(ir.pritevo.mafatih1400.doashow parent) {
this.parent = parent;
}
ir.pritevo.mafatih1400.doashow parent;
httpjob _j = null;
boolean _success = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {

        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// _soundyes starts this sub by calling resume directly, so this state and the two after it run
// before control goes back to the caller.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("در حال دانلود صوت شماره  "+mostCurrent._main._mediaid),anywheresoftware.b4a.keywords.Common.True);
_j = new httpjob();
 if (true) break;

case 1:
//if
this.state = 6;
// main._isdefaultsound picks between two server pages: a lookup by product with relation type 71
// for the text's own audio, or the MediaNavi page for an item chosen from the audio list.
if (mostCurrent._main._isdefaultsound) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
_surl = mostCurrent._main._siteurl+"//mobile/GetMultiRelateId.aspx?ProductId="+mostCurrent._main._dproductid+"&RelateType=71&RelateId="+mostCurrent._main._mediaid;
 if (true) break;

case 5:
this.state = 6;
_surl = mostCurrent._main._siteurl+"/Mobile/MediaNavi.aspx?MediaId="+mostCurrent._main._mediaid;
 if (true) break;

case 6:
this.state = 7;
// The job is named 'M' plus the id and gets this class as its target; main._urlend is appended to
// every request URL in this file.
_j._initialize(ir.pritevo.mafatih1400.doashow.processBA,"M"+mostCurrent._main._mediaid,ir.pritevo.mafatih1400.doashow.getObject());
_j._download(_surl+mostCurrent._main._urlend);
_j._getrequest().SetHeader("User-Agent",mostCurrent._main._strhttp);
 if (true) break;

case 7:
//try
this.state = 16;
// From here until state 15 or 16 clears it, any exception jumps to state 15 instead of leaving
// resume.
this.catchState = 15;
this.state = 9;
if (true) break;

case 9:
this.state = 10;
this.catchState = 15;
// Suspends until jobdone fires for this job; resume continues at state 17 with the finished job in
// result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ir.pritevo.mafatih1400.doashow.processBA, this, _j);
this.state = 17;
return;
case 17:
this.state = 10;
_j = (httpjob) result[0];
 if (true) break;

case 10:
//if
this.state = 13;
if (_j._success) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
// Opens M{id}.mp3 for overwrite and copies the response stream into it asynchronously; state 18
// resumes on the complete event with the copy's success flag.
mostCurrent._ou = ir.pritevo.mafatih1400.doashow._getou(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"M"+mostCurrent._main._mediaid+".mp3");
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ir.pritevo.mafatih1400.doashow.processBA, this, anywheresoftware.b4a.keywords.Common.File.Copy2Async(ir.pritevo.mafatih1400.doashow.processBA,(InputStream)(_j._getinputstream().getObject()),mostCurrent._ou.getObject()));
this.state = 18;
return;
case 18:
this.state = 13;
_success = (Boolean) result[0];
// The stream is closed and the toast shown whatever _success holds; _soundin later deletes a file
// of size 0 instead of playing it.
mostCurrent._ou.Close();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("صوت شماره  "+mostCurrent._main._mediaid+"دانلود شد"),anywheresoftware.b4a.keywords.Common.False);
if (true) break;

case 13:
this.state = 16;
_j._release();
 if (true) break;

case 15:
this.state = 16;
this.catchState = 0;
// Errors from the wait or from the copy end up here and are reported through main._myclass1;
// control then continues to state 16 as on a normal finish.
mostCurrent._main._myclass1._seterror(_j._errormessage,anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 16:
this.state = -1;
this.catchState = 0;
// Runs after success, failure and error alike: sound is marked on, and _soundin decides from the
// file on disk whether to play or to show a message.
_issound = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._main._dissound = "1";
ir.pritevo.mafatih1400.doashow._soundin();
 if (true) break;
            }
        }
        catch (Exception e) {
            // With catchState 0 the exception was raised outside the guarded states and goes up to
            // whoever called resume.
            if (catchState == 0)
                throw e;
            state = catchState;
            ir.pritevo.mafatih1400.doashow.processBA.setLastException(e);
        }
    }
}
}
/**
 * Downloads every image from _npagenashr to _npagenashr2, one after another, each into P{n}.png,
 * and then shows picture mode. For the range 12 to 14 it waits for three jobs in turn, P12, P13
 * and P14. If the end is below the start, no job runs and _picturein is called at once.
 */
public static class ResumableSub_PictureYes extends BA.ResumableSub {
public ResumableSub_PictureYes(ir.pritevo.mafatih1400.doashow parent) {
this.parent = parent;
}
ir.pritevo.mafatih1400.doashow parent;
int _i = 0;
httpjob _j = null;
boolean _success = false;
/**
 * step7 and limit7 are fields so the loop's step and end survive between resume calls, which
 * locals would not.
 */
int step7;
int limit7;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
//for
this.state = 10;
step7 = 1;
limit7 = _npagenashr2;
_i = _npagenashr ;
this.state = 11;
if (true) break;

case 11:
this.state = 10;
// The test allows either sign of step; since step7 is fixed at 1, only the upward test ever
// applies.
if ((step7 > 0 && _i <= limit7) || (step7 < 0 && _i >= limit7)) this.state = 3;
if (true) break;

// State 12 is the loop increment; state 9 comes here after each image, so the next number is tried
// whether or not this one succeeded.
case 12:
this.state = 11;
_i = ((int)(0 + _i + step7)) ;
if (true) break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("در حال دانلود تصویر شماره  "+BA.NumberToString(_i)),anywheresoftware.b4a.keywords.Common.True);
_j = new httpjob();
_j._initialize(ir.pritevo.mafatih1400.doashow.processBA,"P"+BA.NumberToString(_i),ir.pritevo.mafatih1400.doashow.getObject());
_j._download(mostCurrent._main._siteurl+"/mobile/GetMultiRelateId.aspx?ProductId="+mostCurrent._main._dproductid+"&RelateType=10&RelateId="+BA.NumberToString(_i)+mostCurrent._main._urlend);
_j._getrequest().SetHeader("User-Agent",mostCurrent._main._strhttp);
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ir.pritevo.mafatih1400.doashow.processBA, this, _j);
this.state = 13;
return;
case 13:
this.state = 4;
_j = (httpjob) result[0];
 if (true) break;

case 4:
//if
this.state = 9;
if (_j._success) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
mostCurrent._ou = ir.pritevo.mafatih1400.doashow._getou(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"P"+BA.NumberToString(_i)+".png");
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ir.pritevo.mafatih1400.doashow.processBA, this, anywheresoftware.b4a.keywords.Common.File.Copy2Async(ir.pritevo.mafatih1400.doashow.processBA,(InputStream)(_j._getinputstream().getObject()),mostCurrent._ou.getObject()));
this.state = 14;
return;
case 14:
this.state = 9;
_success = (Boolean) result[0];
mostCurrent._ou.Close();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("تصویر شماره  "+BA.NumberToString(_i)+"دانلود شد"),anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

// A failed job only shows a toast; the loop still goes on to the next image.
case 8:
this.state = 9;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("تصویر شماره  "+BA.NumberToString(_i)+"دانلود نشد"),anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 9:
this.state = 12;
_j._release();
 if (true) break;

case 10:
this.state = -1;
// Picture mode is marked on before _picturein is called, and _picturein turns it off again if the
// first image file is still missing.
_ispicture = anywheresoftware.b4a.keywords.Common.True;
ir.pritevo.mafatih1400.doashow._picturein();
 if (true) break;
            }
        }
    }
}
/**
 * Fetches the JSON audio list for _nmediaaboutid, keeps it in _strjson and hands it to _listtxtin.
 * When the job fails, _strjson keeps whatever it held before, and _listtxtin still runs.
 */
public static class ResumableSub_ListYes extends BA.ResumableSub {
public ResumableSub_ListYes(ir.pritevo.mafatih1400.doashow parent) {
this.parent = parent;
}
ir.pritevo.mafatih1400.doashow parent;
httpjob _j = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {

        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_j = new httpjob();
_j._initialize(ir.pritevo.mafatih1400.doashow.processBA,"T"+_strid,ir.pritevo.mafatih1400.doashow.getObject());
// The job name 'T' plus _strid matches the cache file T{_strid}.txt that _listtxtin writes.
_j._download(mostCurrent._main._siteurl+"/apps/GetAboutMafatih.aspx?Id="+BA.NumberToString(_nmediaaboutid)+mostCurrent._main._urlend);
_j._getrequest().SetHeader("User-Agent",mostCurrent._main._strhttp);
if (true) break;

case 1:
//try
this.state = 10;
this.catchState = 9;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 9;
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ir.pritevo.mafatih1400.doashow.processBA, this, _j);
this.state = 11;
return;
case 11:
this.state = 4;
_j = (httpjob) result[0];
if (true) break;

case 4:
//if
this.state = 7;
if (_j._success) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
// Only the raw text is kept here; parsing and caching happen in _listtxtin, which writes the cache
// only after the whole array has been added.
_strjson = _j._getstring();
 if (true) break;

case 7:
this.state = 10;
_j._release();
 if (true) break;

case 9:
this.state = 10;
this.catchState = 0;
mostCurrent._main._myclass1._seterror(_j._errormessage,anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 10:
this.state = -1;
this.catchState = 0;
// Reached after success, after failure, and after an error caught at state 9.
ir.pritevo.mafatih1400.doashow._listtxtin();
 if (true) break;
            }
        }
        catch (Exception e) {
            if (catchState == 0)
                throw e;
            state = catchState;
            ir.pritevo.mafatih1400.doashow.processBA.setLastException(e);
        }
    }
}
}
    /**
     * Passed as the target class to each httpjob._initialize call in the resumable subs.
     */
    public static Class<?> getObject() {
		return doashow.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // When a hook handles the key, processing ends before activity_keypress is looked up.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later, a Back press is consumed at once and the keypress event is
			// raised later from the handler. Other keys are raised directly and fall through to
			// default handling when they are not consumed.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			// A null or true result from activity_keypress consumes the key. A false result on
			// Back finishes the activity, and a false result on any other key lets the system
			// handle it.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
		
	}
    /**
     * Mirrors onKeyDown for key release: a hook goes first, then activity_keyup, whose lookup is
     * cached in onKeyUpSubExist.
     */
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	/**
	 * Replaces the stored intent so that later getIntent calls see the new one.
	 */
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		// A stale instance that is paused after a newer one has taken over must not raise events
		// or clear mostCurrent.
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause) 
            BA.LogInfo("** Activity (doashow) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (doashow) Pause event (activity is not paused). **");
        // The UserClosed argument is isFinishing, so _activity_pause sees true only when the
        // activity is going away.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // With dontPause set, the pause event is still raised, but the process stays marked active
        // and mostCurrent is kept.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an instance that may come back is remembered; a finishing one needs no later
        // cleanup in onCreate.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	/**
	 * Clearing previousOne keeps a later onCreate from finishing an instance that is already
	 * destroyed.
	 */
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted rather than raised, and ResumeMessage drops it if another
        	// instance has become current in the meantime.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly, so a queued message does not keep a replaced activity alive.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (doashow) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}

	/**
	 * Raises the globals event, which _globals answers by resetting every per-activity field;
	 * afterFirstLayout calls it just before activity_create.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            // One event is raised per permission, in request order.
            Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
               
    }

/**
 * Items collected here become Android menu entries only in onCreateOptionsMenu; items added during
 * activity_create show up because afterFirstLayout invalidates the options menu afterwards.
 */
public void addMenuItem(B4AMenuItem item) {
	if (menuItems == null)
		menuItems = new java.util.ArrayList<B4AMenuItem>();
	menuItems.add(item);
}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
	        try {
                // The home button is enabled by reflection, and only when an
                // activity_actionbarhomeclick sub exists; a failure is printed and ignored.
                if (processBA.subExists("activity_actionbarhomeclick")) {
                    Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                        getClass().getMethod("getActionBar").invoke(this), true);
                }
            } catch (Exception e) {
            	e.printStackTrace();
		}
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
			return true;
		// When no items were added, returning false keeps the menu from showing.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
                try {
                    if (bmi.addToBar) {
				android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
                } catch (Exception e) {
					e.printStackTrace();
				}
            }
			// Each item raises '<eventName>_click', with the event name lowercased using BA.cul
			// and the item title as the sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // android.R.id.home is the action bar home button enabled in onCreateOptionsMenu.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}
private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
	private final String eventName;
	public B4AMenuItemsClickListener(String eventName) {
		this.eventName = eventName;
	}
	public boolean onMenuItemClick(android.view.MenuItem item) {
		processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
		return true;
	}
}
    @Override
	public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		mostCurrent = this; 
        // The first creation in a process builds processBA and sets the device scale. A later
        // creation reuses them and finishes a previous paused instance that is still alive.
        if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "ir.pritevo.mafatih1400", "ir.pritevo.mafatih1400.doashow");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (doashow).");
				p.finish();
			}
		}
        // The process counts as paused until afterFirstLayout has raised activity_create and
        // resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// requestFeature has to run before setContentView, so it comes first here.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
		
		
        // The shared activity BA stays cleared until afterFirstLayout points it at the new
        // activityBA.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // WaitForLayout is also handed to the starter helper; only a true result posts it here, 5
        // ms later.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a non-zero width, then fixes the layout params to
	 * the measured size and runs afterFirstLayout once. It quits if afterFirstLayout has already
	 * run or if no instance is current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // Skips an instance that lost mostCurrent while it was waiting for layout.
        if (this != mostCurrent)
			return;
        activityBA = new BA(this, layout, processBA, "ir.pritevo.mafatih1400", "ir.pritevo.mafatih1400.doashow");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids restart at 0 for each new activity layout.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst) {
				processBA.raiseEvent2(null, true, "SHELL", false);
			}
			processBA.raiseEvent2(null, true, "CREATE", true, "ir.pritevo.mafatih1400.doashow", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals are set first, then activity globals, then activity_create is raised;
        // the handlers rely on the fields being set in that order.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (doashow) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can start another activity or finish this one; in that case resume is
		// not raised here.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (doashow) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Rebuilds the options menu so that items added during activity_create show up; the call
        // is made by reflection, and failures are only printed.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }
/**
 * Runs main.initializeProcessGlobals by reflection; any failure, including a missing class, is
 * rethrown unchecked and stops the creation of the activity.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
}
/**
 * Loads layout DoaShowL and initializes the player before _readdata, because _readdata may call
 * _soundon and _soundin loads into that player. _loaditems needs the list that _readdata builds,
 * so it comes last. Any exception is reported through main._myclass1 rather than rethrown.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
try {
mostCurrent._activity.LoadLayout("DoaShowL",mostCurrent.activityBA);
mostCurrent._mediaplayer1.Initialize();
_readdata();
_loaditems();
// _nheight records clv3's height here; _picturein later overwrites it with the scaled image
// height.
_nheight = (int) (mostCurrent._clv3._asview().getHeight());

 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._main._myclass1._seterror(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Releases the wake lock when main._disroshan is '1'. The player is paused and the timer stopped
 * only when both are initialized; the timer is initialized only in _soundin, so before any sound
 * has played this branch does nothing.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
try {
if ((mostCurrent._main._disroshan).equals("1")) { 
_pws.ReleaseKeepAlive();
 };
if (mostCurrent._mediaplayer1.IsInitialized()) { 
if (_timer1.IsInitialized()) { 
if (mostCurrent._mediaplayer1.IsPlaying()) { 
mostCurrent._mediaplayer1.Pause();
 };
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._main._myclass1._seterror(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Takes the wake lock again with a bright screen when main._disroshan is '1', and picks bgms.jpg
 * or bgm.jpg as background from main._disshab. When the player is initialized, it seeks to
 * main._mediapos and plays, and the direct _timer1_tick call syncs the bar at once instead of a
 * second later.
 */
public static String  _activity_resume() throws Exception{
try {
if ((mostCurrent._main._disroshan).equals("1")) { 
_pws.KeepAlive(processBA,anywheresoftware.b4a.keywords.Common.True);
 };
mostCurrent._listbmp = new BitmapDrawable();
if ((mostCurrent._main._disshab).equals("1")) { 
mostCurrent._listbmp.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bgms.jpg").getObject()));
 }else {
mostCurrent._listbmp.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bgm.jpg").getObject()));
 };
mostCurrent._activity.setBackground((android.graphics.drawable.Drawable)(mostCurrent._listbmp.getObject()));
if (mostCurrent._mediaplayer1.IsInitialized()) { 
mostCurrent._mediaplayer1.setPosition(mostCurrent._main._mediapos);
mostCurrent._mediaplayer1.Play();
if (_timer1.IsInitialized()) { 
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
_timer1_tick();
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._main._myclass1._seterror(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public static String  _barsound_valuechanged(int _value,boolean _userchanged) throws Exception{
try {
// The _userchanged test keeps the timer's own setValue calls from seeking the player.
if (_userchanged) { 
// the seek bar value is a percentage of the track duration
mostCurrent._mediaplayer1.setPosition((int) (_value/(double)100*mostCurrent._mediaplayer1.getDuration()));
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._mediaplayer1.IsPlaying())) { 
mostCurrent._mediaplayer1.Play();
 };
_timer1_tick();
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._main._myclass1._seterror(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * The 'No' answer undoes what the asking method already set. For Sound it turns sound off and
 * stores '0', and for Picture it leaves picture mode. ListTxt needs nothing more, because
 * _listtxton hid the list before asking.
 */
public static String  _butno_click() throws Exception{
try {
if ((mostCurrent._dialogkey).equals("Sound")) { 
_issound = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._main._dissound = "0";
_soundoff();
 }else if((mostCurrent._dialogkey).equals("ListTxt")) { 
 }else if((mostCurrent._dialogkey).equals("Picture")) { 
_ispicture = anywheresoftware.b4a.keywords.Common.False;
_pictureoff();
 };
_isdialog = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._pandialog.setVisible(anywheresoftware.b4a.keywords.Common.False);
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._main._myclass1._seterror(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Hides the panel before starting the download, so the other buttons work again while the
 * resumable sub waits.
 */
public static String  _butyes_click() throws Exception{
try {
_isdialog = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._pandialog.setVisible(anywheresoftware.b4a.keywords.Common.False);
if ((mostCurrent._dialogkey).equals("Sound")) { 
_soundyes();
 }else if((mostCurrent._dialogkey).equals("ListTxt")) { 
_listyes();
 }else if((mostCurrent._dialogkey).equals("Picture")) { 
_pictureyes();
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._main._myclass1._seterror(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * _value is the Id from the JSON entry that _listtxtin attached to this row. Clearing
 * main._isdefaultsound keeps _soundon from replacing that id with the text's own audio id, and
 * main._mediapos 0 starts the track from the beginning.
 */
public static String  _clv1_itemclick(int _index,Object _value) throws Exception{
try {
mostCurrent._imglist.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"List.png").getObject()));
mostCurrent._main._isdefaultsound = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._main._mediaid = BA.ObjectToString(_value);
mostCurrent._main._mediapos = (int) (0);
mostCurrent._clv1._asview().setVisible(anywheresoftware.b4a.keywords.Common.False);
_soundon();
_islisttxt = anywheresoftware.b4a.keywords.Common.False;
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._main._myclass1._seterror(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * With first 3, last 7 and 12 items, the loop covers 0 to 11: max(0, 3-10) = 0 and min(7+10, 11) =
 * 11.
 */
public static String  _clv3_visiblerangechanged(int _firstindex,int _lastindex) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pn = null;
int _i = 0;
_pn = new anywheresoftware.b4a.objects.PanelWrapper();
try {
// fills the empty placeholder panels near the visible range with their layout
{
final int step11 = 1;
final int limit11 = (int) (anywheresoftware.b4a.keywords.Common.Min(_lastindex+10,(int) (mostCurrent._clv3._getsize()-1)));
_i = (int) (anywheresoftware.b4a.keywords.Common.Max(0,_firstindex-10)) ;
for (;(step11 > 0 && _i <= limit11) || (step11 < 0 && _i >= limit11) ;_i = ((int)(0 + _i + step11)) ) {
_pn.Initialize(mostCurrent.activityBA,"");
_pn = (anywheresoftware.b4a.objects.PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (ViewGroup) mostCurrent._clv3._getpanel(_i).getObject());
// Only untouched placeholders from _clvadd qualify: they have no child views and carry the raw
// part as their tag. A filled panel keeps its tag but has views, so it is never loaded twice.
if (_pn.getNumberOfViews()==0 && (_pn.getTag()).equals("") == false) { 
_pn.LoadLayout("ListDoaL",mostCurrent.activityBA);
mostCurrent._lblmenu1.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets(mostCurrent._main._dfontname));
// Character 0 of the tag is the kind and the text starts at index 2, as _loaditems built it.
mostCurrent._strmatn2 = (""+BA.ObjectToString(_pn.getTag())).substring((int) (2));
mostCurrent._strlast = (""+BA.ObjectToString(_pn.getTag())).substring((int) (0),(int) (1));
mostCurrent._lblmenu1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._lblmenu1.setText(BA.ObjectToCharSequence(mostCurrent._strmatn2));
// With _nfontsize 20, kind '3' gets 30, kind '1' gets 34, kind '4' gets 16 and any other kind gets
// 20; main._disshab '1' picks the lighter colour of each pair.
if ((mostCurrent._strlast).equals("3")) { 
mostCurrent._lblmenu1.setTextSize((float) (_nfontsize*1.5));
if ((mostCurrent._main._disshab).equals("1")) { 
mostCurrent._lblmenu1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (226),(int) (239),(int) (217)));
 }else {
mostCurrent._lblmenu1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (38),(int) (56),(int) (14)));
 };
 }else if((mostCurrent._strlast).equals("1")) { 
mostCurrent._lblmenu1.setTextSize((float) (_nfontsize*1.7));
if ((mostCurrent._main._disshab).equals("1")) { 
mostCurrent._lblmenu1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (237),(int) (125),(int) (49)));
 }else {
mostCurrent._lblmenu1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (30),(int) (63),(int) (194)));
 };
 }else if((mostCurrent._strlast).equals("4")) { 
if ((mostCurrent._main._disshab).equals("1")) { 
mostCurrent._lblmenu1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (251),(int) (228),(int) (213)));
 }else {
mostCurrent._lblmenu1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (147),(int) (15),(int) (13)));
 };
mostCurrent._lblmenu1.setTextSize((float) (_nfontsize*0.8));
 }else {
mostCurrent._lblmenu1.setTextSize((float) (_nfontsize));
if ((mostCurrent._main._disshab).equals("1")) { 
mostCurrent._lblmenu1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (242),(int) (204)));
 }else {
mostCurrent._lblmenu1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (63),(int) (22),(int) (101)));
 };
 };
mostCurrent._lblmenu1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._lblmenu1.setHeight(mostCurrent._myfunc._gethightlabelorginal(mostCurrent.activityBA,mostCurrent._lblmenu1));
// Panel height is the measured label height plus one font size of spacing, except for kind '3'
// rows, which get no extra spacing.
if (anywheresoftware.b4a.keywords.Common.Not((mostCurrent._strlast).equals("3"))) { 
_pn.setHeight((int) (mostCurrent._lblmenu1.getHeight()+_nfontsize));
 }else {
_pn.setHeight(mostCurrent._lblmenu1.getHeight());
 };
_pn.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// The panel is detached and inserted again at the same index, then the old entry, now at _i+1, is
// removed, so clv3 takes the new height. The new entry's value is the empty string rather than the
// index given in _clvadd.
_pn.RemoveView();
_pn.setHeight(_pn.getHeight());
mostCurrent._clv3._insertat(_i,(B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), (_pn.getObject()))),(Object)(""));
mostCurrent._clv3._removeat((int) (_i+1));
 };
 };
 };
// The first visible row is saved in main._doarow, and _loaditems jumps back to it whenever the
// list is rebuilt.
mostCurrent._main._doarow = mostCurrent._clv3._getfirstvisibleindex();
mostCurrent._clv3._sv.getScrollViewInnerPanel().setColor(mostCurrent._xui.Color_Transparent);
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._main._myclass1._seterror(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Adds a full-width placeholder panel 40 dip high, tagged with the raw part so
 * _clv3_visiblerangechanged can fill it later. _lastvisibleindex is stored as the item value, and
 * _nnoitem counts the items added since the last _loaditems.
 */
public static String  _clvadd(String _astr,int _lastvisibleindex) throws Exception{
B4XViewWrapper _pn1 = null;
try {
_pn1 = new B4XViewWrapper();
_pn1 = mostCurrent._xui.CreatePanel(processBA,"");
_pn1.SetLayoutAnimated((int) (100),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_pn1.setTag((Object)(_astr));
_pn1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._clv3._add(_pn1,(Object)(_lastvisibleindex));
_nnoitem = (int) (_nnoitem+1);
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._main._myclass1._seterror(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Left-pads a number to four digits: 7 gives '0007' and 123 gives '0123'. A five-digit value makes
 * the substring end negative, so the exception is reported and the unpadded '12345' is returned.
 */
public static String  _getnashr(int _anashr) throws Exception{
String _strnashr = "";
_strnashr = "";
try {
_strnashr = BA.NumberToString(_anashr);
_strnashr = "0000".substring((int) (0),(int) ((4-_strnashr.length())))+_strnashr;
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._main._myclass1._seterror(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),anywheresoftware.b4a.keywords.Common.True);
 };
return _strnashr;
}
/**
 * Opens a file for overwrite, keeps the stream in mostCurrent._ou and returns it; on failure the
 * error is reported and null is returned.
 */
public static anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper  _getou(String _dir,String _filename) throws Exception{
try {
mostCurrent._ou = anywheresoftware.b4a.keywords.Common.File.OpenOutput(_dir,_filename,anywheresoftware.b4a.keywords.Common.False);
if (true) return mostCurrent._ou;
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._main._myclass1._seterror(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),anywheresoftware.b4a.keywords.Common.True);
 };
return null;
}
/**
 * Answers the globals event raised before each activity_create: every per-activity view and field
 * gets a fresh wrapper or a default. _nfontsize falls back to 20 until _readdata loads the saved
 * size.
 */
public static String  _globals() throws Exception{
mostCurrent._strid = "";
mostCurrent._strtitle = "";
mostCurrent._strmatn = "";
mostCurrent._strmatn0 = "";
mostCurrent._strmatna = "";
mostCurrent._strlast = "";
mostCurrent._strmatn2 = "";
mostCurrent._lstmatn = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._imgplus = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgminus = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgtrans = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgsound = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgpic = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._clv3 = new b4a.example3.customlistview();
_nfontsize = (int) (20);
_npagenashr = 0;
_npagenashr2 = 0;
_nmediaaboutid = 0;
_naudio = 0;
mostCurrent._xui = new B4XViewWrapper.XUI();
mostCurrent._lbltitr = new anywheresoftware.b4a.objects.LabelWrapper();
_nnoitem = 0;
mostCurrent._wvpic = new anywheresoftware.b4a.objects.WebViewWrapper();
mostCurrent._lblmenu1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._imgpick = new anywheresoftware.b4a.objects.ImageViewWrapper();
_ispick = false;
_ispicture = false;
_istranslate = false;
mostCurrent._barsound = new anywheresoftware.b4a.objects.SeekBarWrapper();
_issound = false;
_islisttxt = false;
mostCurrent._mediaplayer1 = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
mostCurrent._pansound = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._imgpause = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imglist = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._surl = "";
_nheight = 0;
mostCurrent._listbmp = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._ou = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
mostCurrent._lblmatndialog = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pandialog = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._dialogkey = "";
_isdialog = false;
// _soundon sets _isfilesforsound again on each call, from whether the sound file exists.
_isfilesforsound = anywheresoftware.b4a.keywords.Common.True;
_isfilesforpic = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._strjson = "";
mostCurrent._lbltitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._imgicon = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._clv1 = new b4a.example3.customlistview();
mostCurrent._imgsep = new anywheresoftware.b4a.objects.ImageViewWrapper();
return "";
}
/**
 * Toggles the audio list; the click is ignored while the yes/no panel is up.
 */
public static String  _imglist_click() throws Exception{
try {
if (anywheresoftware.b4a.keywords.Common.Not(_isdialog)) { 
if (_islisttxt) { 
_listtxtoff();
 }else {
_listtxton();
 };
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._main._myclass1._seterror(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Shrinks the size by a factor of 0.8, truncated, while it is above 10: 20, 16, 12, 9, then it
 * stops. The new size is saved as DFontSize and in main, and the list is rebuilt so every row is
 * restyled.
 */
public static String  _imgminus_click() throws Exception{
try {
if (anywheresoftware.b4a.keywords.Common.Not(_isdialog) && _nfontsize>10) { 
_nfontsize = (int) (_nfontsize*0.8);
mostCurrent._myfunc._setvar(mostCurrent.activityBA,"DFontSize",BA.NumberToString(_nfontsize));
mostCurrent._main._dfontsize = BA.NumberToString(_nfontsize);
_loaditems();
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._main._myclass1._seterror(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Toggles playback and swaps the button icon to match the new state.
 */
public static String  _imgpause_click() throws Exception{
try {
if (anywheresoftware.b4a.keywords.Common.Not(_isdialog)) { 
if (mostCurrent._mediaplayer1.IsPlaying()) { 
mostCurrent._mediaplayer1.Pause();
mostCurrent._imgpause.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btn_play.png").getObject()));
 }else {
mostCurrent._mediaplayer1.Play();
mostCurrent._imgpause.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btn_pause.png").getObject()));
 };
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._main._myclass1._seterror(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public static String  _imgpic_click() throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(_isdialog)) { 
if (_ispicture) { 
_pictureoff();
 }else {
_pictureon();
 };
 };
return "";
}
/**
 * Toggles the bookmark for main._doaid in MafatihP, whose No column holds the bookmark order.
 */
public static String  _imgpick_click() throws Exception{
SQL.CursorWrapper _cursornew = null;
int _no = 0;
try {
if (anywheresoftware.b4a.keywords.Common.Not(_isdialog)) { 
if (_ispick) { 
_cursornew = new SQL.CursorWrapper();
_no = (int) (0);
mostCurrent._main._cursor1 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(_cursornew, mostCurrent._main._sql1.ExecQuery2("SELECT No FROM MafatihP WHERE DoaId=?   ",new String[]{BA.NumberToString(mostCurrent._main._doaid)}));
if (mostCurrent._main._cursor1.getRowCount()>0) { 
mostCurrent._main._cursor1.setPosition((int) (0));
_no = mostCurrent._main._cursor1.GetInt("No");
 };
mostCurrent._main._cursor1.Close();
// Every row from the removed row's No upward moves down by one, then the row is deleted: with Nos
// 1, 2 and 3 and No 2 removed, the rest become 1 and 2.
mostCurrent._main._sql1.ExecNonQuery("UPDATE MafatihP SET No=No-1 WHERE No>="+BA.NumberToString(_no));
mostCurrent._main._sql1.ExecNonQuery("DELETE FROM MafatihP WHERE DoaId="+BA.NumberToString(mostCurrent._main._doaid));
_pickoff();
 }else {
// A new row gets No equal to the row count plus one, so with three rows it becomes 4.
mostCurrent._main._sql1.ExecNonQuery("INSERT INTO MafatihP (Id, DoaId,No) VALUES (Null ,"+BA.NumberToString(mostCurrent._main._doaid)+",(SELECT count(id)+1 FROM MafatihP) )");
mostCurrent._main._sql1.ExecNonQuery("UPDATE MafatihP SET No=Id WHERE No=Null OR No=0");
_pickon();
 };
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._main._myclass1._seterror(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Grows the size by a factor of 1.2, truncated, while it is below 50: 20, 24, 28, 33, 39, 46, 55,
 * then it stops. The size is saved and the list rebuilt as with the minus button.
 */
public static String  _imgplus_click() throws Exception{
try {
if (anywheresoftware.b4a.keywords.Common.Not(_isdialog) && _nfontsize<50) { 
_nfontsize = (int) (_nfontsize*1.2);
mostCurrent._myfunc._setvar(mostCurrent.activityBA,"DFontSize",BA.NumberToString(_nfontsize));
mostCurrent._main._dfontsize = BA.NumberToString(_nfontsize);
_loaditems();
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._main._myclass1._seterror(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public static String  _imgsound_click() throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(_isdialog)) { 
if (_issound) { 
_soundoff();
 }else {
_soundon();
 };
 };
return "";
}
/**
 * The translation choice is saved as DIsTranslate and in main before the rebuild, because
 * _loaditems reads _istranslate to decide which parts to add.
 */
public static String  _imgtrans_click() throws Exception{
try {
if (anywheresoftware.b4a.keywords.Common.Not(_isdialog)) { 
if (_istranslate) { 
mostCurrent._myfunc._setvar(mostCurrent.activityBA,"DIsTranslate","0");
mostCurrent._main._distranslate = "0";
_transoff();
 }else {
mostCurrent._myfunc._setvar(mostCurrent.activityBA,"DIsTranslate","1");
mostCurrent._main._distranslate = "1";
_transon();
 };
_loaditems();
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._main._myclass1._seterror(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Shows the audio list from _strjson, which is expected to be a JSON array of objects with Title
 * and Id. An empty string or '[]' deletes the cached T{_strid}.txt instead. Each entry becomes a
 * panel with layout AbilityMenuL, and the cache file is written only after every entry has been
 * added.
 */
public static String  _listtxtin() throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _p = null;
BA.IterableList _l = null;
Map _map = null;
int _i = 0;
B4XViewWrapper _pn = null;
boolean _b = false;
try {
_b = (mostCurrent._strjson).equals("") || (mostCurrent._strjson).equals("[]");
if (anywheresoftware.b4a.keywords.Common.Not(_b)) { 
mostCurrent._clv1._clear();
_p = new anywheresoftware.b4a.objects.collections.JSONParser();
_p.Initialize(mostCurrent._strjson);
_l = _p.NextArray();
{
final int step16 = 1;
final int limit16 = (int) (_l.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit16 ;_i = _i + step16 ) {
_map = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_l.Get(_i)));
_pn = new B4XViewWrapper();
_pn = mostCurrent._xui.CreatePanel(processBA,"");
_pn.SetLayoutAnimated((int) (100),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_pn.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_pn.LoadLayout("AbilityMenuL",mostCurrent.activityBA);
mostCurrent._lbltitle.setText(BA.ObjectToCharSequence(_map.Get((Object)("Title"))));
mostCurrent._lbltitle.setTextSize((float) (14));
mostCurrent._lbltitle.setHeight(mostCurrent._myfunc._gethightlabel(mostCurrent.activityBA,mostCurrent._lbltitle));
mostCurrent._lbltitle.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
// Panel height follows the measured title height, and imgsep is placed 5 dip above the bottom of
// that height.
_pn.setHeight(mostCurrent._lbltitle.getHeight());
mostCurrent._imgicon.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"playR.png").getObject()));
mostCurrent._imgicon.setTop((int) (0));
mostCurrent._imgicon.setWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)));
mostCurrent._imgicon.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)));
mostCurrent._imgsep.setTop((int) (_pn.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
// The Id stored as the item value is what _clv1_itemclick later receives as the media id.
mostCurrent._clv1._add(_pn,_map.Get((Object)("Id")));
 }
};
mostCurrent._clv1._asview().setVisible(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"T"+mostCurrent._strid+".txt",mostCurrent._strjson);
mostCurrent._imglist.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Down.png").getObject()));
mostCurrent._clv1._sv.getScrollViewInnerPanel().setColor(mostCurrent._xui.Color_Transparent);
 }else {
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"T"+mostCurrent._strid+".txt");
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._main._myclass1._seterror(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public static String  _listtxtoff() throws Exception{
try {
mostCurrent._clv1._asview().setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imglist.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"List.png").getObject()));
_islisttxt = anywheresoftware.b4a.keywords.Common.False;
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._main._myclass1._seterror(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * A cached T{_strid}.txt is shown straight away; otherwise the list is downloaded, after asking
 * when main._disask is '1'. _islisttxt is set true in every case, even while the panel is waiting
 * for an answer.
 */
public static String  _listtxton() throws Exception{
try {
if (anywheresoftware.b4a.keywords.Common.Not(_isdialog)) { 
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"T"+mostCurrent._strid+".txt"))) { 
if ((mostCurrent._main._disask).equals("1")) { 
mostCurrent._pandialog.setVisible(anywheresoftware.b4a.keywords.Common.True);
_isdialog = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._lblmatndialog.setText(BA.ObjectToCharSequence("لیست صوت ها باید از اینترنت دانلود شوند موافقید؟"));
mostCurrent._dialogkey = "ListTxt";
mostCurrent._clv1._asview().setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
_listyes();
 };
 }else {
mostCurrent._strjson = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"T"+mostCurrent._strid+".txt");
_listtxtin();
 };
_islisttxt = anywheresoftware.b4a.keywords.Common.True;
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._main._myclass1._seterror(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Calling resume directly runs the sub up to its first WaitFor and then returns; the rest runs
 * when jobdone fires.
 */
public static void  _listyes() throws Exception{
ResumableSub_ListYes rsub = new ResumableSub_ListYes(null);
rsub.resume(processBA, null);
}
/**
 * Has no body; the download subs wait for jobdone through WaitFor.
 */
public static void  _jobdone(httpjob _j) throws Exception{
}
/**
 * Rebuilds clv3 from _lstmatn as placeholders. In translate mode every non-empty part is added as
 * it is. Otherwise kinds '1' and '2' are added, runs of kind '3' are merged, and kind '4' and any
 * other kind are skipped. For the parts '1.A', '3.x', '3.y' and '2.B', it adds '1.A', '3. x y' and
 * '2.B'.
 */
public static String  _loaditems() throws Exception{
int _i = 0;
mostCurrent._clv3._clear();
_nnoitem = (int) (0);
mostCurrent._lbltitr.setText(BA.ObjectToCharSequence(mostCurrent._strtitle));
_i = 0;
mostCurrent._strmatn0 = "";
try {
{
final int step4 = 1;
final int limit4 = (int) (mostCurrent._lstmatn.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
mostCurrent._strmatn0 = BA.ObjectToString(mostCurrent._lstmatn.Get(_i));
if ((mostCurrent._strmatn0).equals("") == false) { 
mostCurrent._strmatn2 = mostCurrent._strmatn0.substring((int) (2));
mostCurrent._strlast = mostCurrent._strmatn0.substring((int) (0),(int) (1));
if (_istranslate) { 
// Kind '4' parts are listed only in translate mode, and imgtrans is visible only when the text
// contains '@4'.
_clvadd(mostCurrent._strmatn0,(int) (_i+1));
 }else if(((mostCurrent._strlast).equals("1")) || ((mostCurrent._strlast).equals("2"))) { 
// A pending kind '3' run is flushed before the next '1' or '2' part, so the items keep the order
// of the text.
if ((mostCurrent._strmatna).equals("") == false) { 
_clvadd("3."+mostCurrent._strmatna,(int) (_i+1));
mostCurrent._strmatna = "";
 };
_clvadd(mostCurrent._strmatn0,(int) (_i+1));
 }else if((mostCurrent._strlast).equals("3")) { 
// consecutive "3" parts are merged into one item
mostCurrent._strmatna = mostCurrent._strmatna+" "+mostCurrent._strmatn2;
 }else if((mostCurrent._strlast).equals("4")) { 
 };
 };
 }
};
// A run at the end of the text is flushed here, with the part count as its value.
if ((mostCurrent._strmatna).equals("") == false) { 
_clvadd("3."+mostCurrent._strmatna,mostCurrent._lstmatn.getSize());
mostCurrent._strmatna = "";
 };
// Returns to the row saved by _clv3_visiblerangechanged, for example after a font size change.
if (mostCurrent._main._doarow>0) { 
mostCurrent._clv3._jumptoitem((int) (mostCurrent._main._doarow));
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._main._myclass1._seterror(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public static String  _pickoff() throws Exception{
mostCurrent._imgpick.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"pick0.png").getObject()));
_ispick = anywheresoftware.b4a.keywords.Common.False;
return "";
}
public static String  _pickon() throws Exception{
mostCurrent._imgpick.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"pick1.png").getObject()));
_ispick = anywheresoftware.b4a.keywords.Common.True;
return "";
}
/**
 * Shows the images only if the file for the first number exists. Each image is given the activity
 * width and a height of width*670/410, so a 1080 pixel wide activity gives 1764 pixels.
 */
public static String  _picturein() throws Exception{
int _svwidth = 0;
int _i = 0;
String _strhtml = "";
try {
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"P"+BA.NumberToString(_npagenashr)+".png")) { 
_ispicture = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._clv3._asview().setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imgplus.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imgminus.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imgtrans.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._wvpic.setVisible(anywheresoftware.b4a.keywords.Common.True);
_svwidth = mostCurrent._activity.getWidth();
// page images are 410 x 670, scaled to the activity width
_nheight = (int) (mostCurrent._activity.getWidth()*670/(double)410);
_strhtml = "<!DOCTYPE html><html><head></head><body>";
{
final int step37 = 1;
final int limit37 = _npagenashr2;
_i = _npagenashr ;
for (;_i <= limit37 ;_i = _i + step37 ) {
_strhtml = _strhtml+"<img  src='file://"+anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"P"+BA.NumberToString(_i)+".png")+"'  style='height:"+BA.NumberToString(_nheight)+"px;width:"+BA.NumberToString(_svwidth)+"px;' /><br />";
}
};
_strhtml = _strhtml+"</body></html>";
mostCurrent._myfunc._setvar(mostCurrent.activityBA,"DIsPicture","0");
mostCurrent._main._dispicture = "0";
mostCurrent._imgpic.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Pic1.png").getObject()));
_ispicture = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._wvpic.LoadHtml(_strhtml);
}else {
// With the first image missing, picture mode is turned off and the text controls come back; the
// translate button again depends on '@4' in the text.
_ispicture = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._wvpic.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imgplus.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imgminus.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imgtrans.setVisible(mostCurrent._strmatn.indexOf("@4")>0);
mostCurrent._clv3._asview().setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._main._myclass1._seterror(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public static String  _pictureoff() throws Exception{
mostCurrent._myfunc._setvar(mostCurrent.activityBA,"DIsPicture","1");
mostCurrent._main._dispicture = "1";
mostCurrent._imgpic.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Pic0.png").getObject()));
mostCurrent._wvpic.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imgplus.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imgminus.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imgtrans.setVisible(mostCurrent._strmatn.indexOf("@4")>0);
mostCurrent._clv3._asview().setVisible(anywheresoftware.b4a.keywords.Common.True);
_ispicture = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * Checks each image file from _npagenashr to _npagenashr2 and stops at the first one missing. With
 * all present, the images are shown; otherwise they are downloaded, after asking when main._disask
 * is '1'. _ispicture is set true in every case, and _butno_click or _picturein clear it when
 * needed.
 */
public static String  _pictureon() throws Exception{
int _i = 0;
try {
_isfilesforpic = anywheresoftware.b4a.keywords.Common.True;
_i = 0;
{
final int step5 = 1;
final int limit5 = _npagenashr2;
_i = _npagenashr ;
for (;_i <= limit5 ;_i = _i + step5 ) {
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"P"+BA.NumberToString(_i)+".png"))) { 
_isfilesforpic = anywheresoftware.b4a.keywords.Common.False;
if (true) break;
 };
 }
};
if (anywheresoftware.b4a.keywords.Common.Not(_isfilesforpic)) { 
if ((mostCurrent._main._disask).equals("1")) { 
mostCurrent._pandialog.setVisible(anywheresoftware.b4a.keywords.Common.True);
_isdialog = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._lblmatndialog.setText(BA.ObjectToCharSequence("تصاویر لااقل یک بار باید از اینترنت دانلود شود، آیا موافقید؟"));
mostCurrent._dialogkey = "Picture";
 }else {
_pictureyes();
 };
 }else {
_picturein();
 };
_ispicture = anywheresoftware.b4a.keywords.Common.True;
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._main._myclass1._seterror(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public static void  _pictureyes() throws Exception{
ResumableSub_PictureYes rsub = new ResumableSub_PictureYes(null);
rsub.resume(processBA, null);
}
/**
 * Has no body; the download subs wait for complete through WaitFor.
 */
public static void  _complete(boolean _success) throws Exception{
}
/**
 * Per-process values that are kept across activity instances: the playback timer and the wake lock
 * used when main._disroshan is '1'.
 */
public static String  _process_globals() throws Exception{
_timer1 = new Timer();
_gbtimer = false;
_pws = new Phone.PhoneWakeState();
return "";
}
public static String  _readdata() throws Exception{
try {
mostCurrent._main._cursor1 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), mostCurrent._main._sql1.ExecQuery2("SELECT Id,Title,Text,IFNULL(Audio,0) AS Audio,PageNashr, PageNashr2, MediaAboutId  FROM Mafatih WHERE Id=?   ",new String[]{BA.NumberToString(mostCurrent._main._doaid)}));
if (mostCurrent._main._cursor1.getRowCount()>0) { 
mostCurrent._main._cursor1.setPosition((int) (0));
mostCurrent._strid = mostCurrent._main._cursor1.GetString("Id");
mostCurrent._strtitle = mostCurrent._main._cursor1.GetString("Title");
_npagenashr = (int) (Double.parseDouble(mostCurrent._main._cursor1.GetString("PageNashr")));
_npagenashr2 = (int) (Double.parseDouble(mostCurrent._main._cursor1.GetString("PageNashr2")));
_naudio = (int) (BA.ObjectToNumber(((mostCurrent._main._cursor1.GetString("Audio")).equals("") == false) ? (Object) mostCurrent._main._cursor1.GetString("Audio") : (Object) 0));
_nmediaaboutid = (int) (Double.parseDouble(mostCurrent._main._cursor1.GetString("MediaAboutId")));
mostCurrent._strmatn = mostCurrent._main._cursor1.GetString("Text");
mostCurrent._imgpic.setVisible((_npagenashr>0));
mostCurrent._imgsound.setVisible((_naudio>0));
mostCurrent._imglist.setVisible((_nmediaaboutid>0));
mostCurrent._imgtrans.setVisible(mostCurrent._strmatn.indexOf("@4")>0);
 };
// Each mode starts on only when its saved setting is '1' and its button is visible.
_istranslate = (mostCurrent._main._distranslate).equals("1") && mostCurrent._imgtrans.getVisible();
if (_istranslate) { 
_transon();
 }else {
_transoff();
 };
_ispicture = (mostCurrent._main._dispicture).equals("1") && mostCurrent._imgpic.getVisible();
_ispicture = anywheresoftware.b4a.keywords.Common.False;
if (_ispicture) { 
_pictureon();
 }else {
_pictureoff();
 };
_issound = (mostCurrent._main._dissound).equals("1") && mostCurrent._imgsound.getVisible();
if (_issound) { 
_soundon();
 }else {
_soundoff();
 };
// Parsed as a double first, so a stored '20.0' also gives 20.
_nfontsize = (int) (Double.parseDouble(mostCurrent._main._dfontsize));
// The opened text id is saved as DDoaId only when it differs from the stored one.
if (mostCurrent._main._doaid!=Double.parseDouble(mostCurrent._main._ddoaid)) { 
mostCurrent._myfunc._setvar(mostCurrent.activityBA,"DDoaId",BA.NumberToString(mostCurrent._main._doaid));
mostCurrent._main._ddoaid = BA.NumberToString(mostCurrent._main._doaid);
 };
mostCurrent._main._cursor1.Close();
// Any MafatihP row for this id marks the text as bookmarked.
mostCurrent._main._cursor1 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), mostCurrent._main._sql1.ExecQuery("SELECT Id FROM MafatihP WHERE DoaId="+BA.NumberToString(mostCurrent._main._doaid)));
if (mostCurrent._main._cursor1.getRowCount()==0) { 
_pickoff();
 }else {
_pickon();
 };
mostCurrent._main._cursor1.Close();
mostCurrent._strlast = "";
// Regex.Split on '@' gives the parts that _loaditems reads; any text before the first '@' becomes
// part 0.
mostCurrent._lstmatn = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("@",mostCurrent._strmatn));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
// A failed read (a null page number, say) leaves its cursor open; it is closed here.
if (mostCurrent._main._cursor1.IsInitialized()) { 
mostCurrent._main._cursor1.Close();
 };
mostCurrent._main._myclass1._seterror(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Plays M{mediaid}.mp3 from the internal directory. An existing file of size 0 is deleted and a
 * message shown, and a missing file only shows a message. The timer is initialized here with a
 * 1000 ms period and the event name timer1, so _timer1_tick runs every second while it is enabled.
 */
public static String  _soundin() throws Exception{
try {
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"M"+mostCurrent._main._mediaid+".mp3")) { 
if (anywheresoftware.b4a.keywords.Common.File.Size(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"M"+mostCurrent._main._mediaid+".mp3")>0) { 
mostCurrent._pansound.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._mediaplayer1.Load(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"M"+mostCurrent._main._mediaid+".mp3");
_timer1.Initialize(processBA,"timer1",(long) (1000));
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imgsound.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"play5.png").getObject()));
mostCurrent._pansound.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._mediaplayer1.setPosition(mostCurrent._main._mediapos);
mostCurrent._mediaplayer1.Play();
 }else {
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"M"+mostCurrent._main._mediaid+".mp3");
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("فایل صوتی در سایت مزبور قابل استفاده نبود !"),anywheresoftware.b4a.keywords.Common.False);
 };
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("فایل صوتی در سایت مزبور در دسترس نبود !"),anywheresoftware.b4a.keywords.Common.False);
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._main._myclass1._seterror(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Stops playback and hides the sound panel; the choice is recorded in main._dissound, with no
 * setvar call.
 */
public static String  _soundoff() throws Exception{
mostCurrent._imgsound.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"play4.png").getObject()));
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._mediaplayer1.Stop();
mostCurrent._pansound.setVisible(anywheresoftware.b4a.keywords.Common.False);
_issound = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._main._dissound = "0";
return "";
}
public static String  _soundon() throws Exception{
try {
// For the default sound with no saved position, the media id is reset to this doa's audio id. A
// sound picked from the list keeps its id; clv1_itemclick starts it from 0.
if (mostCurrent._main._isdefaultsound && mostCurrent._main._mediapos==0) { 
mostCurrent._main._mediaid = ""+BA.NumberToString(_naudio);
 };
// The flag is reset on every call, so a file deleted since the last call is noticed.
_isfilesforsound = anywheresoftware.b4a.keywords.Common.True;
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"M"+mostCurrent._main._mediaid+".mp3"))) { 
_isfilesforsound = anywheresoftware.b4a.keywords.Common.False;
 };
if (anywheresoftware.b4a.keywords.Common.Not(_isfilesforsound)) { 
if ((mostCurrent._main._disask).equals("1")) { 
mostCurrent._pandialog.setVisible(anywheresoftware.b4a.keywords.Common.True);
_isdialog = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._lblmatndialog.setText(BA.ObjectToCharSequence("صوت باید از اینترنت دانلود شود، آیا موافقید؟"));
mostCurrent._dialogkey = "Sound";
 }else {
_soundyes();
 };
 }else {
_soundin();
 };
// Sound is marked on before the download or the answer, so a 'No' in _butno_click has to turn it
// off again.
_issound = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._main._dissound = "1";
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._main._myclass1._seterror(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Starts the audio download and returns at the sub's first WaitFor.
 */
public static void  _soundyes() throws Exception{
ResumableSub_SoundYes rsub = new ResumableSub_SoundYes(null);
rsub.resume(processBA, null);
}
/**
 * While the sound panel is visible, moves the bar to position/duration*100, so 30000 of 120000 ms
 * gives 25. It also saves the position in main._mediapos for the next resume or open. A hidden
 * panel means sound was turned off elsewhere, so the timer stops and the position and bar return
 * to 0.
 */
public static String  _timer1_tick() throws Exception{
try {
if (mostCurrent._pansound.getVisible()) { 
mostCurrent._barsound.setValue((int) ((mostCurrent._mediaplayer1.getPosition()/(double)mostCurrent._mediaplayer1.getDuration())*100));
mostCurrent._main._mediapos = mostCurrent._mediaplayer1.getPosition();
 }else {
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pansound.setVisible(anywheresoftware.b4a.keywords.Common.False);
_issound = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._main._dissound = "0";
mostCurrent._mediaplayer1.setPosition((int) (0));
mostCurrent._barsound.setValue((int) (0));
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._main._myclass1._seterror(Common.LastException(mostCurrent.activityBA).getMessage(),Common.True);
 };
return "";
}
/**
 * Only the icon and the flag change here; callers rebuild the list when the shown parts have to
 * change.
 */
public static String  _transoff() throws Exception{
mostCurrent._imgtrans.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"translate0.png").getObject()));
_istranslate = anywheresoftware.b4a.keywords.Common.False;
return "";
}
public static String  _transon() throws Exception{
mostCurrent._imgtrans.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"translate1.png").getObject()));
_istranslate = anywheresoftware.b4a.keywords.Common.True;
return "";
}
}
