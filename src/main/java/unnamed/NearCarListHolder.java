/*
 * Holds a context and the latest list of nearby cars. The list starts empty, and
 * NearCarRequestCallback replaces it whole on each successful answer.
 */
package unnamed;

import android.content.Context;

import com.ixratia.ucar.pilot.mode.NearByCarList;

public final class NearCarListHolder {
  public Context context;
  
  public NearByCarList nearByCarList;
  
  public NearCarListHolder(Context context)
  {
    super();
    this.nearByCarList = new NearByCarList();
    this.context = context;
  }
  
  /**
   * NearCarRequestCallback calls onStart before it swaps the holder's list and onFinish after.
   */
  public static interface NearCarListener {
    boolean isShowLoading();
    
    void onFinish();
    
    void onStart();
  }
}
