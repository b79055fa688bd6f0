/*
 * Holds the pay key, pay URL and recharge strings in one lazily made, process-wide instance. Any
 * code may set these fields.
 */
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
    * Private, so getInstance is the only way to obtain an object.
    */
   private RechargeConfig() {
	   
   }

   /**
    * The one shared instance, made on first use.
    */
   public static RechargeConfig getInstance() {
      if (instance == null) {
         instance = new RechargeConfig();
      }
      return instance;
   }
}
