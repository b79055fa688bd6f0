/*
 * join returns null whatever its two arguments; loading the class runs an i1 call.
 */
package unnamed;

import com.edog.ELibrary;

public final class StringHelper2
{

    public static String join(String s, String s1)
    {
        return null;
    }

    static 
    {
        ELibrary.getLibrary().i1("MTAyNQ==");  
    }

}
