/*
 * Carries what the client's teleporter screen needs: the teleporter list, the player's pearl
 * count, a creative-mode flag and the position of the teleporter in use. The server builds the
 * packet from these values and toBytes writes them. The buffer constructor on the client reads
 * them in the same order, and handle then opens ModScreen with them. Any change to one side's
 * field order has to be matched on the other.
 */
package cc.spea.enderteleporter.networking.packets;

import cc.spea.enderteleporter.data.TeleporterData;
import cc.spea.enderteleporter.gui.ModScreen;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class S2C_OpenScreenPacket {
    private final List<TeleporterData> teleporterList;
    private final int enderPearlCount;
    private final boolean creativeMode;
    private final BlockPos currentTeleporterPos;

    public S2C_OpenScreenPacket(List<TeleporterData> teleporterList, int enderPearlCount, boolean creativeMode, BlockPos currentTeleporterPos) {
        this.teleporterList = teleporterList;
        this.enderPearlCount = enderPearlCount;
        this.creativeMode = creativeMode;
        this.currentTeleporterPos = currentTeleporterPos;
    }

    public S2C_OpenScreenPacket(FriendlyByteBuf buf) {
        // Each entry is decoded by TeleporterData::read, which must match the data.write used in
        // toBytes.
        this.teleporterList = buf.m_236845_(TeleporterData::read);
        this.enderPearlCount = buf.readInt();
        this.creativeMode = buf.readBoolean();
        this.currentTeleporterPos = buf.m_130135_();
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.m_236828_(teleporterList, (b, data) -> data.write(b));
        buf.writeInt(enderPearlCount);
        buf.writeBoolean(creativeMode);
        buf.m_130064_(currentTeleporterPos);
    }

    public boolean handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        // The screen is created inside the queued work, not while the packet is being handled.
        context.enqueueWork(() -> Minecraft.m_91087_().m_91152_(new ModScreen(teleporterList, enderPearlCount, creativeMode, currentTeleporterPos)));
        return true;
    }
}
