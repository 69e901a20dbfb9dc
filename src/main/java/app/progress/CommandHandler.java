/*
 * Declares one callback through which the game hands a text command, one at a time, to whatever
 * handles it.
 */
package app.progress;

/**
 * Takes the game's text commands, such as "signin" and "check".
 */
public interface CommandHandler {

	void handleCommand(String command);

}
