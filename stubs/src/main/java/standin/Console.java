/* Stand-in for a Bukkit server's console, with the players' clients: loads the plug-in's jar (the first argument),
 * then reads one line at a time from standard input:
 *   join NAME | quit NAME | op NAME | give NAME ID [AMOUNT] [DAMAGE] | move NAME X Y Z | damage NAME N | ping
 *   show NAME | NAME /COMMAND ARGS... | console /COMMAND ARGS... | NAME TEXT... | stop
 * and prints what each player receives as [NAME] text, the console as [CONSOLE] text, broadcasts as [broadcast] text,
 * and the log. */
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Console {
	private final Server server;

	public Console(Server server) {
		this.server = server;
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("."), new PrintStream(System.out, true, "UTF-8"));
		server.load(new File(args[0]));
		Console console = new Console(server);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");)
			console.exec(line);
		server.stop();
	}

	public void exec(String line) {
		String[] words = line.trim().split(" +");
		try {
			switch (words[0]) {
			case "":
				return;
			case "join":
				server.player(words[1]).join();
				return;
			case "quit":
				online(words[1]).quit();
				return;
			case "op":
				server.player(words[1]).setOp(true);
				return;
			case "give":
				ItemStack item = new ItemStack(Integer.parseInt(words[2]), words.length > 3 ? Integer.parseInt(words[3]) : 1);
				if (item.getType() == null)
					throw new IllegalArgumentException("no item of id " + words[2] + " here");
				if (words.length > 4)
					item.setDurability(Short.parseShort(words[4]));
				online(words[1]).getInventory().addItem(item);
				return;
			case "move":
				Player mover = online(words[1]);
				mover.move(new Location(mover.getWorld(), Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4])));
				return;
			case "damage":
				online(words[1]).damage(Double.parseDouble(words[2]));
				return;
			case "ping":
				server.print("[ping] " + server.ping());
				return;
			case "show":
				server.print(server.player(words[1]).show());
				return;
			default:
				String text = line.trim().substring(words[0].length()).trim();
				if (text.startsWith("/"))
					server.dispatchCommand(words[0].equals("console") ? server.getConsoleSender() : online(words[0]), text.substring(1));
				else
					online(words[0]).chat(text);
			}
		} catch (RuntimeException e) {
			server.print("[error] " + e);
		}
	}

	private Player online(String name) {
		Player player = server.getPlayer(name);
		if (player == null)
			throw new IllegalArgumentException(name + " is not online");
		return player;
	}
}
