// Stand-in for Minecraft's ServerPlayer, also the client's player here.
package net.minecraft.server.level;

import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public ServerPlayer(ServerLevel level, String name) {
        super(level, name);
    }

    public ServerLevel m_284548_() {
        return (ServerLevel) m_9236_();
    }

    public void m_213846_(Component message) {
        m_5661_(message, false);
    }

    /**
     * Plays nothing, whereas Minecraft sends the sound to this player's client.
     */
    public void m_6330_(SoundEvent sound, SoundSource source, float volume, float pitch) {
    }

    public void m_8999_(ServerLevel level, double x, double y, double z, float yRot, float xRot) {
        m_5489_(level);
        m_6021_(x, y, z);
        setRot(yRot, xRot);
    }
}
