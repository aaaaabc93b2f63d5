/*
 * Keeps three things as world saved data: all registered teleporters by position, each player's
 * set of discovered positions and each player's single death-teleporter link. Player sets and
 * death links hold only positions and are resolved against the global map on lookup, so
 * removeGlobalTeleporter also purges them. m_7176_ and load move all three maps to and from NBT.
 * get fetches the record stored under DATA_NAME and creates an empty one if none exists. Methods
 * that change state call m_77762_ afterwards.
 */
package cc.spea.enderteleporter.data;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class TeleporterManager extends SavedData {
    /**
     * get looks records up by this name, so data saved under a different name is not loaded.
     */
    private static final String DATA_NAME = "enderteleporter_data_v3";

    /**
     * Keyed by position alone, so adding a teleporter at a position already present replaces the
     * old entry, whatever its dimension.
     */
    private final Map<BlockPos, TeleporterData> globalTeleporters = new HashMap<>();
    private final Map<UUID, Set<BlockPos>> playerTeleporterLists = new HashMap<>();
    /**
     * Holds at most one link per player, and setDeathTeleporter overwrites any earlier link.
     */
    private final Map<UUID, BlockPos> deathTeleporterLinks = new HashMap<>();

    @Override
    public CompoundTag m_7176_(CompoundTag nbt) {
        // Map keys are not written, because load rebuilds them from each entry's own position.
        ListTag globalListTag = new ListTag();
        for (TeleporterData data : this.globalTeleporters.values()) {
            globalListTag.add(data.save(new CompoundTag()));
        }
        nbt.m_128365_("GlobalTeleporters", globalListTag);

        CompoundTag playerListsTag = new CompoundTag();
        this.playerTeleporterLists.forEach((uuid, positions) -> {
            ListTag posListTag = new ListTag();
            for (BlockPos pos : positions) {
                posListTag.add(NbtUtils.m_129224_(pos));
            }
            // Player UUIDs are stored as string keys, and load turns them back with
            // UUID.fromString, which throws on a malformed key.
            playerListsTag.m_128365_(uuid.toString(), posListTag);
        });
        nbt.m_128365_("PlayerTeleporterLists", playerListsTag);

        CompoundTag deathLinksTag = new CompoundTag();
        this.deathTeleporterLinks.forEach((uuid, pos) -> deathLinksTag.m_128365_(uuid.toString(), NbtUtils.m_129224_(pos)));
        nbt.m_128365_("DeathTeleporterLinks", deathLinksTag);

        return nbt;
    }

    public static TeleporterManager load(CompoundTag nbt) {
        TeleporterManager manager = new TeleporterManager();

        ListTag globalListTag = nbt.m_128437_("GlobalTeleporters", 10);
        for (int i = 0; i < globalListTag.size(); i++) {
            CompoundTag teleporterTag = globalListTag.m_128728_(i);
            TeleporterData data = TeleporterData.load(teleporterTag);
            // Entries are keyed again by their stored position, so when two saved entries share a
            // position only the later one remains.
            manager.globalTeleporters.put(data.pos(), data);
        }

        CompoundTag playerListsTag = nbt.m_128469_("PlayerTeleporterLists");
        for (String key : playerListsTag.m_128431_()) {
            UUID uuid = UUID.fromString(key);
            ListTag posListTag = playerListsTag.m_128437_(key, 10);
            // Each saved list becomes a new mutable HashSet, so later adds and removals can work
            // on it.
            Set<BlockPos> positions = new HashSet<>();
            for (int i = 0; i < posListTag.size(); i++) {
                positions.add(NbtUtils.m_129239_(posListTag.m_128728_(i)));
            }
            manager.playerTeleporterLists.put(uuid, positions);
        }

        CompoundTag deathLinksTag = nbt.m_128469_("DeathTeleporterLinks");
        for (String key : deathLinksTag.m_128431_()) {
            UUID uuid = UUID.fromString(key);
            BlockPos pos = NbtUtils.m_129239_(deathLinksTag.m_128469_(key));
            manager.deathTeleporterLinks.put(uuid, pos);
        }

        return manager;
    }

    public static TeleporterManager get(ServerLevel level) {
        DimensionDataStorage storage = level.m_7654_().m_129783_().m_8895_();
        // load reads an existing record and the no-argument constructor is the factory used when
        // nothing is stored under DATA_NAME.
        return storage.m_164861_(TeleporterManager::load, TeleporterManager::new, DATA_NAME);
    }

    public void addGlobalTeleporter(TeleporterData data) {
        this.globalTeleporters.put(data.pos(), data);
        this.m_77762_();
    }

    public void removeGlobalTeleporter(BlockPos pos) {
        this.globalTeleporters.remove(pos);
        // Removing the position from every player set and every death link that points at it stops
        // lookups from returning stale positions; m_77762_ is called even if the position was
        // never registered.
        this.playerTeleporterLists.values().forEach(set -> set.remove(pos));
        this.deathTeleporterLinks.entrySet().removeIf(entry -> entry.getValue().equals(pos));
        this.m_77762_();
    }

    public void addTeleporterToPlayerList(UUID playerUuid, BlockPos pos) {
        // A position that is not registered globally is ignored and nothing is marked; adding a
        // position already in the set leaves the set unchanged.
        if (this.globalTeleporters.containsKey(pos)) {
            this.playerTeleporterLists.computeIfAbsent(playerUuid, k -> new HashSet<>()).add(pos);
            this.m_77762_();
        }
    }

    public Collection<TeleporterData> getPlayerTeleporters(UUID playerUuid) {
        Set<BlockPos> playerPositions = this.playerTeleporterLists.get(playerUuid);
        if (playerPositions == null) {
            return Collections.emptyList();
        }
        // Positions with no global entry are filtered out, so the result can be shorter than the
        // player's stored set.
        return playerPositions.stream()
                .map(this.globalTeleporters::get)
                .filter(Objects::nonNull)
                .collect(Collectors.toList());
    }

    public Optional<BlockPos> getDeathTeleporterPos(UUID playerUuid) {
        return Optional.ofNullable(this.deathTeleporterLinks.get(playerUuid));
    }

    public Optional<TeleporterData> getDeathTeleporterData(UUID playerUuid) {
        // Optional.map turns a missing global entry into an empty result, so a link to an
        // unregistered position reads as having no teleporter.
        return getDeathTeleporterPos(playerUuid).map(this.globalTeleporters::get);
    }

    /**
     * The position is not checked against the global map; getDeathTeleporterData handles a link to
     * an unregistered position.
     */
    public void setDeathTeleporter(UUID playerUuid, BlockPos pos) {
        this.deathTeleporterLinks.put(playerUuid, pos);
        this.m_77762_();
    }

    public void clearDeathTeleporter(UUID playerUuid) {
        // Marks the data only when a link was actually removed.
        if (this.deathTeleporterLinks.remove(playerUuid) != null) {
            this.m_77762_();
        }
    }
}
