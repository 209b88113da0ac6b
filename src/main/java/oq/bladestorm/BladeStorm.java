package oq.bladestorm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import oq.bladestorm.abstracts.PluginCommand;
import oq.bladestorm.commands.BladeStormRl;
import oq.bladestorm.commands.RestoreBlades;
import oq.bladestorm.commands.WatchThis;
import oq.bladestorm.managers.EventManager;
import oq.bladestorm.managers.FileManager;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * 
 * The main class containing player sets and the command executor.
 */
public class BladeStorm extends JavaPlugin {
  /**
   * The itemstack to be used for blades, regenerated when the plugin reloads.
   */
  public static ItemStack itemStack;
  /**
   * Numerical representation of server version. For example, if the server is
   * running on 1.18, then the number would be 18. This is used to determine how
   * to position swords.
   */
  public static int serverVersion;
  /**
   * List of available commands.
   */
  public ArrayList<PluginCommand> commandList = new ArrayList<PluginCommand>();
  /**
   * The sets of personal blades individually tracked for each online player.
   */
  public Map<UUID, SwordSet> players = new HashMap<UUID, SwordSet>();
  /**
   * List of flying single swords to be updated.
   */
  public List<FlyingSword> flyingSwords = new ArrayList<FlyingSword>();
  /**
   * Object handling file management.
   */
  public FileManager fileManager;
  /**
   * Utils object, containing methods etc.
   */
  public Utils utils;
  /**
   * Messages configuration
   */
  public FileConfiguration msgConfig;
  /**
   * Settings configuration
   */
  public FileConfiguration settings;

  public BladeStorm() {
    fileManager = new FileManager(this);
    utils = new Utils(this);
  }

  @Override
  public void onEnable() {
    // Bukkit versions look like 1.18.2-R0.1-SNAPSHOT. The part before the dash is split on dots
    // and the second number is kept, giving 18. A non-numeric segment makes parseInt throw, and
    // enabling fails.
    String versionStr = Bukkit.getBukkitVersion();
    versionStr = versionStr.split("-")[0];
    versionStr = versionStr.split("\\.")[1];
    serverVersion = Integer.parseInt(versionStr);
    Bukkit.getPluginManager().registerEvents(new EventManager(this), this);
    // Settings are loaded before generateItemStack because it reads the itemstack section from
    // them.
    fileManager.reloadAllSettingsData();
    generateItemStack();

    commandList.add(new WatchThis(this));
    commandList.add(new BladeStormRl(this));
    commandList.add(new RestoreBlades(this));

    // A period of 0 makes the task run every tick on the main thread.
    new BukkitRunnable() {
      @Override
      public void run() {
        for (Player p : Bukkit.getOnlinePlayers()) {
          UUID playerUID = p.getUniqueId();
          // A set is made here for any online player who is still missing one.
          if (!players.containsKey(playerUID))
            players.put(playerUID, new SwordSet(p));
          if (!players.get(playerUID).enabled)
            continue;
          players.get(playerUID).moveSwords();
        }
        // move flying swords and remove dead ones
        List<FlyingSword> deads = new ArrayList<FlyingSword>();
        for (FlyingSword sword : flyingSwords) {
          if (sword.isDead()) {
            deads.add(sword);
          } else {
            sword.move();
          }
        }
        // Dead swords are removed after the loop because removing from flyingSwords while
        // iterating it would throw ConcurrentModificationException. The entity is despawned as
        // well as dropped from the list.
        for (FlyingSword dead : deads) {
          dead.sword.remove();
          flyingSwords.remove(dead);
        }
      }
    }.runTaskTimer(this, 0L, 0L);
  }

  /**
   * Generates a blade item stack via
   * {@linkplain org.bukkit.inventory.ItemStack#deserialize(java.util.Map)}
   */
  public void generateItemStack() {
    Map<String, Object> map = settings.getConfigurationSection("itemstack").getValues(true);
    // A missing or unknown type falls back to a plain diamond sword. valueOf throws
    // NullPointerException when the key is absent and IllegalArgumentException for a name that is
    // not a Material.
    try {
      Material.valueOf((String) map.get("type"));
    } catch (IllegalArgumentException | NullPointerException e) {
      itemStack = new ItemStack(Material.DIAMOND_SWORD);
      return;
    }
    itemStack = ItemStack.deserialize(map);
  }

  @Override
  public void onDisable() {
    // Stands are set not to despawn when far away, so they are removed here to leave none in the
    // world after disable.
    for (Player player : Bukkit.getOnlinePlayers()) {
      SwordSet ss = players.get(player.getUniqueId());
      ss.removeAllSwords();
    }
  }

  @Override
  public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
    String sentCmd = cmd.getName().toLowerCase();
    // Returning false makes Bukkit send the usage text for a command that no entry claims.
    for (PluginCommand currentCmd : commandList) {
      if (!sentCmd.equals(currentCmd.name) && !currentCmd.aliases.contains(sentCmd))
        continue;
      currentCmd.execute(sender, cmd, commandLabel, args);
      return true;
    }
    return false;
  }
}
