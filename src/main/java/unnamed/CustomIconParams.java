/*
 * Holder with public mutable fields and no logic; nearly every value, flags and coordinates
 * included, is a String, and unset fields stay null.
 */
package unnamed;

import java.io.File;

/**
 * The fields of one custom (speedy) order icon, filled from the icon being edited and copied
 * into CustomIconCreateOrUpdateRequest by its setParams.
 */
public class CustomIconParams {
    public String speedyId;
    public String name;
    public String url;
    /**
     * The image travels as a File, the only field not held as text or a boxed value.
     */
    public File imageUploadFile;
    public String type;
    public String marketingId;
    public String isDisplay;
    public String isPre;
    public String sortId;
    public String isGps;
    public String isPassengerSms;
    public String driverMessage;
    public String estimateCarType;
    public String startCityId;
    public String estimateBoardPosition;
    public String estimateBoardPositionDetail;
    public String estimateBoardLon;
    public String estimateBoardLat;
    public String endCityId;
    public String endPosition;
    public String endPositionDetail;
    public String estimateOffLon;
    public String estimateOffLat;
    public String isSelf;
    public String passengerName;
    public String passengerMobile;
    public String passengerCountryCode;
    public String cityId;
    public String accountId;
    /**
     * These two are boxed, so null can mean not set, apart from false or zero.
     */
    public Boolean acceptCooperation;
    public Integer accountType;
}
