// Stand-in for Minecraft's EntityArgumentType (class_2186): a player's name, or @s / @p.
package net.minecraft;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

public class class_2186 implements ArgumentType<String> {
    public static class_2186 method_9305() {
        return new class_2186();
    }

    @Override
    public String parse(StringReader reader) {
        int start = reader.getCursor();
        while (reader.canRead() && reader.peek() != ' ') {
            reader.skip();
        }
        return reader.getString().substring(start, reader.getCursor());
    }

    public static class_3222 method_9315(CommandContext<class_2168> context, String name) throws CommandSyntaxException {
        String selector = context.getArgument(name, String.class);
        class_2168 source = context.getSource();
        // Only @s and @p are understood, and both mean the source's own player, unlike Minecraft,
        // where @p picks the nearest player.
        class_3222 player = selector.equals("@s") || selector.equals("@p") ? source.player : source.server.method_3760().byName(selector);
        if (player == null) {
            throw new SimpleCommandExceptionType(class_2561.method_43470("No player was found")).create();
        }
        return player;
    }
}
