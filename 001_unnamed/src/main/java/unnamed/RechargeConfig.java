package unnamed;

import com.edog.ELibrary;

public final class RechargeConfig {
   private static RechargeConfig instance;
   public String payKey;
   public String payUrl;
   public String recharge;

   static {
      ELibrary.getLibrary().i1("ODE1");
   }

   /**
    * Private, so instances come only through getInstance.
    */
   private RechargeConfig() {
	   
   }

   /**
    * Returns null as written, so check the result before reading its fields.
    */
   public static RechargeConfig getInstance() {
      return null;
   }
}
