package net.nordelia.oconomy.config.message;

import java.util.Objects;

import net.nordelia.oconomy.config.ConfigManager;

import org.bukkit.ChatColor;

public enum Message {

    PLAYER_NOT_FOUND("playerNotFound"),
    NO_PERMISSION("noPermission"),
    MISSING_ARGUMENT("missingArgument"),
    DECIMAL("decimal"),
    ERROR("error"),
    GIVE("give"),
    HELP(
            "help.header",
            "help.help",
            "help.show",
            "help.give",
            "help.take",
            "help.pay",
            "help.set",
            "help.list",
            "help.footer"),
    RELOADED("reloaded"),
    SET("set"),
    SHOW("show"),
    TAKE("take"),
    PAY("pay"),
    PAID("paid"),
    NOT_ENOUGH("notEnough"),
    NOT_ENOUGH_MONEY("notEnoughMoney"),
    CAN_NOT_SEND_MONEY("canNotSendMoney");

    private final String[] paths;

    Message(String... paths) {
        this.paths = paths;
    }

    /**
     * Read from the message file on each call, so a reload shows the edited texts. Each path's text
     * ends with a line break, so HELP becomes one multi-line text built from nine keys.
     */
    public String getMessage() {
        StringBuilder builder = new StringBuilder();
        // Every constant passes at least one path; with none, setLength(-1) would throw.
        for (String path : paths) {
            builder.append(getString(path)).append("\n");
        }
        // Drop the trailing line break
        builder.setLength(builder.length() - 1);
        return builder.toString();
    }

    /**
     * A missing key throws here when that message is used; '&' codes become colour codes.
     */
    private String getString(String path) {
        return ChatColor.translateAlternateColorCodes('&', Objects.requireNonNull(ConfigManager.Type.MESSAGE.getConfiguration().getString(path)));
    }


}
