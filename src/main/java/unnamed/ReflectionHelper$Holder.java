/*
 * Generic holder that pairs an object of type T with a Class of T or a subtype of T.
 */
package unnamed;

final class Holder<T> {
    public Class<? extends T> clazz;
    public T obj;
}
