/*
 * Holds a teleporter's name, block position and dimension as a record. Paired methods write it to
 * and read it from an NBT tag, and also a network buffer.
 */
package cc.spea.enderteleporter.data;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;

public record TeleporterData(String name, BlockPos pos, ResourceKey<Level> dimension) {

    /**
     * Writes into the tag it is given and returns that same tag; the keys "Name", "Pos" and
     * "Dimension" must match the keys load reads.
     */
    public CompoundTag save(CompoundTag tag) {
        tag.m_128359_("Name", name);
        tag.m_128365_("Pos", NbtUtils.m_129224_(pos));
        // The dimension is stored as the string form of its key's identifier, and load rebuilds it
        // against Registries.f_256858_.
        tag.m_128359_("Dimension", dimension.m_135782_().toString());
        return tag;
    }

    public static TeleporterData load(CompoundTag tag) {
        String name = tag.m_128461_("Name");
        BlockPos pos = NbtUtils.m_129239_(tag.m_128469_("Pos"));
        ResourceKey<Level> dimension = ResourceKey.m_135785_(Registries.f_256858_, ResourceLocation.parse(tag.m_128461_("Dimension")));
        return new TeleporterData(name, pos, dimension);
    }

    /**
     * The buffer carries no field labels, so the order name, position, dimension must match the
     * order used in read.
     */
    public void write(FriendlyByteBuf buf) {
        buf.m_130070_(name);
        buf.m_130064_(pos);
        buf.m_236858_(dimension);
    }

    public static TeleporterData read(FriendlyByteBuf buf) {
        String name = buf.m_130277_();
        BlockPos pos = buf.m_130135_();
        ResourceKey<Level> dimension = buf.m_236801_(Registries.f_256858_);
        return new TeleporterData(name, pos, dimension);
    }
}
