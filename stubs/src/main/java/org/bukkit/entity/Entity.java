// Bukkit stand-in
package org.bukkit.entity;

import java.util.UUID;

public interface Entity{ UUID getUniqueId(); }
