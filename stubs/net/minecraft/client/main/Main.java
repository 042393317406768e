// Stand-in for Minecraft's main: a server and a client player, their inventories from SLOT=ITEM
// arguments, saved by a totem.
package net.minecraft.client.main;

import net.minecraft.class_1282;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_636;
import net.minecraft.class_746;
import net.minecraft.class_757;

public class Main {
    /**
     * Reads the arguments as SLOT=ITEM pairs, not as Minecraft's launch options, and starts no
     * game window or loop.
     */
    public static void main(String[] args) {
        class_3222 server = fill(new class_3222(), args);
        System.out.println("Server: saved " + server.method_6095(new class_1282()) + "," + server.method_31548());

        class_746 client = fill(new class_746(), args);
        class_310.method_1551().field_1724 = client;
        class_310.method_1551().field_1761 = new class_636();
        // The server's update: the hand totem is used up.
        client.method_6095(new class_1282());
        new class_757().method_3189(new class_1799(class_1802.field_8288, 1));
        for (int tick = 0; tick < 3; tick++) {
            client.method_5773();
        }
        System.out.println("Client:" + client.method_31548());
    }

    private static <T extends class_1657> T fill(T player, String[] args) {
        for (String arg : args) {
            String[] slotAndItem = arg.split("=");
            class_1792 item = slotAndItem[1].equals("totem_of_undying") ? class_1802.field_8288 : new class_1792(slotAndItem[1]);
            player.method_31548().method_5447(Integer.parseInt(slotAndItem[0]), new class_1799(item, 1));
        }
        return player;
    }
}
