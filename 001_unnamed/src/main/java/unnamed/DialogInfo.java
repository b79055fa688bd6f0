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

    public static DialogInfo create(String content, long timeoutMillis, String buttonText, String errorCode) {
        return null;
    }

    static {
        ELibrary.getLibrary().i1("MjI3");
    }
    
}
