/*
 * Integer codes that name kinds of view. Apart from NONE, which is zero, each is a distinct power
 * of two.
 */
package unnamed;

public interface ViewKind {

    public static final Integer ACCOUNT = 2;
    public static final Integer FORGET_PASSWORD = 8;
    public static final Integer LOGIN = 1;
    public static final Integer NONE = 0;
    public static final Integer OTHER = 32;
    public static final Integer REGISTER = 16;

}
