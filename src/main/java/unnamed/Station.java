/*
 * One airport station as CityGroupParseTask fills it: code, name, terminal code and two coordinate
 * pairs, all strings.
 */
package unnamed;

public final class Station {
    public String baiduLatitude;
    public String baiduLongitude;
    public String code;
    public String latitude;
    public String longitude;
    public String name;
    public String terminalCode;

    public Station() {
    }
}
