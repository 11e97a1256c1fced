// Stand-in for Bukkit's Material.
package org.bukkit;

public enum Material { NETHERRACK, FIRE, AIR, IRON_BLOCK, WOOL, GLASS, OBSIDIAN, TNT }
