/*
 * Holds two public int values on one instance that getInstance creates on its first call and then
 * reuses.
 */
package dranolix.videoeditor.videocutter.editvideo.songcutter.audiovideocutter.Commonclasses;

public final class AppConfig {
	private AppConfig() {}

	private static AppConfig instance;
	public int primary, secondary;

	public static AppConfig getInstance() {
		if (instance == null) instance = new AppConfig();
		return instance;
	}
}
