/*
 * Shows the player's teleporters as a scrolling list of buttons, leaving out the teleporter the
 * screen was opened from. When the screen is set up, the list is sorted by distance from the
 * player. buildLocationButtons then creates at most five buttons, starting at scrollOffset, and
 * the wheel, scrollbar click and drag handlers each change scrollOffset and rebuild them. Each
 * button shows distance, dimension and a pearl cost. When pressed, it sends a C2S_TeleportPacket
 * for that entry and closes the screen. Rendering closes the screen instead once the player is
 * more than 8 blocks from the current teleporter.
 */
package cc.spea.enderteleporter.gui;

import cc.spea.enderteleporter.EnderTeleporter;
import cc.spea.enderteleporter.data.TeleporterData;
import cc.spea.enderteleporter.networking.PacketHandler;
import cc.spea.enderteleporter.networking.packets.C2S_TeleportPacket;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.level.Level;

public class ModScreen extends Screen {
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath(EnderTeleporter.MODID, "textures/gui/ender_teleporter.png");

    private final List<TeleporterData> teleporterList;
    private final List<Button> locationButtons = new ArrayList<>();
    private final int enderPearlCount;
    private final boolean creativeMode;
    private final BlockPos currentTeleporterPos;

    protected int imageWidth = 223;
    protected int imageHeight = 197;
    /**
     * leftPos and topPos are set in m_7856_ to center the imageWidth by imageHeight texture, and
     * every widget and drawing position is offset from them.
     */
    protected int leftPos;
    protected int topPos;

    /**
     * Index of the first visible entry, kept between 0 and size minus VISIBLE_ROWS by the scroll
     * handlers.
     */
    private int scrollOffset = 0;
    private static final int VISIBLE_ROWS = 5;
    private static final int ROW_HEIGHT = 22;

    private static final int BLOCKS_PER_PEARL = 100;
    private static final double MAX_DISTANCE = 8.0;
    private boolean isDragging = false;

    public ModScreen(List<TeleporterData> teleporterList, int enderPearlCount, boolean creativeMode, BlockPos currentTeleporterPos) {
        super(Component.m_237113_("Ender Teleporter Network"));

        this.currentTeleporterPos = currentTeleporterPos;

        // Comparing with equals on the position drops the teleporter this screen belongs to, so it
        // is never offered as a destination.
        this.teleporterList = teleporterList.stream()
                .filter(data -> !data.pos().equals(currentTeleporterPos))
                .collect(Collectors.toList());

        this.enderPearlCount = enderPearlCount;
        this.creativeMode = creativeMode;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        this.leftPos = (f_96543_ - this.imageWidth) / 2;
        this.topPos = (f_96544_ - this.imageHeight) / 2;

        if (f_96541_ != null && f_96541_.f_91074_ != null) {
            BlockPos playerPos = f_96541_.f_91074_.m_20183_();
            // Sorting by squared distance gives the same order as true distance, so no square root
            // is needed here.
            this.teleporterList.sort(Comparator.comparingDouble(data -> data.pos().m_123331_(playerPos)));
        }

        buildLocationButtons();
    }

    private void buildLocationButtons() {
        // Every earlier button is passed to m_169411_ and the list cleared before rebuilding, so
        // only the current window of rows is tracked.
        locationButtons.forEach(this::m_169411_);
        locationButtons.clear();

        if (f_96541_ == null || f_96541_.f_91074_ == null) {
            return;
        }

        int x = leftPos + 40;
        int y = topPos + 40;
        final int buttonWidth = 143, buttonHeight = 20;
        final int listSize = teleporterList.size();

        for (int i = 0; i < VISIBLE_ROWS; i++) {
            int index = scrollOffset + i;
            // With fewer entries than VISIBLE_ROWS, or near the end of the list, the loop stops
            // early and fewer buttons are made.
            if (index >= listSize) break;

            final TeleporterData data = teleporterList.get(index);
            // This is the straight-line distance between block positions; it is shown rounded to
            // whole metres and also drives the cost.
            final double distance = Math.sqrt(data.pos().m_123331_(f_96541_.f_91074_.m_20183_()));
            final int cost = calculateTeleportCost(distance);
            final boolean canAfford = enderPearlCount >= cost;

            Component buttonText = Component.m_237113_(data.name()).m_130940_(ChatFormatting.AQUA)
                    .m_7220_(Component.m_237113_(" - ").m_130940_(ChatFormatting.GRAY))
                    .m_7220_(Component.m_237113_(String.format("%.0fm", distance)).m_130940_(ChatFormatting.GREEN))
                    .m_7220_(Component.m_237113_(" (").m_130940_(ChatFormatting.GRAY))
                    .m_7220_(Component.m_237113_(getDimensionName(data.dimension())).m_130940_(ChatFormatting.YELLOW))
                    .m_7220_(Component.m_237113_(")").m_130940_(ChatFormatting.GRAY))
                    .m_7220_(Component.m_237113_(" [").m_130940_(ChatFormatting.GRAY))
                    .m_7220_(Component.m_237113_(String.format("%d", cost)).m_130940_(canAfford ? ChatFormatting.LIGHT_PURPLE : ChatFormatting.RED))
                    .m_7220_(Component.m_237113_("]").m_130940_(ChatFormatting.GRAY));

            // The lambda captures this row's data, so each button targets its own entry even after
            // the list scrolls and the buttons are rebuilt.
            Button button = Button.m_253074_(buttonText, btn -> {
                        PacketHandler.sendToServer(new C2S_TeleportPacket(data.pos(), data.dimension()));
                        m_7379_();
                    }).m_252987_(x, y + (i * ROW_HEIGHT), buttonWidth, buttonHeight)
                    .m_253136_();

            // Creative mode enables a button even when the player cannot afford the cost.
            button.f_93623_ = canAfford || creativeMode;
            m_142416_(button);
            locationButtons.add(button);
        }
    }

    private int calculateTeleportCost(double distance) {
        // Whole pearls per full 100 blocks, rounded down: 250 blocks costs 2, and anything under
        // 100 costs 0.
        return (int) Math.floor(distance / BLOCKS_PER_PEARL);
    }

    @Override
    public boolean m_6050_(double mouseX, double mouseY, double delta) {
        if (teleporterList.size() > VISIBLE_ROWS) {
            final int maxScroll = teleporterList.size() - VISIBLE_ROWS;
            // A positive delta lowers the offset, scrolling up. For example, with 8 entries
            // maxScroll is 3, and a delta of -1 from offset 0 gives 1.
            this.scrollOffset = Mth.m_14045_(this.scrollOffset - (int) delta, 0, maxScroll);
            buildLocationButtons();
            return true;
        }
        return super.m_6050_(mouseX, mouseY, delta);
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        if (button == 0 && teleporterList.size() > VISIBLE_ROWS) {
            // The bar is 4 pixels wide, starting at leftPos+185. A left click inside it starts
            // dragging and calls the drag handler at once, so the list jumps to the click point.
            final int scrollbarX = leftPos + imageWidth - 38;
            if (mouseX >= scrollbarX && mouseX < scrollbarX + 4) {
                isDragging = true;
                return this.m_7979_(mouseX, mouseY, button, 0.0, 0.0);
            }
        }
        return super.m_6375_(mouseX, mouseY, button);
    }

    @Override
    public boolean m_6348_(double mouseX, double mouseY, int button) {
        if (button == 0) {
            isDragging = false;
        }
        return super.m_6348_(mouseX, mouseY, button);
    }

    @Override
    public boolean m_7979_(double mouseX, double mouseY, int button, double dragX, double dragY) {
        if (isDragging && button == 0 && teleporterList.size() > VISIBLE_ROWS) {
            final int scrollbarY = topPos + 40;
            final int scrollbarHeight = 108;
            final int listSize = teleporterList.size();
            final int maxScroll = listSize - VISIBLE_ROWS;

            // The thumb height is proportional to the visible share of the list, clamped to at
            // least 8. For 10 entries it is 540/10=54; for 100 entries 5.4 becomes 5, then 8.
            int thumbHeight = (int) (scrollbarHeight * (float) VISIBLE_ROWS / listSize);
            thumbHeight = Mth.m_14045_(thumbHeight, 8, scrollbarHeight);

            // The thumb is centred on the cursor. With 10 entries, mouseY=topPos+94 gives
            // pct=(54-27)/54=0.5, and round(0.5*5)=3, so the offset becomes 3.
            final double pct = (mouseY - scrollbarY - thumbHeight / 2.0) / (scrollbarHeight - thumbHeight);
            scrollOffset = Mth.m_14045_((int) Math.round(pct * maxScroll), 0, maxScroll);
            buildLocationButtons();
            return true;
        }
        return super.m_7979_(mouseX, mouseY, button, dragX, dragY);
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        if (f_96541_ != null && f_96541_.f_91074_ != null) {
            // Squared distance, so compare against the squared limit
            final double distance = f_96541_.f_91074_.m_20183_().m_123331_(currentTeleporterPos);
            // The limit is 8 blocks, which is 64 squared. A player 9 blocks away along one axis
            // gives 81, so the screen closes and nothing is drawn this frame.
            if (distance > MAX_DISTANCE * MAX_DISTANCE) {
                m_7379_();
                return;
            }
        }

        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        guiGraphics.m_280218_(TEXTURE, leftPos, topPos, 0, 0, imageWidth, imageHeight);
        // The background is drawn before super, so the buttons appear on top of the texture.
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
        guiGraphics.m_280614_(this.f_96547_, this.f_96539_, leftPos + 8, topPos - 10, 0xFFFFFFFF, false);
        final Component pearlCountText = Component.m_237113_(String.valueOf(enderPearlCount)).m_130940_(ChatFormatting.LIGHT_PURPLE);
        guiGraphics.m_280614_(this.f_96547_, pearlCountText, leftPos + 10, topPos + 184, 0xFFFFFFFF, false);

        if (teleporterList.size() > VISIBLE_ROWS) {
            renderScrollbar(guiGraphics);
        }
    }

    private void renderScrollbar(GuiGraphics guiGraphics) {
        final int scrollbarX = leftPos + imageWidth - 38;
        final int scrollbarY = topPos + 40;
        final int scrollbarHeight = 108;
        final int listSize = teleporterList.size();
        final int maxScroll = Math.max(0, listSize - VISIBLE_ROWS);

        guiGraphics.m_280509_(scrollbarX, scrollbarY, scrollbarX + 4, scrollbarY + scrollbarHeight, 0xFF2A2A2A);

        if (maxScroll > 0) {
            int thumbHeight = (int) (scrollbarHeight * (float) VISIBLE_ROWS / listSize);
            thumbHeight = Mth.m_14045_(thumbHeight, 8, scrollbarHeight);
            // The thumb moves over the track space left after its own height. With 10 entries at
            // offset 5, 54*5/5 puts it at scrollbarY+54, so its bottom meets the end of the track.
            final int thumbY = scrollbarY + (int) (((float) (scrollbarHeight - thumbHeight)) * scrollOffset / maxScroll);
            guiGraphics.m_280509_(scrollbarX, thumbY, scrollbarX + 4, thumbY + thumbHeight, 0xFF808080);
        }
    }

    @Override
    public boolean m_7933_(int pKeyCode, int pScanCode, int pModifiers) {
        // Pressing a key bound to this key mapping closes the screen and consumes the event,
        // instead of passing it to super.
        if (f_96541_ != null && f_96541_.f_91066_.f_92092_.m_90832_(pKeyCode, pScanCode)) {
            m_7379_();
            return true;
        }
        return super.m_7933_(pKeyCode, pScanCode, pModifiers);
    }

    @Override
    public boolean m_7043_() {
        return false;
    }

    private String getDimensionName(ResourceKey<Level> dimensionKey) {
        String path = dimensionKey.m_135782_().m_135815_();
        // Each underscore-separated part is capitalised and joined with spaces, so "the_nether"
        // becomes "The Nether" and "overworld" becomes "Overworld".
        String[] parts = path.split("_");
        StringBuilder sb = new StringBuilder();

        for (String part : parts) {
            sb.append(Character.toUpperCase(part.charAt(0)))
                    .append(part.substring(1))
                    .append(" ");
        }

        return sb.toString().trim();
    }
}
