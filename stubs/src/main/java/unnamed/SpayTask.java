/*
 * Stand-in for the UnionPay plugin's Samsung Pay task (named SpayTask in this tree): one piece of
 * work with the Samsung Pay service that a pay session keeps while it runs.
 */
package unnamed;

public interface SpayTask {
}
