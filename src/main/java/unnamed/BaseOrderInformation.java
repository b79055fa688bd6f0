package unnamed;

import com.lorvalix.base.biz.orderdata.CreateOrderInformation;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Starts the order data of a new order of the given type: 1 a car now, whose order time is set to
 * the present, or 2 a booked car, whose time the user picks.
 */
public class BaseOrderInformation {
    final CreateOrderInformation orderInfo = new CreateOrderInformation();

    public BaseOrderInformation(int orderType) {
        if (orderType == 1) {
            orderInfo.data.orderTime = new SimpleDateFormat(CreateOrderInformation.ORDER_DATE_FORMAT, Locale.CHINA)
                    .format(new Date());
        }
    }

    public final CreateOrderInformation getOrderInfo() {
        return orderInfo;
    }
}
