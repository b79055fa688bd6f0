package unnamed;

/**
 * Marks a node that car nodes (CarNode.parentRef) can hang under.
 */
public interface ParentNode {
}
