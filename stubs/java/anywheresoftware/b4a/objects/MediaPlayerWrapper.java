// Stand-in for B4A's MediaPlayerWrapper on android.media.MediaPlayer; Stop leaves it ready to Play again.
package anywheresoftware.b4a.objects;

import android.media.MediaPlayer;

import java.io.IOException;

import anywheresoftware.b4a.AbsObjectWrapper;

public class MediaPlayerWrapper extends AbsObjectWrapper<MediaPlayer> {
	private boolean prepared;
	private boolean loaded;

	public void Initialize() {
		setObject(new MediaPlayer());
	}
	public void Load(String dir, String fileName) throws IOException {
		getObject().reset();
		// Unlike B4A's MediaPlayer, which reads File.DirAssets files from the app's assets, this
		// stub only opens a file path, so a sound in the assets cannot be loaded.
		getObject().setDataSource(new java.io.File(dir, fileName).getPath());
		getObject().prepare();
		loaded = prepared = true;
	}
	public void Play() throws IOException {
		if (!loaded)
			return;
		if (!prepared) {
			getObject().prepare();
			prepared = true;
		}
		getObject().start();
	}
	public void Pause() {
		getObject().pause();
	}
	public void Stop() {
		if (prepared)
			getObject().stop();
		prepared = false;
	}
	public boolean IsPlaying() {
		return getObject().isPlaying();
	}
	public int getPosition() {
		return getObject().getCurrentPosition();
	}
	public void setPosition(int position) {
		if (prepared)
			getObject().seekTo(position);
	}
	public int getDuration() {
		return getObject().getDuration();
	}
}
