package unnamed;

/**
 * Base data provider that also gives the recharge choices as an array.
 */
public interface RechargeOptionProvider extends BaseDataProvider {
    RechargeOption[] getRechargeOptions();
}
