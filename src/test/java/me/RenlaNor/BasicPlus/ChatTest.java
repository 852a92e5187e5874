/*
 * Checks the chat commands end to end by typing console lines and searching the printed output,
 * where each line a player receives is expected to start with their name in brackets. Covers
 * nicknames, private messages and replies, staff chat, reports, the global and per-player mutes,
 * ignoring and clearing chat.
 */
package me.RenlaNor.BasicPlus;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class ChatTest extends PluginTest {
	@Test
	void nickChangesTheChatNameAndRealnameAndNickoffUndoIt() {
		admins("Alice", "Bob");
		// The chat name prints as Ali, so the &c colour code must not show, and the message with a
		// percent sign must come through unchanged.
		assertHas(run("Alice /nick &cAli", "Alice hello", "Alice 100% sure"), "You have changed your name to Ali!", "[Bob] Ali » hello", "[Bob] Ali » 100% sure");
		assertHas(run("Bob /realname Alice"), "[Bob] [BasicsPlus] Ali is Alice!");
		// After nickoff the expected realname line has two spaces before "is", and contains()
		// matches that spacing exactly.
		assertHas(run("Alice /nickoff", "Alice hi", "Bob /realname Alice"), "You have reset your nickname!", "[Bob] Alice » hi", "[Bob] [BasicsPlus] Alice  is Alice!");
	}

	@Test
	void msgReachesTheTargetAndRAnswersTheSender() {
		admins("Alice", "Bob");
		// A reply target only exists once someone has been messaged, so /r before any /msg is
		// refused.
		assertHas(run("Bob /r hi"), "[Bob] [BasicsPlus] Nobody messaged you!");
		// The target and the sender both see the same line.
		assertHas(run("Alice /msg Bob hi there"), "[Bob] Alice » Bob: hi there", "[Alice] Alice » Bob: hi there");
		assertHas(run("Bob /r thanks"), "[Alice] Bob » Alice: thanks");
	}

	@Test
	void broadcastGoesToEveryoneWithItsTitle() {
		admins("Alice");
		assertHas(run("Alice /broadcast hello all"), "[broadcast] [Broadcast] hello all");
	}

	@Test
	void staffchatIsSeenOnlyWithStaffChatView() {
		admins("Alice");
		run("join Bob");
		String output = run("Alice /staffchat hi staff");
		assertHas(output, "[Alice] [StaffChat] Alice » hi staff");
		// Bob joined without op, so no line addressed to him may appear.
		assertLacks(output, "[Bob]");
	}

	@Test
	void reportReachesThoseWhoViewReports() {
		admins("Alice", "Carol");
		run("join Bob");
		// Carol, an operator, sees the report and the reporter gets a confirmation; the second
		// report has no reason, so nothing containing "reported" may print.
		assertHas(run("Alice /report Bob griefing"), "[Carol] [Reports] Bob has been reported for: griefing", "[Alice] [Reports] You have reported Bob!");
		assertLacks(run("Alice /report Bob"), "reported");
	}

	@Test
	void bpreloadReadsTheChangedConfigAndDisabledReportsSayNothing() throws Exception {
		admins("Alice");
		// Overwrites config.yml in the test folder, so /bpreload must reread it from disk for the
		// report to be silenced.
		Files.write(new File(folder, "plugins/BasicsPlus/config.yml").toPath(), "Reports-Enabled: false\n".getBytes());
		run("Alice /bpreload");
		// With reports turned off the command prints nothing at all, not even an error.
		assertEquals("", run("Alice /report Alice spam"));
	}

	@Test
	void globalmuteCancelsChatButForThoseWhoBypassIt() {
		admins("Alice");
		run("join Bob");
		// Alice, an operator, can still chat while the server is muted.
		assertHas(run("Alice /globalmute", "Alice still here"), "The server has been muted!", "[Bob] Alice » still here");
		String muted = run("Bob hello");
		assertHas(muted, "[Bob] [Global Mute] The chat is still muted!");
		// The cancelled message must reach nobody.
		assertLacks(muted, "» hello");
		assertHas(run("Alice /globalmute", "Bob hello"), "The server has been unmuted!", "[Alice] Bob » hello");
	}

	@Test
	void muteCancelsAPlayersChatUntilUnmute() {
		admins("Alice");
		run("join Bob");
		assertHas(run("Alice /mute Bob spam"), "[Bob] [Punishment] You have been muted by Alice For - spam");
		String muted = run("Bob hello");
		assertHas(muted, "[Bob] [Punishment] You are still muted");
		assertLacks(muted, "» hello");
		assertHas(run("Alice /unmute Bob", "Bob hello"), "[Bob] [Punishment] You have been unmuted!", "[Alice] Bob » hello");
	}

	@Test
	void ignoreHidesTheSendersChatFromTheIgnorerOnly() {
		admins("Alice");
		run("join Bob", "join Carol");
		assertHas(run("Alice /ignore Bob"), "You are now ignoring Bob!");
		String ignored = run("Bob hello");
		assertHas(ignored, "[Carol] Bob » hello");
		assertLacks(ignored, "[Alice] Bob");
		// A second /ignore of the same player turns ignoring off again.
		assertHas(run("Alice /ignore Bob", "Bob again"), "You are no longer ignoring Bob!", "[Alice] Bob » again");
	}

	@Test
	void clearchatBroadcastsEightHundredEmptyLines() {
		admins("Alice");
		String output = run("Alice /clearchat");
		assertHas(output, "You have cleared chat!");
		// Splitting with limit -1 keeps trailing empty pieces, so the piece count minus one is the
		// number of empty broadcast lines, each printed as "[broadcast] " and a newline.
		assertEquals(800, output.split("\\[broadcast\\] \n", -1).length - 1);
	}
}
