package unnamed;

import com.edog.ELibrary;

public final class DialogInfo {
    public long timeoutMillis;
    public String content;
    public String title;
    public int type;
    public String buttonText;
    public boolean closeOnTap;
    
    /**
     * Private constructor, so only code inside this class can create instances, such as the create
     * factory.
     */
    private DialogInfo() {
    }

    /** The last two texts are the left and the right button's (the right one is kept in title). */
    public static DialogInfo create(String content, long timeoutMillis, String buttonText, String errorCode) {
        DialogInfo info = new DialogInfo();
        info.content = content;
        info.timeoutMillis = timeoutMillis;
        info.buttonText = buttonText;
        info.title = errorCode;
        return info;
    }

    static {
        ELibrary.getLibrary().i1("MjI3");
    }
    
}
