package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A WHERE clause whose values travel apart from the SQL, as selection arguments.
 */
public final class DbWhere {
    private final StringBuilder clause = new StringBuilder();
    private final List<String> args = new ArrayList<String>();

    /**
     * Adds "column op ?" joined with AND; op is one of =, <>, <, <=, >, >=, LIKE.
     */
    public DbWhere and(String column, String op, Object value) {
        if (clause.length() > 0) {
            clause.append(" AND ");
        }
        clause.append('"').append(column).append("\" ").append(op).append(" ?");
        args.add(value == null ? null : String.valueOf(value));
        return this;
    }

    public String getClause() {
        return clause.toString();
    }

    public String[] getArgs() {
        return args.toArray(new String[args.size()]);
    }
}
