package unnamed;

import com.edog.ELibrary;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the create scripts and a map from query name to SQL, filled in by DbHelper.
 */
public final class SqlStatements {

    static {
        ELibrary.getLibrary().i1("MTcy");
    }

    String[] createSqls;
    Map<String, String> statements = new HashMap<>();
    public SqlStatements() {
    }

    public static String getDefaultDbName() {
        return DatabaseConfig.DB_NAME;
    }

    /**
     * The SQL DbHelper registered under key; null for an unknown key.
     */
    public final String getStatement(String key) {
        return statements.get(key);
    }
}
