// Stand-in for B4A's Msgbox: the modal dialogs that an activity dismisses when it pauses.
package anywheresoftware.b4a;

public class Msgbox {
	public static boolean isDismissing;

	public static void dismiss(boolean onlyNonModal) {
		isDismissing = true;
	}
}
