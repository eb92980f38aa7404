/*
 * Holds the process-wide settings and state that the doa screen reads, and opens the app's
 * database. initializeProcessGlobals runs main's globals and then doashow's, at most once per
 * process, guarded by processGlobalsRun. _process_globals opens Mafatih.db in the internal
 * directory, creates the three tables if they are absent, then loads each setting through
 * myfunc._getvar with a default. _getvar queries _sql1, so the database must be opened and the
 * Setting table created before any setting is read. Clearing processGlobalsRun makes the next call
 * re-read every setting from the table.
 */
package ir.pritevo.mafatih1400;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.sql.SQL;

/**
 * The app's main module, as far as doashow uses it: the process-wide settings and state, and the
 * database. The list screen sets _doaid before it starts doashow.
 */
public class main {
    /**
     * Set to true before the globals run, so a call made while they are running does nothing; if
     * they throw, the flag stays true and a later call does not retry.
     */
    static boolean processGlobalsRun = false;
public static String _siteurl = "";
public static String _dproductid = "";
public static String _urlend = "";
public static String _strhttp = "";
public static String _mediaid = "";
public static boolean _isdefaultsound = false;
/**
 * The Id of the Mafatih row to show; _process_globals never touches it, so the value the caller
 * set survives a rerun of the globals.
 */
public static int _doaid = 0;
public static int _doarow = 0;
public static int _mediapos = 0;
public static String _disask = "";
public static String _dissound = "";
public static String _dispicture = "";
public static String _distranslate = "";
public static String _disroshan = "";
public static String _disshab = "";
public static String _dfontname = "";
public static String _dfontsize = "";
public static String _ddoaid = "";
/**
 * Null until _process_globals runs; any setting read or write before that fails.
 */
public static SQL _sql1 = null;
public static SQL.CursorWrapper _cursor1 = null;
public static myclass _myclass1 = null;

/**
 * Runs the process globals of main and then of doashow, once per process.
 */
public static void initializeProcessGlobals() {
    if (main.processGlobalsRun == false) {
        main.processGlobalsRun = true;
        try {
            main._process_globals();
            doashow._process_globals();
        } catch (Exception e) {
            // _process_globals declares Exception, so a failure is rethrown unchecked to the
            // caller of initializeProcessGlobals.
            throw new RuntimeException(e);
        }
    }
}
public static String  _process_globals() throws Exception{
// May still be null when the globals run before doashow has a BA; _getvar ignores its BA argument,
// so the reads below still work.
BA _ba = doashow.processBA;
_sql1 = new SQL();
_sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Mafatih.db",anywheresoftware.b4a.keywords.Common.True);
// IF NOT EXISTS lets a rerun keep the rows already stored, including settings written before it.
_sql1.ExecNonQuery("CREATE TABLE IF NOT EXISTS Mafatih (Id INTEGER PRIMARY KEY, Title TEXT, Text TEXT, Audio INTEGER DEFAULT 0, PageNashr INTEGER DEFAULT 0, PageNashr2 INTEGER DEFAULT 0, MediaAboutId INTEGER DEFAULT 0)");
_sql1.ExecNonQuery("CREATE TABLE IF NOT EXISTS MafatihP (Id INTEGER PRIMARY KEY, DoaId INTEGER, No INTEGER)");
_sql1.ExecNonQuery("CREATE TABLE IF NOT EXISTS Setting (Name TEXT PRIMARY KEY, Value TEXT)");
_cursor1 = new SQL.CursorWrapper();
_myclass1 = new myclass();
// The site stand-in's default address on this machine; the SiteUrl setting points elsewhere.
_siteurl = myfunc._getvar(_ba,"SiteUrl","http://localhost:8400");
_dproductid = "1";
_urlend = "";
_strhttp = "Mozilla/5.0 (Linux; Android)";
_mediaid = "";
_isdefaultsound = anywheresoftware.b4a.keywords.Common.True;
// The row and media position restart at 0 on every run of the globals, unlike _doaid.
_doarow = 0;
_mediapos = 0;
// Each flag is kept as the string "0" or "1"; the default applies only when no Setting row has
// that name, e.g. no DFontSize row gives "20".
_disask = myfunc._getvar(_ba,"DIsAsk","1");
_dissound = myfunc._getvar(_ba,"DIsSound","0");
_dispicture = myfunc._getvar(_ba,"DIsPicture","0");
_distranslate = myfunc._getvar(_ba,"DIsTranslate","0");
_disroshan = myfunc._getvar(_ba,"DIsRoshan","0");
_disshab = myfunc._getvar(_ba,"DIsShab","0");
_dfontname = myfunc._getvar(_ba,"DFontName","DejaVuSans.ttf");
_dfontsize = myfunc._getvar(_ba,"DFontSize","20");
_ddoaid = myfunc._getvar(_ba,"DDoaId","0");
return "";
}
}
