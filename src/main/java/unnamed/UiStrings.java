package unnamed;

/**
 * Texts of the card payment panel (login, account and register views). A null custom title means
 * the default one is shown.
 */
public final class UiStrings {
    public static final UiStrings instance = new UiStrings();

    public String loginTitle = "登录";
    public String methodTitle = "支付方式";
    public String accountTitle = "账户";
    public String accountMethodTitle = "账户支付";
    public String forgetPasswordTitle;
    public String defaultForgetPasswordTitle = "忘记密码";
    public String registerTitle;
    public String defaultRegisterTitle = "注册";
    public String otherTitle = "其他方式";
    public String methodListTitle = "选择支付方式";
    public String userNameHint = "用户名/手机号";
    public String passwordHint = "密码";
    public String areaCodeLabel = "国家/地区";
    public String areaCodePickerTitle = "选择国家/地区";

    private UiStrings() {
    }
}
