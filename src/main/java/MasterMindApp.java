/**
 * Creates the game window, attaches the default options dialog, then calls setOptions, which shows
 * the window and the dialog.
 */
public class MasterMindApp {
    public static void main(String[] argv) {
	MasterMind mind = new MasterMind();
	mind.setOptionsDialog(new DefaultOptionDialog(mind));
	mind.setOptions();
    }
}
