package unnamed;

/**
 * One cell of the share grid: the channel bit it stands for, its icon and its label.
 */
public class ShareChannelItem {
    public final int channel;
    public final int icon;
    public final String name;

    public ShareChannelItem(int channel, int icon, String name) {
        this.channel = channel;
        this.icon = icon;
        this.name = name;
    }
}
