// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack((Item) null, 0);

    private final Item item;
    private int count;
    private Component customName;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.m_5456_();
        this.count = count;
    }

    /**
     * An empty stack gives null here, whereas Minecraft gives the air item.
     */
    public Item getItem() {
        return m_41619_() ? null : item;
    }

    public int m_41613_() {
        return m_41619_() ? 0 : count;
    }

    public void setCount(int count) {
        if (this != f_41583_) {
            this.count = count;
        }
    }

    public boolean m_41619_() {
        return this == f_41583_ || item == null || count <= 0;
    }

    public void m_41774_(int amount) {
        setCount(count - amount);
    }

    public ItemStack m_41777_() {
        if (m_41619_()) {
            return f_41583_;
        }
        ItemStack copy = new ItemStack(item, count);
        copy.customName = customName;
        return copy;
    }

    public ItemStack split(int amount) {
        ItemStack taken = m_41777_();
        int moved = Math.min(amount, m_41613_());
        taken.setCount(moved);
        m_41774_(moved);
        return moved > 0 ? taken : f_41583_;
    }

    public Component m_41786_() {
        return customName != null ? customName : Component.m_237115_(item.getDescriptionId());
    }

    public boolean m_41788_() {
        return customName != null;
    }

    public ItemStack setHoverName(Component name) {
        this.customName = name;
        return this;
    }

    public boolean m_150930_(Item other) {
        return !m_41619_() && item == other;
    }

    public boolean isSameItemSameName(ItemStack other) {
        return item == other.item && m_41786_().getString().equals(other.m_41786_().getString());
    }

    @Override
    public String toString() {
        return m_41619_() ? "empty" : m_41613_() + " " + item.getId() + (customName != null ? " \"" + customName.getString() + "\"" : "");
    }
}
