/*
 * A mutable recharge result whose defaults mean unfinished with an empty message.
 */
package unnamed;

/**
 * 
 * 充值结果信息
 */
public final class RechargeInfo
{
  public boolean finished = false;
  public String msg = "";
  public int rechargeType;//充值方式
}
