/*
 * Registers the mod under its id and prints one console line when the mod instance is constructed.
 */
package com.example.treasureblockdistance;

import net.minecraftforge.fml.common.Mod;

@Mod("treasureblockdistance")
public class TreasureBlockDistance {

    public static final String MOD_ID = "treasureblockdistance";

    public TreasureBlockDistance() {
        System.out.println("Treasure Block Distance loaded!");
    }
}
